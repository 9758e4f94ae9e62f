// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font {
    public static final int NORMAL = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;
    public static final int BOLDITALIC = BOLD | ITALIC;

    private final BaseFont baseFont;
    /**
     * A Font starts at size 12, NORMAL and black here, whereas iText 5's Font(BaseFont) leaves
     * size and style UNDEFINED (-1) and color null.
     */
    private float size = 12;
    private int style = NORMAL;
    private BaseColor color = BaseColor.BLACK;

    public Font(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public Font(BaseFont baseFont, float size) {
        this(baseFont);
        this.size = size;
    }

    public BaseFont getBaseFont() {
        return baseFont;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setColor(BaseColor color) {
        this.color = color;
    }

    public void setColor(int red, int green, int blue) {
        this.color = new BaseColor(red, green, blue);
    }

    public BaseColor getColor() {
        return color;
    }
}
