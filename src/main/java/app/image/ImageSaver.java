package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Saves pictures into the phone's album (Pictures folder, through MediaStore); each call answers
 * whether the picture was written.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    public static boolean saveImage(Context context, String path) {
        Bitmap bitmap = ImageUtils.getBitmap(path);
        return bitmap != null && saveImage(context, bitmap);
    }

    public static boolean saveImage(Context context, Bitmap bitmap) {
        return bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveImage(context, bitmap);
    }

    public static boolean save(Context context, Bitmap bitmap) {
        return saveImage(context, bitmap);
    }
}
