/*
 * Turns a pasted video share link into a video that can be played and saved. A tap on next or ok
 * sends the trimmed text of the URL field to the injected VideoLinkPresenter, and its answer
 * arrives in onParsedLink. That callback stores the link in videoUrl, reveals the player and
 * starts playback. Saving downloads videoUrl with RxHttp into the app's movies folder and then
 * copies the file into the album, with a loading dialog shown for the whole run. Clicks pass
 * through AdGateAspect before handleClick runs.
 */
package com.elvivan.scan.toolbox.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityToolsRemoveLogoBinding;
import com.elvivan.scan.toolbox.presenter.VideoLinkPresenter;
import com.hjq.toast.Toaster;
import com.rxjava.rxlife.RxLife;

import contract.VideoLinkContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import model.VideoInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

import utils.AlbumUtils;

/**
 * Watermark removal: a video share link is parsed into the clean video (getParsedLink), which plays
 * here and can be saved to the album.
 */
@AndroidEntryPoint
@Route(path = "/tools/ToolsRemoveLogoActivity")
public class ToolsRemoveLogoActivity extends ToolsRemoveLogoActivityBase<ActivityToolsRemoveLogoBinding, VideoLinkContract.VideoLinkContractView, VideoLinkPresenter>
        implements VideoLinkContract.VideoLinkContractView {

    /**
     * Static join point for onClick, built once in the static block; the annotation field beside
     * it is filled on the first click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static Annotation onClickAnnotation;

    /** The clean video of the last parsed link; null until a link is parsed. */
    private String videoUrl;

    static {
        Factory factory = new Factory("ToolsRemoveLogoActivity.java", ToolsRemoveLogoActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity", "android.view.View", "v", "", "void"), 70);
    }

    /** The layout has its own top bar with a back button: no base title bar above it. */
    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player group stays hidden until a link has been parsed.
        mBinding.groupVideo.setVisibility(View.GONE);
        bindClickListeners(mBinding.ivBack, mBinding.tvNext, mBinding.tvOk, mBinding.tvSave);
    }

    @Override
    @AdGate
    public void onClick(@NonNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] closureState = {this, v, joinPoint};
            // Carries the activity, the view and the join point, matching handleClick's
            // parameters, so the aspect can run the click body when it allows the tap.
            ProceedingJoinPoint proceedingJoinPoint = new ToolsRemoveLogoActivityAroundClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = ToolsRemoveLogoActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            // Checked exceptions from the aspect pass through unwrapped by way of rethrow.
            throw rethrow(thrown);
        }
    }

    static final void handleClick(ToolsRemoveLogoActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.tv_next || id == R.id.tv_ok) {
            // Both buttons parse the field's text. trim drops spaces and line breaks pasted around
            // the link, and an empty field is still passed on.
            activity.mPresenter.parseLink(activity.mBinding.etUrl.getText().toString().trim());
        } else if (id == R.id.tv_save) {
            activity.saveVideo();
        }
    }

    @Override
    public void onParsedLink(VideoInfo item) {
        // Each successful parse replaces the previous URL, so save always works on the latest
        // link.
        videoUrl = item.getUrl();
        mBinding.groupVideo.setVisibility(View.VISIBLE);
        mBinding.videoPlayer.setUp(videoUrl, true, "");
        mBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onMemberInfo(UserInfoBean item) {
    }

    private void saveVideo() {
        // Before any parse there is nothing to download.
        if (videoUrl == null) {
            Toaster.show("请先解析视频链接");
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // A time-stamped name gives each save its own file, so repeated saves do not overwrite
        // each other.
        String path = new File(dir, "qy" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        showLoading("保存中");
        // The download emits the local path, and map copies that file into the album before the
        // boolean reaches the main thread.
        RxHttp.get(videoUrl).asDownload(path)
                .map(file -> AlbumUtils.saveVideoToAlbum(this, file))
                .to(RxLife.toMain(this))
                .subscribe(saved -> {
                    hideLoading();
                    Toaster.show(saved ? "已保存到相册" : "保存失败，请稍后重试");
                }, t -> {
                    hideLoading();
                    Toaster.show("保存失败，请稍后重试");
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        mBinding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class finishes teardown.
        mBinding.videoPlayer.release();
        super.onDestroy();
    }

    /**
     * Throws any Throwable unwrapped: T is inferred as RuntimeException where it is called, so
     * checked exceptions pass through onClick without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
