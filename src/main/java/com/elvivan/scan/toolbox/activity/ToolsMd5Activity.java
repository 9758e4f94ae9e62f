/*
 * Picks a video through the system content picker and writes two copies into the app's movies
 * folder, one unchanged and one with 36 random bytes appended. It shows the MD5 of each copy and
 * then plays the changed copy. The copy and hash work runs on an IO thread, and its result comes
 * back on the main thread, where it sets outputFile. saveVideo later reads outputFile to put the
 * changed file into the album. Taps on add and replace both go through openGallery, which the
 * AdGate aspect wraps, and the picker's answer arrives in onActivityResult.
 */
package com.elvivan.scan.toolbox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.ActivityToolsMd5Binding;
import com.hjq.toast.Toaster;
import com.rxjava.rxlife.RxLife;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;
import me.charity.core.base.activity.BaseBindingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import utils.AlbumUtils;

/**
 * Changes a video's MD5: the picked video is copied and random bytes are appended to the copy, so
 * the copy plays the same but hashes differently. Shows both hashes; save puts the copy in the
 * gallery.
 */
@AndroidEntryPoint
@Route(path = "/tools/ToolsMd5Activity")
public class ToolsMd5Activity extends BaseBindingActivity<ActivityToolsMd5Binding> {
    /**
     * Request code that ties the picker started in proceedOpenGallery to the check in
     * onActivityResult.
     */
    private static final int REQUEST_VIDEO = 0x3d5;

    private static JoinPoint.StaticPart openGalleryJoinPoint;
    /**
     * Cache of openGallery's AdGate annotation, read by reflection on the first call and reused
     * afterwards.
     */
    private static Annotation openGalleryAnnotation;

    /** The changed copy; null until a video was processed. */
    private File outputFile;

    static {
        Factory factory = new Factory("ToolsMd5Activity.java", ToolsMd5Activity.class);
        openGalleryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openGallery", "com.elvivan.scan.toolbox.activity.ToolsMd5Activity", "", "", "", "void"), 80);
    }

    /** The layout has its own top bar with a back button: no base title bar above it. */
    @Override
    protected boolean hasTitleBar() {
        return !super.hasTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hash and player views stay hidden until processVideo succeeds.
        mBinding.group.setVisibility(View.GONE);
        bindClickListeners(mBinding.ivBack, mBinding.tvAdd, mBinding.tvReplace, mBinding.tvSave);
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add || id == R.id.tv_replace) {
            openGallery();
        } else if (id == R.id.tv_save) {
            saveVideo();
        }
    }

    /** Repeat taps are thrown away by the AdGate aspect; the body is proceedOpenGallery. */
    @AdGate
    private void openGallery() {
        try {
            JoinPoint joinPoint = Factory.makeJP(openGalleryJoinPoint, this, this);
            // The closure holds the activity and the join point, the arguments proceedOpenGallery
            // takes; the aspect calls through it only when it lets the tap pass.
            ProceedingJoinPoint proceedingJoinPoint = new ToolsMd5ActivityAroundClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = openGalleryAnnotation;
            if (annotation == null) {
                annotation = ToolsMd5Activity.class.getDeclaredMethod("openGallery").getAnnotation(AdGate.class);
                openGalleryAnnotation = annotation;
            }
            AdGateAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void proceedOpenGallery(ToolsMd5Activity activity, JoinPoint joinPoint) {
        // GET_CONTENT with a video MIME type lets any app that serves videos answer, and the
        // result is a content Uri rather than a file path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or an intent without a Uri is ignored, so any earlier
        // result stays in place.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            processVideo(data.getData());
        }
    }

    private void processVideo(Uri uri) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // The unchanged copy has a fixed name and is overwritten on each run, while the changed
        // copy gets a fresh time-stamped name, so earlier changed copies stay on disk.
        File source = new File(dir, "md5_source.mp4");
        File output = new File(dir, "qy" + System.currentTimeMillis() + ".mp4");
        // The copies and hashes of a long video take a while: they run off the main thread.
        Observable.fromCallable(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream sourceOut = new FileOutputStream(source);
                 OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int n;
                // Both files get the same bytes in the same order, and UUID.toString gives 36
                // ASCII characters. A 10,000,000-byte video therefore gives a 10,000,000-byte
                // source and a 10,000,036-byte output.
                while ((n = in.read(buffer)) > 0) {
                    sourceOut.write(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
                // Only the copy gets the extra bytes, so only its hash changes.
                out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            // Hashing comes after the try block, so both streams are closed and every byte is
            // written before the files are read.
            return new String[]{EncryptUtils.encryptMD5File2String(source), EncryptUtils.encryptMD5File2String(output)};
        }).subscribeOn(Schedulers.io()).to(RxLife.toMain(this)).subscribe(md5 -> {
            // outputFile is set only on success, on the main thread; the error path clears it, so
            // save never picks up a failed run's file.
            outputFile = output;
            mBinding.group.setVisibility(View.VISIBLE);
            mBinding.tvOld.setText(md5[0]);
            mBinding.tvNew.setText(md5[1]);
            mBinding.videoPlayer.setUp(output.getAbsolutePath(), false, "");
        }, t -> {
            outputFile = null;
            Toaster.show("MD5修改失败");
        });
    }

    private void saveVideo() {
        // Nothing can be saved until a video has been processed.
        if (outputFile == null) {
            Toaster.show("请先添加视频");
            return;
        }
        String path = outputFile.getAbsolutePath();
        // The album copy runs on an IO thread, and AlbumUtils' boolean result decides which of the
        // two toasts appears.
        Observable.fromCallable(() -> AlbumUtils.saveVideoToAlbum(this, path))
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(saved -> Toaster.show(saved ? "已保存到相册" : "保存失败，请稍后重试"));
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        mBinding.videoPlayer.release();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
