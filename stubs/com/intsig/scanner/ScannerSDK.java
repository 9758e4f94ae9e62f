// Stand-in for the Intsig scanner SDK (com.intsig.scanner.ScannerSDK, a licensed native library): the licence
// check always refuses (initSDK answers an error code, so callers take their "init failed" path). The image
// calls do the plain thing on Bitmaps: decoded images are kept under int handles, border detection answers the
// full-image corners, trim crops to the corners' bounding box (no perspective fix), enhance reports unsupported.
package com.intsig.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ScannerSDK {
    /** initSDK result: the licence was refused. */
    public static final int ERROR_LICENCE_REFUSED = -4;
    /** Result of calls this stand-in does not support. */
    public static final int ERROR_UNSUPPORTED = -1;

    private static final Map<Integer, Bitmap> IMAGES = new HashMap<>();
    private static int nextHandle = 1;
    private int nextContext = 1;

    public ScannerSDK() {
    }

    public ScannerSDK(Context context) {
    }

    /** The licence check always refuses. */
    public int initSDK(Context context, String appKey) {
        return ERROR_LICENCE_REFUSED;
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public int initThreadContext() {
        return nextContext++;
    }

    public void destroyContext(int threadContext) {
    }

    public int decodeImageS(String path) {
        return store(BitmapFactory.decodeFile(path));
    }

    public int decodeImageSData(byte[] data) {
        return data == null ? ERROR_UNSUPPORTED : store(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /** Corners x0,y0 .. x3,y3 clockwise from top left: the whole image. */
    public int[] detectBorder(int threadContext, int image) {
        Bitmap bmp = get(image);
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth(), h = bmp.getHeight();
        return new int[]{0, 0, w, 0, w, h, 0, h};
    }

    /** No live detection on preview frames here: no border. */
    public int[] detectBorderYuv(int threadContext, byte[] yuv, int mode, int width, int height) {
        return null;
    }

    /** Crops to the bounding box of the corners, then scales down to maxSize on the longer side. */
    public int trimImage(int threadContext, int image, int[] bounds, int maxSize) {
        Bitmap bmp = get(image);
        if (bmp == null || bounds == null || bounds.length < 8) {
            return ERROR_UNSUPPORTED;
        }
        int l = bmp.getWidth(), t = bmp.getHeight(), r = 0, b = 0;
        for (int i = 0; i < 8; i += 2) {
            l = Math.min(l, bounds[i]);
            r = Math.max(r, bounds[i]);
            t = Math.min(t, bounds[i + 1]);
            b = Math.max(b, bounds[i + 1]);
        }
        l = Math.max(0, l);
        t = Math.max(0, t);
        r = Math.min(bmp.getWidth(), r);
        b = Math.min(bmp.getHeight(), b);
        if (r <= l || b <= t) {
            return ERROR_UNSUPPORTED;
        }
        Bitmap out = Bitmap.createBitmap(bmp, l, t, r - l, b - t);
        int longer = Math.max(out.getWidth(), out.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            float s = (float) maxSize / longer;
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(out.getWidth() * s)),
                    Math.max(1, Math.round(out.getHeight() * s)), true);
        }
        IMAGES.put(image, out);
        return 0;
    }

    public int rotateAndScaleImageS(int threadContext, int image, int rotation) {
        Bitmap bmp = get(image);
        if (bmp == null) {
            return ERROR_UNSUPPORTED;
        }
        if (rotation % 360 != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            IMAGES.put(image, Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true));
        }
        return 0;
    }

    public int saveImage(int image, String path, int quality) {
        Bitmap bmp = get(image);
        if (bmp == null) {
            return ERROR_UNSUPPORTED;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return 0;
        } catch (IOException e) {
            return ERROR_UNSUPPORTED;
        }
    }

    public void releaseImage(int image) {
        synchronized (IMAGES) {
            IMAGES.remove(image);
        }
    }

    /** Enhancement needs the native engine: the bitmap is left as it is. */
    public int enhanceImage(int threadContext, Bitmap bitmap, int mode) {
        return ERROR_UNSUPPORTED;
    }

    private static int store(Bitmap bmp) {
        if (bmp == null) {
            return ERROR_UNSUPPORTED;
        }
        synchronized (IMAGES) {
            int handle = nextHandle++;
            IMAGES.put(handle, bmp);
            return handle;
        }
    }

    private static Bitmap get(int handle) {
        synchronized (IMAGES) {
            return IMAGES.get(handle);
        }
    }
}
