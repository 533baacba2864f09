// Replacement for iText's PdfDocument (iText is AGPL and not used): the pages of a PDF read by
// Apache PDFBox, numbered from 1.
package com.itextpdf.kernel.pdf;

public class PdfDocument {
    private final PdfReader reader;

    public PdfDocument(PdfReader reader) {
        this.reader = reader;
    }

    public int getNumberOfPages() {
        return reader.document.getNumberOfPages();
    }

    public PdfPage getPage(int pageNumber) {
        return new PdfPage(reader.document, pageNumber);
    }

    /** The reader owns the PDFBox document and closes it. */
    public void close() {
    }
}
