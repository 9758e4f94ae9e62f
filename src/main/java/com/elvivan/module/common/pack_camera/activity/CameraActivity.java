/*
 * Runs a CameraX capture screen whose behaviour depends on a capture type picked on a wheel: 0
 * single shot, 1 multi-page queue, 2 OCR with single or multi-page sub-modes, 3 counting with a
 * chosen model, and 4 area measurement. onResume gets the camera provider through a permission
 * aspect and binds preview and still capture, then reapplies the persisted flash and grid
 * settings; onPause unbinds them. A shot or gallery pick either goes straight to an editor or
 * route, or joins the imagePaths queue. Each queued page has a matching cropBeans entry holding a
 * compressed, corner-detected, filtered copy, and the multi-page editor receives both lists.
 * Editor results return through onEditResult, which refills the queue via mImagePaths and
 * switchCaptureMode. Clicks, gallery opening and camera setup each pass through an aspect that
 * then calls a static body method.
 */
package com.elvivan.module.common.pack_camera.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.databinding.MainActivityCameraBinding;
import com.elvivan.module.common.pack_camera.presenter.StatisticsPresenter;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.DocumentHelper;
import BelbeNor.GlideImageEngine;
import com.elvivan.module.common.util.ImageCompressor;
import com.elvivan.module.common.widget.WheelView;
import com.elvivan.module.common.widget.dialog.CountTeachXPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import contract.StatisticsContract;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.RequiresPermissions;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.frame.tablayout.widget.MsgView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rxhttp.wrapper.param.RxHttp;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Implements StatisticsContract.View so the presenter can deliver count categories and templates
 * back. The capture callback starts on cameraExecutor, and processGalleryImages builds crop beans
 * on an io thread; both switch to the main thread before touching views or the queues.
 */
@AndroidEntryPoint
@Route(path = "/common/camera")
public class CameraActivity extends CameraBaseActivity<MainActivityCameraBinding, StatisticsContract.View, StatisticsPresenter> implements View.OnClickListener, StatisticsContract.View {
    /**
     * Second-resolution timestamp for captured file names, formatted with Locale.CHINA.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd-HH-mm-ss";
    /**
     * Capture type 2, laid out with the OCR page and the OCR gallery button; the next/thumbnail
     * click opens the multi-page editor route directly only for this type.
     */
    public static final int CAPTURE_TYPE_MUTIPLE = 2;
    /**
     * Static join-point descriptors filled in by ajc$preClinit, plus annotations cached on first
     * use; the onClick, selectImage and initCamera wrappers hand them to their aspects.
     */
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;

    /**
     * Assigned when the provider future completes; it stays null until the first bind, and onPause
     * uses it to unbind.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Capture type requested by the caller. It seeds captureType and the wheel in onCreate,
     * decides whether the model list opens at start, and decides whether onCountModelsReceived
     * fetches templates.
     */
    @Autowired(name = "tabPos")
    int tabPos;
    /**
     * Current capture type (0 to 4) that takePhoto, openGallery, handleClick and
     * PictureResultListener branch on. The wheel changes it, and it is forced to 1 after an editor
     * returns OK.
     */
    int captureType;
    /**
     * Fetched in initCamera_aroundBody2 and used in takePhoto's saved callback, so a capture needs
     * initCamera to have run first.
     */
    private Vibrator vibrator;
    /**
     * When set, the wheel offers only single shot, and openSingleEditor returns the photo to the
     * caller instead of opening an editor.
     */
    @Autowired(name = "isChangePhoto")
    boolean isChangePhoto;
    /**
     * Together with tabPos 3, this opens the count model list as soon as the screen is created.
     */
    @Autowired(name = "isGoToModelList")
    boolean isGoToModelList;
    /**
     * When set, the wheel is locked to type 1, and both editor entry points hand the pages back
     * with setResult and finish.
     */
    @Autowired(name = "isEditAdd")
    boolean isEditAdd;
    /**
     * Paths handed in by the caller or returned by an editor. switchCaptureMode moves them into
     * imagePaths, builds their crop beans, and then empties this list.
     */
    @Autowired(name = "imagePaths")
    ArrayList<String> mImagePaths;
    /**
     * Forwarded unchanged to both editors.
     */
    @Autowired(name = "currentId")
    String currentId;
    private PreviewView previewView;
    /**
     * Replaced on every initCamera call; its listener binds the camera once the future completes.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * The bound camera. focusAt and updateFlashMode dereference it, so they only work after
     * bindCameraUseCases has run.
     */
    private Camera camera;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Rebuilt on every bind; takePhoto captures through whichever instance is current.
     */
    private ImageCapture imageCapture;
    private ImageView flashImageView;
    private ImageView closeView;
    private ImageView ocrImageView;
    private ImageView startView;
    private ImageView gridImageView;
    private View gridLineView;
    private MsgView mutipleCountView;
    private ImageView thumbnailView;
    private Context context;
    private Group singleGroup;
    private ConstraintLayout ocrPageLayout;
    private Group mutipleGroup;
    private MsgView ocrSingleView;
    private MsgView ocrMutipleView;
    private ConstraintLayout topLayout;
    /**
     * Raw click counter: only its value modulo 4 selects a flash step. It is persisted as-is so
     * that restoreSettings can replay the same step.
     */
    private int flashClickCount;
    private RecyclerView gridRecyclerView;
    /**
     * Bundle reused across editor launches. onEditResult replaces it with the editor's returned
     * "data" bundle, so keys from the previous round travel into the next launch; it is null when
     * that extra is absent.
     */
    private Bundle extraBundle;
    /**
     * Indexed by flashClickCount % 4 in parallel with flashIconRes. The cycle is on, auto, torch,
     * off. Index 2 is never passed to setFlashMode because that step turns the torch on instead.
     */
    private int[] flashModes = {ImageCapture.FLASH_MODE_ON, ImageCapture.FLASH_MODE_AUTO, ImageCapture.FLASH_MODE_OFF, ImageCapture.FLASH_MODE_OFF};
    /**
     * Icons for the four flash steps, using the same index as flashModes.
     */
    private int[] flashIconRes = {R.mipmap.main_icon_camera_flash1, R.mipmap.main_icon_camera_flash3, R.mipmap.main_icon_camera_flash4, R.mipmap.main_icon_camera_flash2};
    /**
     * Index 0 is shown while the grid is visible, index 1 while it is hidden.
     */
    private int[] gridIconRes = {R.mipmap.main_icon_camera_grid1, R.mipmap.main_icon_camera_grid2};
    /**
     * OCR sub-mode: 1 is single page and 2 is multi-page. setOcrTabHighlight treats any value
     * other than 1 as multi-page.
     */
    int ocrMode = 1;
    /**
     * Queue of captured or picked pages; entry i belongs with cropBeans entry i, and the lists are
     * added to and removed from together.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Single-thread executor created on the first initCamera and reused by later resumes. Capture
     * callbacks run on it, and onDestroy shuts it down.
     */
    private ExecutorService cameraExecutor = null;

    private ArrayList<PicEditCropBean> cropBeans = new ArrayList<PicEditCropBean>();

    /**
     * True between onPause and the end of the next onResume; onCountTeachShow shows no popup while
     * it is set.
     */
    private boolean paused;

    /**
     * Model file path, set from the model picker's result and passed to the count teaching popup.
     */
    private String modelPath;

    /**
     * Selected count model, set by onCountModelsReceived or by the model picker. Type 3 captures
     * and picks stop with a toast while it is null.
     */
    CountNumItemBean countModel;

    /**
     * Cleared by the first onCountTeachShow. While it is true, switching to type 3 with a model
     * already set asks the presenter for templates.
     */
    private boolean countModelPending = true;

    /**
     * Target still size of 1080 by 1920 (width by height); buildCropBean also uses it as the
     * compression bounds.
     */
    private int targetHeight = 1920;
    private int targetWidth = 1080;

    static {
        ajc$preClinit();
    }

    /**
     * Sends the queue and its crop beans onward. In edit-add mode they go back to the caller;
     * otherwise the multi-page editor opens and its result goes to onEditResult.
     */
    private void openMutipleEditor() {
        // extraBundle can be null here when an earlier editor result carried no "data" bundle.
        if (extraBundle == null) extraBundle = new Bundle();
        if (isEditAdd) {
            Intent intent = new Intent();
            extraBundle.putStringArrayList("imagePaths", imagePaths);
            extraBundle.putParcelableArrayList("compressCropList", cropBeans);
            intent.putExtras(extraBundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            extraBundle.putStringArrayList("imagePaths", imagePaths);
            extraBundle.putString("currentId", currentId);
            extraBundle.putParcelableArrayList("compressCropList", cropBeans);
            // nextType tells the editor which capture type produced the pages.
            extraBundle.putInt("nextType", captureType);
            // The editor is launched by class name rather than by route, so its result can come
            // back through mStartActivityLauncher.
            Intent intent = new Intent().setClassName(getPackageName(), "com.elvivan.picedit.edit.PicEditMutipleActivity");
            intent.putExtras(extraBundle);
            mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onEditResult(result);
                }
            });
        }
    }
    /**
     * Precondition: paths is non-empty. In edit-add and change-photo modes only paths.get(0) is
     * returned as "imagePath"; otherwise all paths go to the single-page editor.
     */
    final void openSingleEditor(ArrayList<String> paths) {
        if (isEditAdd) {
            Intent intent = new Intent();
            intent.putExtra("imagePath", paths.get(0));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (isChangePhoto) {
            Intent intent = new Intent();
            intent.putExtra("imagePath", paths.get(0));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (extraBundle == null) extraBundle = new Bundle();
            extraBundle.putStringArrayList("imagePaths", paths);
            // comeWhere 1 is passed to the editor for this entry point.
            extraBundle.putInt("comeWhere", 1);
            extraBundle.putString("currentId", currentId);
            Intent intent = new Intent().setClassName(getPackageName(), "com.elvivan.picedit.edit.PicEditActivity");
            intent.putExtras(extraBundle);
            mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onEditResult(result);
                }
            });
        }
    }

    /**
     * Runs from the static initializer, so the three descriptors exist before any wrapper builds a
     * join point from them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CameraActivity.java", CameraActivity.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_camera.activity.CameraActivity", "android.view.View", "view", "", "void"), 266);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "selectImage", "com.elvivan.module.common.pack_camera.activity.CameraActivity", "", "", "", "void"), 478);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initCamera", "com.elvivan.module.common.pack_camera.activity.CameraActivity", "", "", "", "void"), 761);
    }

    /**
     * Precondition: imagePaths is non-empty. It shows the multi-page strip with the queue length
     * on a red badge.
     */
    private void updateThumbnail() {
        // 选择最后一张作为缩略图
        String lastPath = imagePaths.get(imagePaths.size() - 1);
        mutipleGroup.setVisibility(View.VISIBLE);
        mutipleCountView.setText(imagePaths.size() + "");
        mutipleCountView.setBackgroundColor(getResources().getColor(R.color.c_ec5959));
        Glide.with(context).load(lastPath).into(thumbnailView);
    }

    /**
     * RESULT_OK takes the editor's returned paths and bundle and rebuilds the queue in type 1.
     * Result code 2 drops any handed-back paths and resets the current mode, which also empties
     * the queue. Any other code leaves the queue as it was.
     */
    private void onEditResult(ActivityResult result) {
        if (result == null) return;
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) return;
            extraBundle = data.getBundleExtra("data");
            mImagePaths = data.getStringArrayListExtra("imagePaths");
            // Whatever type was active, a successful edit continues in type 1; switchCaptureMode
            // then turns mImagePaths into the queue.
            if (captureType != 1) {
                captureType = 1;
            }
            switchCaptureMode(captureType);
        } else if (resultCode == 2) {
            if (mImagePaths != null) mImagePaths.clear();
            switchCaptureMode(captureType);
        }
    }

    /**
     * Precondition: previewView is set, as done in onCreate. Rebinds both use cases and then
     * replays the persisted settings.
     */
    private void bindCameraUseCases(ProcessCameraProvider processCameraProvider) {
        Preview preview = new Preview.Builder().build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        imageCapture = new ImageCapture.Builder()
                .setTargetResolution(new Size(targetWidth, targetHeight))
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();
        // Starts from flash-on; restoreSettings below replaces this with the persisted step.
        imageCapture.setFlashMode(flashModes[0]);//设置本次使用的闪光灯模式


        //Clear existing use cases before rebinding
        processCameraProvider.unbindAll();

        // Bound to this activity's lifecycle; the returned camera is what focus and torch control
        // use.
        camera = processCameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
        // This must follow bindToLifecycle because updateFlashMode dereferences camera.
        restoreSettings();
    }

    /**
     * Runs on the main thread from the capture callback. It builds the crop bean synchronously
     * before appending the path, so both lists grow together, then swaps the layout to the
     * multi-page strip.
     */
    private void addCapturedImage(String imagePath) {
        cropBeans.add(buildCropBean(imagePath));
        imagePaths.add(imagePath);
        hideAllGroups();
        updateThumbnail();
    }

    /**
     * Compresses the image within 1080 by 1920, detects document corners on the compressed bitmap
     * so the points are in its coordinates, then stores the bean's filtered bitmap as a new
     * timestamped JPEG. The bean keeps the compressed path as sourcePath and the new file as
     * filterPath.
     */
    private PicEditCropBean buildCropBean(String imagePath) {
        String compressedPath = ImageCompressor.compressToDimensions(this, imagePath, targetWidth,targetHeight);
        Bitmap bitmap = BitmapUtils.loadBitmap(this, compressedPath);
        LogUtils.d("after  width:" + bitmap.getWidth() + "  height:" + bitmap.getHeight());
        Point[] corns = DocumentHelper.getInstance().detectCorners(bitmap);
        PicEditCropBean cropBean = new PicEditCropBean();
        cropBean.cropPoints = corns;
        cropBean.sourcePath = compressedPath;
        // Must run before filterBitmap is read on the next lines.
        cropBean.getFilterBitmap(this);
        String fileName = AppStorageDirs.INSTANCE.getPictureRootDir() +
                "picture-" + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveBitmap(cropBean.filterBitmap, fileName);
        cropBean.filterPath = fileName;
        return cropBean;
    }

    /**
     * Only RESULT_OK with data updates the model. The label shows the model title, and templates
     * for that model id are requested.
     */
    private void onModelPicked(ActivityResult result) {
        if (result == null) return;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data == null) return;
            countModel = (CountNumItemBean) data.getSerializableExtra("model");
            modelPath = data.getStringExtra("modelPath");
            mBinding.tvCountModel.setText(countModel.title);
            mPresenter.loadTemplates(countModel.id);
        }
    }

    /**
     * Called by PictureResultListener for types 1 and multi-page OCR. It empties the queue at
     * once, then builds one crop bean per path on an io thread.
     */
    final void processGalleryImages(ArrayList<String> filePathList) {
        showLoading("");
        imagePaths.clear();
        Observable.fromIterable(filePathList).subscribeOn(Schedulers.io())
                .map(new Function<String, PicEditCropBean>() {
                    @Override
                    public PicEditCropBean apply(String s) throws Throwable {
                        return buildCropBean(s);
                    }
                }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PicEditCropBean>>() {
            @Override
            public void accept(List<PicEditCropBean> picEditCropBeanList) throws Throwable {
                hideLoading();
                // Paths are appended only after all beans succeed, keeping both lists the same
                // length before the editor opens.
                imagePaths.addAll(filePathList);
                cropBeans.clear();
                cropBeans.addAll(picEditCropBeanList);
                openMutipleEditor();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoading();
                LogUtils.e(throwable);
            }
        });
    }

    private void loadCountModel() {
        CountNumItemBean item = countModel;
        String name = item.id + ".tflite";
        String filePath = AppStorageDirs.getCountModelDir() + name;
        List<CountNumBean> catsBean = new ArrayList<>();
        onCountTeachShow(catsBean);
        boolean exists = FileUtils.isFileExists(filePath);
        if (exists) {
            modelPath = filePath;
            mPresenter.loadTemplates(countModel.id);
            mBinding.consCount.setVisibility(captureType == 3 && countModel != null ? View.VISIBLE : View.GONE);
            mBinding.tvCountModel.setText(String.format("计数模型：%s",countModel.title));
        } else {
            String url = item.android_file;
            LogUtils.d(url);
            String locPath = AppStorageDirs.getCountModelDir() + File.separator + AppStorageDirs.getUrlName(url);
            RxHttp.get(url).asDownload(locPath).subscribe(new Consumer<String>() {
                @Override
                public void accept(String zipFile) throws Throwable {
                    String targetPath = AppStorageDirs.getCountModelDir() + File.separator + "temp";
                    if (DocumentHelper.getInstance().unzip(zipFile, targetPath)) {
                        //解压后是否有别的其他文件外壳 只选择真实内容
                        List<File> fileList = FileUtils.listFilesInDir(targetPath);
                        boolean suc = FileUtils.rename(fileList.get(0), name);
                        suc = FileUtils.copy(targetPath + File.separator + name, filePath);
                        if (suc) {
                            FileUtils.delete(locPath);
                            //模型下载完毕，重新请求模型历史次数
                            mPresenter.loadTemplates(countModel.id);
                            mBinding.consCount.setVisibility(captureType == 3 && countModel != null ? View.VISIBLE : View.GONE);
                            mBinding.tvCountModel.setText(String.format("计数模型：%s",countModel.title));
                        }
                        modelPath = filePath;
                    }
                }
            });
        }
    }

    /**
     * Opens the model list by class name; the chosen model comes back through onModelPicked.
     */
    private void openCountModelList() {
        Intent intent = new Intent().setClassName(getPackageName(), "com.elvivan.autocount.count.CountModelListActivity");
        mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onModelPicked(result);
            }
        });
    }

    /**
     * 获取cameraprovider
     */
    @RequiresPermissions({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void initCamera() {
        // Camera setup runs only if PermissionsAspect proceeds with the closure under the camera
        // and storage permissions declared above.
        try {
            // 权限切面校验通过后由闭包调用 initCamera_aroundBody2
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CameraActivityInitCameraProviderClosure(state).linkClosureAndJoinPoint(69648);
            // The RequiresPermissions annotation is looked up by reflection once and kept in a
            // static field for later calls.
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = CameraActivity.class.getDeclaredMethod("initCamera").getAnnotation(RequiresPermissions.class);
                ajc$anno$2 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws without wrapping it; sneakyThrow never actually
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Suppresses the count teaching popup until the next onResume completes.
        paused = true;
        if (cameraProvider != null) {
            // Releases the camera while in the background; the next onResume binds fresh use
            // cases.
            cameraProvider.unbindAll();
        }
    }

    /**
     * 恢复时初始化相机
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. Each call creates a new provider future; the
        // executor is created once and reused.
        initCamera();
        // Cleared after initCamera returns, but the actual bind happens later in the provider
        // future's listener.
        paused = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for Glide calls made from callbacks.
        context = this;
        previewView = findViewById(R.id.previewView);
        topLayout = findViewById(R.id.cons_top);
        getBaseTitleBar().setVisibility(View.GONE);
        // Consumes every touch on the preview; only ACTION_DOWN triggers focusing and the
        // indicator.
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 手动对焦
                    focusAt(event);
                    showFocusAnimation(event);
                }
                return true;
            }
        });
        startView = findViewById(R.id.iv_start);
        closeView = findViewById(R.id.iv_close);
        flashImageView = findViewById(R.id.iv_flash);
        gridImageView = findViewById(R.id.iv_grid);
        gridLineView = findViewById(R.id.gridLineView);
        thumbnailView = findViewById(R.id.iv_mutiple_capture);
        ocrSingleView = findViewById(R.id.tv_ocr_single);
        ocrMutipleView = findViewById(R.id.tv_ocr_mutiple);
        gridRecyclerView = findViewById(R.id.gridView2);
        singleGroup = findViewById(R.id.group_single);
        ocrPageLayout = findViewById(R.id.cons_ocr_page);
        ocrImageView = findViewById(R.id.iv_ocr_image);
        mutipleGroup = findViewById(R.id.group_mutiple);
        mutipleCountView = findViewById(R.id.msg_mutiple);
        findViewById(R.id.tv_document).setOnClickListener(this);
        findViewById(R.id.tv_image).setOnClickListener(this);
        findViewById(R.id.iv_mutiple_back).setOnClickListener(this);
        findViewById(R.id.iv_mutiple_next).setOnClickListener(this);
        findViewById(R.id.msg_mutiple).setOnClickListener(this);
        findViewById(R.id.iv_mutiple_capture).setOnClickListener(this);
        bindClickListeners(mBinding.consCount,startView, closeView, flashImageView, gridImageView, ocrImageView, ocrPageLayout, mutipleCountView, ocrMutipleView, ocrSingleView, thumbnailView);
        // captureType starts as the routed tabPos. setupWheel selects that position, and
        // switchCaptureMode lays out the matching controls.
        captureType = tabPos;
        setupWheel();
        switchCaptureMode(tabPos);
        // Requests count categories; onCountModelsReceived is where the first model is chosen.
        mPresenter.loadCategories();
        if (tabPos == 3 && isGoToModelList) {
            openCountModelList();
        }
    }

    /**
     * Drops the newest queued page. Example with 3 pages: index 2 is removed from both lists, the
     * badge shows 2, and index 1 becomes the thumbnail.
     */
    private void removeLastImage() {
        // An empty queue would still yield index 0 here.
        int lastReomveIndex = imagePaths.size() - 1 >= 0 ? imagePaths.size() - 1 : 0;
        imagePaths.remove(lastReomveIndex);
        // The crop bean is removed only if one exists at that index, so a shorter cropBeans list
        // is left alone.
        if (cropBeans.size() > lastReomveIndex) {
            cropBeans.remove(lastReomveIndex);
        }
        if (imagePaths.size() == 0) {
            //全部多选删除完毕，重置界面
            switchCaptureMode(captureType == CAPTURE_TYPE_MUTIPLE ? CAPTURE_TYPE_MUTIPLE : 1);
        } else {
            mutipleCountView.setText(imagePaths.size() + "");
            // After the removal, index lastReomveIndex - 1 is the new newest page.
            Glide.with(context).load(imagePaths.get(lastReomveIndex - 1)).into(thumbnailView);
        }
    }

    /**
     * Lets the user pick a PDF. Only the file extension of the resolved path is checked, and the
     * outcome is just a toast.
     */
    private void openPdfPicker(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    LogUtils.d(result);
                    String path = AppStorageDirs.INSTANCE.getPathFromUri(CameraActivity.this,result.getData().getData());
                    String type = FileUtils.getFileExtension(path);
                    // Any extension containing "pdf" counts as accepted.
                    if(type.contains("pdf")){
                        ToastUtils.showShort("选择pdf文档成功--跳转到文档编辑页面");
                    }else {
                        ToastUtils.showShort("导入格式有误，请选择pdf格式的文档导入！");
                    }
                }
            }
        });
    }

    /**
     * Static click body, run by the closure only when SingleClickAspect proceeds. It dispatches on
     * the view id, and ids without a branch do nothing.
     */
    final static void handleClick(CameraActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            activity.onBackPressed();
        } else if (id == R.id.iv_flash) {
            //点击切换闪光灯模式
            activity.flashClickCount++;
            // Each click advances one flash step; see updateFlashMode for the cycle.
            activity.updateFlashMode();
        } else if (id == R.id.tv_ocr_mutiple) {
            activity.setOcrTabHighlight(2);
            activity.ocrMode = 2;
        } else if (id == R.id.tv_ocr_single) {
            activity.setOcrTabHighlight(1);
            activity.ocrMode = 1;
        } else if (id == R.id.cons_count) {
            activity.openCountModelList();
        } else if (id == R.id.tv_image || id == R.id.iv_ocr_image) {
            activity.selectImage();
        } else if (id == R.id.iv_grid) {
            //点击切换网格显示
            activity.setGridVisible(!(activity.gridLineView.getVisibility() == View.VISIBLE));
        } else if (id == R.id.iv_start) {
            activity.takePhoto();
        } else if (id == R.id.tv_document) {
            activity.openPdfPicker();
        } else if (id == R.id.iv_mutiple_back) {
            activity.removeLastImage();
        } else if (id == R.id.iv_mutiple_next || id == R.id.iv_mutiple_capture) {
            // Type 2 opens the multi-page editor by route, with no result callback. Other types go
            // through openMutipleEditor, which returns pages to the caller in edit-add mode.
            if (activity.captureType == CAPTURE_TYPE_MUTIPLE) {
                Bundle b = new Bundle();
                b.putStringArrayList("imagePaths", activity.imagePaths);
                b.putParcelableArrayList("compressCropList", activity.cropBeans);
                b.putString("currentId", activity.currentId);
                b.putInt("nextType", activity.captureType);
                activity.startActivity("/picedit/PicEditMutipleActivity", b);
            } else {
                activity.openMutipleEditor();
            }
        }
    }

    /**
     * Storage-permission gate for the gallery; the aspect decides whether openGallery runs,
     * following the same wrapper pattern as initCamera.
     */
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectImage() {
        try {
            // 权限切面校验通过后由闭包调用 openGallery
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CameraActivityOpenGalleryClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = CameraActivity.class.getDeclaredMethod("selectImage").getAnnotation(RequiresPermissions.class);
                ajc$anno$1 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets the selection limit: types 0, 3 and 4, and type 2 in single-page mode, allow 1 image.
     * Type 1 and type 2 in multi-page mode allow 5.
     */
    final static void openGallery(CameraActivity activity, JoinPoint joinPoint) {
        int maxNum = activity.captureType == 0 ||
                activity.captureType == 3 ||
                (activity.captureType == CAPTURE_TYPE_MUTIPLE && activity.ocrMode == 1) || activity.captureType == 4 ? 1 : 5;
        // Images only, with no camera tile and a fixed orientation. Results are delivered to
        // PictureResultListener, which routes them by captureType.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(maxNum).setImageEngine(GlideImageEngine.Companion.getInstanceOrCreate()).isDisplayCamera(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR).forResult(new PictureResultListener(activity));
    }

    /**
     * Fills the wheel from the capture-type string array so that position i has id i. Edit-add and
     * change-photo reduce it to a single fixed choice.
     */
    private void setupWheel() {
        ArrayList<CommonItemBean> wheelItems = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.common_camera_capture);
        for (int i = 0; i < titles.length; i++) {
            wheelItems.add(new CommonItemBean(i, titles[i]));
        }
        // 添加图片或更换照片时只保留对应的拍摄类型
        if (isEditAdd) {
            wheelItems.clear();
            wheelItems.add(new CommonItemBean(1, "连续拍摄"));
        } else if (isChangePhoto) {
            wheelItems.clear();
            wheelItems.add(new CommonItemBean(0, "单张拍摄"));
        }
        mBinding.wheelView.setItems(wheelItems);
        // The wheel starts at captureType, which onCreate set from tabPos.
        mBinding.wheelView.selectIndex(captureType);
        mBinding.wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(WheelView wheelView, int position) {
                // Outside edit-add the position is the capture type, because items follow the
                // array order. In the locked change-photo wheel the only position is 0, giving
                // type 0.
                captureType = isEditAdd ? 1 : position;
                // Changing type discards handed-back paths and crop beans; switchCaptureMode then
                // empties the queue too.
                if (mImagePaths != null) {
                    mImagePaths.clear();
                }
                cropBeans.clear();
                switchCaptureMode(captureType);
            }

            @Override
            public void onWheelItemChanged(WheelView wheelView, int position) {

            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // 点击切面处理后由闭包调用 handleClick
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CameraActivityHandleClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = CameraActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Converts the touch point in preview coordinates into a metering point and starts focus and
     * metering there. It requires camera to be bound.
     */
    private void focusAt(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        FocusMeteringAction action =
                new FocusMeteringAction.Builder(previewView.getMeteringPointFactory().
                        createPoint(x, y)).build();
        camera.getCameraControl().startFocusAndMetering(action);
    }

    /**
     * Shows a 40dp square at the touch point, offset 320 px down, and plays a click sound. The
     * icon turns green after 800 ms and the window closes after 1200 ms.
     */
    private void showFocusAnimation(MotionEvent event) {
        PopupWindow popupWindow = new PopupWindow(SizeUtils.dp2px(40.0F), SizeUtils.dp2px(40.0F));
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.main_icon_camera_suqare);

        // 设置弹出窗口的内容
        popupWindow.setContentView(imageView);

        popupWindow.showAtLocation(previewView, Gravity.LEFT | Gravity.TOP, (int) event.getX(), (int) event.getY() + 320);

        previewView.postDelayed(() -> setFocusIcon(imageView), 800);
        // 在一定时间后隐藏焦点动画
        previewView.postDelayed(() -> dismissWindow(popupWindow), 1200);

        // 播放焦点音效
        previewView.playSoundEffect(SoundEffectConstants.CLICK);
    }

    private static void setFocusIcon(ImageView imageView) {
        imageView.setImageResource(R.mipmap.main_icon_camera_suqare_green);
    }

    private static void dismissWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    /**
     * Saves to a timestamped JPEG in the picture root dir. The saved callback runs on
     * cameraExecutor, and all routing happens back on the main thread.
     */
    private void takePhoto() {
        String fileName = "picture-" + new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(System.currentTimeMillis()) + ".jpg";
        String path = AppStorageDirs.INSTANCE.getPictureRootDir();
        File outputFile = new File(path, fileName);
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(outputFile).build();
        imageCapture.takePicture(outputFileOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                if (vibrator.hasVibrator()) {
                    // Pattern of 10 ms delay then 60 ms vibration; -1 means it does not repeat.
                    long[] pattern = {10, 60};
                    vibrator.vibrate(pattern, -1);
                }
                // The path is resolved from the saved URI on the executor thread before switching
                // threads.
                String savedFilePath = AppStorageDirs.INSTANCE.getPathFromUri(CameraActivity.this, outputFileResults.getSavedUri());
                LogUtils.d(FileUtils.getSize(savedFilePath));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (captureType == 0) {    //单张
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(savedFilePath);
                            openSingleEditor(paths);
                        } else if (captureType == 1) {    //多张
                            addCapturedImage(savedFilePath);
                        } else if (captureType == CAPTURE_TYPE_MUTIPLE) {    //ocr模式
                            // OCR captures need membership; non-members are sent to the VIP center
                            // and the photo is not used.
                            if (!AppPrefs.isMember()) {
                                startActivity("/common/mine/VipCenterActivity");
                                return;
                            }
                            if (ocrMode == 1) {
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(savedFilePath);
                                openSingleEditor(paths);
                            } else {
                                // Multi-page OCR hides the OCR page controls and queues the page
                                // like type 1.
                                mBinding.consOcrPage.setVisibility(View.GONE);
                                addCapturedImage(savedFilePath);
                            }
                        } else if (captureType == 3) {    //计数
                            // Counting needs a selected model; without one the capture is dropped
                            // with a toast.
                            if (countModel == null) {
                                ToastUtils.showShort("请先选择计数模型");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            ArrayList<String> paths = new ArrayList<>();
                            paths.add(savedFilePath);
                            bundle.putStringArrayList("imagePaths", paths);
                            bundle.putInt("modelType", countModel.id);
                            startActivity("/autocount/PicEditCountActivity", bundle);
                        } else if (captureType == 4) {    //面积测量界面
                            Bundle bundle = new Bundle();
                            bundle.putString("imagePath", savedFilePath);
                            startActivity("/measure/AreaPhotoActivity", bundle);
                        }
                    }
                });
            }

            // Capture failures are logged, and the user is told on the main thread to retry.
            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onError:").append(exception);
                LogUtils.e(stringBuilder.toString());
                runOnUiThread(() -> ToastUtils.showShort("拍照失败，请重试"));
            }
        });
    }

    // 切换拍摄模式
    private void switchCaptureMode(int mode) {
        // Asks for templates only while countModelPending is still true.
        if (countModel != null && countModelPending && mode == 3) {
            mPresenter.loadTemplates(countModel.id);
        }
        // Clears the queued pages and their crop data, then restores pages from mImagePaths
        // if any were handed back.
        imagePaths.clear();
        cropBeans.clear();
        hideAllGroups();
        // The single-shot controls show for every type except 2, which gets the OCR page and OCR
        // gallery button instead.
        singleGroup.setVisibility(
                mode == 0
                        || mode == 1
                        || mode == 3
                        || mode == 4 ?
                        View.VISIBLE :
                        View.GONE);
        ocrPageLayout.setVisibility(mode == CAPTURE_TYPE_MUTIPLE ? View.VISIBLE : View.GONE);
        ocrImageView.setVisibility(mode == CAPTURE_TYPE_MUTIPLE ? View.VISIBLE : View.GONE);
        // The count model row appears only in type 3 and only once a model is known.
        mBinding.consCount.setVisibility(mode == 3 && countModel != null ? View.VISIBLE : View.GONE);
        mBinding.tvCountModel.setText(countModel != null ? String.format("计数模型：%s",countModel.title) : "");
        setOcrTabHighlight(ocrMode);
        // Handed-back pages become the queue; their crop beans are built synchronously on the
        // calling thread.
        if (mImagePaths != null && mImagePaths.size() > 0) {
            imagePaths.addAll(mImagePaths);
            for (String p : mImagePaths) {
                cropBeans.add(buildCropBean(p));
            }
            hideAllGroups();
            updateThumbnail();
            // Emptied so a later mode switch does not add the same pages again.
            mImagePaths.clear();
        }
    }

    /**
     * Hides the single, multi-page and OCR gallery controls; callers then show whichever they
     * need.
     */
    private void hideAllGroups() {
        singleGroup.setVisibility(View.GONE);
        mutipleGroup.setVisibility(View.GONE);
        ocrImageView.setVisibility(View.GONE);
    }

    /**
     * Applies step flashClickCount % 4. Example: a count of 6 gives step 2, which turns the torch
     * on and leaves the capture flash mode untouched. A count of 5 gives step 1, which turns the
     * torch off and sets auto flash.
     */
    private void updateFlashMode() {
        LogUtils.d(flashClickCount % 4);
        flashImageView.setImageResource(flashIconRes[flashClickCount % 4]);
        //常亮模式时打开手电筒
        if (flashClickCount % 4 == 2) {
            camera.getCameraControl().enableTorch(true);
        } else {
            camera.getCameraControl().enableTorch(false);
            imageCapture.setFlashMode(flashModes[flashClickCount % 4]);
        }
        // The raw counter is stored, not the step, so restoreSettings reproduces the same index.
        AppPrefs.setCameraFlashStatus(flashClickCount);
    }

    /**
     * Updates the icon and grid overlay together and persists the choice.
     */
    private void setGridVisible(boolean visible) {
        gridImageView.setImageResource(visible ? gridIconRes[0] : gridIconRes[1]);
        gridLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        AppPrefs.setCameraGridLine(visible);
    }


    /**
     * Runs after every bind so the new ImageCapture and camera receive the persisted flash step
     * and grid state.
     */
    private void restoreSettings() {
        flashClickCount = AppPrefs.getCameraFlashStatus();
        updateFlashMode();

        boolean showGrid = AppPrefs.isCameraGridLine();
        setGridVisible(showGrid);
    }

    /**
     * Highlights exactly one of the two OCR tabs: value 1 highlights single, and any other value
     * highlights multi-page.
     */
    private void setOcrTabHighlight(int ocrMode) {
        ocrSingleView.setBackgroundColor(getResources().getColor(ocrMode == 1 ? R.color.c_4dffffff : R.color.transparent));
        ocrMutipleView.setBackgroundColor(getResources().getColor(ocrMode != 1 ? R.color.c_4dffffff : R.color.transparent));
    }

    /**
     * Clears countModelPending and re-lays out the current mode. A teaching popup appears only for
     * a non-empty list, a non-member, and a screen that is not paused.
     */
    @Override
    public void onCountTeachShow(List<CountNumBean> list) {
        countModelPending = false;
        switchCaptureMode(captureType);
        if (list.size() == 0) {
            return;
        }
        if (AppPrefs.isMember()) return;
        if (!paused) {
            CountTeachXPopup countxPopup = new CountTeachXPopup(this);
            countxPopup.setVipListener(new CountTeachXPopup.ActionListener() {
                @Override
                public void onAction() {
                    startActivity("/common/mine/VipCenterActivity");
                }
            });
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void beforeShow(BasePopupView popupView) {
                            super.beforeShow(popupView);
                            // Data is bound just before the popup shows, using the model and model
                            // path current at that moment.
                            countxPopup.bindData(list, countModel, modelPath);
                        }
                    })
                    .asCustom(countxPopup)
                    .show();
        }
    }

    @Override
    public void onCountModelsReceived(List<CountNumBean> data) {
        // Takes the first model of the first category; data and that category's list must both be
        // non-empty.
        countModel = data.get(0).list.get(0);
        if (tabPos == 3) {
            mPresenter.loadTemplates(countModel.id);
        }
    }

    /**
     * Body that runs once PermissionsAspect grants the permissions. It fetches the vibrator,
     * creates the executor once, then asks for the camera provider and binds the use cases when it
     * is ready.
     */
    static final void initCamera_aroundBody2(CameraActivity cameraActivity, JoinPoint joinPoint) {
        cameraActivity.vibrator = (Vibrator) cameraActivity.getSystemService(Context.VIBRATOR_SERVICE);

        // The executor survives pause and resume cycles, so it is created only if no earlier
        // resume made one.
        if (cameraActivity.cameraExecutor == null) {
            cameraActivity.cameraExecutor = Executors.newSingleThreadExecutor();
        }
        cameraActivity.cameraProviderFuture = ProcessCameraProvider.getInstance(cameraActivity);

        //获取ProcessCameraProvider实例
        cameraActivity.cameraProviderFuture.addListener(() -> {
            // The listener runs on the main executor after the future completes, so get() returns
            // without blocking. Failures are only printed and leave the camera unbound.
            try {
                // Camera provider is now guaranteed to be available
                cameraActivity.cameraProvider = cameraActivity.cameraProviderFuture.get();
                //绑定生命周期
                cameraActivity.bindCameraUseCases(cameraActivity.cameraProvider);
            } catch (ExecutionException e) {
                // Handle any errors including cancellation here.
                e.printStackTrace();
            } catch (InterruptedException e) {
                // Handle any errors including cancellation here.
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(cameraActivity));
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked throwables escape without a
     * throws clause; the declared return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
