/*
 * Failure popup whose title is picked once from the retry flag when the popup builds its content,
 * and whose close view dismisses it. setMakeFailedState has to be called before the popup is first
 * created, because onCreate reads the flag only at that point.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A making task failed. The state picks the message: true asks to make it again, false to try
 * later.
 */
public class MakeFailedXPopup extends CenterPopupView {

    /**
     * Starts false, so a popup whose state was never set shows the try-later message.
     */
    private boolean retry;

    public MakeFailedXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_make_failed;
    }

    public void setMakeFailedState(boolean retry) {
        this.retry = retry;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView text = findViewById(R.id.xpopup_title);
        text.setText(retry ? "制作失败，请重新制作" : "制作失败，请稍后再试");
        findViewById(R.id.xpopup_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
}
