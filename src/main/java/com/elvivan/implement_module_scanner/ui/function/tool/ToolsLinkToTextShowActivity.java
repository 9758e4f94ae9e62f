/*
 * Shows a title and body text passed in through the launching intent's "title" and "content"
 * extras, and lets the user copy the body to the clipboard. onCreate runs the base setup first and
 * then initView. initView styles the system bars, registers the back and copy views for taps, and
 * fills both text views. onClick then either closes the screen or copies the text.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import app.realm.ToastHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.charity.core.base.activity.BaseBindingActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityToolsLinkToTextShowBinding;

import com.blankj.utilcode.util.ClipboardUtils;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/scanner/ToolsLinkToTextShowActivity")
@AndroidEntryPoint
public class ToolsLinkToTextShowActivity extends BaseBindingActivity<ActivityToolsLinkToTextShowBinding> {

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of the base class's answer. This layout supplies its own status
        // view, which initView hands to ImmersionBar.
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().statusView)
                .init();
        // Only these two views are routed to onClick below, so the id checks there cover every
        // registered tap.
        addOnClickListener(getMBinding().ivBack, getMBinding().tvCopy);

        // A missing extra arrives as null, and the text view then shows nothing.
        getMBinding().titleText.setText(getIntent().getStringExtra("title"));
        getMBinding().contentText.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_copy) {
            KeyboardUtils.hideSoftInput(this);
            // The text is trimmed first, so leading and trailing whitespace from the "content"
            // extra is not copied.
            ClipboardUtils.copyText(getMBinding().contentText.getText().toString().trim());
            ToastHelper.showToast("复制成功");
        }
    }
}
