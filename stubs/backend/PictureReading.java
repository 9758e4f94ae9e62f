// Part of the backend stand-in (LoopbackBackend): what the recognition endpoints read off an uploaded picture — its
// text lines, each with its box, read by Debian's tesseract program (Chinese and English data, `tesseract-ocr`
// and `tesseract-ocr-chi-sim`), and its separate objects (blobs on the other side of the picture's threshold than
// its border), each with its box.
package backend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class PictureReading {
    private PictureReading() {
    }

    /** One line of text and its box in the picture's pixels. */
    static final class Line {
        final String words;
        final int left, top, width, height;

        Line(String words, int left, int top, int width, int height) {
            this.words = words;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The text lines of the picture, top to bottom as tesseract orders them; IOException when tesseract cannot run
     * or cannot read the bytes as a picture. A line's words are joined with a space only between two Latin words,
     * and with a tab where the gap between them is wider than one and a half times the line's height (the cells
     * of a table row). The page is read as one block of text (tesseract's page segmentation mode 6).
     */
    static List<Line> lines(byte[] picture) throws IOException {
        File file = File.createTempFile("page", ".img");
        try {
            Files.write(file.toPath(), picture);
            ProcessBuilder run = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng", "--psm", "6", "tsv");
            run.environment().put("OMP_THREAD_LIMIT", "1"); // one thread: OpenMP's spinning threads crawl on a busy machine
            run.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process tesseract = run.start();
            String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!tesseract.waitFor(60, TimeUnit.SECONDS) || tesseract.exitValue() != 0) throw new IOException("tesseract could not read the picture");
            return parse(tsv);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(file.toPath());
        }
    }

    /** tesseract's TSV: level 4 rows are lines (their boxes), level 5 rows their words. */
    private static List<Line> parse(String tsv) {
        Map<String, int[]> boxes = new LinkedHashMap<>();
        Map<String, StringBuilder> texts = new LinkedHashMap<>();
        Map<String, Integer> ends = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].matches("[45]")) continue;
            String line = f[2] + "/" + f[3] + "/" + f[4];
            if (f[0].equals("4")) {
                boxes.put(line, new int[]{Integer.parseInt(f[6]), Integer.parseInt(f[7]), Integer.parseInt(f[8]), Integer.parseInt(f[9])});
                continue;
            }
            String word = f[11].trim();
            if (word.isEmpty()) continue;
            StringBuilder text = texts.computeIfAbsent(line, k -> new StringBuilder());
            int left = Integer.parseInt(f[6]), right = ends.getOrDefault(line, left), height = boxes.get(line)[3];
            if (text.length() > 0 && 2 * (left - right) > 3 * height) text.append('\t'); // a wide gap: the next cell of a table row
            else if (text.length() > 0 && latin(text.charAt(text.length() - 1)) && latin(word.charAt(0))) text.append(' ');
            text.append(word);
            ends.put(line, left + Integer.parseInt(f[8]));
        }
        List<Line> lines = new ArrayList<>();
        texts.forEach((key, text) -> {
            int[] box = boxes.get(key);
            lines.add(new Line(text.toString(), box[0], box[1], box[2], box[3]));
        });
        return lines;
    }

    private static boolean latin(char c) {
        return c < 0x2e80;
    }

    /**
     * The separate objects of the picture, each as {left, top, width, height, area}: pixels on the other side of the
     * picture's Otsu threshold than its border (the background) are object pixels, and each 8-connected patch of them
     * that is neither a speck nor most of the picture is one object.
     */
    static List<int[]> objects(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] gray = new int[w * h];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int g = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                gray[y * w + x] = g;
                histogram[g]++;
            }
        }
        // Otsu: the threshold that best splits the histogram into two classes
        long total = (long) w * h, sumAll = 0;
        for (int i = 0; i < 256; i++) sumAll += (long) i * histogram[i];
        long countLow = 0, sumLow = 0;
        double best = -1;
        int threshold = 127;
        for (int t = 0; t < 256; t++) {
            countLow += histogram[t];
            sumLow += (long) t * histogram[t];
            long countHigh = total - countLow;
            if (countLow == 0 || countHigh == 0) continue;
            double meanLow = (double) sumLow / countLow, meanHigh = (double) (sumAll - sumLow) / countHigh;
            double between = (double) countLow * countHigh * (meanLow - meanHigh) * (meanLow - meanHigh);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        long borderSum = 0;
        int borderCount = 0;
        for (int x = 0; x < w; x++) {
            borderSum += gray[x] + gray[(h - 1) * w + x];
            borderCount += 2;
        }
        for (int y = 0; y < h; y++) {
            borderSum += gray[y * w] + gray[y * w + w - 1];
            borderCount += 2;
        }
        boolean darkBackground = borderSum / borderCount <= threshold;
        boolean[] object = new boolean[w * h];
        for (int i = 0; i < gray.length; i++) object[i] = darkBackground ? gray[i] > threshold : gray[i] <= threshold;
        int minArea = Math.max(4, w * h / 10000);
        List<int[]> found = new ArrayList<>();
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        for (int start = 0; start < object.length; start++) {
            if (!object[start] || seen[start]) continue;
            int top = 0, area = 0, left = w, right = -1, upper = h, lower = -1;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int at = stack[--top], x = at % w, y = at / w;
                area++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                upper = Math.min(upper, y);
                lower = Math.max(lower, y);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int next = ny * w + nx;
                        if (object[next] && !seen[next]) {
                            seen[next] = true;
                            stack[top++] = next;
                        }
                    }
                }
            }
            int boxW = right - left + 1, boxH = lower - upper + 1;
            if (area < minArea || (long) boxW * boxH * 2 > total) continue;
            found.add(new int[]{left, upper, boxW, boxH, area});
        }
        return found;
    }
}
