/*
 * Draws a circular bubble level and places its bubble from two tilt angles in radians. setAngles
 * maps roll to a horizontal and pitch to a vertical pixel offset from center, pulls the bubble
 * back inside the limit ring, and requests a redraw. onMeasure must run first because it sets
 * center, which every position, clamp and drawing step uses. onDraw paints the rings and two rules
 * with dots tracking the bubble, and recolors the rings and vibrates briefly while the bubble sits
 * within one pixel of center.
 */
package com.elvivan.module.measure.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import me.charity.core.R;

 public class LevelView extends View {
                                public PointF center=new PointF();
                                public float limitRadius = 0;
  public PointF bubblePosition;//气泡圆心的位置
  public float bubbleRadius;//气泡圆半径
  public float limitCircleWidth;  // 边框宽度
  public int strokeWidth;  // 刻度线宽度
  public int bubbleRuleColor;
  public int bubbleColor;
  public int defaultRuleColor;
  public int horizontalColor;
  public int limitColor;
  public int blueColor;
  public int accentBlueColor;
  public int greenColor;
  public int greenTransparentColor;
  public float bubbleRuleRadius;
  public float bubbleRuleWidth;
  public Context context;
  public Paint bubblePaint;
  public Paint bubbleRulePaint;
  public Paint limitPaint;
  public Paint ruleTickPaint;
  public Paint blueTickPaint;
  public Paint blueDotPaint;
  public Paint greenTickPaint;
  public Paint greenMarkerPaint;
  public Vibrator vibrator;
  public double pitchAngle = -90;
  public double rollAngle = -90;
  /**
   * Moves point along its own direction from center onto the circle of the given radius, mutating
   * and returning the same object. Example: center (300,300), point (500,300), radius 170 gives
   * (470,300). A point exactly at center gets angle 0 and lands straight to the right.
   */
  public final PointF clampToRadius(PointF point, double radius) {
    // 计算点到中心的角度
    double angle = Math.atan2(
      point.y - center.y,
      point.x - center.x
    );
    if (angle < 0) {
      angle += 2 * Math.PI;
    }
    // 计算圆边界上的新点坐标
    float clampedX = (float) (center.x + radius * Math.cos(angle));
    float clampedY = (float) (center.y + radius * Math.sin(angle));

    point.set(clampedX, clampedY);
    return point;
  }

  /**
   * Attributes fall back to the fields' current values, which are still zero here; the rule, dot
   * and marker colors come from fixed resources instead.
   */
  public final void initFromAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LevelView, defStyleAttr, 0);
    bubbleRuleColor =  a.getColor(R.styleable.LevelView_bubbleRuleColor,bubbleRuleColor);
    bubbleColor =  a.getColor(R.styleable.LevelView_bubbleColor,bubbleColor);
    limitColor =  a.getColor(R.styleable.LevelView_limitColor,limitColor);
    horizontalColor =  a.getColor(R.styleable.LevelView_horizontalColor,horizontalColor);
    defaultRuleColor = context.getResources().getColor(R.color.c_E8EBF2);
    blueColor = context.getResources().getColor(com.elvivan.module.res.R.color.c_3799ff_63);
    accentBlueColor = context.getResources().getColor(com.elvivan.module.res.R.color.c_3799FF_res);
    greenTransparentColor = context.getResources().getColor(R.color.c_38C59A_20);
    greenColor = context.getResources().getColor(R.color.c_38C59A);
    limitRadius = a.getDimension(R.styleable.LevelView_limitRadius,limitRadius);
    bubbleRadius = a.getDimension(R.styleable.LevelView_bubbleRadius,bubbleRadius);
    limitCircleWidth = a.getDimension(R.styleable.LevelView_limitCircleWidth,limitCircleWidth);
    bubbleRuleWidth = a.getDimension(R.styleable.LevelView_bubbleRuleWidth,bubbleRuleWidth);
    bubbleRuleRadius = a.getDimension(R.styleable.LevelView_bubbleRuleRadius,bubbleRuleRadius);
    strokeWidth = getResources().getDimensionPixelOffset(me.charity.core.R.dimen.dp_20);
    a.recycle();
    bubblePaint=new Paint();
    bubblePaint.setColor(bubbleColor);// 设置画笔颜色
    bubblePaint.setStyle(Paint.Style.FILL);//实心
    bubblePaint.setAntiAlias(true);// 设置抗锯齿
    ruleTickPaint = new Paint();
    ruleTickPaint.setColor(defaultRuleColor);
    ruleTickPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线端为圆形线帽
    ruleTickPaint.setStyle(Paint.Style.FILL);
    ruleTickPaint.setAntiAlias(true);
    ruleTickPaint.setStrokeWidth(strokeWidth);
    blueTickPaint = new Paint();
    blueTickPaint.setColor(blueColor);
    blueTickPaint.setStyle(Paint.Style.FILL);
    blueTickPaint.setAntiAlias(true);
    blueTickPaint.setStrokeWidth(strokeWidth);
    blueDotPaint = new Paint();
    blueDotPaint.setColor(accentBlueColor);
    blueDotPaint.setStyle(Paint.Style.FILL);
    blueDotPaint.setAntiAlias(true);
    greenTickPaint = new Paint();
    greenTickPaint.setColor(greenTransparentColor);
    greenTickPaint.setStyle(Paint.Style.FILL);
    greenTickPaint.setAntiAlias(true);
    greenTickPaint.setStrokeWidth(strokeWidth);
    greenMarkerPaint = new Paint();
    greenMarkerPaint.setColor(greenColor);
    greenMarkerPaint.setStyle(Paint.Style.FILL);
    greenMarkerPaint.setAntiAlias(true);
    greenMarkerPaint.setStrokeWidth(strokeWidth);
    limitPaint = new Paint();
    limitPaint.setStyle(Paint.Style.STROKE);  // 只绘制轮廓，不填充内部
    limitPaint.setColor(limitColor);            // 设置颜色
    limitPaint.setStrokeWidth(limitCircleWidth);        // 设置轮廓宽度

    limitPaint.setAntiAlias(true);            // 抗锯齿
    bubbleRulePaint=new Paint();
    bubbleRulePaint.setColor(bubbleRuleColor);// 设置画笔颜色
    bubbleRulePaint.setStyle(Paint.Style.STROKE);
    bubbleRulePaint.setStrokeWidth(bubbleRuleWidth);
    bubbleRulePaint.setAntiAlias(true);// 设置抗锯齿
    vibrator= (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
  }
  public LevelView(Context context) {
    this(context,null);
  }
                                public LevelView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }
  public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context=context;
    initFromAttributes(attrs,defStyleAttr);
  }
  public double getPitchAngle() {
    return pitchAngle;
  }

  public double getRollAngle() {
    return rollAngle;
  }
  /**
   * The two negations cancel, so x = center.x + roll·scale and y = center.y + pitch·scale, with
   * scale = radius / (π/2) pixels per radian. Example: radius 200 gives scale ≈ 127.32, so roll
   * 0.3 and pitch -0.5 from center (300,300) give about (338.2, 236.3). The result is not limited
   * to any circle.
   */
  public final PointF computeBubblePosition(double roll, double pitch, double radius) {
    // 最大角度90度对应的偏移量为radius
    double maxAngle = 90.0;
    double maxOffset = radius;

    double scale = maxOffset / Math.toRadians(maxAngle);  // 每弧度对应的像素

    // 俯仰角 -> y方向偏移，翻滚角 -> x方向偏移（负号是因为方向翻转）
    double dx = -roll * scale;  // 左右倾斜影响x
    double dy = -pitch * scale;  // 前后倾斜影响y

    double resultX = center.x - dx;
    double resultY = center.y - dy;

    return new PointF((float) resultX, (float) resultY);
  }
  /**
   * Strictly greater, so a bubble exactly on the circle is left in place; squared distances avoid
   * a square root.
   */
  public final boolean isOutsideLimit(PointF bubblePosition, float radius) {
    float deltaX = bubblePosition.x - center.x;
    float deltaY = bubblePosition.y - center.y;
    float radiusSquare = radius * radius;
    return (deltaX * deltaX + deltaY * deltaY) - radiusSquare > 0;
  }
  /**
   * Both axes must be under one pixel from center; a null position, as before the first setAngles,
   * counts as not centered.
   */
  public final boolean isBubbleCentered(PointF bubblePosition) {
    if (bubblePosition == null) return false;
    float tolerance = 1;  // 允许偏差
    return Math.abs(bubblePosition.x - center.x) < tolerance &&
      Math.abs(bubblePosition.y - center.y) < tolerance;
  }
  /**
   * Besides the bubble, a blue dot on the vertical rule follows the bubble's y and a green dot on
   * the horizontal rule follows its x, each strokeWidth across.
   */
  public final void drawBubble(Canvas canvas) {
    int lineLength = getResources().getDimensionPixelOffset(me.charity.core.R.dimen.dp_20);
    if (bubblePosition != null) {
      canvas.drawCircle(bubblePosition.x, bubblePosition.y, bubbleRadius, bubblePaint);
      canvas.drawCircle(lineLength, bubblePosition.y, strokeWidth/2, blueDotPaint);
      canvas.drawCircle(bubblePosition.x, lineLength, strokeWidth/2, greenMarkerPaint);
    }
  }
  /**
   * Offsets are scaled by limitRadius but clamped to limitRadius minus bubbleRadius so the whole
   * bubble stays inside. Example: limitRadius 200, bubbleRadius 30, roll 1.2, pitch 0.8 give
   * offsets near 152.8 and 101.9, a distance near 183.7, which exceeds 170 and is pulled back to
   * 170.
   */
  public void setAngles(double roll, double pitch) {
    pitchAngle = pitch;
    rollAngle = roll;
    float radius = limitRadius-bubbleRadius;
    bubblePosition=computeBubblePosition(rollAngle,pitchAngle,limitRadius);
    if (isOutsideLimit(bubblePosition,radius)) {
      bubblePosition=clampToRadius(bubblePosition,radius);
    }
    invalidate();
  }
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    computeCenter(widthMeasureSpec,  heightMeasureSpec);
  }

  /**
   * Mode 0 leaves each rebuilt spec holding just the incoming size, and center is half the smaller
   * size on both axes: 600 by 800 gives (300,300), so the dial sits in the top-left square.
   */
  public final void computeCenter(int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, 0);
    int height = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, 0);
    int minSize = Math.min(width, height);
    int minimumSize = minSize / 2;
    center.set(minimumSize, minimumSize);
  }
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Checked on every redraw, so the 10 ms vibration repeats with each setAngles call while the
    // bubble stays centered.
    boolean isCentered = isBubbleCentered(bubblePosition);
    int currentColor = isCentered ? horizontalColor : limitColor;
    if (isCentered) {
      vibrator.vibrate(10);
    }
    limitPaint.setColor(currentColor);
    canvas.drawCircle(center.x, center.y, bubbleRuleRadius,bubbleRulePaint);
    // Both rings share limitPaint and so both take the centered or limit color; this one sits 20
    // pixels outside the bubble rule circle.
    canvas.drawCircle(center.x, center.y, bubbleRuleRadius+20,limitPaint);
    canvas.drawCircle(center.x, center.y, limitRadius,limitPaint);
    int lineLength = getResources().getDimensionPixelOffset(me.charity.core.R.dimen.dp_20);
    // The ends are pulled in by half the stroke width, which the round caps add back, so the cap
    // tips meet the outer edge of the limit ring's stroke at center.y ± (limitRadius +
    // limitCircleWidth / 2).
    canvas.drawLine(
      lineLength,
      center.y - limitRadius + strokeWidth / 2 - limitCircleWidth / 2f,
      lineLength,
      center.y + limitRadius - strokeWidth / 2 + limitCircleWidth / 2f,
      ruleTickPaint
    );
    int blueLineLength = getResources().getDimensionPixelOffset(me.charity.core.R.dimen.dp_36);
    canvas.drawLine(
      lineLength,
      center.y - blueLineLength,
      lineLength,
      center.y + blueLineLength,
      blueTickPaint
    );
    // Horizontal counterpart along y = dp_20; only ruleTickPaint has round caps, so the blue and
    // green segments end square.
    canvas.drawLine(
      center.x - limitRadius + strokeWidth/2 - limitCircleWidth / 2f,
      lineLength,
      center.x + limitRadius - strokeWidth/2 + limitCircleWidth / 2f,
      lineLength,
      ruleTickPaint
    );
    canvas.drawLine(
      center.x - blueLineLength,
      lineLength,
      center.x + blueLineLength,
      lineLength,
      greenTickPaint
    );
    drawBubble(canvas);
  }
}
