/*
 * Carries one image's editing state between screens and builds its bitmaps on demand.
 * getFilterBitmap depends on getCropBitmap, which loads the source file, crops by the four points
 * when they are complete, then rotates. Each result is cached until isCropChange or the filter
 * bean's isChangeFilter is set, so editors must set those flags after changing points, degree or
 * filter values. Parcel transfer carries paths, text, points, flags and the filter settings but no
 * bitmaps, so a rebuilt instance regenerates them from sourcePath.
 */
package com.elvivan.module.common.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvivan.module.common.util.BitmapUtils;

import me.pqpo.smartcropperlib.SmartCropper;

public class PicEditCropBean implements Parcelable {
    //原图路径
    public String sourcePath;
    public Bitmap sourceBitmap;

    public String id;
    //滤镜之后图片路径
    public String filterPath;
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
     * Must be set after changing crop points or degree; otherwise getCropBitmap keeps returning
     * the cached cropBitmap.
     */
    public boolean isCropChange;
    public Bitmap cropBitmap;

    public PicEditFilterBean picEditFilterBean = new PicEditFilterBean();

    public Bitmap filterBitmap;

    /**
     * Starts with unit scale and no rotation, and with no crop points, so the crop bitmap is the
     * whole source until points are set.
     */
    public PicEditCropBean() {
        scale = 1.0f;
        degree = 0;
    }

    //判断裁切点是否完整
    public boolean checkPoints() {
        if (null == cropPoints) {
            return false;
        } else if (cropPoints.length != 4) {
            return false;
        } else {
            // Exactly four non-null points are required; for example {p0, null, p2, p3} returns
            // false and cropping is skipped.
            for (int i = 0; i < cropPoints.length; i++) {
                if (cropPoints[i] == null) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the cache when present and unchanged; otherwise reloads the source, crops if
     * checkPoints passes, rotates, and stores the result as the new cache.
     */
    public Bitmap getCropBitmap(Context context) {
        if (null != cropBitmap && !isCropChange) {
            return cropBitmap;
        }
        // Cleared before rebuilding so later calls return the cache.
        isCropChange = false;
        Bitmap bitmap = BitmapUtils.loadBitmap(context, sourcePath);
        if (checkPoints()) {
            bitmap = SmartCropper.crop(bitmap, cropPoints);
        }
        // Only multiples of 360 skip rotation: 0 and 720 do nothing, while 450 is passed to
        // rotateBitmap as 450.
        if (degree % 360 != 0) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
        }
        cropBitmap = bitmap;
        return cropBitmap;
    }

    /**
     * Setting only isCropChange does not invalidate filterBitmap; the filter flag must also be set
     * for a new crop to show here.
     */
    public Bitmap getFilterBitmap(Context context) {

        if (null != filterBitmap && !picEditFilterBean.isChangeFilter) {
            return filterBitmap;
        }
        picEditFilterBean.isChangeFilter = false;
        // This local shadows the sourceBitmap field, which is left untouched.
        Bitmap sourceBitmap = getCropBitmap(context);
        filterBitmap = picEditFilterBean.getBitmap(context, sourceBitmap);
        return filterBitmap;
    }


    /**
     * Reports 2 when no filter bean exists or its type is 0; otherwise it reports the stored type.
     */
    public int getFilterType() {
        if (null == picEditFilterBean || picEditFilterBean.type == 0) {
            return 2;
        } else {
            return picEditFilterBean.type;
        }
    }


    /**
     * Loads and rotates the source with no cropping, filtering or caching, so every call reads the
     * file again.
     */
    public Bitmap getRealBitmap(Context context) {
        Bitmap bitmap = BitmapUtils.loadBitmap(context, sourcePath);
        if (degree % 360 != 0) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
        }
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; the three bitmaps are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.sourcePath);
        dest.writeString(this.id);
        dest.writeString(this.filterPath);
        dest.writeString(this.recognizeText);
        dest.writeString(this.recognizeParagraph);
        // A null array round-trips as null through writeTypedArray and createTypedArray.
        dest.writeTypedArray(this.cropPoints, flags);
        dest.writeByte((byte) (this.isAllPart ? 1 : 0));
        dest.writeInt(this.degree);
        dest.writeFloat(this.scale);
        dest.writeByte((byte) (this.isCropChange ? 1 : 0));
        dest.writeParcelable(this.picEditFilterBean, flags);
    }

    protected PicEditCropBean(Parcel in) {
        this.sourcePath = in.readString();
        this.id = in.readString();
        this.filterPath = in.readString();
        this.recognizeText = in.readString();
        this.recognizeParagraph = in.readString();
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
