// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

/** A box in PDF points, origin at the bottom left. */
public class Rectangle {
    private final float llx, lly, urx, ury;

    public Rectangle(float llx, float lly, float urx, float ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    public Rectangle(float width, float height) {
        this(0, 0, width, height);
    }

    public float getLeft() {
        return llx;
    }

    public float getBottom() {
        return lly;
    }

    public float getRight() {
        return urx;
    }

    public float getTop() {
        return ury;
    }

    public float getWidth() {
        return urx - llx;
    }

    public float getHeight() {
        return ury - lly;
    }
}
