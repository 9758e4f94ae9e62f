/*
 * Runs a camera screen that finds a document's border in live preview frames and, when auto mode
 * holds a good border for at least 200 ms, takes a picture; it can also crop a photo taken by hand
 * or a batch picked from the gallery. onPreview copies each frame into previewData and posts the
 * activity itself to a detect thread, where run() asks ScannerSDK for corners, passes them to
 * FrameManager and sets mDetectResult, which onRender draws as a tinted outline and a hint. The
 * isProcessing flag, shared by the UI, detect and trim threads, drops frames while a detection,
 * capture or crop is in progress. Every crop decodes, detects the border, trims, rotates, saves a
 * JPEG to the files dir and appends its path to the static resultList shown in the gallery strip.
 */
package preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.intsig.imageprocessdemo.R;
import com.intsig.libcamera.CameraStatusCallback;
import com.intsig.libcamera.FrameManager;
import com.intsig.libcamera.LegacyCameraView;
import com.intsig.libcamera.OnRecogCardResultListener;
import com.intsig.libcamera.SensorManagerHelper;
import com.intsig.scanner.ScannerSDK;
import com.intsig.scanner.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义预览界面：自动查边拍照或从相册选图，裁边后保存结果图片。
 */
public class AutoCropCustomPreviewActivity extends Activity implements CameraStatusCallback,
        Runnable, View.OnClickListener {

    /**
     * 根据查边结果返回提示文字，无提示时返回 null
     */
    public String getDetectErrorMessage(int code) {
        // Codes -2, 0, 1 and any value not listed fall through to null, so onRender draws only the
        // outline and no text; for example a result of 1 (good border) gives null.
        String msg = null;
        if (code == -1) {
            msg = getString(R.string.msg_too_small);
        } else if (code == -3) {
            msg = getString(R.string.msg_less_corner);
        } else if (code == -4) {
            msg = getString(R.string.msg_less_shake);
        } else if (code == -5) {
            msg = "证件存在光斑";
        } else if (code == -6) {
            msg = "证件非原件";
        } else if (code == -7) {
            msg = "证件ps";
        } else if (code == -8) {
            msg = "证件模糊";
        } else if (code == -9) {
            msg = "证件不完整";
        } else if (code == -10) {
            msg = "请保持不动";
        }
        return msg;
    }

    /**
     * 结果监听器
     */
    public static OnRecogCardResultListener resultListener;
    // title 未标准时显示颜色
    public int mTitleUnnormalColor = Color.RED;
    /**
     * Fill color of the rounded box drawn behind the hint text in onRender.
     */
    public int mTitleRectColor = 0x66ffffff;

    public RelativeLayout rootView;

    // 预览框线颜色
    public int mPreviewRectNormalColor = Color.WHITE;
    /**
     * Takes the starting value of mTitleUnnormalColor (red) when the field is initialised; only
     * its own intent extra changes it, not the title color extra.
     */
    public int mPreviewRectUnnormalColor = mTitleUnnormalColor;
    // 背景
    public int mScreenPreviewBackColor = 0x22000000;
    // 是否裁边
    public boolean mNeedCropImage = true;

    // 是否高精度
    public boolean mNeedPrecise = true;

    // 用的画笔
    public Paint mPaint = new Paint();
    // 字体大小
    public int mTitleTextSize = 18;
    // 预览框线宽度
    public int mPreviewRectStrokeSize = 2;
    // 摇晃后此时间（毫秒）内视为仍在摇晃
    public int mShakeFlagValue = 500;

    /**
     * False until the first onResume finishes, so onResume can tell a first start from a return to
     * the screen.
     */
    public boolean hasResumed = false;
    // 查边开始时间
    public long mFirstDetectTime = 0L;
    // 查边的code
    public int mDetectResult = 0;

    /**
     * Set while a detection run, picture capture or crop is pending; onPreview drops every frame
     * while it is true, and resetCamera, run() or trimPictures clear it.
     */
    public boolean isProcessing = false;
    /**
     * Handler on the single "detect" HandlerThread, created lazily by onPreview and quit in
     * onDestroy.
     */
    public Handler detectHandler;
    /**
     * Built from the first preview frame's size; supplies the smoothed frame corners that onRender
     * draws and that run() feeds.
     */
    public FrameManager frameManager;
    public int previewWidth, previewHeight;
    /**
     * Reused copy of the latest YUV frame, allocated once from the first frame's size and nulled
     * in onPause and onDestroy so the next onPreview reallocates it.
     */
    public byte[] previewData;
    /**
     * Written by the shake listener; run() decides shaking from lastShakeTime instead.
     */
    public boolean isShaking = false;
    /**
     * Reused on every render: reset, then rebuilt from the four frame corners.
     */
    public Path framePath = new Path();
    /**
     * Time of the last shake event; run() reports code -4 while less than mShakeFlagValue ms have
     * passed since it.
     */
    public long lastShakeTime = 0;


    /**
     * Intent extra keys read in onCreate; each one overrides the field default of the same
     * meaning, and a missing extra keeps that default.
     */
    public static final String APP_KEY_EXTRA = "EXTRA_INIT_APPKEY";
    public static final String TITLE_UNNORMAL_COLOR_EXTRA = "EXTRA_TITLE_UNNORMAL_COLOR";

    public static final String TITLE_UNNORMAL_RECT_COLOR_EXTRA = "EXTRA_TITLE_UNNORMAL_RECT_COLOR";

    public static final String PREVIEW_RECT_NORMAL_COLOR_EXTRA = "EXTRA_PREVIEW_RECT_NORMAL_COLOR";

    public static final String PREVIEW_RECT_UNNORMAL_COLOR_EXTRA = "EXTRA_PREVIEW_RECT_UNNORMAL_COLOR";

    public static final String SCREEN_PREVIEW_BACK_COLOR_EXTRA = "EXTRA_SCREEN_PREVIEW_BACK_COLOR";

    public static final String NEED_CROPIMAGE_EXTRA = "EXTRA_BOOL_NEED_CROPIMAGE";

    public static final String NEED_PRECISE_EXTRA = "EXTRA_BOOL_NEED_PRECISE";
    public static final String TITLE_TEXT_SIZE_EXTRA = "EXTRA_TITLE_TEXT_SIZE";

    public static final String PREVIEW_RECT_STROKE_SIZE_EXTRA = "EXTRA_PREVIEW_RECT_STROKSIZE";
    public static final String OPEN_SHAKE_EXTRA = "EXTRA_INIT_BOOL_OPEN_SHAKE";
    public static final String SHAKE_FLAG_VALUE_EXTRA = "EXTRA_INIT_SHAKE_FLAG_VALUE";

    /**
     * Created in onCreate before initSdk, which needs it for initialisation on a background
     * thread.
     */
    public ScannerSDK scannerSdk = null;

    /**
     * Native context handle; it stays 0 until initSdk succeeds, and onDestroy destroys it only
     * when it is non-zero.
     */
    public int mScannerContext;
    /**
     * Camera captures set 90 in onPicture, gallery picks set 0 in onActivityResult; every crop
     * passes it to rotateAndScaleImageS.
     */
    public int mPictureRotation;  //0 or 90
    // 裁边参数
    public static int mTrimParam;
    /**
     * Path of the last saved crop; batch crops overwrite it per image, which is why trimPictures
     * copies it to a local before posting to the UI.
     */
    public String mMainImageTrimPath;
    /**
     * Created lazily by showProgress and reused for every crop.
     */
    public ProgressDialog mpProgressDialog;

    /**
     * Values accepted by setFlashMode; any other value is treated as off.
     */
    public static final int FLASH_MODE_OFF = 0;
    public static final int FLASH_MODE_AUTO = 1;
    public static final int FLASH_MODE_ON = 2;
    public LinearLayout flashSettingLayout;
    public TextView flashOffText;
    public TextView flashAutoText;
    public TextView flashOnText;
    public ImageView flashButton;
    public ImageView autoPictureButton;
    public ImageView cancelButton;
    public ImageView takePhotoButton;
    public ImageView selectPictureButton;
    public TextView descText;
    public TextView nextStepText;
    public LegacyCameraView cameraView;
    /**
     * 保存图片的质量
     */
    public static int saveQuality = 100;
    /**
     * Starts in auto mode, so the manual shutter is hidden when initViews runs; toggleAutoPicture
     * flips it.
     */
    public boolean autoPictureMode = true;
    /**
     * sdk 的key
     */
    public String appKey;
    /**
     * Static so paths survive while any instance exists; the gallery adapter holds this same list,
     * so adding to it and notifying refreshes the strip, and onDestroy clears it.
     */
    public static List<String> resultList = new ArrayList<>();
    public RecyclerView galleryRecycler;
    public GalleryAdapter galleryAdapter;

    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    public static final int REQUEST_PICK_IMAGE = 0x200;

    @Override
    @SuppressLint("InflateParams")
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: extras must be read before setupWindow, because setupWindow converts
        // the text and stroke sizes from dp to pixels, and scannerSdk must exist before initSdk
        // uses it.
        LogUtils.log(TAG, "onCreate:");
        // Cleared so background crops started by this instance do not bail out early.
        isDestroyedFlag = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Inflated without a parent so it can become the whole content view.
        rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_capture_custom, null);
        setContentView(rootView);
        cameraView = (LegacyCameraView) findViewById(R.id.cameraView);
        cameraView.boolOneshotPreviewCallback = false;
        appKey = getIntent().getStringExtra(APP_KEY_EXTRA);
        mTitleUnnormalColor = getIntent().getIntExtra(TITLE_UNNORMAL_COLOR_EXTRA, mTitleUnnormalColor);
        mTitleRectColor = getIntent().getIntExtra(TITLE_UNNORMAL_RECT_COLOR_EXTRA, mTitleRectColor);
        mPreviewRectNormalColor = getIntent().getIntExtra(PREVIEW_RECT_NORMAL_COLOR_EXTRA,
                mPreviewRectNormalColor);
        mPreviewRectUnnormalColor = getIntent().getIntExtra(PREVIEW_RECT_UNNORMAL_COLOR_EXTRA,
                mPreviewRectUnnormalColor);
        mScreenPreviewBackColor = getIntent().getIntExtra(SCREEN_PREVIEW_BACK_COLOR_EXTRA,
                mScreenPreviewBackColor);
        mNeedCropImage = getIntent().getBooleanExtra(NEED_CROPIMAGE_EXTRA, mNeedCropImage);
        mNeedPrecise = getIntent().getBooleanExtra(NEED_PRECISE_EXTRA, mNeedPrecise);
        mTitleTextSize = getIntent().getIntExtra(TITLE_TEXT_SIZE_EXTRA, mTitleTextSize);
        mPreviewRectStrokeSize = getIntent().getIntExtra(PREVIEW_RECT_STROKE_SIZE_EXTRA,
                mPreviewRectStrokeSize);
        // Shake detection is off unless the caller asks for it; setupWindow only registers the
        // sensor listener when this is true.
        openShake = getIntent().getBooleanExtra(OPEN_SHAKE_EXTRA, false);
        mShakeFlagValue = getIntent().getIntExtra(SHAKE_FLAG_VALUE_EXTRA, mShakeFlagValue);
        setupWindow();
        // The SDK object exists now, but no frames are processed until initSdk's callback sets
        // sdkInited.
        scannerSdk = new ScannerSDK();
        LogUtils.log(TAG, "sdkVersion: " + scannerSdk.getSDKVersion());
        initSdk(appKey);
        initViews();
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onPreview(byte[] data, int w, int h) {
        // Called for every preview frame; it copies the frame and hands it to the detect thread,
        // or drops it.
        LogUtils.log(TAG, "onPreview:" + data.length);
        if (frameManager == null) {
            // Created from the first frame's size only; later frames of another size reuse it.
            frameManager = new FrameManager(w, h, cameraView);
        }
        // Frames arriving during a detection, capture or trim, or before initSdk succeeds, are
        // dropped.
        if (isProcessing || (!sdkInited)) {
            return;
        }
        // 查边线程只创建一次
        if (autoPictureMode && detectHandler == null) {
            // In manual mode no thread is created, so frames are copied but not posted; once auto
            // mode is on, the next frame creates the thread and later posts go to run(), which
            // handles both modes.
            HandlerThread thread = new HandlerThread("detect");
            thread.start();
            detectHandler = new Handler(thread.getLooper());
        }
        previewWidth = w;
        previewHeight = h;

        if (previewData == null) {
            // A YUV 4:2:0 frame holds w*h luma bytes plus half as many chroma bytes; for 1920x1080
            // that is 1920*1080*3/2 = 3,110,400 bytes.
            previewData = new byte[w * h * 3 / 2];
        }
        System.arraycopy(data, 0, previewData, 0, (w * h * 3 / 2));
        if (detectHandler != null) {
            // Set before posting, so no later frame overwrites previewData or queues another run
            // until this one clears it.
            isProcessing = true;
            detectHandler.post(this);
        }
    }

    /**
     * Set only by initSdk's success callback; until then onPreview drops every frame.
     */
    public boolean sdkInited = false;

    @Override
    public void onConnect(Camera.Size defaultPreviewSize, Camera.Size recommendPreviewSize) {


    }

    @Override
    public void onClose() {

    }

    @Override
    public void onPicture(byte[] data) {
        // An empty capture still restarts the preview so auto detection can resume.
        if (data == null || data.length <= 0) {
            resetCamera();
            return;
        }
        // Camera captures are rotated by 90 before saving.
        mPictureRotation = 90;
        trimPictureBytes(data);
        // Runs right after the crop thread starts, without waiting for it, so preview restarts
        // while the crop is still working.
        resetCamera();
    }

    public boolean isDestroyedFlag = false;

    public final void resetCamera() {
        if (frameManager != null) {
            // Clears FrameManager's frame, then clears isProcessing and the 200 ms timer so the
            // next frame starts a new detection.
            frameManager.resetFrame();
        }
        isProcessing = false;
        mFirstDetectTime = 0L;
        if (cameraView != null && cameraView.mCamera != null) {
            // Restarts the preview, which a still capture or pickImageFromGallery stops, and
            // attaches this activity as the callback again.
            cameraView.mCamera.startPreview();
            cameraView.start(this);
        }
    }

    public final void startTrimTask(boolean isBytesInput, Object input) {
        // AsyncTask version of the crop pipeline; input is a byte array when isBytesInput is true,
        // otherwise a file path.
        new ImageTrimTask(isBytesInput, input).execute();
    }

    /**
     * 在这里得到处理后的图片然后展示出来
     */
    public class ImageTrimTask extends AsyncTask<Void, Void, Boolean> {
        public long startTime;
        public Object input;
        public boolean isBytesInput;

        public ImageTrimTask(boolean isBytesInput, Object input) {
            this.input = input;
            this.isBytesInput = isBytesInput;
        }

        @Override
        public void onPreExecute() {
            showProgress();
        }

        @Override
        public Boolean doInBackground(Void... params) {

            // Returns false when the activity is already destroyed, so onPostExecute only
            // dismisses the dialog.
            if (isDestroyedFlag) {
                return false;
            }
            LogUtils.log(TAG, "TrimTask, doInBackground");


            startTime = System.currentTimeMillis();
            LogUtils.log("TrimTask, initThreadContext, cost time:" + (System.currentTimeMillis()
                    - startTime));

            boolean result;
            long temp = System.currentTimeMillis();
            int scanImage;
            if (isBytesInput) {
                // Decoding returns a native image handle; 0 means failure and skips every later
                // step.
                scanImage = scannerSdk.decodeImageSData((byte[]) input);
            } else {
                scanImage = scannerSdk.decodeImageS((String) input);
            }
            LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis() - temp));

            if (scanImage != 0) {
                temp = System.currentTimeMillis();
                int[] bounds = scannerSdk.detectBorder(mScannerContext, scanImage);
                //用制定边框裁切原图
                LogUtils.log(TAG, "bound=" + Arrays.toString(bounds));
                // Crops the decoded image to the detected bounds using the static mTrimParam.
                scannerSdk.trimImage(mScannerContext, scanImage, bounds, mTrimParam);
                LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis() - temp));

                // The name starts with the current time in milliseconds, which keeps saved crops
                // apart from each other in the files dir.
                mMainImageTrimPath = getFilesDir() + File.separator + System.currentTimeMillis() +
                        "oriTrimcamera.jpg";

                temp = System.currentTimeMillis();
                // Rotation is applied after trimming, so the bounds from detectBorder apply to the
                // unrotated image.
                scannerSdk.rotateAndScaleImageS(mScannerContext, scanImage, mPictureRotation);
                scannerSdk.saveImage(scanImage, mMainImageTrimPath, saveQuality);
                LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis() - temp));

                temp = System.currentTimeMillis();
                // Frees the native image after saving; the path string is all that is kept.
                scannerSdk.releaseImage(scanImage);
                LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis() - temp));
                result = true;
            } else {
                result = false;
            }

            LogUtils.log("TrimTask, cost time:" + (System.currentTimeMillis() - startTime));

            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            dismissProgressDialog();
            LogUtils.log(TAG, "result=" + result);
            if (result) {
                descText.setVisibility(View.GONE);
                nextStepText.setVisibility(View.VISIBLE);
                resultList.add(mMainImageTrimPath);
                // Scrolls to the new last index; for a list that now holds 3 paths this is
                // position 2.
                galleryRecycler.smoothScrollToPosition(resultList.size() - 1);
                galleryAdapter.notifyDataSetChanged();
            } else {
                LogUtils.log(TAG, "result=" + result);
            }
        }
    }

    /**
     * 如果需要展示图片的话一定要保存下来！！
     *
     * @param imageData byte 数据
     */
    public final void trimPictureBytes(final byte[] imageData) {
        // The dialog is shown before the worker starts; every exit path that does not return early
        // on destruction dismisses it.
        showProgress();
        new Thread() {
            @Override
            public void run() {

                long start = System.currentTimeMillis();

                long temp = System.currentTimeMillis();
                // Bails out before touching the SDK once onDestroy has set the flag and destroyed
                // the context.
                if (isDestroyedFlag) {
                    return;
                }
                int scanImage = scannerSdk.decodeImageSData(imageData);
                LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis() -
                        temp));
                // A failed decode dismisses the dialog and stops, so nothing is added to the
                // gallery.
                if (scanImage == 0) {
                    dismissProgressDialog();
                    return;
                }

                temp = System.currentTimeMillis();
                int[] bounds = scannerSdk.detectBorder(mScannerContext, scanImage);
                //用制定边框裁切原图
                LogUtils.log(TAG, "bound=" + Arrays.toString(bounds));
                LogUtils.log("TrimTask, detectBorder, cost time:" + (System.currentTimeMillis() -
                        temp));

                temp = System.currentTimeMillis();
                scannerSdk.trimImage(mScannerContext, scanImage, bounds, mTrimParam);
                LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis() -
                        temp));

                mMainImageTrimPath = getFilesDir() + File.separator + System.currentTimeMillis() +
                        "oriTrimcamera.jpg";
                LogUtils.log("mOriTrimImageEnchancePath " + mMainImageTrimPath);

                temp = System.currentTimeMillis();
                scannerSdk.rotateAndScaleImageS(mScannerContext, scanImage,
                        mPictureRotation);
                LogUtils.log("TrimTask, rotateAndScaleImageS, cost time:" + (System
                        .currentTimeMillis() - temp));

                temp = System.currentTimeMillis();
                scannerSdk.saveImage(scanImage, mMainImageTrimPath, saveQuality);
                LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis() -
                        temp));

                temp = System.currentTimeMillis();
                scannerSdk.releaseImage(scanImage);
                LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis() -
                        temp));

                LogUtils.log("TrimTask111, releaseImage, cost time:" + (System.currentTimeMillis()
                        - start));

                // View and list changes must happen on the UI thread, so the result is posted
                // there before the dialog closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        descText.setVisibility(View.GONE);
                        nextStepText.setVisibility(View.VISIBLE);
                        resultList.add(mMainImageTrimPath);
                        galleryRecycler.smoothScrollToPosition(resultList.size() - 1);
                        galleryAdapter.notifyDataSetChanged();

                        dismissProgressDialog();
                    }

                });


            }
        }.start();
    }

    /**
     * 裁减掉原图多余的背景，得到完整的证件照片（不做处理），并保存成图片
     * 适用于多张
     **/
    public final void trimPictures(final List<String> imageDatas) {

        // Set before the worker starts so live frames are dropped for the whole batch.
        isProcessing = true;
        showProgress();
        new Thread() {
            @Override
            public void run() {

                // An empty list dismisses the dialog and clears isProcessing here, because the
                // loop below runs zero times.
                if (imageDatas.isEmpty()) {
                    dismissProgressDialog();
                    isProcessing = false;
                }
                for (int i = 0; i < imageDatas.size(); i++) {
                    // Checked before each image, so a destroy during the batch stops it at the
                    // next image.
                    if (isDestroyedFlag) {
                        return;
                    }

                    long start = System.currentTimeMillis();

                    long temp = System.currentTimeMillis();
                    int scanImage = scannerSdk.decodeImageS(imageDatas.get(i));
                    LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis
                            () - temp));

                    temp = System.currentTimeMillis();
                    int[] bounds = scannerSdk.detectBorder(mScannerContext, scanImage);
                    //用制定边框裁切原图
                    LogUtils.log(TAG, "bound=" + Arrays.toString(bounds));
                    LogUtils.log("TrimTask, detectBorder, cost time:" + (System.currentTimeMillis
                            () - temp));

                    temp = System.currentTimeMillis();
                    scannerSdk.trimImage(mScannerContext, scanImage, bounds, mTrimParam);
                    LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis() -
                            temp));

                    mMainImageTrimPath = getFilesDir() + File.separator + System
                            .currentTimeMillis() +
                            "oriTrimcamera.jpg";
                    LogUtils.log("mOriTrimImageEnchancePath " + mMainImageTrimPath);

                    temp = System.currentTimeMillis();
                    scannerSdk.rotateAndScaleImageS(mScannerContext, scanImage,
                            mPictureRotation);
                    LogUtils.log("TrimTask, rotateAndScaleImageS, cost time:" + (System
                            .currentTimeMillis() - temp));

                    temp = System.currentTimeMillis();
                    scannerSdk.saveImage(scanImage, mMainImageTrimPath, saveQuality);
                    LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis() -
                            temp));

                    temp = System.currentTimeMillis();
                    scannerSdk.releaseImage(scanImage);
                    LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis()
                            - temp));

                    LogUtils.log("TrimTask111, releaseImage, cost time:" + (System.currentTimeMillis
                            () - start));

                    // Copied into a final local because the next iteration overwrites
                    // mMainImageTrimPath before this posted runnable may run.
                    final String trimPath = mMainImageTrimPath;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            descText.setVisibility(View.GONE);
                            nextStepText.setVisibility(View.VISIBLE);
                            resultList.add(trimPath);
                            galleryRecycler.smoothScrollToPosition(resultList.size() - 1);
                            galleryAdapter.notifyDataSetChanged();

                        }

                    });

                    // Only the last image closes the dialog and lets preview frames through again;
                    // for 3 paths this happens when i == 2.
                    if (i == imageDatas.size() - 1) {
                        dismissProgressDialog();
                        isProcessing = false;
                    }

                }

            }
        }.start();
    }


    @Override
    public void onRender(Canvas canvas) {
        // Nothing is drawn until run() has stored a result, and nothing in manual mode.
        if (mDetectResult == 0) {
            // 没有查边返回则不处理
            return;
        }
        if (!autoPictureMode) {
            return;
        }
        int count = canvas.save();
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        LogUtils.log("fox", ",w:" + w + ",h:" + h + ",pw:" + previewWidth + ",ph:" +
                previewHeight);

        // A portrait canvas showing a landscape preview is rotated 90 degrees about (w/2, w/2) and
        // scaled so preview x maps to screen height; for a 1080x1920 canvas and 1920x1080 preview
        // both scales are 1920/1920 = 1 and 1080/1080 = 1.
        if (w < h && previewHeight < previewWidth) {
            canvas.rotate(90f, w / 2f, w / 2f);
            canvas.scale(h / (previewWidth * 1f), w / (previewHeight * 1f));
        } else {
            // Otherwise each axis is scaled directly and the drawing is turned 180 degrees about
            // the canvas center; a 1920x1080 canvas over a 960x540 preview gives scales of 2 and
            // 2.
            float scaleX = w / (previewWidth * 1f);
            float scaleY = h / (previewHeight * 1f);
            canvas.rotate(180f, w / 2f, h / 2f);
            canvas.scale(scaleX, scaleY);
        }

        framePath.reset();
        // Eight values as four x,y corner pairs, in preview coordinates, traced in order to form a
        // closed quadrilateral.
        float[] frames = frameManager.getFrame();
        float frame[] = frames;
        framePath.moveTo(frame[0], frame[1]);
        framePath.lineTo(frame[2], frame[3]);
        framePath.lineTo(frame[4], frame[5]);
        framePath.lineTo(frame[6], frame[7]);
        framePath.close();

        canvas.save();
        // DIFFERENCE clipping makes the tint cover everything outside the quadrilateral and leaves
        // the document area clear.
        canvas.clipPath(framePath, Region.Op.DIFFERENCE);
        // 背景颜色
        canvas.drawColor(mScreenPreviewBackColor);
        canvas.restore();
        // 标准框颜色
        if (1 == mDetectResult) {
            mPaint.setColor(mPreviewRectNormalColor);
        } else {
            mPaint.setColor(mPreviewRectUnnormalColor);
        }
        mPaint.setAntiAlias(true);
        canvas.drawLine(frame[0], frame[1], frame[2], frame[3], mPaint);
        canvas.drawLine(frame[2], frame[3], frame[4], frame[5], mPaint);
        canvas.drawLine(frame[4], frame[5], frame[6], frame[7], mPaint);
        canvas.drawLine(frame[6], frame[7], frame[0], frame[1], mPaint);

        // Restores the unrotated, unscaled canvas so the hint text is placed in plain screen
        // coordinates.
        canvas.restoreToCount(count);

        String msg = getDetectErrorMessage(mDetectResult);
        // 画提醒消息
        if (msg != null) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float msgWidth = mPaint.measureText(msg);
            float msgHalfWidth = msgWidth / 2f;
            float centerX = w / 2f;
            float centerY = h / 2f;
            // The box pads the text by 8 px on each side; ascent is negative, so with ascent -40,
            // descent 10 and centerY 960 the box spans 912 to 978.
            float top = centerY + mPaint.getFontMetrics().ascent - 8;
            float bottom = centerY + mPaint.getFontMetrics().descent + 8;
            mPaint.setColor(mTitleRectColor);
            canvas.drawRoundRect(new RectF(centerX - msgHalfWidth - 8, top, centerX +
                    msgHalfWidth + 8, bottom), 8, 8, mPaint);
            mPaint.setTextSize(mTitleTextSize);
            mPaint.setColor(mTitleUnnormalColor);
            canvas.drawText(msg, centerX, centerY, mPaint);
        }
    }

    @Override
    public Size getPreviewSize() {
        return null;
    }

    @Override
    public Size getPictureSize() {
        // Asks the camera view for a fixed 1920x1080 still picture size.
        return new Size(1920, 1080);
    }

    /**
     * 设置Activity的样式
     * <p/>
     * 这里是通过代码实现的全屏效果
     */
    public void setupWindow() {
        Window window = getWindow();

        // The window flags are set in code here rather than in a theme.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏（全屏效果）

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//隐藏虚拟按键（全面屏下）

        window.addFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS);
        //虚拟按键默认半透明
        window.addFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_NAVIGATION);
        // Converts dp to pixels after the extras were read; at density 3.0 the default 18 becomes
        // 54 px and stroke 2 becomes 6 px.
        mTitleTextSize = (int) (mTitleTextSize * getResources().getDisplayMetrics().density);
        mPreviewRectStrokeSize = (int) (mPreviewRectStrokeSize * getResources()
                .getDisplayMetrics().density);
        mPaint.setStrokeWidth(mPreviewRectStrokeSize);

        // The listener only records the time of each shake; run() checks that time against
        // mShakeFlagValue.
        if (openShake) {
            sensorHelper = new SensorManagerHelper(this);
            sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    isShaking = true;
                    LogUtils.log("shake");
                    lastShakeTime = System.currentTimeMillis();
                }

                @Override
                public void onNoShake() {
                    isShaking = false;
                }
            });
        }
    }

    // 是否开启摇晃检测
    public boolean openShake = false;

    public SensorManagerHelper sensorHelper;// 摇晃
    public TextView hintText;

    @Override
    public void onResume() {
        super.onResume();
        // Attaches this activity as the camera callback on every resume, including the first.
        cameraView.start(this);
        // Seeds the preview size so onRender can scale before the first frame arrives.
        if (cameraView.mPreviewSize != null) {
            previewWidth = cameraView.mPreviewSize.width;
            previewHeight = cameraView.mPreviewSize.height;
        }
        // The hint view is added only once; hintText stays set across pause and resume.
        if (hintText == null) {
            addHintView();
        }
        // Only a return to the screen re-arms the camera and posts a delayed empty message to the
        // detect thread; the first resume skips this.
        if (hasResumed) {
            cameraView.setResumeCamera(cameraView);
            if (detectHandler != null) {
                detectHandler.sendEmptyMessageDelayed(100, 100);
            }
        }
        hasResumed = true;
        return;
    }

    public void addHintView() {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        View v = getLayoutInflater().inflate(R.layout.camera, null);
        hintText = (TextView) v.findViewById(R.id.text_id);
        rootView.addView(v, lp);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera and drops the frame buffer, so onPreview allocates a new one sized to
        // the next frame after resume.
        cameraView.stop();
        if (previewData != null) {
            previewData = null;
        }
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the detect thread; runs still queued there are discarded.
        if (detectHandler != null) {
            detectHandler.getLooper().quit();
        }
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
        if (previewData != null) {
            previewData = null;
        }
        // The static result list is emptied, so a new instance starts with an empty gallery.
        if (resultList != null) {
            resultList.clear();
        }
        // Set before destroying the native context so crop threads that check it stop before using
        // the context.
        isDestroyedFlag = true;
        if (mScannerContext != 0 && scannerSdk != null) {
            scannerSdk.destroyContext(mScannerContext);
        }
        return;
    }

    @Override
    public void run() {
        // Posted runs in manual mode only keep the frame animation going and let frames through
        // again.
        if (!autoPictureMode) {
            frameManager.makeSureAnim();
            isProcessing = false;
            return;
        }
        // Runs on the detect thread; the flag stays set until this run or the capture that it
        // starts finishes.
        isProcessing = true;

        long start = System.currentTimeMillis();
        // Runs on the detect thread. isProcessing, set by onPreview when it posted this run, makes
        // onPreview drop frames instead of overwriting previewData or queueing more work.
        int[] res = scannerSdk.detectBorderYuv(mScannerContext, previewData, 7, previewWidth, previewHeight);

        LogUtils.log(TAG, "arraycopy time" + (System.currentTimeMillis() - start));
        LogUtils.log(TAG, "" + Arrays.toString(res));
        // Only the first eight values are used, as four x,y corner pairs.
        if (res != null && res.length > 0) {
            int first[] = new int[8];
            for (int i = 0; i < 8; i++) {
                first[i] = res[i];
            }
            LogUtils.log("fox_first", "" + Arrays.toString(first));
            // Rejected bounds leave mDetectResult and the 200 ms timer as they were.
            if (isValidBound(first)) {
                int oldDetectResult = mDetectResult;
                mDetectResult = frameManager.addFrame(first, null, AutoCropCustomPreviewActivity.this);
                // A shake within mShakeFlagValue ms overrides any result with -4, which also
                // resets the timer below; with the default 500 ms, a shake 300 ms ago gives -4.
                if (openShake && (System.currentTimeMillis() - lastShakeTime <= mShakeFlagValue)) {
                    mDetectResult = -4;
                }
                // The first accepted frame after a reset starts FrameManager's animation.
                if (oldDetectResult == 0) {
                    frameManager.makeSureAnim();
                }
                // The timer starts at the first result of 1 and resets on any other code, so the
                // border must stay good without a break.
                if (mDetectResult == 1) {
                    if (mFirstDetectTime == 0) {
                        mFirstDetectTime = System.currentTimeMillis();
                    }
                } else {
                    mFirstDetectTime = 0L;
                }
            }
        } else {
            mFirstDetectTime = 0L;
        }
        cameraView.requestRender();
        // Captures once a good border has lasted 200 ms; for results of 1 at 0, 120 and 230 ms the
        // third run captures, and isProcessing stays set until onPicture calls resetCamera.
        if (mFirstDetectTime != 0 && (System.currentTimeMillis() - mFirstDetectTime >= 200)) {
            takePicture();
        } else {
            isProcessing = false;
        }

    }

    /**
     * Rejects any corner set with a zero coordinate, and sets whose first point sits within 20 px
     * of the top-left with the left and top edges lined up.
     */
    public boolean isValidBound(int[] data) {
        if (data != null && data.length > 0) {
            for (int i : data) {
                if (i == 0) {
                    return false;
                }
            }
        }
        // For example [10,10,500,10,500,800,10,800]: data[0] and data[6] are both 10, data[1] and
        // data[3] are both 10, all at most 20, so it returns false.
        if (data[0] == data[6] && data[0] <= 20) {
            if (data[1] == data[3] && data[1] <= 20) {
                return false;
            }
        }
        return true;
    }

    public boolean mShowWaitDialog = true;

    public void logResultList() {
        for (int i = 0; i < resultList.size(); i++) {
            LogUtils.log(TAG, "saveCsImagesToPdf() resultList" + resultList.get(i));
        }
    }

    /**
     * 初始化 SDK相关类
     *
     * @param token 公司对应的token
     */
    @SuppressLint("StaticFieldLeak")
    public void initSdk(String token) {
        new AsyncTask<Void, Void, Integer>() {

            @Override
            public Integer doInBackground(Void... params) {

                // Runs on a background thread; 0 means success, any other code is an error.
                return scannerSdk.initSDK(AutoCropCustomPreviewActivity.this, token);
            }

            @Override
            public void onPostExecute(Integer errorCode) {
                if (errorCode != 0) {
                    LogUtils.log(getTag(), errorCode + "_init");
                    // Failures go to the static resultListener, which must be set before the
                    // activity starts, and then the screen closes.
                    resultListener.resultErrorCallBack(errorCode);
                    finish();
                } else {
                    sdkInited = true;
                    // The thread context is created on the UI thread right after init; every later
                    // SDK call uses it.
                    mScannerContext = scannerSdk.initThreadContext();
                }
            }
        }.execute();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(TAG, "requestCode-->" + requestCode + " resultCode-->" + resultCode);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker allows multiple items, so results are read from ClipData; a result
            // without ClipData is ignored.
            ClipData clip = data.getClipData();
            if (clip != null) {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    String urlpath = getPathFromUri(this, uri);
                    if (!TextUtils.isEmpty(urlpath)) {
                        // Gallery images are saved without extra rotation.
                        mPictureRotation = 0;
                        paths.add(urlpath);
                    }
                }

                // Called even when no URI resolved; an empty list just closes the dialog.
                trimPictures(paths);
            }
        }
    }

    /**
     * Returns a file path for file URIs, the MediaStore DATA column for content URIs, and null for
     * null or other schemes or when the query finds no row.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = null;
        String uriSchema = uri.getScheme();
        if ("file".equals(uriSchema)) {
            filePath = uri.getPath();
        } else if ("content".equals(uriSchema)) {
            String uriPath = uri.getPath();
            // Content paths containing both "http" and ".com" are turned down without querying.
            if (uriPath.contains("http") && uriPath.contains(".com")) {
                return null;
            }

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(0);
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return filePath;
    }

    public static final String TAG = AutoCropCustomPreviewActivity.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        LogUtils.log(TAG, "onClick() called with: id = [" + id + "]");

        // Dispatches every click registered in initViews; the flash rows pass 0, 1 and 2, matching
        // FLASH_MODE_OFF, FLASH_MODE_AUTO and FLASH_MODE_ON.
        if (id == R.id.cancel_button) {
            finish();
        } else if (id == R.id.take_photo_button) {
            takePicture();
        } else if (id == R.id.select_picture_button) {
            pickImageFromGallery();
        } else if (id == R.id.flash_button) {
            toggleFlashSettings();
        } else if (id == R.id.auto_button) {
            toggleAutoPicture();
        } else if (id == R.id.tv_flash_off) {
            setFlashMode(0);
        } else if (id == R.id.tv_flash_auto) {
            setFlashMode(FLASH_MODE_AUTO);
        } else if (id == R.id.tv_flash_on) {
            setFlashMode(2);
        }
    }

    public static List<String> getResultList() {
        return resultList;
    }

    public final void initViews() {
        // Looks the root and camera views up again by id after setContentView.
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        cameraView = (LegacyCameraView) findViewById(R.id.cameraView);
        cancelButton = (ImageView) findViewById(R.id.cancel_button);
        takePhotoButton = (ImageView) findViewById(R.id.take_photo_button);
        selectPictureButton = (ImageView) findViewById(R.id.select_picture_button);
        flashButton = (ImageView) findViewById(R.id.flash_button);
        autoPictureButton = (ImageView) findViewById(R.id.auto_button);
        descText = (TextView) findViewById(R.id.tv_des);
        nextStepText = (TextView) findViewById(R.id.tv_nextStep);
        flashSettingLayout = (LinearLayout) findViewById(R.id.ll_show_flash_setting);
        flashOffText = (TextView) findViewById(R.id.tv_flash_off);
        flashAutoText = (TextView) findViewById(R.id.tv_flash_auto);
        flashOnText = (TextView) findViewById(R.id.tv_flash_on);

        flashOffText.setOnClickListener(this);
        flashAutoText.setOnClickListener(this);
        flashOnText.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        autoPictureButton.setOnClickListener(this);
        selectPictureButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        cameraView.boolOneshotPreviewCallback = false;

        // The icon and the manual shutter's visibility follow autoPictureMode; toggleAutoPicture
        // keeps them in step later.
        autoPictureButton.setImageResource(autoPictureMode ? R.drawable.auto_picture_on :
                R.drawable.auto_picture_off);
        takePhotoButton.setVisibility(autoPictureMode ? View.GONE : View.VISIBLE);

        initGallery();
    }

    public final void initGallery() {
        galleryRecycler = (RecyclerView) findViewById(R.id.recyclerview_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryRecycler.setLayoutManager(linearLayoutManager);

        // The adapter keeps a reference to the static resultList, not a copy, so crop results
        // appear after notifyDataSetChanged.
        galleryAdapter = new GalleryAdapter(this, resultList);
        galleryRecycler.smoothScrollToPosition(galleryAdapter.getItemCount());
        galleryRecycler.setAdapter(galleryAdapter);
    }


    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        public LayoutInflater inflater;
        public List<String> items;

        public GalleryAdapter(Context context, List<String> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemCount() {
            // One row per saved crop path.
            return items.size();
        }

        /**
         * 创建ViewHolder
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.item_listview, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.imageView = (ImageView) view.findViewById(R.id
                    .id_index_gallery_item_image);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Loads each saved crop from its file path into the row's image.
            Glide.with(AutoCropCustomPreviewActivity.this)
                    .load(items.get(position))
                    .into(holder.imageView);
        }
    }

    public final void showProgress() {
        // Posts to the UI thread so crop worker threads can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mpProgressDialog == null) {
                    mpProgressDialog = new ProgressDialog(AutoCropCustomPreviewActivity.this);
                    mpProgressDialog.setProgress(0);
                    // The dialog cannot be cancelled by the user; only dismissProgressDialog
                    // closes it.
                    mpProgressDialog.setCancelable(false);
                    mpProgressDialog.setMessage(getResources().getString(R.string
                            .a_msg_working));
                }
                mpProgressDialog.show();
            }

        });

    }

    public void dismissProgressDialog() {
        // Safe to call before any dialog exists; the null check makes it a no-op then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mpProgressDialog != null) {
                    mpProgressDialog.dismiss();
                }
            }

        });

    }


    public final void setFlashMode(int mode) {
        int resId;
        // Anything other than 1 or 2 turns the light off; every branch updates the icon and hides
        // the flash panel.
        switch (mode) {
            case 1:
                resId = R.drawable.flash_auto;
                cameraView.turnLightAuto();
                break;
            case 2:
                resId = R.drawable.flash_on;
                cameraView.turnLightOn();
                break;
            default:
                resId = R.drawable.flash_off;
                cameraView.turnLightOff();
                break;
        }
        flashButton.setImageResource(resId);
        flashSettingLayout.setVisibility(View.GONE);
    }

    public final void toggleFlashSettings() {
        // Shows the flash panel when hidden and hides it otherwise.
        if (flashSettingLayout.getVisibility() == View.GONE) {
            flashSettingLayout.setVisibility(View.VISIBLE);
        } else {
            flashSettingLayout.setVisibility(View.GONE);
        }
    }

    public final void pickImageFromGallery() {
        // The preview is stopped while the gallery is open.
        cameraView.mCamera.stopPreview();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        // Multiple selection makes the result arrive as ClipData, which onActivityResult reads.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);

    }

    public final void toggleAutoPicture() {
        // In manual mode posted detection runs only clear isProcessing, and the shutter button is
        // shown.
        autoPictureMode = !autoPictureMode;
        autoPictureButton.setImageResource(autoPictureMode ? R.drawable.auto_picture_on :
                R.drawable.auto_picture_off);
        takePhotoButton.setVisibility(autoPictureMode ? View.GONE : View.VISIBLE);
    }

    public void takePicture() {
        LogUtils.log(TAG, "arraycopy onPicture" + isProcessing);
        // Blocks new frames until onPicture or the exception branch calls resetCamera.
        isProcessing = true;
        try {
            cameraView.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
            resetCamera();
        }
    }

    /**
     * Static accessors expose this instance's views, SDK objects and crop state to code outside
     * the class.
     */
    public static RecyclerView getGalleryRecycler(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.galleryRecycler;
    }

    public static GalleryAdapter getGalleryAdapter(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.galleryAdapter;
    }

    public static TextView getDescText(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.descText;
    }

    public static TextView getNextStepText(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.nextStepText;
    }

    public static int getPictureRotation(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.mPictureRotation;
    }

    public static String getTrimmedImagePath(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.mMainImageTrimPath;
    }

    public static int setScannerContext(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity, int scannerContext) {
        autoCropCustomPreviewActivity.mScannerContext = scannerContext;
        return scannerContext;
    }

    public static ProgressDialog setProgressDialog(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity, ProgressDialog progressDialog) {
        autoCropCustomPreviewActivity.mpProgressDialog = progressDialog;
        return progressDialog;
    }

    public static int getSaveQuality() {
        return saveQuality;
    }

    public static ProgressDialog getProgressDialog(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.mpProgressDialog;
    }

    public static void showProgress(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        autoCropCustomPreviewActivity.showProgress();
    }

    public static boolean isActivityDestroyed(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.isDestroyedFlag;
    }

    public static ScannerSDK getScannerSdk(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.scannerSdk;
    }

    public static int getScannerContext(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        return autoCropCustomPreviewActivity.mScannerContext;
    }

    public static String setTrimmedImagePath(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity, String mMainImageTrimPath) {
        autoCropCustomPreviewActivity.mMainImageTrimPath = mMainImageTrimPath;
        return mMainImageTrimPath;
    }

    public static void setResultListener(OnRecogCardResultListener resultListener) {
        AutoCropCustomPreviewActivity.resultListener = resultListener;
    }
}
