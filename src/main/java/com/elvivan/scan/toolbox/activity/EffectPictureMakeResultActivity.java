/*
 * Shows one effect image passed in by URL and saves it when asked. onCreate reads the "imageUrl"
 * and "title" extras, loads the preview with Glide and sends taps on the back and save views to
 * onClick. Each tap goes through AdGateAspect, which decides whether handleClick runs. A save tap
 * hands imageUrl to the injected DownloadImagePresenter, and its answer comes back in
 * onImageDownloaded, which either shows a failure toast or has the media scanner index the written
 * file.
 */
package com.elvivan.scan.toolbox.activity;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityEffectPictureMakeResultBinding;
import com.elvivan.scan.toolbox.presenter.DownloadImagePresenter;
import com.hjq.toast.Toaster;

import contract.FaceDetectContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Result page of the photo effects: shows the made image under the effect's title and saves it to
 * the picture folder. Opened by EffectPictureVideoActivity with the "title" and "imageUrl" extras.
 */
@AndroidEntryPoint
@Route(path = "/scan/SingleEffectPictureMakeResultActivity")
public class EffectPictureMakeResultActivity extends Hilt_EffectPictureMakeResultActivity<ActivityEffectPictureMakeResultBinding, FaceDetectContract.View, DownloadImagePresenter>
        implements FaceDetectContract.View {

    /**
     * Static join point for onClick, built once in the static block and shared by every instance;
     * onClickAnnotation starts null and is filled on the first click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static Annotation onClickAnnotation;

    /**
     * Read once from the intent in onCreate; it is null when the extra is absent, and then save
     * taps do nothing.
     */
    private String imageUrl;

    static {
        Factory factory = new Factory("EffectPictureMakeResultActivity.java", EffectPictureMakeResultActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity", "android.view.View", "v", "", "void"), 60);
    }

    /** The layout has its own top bar with a back button: no base title bar above it. */
    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra("imageUrl");
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        Glide.with(this).load(imageUrl).into(mBinding.previewImage);
        bindClickListeners(mBinding.pageFinish, mBinding.saveImage);
    }

    /**
     * The click runs handleClick through the repeat-tap aspect, as the other woven clicks do.
     */
    @Override
    @AdGate
    public void onClick(@NonNull View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            Object[] closureState = {this, v, joinPoint};
            // The closure carries the activity, the view and the join point, the same values
            // handleClick takes, so the aspect can run the click body when it lets the tap pass.
            ProceedingJoinPoint proceedingJoinPoint = new EffectPictureMakeResultClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // The AdGate annotation is looked up by reflection on the first click, kept in the
            // static field and reused by later clicks.
            if (annotation == null) {
                annotation = EffectPictureMakeResultActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(AdGate.class);
                onClickAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(EffectPictureMakeResultActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.page_finish) {
            activity.finish();
        } else if (id == R.id.save_image && activity.imageUrl != null) {
            activity.mPresenter.downloadImage(activity.imageUrl);
        }
    }

    @Override
    public void onImageDownloaded(@Nullable String filePath, @Nullable String fileName) {
        // A null path counts as a failed download.
        if (filePath == null) {
            Toaster.show("保存失败，请稍后重试");
            return;
        }
        // Lets the gallery see the new file.
        MediaScannerConnection.scanFile(this, new String[]{filePath}, null, null);
        Toaster.show("已保存到相册");
    }

    /**
     * Throws the given Throwable unwrapped: T is inferred as RuntimeException at the call site, so
     * the unchecked cast lets checked exceptions leave methods that declare none, and the return
     * type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
