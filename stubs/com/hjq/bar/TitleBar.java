// Stand-in for com.hjq.bar.TitleBar (getActivity/TitleBar, JitPack only): a bar with a left
// (back) text/icon, a centred title, a right text and a bottom line; clicks go to OnTitleBarListener.
// Where the library shows its default back arrow, the left side shows the word "返回" until a left icon or title is set.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;
    private int mLeftIconWidth;
    private int mLeftIconHeight;
    private boolean mLeftDefault = true;

    public TitleBar(Context context) { this(context, null); }

    public TitleBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * Only the FrameLayout attributes from attrs take effect. No title bar attributes written in a
     * layout are read, such as a title, left or right text, icon or line setting. This differs
     * from the library's TitleBar, which reads its own styleable attributes. Here those values
     * must be set in code through the setters.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(pad, 0, pad, 0);
        mLeftView.setText("返回");
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(0xFF222222);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(Color.BLACK);
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(pad, 0, pad, 0);
        mLineView = new View(context);
        mLineView.setBackgroundColor(0xFFECECEC);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) mListener.onLeftClick(this);
        else if (v == mTitleView) mListener.onTitleClick(this);
        else if (v == mRightView) mListener.onRightClick(this);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() { return mTitleView.getText(); }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setTitleSize(int unit, float size) {
        mTitleView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setTitleStyle(int style) {
        mTitleView.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }

    /** The default back word stays readable: white on a dark bar, as the library's night style draws its arrow. */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mLeftDefault) mLeftView.setTextColor(Color.alpha(color) > 127 && Color.luminance(color) < 0.5f ? Color.WHITE : 0xFF222222);
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftDefault = false;
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        if (drawable != null && mLeftDefault) setLeftTitle(null);
        if (drawable != null && mLeftIconWidth > 0 && mLeftIconHeight > 0) {
            drawable.setBounds(0, 0, mLeftIconWidth, mLeftIconHeight);
            mLeftView.setCompoundDrawables(drawable, null, null, null);
        } else {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        return this;
    }

    public TitleBar setLeftIconSize(int width, int height) {
        mLeftIconWidth = width;
        mLeftIconHeight = height;
        Drawable drawable = mLeftView.getCompoundDrawables()[0];
        if (drawable != null) setLeftIcon(drawable);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightTitleColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }
}
