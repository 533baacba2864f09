// Replacement for iText's PdfPage (iText is AGPL and not used): one page of a PDFBox document.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfPage {
    public final PDDocument document;
    public final int pageNumber;

    PdfPage(PDDocument document, int pageNumber) {
        this.document = document;
        this.pageNumber = pageNumber;
    }
}
