/*
 * A text view that draws a dashed underline from its left edge beneath the text and serves as an
 * editable folder title. It starts with the app name and a timestamp. setFoldId replaces that with
 * the stored folder title. When clicking is enabled, a tap opens a rename popup whose non-empty
 * result becomes the new text. onDraw strokes the dash along the bottom edge, as wide as the
 * widest laid-out line.
 */
package com.elvivan.implement_module_scanner.widget;

import com.lxj.xpopup.XPopup;

import app.realm.ToastHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.module.common.bean.RealmFoldBean;


import io.realm.Realm;

import com.blankj.utilcode.util.TimeUtils;

import com.elvivan.module.common.realm.RealmManager;

public class DashTextView extends AppCompatTextView {
    public int dashColor;
    public Path dashPath;
    public Context context;
    public String foldId;
    public Paint dashPaint;
    /**
     * Clicks are ignored until setCanClick or setClickEnabled sets this to true; both write the
     * same flag.
     */
    public boolean clickable = false;

    /**
     * Every constructor calls initAttributes. onDraw relies on the dashPaint and
     * dashPath that it creates.
     */
    public DashTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DashTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DashTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 获取文本的最大行宽
     */
    private float getTextWidth() {
        float maxWidth = 0;
        for (int i = 0; i < this.getLineCount(); i++) {
            if (maxWidth < getLayout().getLineWidth(i)) {
                maxWidth = getLayout().getLineWidth(i);
            }
        }
        // With no laid-out lines or empty text the width is 0, so the underline falls back to
        // spanning the whole view width.
        if (maxWidth == 0) {
            maxWidth = this.getWidth();
        }
        return maxWidth;
    }

    private void updateTitle(Realm realm) {
        RealmFoldBean foldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
        if (foldBean == null) {
            return;
        }
        // The matched record is copied out of Realm before its title is read. With no match, the
        // current text stays.
        setText(realm.copyFromRealm(foldBean).getTitle());
    }

    private void onTextClicked(View view) {
        if (clickable) {
            showRenameDialog(getText().toString().trim());
        }
    }
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray tArray = getContext().obtainStyledAttributes(attrs, R.styleable.DashTextView);

        // Without the attribute, or with null attrs, the dash defaults to white.
        dashColor = tArray.getColor(R.styleable.DashTextView_dashColor, context.getColor(R.color.white));
        tArray.recycle();
        this.context = context;

        // Runs after dashColor is read because the paint copies the colour once; a later change to
        // dashColor does not recolour it.
        initDashView();

        setOnClickListener(this::onTextClicked);
    }

    public void setCanClick(boolean canClick) {
        this.clickable = canClick;
    }

    /**
     * Reads the title once through updateTitle; no listener is registered here.
     */
    public final void observeFoldTitle() {
        updateTitle(RealmManager.getInstance().getRealm());
    }

    public RenameFolderXPopup renamePopup;
    public final void showRenameDialog(String foldText) {
        // The popup and its listener are built once and reused. Fold id and text are pushed on
        // every show, so a reused popup sees the current values.
        if (renamePopup == null) {
            renamePopup = new RenameFolderXPopup(context);
            renamePopup.setOnMessageClickListener(new RenameFolderXPopup.OnRenameListener() {
                @Override
                public void onRename(String text) {
                    // Only an empty string is rejected; whitespace-only text is set as is.
                    if (text.isEmpty()) {
                        ToastHelper.show("文件名不能为空");
                    } else {
                        setText(text);
                    }
                }
            });
        }

        renamePopup.setFoldId(foldId);
        renamePopup.setFoldText(foldText);

        XPopup.Builder builder = new XPopup.Builder(context).dismissOnBackPressed(true);
        builder.asCustom(renamePopup).show();
    }

    /**
     * 初始化虚线画笔和路径
     */
    @SuppressLint("SetTextI18n")
    public final void initDashView() {
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(6);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 15px separated by 5px gaps, drawn with a 6px stroke.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
        dashPath = new Path();

        // The 6px stroke is centred on y = height, so half of it (3px) falls inside the view, and
        // this bottom padding keeps the text clear of it.
        setPadding(0, 0, 0, 3); // 留出下划线空间
        setText(com.blankj.utilcode.util.AppUtils.getAppName() + " " + TimeUtils.millis2String(System.currentTimeMillis(), "MM-dd HH.mm"));
    }

    public void setClickEnabled(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//关闭硬件加载速度
        int top = getHeight();
        float textWidth = getTextWidth();
        // 重置路径
        dashPath.reset();
        // 起点
        dashPath.moveTo(0, top);
        dashPath.lineTo(textWidth, top);
        canvas.drawPath(dashPath, dashPaint);
    }

    public void setFoldId(String foldId) {
        this.foldId = foldId;
        // A null or empty id is stored but skips the lookup, leaving the text as it was.
        if (TextUtils.isEmpty(foldId)) {
            return;
        }
        observeFoldTitle();
    }
}
