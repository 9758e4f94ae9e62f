// Part of the backend stand-in (LoopbackBackend): the server's file conversion task
// (/open/scan/task/file/conversion/v2), done here on the text of the file: Word (.docx) and Excel
// (.xlsx) to PDF, PDF to Word and to Excel. The text is carried over (paragraphs, table rows, PDF
// text lines; for Word also the lines tesseract reads on a PDF's pictures, e.g. scanned pages); layout,
// pictures and styles are not. A PDF written here uses the standard Helvetica
// font, so characters outside Latin-1 come out as '?'. PPT output and the old binary .doc/.xls
// formats are not supported: the task fails.
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class DocumentConversion {

    private DocumentConversion() {
    }

    /** The converted file; IllegalArgumentException when the type is not served or the source is not of its kind. */
    static byte[] convert(String type, byte[] source) throws IOException {
        switch (String.valueOf(type)) {
            case "wordToPdf":
                return pdf(docxParagraphs(source));
            case "excelToPdf":
                return pdf(xlsxRows(source));
            case "pdfToWord": {
                List<String> lines = pdfLines(source);
                lines.addAll(pictureLines(source)); // scanned pages: the text on the PDF's pictures
                return docx(lines);
            }
            case "pdfToExcel":
                return xlsx(pdfLines(source));
            default:
                throw new IllegalArgumentException("conversion not served: " + type);
        }
    }

    // ---------------------------------------------------------------- readers

    private static Map<String, String> zipTexts(byte[] bytes) throws IOException {
        Map<String, String> out = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".xml")) out.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static final Pattern W_T = Pattern.compile("<w:t(?:\\s[^>]*)?>([^<]*)</w:t>");
    private static final Pattern T = Pattern.compile("<t(?:\\s[^>]*)?>([^<]*)</t>");
    private static final Pattern CELL = Pattern.compile("<c\\s([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL);
    private static final Pattern V = Pattern.compile("<v>([^<]*)</v>");

    /** The paragraphs of a .docx, each its runs' text joined. */
    static List<String> docxParagraphs(byte[] bytes) throws IOException {
        String doc = zipTexts(bytes).get("word/document.xml");
        if (doc == null) throw new IllegalArgumentException("not a Word (.docx) file");
        List<String> lines = new ArrayList<>();
        for (String p : doc.split("</w:p>")) {
            if (!p.contains("<w:p")) continue;
            StringBuilder line = new StringBuilder();
            Matcher m = W_T.matcher(p);
            while (m.find()) line.append(unescape(m.group(1)));
            lines.add(line.toString());
        }
        return lines;
    }

    /** The rows of the first sheet of an .xlsx, cells joined by tabs. */
    static List<String> xlsxRows(byte[] bytes) throws IOException {
        Map<String, String> parts = zipTexts(bytes);
        String sheet = parts.get("xl/worksheets/sheet1.xml");
        if (sheet == null) throw new IllegalArgumentException("not an Excel (.xlsx) file");
        List<String> shared = new ArrayList<>();
        String sst = parts.get("xl/sharedStrings.xml");
        if (sst != null) {
            for (String si : sst.split("</si>")) {
                if (!si.contains("<si")) continue;
                StringBuilder s = new StringBuilder();
                Matcher m = T.matcher(si);
                while (m.find()) s.append(unescape(m.group(1)));
                shared.add(s.toString());
            }
        }
        List<String> rows = new ArrayList<>();
        for (String row : sheet.split("</row>")) {
            if (!row.contains("<row")) continue;
            List<String> cells = new ArrayList<>();
            Matcher c = CELL.matcher(row.substring(row.indexOf("<row")));
            while (c.find()) {
                String attrs = c.group(1), body = c.group(2) == null ? "" : c.group(2);
                Matcher v = V.matcher(body), t = T.matcher(body);
                if (attrs.contains("t=\"s\"") && v.find()) cells.add(shared.get(Integer.parseInt(v.group(1).trim())));
                else if (attrs.contains("t=\"inlineStr\"") && t.find()) cells.add(unescape(t.group(1)));
                else cells.add(v.find() ? unescape(v.group(1)) : "");
            }
            rows.add(String.join("\t", cells));
        }
        return rows;
    }

    /** The text lines of a PDF: the strings shown in its content streams (not its pictures), a new line at each line move. */
    static List<String> pdfLines(byte[] bytes) throws IOException {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!all.startsWith("%PDF")) throw new IllegalArgumentException("not a PDF file");
        List<String> lines = new ArrayList<>();
        int at = 0;
        while ((at = all.indexOf("stream", at)) >= 0) {
            if (at >= 3 && all.startsWith("end", at - 3)) { at += 6; continue; }
            int start = at + 6;
            if (all.charAt(start) == '\r') start++;
            if (all.charAt(start) == '\n') start++;
            int end = all.indexOf("endstream", start);
            if (end < 0) break;
            String dict = all.substring(Math.max(0, all.lastIndexOf("<<", at)), at);
            if (dict.contains("/Image")) { at = end + 9; continue; } // a picture's bytes are no text: pictureLines reads its words
            byte[] data = all.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            if (dict.contains("/FlateDecode")) data = inflate(data);
            readText(new String(data, StandardCharsets.ISO_8859_1), lines);
            at = end + 9;
        }
        return lines;
    }

    /**
     * The text lines tesseract reads (PictureReading.lines) on each picture of a PDF, the pictures in page order, as
     * Debian's pdfimages (poppler-utils) takes them out; IOException when pdfimages or tesseract cannot run.
     */
    static List<String> pictureLines(byte[] pdf) throws IOException {
        File dir = Files.createTempDirectory("pdf").toFile();
        try {
            Files.write(new File(dir, "in.pdf").toPath(), pdf);
            MediaWork.run(dir, List.of("pdfimages", "-png", "in.pdf", "page"));
            String[] pictures = dir.list((d, name) -> name.endsWith(".png"));
            Arrays.sort(pictures);
            List<String> lines = new ArrayList<>();
            for (String picture : pictures) {
                for (PictureReading.Line line : PictureReading.lines(Files.readAllBytes(new File(dir, picture).toPath()))) lines.add(line.words);
            }
            return lines;
        } finally {
            for (File f : dir.listFiles()) f.delete();
            dir.delete();
        }
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Collects the literal and hex strings of a content stream; T*, Td, TD, ', " and ET end a line. */
    private static void readText(String s, List<String> lines) {
        StringBuilder line = new StringBuilder();
        boolean any = false;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '(') {
                int depth = 1;
                for (i++; i < s.length() && depth > 0; i++) {
                    char c = s.charAt(i);
                    if (c == '\\' && i + 1 < s.length()) {
                        char e = s.charAt(++i);
                        switch (e) {
                            case 'n': line.append('\n'); break;
                            case 'r': line.append('\r'); break;
                            case 't': line.append('\t'); break;
                            case 'b': case 'f': break;
                            default:
                                if (e >= '0' && e <= '7') {
                                    int v = e - '0', k = 0;
                                    while (k < 2 && i + 1 < s.length() && s.charAt(i + 1) >= '0' && s.charAt(i + 1) <= '7') { v = v * 8 + s.charAt(++i) - '0'; k++; }
                                    line.append((char) v);
                                } else line.append(e);
                        }
                    } else if (c == '(') { depth++; line.append(c); }
                    else if (c == ')') { if (--depth > 0) line.append(c); }
                    else line.append(c);
                }
                i--;
                any = true;
            } else if (ch == '<' && i + 1 < s.length() && s.charAt(i + 1) != '<') {
                int end = s.indexOf('>', i);
                if (end < 0) break;
                String hex = s.substring(i + 1, end).replaceAll("\\s", "");
                for (int k = 0; k + 1 < hex.length(); k += 2) line.append((char) Integer.parseInt(hex.substring(k, k + 2), 16));
                i = end;
                any = true;
            } else if (ch == '<' || ch == '>') {
                i++;
            } else if (ch == 'T' && i + 1 < s.length() && "*dD".indexOf(s.charAt(i + 1)) >= 0
                    || ch == 'E' && i + 1 < s.length() && s.charAt(i + 1) == 'T'
                    || ch == '\'' || ch == '"') {
                if (any) lines.add(line.toString());
                line.setLength(0);
                any = false;
            }
        }
        if (any) lines.add(line.toString());
    }

    private static String unescape(String x) {
        return x.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String x) {
        return x.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- writers

    /** A PDF of the lines, 50 to an A4 page, Helvetica 11 pt. */
    static byte[] pdf(List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 50) pages.add(lines.subList(Math.min(i, lines.size()), Math.min(i + 50, lines.size())));
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder content = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
            for (String line : pages.get(p)) {
                StringBuilder text = new StringBuilder();
                for (char c : line.toCharArray()) {
                    if (c == '(' || c == ')' || c == '\\') text.append('\\').append(c);
                    else if (c == '\t') text.append("    ");
                    else text.append(c < 256 && c >= 32 ? c : '?');
                }
                content.append('(').append(text).append(") Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A .docx with one paragraph a line. */
    static byte[] docx(List<String> lines) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String line : lines) body.append("<w:p><w:r><w:t xml:space=\"preserve\">").append(escape(line)).append("</w:t></w:r></w:p>");
        Map<String, String> parts = new java.util.LinkedHashMap<>();
        parts.put("[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"><Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>");
        parts.put("_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/></Relationships>");
        parts.put("word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>" + body + "</w:body></w:document>");
        return zip(parts);
    }

    /** An .xlsx with one row a line, its tab-separated pieces in cells A, B, C... */
    static byte[] xlsx(List<String> lines) throws IOException {
        StringBuilder rows = new StringBuilder();
        for (int r = 0; r < lines.size(); r++) {
            rows.append("<row r=\"").append(r + 1).append("\">");
            String[] cells = lines.get(r).split("\t", -1);
            for (int c = 0; c < cells.length; c++) {
                rows.append("<c r=\"").append(column(c)).append(r + 1).append("\" t=\"inlineStr\"><is><t xml:space=\"preserve\">")
                        .append(escape(cells[c])).append("</t></is></c>");
            }
            rows.append("</row>");
        }
        Map<String, String> parts = new java.util.LinkedHashMap<>();
        parts.put("[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"><Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/><Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/><Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/></Types>");
        parts.put("_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
        parts.put("xl/workbook.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"><sheets><sheet name=\"Sheet1\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>");
        parts.put("xl/_rels/workbook.xml.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>");
        parts.put("xl/worksheets/sheet1.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>" + rows + "</sheetData></worksheet>");
        return zip(parts);
    }

    private static String column(int index) {
        StringBuilder name = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) name.insert(0, (char) ('A' + (i - 1) % 26));
        return name.toString();
    }

    private static byte[] zip(Map<String, String> parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> part : parts.entrySet()) {
                zip.putNextEntry(new ZipEntry(part.getKey()));
                zip.write(part.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
