// Replacement for iText's PdfReader (iText is AGPL and not used): reads a PDF with Apache PDFBox.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {
    final PDDocument document;

    public PdfReader(InputStream is) throws IOException {
        document = Loader.loadPDF(new RandomAccessReadBuffer(is));
    }

    public void close() throws IOException {
        document.close();
    }
}
