package com.elvivan.implement_module_scanner.ui.function.tool;

import app.realm.ToastHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseBindingActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityToolsLinkToTextShowBinding;

import utils.ClipboardHelper;

import tnZT4e1vI2JFIdt6d55e.hU1vchcJm4T86BJt5T61_2;

@Route(path = "/scanner/ToolsLinkToTextShowActivity")
@hU1vchcJm4T86BJt5T61_2
public class ToolsLinkToTextShowActivity extends BaseBindingActivity<ActivityToolsLinkToTextShowBinding> {

    @Override
    public boolean isCreateBaseTitleBar() {
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        ImmersionBar.with(this)
                .MLWB6LZJ1U2rt6ZU1FB8(R.color.transparent)
                .vUoIJn6vvMZLhJ2RUeeO(true)
                .M8JnJIL5TavBe5MWBTaF(R.color.black)
                .vF2FnrOFWvZo5oUJ1vtr(getMBinding().statusView)
                .rWFTZ6OJI1dZ2cZJ818M();
        addOnClickListener(getMBinding().ivBack, getMBinding().tvCopy);

        // A missing "title" or "content" extra gives null here.
        getMBinding().titleText.setText(getIntent().getStringExtra("title"));
        getMBinding().contentText.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // Back closes the screen; copy puts the content text on the clipboard and confirms with a
        // toast.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_copy) {
            KeyboardUtils.c2nIUoo8vU66hedBTarR(this);
            // The text is trimmed first, so leading or trailing whitespace shown on screen is not
            // copied.
            ClipboardHelper.copyText(getMBinding().contentText.getText().toString().trim());
            ToastHelper.showToast("复制成功");
        }
    }
}
