// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

public class Phrase {
    private final String content;
    private final Font font;

    public Phrase(String content, Font font) {
        this.content = content;
        this.font = font;
    }

    public String getContent() {
        return content;
    }

    public Font getFont() {
        return font;
    }
}
