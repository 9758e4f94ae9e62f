/*
 * Lets a logged-in user pick one video, plays it and shows its MD5. It then copies the video into
 * the app's external video directory, appends a random UUID string to the copy, and shows the
 * copy's MD5. A tap on add or replace checks login, then calls nO8M55T5BdZ5Z41RvBO6. That method
 * passes through PermissionsAspect for the storage permissions before openPictureSelector runs.
 * The picker result feeds processFile, which copies on an IO thread and delivers the new path on
 * the main thread into filePath, which the save button later uses. videoHelper is created in
 * initView and receives the pause, resume and destroy calls.
 */
package com.elvivan.implement_module_scanner.ui.function.tool;

import io.reactivex.rxjava3.core.Observable;

import utils.AlbumUtils;

import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.FileUtils;
import app.realm.CenterServicesUtils;
import app.realm.ToastHelper;

import BelbeNor.GlideImageEngine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.databinding.ActivityToolsMd5Binding;
import com.elvivan.implement_module_scanner.utils.GSYVideoHelper;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.basic.PictureSelector;

import base.AjcClosure1;
import me.charity.core.base.activity.BaseBindingActivity;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.elvivan.module.common.util.PictureSelectorUtil;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;

import me.charity.core.aop.RequiresPermissions;
import me.charity.core.aop.PermissionsAspect;

import io.reactivex.rxjava3.schedulers.Schedulers;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 修改视频的MD5，实际是复制视频后在新文件末尾追加随机数据
 */
@Route(path = "/scanner/ToolsMd5Activity")
@AndroidEntryPoint
public class ToolsMd5Activity extends BaseBindingActivity<ActivityToolsMd5Binding> {

    /**
     * Set once by ajc$preClinit and reused for every join point built in nO8M55T5BdZ5Z41RvBO6.
     */
    public static JoinPoint.StaticPart selectVideoStaticPart;
    /**
     * Filled lazily on the first permission check, so the reflective lookup happens at most once
     * per process.
     */
    public static Annotation selectVideoAnnotation;

    public GSYVideoHelper videoHelper;

    static {
        // Runs at class load, so selectVideoStaticPart is non-null before any instance can build a
        // join point.
        ajc$preClinit();
    }

    @Override
    public boolean isCreateBaseTitleBar() {
        return !super.isCreateBaseTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HashMap<String, String> params = new HashMap<>();
        params.put("page_name", "page_from");

        initView();
    }

    public final void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .titleBar(getMBinding().statusView)
                .init();
        addOnClickListener(getMBinding().ivBack,
                getMBinding().tvAdd,
                getMBinding().tvReplace,
                getMBinding().tvSave);

        // Binds the player to videoContainer. The lifecycle overrides null-check it because they
        // may run before this assignment.
        videoHelper = new GSYVideoHelper(this, getMBinding().videoContainer);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("ToolsMd5Activity.java", ToolsMd5Activity.class);
        // Describes a method-execution join point named selectVideo on this class, with no
        // parameters and a void return.
        selectVideoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "selectVideo",
                        "com.elvivan.implement_module_scanner.ui.function.tool.ToolsMd5Activity", "", "", "", "void"), 141);
    }

    // 由权限切面校验存储权限，通过后经 AjcClosure1 调用 openPictureSelector
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void nO8M55T5BdZ5Z41RvBO6() {
        try {
            JoinPoint joinPoint = Factory.makeJP(selectVideoStaticPart, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The state array carries this activity and its join point into the closure that later
            // proceeds.
            ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = selectVideoAnnotation;
            // Reads the RequiresPermissions annotation from this very method, which names the two
            // storage permissions.
            if (annotation == null) {
                annotation = ToolsMd5Activity.class.getDeclaredMethod("nO8M55T5BdZ5Z41RvBO6")
                        .getAnnotation(RequiresPermissions.class);
                selectVideoAnnotation = annotation;
            }
            // The aspect decides, from the listed permissions, whether to proceed through the
            // closure.
            aspect.checkPermissions(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            // Every Throwable, checked ones included, leaves this method unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    public static final void openPictureSelector(final ToolsMd5Activity activity, final JoinPoint joinPoint) {
        // Opens a video-only gallery with single selection and four columns. It shows a camera
        // tile that records for at most 5 seconds, and no compression engine is set.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(1)
                .isPreviewVideo(true)
                .isDisplayCamera(true)
                .setCompressEngine((CompressFileEngine) null)
                .setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate())
                .setCompressEngine((CompressFileEngine) null)
                .setRecordVideoMaxSecond(5)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result does nothing, just like onCancel.
                        if (result != null && result.size() > 0) {
                            String realPathText = PictureSelectorUtil.getValidImagePath(result.get(0));
                            // Only an existing file goes on; otherwise the screen stays as it was.
                            if (realPathText != null && com.blankj.utilcode.util.FileUtils.isFileExists(realPathText)) {
                                activity.getMBinding().videoInfoLayout.setVisibility(View.VISIBLE);
                                activity.videoHelper.play("", realPathText, "");
                                // md5Text holds the hash of the picked original. filePathText
                                // later receives the hash of the modified copy.
                                activity.getMBinding().md5Text.setText(FileUtils.md5(realPathText));

                                activity.processFile(realPathText);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Stays null until a copy succeeds. The save branch in onClick passes it on as is.
     */
    public String filePath;

    public final void processFile(String sourcePath) {
        // When FileUtils.hasEnoughSpace(200) is false, the method shows a toast and starts no
        // copy.
        if (!FileUtils.hasEnoughSpace(200)) {
            ToastHelper.showToast("存储空间不足");
            return;
        }
        // The map runs compressAndCopy on the IO scheduler and the result arrives on the main
        // thread. Any throw, including the copy failure below, goes to onProcessError.
        Observable.just(1)
                .map(integer -> compressAndCopy(sourcePath, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFilePath, ToolsMd5Activity::onProcessError);
    }

    private void showFilePath(String filePath) {
        this.filePath = filePath;
        // The view named filePathText shows the new file's MD5, not its path.
        getMBinding().filePathText.setText(FileUtils.md5(filePath));
    }

    public static String compressAndCopy(String videoPath, Integer integer) {
        // An extensionless source keeps its own file name. Otherwise the name becomes the current
        // millis plus the extension, so "/a/clip.mp4" becomes "<millis>.mp4".
        String name = TextUtils.isEmpty(com.blankj.utilcode.util.FileUtils.getFileExtension(videoPath)) ? com.blankj.utilcode.util.FileUtils.getFileName(videoPath) : System.currentTimeMillis() + "." + com.blankj.utilcode.util.FileUtils.getFileExtension(videoPath);
        // The directory and the name are joined with no separator added.
        String videoPathLocal = AppStorageDirs.getExternalVideoDir() + name;

        if (com.blankj.utilcode.util.FileUtils.copy(videoPath, videoPathLocal)) {
            // Appends a 36-character UUID string after the copied bytes. The earlier bytes stay as
            // they were, but the whole-file MD5 changes on every run.
            FileUtils.writeFileUtf8(new File(videoPathLocal), UUID.randomUUID().toString(), true);
        } else {
            // Throwing here routes the failure to onProcessError rather than returning a path that
            // does not exist.
            throw new IllegalStateException("copy failed: " + videoPathLocal);
        }

        return videoPathLocal;
    }

    /**
     * The throwable is not inspected, so every failure shows the same toast.
     */
    public static void onProcessError(Throwable t) {
        ToastHelper.showToast("MD5修改失败");
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_add || v.getId() == R.id.tv_replace) {
            // Users who are not logged in get the order page, tagged with orderFrom "Md5", instead
            // of the picker.
            if (CenterServicesUtils.isLoggedIn()) {
                nO8M55T5BdZ5Z41RvBO6();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "Md5");
                CenterServicesUtils.openOrderPage(bundle, null);
            }
        } else if (v.getId() == R.id.tv_save) {
            // filePath is null if no copy has succeeded yet. The toast only reflects AlbumUtils'
            // boolean result.
            if (AlbumUtils.saveVideoToAlbum(this, filePath)) {
                ToastHelper.showToast("保存成功");
            } else {
                ToastHelper.showToast("保存失败");
            }
        }
    }

    @Override
    public void onPause() {
        if (videoHelper != null) {
            videoHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoHelper != null) {
            videoHelper.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (videoHelper != null) {
            videoHelper.onDestroy();
        }
        super.onDestroy();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared return type lets callers write "throw rethrow(t)", so the compiler treats
        // that branch as ending. The method itself never returns.
        throw (T) thrown;
    }
}
