/*
 * Produces smaller copies of images in two ways. CompressHelper scales an image within width and
 * height limits into a chosen directory and format. The second way steps JPEG quality down toward
 * a size target and writes into the temp picture directory. The bounded helpers fill in 1920x1280,
 * the picture root directory or WEBP and pass everything on to compressImage.
 */
package com.elvivan.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    /**
     * Returns "" when the source or the result fails FileUtils.isFileExists. Output names start
     * with IMG_CMP_.
     */
    public static String compressImage(Context context, String imageSrc, float maxWidth, float maxHeight, String saveDstDir, Bitmap.CompressFormat format) {
        if (!FileUtils.isFileExists(imageSrc)) {
            return "";
        }
        File file = new com.nanchen.compresshelper.CompressHelper.Builder(context)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setFileName(DateUtils.getCreateFileName("IMG_CMP_"))
                .setCompressFormat(format)
                .setDestinationDirectoryPath(saveDstDir)
                .build()
                .compressToFile(new File(imageSrc));
        return FileUtils.isFileExists(file) ? file.getAbsolutePath() : "";
    }

    public static String compressDefault(Context context, String imageSrc) {
        return compressToDirectory(context, imageSrc, AppStorageDirs.getPictureRootDir(), Bitmap.CompressFormat.WEBP);
    }

    public static String compressToDirectory(Context context, String imageSrc, String destinationDir, Bitmap.CompressFormat compressFormat) {
        return compressImage(context, imageSrc, 1920F, 1280F, destinationDir, compressFormat);
    }

    public static String compressWithFormat(Context context, String imageSrc, Bitmap.CompressFormat format) {
        return compressToDirectory(context, imageSrc, AppStorageDirs.getPictureRootDir(), format);
    }

    public static String compressToDimensions(Context context, String imageSrc, int maxWidth, int maxHeight) {
        return compressImage(context, imageSrc, maxWidth, maxHeight, AppStorageDirs.getPictureRootDir(), Bitmap.CompressFormat.WEBP);
    }

    /**
     * Re-encodes as JPEG, lowering quality by 10 from 100 until the size in whole kilobytes is at
     * most targetKb or quality reaches 0. Example: with target 200 and sizes of 650 KB at 100, 300
     * at 90 and 190 at 80, it stops at 80. A targetKb of 0 or less keeps quality 100.
     */
    public static String compressToSize(String filePath, int targetKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
        if (targetKb > 0) {
            while (true) {
                // Integer division floors, so 205721 bytes counts as 200 KB.
                if (outStream.size() / 1024 <= targetKb) {
                    break;
                }
                outStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                if (quality == 0) {
                    break;
                }
            }
        }
        byte[] data = outStream.toByteArray();
        try {
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        // The output keeps the source file name and extension, whatever that is, but the bytes
        // written are always JPEG.
        String outPath = AppStorageDirs.getPictureTempDir() + File.separator + FileUtils.getFileName(filePath);
        com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(outPath, data);
        return outPath;
    }
}
