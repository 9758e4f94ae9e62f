/*
 * Draws a text watermark at the centre of each page as iText finishes it. setWatermark must run
 * before the writer emits a page, because onEndPage reads both the phrase it builds and the stored
 * watermark's rotation angle.
 */
package app.imaging;

import com.elvivan.lib_pdf.model.Watermark;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class WatermarkPageEvent extends PdfPageEventHelper {

    public Phrase phrase;
    public Watermark watermark;

    /**
     * Stores the watermark and builds the phrase in a non-embedded CJK font (STSong-Light,
     * horizontal UCS-2 encoding), with the colour, size and style taken from the watermark.
     */
    public void setWatermark(Watermark watermark) throws DocumentException, IOException {
        this.watermark = watermark;
        // 创建字体
        BaseFont bf = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false); // 中文字体
        Font font = new Font(bf);
        font.setColor(this.watermark.getTextColor());
        font.setSize(this.watermark.getTextSize());
        font.setStyle(this.watermark.getFontStyle());
        // 创建水印Phrase
        phrase = new Phrase(this.watermark.getWatermarkText(), font);
    }

    public Watermark getWatermark() {
        return watermark;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte canvas = writer.getDirectContent();
        // 计算水印位置
        float x = (document.getPageSize().getLeft() + document.getPageSize().getRight()) / 2;
        // The centre is the mean of the page edges, so an A4 page of 595 by 842 points gives x
        // 297.5 and y 421.
        float y = (document.getPageSize().getTop() + document.getPageSize().getBottom()) / 2;
        // 将水印放置在页面正中央
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, phrase, x, y, watermark.getRotationAngle());
    }

}
