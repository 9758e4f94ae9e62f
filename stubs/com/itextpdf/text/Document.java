// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text;

import com.itextpdf.text.pdf.PdfWriter;

/** Pages of one size; a PdfWriter made for it draws and writes them. */
public class Document {
    private final Rectangle pageSize;
    private PdfWriter writer;

    public Document() {
        this(PageSize.A4);
    }

    public Document(Rectangle pageSize) {
        this.pageSize = pageSize;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    /** Called by PdfWriter.getInstance. */
    public void setWriter(PdfWriter writer) {
        this.writer = writer;
    }

    public void open() {
        if (writer != null) {
            writer.open();
        }
    }

    public boolean newPage() {
        return writer != null && writer.newPage();
    }

    public void close() {
        if (writer != null) {
            writer.close();
        }
    }
}
