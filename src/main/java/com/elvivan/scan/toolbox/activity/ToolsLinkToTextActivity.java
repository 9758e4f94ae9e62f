/*
 * Screen that turns a pasted link, an image or a video/audio file into text, with access gated by
 * membership. onCreate asks the presenter for member info, and the onMemberInfo callback sets
 * isMember; until it arrives, any bound button click opens the VIP center instead. A link goes to
 * the presenter's linkToText. An image is compressed off the main thread and sent to ocrImage. A
 * picked video, or a file downloaded from a parsed link, is converted to MP3 by FfmpegUtils and
 * sent to audioToText. Each text result opens the show page with the content as an extra.
 */
package com.elvivan.scan.toolbox.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.FfmpegUtils;
import BelbeNor.GlideImageEngine;
import com.elvivan.module.common.util.ImageCompressor;
import com.elvivan.module.common.util.NoOpFfmpegCallback;
import com.elvivan.module.common.util.PictureSelectorUtil;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityToolsLinkToTextBinding;
import com.elvivan.scan.toolbox.presenter.OcrPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.rxjava.rxlife.RxLife;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.CommentItem;
import model.VideoInfo;

import me.charity.core.aop.RequiresPermissions;

import contract.OcrContract;

import rxhttp.wrapper.param.RxHttp;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * 页面描述：视频/链接转文本
 */

@AndroidEntryPoint
@Route(path = "/tools/ToolsLinkToTextActivity")
public class ToolsLinkToTextActivity extends ToolsLinkToTextActivityBase<ActivityToolsLinkToTextBinding, OcrContract.OcrContractView, OcrPresenter> implements OcrContract.OcrContractView {

    /**
     * Starts false, so clicks made before onMemberInfo runs are treated as coming from a
     * non-member.
     */
    private boolean isMember;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.getMemberInfo();
        initViews();
    }


    private void initViews() {

        ImmersionBar.with(this).statusBarColor(com.elvivan.module.common.R.color.transparent).statusBarDarkFont(true).navigationBarColor(com.elvivan.module.common.R.color.black).titleBar(getBinding().consTop).init();

        // 设置点击监听器
        bindClickListeners(
                getBinding().tvNext,
                getBinding().tvAudio,
                getBinding().tvVideo,
                getBinding().tvImage,
                getBinding().ivBack);

        // A view keeps only one click listener, so this one, set after bindClickListeners, is what
        // the back icon runs. Back therefore closes the page without the membership check in
        // onClick.
        getBinding().ivBack.setOnClickListener(v -> finish());
    }


    @Override
    protected boolean hasTitleBar() {
        // Inverts whatever the base class reports, so this screen's title-bar setting is the
        // opposite of the default.
        return !super.hasTitleBar();
    }

    public void onTextMessage(CommentItem resultBean, String message) {
    }


    public void submitTextInput() {
        mPresenter.parseLink(getBinding().etUrl.getText().toString().trim());
    }

    @Override
    public void onMemberInfo(UserInfoBean userInfoBean) {
        // Only the value 1 counts as a member; 0 or any other value leaves the buttons routing to
        // the VIP center.
        isMember = userInfoBean.getIsMember() == 1;
    }

    @Override
    public void onLinkToText(CommentItem resultBean) {
        LogUtils.e(resultBean.getContent());
        // The link, OCR and audio callbacks all open the same show page, passing the recognized
        // text under the "content" key that it reads back.
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity")
                .withString("content", resultBean.getContent())
                .navigation();
    }

    @Override
    public void onOcrResult(CommentItem resultBean) {
        LogUtils.e(resultBean.getContent());
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity")
                .withString("content", resultBean.getContent())
                .navigation();
    }


    @Override
    public void onAudioToText(CommentItem resultBean) {
        LogUtils.e(resultBean.getContent());
        ARouter.getInstance().build("/tools/ToolsLinkToTextShowActivity")
                .withString("content", resultBean.getContent())
                .navigation();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        // The check comes before the id dispatch, so a non-member reaches none of the three
        // conversions.
        if (!isMember) {
            startActivity("/common/mine/VipCenterActivity");
            return;
        }

        if (v.getId() == R.id.tv_next) {
            KeyboardUtils.hideSoftInput(this);
            showMessage("正在努力转换中\n请稍等哟...");
            // The hint is shown before the request starts; the presenter's result later arrives in
            // onLinkToText.
            mPresenter.linkToText(getBinding().etUrl.getText().toString().trim());
        } else if (v.getId() == R.id.tv_image) {
            selectImage();
        } else if (v.getId() == R.id.tv_video || v.getId() == R.id.tv_audio) {
            selectVideo();
        }
    }

    /**
     * 转文本链接
     */
    final void convertLinkToText(String link) {


        showMessage("正在努力转换中\n请稍等哟...");

        // Compression runs on the IO scheduler, and the OCR request is sent from the main thread.
        Observable.just(link).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Returns the path of the compressed image, limited by the value 4000, and that
                // path is what gets sent to OCR.
                return ImageCompressor.compressToSize(s, 4000);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String compressedPath) throws Throwable {
                mPresenter.ocrImage(compressedPath);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Closes the progress hint that opened at the start, so a failed compression does
                // not leave it on screen.
                hideLoading();
                ToastUtils.showShort("转换失败，请重试");
            }
        });
    }

    /**
     * 图片选择
     */
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectImage() {


        PictureSelectorUtil.pickImage(this, new LinkResultListener(this));
    }


    @Override
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onParsedLink(VideoInfo bean) {
        showMessage("正在努力转换中\n请稍等哟...");
        String inputPath = bean.getUrl();


        // 定义输出路径
        String outputPath = AppStorageDirs.getDocumentTempDir() + System.currentTimeMillis() + ".mp4";

        // Each download is saved as a new .mp4 file named with the current millisecond in the temp
        // dir. RxLife ties the subscription to this activity's lifecycle. The emitted path goes on
        // to downloadAudio, and any error is shown by ErrorConsumer.
        RxHttp.get(inputPath).asDownload(outputPath).to(RxLife.to(this))
                .subscribe(new AudioUrlConsumer(this), new ErrorConsumer(this));
    }


    final void downloadAudio(String audioUrl) {
        // Expects a local file path. An empty string, or a path that is not an existing file,
        // returns without converting anything.
        if (TextUtils.isEmpty(audioUrl)) return;
        if (FileUtils.isFileExists(audioUrl)) {
            // 定义输出路径
            String outputPath = AppStorageDirs.getExternalVideoDir()+ System.currentTimeMillis() + ".mp3";
            // For example, a picked clip becomes the external video dir plus the current millis
            // plus ".mp3"; only a successful conversion reaches the presenter's audioToText.
            FfmpegUtils.convertToMp3(audioUrl, outputPath, new FfmpegUtils.ProgressCallback() {
                @Override
                public void onStart() {
                    NoOpFfmpegCallback.ignore(this);
                }

                @Override
                public void onProgress(int progress) {
                    LogUtils.e(progress);
                }

                @Override
                public void onSuccess(String outputPath) {
                    mPresenter.audioToText(outputPath);
                }

                @Override
                public void onFailure(String error) {
                    LogUtils.e(error);
                    // On conversion failure the error is only logged, and the loading hint opened
                    // by the caller is hidden.
                    hideLoading();
                }
            });


        }

    }

    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectVideo() {
        // Opens the gallery showing only videos, with single selection and direct return, so one
        // tap hands the choice to MediaResultListener.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .forResult(new MediaResultListener(this));
    }

}
