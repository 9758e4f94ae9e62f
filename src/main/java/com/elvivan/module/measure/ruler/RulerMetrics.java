/*
 * Converts between millimetres and screen pixels for the ruler, and sizes its view. The physical
 * diagonal in inches comes from pixel counts and per-axis DPI and is cached. getScreenDiagonal
 * divides the pixel diagonal by it to get pixels per inch, which mmToPx and pxToMm scale by 25.4
 * mm per inch. measureSize resolves a measure spec against a fallback size.
 */
package com.elvivan.module.measure.ruler;

import android.content.res.Resources;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import java.math.BigDecimal;

public class RulerMetrics {

    //四舍五入，保留dp位小数
    public static double roundTo(double d, int dp) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.15 rounds to 0.2 at
        // dp 1.
        return BigDecimal.valueOf(d)
                .setScale(dp, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * Returns pixels per inch along the diagonal. The expression reduces to sqrt(w² + h²) /
     * inches, so a 1080 by 2340 screen of 6.4 inches gives 2577 / 6.4 = 402.7.
     */
    public static float getScreenDiagonal() {
        double diagonaliInches = getScreenInches();
        double ratioHeight = Resources.getSystem().
                getDisplayMetrics().widthPixels;
        double ratioWidth = Resources.getSystem().
                getDisplayMetrics().heightPixels;

        float diag = (float) (ratioHeight / Math.sqrt(
                (((diagonaliInches * diagonaliInches) * ratioHeight * ratioHeight)
                        / (ratioWidth * ratioWidth + ratioHeight * ratioHeight))));
        return diag;
    }

    private static double cachedScreenInches = 0;

    /*获取屏幕尺寸*/
    public static double getScreenInches() {
        // Zero means not yet computed. If the lookup throws, the field stays zero and the next
        // call tries again.
        if (cachedScreenInches != 0) {
            return cachedScreenInches;
        }
        try {
            float widthPixels = ScreenUtils.getScreenWidth();
            float heightPixels = ScreenUtils.getScreenHeight();
            float widthInches = widthPixels / ScreenUtils.getScreenXDpi();//屏幕宽度（英寸）
            float heightInches = heightPixels / ScreenUtils.getScreenYDpi();//屏幕高度（英寸）
            //屏幕尺寸
            cachedScreenInches = roundTo(Math.sqrt(widthInches * widthInches + heightInches * heightInches), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedScreenInches;
    }

    /**
     * EXACTLY uses the spec size and AT_MOST caps the fallback, so a 500 px limit with a 1080
     * fallback gives 500. UNSPECIFIED uses the fallback.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int measureMode = View.MeasureSpec.getMode(measureSpec);
        int measuredSize = View.MeasureSpec.getSize(measureSpec);
        switch (measureMode) {
            case View.MeasureSpec.EXACTLY:
                return measuredSize;
            case View.MeasureSpec.AT_MOST:
                return Math.min(defaultSize, measuredSize);
            case View.MeasureSpec.UNSPECIFIED:
            default:
                return defaultSize;
        }
    }

    public static float mmToPx(int mm) {
        // Keeps the fraction: 402.7 px per inch / 25.4 = 15.85, so 1 mm is 15.85 px.
        return mm / 25.4f * getScreenDiagonal();
    }

    /**
     * Truncates toward zero: 100 px at 402.7 px per inch is 6.3 mm, returned as 6.
     */
    public static int pxToMm(int px) {
        return (int) (px / getScreenDiagonal() * 25.4f);
    }


}
