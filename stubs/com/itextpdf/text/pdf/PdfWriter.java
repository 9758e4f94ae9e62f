// Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): a small PDF writer over android.graphics.pdf.PdfDocument.
package com.itextpdf.text.pdf;

import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the document's pages as a real PDF (android.graphics.pdf.PdfDocument) to the stream on close. */
public class PdfWriter {
    private final Document document;
    private final OutputStream out;
    private final PdfContentByte directContent = new PdfContentByte();
    private PdfDocument pdf;
    private PdfDocument.Page page;
    private int pageNumber;
    private PdfPageEventHelper pageEvent;

    private PdfWriter(Document document, OutputStream out) {
        this.document = document;
        this.out = out;
    }

    public static PdfWriter getInstance(Document document, OutputStream out) throws DocumentException {
        PdfWriter writer = new PdfWriter(document, out);
        document.setWriter(writer);
        return writer;
    }

    /**
     * Each call replaces the previous listener here, whereas iText 5 keeps every listener set this
     * way and forwards events to all of them.
     */
    public void setPageEvent(PdfPageEventHelper event) {
        this.pageEvent = event;
    }

    public PdfContentByte getDirectContent() {
        return directContent;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /** Called by Document.open. */
    public void open() {
        if (pdf == null) {
            pdf = new PdfDocument();
            startPage();
        }
    }

    /** Called by Document.newPage. */
    public boolean newPage() {
        if (pdf == null) {
            return false;
        }
        endPage();
        startPage();
        return true;
    }

    /** Called by Document.close. */
    public void close() {
        if (pdf == null) {
            return;
        }
        endPage();
        try {
            pdf.writeTo(out);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            pdf.close();
            pdf = null;
        }
    }

    private void startPage() {
        // Width and height are rounded to whole points here, because PdfDocument.PageInfo takes
        // ints; iText keeps fractional page sizes.
        int w = Math.round(document.getPageSize().getWidth());
        int h = Math.round(document.getPageSize().getHeight());
        page = pdf.startPage(new PdfDocument.PageInfo.Builder(w, h, ++pageNumber).create());
        directContent.setPage(page.getCanvas(), h);
        if (pageEvent != null) {
            pageEvent.onStartPage(this, document);
        }
    }

    private void endPage() {
        if (page == null) {
            return;
        }
        if (pageEvent != null) {
            pageEvent.onEndPage(this, document);
        }
        pdf.finishPage(page);
        page = null;
        directContent.setPage(null, 0);
    }
}
