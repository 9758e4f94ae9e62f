// Stand-in for com.lxj.xpopup.impl.LoadingPopupView (li-xiaojun/XPopup, JitPack only): a centred
// loading popup from the given layout; setTitle fills its "tv_title" text view when the layout has one.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style { Spinner, ProgressBar }

    private final int bindLayoutId;
    private CharSequence title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /**
     * Answers bindLayoutId even when it is 0, where XPopup's own LoadingPopupView falls back to
     * its built-in loading layout.
     */
    @Override
    protected int getImplLayoutId() { return bindLayoutId; }

    @Override
    protected int getMaxWidth() { return 0; }

    @Override
    protected void onCreate() {
        super.onCreate();
        applyTitle();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    private void applyTitle() {
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(title);
            v.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        }
    }
}
