// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

public class BaseColor {
    public static final BaseColor BLACK = new BaseColor(0, 0, 0);
    public static final BaseColor GRAY = new BaseColor(128, 128, 128);
    public static final BaseColor LIGHT_GRAY = new BaseColor(192, 192, 192);

    private final int argb;

    public BaseColor(int red, int green, int blue) {
        this(red, green, blue, 255);
    }

    public BaseColor(int red, int green, int blue, int alpha) {
        // Parts outside 0 to 255 are masked to eight bits here (300 gives 44), whereas iText 5
        // throws IllegalArgumentException for them.
        argb = (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
    }

    public BaseColor(int argb) {
        this.argb = argb;
    }

    public int getRGB() {
        return argb;
    }
}
