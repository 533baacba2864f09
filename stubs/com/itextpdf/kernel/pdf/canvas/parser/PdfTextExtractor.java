// Replacement for iText's PdfTextExtractor (iText is AGPL and not used): the text of one page,
// extracted by Apache PDFBox.
package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfPage;

import org.apache.pdfbox.text.PDFTextStripper;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class PdfTextExtractor {

    private PdfTextExtractor() {
    }

    public static String getTextFromPage(PdfPage page) {
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setStartPage(page.pageNumber);
            stripper.setEndPage(page.pageNumber);
            return stripper.getText(page.document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
