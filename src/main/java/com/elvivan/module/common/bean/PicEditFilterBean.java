/*
 * Stores a filter choice with contrast, brightness and exposure values, and renders it onto a
 * bitmap through the image-filter pixel buffer. getBitmap passes the instance settings to the
 * static getBitmapWithFilter, which builds the filters, applies them in an order that depends on
 * the type, then flushes the buffer and converts it to a bitmap. Static helpers convert between
 * these values and a slider progress where 50 means zero. isChangeFilter is the dirty flag that
 * PicEditCropBean reads and clears to decide whether to render again.
 */
package com.elvivan.module.common.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvivan.module_image_filter.ImageFilter.ContrastBrightnessFilter;
import com.elvivan.module_image_filter.ImageFilter.ExposureFilter;
import com.elvivan.module_image_filter.ImageFilter.LevelFilter;
import com.elvivan.module_image_filter.ImageFilter.MonochromeFilter;
import com.elvivan.module_image_filter.ImageFilter.PixelBuffer;
import com.elvivan.module_image_filter.ImageFilter.SepiaFilter;
import com.elvivan.module_image_filter.ImageFilter.ToneFilter;

public class PicEditFilterBean implements Parcelable {

    public String name;
    public boolean isSelected;
    public int type;


    public float contrast = 0;// -1 1
    public float brightness = 0;// -1 1
    /**
     * Uses a scale ten times wider than contrast and brightness in the progress helpers: progress
     * 0 to 100 maps to -10 to 10.
     */
    public float exposure = 0;
    /**
     * Read and cleared by PicEditCropBean.getFilterBitmap; set it after changing type or any value
     * so the cached render is replaced.
     */
    public boolean isChangeFilter;

    public PicEditFilterBean() {
    }


    public Bitmap getBitmap(Context context, Bitmap bitmap) {
        return getBitmapWithFilter(context, bitmap, type, contrast, brightness, exposure);
    }


    /**
     * Every type except 4 gets contrast/brightness and then exposure before any type-specific
     * filter. Type 4 runs the level filter first and then contrast/brightness and exposure, so the
     * adjustments act on the levelled pixels. Types 1, 5 and 6 add monochrome, tone and sepia; any
     * other type, such as 0, 2 or 3, gets only the adjustments.
     */
    public static Bitmap getBitmapWithFilter(Context context, Bitmap bitmap, int index, float contrast, float brightness, float exposure) {
        PixelBuffer hBuffer = new PixelBuffer(bitmap);
        ContrastBrightnessFilter cbFilter = new ContrastBrightnessFilter();
        cbFilter.brightness = brightness;
        cbFilter.contrast = contrast;
        ExposureFilter exposureFilter = new ExposureFilter();
        exposureFilter.exposure = exposure;

        // Skipped for type 4 so its adjustments are not applied twice.
        if (index != 4) {
            hBuffer = cbFilter.apply(hBuffer);
            hBuffer = exposureFilter.apply(hBuffer);
        }
        switch (index) {
            case 1:
                MonochromeFilter monochromeFilter = new MonochromeFilter();
                hBuffer = monochromeFilter.apply(hBuffer);
                break;
            case 4:
                LevelFilter levelFilter = new LevelFilter(1);

                hBuffer = cbFilter.apply(levelFilter.apply(hBuffer));
                hBuffer = exposureFilter.apply(hBuffer);

                break;
            case 5:
                ToneFilter toneFilter = new ToneFilter();
                hBuffer = toneFilter.apply(hBuffer);

                break;
            case 6:
                SepiaFilter sepiaFilter = new SepiaFilter();
                hBuffer = sepiaFilter.apply(hBuffer);
                break;
        }

        // Called once after all filters and before the buffer becomes a bitmap.
        hBuffer.flush();
        return hBuffer.toBitmap();
    }

    /**
     * Maps progress to -1 to 1: 0 gives -1, 50 gives 0, 75 gives 0.5.
     */
    public static float getProgressToBrigthness(int progress) {
        return (progress - 50) * 1.0f / 50;
    }

    /**
     * Inverse of getProgressToBrigthness, truncated toward zero: 0.5 gives 75, and -0.51 gives 25
     * because the int cast turns -25.5 into -25.
     */
    public static int getBrightnessPorgress(float brightness) {
        return (int) (brightness / 1.0f * 50) + 50;
    }

    public static float getProgressToContrast(int progress) {
        return (progress - 50) * 1.0f / 50;
    }

    /**
     * Same formula as getBrightnessPorgress, applied to a contrast value: 0.2 gives 60.
     */
    public static int getContrastProgress(float brightness) {
        return (int) (brightness / 1.0f * 50) + 50;
    }


    /**
     * Exposure 10 gives 100, -10 gives 0, and 3 gives 65.
     */
    public static int getExposureProgress(float exposure) {
        return (int) (exposure / 10.0f * 50) + 50;
    }

    /**
     * Progress 80 gives 6.0, and 50 gives 0.
     */
    public static float getProgressToExposure(int progress) {
        return (progress - 50) * 10.0f / 50;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeInt(this.type);
        dest.writeFloat(this.contrast);
        dest.writeFloat(this.brightness);
        dest.writeFloat(this.exposure);
        dest.writeByte((byte) (this.isChangeFilter ? 1 : 0));
    }

    protected PicEditFilterBean(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
        this.type = in.readInt();
        this.contrast = in.readFloat();
        this.brightness = in.readFloat();
        this.exposure = in.readFloat();
        this.isChangeFilter = in.readByte() != 0;
    }

    public static final Creator<PicEditFilterBean> CREATOR = new Creator<PicEditFilterBean>() {
        @Override
        public PicEditFilterBean createFromParcel(Parcel source) {
            return new PicEditFilterBean(source);
        }

        @Override
        public PicEditFilterBean[] newArray(int size) {
            return new PicEditFilterBean[size];
        }
    };
}
