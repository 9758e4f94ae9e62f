/*
 * Compresses images on disk and returns the path of the result. The Context-based methods all lead
 * to compressToFile, which hands resizing and encoding to CompressHelper under a timestamped file
 * name. When no directory or format is given, they fall back to the picture directory and WebP.
 * compressFile works on its own: it re-encodes a decoded bitmap as JPEG at falling quality until
 * it fits a kilobyte limit, then writes it to the temporary picture directory.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.nanchen.compresshelper.CompressHelper;

import storage.PathResolver;

public class ImageCompressor {

    /**
     * 图片压缩
     *
     * @return 压缩后的文件路径
     */
    public static String compressToDir(Context context, String srcFile, String dirPath, Bitmap.CompressFormat format) {
        // Uses 1920 and 1280 as the maximum width and height passed to CompressHelper.
        return compressToFile(context, srcFile, 1920, 1280, dirPath, format);
    }

    /**
     * 按指定的最大宽高压缩图片
     */
    public static String compressToSize(Context context, String src,int maxWidth,int maxHeight){
        return compressToFile(context, src, maxWidth, maxHeight, PathResolver.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }
    /**
     * 图片压缩
     *
     * @return 压缩后的文件路径
     */
    public static String compressImage(Context context, String srcFile) {
        return compressToDir(context, srcFile, PathResolver.getPictureDir(), Bitmap.CompressFormat.WEBP);
    }

    /**
     * 图片压缩
     *
     * @param format  压缩格式
     * @return 压缩后的文件路径
     */
    public static String compressImage(Context context, String srcFile, Bitmap.CompressFormat format) {
        return compressToDir(context, srcFile, PathResolver.getPictureDir(), format);
    }

    /** Same as {@link #compressImage(Context, String, Bitmap.CompressFormat)}. */
    public static String compress(Context context, String srcFile, Bitmap.CompressFormat format) {
        return compressImage(context, srcFile, format);
    }

    /**
     * 图片压缩
     *
     * @param context      上下文
     * @param srcFile      源图片
     * @param maxWidth     最大长度
     * @param maxHeight    最大高
     * @param dirPath      压缩后的文件目录
     * @param compressFormat 压缩格式
     * @return 压缩后的文件路径
     */
    public static String compressToFile(Context context, String srcFile, float maxWidth, float maxHeight, String dirPath, Bitmap.CompressFormat compressFormat) {
        // A missing source, or a compression that leaves no existing output file, gives an empty
        // string rather than null, so callers must test for empty.
        if (FileUtils.isFileExists(srcFile)) {
            // The output name is built by DateUtils.getCreateFileName with the IMG_CMP_ prefix
            // inside dirPath, so the source file name is not reused.
            File compressedFile = new CompressHelper.Builder(context).
                    setMaxWidth(maxWidth).setMaxHeight(maxHeight).
                    setFileName(DateUtils.getCreateFileName("IMG_CMP_")).
                    setCompressFormat(compressFormat).setDestinationDirectoryPath(dirPath).build().
                    compressToFile(new File(srcFile));
            if (FileUtils.isFileExists(compressedFile)) {
                return compressedFile.getAbsolutePath();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


    /**
     * 压缩文件
     *
     * @param filePath file path
     * @param maxSize  max compress size(unit kb),
     * @return file path
     */
    public static String compressFile(String filePath, int maxSize) {
        Bitmap image = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 per pass. The size test uses whole kilobytes from
        // integer division, so with maxSize 200 an output of 205,823 bytes already passes.
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // A maxSize of zero or less skips shrinking and keeps the quality-100 JPEG.
        if (maxSize > 0) {
            while (os.size() / 1024 > maxSize) {
                os.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, os);
                // The check comes after the compress, so quality 0 is still tried once and the
                // loop then stops even if the output is over the limit. If no encoding fits, the
                // loop ends after eleven encodings, at 100, 90, and so on down to 0.
                if (quality == 0) {
                    break;
                }
            }
        }
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is recycled only after its bytes have been copied into the array that gets
        // written.
        image.recycle();
        // The output keeps the source file name in the temp picture directory, so two sources with
        // the same name map to the same path.
        String compressedPath = PathResolver.getPictureTempDir() + File.separator + FileUtils.getFileName(filePath);
        FileIOUtils.writeFileFromBytesByStream(compressedPath, bytes);
        return compressedPath;
    }
}
