/*
 * Keeps the state of one scanned page and turns it into bitmaps on demand. getCropBitmap crops the
 * source when four points are set, rotates it, and caches the result until isCropChange is set.
 * getFilterBitmap starts from that crop and runs applyFilter, then writes the result to
 * filterPath. Its cache holds until the filter bean's isChangeFilter flag or isCropChange is set.
 * applyFilter tries the ScannerSDK enhance modes first and falls back to ColorMatrix filters.
 * Paths and flags travel through a Parcel, and the bitmaps are rebuilt afterwards.
 */
package com.elvivan.implement_module_scanner.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvivan.module.common.bean.PicEditFilterBean;
import com.intsig.scanner.ScannerSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * One scanned page (or both sides of a card): source paths, crop/rotation state, the paths of the
 * enhanced ("gaoqing") and filtered results, and cached bitmaps built from them.
 * Filter types: 0 original, 1 brighten, 2 enhance, 3 grey, 4 black-white, 5 ink-saving,
 * 6 sharp colour, 7 the enhanced image itself.
 */
public class PicEditCropBean implements Parcelable {
    //原图路径
    public String sourcePath;
    //卡片反面原图
    public String sourceTwo;
    /**
     * When set, this is used instead of decoding sourcePath to build the crop.
     */
    public Bitmap sourceBitmap;

    public String id;
    //滤镜之后图片路径
    public String filterPath;
    public String filterTwoPath;
    //高清之后图片路径
    public String gaoqingPath;
    public String gaoqingTwoPath;
    //卡片正反面滤镜之后路径
    public String sourceFilterPath;
    public String sourceTwoFilterPath;
    //1 需要清除缓存, -1 高清失败
    public int isNeedClear;
    //识别出来的结果
    public String recognizeText = "";
    public String recognizeParagraph = "";
    //裁切边
    public Point[] cropPoints;
    //是否还原大边
    public boolean isAllPart;
    //旋转角度
    public int degree;
    //添加显示比例
    public float scale;
    /**
     * Callers set this after editing the crop points or degree. It invalidates both the crop and
     * the filter caches, and getCropBitmap clears it.
     */
    public boolean isCropChange;
    public Bitmap cropBitmap;

    /**
     * Carries the filter type read by getFilterType and the isChangeFilter flag that invalidates
     * filterBitmap.
     */
    public PicEditFilterBean picEditFilterBean = new PicEditFilterBean();

    public Bitmap filterBitmap;

    public PicEditCropBean() {
        scale = 1.0f;
        degree = 0;
    }

    public int getFilterType() {
        // A missing filter bean counts as type 0, which applyFilter turns into a plain copy.
        return null == picEditFilterBean ? 0 : picEditFilterBean.type;
    }

    //判断裁切点是否完整
    public boolean checkPoints() {
        // Only exactly four non-null points count as a crop; anything else leaves the image
        // uncropped.
        if (null == cropPoints || cropPoints.length != 4) {
            return false;
        }
        for (Point point : cropPoints) {
            if (point == null) {
                return false;
            }
        }
        return true;
    }

    /** Cropped and rotated source; cached until isCropChange is set. */
    public Bitmap getCropBitmap(Context context) {
        if (null != cropBitmap && !isCropChange) {
            return cropBitmap;
        }
        isCropChange = false;
        // An in-memory source wins over the file. If the file is missing or cannot be decoded, the
        // method answers null.
        Bitmap bitmap = sourceBitmap != null ? sourceBitmap : BitmapFactory.decodeFile(sourcePath);
        if (bitmap == null) {
            return null;
        }
        if (checkPoints()) {
            // Cropping comes before rotation, so the points are in the coordinates of the
            // unrotated source.
            bitmap = SmartCropper.crop(bitmap, cropPoints);
        }
        cropBitmap = rotate(bitmap, degree);
        return cropBitmap;
    }

    /** Writes the cropped, rotated page to a cache file and answers its path (the source when unchanged). */
    public String getCropFilePath(Context context) {
        // Example: with no points and degree 360, sourcePath comes back directly, with nothing
        // decoded or written.
        if (!checkPoints() && degree % 360 == 0) {
            return sourcePath;
        }
        Bitmap bitmap = getCropBitmap(context);
        if (bitmap == null) {
            return sourcePath;
        }
        // Each call writes a new file named after the current time, so repeated calls leave
        // several files in the cache directory.
        File file = new File(context.getCacheDir(), "crop-" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, file.getAbsolutePath()) ? file.getAbsolutePath() : sourcePath;
    }

    /** Filtered page, written over the page's filter image when it has one; cached until the filter or the crop changes. */
    public Bitmap getFilterBitmap(Context context, ScannerSDK scannerSDK, int threadContext) {
        // isCropChange is read here, before getCropBitmap clears it. Reversing these steps would
        // keep a stale filtered image after a crop edit.
        if (null != filterBitmap && !picEditFilterBean.isChangeFilter && !isCropChange) {
            return filterBitmap;
        }
        picEditFilterBean.isChangeFilter = false;
        Bitmap crop = getCropBitmap(context);
        if (crop == null) {
            return null;
        }
        // Type 7 swaps the crop for the decoded enhanced image. applyFilter has no case for 7, so
        // the result is a plain copy of that image, or of the crop when the enhanced file cannot
        // be decoded.
        if (getFilterType() == 7 && gaoqingPath != null && !gaoqingPath.isEmpty()) {
            Bitmap gaoqing = BitmapFactory.decodeFile(gaoqingPath);
            if (gaoqing != null) {
                crop = gaoqing;
            }
        }
        filterBitmap = applyFilter(scannerSDK, threadContext, getFilterType(), crop);
        if (filterPath != null && !filterPath.isEmpty()) {
            save(filterBitmap, filterPath);
        }
        return filterBitmap;
    }

    /**
     * Turns the stored enhanced image by rotation degrees, writes it back and answers it; null when
     * there is no enhanced image yet.
     */
    public Bitmap getGaoqingFilterBitmap(int rotation) {
        // Without an enhanced image, nothing is rotated or written and filterBitmap stays as it
        // was.
        if (gaoqingPath == null || gaoqingPath.isEmpty()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(gaoqingPath);
        if (bitmap == null) {
            return null;
        }
        bitmap = rotate(bitmap, rotation);
        // The rotated image overwrites the file, so rotations add up across calls: two calls with
        // 90 leave the file turned by 180.
        save(bitmap, gaoqingPath);
        if (getFilterType() == 7 && filterPath != null && !filterPath.isEmpty()) {
            save(bitmap, filterPath);
        }
        // filterBitmap is replaced whatever the filter type is. If no change flag is set,
        // getFilterBitmap answers this image next.
        filterBitmap = bitmap;
        return bitmap;
    }

    /** Card side 1 (front) or 2 (back): its enhanced image, else its source, with the current filter. */
    public Bitmap getCardFilterBitmap(Context context, ScannerSDK scannerSDK, int threadContext, int side) {
        // Any side other than 1 selects the back paths. The result is built fresh on each call and
        // is not cached.
        String enhanced = side == 1 ? gaoqingPath : gaoqingTwoPath;
        String source = side == 1 ? sourcePath : sourceTwo;
        Bitmap bitmap = enhanced != null && !enhanced.isEmpty() ? BitmapFactory.decodeFile(enhanced) : null;
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(source);
        }
        if (bitmap == null) {
            return null;
        }
        return applyFilter(scannerSDK, threadContext, getFilterType(), bitmap);
    }

    /** Fill light: the scanner's brighten mode, or a brightness/contrast lift when the engine cannot. */
    public Bitmap lightBitmapOther(ScannerSDK scannerSDK, int threadContext, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The engine gets a mutable ARGB_8888 copy, and that copy is returned on success, so the
        // caller's bitmap is left unchanged.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (scannerSDK != null && scannerSDK.enhanceImage(threadContext, out, 17) >= 0) {
            return out;
        }
        // With a negative result or no SDK, the original bitmap gets contrast 1.1 and offset 12: a
        // channel value of 100 becomes 122.
        return colorMatrix(bitmap, brightness(1.1f, 12f));
    }

    /** Applies filter type to a copy of bitmap: the scanner's enhance modes first, ColorMatrix otherwise. */
    public static Bitmap applyFilter(ScannerSDK scannerSDK, int threadContext, int type, Bitmap bitmap) {
        // Example: type 4 maps to engine mode 10. Types 0, 3, 5 and 7, and any unknown value, get
        // -1 and skip the engine.
        int mode = type == 1 ? 17 : type == 2 ? 15 : type == 4 ? 10 : type == 6 ? 16 : -1;
        if (mode != -1 && scannerSDK != null) {
            Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (scannerSDK.enhanceImage(threadContext, out, mode) >= 0) {
                return out;
            }
        }
        ColorMatrix matrix;
        switch (type) {
            case 1:
                // A channel value of 100 becomes 100 × 1.15 + 20 = 135; results above 255 are
                // clamped.
                matrix = brightness(1.15f, 20f);
                break;
            case 2:
                matrix = brightness(1.3f, -20f);
                // preConcat runs the saturation step before the contrast and offset step on each
                // pixel.
                matrix.preConcat(saturation(1.2f));
                break;
            case 3:
                matrix = saturation(0f);
                break;
            case 4:
                // After greying, 2.2× and −160 push values apart: 100 becomes 60, 150 becomes 170,
                // and anything below about 73 goes to 0.
                matrix = brightness(2.2f, -160f);
                matrix.preConcat(saturation(0f));
                break;
            case 5:
                matrix = brightness(1.4f, 40f);
                matrix.preConcat(saturation(0f));
                break;
            case 6:
                matrix = brightness(1.2f, -10f);
                matrix.preConcat(saturation(1.5f));
                break;
            default:
                // Types 0 and 7, and any unknown type, give an unfiltered mutable copy, so the
                // input bitmap itself is never handed back.
                return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return colorMatrix(bitmap, matrix);
    }

    private static ColorMatrix brightness(float contrast, float offset) {
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 removes all colour, 1 leaves it unchanged, and values above 1
        // strengthen it.
        matrix.setSaturation(value);
        return matrix;
    }

    private static Bitmap colorMatrix(Bitmap bitmap, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        // Multiples of 360, including 0 and negative ones, return the same bitmap without making a
        // copy.
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With a rotation matrix, createBitmap sizes the result to the turned image, so 90 degrees
        // swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static boolean save(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes JPEG at quality 95. A path that cannot be opened throws an IOException, and
            // the method answers false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Bitmaps are not written; they are rebuilt from the paths. Order must match the Parcel constructor. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourcePath);
        dest.writeString(this.sourceTwo);
        dest.writeString(this.id);
        dest.writeString(this.filterPath);
        dest.writeString(this.filterTwoPath);
        dest.writeString(this.gaoqingPath);
        dest.writeString(this.gaoqingTwoPath);
        dest.writeString(this.sourceFilterPath);
        dest.writeString(this.sourceTwoFilterPath);
        dest.writeInt(this.isNeedClear);
        dest.writeString(this.recognizeText);
        dest.writeString(this.recognizeParagraph);
        // A null cropPoints array comes back as null through writeTypedArray and createTypedArray.
        dest.writeTypedArray(this.cropPoints, flags);
        dest.writeByte((byte) (this.isAllPart ? 1 : 0));
        dest.writeInt(this.degree);
        dest.writeFloat(this.scale);
        dest.writeByte((byte) (this.isCropChange ? 1 : 0));
        dest.writeParcelable(this.picEditFilterBean, flags);
    }

    protected PicEditCropBean(Parcel in) {
        this.sourcePath = in.readString();
        this.sourceTwo = in.readString();
        this.id = in.readString();
        this.filterPath = in.readString();
        this.filterTwoPath = in.readString();
        this.gaoqingPath = in.readString();
        this.gaoqingTwoPath = in.readString();
        this.sourceFilterPath = in.readString();
        this.sourceTwoFilterPath = in.readString();
        this.isNeedClear = in.readInt();
        this.recognizeText = in.readString();
        this.recognizeParagraph = in.readString();
        // Each read mirrors the write order above; adding a field on only one side shifts every
        // later value.
        this.cropPoints = in.createTypedArray(Point.CREATOR);
        this.isAllPart = in.readByte() != 0;
        this.degree = in.readInt();
        this.scale = in.readFloat();
        this.isCropChange = in.readByte() != 0;
        this.picEditFilterBean = in.readParcelable(PicEditFilterBean.class.getClassLoader());
    }

    public static final Creator<PicEditCropBean> CREATOR = new Creator<PicEditCropBean>() {
        @Override
        public PicEditCropBean createFromParcel(Parcel source) {
            return new PicEditCropBean(source);
        }

        @Override
        public PicEditCropBean[] newArray(int size) {
            return new PicEditCropBean[size];
        }
    };
}
