// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text.pdf;

import android.graphics.Typeface;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

/** A font by name; drawn with the platform's typeface (which covers Chinese text). */
public class BaseFont {
    private final String name;
    private final String encoding;

    private BaseFont(String name, String encoding) {
        this.name = name;
        this.encoding = encoding;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        return new BaseFont(name, encoding);
    }

    public String getPostscriptFontName() {
        return name;
    }

    public String getEncoding() {
        return encoding;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
