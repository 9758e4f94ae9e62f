// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text.pdf;

import android.graphics.Canvas;

/** Direct drawing on the current page; coordinates in points from the bottom left, like PDF. */
public class PdfContentByte {
    private Canvas canvas;
    private float pageHeight;

    void setPage(Canvas canvas, float pageHeight) {
        this.canvas = canvas;
        this.pageHeight = pageHeight;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public float getPageHeight() {
        return pageHeight;
    }
}
