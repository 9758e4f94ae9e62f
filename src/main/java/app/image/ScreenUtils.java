/*
 * Converts between millimetres and pixels using a pixel density derived from the physical screen
 * diagonal, and resolves a View measure spec against a default size. getScreenInches measures the
 * diagonal once and caches it in the static screenInches. getDpi and the mm/px conversions then
 * reuse that cached value.
 */
package app.image;

import android.content.res.Resources;
import android.view.View;

import java.math.BigDecimal;


public class ScreenUtils {

    /**
     * Zero means not yet computed; it also stays zero if the computation in getScreenInches
     * throws.
     */
    public static double screenInches = 0;

    /**
     * 毫米转Px
     */
    public static int mmToPx(float value) {
        // There are 25.4 mm per inch, so at 400 ppi, 10 mm gives 10 / 25.4 * 400 ≈ 157 px,
        // truncated toward zero.
        return (int) (value / 25.4f * getDpi());
    }

    public static int getMeasuredSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the spec size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
        // default; for example, AT_MOST 300 with a default of 500 gives 300.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * 获取手机DPI密度
     */
    public static float getDpi() {
        double screenInches = getScreenInches();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        double diagonalPxSquared = width * width + height * height;
        double inchesTimesWidthSquared = screenInches * screenInches * width * width;
        // This simplifies to sqrt(width² + height²) / screenInches, which is diagonal pixels over
        // diagonal inches. A 1080 by 2340 screen of 6.4 inches gives about 2577 / 6.4 ≈ 403.
        double ppi = width / Math.sqrt(inchesTimesWidthSquared / diagonalPxSquared);
        return (float) ppi;
    }

    /**
     * 毫米转Px
     */
    public static int mmToPx(int value) {
        return (int) (value / 25.4f * getDpi());
    }

    /**
     * 获取手机物理尺寸 单位：英寸
     */
    public static double getScreenInches() {
        if (screenInches != 0) return screenInches;
        try {
            int w = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int h = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            // Each side's pixel count over its axis dpi gives that side in inches, and Pythagoras
            // gives the diagonal, rounded to one decimal.
            screenInches = roundDouble(Math.sqrt(w / com.blankj.utilcode.util.ScreenUtils.getScreenXDpi() * (w / com.blankj.utilcode.util.ScreenUtils.getScreenXDpi()) +
                    h / com.blankj.utilcode.util.ScreenUtils.getScreenYDpi() * (h / com.blankj.utilcode.util.ScreenUtils.getScreenYDpi())), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenInches;
    }

    /**
     * 四舍五入
     */
    public static double roundDouble(double d, int newScale) {
        BigDecimal bigDecimal = new BigDecimal(d);
        // new BigDecimal(d) keeps the double's exact binary value, so a decimal that looks like a
        // halfway case may round either way.
        BigDecimal bigDecimal2 = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal2.doubleValue();
    }

    /**
     * Px转毫米
     */
    public static int pxToMm(int value) {
        // This is the reverse of mmToPx, and the result is truncated toward zero.
        return (int) (value / getDpi() * 25.4f);
    }

}
