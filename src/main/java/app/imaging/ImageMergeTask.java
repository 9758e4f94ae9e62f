/*
 * Merges a set of images, given as file paths, into one tall JPEG by scaling each to a common
 * width and stacking them top to bottom, off the UI thread through AsyncTask. onPreExecute resets
 * success and calls the listener's onStart. doInBackground does the work and records the outcome
 * in success and the output path in parentPath. onPostExecute hands both to onFinish. Paths whose
 * bitmap fails to decode are skipped in both passes.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ImageUtils;

import merge.OnImageMergeListener;

import java.io.File;
import java.io.FileOutputStream;

public class ImageMergeTask extends AsyncTask<String, Void, Void> {
    public final Context context;
    public final OnImageMergeListener listener;
    public String fileName;
    public String parentPath;
    /**
     * Target width of every scaled image and of the merged result; the shorter constructor sets it
     * to 1920.
     */
    public int maxWidth;
    public Boolean success;

    public ImageMergeTask(Context context, String fileName, String parentPath, OnImageMergeListener onImageMergeInterface) {
        this.fileName = fileName;
        this.parentPath = parentPath;
        this.listener = onImageMergeInterface;
        this.maxWidth = 1920;
        this.context = context;
    }

    public ImageMergeTask(Context context, String fileName, String parentPath, int maxWidth, OnImageMergeListener onImageMergeInterface) {
        this.fileName = fileName;
        this.parentPath = parentPath;
        this.listener = onImageMergeInterface;
        this.maxWidth = maxWidth;
        this.context = context;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        listener.onFinish(success, parentPath);
    }

    @Override
    public Void doInBackground(String... strings) {
        // Two passes are made: the first only sums the scaled heights so the output bitmap can be
        // allocated once at full size, and the second decodes again and draws. Each pass recycles
        // both bitmaps per image, so only one source and one scaled copy are held besides the
        // result.
        try {
            int width = maxWidth;
            int height = 0;
            Bitmap bitmap;
            int oHeight;
            int oWidth;
            for (String photoPath : strings) {
                bitmap = ImageUtils.getBitmap(photoPath);
                if (bitmap != null) {
                    oWidth = bitmap.getWidth();
                    oHeight = bitmap.getHeight();
                    // Keeps the aspect ratio using integer arithmetic; for example, a 1000x500
                    // image at maxWidth 1920 gets height 960.
                    int newHeight = (oHeight * maxWidth) / oWidth;
                    Bitmap tmpBit = Bitmap.createScaledBitmap(bitmap, maxWidth, newHeight, true);
                    height += tmpBit.getHeight();
                    bitmap.recycle();
                    tmpBit.recycle();
                }
            }
            // If no path decoded, height stays 0 and createBitmap throws, which the catch turns
            // into success false.
            Bitmap finalBit = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(finalBit);
            int paddingY = 0;
            for (String photoPath : strings) {
                bitmap = ImageUtils.getBitmap(photoPath);
                if (bitmap != null) {
                    oWidth = bitmap.getWidth();
                    oHeight = bitmap.getHeight();
                    int newHeight = (oHeight * maxWidth) / oWidth;
                    Bitmap tmpBit = Bitmap.createScaledBitmap(bitmap, maxWidth, newHeight, true);
                    canvas.drawBitmap(tmpBit, 0, paddingY, null);
                    paddingY += tmpBit.getHeight();
                    bitmap.recycle();
                    tmpBit.recycle();
                }
            }
            // parentPath now holds the full path of the merged file, reported in onPostExecute
            parentPath = parentPath + fileName + ".jpg";
            // parentPath is joined to fileName by plain concatenation, so it needs a trailing
            // separator to name a file inside that directory.
            File mergedImageFile = new File(parentPath);
            if (!mergedImageFile.exists()) {
                mergedImageFile.getParentFile().mkdirs();
                mergedImageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(mergedImageFile);
            try {
                finalBit.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }

            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        success = false;
        listener.onStart();
    }
}
