/*
 * Measures an object's height with the back camera and the phone's tilt, then saves a photo and
 * the result. The user aims at two points in mode 1 or three in mode 2 and taps save at each one.
 * The pitch that orientationListener keeps in currentAngle is stored as firstAngle, secondAngle
 * and thirdAngle. calculateHeight combines these angles with the user's own height from AppPrefs.
 * measureMode and measureStep decide which bubble, hint and indicators show. After the last point
 * a photo is saved on a background executor, a folder record is written to Realm, and the result
 * screen opens with that folder's id.
 */
package com.elvivan.module.measure.height.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.measure.databinding.ActivityMeasureHeightBinding;
import com.elvivan.module.measure.height.wiget.CustomBubbleAttachPopup;
import com.elvivan.module.measure.height.wiget.EditHeightXPopup;
import com.elvivan.module.measure.height.wiget.GuideMeasureXPopup;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.RequiresPermissions;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Hilt injects it and ARouter opens it by this path. mBinding, bindClickListeners and
 * getBaseTitleBar are not declared here, so they come from the base class.
 */
@AndroidEntryPoint
@Route(path = "/measure/CameraMeasureHeightActivity")
public class CameraMeasureHeightActivity extends HiltBaseHeightActivity<ActivityMeasureHeightBinding> {

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private ProcessCameraProvider cameraProvider;
    /**
     * The requested capture size is passed to CameraX as width then height (1080 x 1920). CameraX
     * treats it as a target and picks the closest supported size.
     */
    private int targetHeight = 1920;
    private int targetWidth = 1080;
    private ImageCapture imageCapture;
    /**
     * Kept in a field so that bindCamera can read the provider once the future completes.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * The single background thread on which the image-save callbacks run. It is created in
     * initCamera and shut down in onDestroy.
     */
    private ExecutorService executor = null;

    /**
     * 测量步骤，横向第 3 步、纵向第 4 步时计算并拍照
     */
    private int measureStep = 1;
    /**
     * 测量后的高度
     */
    private double measuredHeight;
    /**
     * 1横向 2纵向
     */
    private int measureMode = 1;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    /**
     * The latest pitch in degrees, rounded to two decimals. orientationListener writes it only
     * while the sensor is registered, between onResume and onPause.
     */
    private float currentAngle;
    /**
     * Absolute pitch values captured when save moves measureStep to 2, 3 and 4. thirdAngle is set
     * only in mode 2.
     */
    private float firstAngle, secondAngle, thirdAngle;
    /**
     * 从身高中扣除的高度 cm
     */
    private int eyeHeight = 30;
    /**
     * 基线高度 cm
     */
    private int baseHeight;

    /**
     * At most one of these bubbles is visible at a time, because every show method first dismisses
     * all three.
     */
    private CustomBubbleAttachPopup topPopup;
    private CustomBubbleAttachPopup centerPopup;
    private CustomBubbleAttachPopup bottomPopup;

    @RequiresPermissions({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void initCamera() {
        // The executor is made once and reused, since initCamera runs from both onCreate and
        // onResume.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // A fresh future is requested on each call. The listener runs on the main executor because
        // CameraX must bind use cases on the main thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(this::bindCamera, ContextCompat.getMainExecutor(this));
    }

    private void bindCamera() {
        try {
            // The listener runs only after the future has completed, so get returns without
            // blocking. On failure the exception is only printed, and no preview or capture use
            // case is bound.
            cameraProvider = cameraProviderFuture.get();
            bindUseCases(cameraProvider);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void bindUseCases(ProcessCameraProvider cameraProvider) {
        // 1. 预览设置
        Preview preview = new Preview.Builder()
                .build();

        // 2. 绑定预览输出到 UI
        preview.setSurfaceProvider(mBinding.previewView.getSurfaceProvider());

        // 3. 拍照设置（拍照模式、目标宽高）
        imageCapture = new ImageCapture.Builder()
                .setTargetResolution(new Size(targetWidth, targetHeight))
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF); // 关闭闪光灯

        // 4. 解绑之前用例，重新绑定
        cameraProvider.unbindAll();
        // The unbindAll just before this drops whatever an earlier call bound. Each call therefore
        // leaves one preview and one capture use case tied to this activity's lifecycle.
        cameraProvider.bindToLifecycle(
                this,                     // LifecycleOwner
                cameraSelector,
                imageCapture,
                preview                   // 预览 + 拍照
        );
    }

    /**
     * Shows the label for the point to aim at next. Only content type 2 uses the top label; every
     * other type uses the regular one. Both labels receive the same text, so switching visibility
     * never reveals stale text.
     */
    private void updateHintText() {
        // 更新提示文字的逻辑
        String text;
        int type = getContentType();
        boolean isTop = false;
        if (type == 1) {
            text = "底部";
        } else if (type == 2) {
            text = "顶部";
            isTop = true;
        } else {
            text = "地面";
        }
        mBinding.tvHintTop.setVisibility(isTop ? View.VISIBLE : View.GONE);
        mBinding.tvHint.setVisibility(isTop ? View.GONE : View.VISIBLE);
        mBinding.tvHintTop.setText(text);
        mBinding.tvHint.setText(text);
    }

    /**
     * 当前提示类型
     *
     * @return 1 底部 2 顶部 3 地面
     */
    private int getContentType() {
        // 1 底部
        // 2 顶部
        // 3 地面
        if (measureMode == 1 && measureStep == 2) return 2;
        // Mode 2 walks ground, then bottom, then top over steps 1 to 3. For example, mode 2 at
        // step 2 gives 1.
        if (measureMode == 2) {
            if (measureStep == 2) return 1;
            else if (measureStep == 3) return 2;
            else if (measureStep == 1) return 3;
        }
        // Covers mode 1 at step 1, and any step outside the cases above.
        return 1;
    }

    /**
     * Steps outside 1 to 3 show no bubble. Disabling back on step 1 stops tv_pre_back from
     * lowering measureStep below 1.
     */
    private void refreshStep() {
        if (measureStep == 1) {
            showTopBubble();
        } else if (measureStep == 2) {
            showCenterBubble();
        } else if (measureStep == 3) {
            showBottomBubble();
        }
        // 下面浮动提示
        updateHintText();
        // 是否可以后退
        mBinding.layoutBottom.preBackText.setEnabled(measureStep != 1);
    }

    /**
     * The null checks let this run before any bubble has been created.
     */
    private void dismissPopups() {
        if (topPopup != null && topPopup.isShow()) {
            topPopup.dismiss();
        }
        if (centerPopup != null && centerPopup.isShow()) {
            centerPopup.dismiss();
        }
        if (bottomPopup != null && bottomPopup.isShow()) {
            bottomPopup.dismiss();
        }
    }

    /**
     * Anchors the bubble above indicatorText1. It is centred horizontally in mode 1, and in mode 2
     * only on step 2.
     */
    private void showTopBubble() {
        dismissPopups();
        boolean isCenter = false;
        if (measureMode == 1) {
            isCenter = true;
        } else if (measureMode == 2) {
            if (measureStep == 2) {
                isCenter = true;
            }
        }
        int offsetY = 0;
        if (!isCenter) {
            offsetY = XPopupUtils.dp2px(this, 20);
        }
        topPopup = new CustomBubbleAttachPopup(this);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        topPopup.setBubbleBgColor(-1);
        topPopup.setBubbleRadius(XPopupUtils.dp2px(this, 5));
        topPopup.setArrowWidth(XPopupUtils.dp2px(this, 6));
        topPopup.setArrowHeight(XPopupUtils.dp2px(this, 3));
        topPopup.setContentType(getContentType());
        // Touches outside neither dismiss the bubble nor get blocked: click-through passes them to
        // the views underneath. The bubble is destroyed on dismiss, so a new instance is built on
        // every call.
        new XPopup.Builder(this)
                .isCenterHorizontal(isCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .atView(mBinding.layoutBottom.indicatorText1)
                .hasShadowBg(false)
                .popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
                .isClickThrough(true)
                .offsetY(XPopupUtils.dp2px(this, 6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        // The content type is read again just before showing. This makes it match
                        // measureStep at that moment, not when the popup was built.
                        topPopup.setContentType(getContentType());
                    }
                })
                .asCustom(topPopup)
                .show();

    }

    /**
     * Anchors the bubble above indicatorText2, using the same centring rule as the top bubble.
     */
    private void showCenterBubble() {
        dismissPopups();
        centerPopup = new CustomBubbleAttachPopup(this);
        centerPopup.setBubbleBgColor(-1);
        centerPopup.setBubbleRadius(XPopupUtils.dp2px(this, 5));
        centerPopup.setArrowWidth(XPopupUtils.dp2px(this, 6));
        centerPopup.setArrowHeight(XPopupUtils.dp2px(this, 3));
        centerPopup.setContentType(getContentType());
        boolean isCenter = false;
        if (measureMode == 1) {
            isCenter = true;
        } else if (measureMode == 2) {
            if (measureStep == 2) {
                isCenter = true;
            }
        }
        int offsetY = 0;
        // When the bubble is not centred, this value shifts it 20 dp horizontally through offsetX.
        if (!isCenter) {
            offsetY = XPopupUtils.dp2px(this, 20);
        }
        new XPopup.Builder(this)
                .isCenterHorizontal(isCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .atView(mBinding.layoutBottom.indicatorText2)
                .hasShadowBg(false)
                .popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
                .isClickThrough(true)
                .offsetX(offsetY)
                .offsetY(XPopupUtils.dp2px(this, 6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        centerPopup.setContentType(getContentType());
                    }
                })
                .asCustom(centerPopup)
                .show();
    }

    /**
     * Anchors the bubble above indicatorText3, which is visible only in mode 2.
     */
    private void showBottomBubble() {
        dismissPopups();
        boolean isCenter = false;
        if (measureMode == 1) {
            isCenter = true;
        } else if (measureMode == 2) {
            if (measureStep == 2) {
                isCenter = true;
            }
        }
        int offsetY = 0;
        if (!isCenter) {
            offsetY = XPopupUtils.dp2px(this, 20);
        }
        bottomPopup = new CustomBubbleAttachPopup(this);
        bottomPopup.setBubbleBgColor(-1);
        bottomPopup.setBubbleRadius(XPopupUtils.dp2px(this, 5));
        bottomPopup.setArrowWidth(XPopupUtils.dp2px(this, 6));
        bottomPopup.setArrowHeight(XPopupUtils.dp2px(this, 3));
        // Unlike the other two bubbles, this one gets its content type only in beforeShow.
        new XPopup.Builder(this)
                .isCenterHorizontal(isCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .atView(mBinding.layoutBottom.indicatorText3)
                .hasShadowBg(false)
                .popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
                .isClickThrough(true)
                .offsetY(XPopupUtils.dp2px(this, 6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        bottomPopup.setContentType(getContentType());
                    }
                })
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Mode 1 measures two points, so the third indicator and the second dash line are hidden; mode
     * 2 shows them. The selected mode's tab gets the highlight colour and the other tab a
     * transparent background.
     */
    private void updateModeViews() {
        mBinding.layoutBottom.dashLine2.setVisibility(measureMode == 1 ? View.GONE : View.VISIBLE);
        mBinding.layoutBottom.indicatorText3.setVisibility(measureMode != 1 ? View.VISIBLE : View.GONE);
        mBinding.tvTypeLand.setBackgroundColor(measureMode == 1 ? getResources().getColor(com.elvivan.module.common.R.color.c_3799FF) : getResources().getColor(com.elvivan.module.common.R.color.transparent));
        mBinding.tvType.setBackgroundColor(measureMode != 1 ? getResources().getColor(com.elvivan.module.common.R.color.c_3799FF) : getResources().getColor(com.elvivan.module.common.R.color.transparent));
        // Callers reset measureStep to 1 before this runs, so the first bubble of the new mode
        // appears.
        refreshStep();
    }

    /**
     * Converts the stored height to whole centimetres, then subtracts eyeHeight. Unit 1 is read as
     * metres and any other unit as centimetres. Example: unit 1 with "1.755" gives 175.5,
     * truncated to 175, minus 30 leaves 145. A non-numeric stored value makes parseDouble throw.
     */
    private void computeBaseHeight() {
        if (AppPrefs.getHeightUnit() == 1) { // m
            baseHeight = (int) (Double.parseDouble(AppPrefs.getHeightNum()) * 100);
        } else { // cm
            baseHeight = (int) (Double.parseDouble(AppPrefs.getHeightNum()));
        }
        baseHeight -= eyeHeight;
    }

    private double calculateHeight() {
        if (measureMode == 1) {
            // Mode 1 example: take baseHeight 140, firstAngle 45 and secondAngle 60. tan 45° = 1
            // and tan 30° ≈ 0.577, so the result is 140 × (1 − 0.577) ≈ 59.2 cm.
            return baseHeight * (1 - Math.tan(Math.toRadians(firstAngle))
                    * Math.tan(Math.toRadians(90 - secondAngle)));
        } else {
            // Mode 2: the two angle terms are added and the sum is scaled by tan(firstAngle).
            // Example: baseHeight 140, angles 45, 60 and 120. tan 30° + tan 30° ≈ 1.155, times tan
            // 45° = 1, gives about 161.7 cm. A thirdAngle below 90 makes its term negative.
            return baseHeight * ((Math.tan(Math.toRadians(90 - Math.abs(secondAngle)))
                    + (Math.tan(Math.toRadians(Math.abs(thirdAngle) - 90))))
                    * Math.tan(Math.toRadians(Math.abs(firstAngle))));
        }
    }

    /**
     * Photo file names carry the capture time, to the second.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd-HH-mm-ss";

    /**
     * Saves the capture as a JPEG in the app's picture directory. The callbacks arrive on the
     * executor thread, not the main thread, so UI work and saving are posted back with
     * runOnUiThread. imageCapture is set only after bindUseCases has run.
     */
    @AdGate
    private void takePhoto() {
        String fileName = "picture-" + new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(System.currentTimeMillis()) + ".jpg";
        String dir = AppStorageDirs.getPictureRootDir();
        File file = new File(dir, fileName);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

        imageCapture.takePicture(
                outputOptions,
                executor,
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(@NonNull ImageCaptureException e) {
                        // 拍照失败
                        new StringBuilder().append("onError:").append(e);
                        // A failed capture only shows a toast. onClick has already set the step
                        // back to the last point, so tapping save again measures and shoots once
                        // more.
                        runOnUiThread(() -> Toast.makeText(CameraMeasureHeightActivity.this, "拍照失败", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // The saved Uri is turned into a file path, which the record and the
                        // result screen both store.
                        String path = AppStorageDirs.INSTANCE.getPathFromUri(CameraMeasureHeightActivity.this, outputFileResults.getSavedUri());
                        // measuredHeight is read from the field at the moment the callback fires.
                        runOnUiThread(() -> saveMeasureRecord(path, measuredHeight));
                    }
                }
        );
    }

    /**
     * Writes one folder record of type 4 holding a single item: the photo path plus the height
     * formatted in the user's unit. It then opens the result screen. The Realm opened here is
     * closed in both the success and the error callback.
     */
    private void saveMeasureRecord(String path, double measuredHeight) {
        Realm realm = Realm.getDefaultInstance();
        RealmFoldBean fold = new RealmFoldBean();
        fold.setId(UUID.randomUUID().toString());
        fold.setTitle("高度测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        fold.setFolder(false);
        fold.setFolderType(4);
        fold.setCoverImage(path);
        RealmFileBean item = new RealmFileBean();
        item.setId(UUID.randomUUID().toString());
        item.setTitle(getBaseTitleBar().getTitle().toString());
        item.setImage(path);
        item.setTitle("高度测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        String num = "";
        String unit = "";
        if (AppPrefs.getHeightUnit() == 1) { // m
            // For metres, centimetres are divided by 100 and rounded half-up to two decimals. For
            // example, 161.7 becomes 1.617 and then "1.62".
            num = String.valueOf(new BigDecimal(measuredHeight / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            unit = "m";
        } else { // cm
            // For centimetres the fraction is dropped, so 161.7 becomes "161".
            num = String.valueOf((int) measuredHeight);
            unit = "cm";
        }

        item.setContentStr(num);
        item.setContentStr2(unit);
        item.setOriginalImage(path);
        fold.getImages().add(item);

        // The transaction runs on a Realm background thread and the callbacks come back on this
        // thread. copyToRealmOrUpdate also writes the folder's image list.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(fold);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
                Bundle bundle = new Bundle();
                bundle.putString("imagePath", path);
                bundle.putString("foldId", fold.getId());
                // Only the image path and folder id are passed on. The result screen reads the
                // height back from the stored item.
                startActivityWithFinish("/measure/CameraMeasureResultActivity", bundle);

            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if (v.getId() == com.elvivan.module.measure.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.elvivan.module.measure.R.id.iv_tip) {
            showGuidePopup();
        } else if (v.getId() == com.elvivan.module.measure.R.id.tv_type) {
            // Switching mode always restarts at step 1. Angles captured earlier stay in their
            // fields until they are overwritten.
            measureMode = 2;
            measureStep = 1;
            updateModeViews();
        } else if (v.getId() == com.elvivan.module.measure.R.id.tv_type_land) {
            measureMode = 1;
            measureStep = 1;
            updateModeViews();
        } else if (v.getId() == com.elvivan.module.measure.R.id.tv_pre_back) {
            // refreshStep disables this button on step 1, so it cannot take the step below 1.
            measureStep--;
            refreshStep();
        } else if (v.getId() == com.elvivan.module.measure.R.id.tv_edit_height || v.getId() == com.elvivan.module.measure.R.id.tv_edit_height2) {
            showEditHeightPopup(true);
        } else if (v.getId() == com.elvivan.module.measure.R.id.iv_save) {
            // Non-members are sent to the membership page, and the step stays unchanged.
            if (AppPrefs.isMember()) {
                measureStep += 1;
            } else {
                startActivity("/common/mine/VipCenterActivity");
                return;
            }
            // The step after incrementing says which angle to capture. Tapping on step 1 stores
            // firstAngle, on step 2 secondAngle, and on step 3 thirdAngle. Absolute values are
            // kept, so tilting up or down by the same amount gives the same angle.
            if (measureStep == 2) {
                firstAngle = Math.abs(currentAngle);
            } else if (measureStep == 3) {
                secondAngle = Math.abs(currentAngle);
            } else if (measureStep == 4) {
                thirdAngle = Math.abs(currentAngle);
            }
            // Mode 1 finishes on its second capture and mode 2 on its third. The step is set back
            // to the last point before computing. The early return skips refreshStep, so the
            // bubbles stay unchanged while the photo is taken.
            if (measureMode == 1 && measureStep == 3) {
                // 横向测量 第三步计算
                measureStep = 2;
                measuredHeight = calculateHeight();
                // 拍照
                takePhoto();
                return;
            } else if (measureMode == 2 && measureStep == 4) {
                // 纵向测量 第四步计算
                measureStep = 3;
                measuredHeight = calculateHeight();
                // 拍照
                takePhoto();
                return;
            }
            // Reached only while more points remain to be captured.
            refreshStep();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSensor has to run before onResume, because onResume registers the listener on
        // sensorManager.
        initSensor();
        initCamera();
        getBaseTitleBar().setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(mBinding.viewTop)
                .init();
        // Mode 1 starts highlighted, matching measureMode's initial value.
        mBinding.tvTypeLand.setBackgroundColor(getResources().getColor(com.elvivan.module.common.R.color.c_3799FF));
        bindClickListeners(
                mBinding.ivBack,
                mBinding.tvType,
                mBinding.tvTypeLand,
                mBinding.ivTip,
                mBinding.layoutBottom.saveImage,
                mBinding.layoutBottom.preBackText,
                mBinding.layoutBottom.editHeightText,
                mBinding.layoutBottom.editHeightText2
        );
        showTopBubble();

        // With height unit 0, the height popup opens without a close option, and leaving it also
        // leaves this screen. Otherwise baseHeight is computed from the stored height.
        if (AppPrefs.getHeightUnit() == 0) {
            showEditHeightPopup(false);
        } else {
            computeBaseHeight();
            mBinding.layoutBottom.editHeightText2.setText(AppPrefs.getHeightNum());
        }

        if (AppPrefs.isFirstCameraMeasure()) {
            showGuidePopup();
        }
        // The flag is cleared after the check, so the guide opens by itself only on the first
        // visit.
        AppPrefs.setFirstCameraMeasure(false);
    }

    /**
     * The guide type is set just before showing, so it follows the current mode.
     */
    private void showGuidePopup() {
        GuideMeasureXPopup guideMeasureXPopup = new GuideMeasureXPopup(this);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        guideMeasureXPopup.setGuideType(measureMode);
                    }
                })
                .asCustom(guideMeasureXPopup)
                .show();
    }

    /**
     * With canClose false, touching outside does nothing. Clear and back then leave the whole
     * screen instead of only closing the popup.
     */
    private void showEditHeightPopup(boolean canClose) {
        EditHeightXPopup editHeightXPopup = new EditHeightXPopup(this);
        editHeightXPopup.setConfirmClickListener(new EditHeightXPopup.ConfirmClickListener() {
            @Override
            public void onConfirm(String text) {
                // baseHeight is recomputed from AppPrefs, not from text; text only updates the
                // label.
                computeBaseHeight();
                mBinding.layoutBottom.editHeightText2.setText(text);
            }

            @Override
            public void onClear() {
                if (canClose) {
                    editHeightXPopup.dismiss();
                } else {
                    onBackPressed();
                }
            }
        });

        new XPopup.Builder(this).dismissOnTouchOutside(canClose).dismissOnBackPressed(Boolean.TRUE).isDestroyOnDismiss(true).setPopupCallback(new SimpleCallback() {
            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                if (!canClose) {
                    finish();
                }
                return super.onBackPressed(popupView);
            }

            @Override
            public void beforeShow(BasePopupView popupView) {
                super.beforeShow(popupView);
                if (canClose) {
                    // The stored height is prefilled only when an existing value is being edited.
                    editHeightXPopup.loadSavedHeight();
                }
            }
        }).asCustom(editHeightXPopup).show();
    }

    /**
     * TYPE_ORIENTATION reports azimuth, pitch and roll in degrees in values[0..2].
     */
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    private SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 方位角 event.values[0]
            // 倾斜角 event.values[1]
            // 翻转角 event.values[2]
            float tilt = event.values[1]; // 俯仰角（前后倾斜）
            // Example: a pitch of −37.456 becomes −3745.6, rounds to −3746, and is stored as
            // −37.46.
            currentAngle = Math.round(tilt * 100) / 100f; // 四舍五入保留2位小数
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Sensor updates stop and the camera is released while the screen is in the background;
        // onResume restores both.
        sensorManager.unregisterListener(orientationListener);
        if (cameraProvider != null) {
            cameraProvider.unbindAll(); // 解绑并释放摄像头
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(
                orientationListener,
                orientationSensor,
                SensorManager.SENSOR_DELAY_NORMAL
        );
        // Rebinds the camera every time the screen returns, since onPause unbound it.
        initCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdown lets already queued save callbacks finish but accepts no new tasks.
            executor.shutdown();
        }
    }
}
