/*
 * Glide-style bitmap transformation that crops the loaded image around its centre to the requested
 * aspect ratio and rounds each corner by its own radius. transform picks the largest crop of the
 * source that matches the width-to-height ratio and scales the configured radii from the requested
 * size to that crop. It then draws the source through a shader into a pooled ARGB_8888 bitmap,
 * filling a rounded-rect path. Finally it returns the bitmap wrapped for pool reuse.
 */
package widget;

import pool.BitmapPool;

import load.Transformation;

import resource.BitmapResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import engine.Resource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Taken from the Glide instance in the constructor; it supplies output bitmaps and is passed
     * along with the result.
     */
    public BitmapPool bitmapPool;

    public float topLeftRadius,bottomLeftRadius,topRightRadius,bottomRightRadius;

    public boolean hasTopLeftRadius,hasBottomLeftRadius,hasTopRightRadius,hasBottomRightRadius;

    /**
     * 构造函数需要传入四个角的圆角大小，单位为px
     */
    public RoundedCornersTransformation(Context context,float topLeftRadius,float bottomLeftRadius,float topRightRadius,float bottomRightRadius) {
        bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        // Each flag starts false and is flipped at most once, so it ends true exactly when its
        // radius is nonzero.
        if(topLeftRadius != 0)hasTopLeftRadius = !hasTopLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        if(bottomLeftRadius != 0)hasBottomLeftRadius = !hasBottomLeftRadius;
        this.topRightRadius = topRightRadius;
        if(topRightRadius != 0)hasTopRightRadius = !hasTopRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        if(bottomRightRadius != 0)hasBottomRightRadius = !hasBottomRightRadius;
    }

    /**
     * 自定义的图片转换方法
     */
    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int width, int height) {
        Bitmap source = resource.get();
        //请求的宽高不一样，需要进行裁剪
        int desiredWidth;
        int desiredHeight;
        // The crop keeps the requested ratio. For a 1000x800 source and a 300x200 request, the
        // width stays 1000 and the height becomes 1000 * 200/300 = 666, which fits. Had the height
        // exceeded the source height, the height would be pinned and the width derived from it
        // instead.
        if(width > height){
            desiredWidth = source.getWidth();
            desiredHeight = (int)(source.getWidth()*((float)height/width));
            if(desiredHeight > source.getHeight()){
                desiredHeight = source.getHeight();
                desiredWidth = (int)(source.getHeight()*((float)width/height));
            }
        }else if(width <height){
            // Portrait requests mirror this, starting from the full source height and pinning the
            // width if it overflows.
            desiredWidth = (int) (source.getHeight()*((float)width/height));
            desiredHeight = source.getHeight();
            if(desiredWidth > source.getWidth()){
                desiredWidth = source.getWidth();
                desiredHeight = (int) (source.getWidth()*((float)height/width));
            }
        }else{
            //请求的宽高一样，取原图宽高中较小的一边
            desiredWidth = Math.min(source.getWidth(), source.getHeight());
            // A square request takes a square of the shorter source side, for example 600x600 from
            // a 1000x600 source.
            desiredHeight = desiredWidth;
        }
        // Radii are given in request pixels but drawn on the crop, so each is scaled by crop
        // height over requested height. In the example, a radius of 20 becomes 20 * 666/200 ≈
        // 66.6, keeping the same share of the image.
        float topLeftRadius = this.topLeftRadius*((float) desiredHeight / height);
        float bottomLeftRadius = this.bottomLeftRadius*((float) desiredHeight / height);
        float topRightRadius = this.topRightRadius*((float) desiredHeight / height);
        float bottomRightRadius = this.bottomRightRadius*((float) desiredHeight / height);
        //从缓存池获取目标大小的Bitmap
        Bitmap result = bitmapPool.get(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        //关联画笔绘制的原图bitmap
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //计算中心位置,进行偏移
        int dx = (source.getWidth() - desiredWidth) / 2;
        int dy = (source.getHeight() - desiredHeight) / 2;

        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Path radii come in x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left, with each corner using the same value on both axes.
        float[] radius = {topLeftRadius, topLeftRadius,topRightRadius,topRightRadius,bottomRightRadius,bottomRightRadius,bottomLeftRadius,bottomLeftRadius};
        Path path = new Path();
        path.addRoundRect(rectF,radius, Path.Direction.CW);
        canvas.drawPath(path,paint);

        // Passing the pool lets the output bitmap go back to it when the resource is recycled.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
