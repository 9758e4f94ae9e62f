/*
 * Turns a pasted link, a picked image or a picked video or audio file into text, then opens a
 * result screen. Each click sets title, then either sends the trimmed link to the presenter's
 * parseLink or opens a one-item gallery picker whose result goes to ImageResultCallback or
 * VideoResultCallback. Images go to the presenter's imageToContent. Videos go through
 * processVideo, which extracts audio with FFmpeg into a timestamped file and uploads it with
 * uploadAudio. The presenter answers through showResult, which passes title and content to the
 * show screen, or through showError, and both hide the loading shown before the work began.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import app.realm.ToastHelper;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.bean.PromptBookBean;
import com.elvivan.implement_module_scanner.databinding.ActivityToolsLinkToTextBinding;

import com.luck.picture.lib.basic.PictureSelector;
import BelbeNor.GlideImageEngine;

import scanner.ScannerBaseActivity;

import java.util.HashMap;

import com.blankj.utilcode.util.FileUtils;

import com.elvivan.module.common.util.AppStorageDirs;

import com.luck.picture.lib.config.SelectMimeType;

import dagger.hilt.android.AndroidEntryPoint;

import presenter.LinkToTextPresenter;

import contract.LinkToTextContract;

import mvp.BasePresenter;

import app.ui.ArouterHost;

import com.elvivan.module.common.util.FfmpegUtils;

import me.charity.core.aop.RequiresPermissions;

import com.luck.picture.lib.config.SelectModeConfig;
import com.elvivan.module.common.reloading.common.activity.ReloadingCropEngine;
import com.luck.picture.lib.engine.CompressFileEngine;

@Route(path = "/scanner/ToolsLinkToTextActivity")
@AndroidEntryPoint
public class ToolsLinkToTextActivity extends ScannerBaseActivity<ActivityToolsLinkToTextBinding, LinkToTextContract.View, LinkToTextPresenter> implements LinkToTextContract.View {

    /**
     * Set on each click and read later by showResult, so the result screen's title matches the
     * last button pressed.
     */
    public String title;

    // Entry points for the media selection callbacks, which live outside this class.
    public static BasePresenter getImagePresenter(ToolsLinkToTextActivity activity) {
        return activity.mPresenter;
    }

    public static void handleVideoPath(ToolsLinkToTextActivity activity, String path) {
        activity.processVideo(path);
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        // Returns the opposite of whatever the base class answers.
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // Loading is shown and the keyboard hidden before parseLink; showResult or showError hides
        // the loading again.
        if (v.getId() == R.id.tv_next) {
            title = "视频转文字";
            showLoading("正在转换中...");
            KeyboardUtils.hideSoftInput(this);
            mPresenter.parseLink(getMBinding().linkInput.getText().toString().trim());
        } else if (v.getId() == R.id.tv_image) {
            title = "图片转文字";
            selectImage();
        } else if (v.getId() == R.id.tv_video ) {
            title = "视频转文字";
            selectVideo();
        } else if (v.getId() == R.id.tv_audio ) {
            // Audio uses the same video picker and callback as tv_video, so only the title
            // differs.
            title = "音频转文字";
            selectVideo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page_name", "page_from");
        initView();
    }

    public final void initView() {
       ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).navigationBarColor(R.color.black)
                .titleBar(getMBinding().skipSplash).init();

        addOnClickListener(getMBinding().tvImage,
                getMBinding().tvVideo, getMBinding().tvAudio,
                getMBinding().tvNext, getMBinding().close);
        // Close finishes the activity directly instead of going through onClick.
        getMBinding().close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showResult(PromptBookBean result) {
        LogUtils.i(result.getContent());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", result.getContent());
        // Navigation happens before hideLoading, so the loading stays until the next screen is
        // started.
        ArouterHost.navigate(this, "/scanner/ToolsLinkToTextShowActivity", bundle, false);
        hideLoading();
    }

    @Override
    public void showError(String message) {
        ToastHelper.show(message);
        hideLoading();
    }

    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void selectImage() {

        // Both max counts are 1 and the camera entry is shown; ImageResultCallback uses only the
        // first item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(1)// 图片最大可选数量
                .setImageSpanCount(4)
                .setMaxVideoSelectNum(1) // 视频最大可选数量
                .setCropEngine(new ReloadingCropEngine())
                .setCompressEngine((CompressFileEngine) null)
                .isDisplayCamera(true)
                .forResult(new ImageResultCallback(this));
    }

    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void selectVideo() {
        // Same settings as selectImage, but it lists videos, hides the camera entry and routes the
        // pick to VideoResultCallback.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(1)// 图片最大可选数量
                .setImageSpanCount(4)
                .setMaxVideoSelectNum(1) // 视频最大可选数量
                .setCropEngine(new ReloadingCropEngine())
                .setCompressEngine((CompressFileEngine) null)
                .isDisplayCamera(false)
                .forResult(new VideoResultCallback(this));
    }

    public final void  processVideo(String path) {
        // An empty path or a missing file returns without starting extraction.
        if (!TextUtils.isEmpty(path)) {
            if (FileUtils.isFileExists(path)) {
                // The output name is the external video dir plus the current millis plus ".mp4",
                // for example millis 12345 gives <dir>12345.mp4, so separate runs get separate
                // files.
                FfmpegUtils.extractAudio(path, AppStorageDirs.getExternalVideoDir() + System.currentTimeMillis() + ".mp4", new FfmpegUtils.ProgressCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        // The extracted file goes to the presenter; loading is hidden later by
                        // showResult or showError.
                        mPresenter.uploadAudio(outputPath);
                    }

                    @Override
                    public void onProgress(int progress) {
                        LogUtils.i(progress);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure is only logged, with no toast, and the loading is hidden.
                        LogUtils.i(message);
                        hideLoading();
                    }
                });
            }
        }
    }
}
