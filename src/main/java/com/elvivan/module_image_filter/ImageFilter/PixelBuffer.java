package com.elvivan.module_image_filter.ImageFilter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The pixels of a bitmap held as ARGB ints for the filters to read and write; flush keeps the
 * edits and toBitmap builds a new bitmap from them.
 */
public class PixelBuffer {
    private final int width;
    private final int height;
    private final int[] pixels;
    private Bitmap bitmap;

    public PixelBuffer(Bitmap source) {
        width = source.getWidth();
        height = source.getHeight();
        pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    private PixelBuffer(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    public int getRed(int x, int y) {
        return Color.red(getPixel(x, y));
    }

    public int getGreen(int x, int y) {
        return Color.green(getPixel(x, y));
    }

    public int getBlue(int x, int y) {
        return Color.blue(getPixel(x, y));
    }

    /** Sets the colour channels (read as unsigned bytes) and keeps the alpha. */
    public void setRgb(int x, int y, byte r, byte g, byte b) {
        int alpha = Color.alpha(getPixel(x, y));
        setPixel(x, y, Color.argb(alpha, r & 0xff, g & 0xff, b & 0xff));
    }

    public void setRgb(int x, int y, int r, int g, int b) {
        int alpha = Color.alpha(getPixel(x, y));
        setPixel(x, y, Color.argb(alpha, clampChannel(r), clampChannel(g), clampChannel(b)));
    }

    @Override
    public PixelBuffer clone() {
        return new PixelBuffer(width, height, pixels.clone());
    }

    /** Writes the pixels into the bitmap that toBitmap returns. */
    public void flush() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap toBitmap() {
        if (bitmap == null) {
            flush();
        }
        return bitmap;
    }

    public static int clampChannel(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
