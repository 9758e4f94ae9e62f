/*
 * Result page that shows the converted text passed in the "content" extra in an editable field.
 * The back icon finishes the page, and the copy button puts the field's trimmed current text,
 * including any user edits, on the clipboard and confirms with a toast.
 */
package com.elvivan.scan.toolbox.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityToolsLinkToTextShowBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 页面描述：链接解析结果
 */

@AndroidEntryPoint
@Route(path = "/tools/ToolsLinkToTextShowActivity")
public class ToolsLinkToTextShowActivity extends ToolsLinkToTextShowActivityBase<ActivityToolsLinkToTextShowBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    private void initViews() {

        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consTop)
                .init();

        // 设置点击监听器
        bindClickListeners(
                getBinding().tvCopy,
                getBinding().ivBack);

        // If the extra is absent, getStringExtra yields null and the field is left without text.
        getBinding().etContent.setText(getIntent().getStringExtra("content"));
    }


    @Override
    protected boolean hasTitleBar() {
        // Negates the base class answer, matching the setting on the link-to-text screen.
        return !super.hasTitleBar();
    }


    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_copy) {
            KeyboardUtils.hideSoftInput(this);
            // Copies the field's current contents rather than the original extra, so any edits the
            // user made are what gets copied.
            ClipboardUtils.copyText(getBinding().etContent.getText().toString().trim());
            ToastUtils.showShort("复制成功");
        }
    }
}
