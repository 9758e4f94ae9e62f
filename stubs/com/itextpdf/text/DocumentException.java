// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException() {
    }

    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(Exception cause) {
        super(cause);
    }
}
