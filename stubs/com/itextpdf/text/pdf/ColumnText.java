// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text.pdf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;

public class ColumnText {
    private ColumnText() {
    }

    /** Draws one line of text at (x, y) (PDF points, y up), turned by rotation degrees counter-clockwise. */
    public static void showTextAligned(PdfContentByte cb, int alignment, Phrase phrase, float x, float y, float rotation) {
        Canvas canvas = cb == null ? null : cb.getCanvas();
        if (canvas == null || phrase == null || phrase.getContent() == null) {
            return;
        }
        Font font = phrase.getFont();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (font != null) {
            Typeface base = font.getBaseFont() != null ? font.getBaseFont().getTypeface() : Typeface.DEFAULT;
            paint.setTypeface(Typeface.create(base, font.getStyle() & Typeface.BOLD_ITALIC));
            paint.setTextSize(font.getSize());
            paint.setColor(font.getColor().getRGB());
        }
        paint.setTextAlign(alignment == Element.ALIGN_CENTER ? Paint.Align.CENTER
                : alignment == Element.ALIGN_RIGHT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float cy = cb.getPageHeight() - y;
        canvas.save();
        canvas.rotate(-rotation, x, cy);
        canvas.drawText(phrase.getContent(), x, cy, paint);
        canvas.restore();
    }
}
