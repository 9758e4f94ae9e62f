/*
 * Centred dialog that downloads an AR core install package and hands it to the system installer. A
 * download click goes to Y, which passes the call to PermissionsAspect along with the storage
 * permissions from its RequiresPermissions annotation. downloadApk takes the same popup and join
 * point that Y packs into args; it clears the package directory and starts an RxHttp download.
 * ProgressConsumer, InstallApkConsumer and FailureConsumer handle progress, success and failure by
 * reaching back into this popup's binding, listener and onDownloadFailed. setArCoreApkBean must be
 * called before a download starts, and the stored Disposable lets cancel and onDestroy stop a
 * running download.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.databinding.XpopupDownloadArApkBinding;
import com.elvivan.module.common.util.AppStorageDirs;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;

import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.RequiresPermissions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

/**
 * 下载AR核心安装包弹框
 */
public class DownloadArcoreApkXPopup extends CenterPopupView {

    /**
     * listener and binding are package-private so the consumer classes can report results and
     * update the progress views.
     */
    DownloadListener listener;
    private ArCoreApkBean apkBean;
    private Disposable downloadDisposable;
    XpopupDownloadArApkBinding binding;


    /**
     * Static description of the join point, filled once by the static block below when the class
     * loads.
     */
    private static JoinPoint.StaticPart startDownloadPoint;
    static {
        initStartDownloadPoint();
    }
    /**
     * Cached on the first call to Y, so the reflective lookup runs once per class load.
     */
    private static Annotation permissionAnnotation;

    public DownloadArcoreApkXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_download_ar_apk;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.binding = XpopupDownloadArApkBinding.bind(getPopupImplView());
        binding.tvDownload.setOnClickListener(this::onDownloadClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private static void initStartDownloadPoint(){
        Factory factory = new Factory("DownloadArcoreApkXPopup.java", DownloadArcoreApkXPopup.class);
        startDownloadPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("2", "startDownloadApk", "com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup", "", "", "", "void"),
                77
        );
    }

    final void onDownloadFailed() {
        ToastUtils.showShort("下载安装包出错，请稍后重试");
        if (listener != null) listener.onFailure();
        this.dismiss();
    }

    private void onDownloadClick(View view) {
        Y();
    }

    private void onCancelClick(View view) {
        // Disposing stops a download that is still running, so its callbacks do not fire after the
        // dialog is gone.
        if (downloadDisposable != null) downloadDisposable.dispose();
        this.dismiss();
    }

    // 交由权限切面按注解检查权限后继续执行
    @RequiresPermissions({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void Y() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startDownloadPoint, this, this);
            PermissionsAspect aspectOf = PermissionsAspect.getInstance();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint = new DownloadArcoreApkClosure(args).linkClosureAndJoinPoint(65536 | 4112);
            Annotation annotation = permissionAnnotation;
            // The annotation is read from Y by reflection only while the cache is empty.
            if (annotation == null) {
                annotation = DownloadArcoreApkXPopup.class.getDeclaredMethod("Y").getAnnotation(RequiresPermissions.class);
                permissionAnnotation = annotation;
            }
            // Hands the wrapped call and the required permissions to the aspect.
            aspectOf.checkPermissions(linkClosureAndJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void downloadApk(DownloadArcoreApkXPopup popup, JoinPoint joinPoint) {
        // Empties the package directory first, so only the package being fetched is left in it.
        FileUtils.deleteAllInDir(AppStorageDirs.getApkFileDir());
        String fileName = AppStorageDirs.getApkFileDir() + File.separator + AppStorageDirs.getUrlName(popup.apkBean.getApk_file());
        // The disposable is kept on the popup. Progress updates arrive on the main thread because
        // that scheduler is passed to asDownload.
        popup.downloadDisposable = RxHttp.get(popup.apkBean.getApk_file())
                .asDownload(fileName, AndroidSchedulers.mainThread(), new ProgressConsumer(popup))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstallApkConsumer(popup), new FailureConsumer(popup));
    }

    public void setArCoreApkBean(ArCoreApkBean apkBean) {
        this.apkBean = apkBean;
    }

    public void setOnMessageClickListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadDisposable != null) downloadDisposable.dispose();
        this.setOnMessageClickListener(null);
    }

    // 原样抛出异常，受检异常也无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public interface DownloadListener {
        void onSuccess();
        void onFailure();
    }
}
