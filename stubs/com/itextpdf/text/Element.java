// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

public interface Element {
    int ALIGN_LEFT = 0;
    int ALIGN_CENTER = 1;
    int ALIGN_RIGHT = 2;
}
