/*
 * Static Android helpers: copying text to the clipboard, loading and memory-mapping assets and
 * files, building a rotate-and-scale Matrix and drawing a bitmap through it into a square, copying
 * an asset to disk, and float sigmoid and softmax. The methods share no state. resizeToSquare is
 * the one that builds on another, calling createTransformMatrix with no rotation. The two mapping
 * methods throw IOException, while the clipboard, bitmap-loading and file-writing helpers catch
 * their failures and leave the caller with null, an unchanged clipboard, or a path whose file may
 * not exist.
 */
package media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class MediaUtils {
    /**
     * Null or empty text returns early. A missing clipboard service is skipped, and any exception
     * is printed instead of thrown.
     */
    public static void copyToClipboard(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("simple text", text);
            if (clipboard != null) {
                clipboard.setPrimaryClip(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logistic curve computed in double and narrowed to float. 0 gives 0.5, large positive x
     * approaches 1, and large negative x approaches 0.
     */
    public static float sigmoid(float x) {
        return (float) (1.0d / (1.0d + Math.exp(-x)));
    }

    /**
     * Returns null when the asset cannot be opened or cannot be decoded. The message built in the
     * catch block is discarded.
     */
    public static Bitmap loadBitmapFromAsset(Context context, String name) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open(name);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            new StringBuilder().append("getBitmapFromAsset: ").append(e.getMessage());
        }
        return bitmap;
    }

    /**
     * When rotating, the source centre is first moved to the origin and rotated by the given
     * degrees. It is then scaled and finally shifted to the destination centre.
     */
    public static Matrix createTransformMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            matrix.postTranslate((-srcWidth) / 2.0f, (-srcHeight) / 2.0f);
            matrix.postRotate(applyRotation);
        }
        // transpose is true for odd multiples of 90 degrees. For 90, (90+90)%180 == 0, so a
        // 640x480 source is treated as 480x640 before scaling. For 0 or 180 it is false.
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleFactorX = (float) dstWidth / inWidth;
            float scaleFactorY = (float) dstHeight / inHeight;
            // Keeping the aspect ratio uses the larger factor, so the destination is fully covered
            // and any overflow is cropped. For example, 640x480 into 300x300 gives max(0.469,
            // 0.625) = 0.625, which is 400x300.
            if (maintainAspectRatio) {
                float scaleFactor = Math.max(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }
        // Without rotation nothing was moved to the origin, so no recentring is done and the
        // scaled image stays anchored at the top-left.
        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }

    /**
     * Maps read-only only the asset's slice of the underlying file, from its start offset for its
     * declared length. Assets stored compressed cannot be opened with openFd and raise an
     * IOException.
     */
    public static MappedByteBuffer mapAssetFile(AssetManager assetManager, String assetFileName) throws IOException {
        AssetFileDescriptor fileDescriptor = assetManager.openFd(assetFileName);
        FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
        FileChannel fileChannel = inputStream.getChannel();
        long startOffset = fileDescriptor.getStartOffset();
        long declaredLength = fileDescriptor.getDeclaredLength();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }

    /**
     * The mapped length is whatever available() reports right after opening, that is, the bytes
     * left to read from offset 0.
     */
    public static MappedByteBuffer mapFile(String filePath) throws IOException {
        FileInputStream inputStream = new FileInputStream(filePath);
        FileChannel fileChannel = inputStream.getChannel();
        long startOffset = 0;
        long declaredLength = inputStream.available();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }

    /**
     * Stretches the image to an ARGB_8888 square without keeping its aspect ratio, because
     * rotation is 0 and maintainAspectRatio is false. For example, 200x100 at size 100 scales by
     * 0.5 and 1.0.
     */
    public static Bitmap resizeToSquare(Bitmap bitmap, int size) {
        int theImageHeight = bitmap.getHeight();
        int theImageWidth = bitmap.getWidth();
        Bitmap sizedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Matrix sampleMatrix = createTransformMatrix(theImageWidth, theImageHeight, size, size, 0, false);
        Matrix invSample = new Matrix();
        sampleMatrix.invert(invSample);
        Canvas canvas = new Canvas(sizedBitmap);
        canvas.drawBitmap(bitmap, sampleMatrix, null);
        return sizedBitmap;
    }

    /**
     * The destination path is returned even when copying failed. If the file already exists, it is
     * left as it is and nothing is copied.
     */
    public static String copyAssetToFile(Context context, String assetName, String baseDir) {
        AssetManager sourceAsset = context.getAssets();
        String destFile = baseDir + File.separator + assetName;
        try {
            InputStream inputStream = sourceAsset.open(assetName);
            byte[] bytes = new byte[1024];
            File fileToWriteTo = new File(destFile);
            if (!fileToWriteTo.exists()) {
                fileToWriteTo.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(fileToWriteTo);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    int bytesRead = inputStream.read(bytes);
                    if (bytesRead == -1) {
                        break;
                    }
                    outputStream.write(bytes, 0, bytesRead);
                }
                outputStream.flush();
                inputStream.close();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destFile;
    }

    /**
     * Subtracting the maximum keeps every exponent at or below 0, which avoids overflow without
     * changing the result. For example, {1, 2} becomes exp(-1) and exp(0), about 0.368 and 1,
     * which normalise to about 0.269 and 0.731. An empty array is left unchanged.
     */
    public static void softmaxInPlace(float[] z) {
        float max = Float.NEGATIVE_INFINITY;
        for (float val : z) {
            max = Math.max(max, val);
        }
        float sum = 0.0f;
        for (int i = 0; i < z.length; i++) {
            z[i] = (float) Math.exp(z[i] - max);
            sum += z[i];
        }
        for (int i = 0; i < z.length; i++) {
            z[i] = z[i] / sum;
        }
    }

    /**
     * Overwrites a fixed file in the external storage root, using the platform default charset.
     * The failure message is built and then discarded, so a write error passes silently.
     */
    public static void saveTextToFile(String content, Context context) {
        File directory = Environment.getExternalStorageDirectory();
        File file = new File(directory.getAbsolutePath() + File.separator + "myFile.txt");
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                fOut.write(content.getBytes());
                fOut.close();
            } catch (Throwable th) {
                fOut.close();
                throw th;
            }
        } catch (IOException ae) {
            new StringBuilder().append("File write failed: ").append(ae.toString());
        }
    }
}
