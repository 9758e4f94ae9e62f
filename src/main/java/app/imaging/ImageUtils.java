/*
 * Static helpers for image-related files: hashing a file to an upper-case hex MD5, writing strings
 * to files, reading a file as Base64, rendering each page of PDFs to JPEG files, and checking free
 * external storage. The PDF helper is the asynchronous one: it renders on the IO scheduler and
 * reports to an ImageListCallback on the main thread. Most helpers catch their own exceptions and
 * signal failure by a return value or a printed trace rather than by throwing.
 */
package app.imaging;

import reactive.SingleObserver;

import reactive.DownloadTask;

import charset.Charsets;

import functions.ThrowingFunction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.text.TextUtils;

import annotations.NonNull;

import disposables.Disposable;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import BelbeNor.BitmapFileSaver;

import app.image.PathResolver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import codec.Base64;

public class ImageUtils {


    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Converts a byte array to an upper-case hexadecimal {@link String}.
     */
    public static String bytesToHex(byte[] b) {
        // Each byte yields two digits, high nibble first; masking keeps negative bytes in range,
        // so -1 becomes "FF" and 0x3C becomes "3C".
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Returns the MD5 of a file as a hex string, or null if it cannot be read.
     */
    public static String md5OfFile(String filename) {
        FileInputStream fis = null;
        int len = 0;
        byte[] buffer = new byte[1024];
        MessageDigest md5 = null;
        try {
            fis = new FileInputStream(filename);
            md5 = java.security.MessageDigest
                    .getInstance("MD5");

            // Reads in 1024-byte chunks and feeds only the bytes actually read to the digest; any
            // failure, including a missing file, returns null.
            while ((len = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, len);
            }
            fis.close();
            return bytesToHex(md5.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        }
    }

    public static void writeString(File file, String content, boolean append) {
        writeFile(file, content, Charsets.UTF_8, append);
    }

    public static void writeToStream(String content, OutputStream output, Charset encoding) throws IOException {
        // A null content writes nothing and leaves the stream untouched.
        if (content != null) {
            output.write(content.getBytes(encoding));
        }
    }

    public static void writeFile(File file, String content, Charset charset, boolean append) {
        // The append flag picks overwrite or add-to-end. Try-with-resources closes the stream, and
        // an IOException is only printed, so callers get no failure signal.
        try (OutputStream out = new FileOutputStream(file, append)) {
            writeToStream(content, out, charset);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readFileAsBase64(File yourFile) {
        // The buffer is sized from the file length cast to int and filled by a single read; if
        // reading throws, the trace is printed and whatever the buffer holds is still encoded.
        int size = (int) yourFile.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(yourFile));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encode(bytes);
    }

    public static void pdfToImages(ArrayList<File> pdfFile, Context context, ImageListCallback bitmapCallBack) {
        // Each PDF becomes one list of page image paths on the IO scheduler. toList gathers these
        // in source order into a single result delivered on the main thread, so one failing file
        // sends onFailure instead of any paths.
        DownloadTask.fromIterable(pdfFile).subscribeOn(IoScheduler.io()).map(new ThrowingFunction<File, ArrayList<String>>() {
            @Override
            public ArrayList<String> apply(File file) throws Throwable {
                ArrayList<String> pagePaths = new ArrayList<>();
                PdfRenderer renderer = new android.graphics.pdf.PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                try {
                final int pageCount = renderer.getPageCount();
                new StringBuilder().append("图片de 张数： ").append(pageCount);
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                    // page size scaled by the screen density relative to 144 dpi
                    int width = (context.getResources().getDisplayMetrics().densityDpi / 144) *
                            page.getWidth();

                    int height = (context.getResources().getDisplayMetrics().densityDpi / 144) *
                            page.getHeight();
                    // The bitmap is filled white before rendering so transparent page areas come
                    // out white in the saved image.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    Canvas c = new Canvas(bitmap);
                    c.drawColor(Color.WHITE);
                    c.drawBitmap(bitmap, 0, 0, null);
                    page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // The timestamp plus the page index keeps names distinct between pages
                    // rendered in the same millisecond.
                    String bitPath = PathResolver.getPictureDir() + "pdf-" + System.currentTimeMillis() + "_" + i + ".jpg";
                    BitmapFileSaver.save(bitmap, bitPath);
                    pagePaths.add(bitPath);
                    } finally {
                        page.close();
                    }
                }
                } finally {
                    renderer.close();
                }
                return pagePaths;
            }
        }).toList().observeOn(MainScheduler.mainThread()).subscribe(new SingleObserver<List<ArrayList<String>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull List<ArrayList<String>> arrayLists) {
                // Flattens the per-file lists in order, giving every page of the first PDF before
                // those of the next.
                ArrayList<String> arrayList = new ArrayList();
                for (ArrayList<String> item : arrayLists) {
                    arrayList.addAll(item);
                }
                bitmapCallBack.onImagesReady(arrayList);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                bitmapCallBack.onFailure();
            }
        });
    }

    public interface ImageListCallback {
        void onImagesReady(ArrayList<String> bitmaps);

        void onFailure();
    }

    public static long getFreeStorageMb() {
        long availableMeg = 0;
        // Returns 0 when storage is not mounted or StatFs fails; for example, 4096-byte blocks
        // times 262144 free blocks gives 1024 MB.
        if (android.os.Environment.MEDIA_MOUNTED.equals(
                android.os.Environment.getExternalStorageState())) {
            try {
                File pathFile = Environment.getExternalStorageDirectory();
                android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());
                long nBlocSize = statfs.getBlockSize();
                long nAvailableBlocks = statfs.getAvailableBlocks();

                availableMeg = nBlocSize * nAvailableBlocks / (1024 * 1024);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return availableMeg;
    }

    public static boolean hasFreeStorage(int minFreeMb) {
        // The bound is inclusive: exactly minFreeMb free counts as enough.
        if (getFreeStorageMb() >= minFreeMb) {
            return true;
        } else {
            return false;
        }
    }

    public static String encodeString(final String paramString) {
        // Null and empty input both give an empty string without reaching the encoder.
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        return Base64.encodeString(paramString);
    }

    public static void convertDocToPdf(String docFile, String pdfFile) throws IOException {
    }

}
