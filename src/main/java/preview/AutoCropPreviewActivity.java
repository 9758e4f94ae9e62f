/*
 * Runs a live camera preview that finds a document's border in each frame, draws it over the
 * preview and takes a picture once the border stays accepted. onCreate reads styling and behaviour
 * options from the launching intent, then initSdk starts the scanner on a background task and
 * creates a detect thread. onPreview copies each frame into frameBuffer and posts this activity's
 * run to that thread. run calls detectBorderYuv, feeds the corners to frameManager to get
 * resultCode, and requests a redraw that onRender paints. The capturing flag is shared by the
 * camera callback thread and the detect thread, so only one frame is analysed at a time and no
 * frames are analysed during a capture.
 */
package preview;

import processing.PictureProcessor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.intsig.imageprocessdemo.R;
import com.intsig.libcamera.CameraStatusCallback;
import com.intsig.libcamera.FrameManager;
import com.intsig.libcamera.LegacyCameraView;
import com.intsig.libcamera.OnRecogCardResultListener;
import com.intsig.libcamera.SensorManagerHelper;
import com.intsig.scanner.ScannerSDK;
import com.intsig.scanner.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class AutoCropPreviewActivity extends Activity implements CameraStatusCallback, Runnable {

    public static final String logTag = "AutoCropPreviewActivity";
    public static final String extraInitAppKey = "EXTRA_INIT_APPKEY";
    public static final String extraTitleUnnormalColor = "EXTRA_TITLE_UNNORMAL_COLOR";
    public static final String extraTitleUnnormalRectColor = "EXTRA_TITLE_UNNORMAL_RECT_COLOR";
    public static final String extraPreviewRectNormalColor = "EXTRA_PREVIEW_RECT_NORMAL_COLOR";
    public static final String extraPreviewRectUnnormalColor = "EXTRA_PREVIEW_RECT_UNNORMAL_COLOR";
    public static final String extraScreenPreviewBackColor = "EXTRA_SCREEN_PREVIEW_BACK_COLOR";
    public static final String extraBoolNeedCropImage = "EXTRA_BOOL_NEED_CROPIMAGE";
    public static final String extraBoolNeedPrecise = "EXTRA_BOOL_NEED_PRECISE";
    public static final String extraTitleTextSize = "EXTRA_TITLE_TEXT_SIZE";
    public static final String extraPreviewRectStrokeSize = "EXTRA_PREVIEW_RECT_STROKSIZE";
    public static final String extraInitBoolOpenShake = "EXTRA_INIT_BOOL_OPEN_SHAKE";
    public static final String extraInitShakeFlagValue = "EXTRA_INIT_SHAKE_FLAG_VALUE";
    /**
     * Static, so a caller sets it through setResultListener before starting the activity; initSdk
     * reports a nonzero init result through it.
     */
    public static OnRecogCardResultListener resultListener;
    public ScannerSDK scannerSdk = null;

    public static void setResultListener(OnRecogCardResultListener resultListener) {
        AutoCropPreviewActivity.resultListener = resultListener;
    }

    public static String getLogTag() {
        return logTag;
    }
    public RelativeLayout rootLayout;
    public LegacyCameraView cameraView;
    /**
     * Copy of the latest preview frame that run reads on the detect thread; onPause and onDestroy
     * drop it, so the next onPreview allocates it again.
     */
    public byte[] frameBuffer;
    public FrameManager frameManager;
    public boolean resumed = false;
    public long stableStartTime = 0;
    /**
     * Status of the last accepted border: 0 until the first result arrives (onRender draws
     * nothing), 1 when frameManager accepts the frame, and negative codes that getErrorMessage
     * turns into hints.
     */
    public int resultCode = 0;
    /**
     * True from the moment a frame is posted for detection until run decides not to capture;
     * onPreview ignores frames while it is set.
     */
    public boolean capturing = false;
    public boolean shaking = false;// 是否晃动
    public Path previewPath = new Path();
    public SensorManagerHelper shakeHelper;
    public long lastShakeTime = 0;
    public boolean sdkReady = false;
    /**
     * Handle returned by initThreadContext and passed to every detectBorderYuv call.
     */
    public int threadContext;
    /**
     * Cleared by checkMatchAttack when the frame check fails; takePictureIfStable will not capture
     * while it is false.
     */
    public boolean borderOk = true;
    public TextView shakeHintTextView;

    public Handler detectHandler;
    public int titleUnnormalColor = 0xFFFF0000;
    public int titleUnnormalRectColor = 0x66FFFFFF;
    public int previewRectNormalColor = 0xFFFFFFFF;
    public int previewRectUnnormalColor = 0xFFFF0000;
    public int screenPreviewBackColor = 0x22000000;
    public boolean needCropImage = true;
    public boolean needPrecise = true;
    public Paint paint = new Paint();
    public int titleTextSize = 18;
    public int previewStrokeSize = 2;
    public int previewWidth;
    public int previewHeight;
    public int shakeFlagValue = 500;
    public boolean openShake = false;

    /**
     * Result 1 counts as a pass. Any other value disables capture and shows that value's hint. The
     * text change is posted with runOnUiThread because a TextView may only be changed on the UI
     * thread.
     */
    public void checkMatchAttack(String extraInfo) {
        final int result = FrameManager.isMatchAttack(extraInfo);
        if (result != 1) {
            borderOk = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String error = getErrorMessage(result);
                    shakeHintTextView.setText(error);
                }
            });
        } else {
            borderOk = true;
        }
        LogUtils.log(logTag, "arraycopy changeDetectUI" + borderOk);
    }


    /**
     * Adds the hint layout centred horizontally over the preview; onResume calls it only once,
     * while shakeHintTextView is still null.
     */
    public void addHintView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        View cameraView = getLayoutInflater().inflate(R.layout.camera, null);
        shakeHintTextView = (TextView) cameraView.findViewById(R.id.text_id);
        rootLayout.addView(cameraView, lp);
    }

    @SuppressLint("StaticFieldLeak")
    public void initSdk(final String appKey) {
        // Initialisation runs off the main thread, and onPostExecute continues on it. A nonzero
        // result ends the activity before any detect thread exists.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            public Integer doInBackground(Void... voids) {
                return scannerSdk.initSDK(AutoCropPreviewActivity
                        .this, appKey);
            }

            @Override
            public void onPostExecute(final Integer resultId) {
                if (resultId != 0) {
                    LogUtils.log(getLogTag(), "" + resultId + "_init");
                    resultListener.resultErrorCallBack(resultId);
                    AutoCropPreviewActivity.this.finish();
                    return;
                }
                // The thread context and the detect handler are created before sdkReady is set, so
                // onPreview never posts work without them.
                threadContext = scannerSdk.initThreadContext();
                HandlerThread detectThread = new HandlerThread("detect");
                detectThread.start();
                detectHandler = new Handler(detectThread.getLooper());
                sdkReady = true;
                //初始化sdk成功，后续操作
            }
        }.execute();
    }

    public void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Converts the dp values from the intent to pixels, which is why onCreate must read the
        // extras before calling this. For example, at density 3.0 the default text size 18 becomes
        // 54 px and stroke 2 becomes 6 px.
        titleTextSize = (int) (titleTextSize * getResources().getDisplayMetrics().density);
        previewStrokeSize = (int) (previewStrokeSize * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(previewStrokeSize);
        // The shake listener only records a timestamp. run compares it with shakeFlagValue and
        // reports -4 for any frame detected within that many milliseconds of the last shake.
        if (openShake) {
            shakeHelper = new SensorManagerHelper(AutoCropPreviewActivity.this);
            shakeHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    shaking = true;
                    System.out.println("shake");
                    lastShakeTime = System.currentTimeMillis();
                }

                @Override
                public void onNoShake() {
                    shaking = false;
                }
            });
        }
    }

    public void takePictureIfStable() {
        LogUtils.log(logTag, "arraycopy onPicture" + borderOk);
        if (!borderOk) {
            capturing = false;
            return;
        }
        // Stays true through autofocus and the shot, so onPreview keeps skipping frames during the
        // capture.
        capturing = true;
        // The picture is taken when focusing ends, whatever its success flag.
        cameraView.mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                cameraView.takePicture();

            }
        });

    }

    @Override
    public void onConnect(Camera.Size previewSize, Camera.Size pictureSize) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public Size getPreviewSize() {
        return null;
    }

    /**
     * Fixed picture size requested from the camera; no preview size is requested, since
     * getPreviewSize returns null.
     */
    @Override
    public Size getPictureSize() {
        return new Size(1920, 1080);
    }

    /**
     * Returns null for every code without a message, including 0 and 1. onRender uses that null to
     * skip the hint label. Codes -5 to -10 use inline text rather than string resources.
     */
    public String getErrorMessage(int code) {
        String message = "";
        if (code == -1) {
            message = getString(R.string.msg_too_small);
        } else if (code == -3) {
            message = getString(R.string.msg_less_corner);
        } else if (code == -4) {
            message = getString(R.string.msg_less_shake);
        } else if (code == -5) {
            message = "证件存在光斑";
        } else if (code == -6) {
            message = "证件非原件";
        } else if (code == -7) {
            message = "证件ps";
        } else if (code == -8) {
            message = "证件模糊";
        } else if (code == -9){
            message = "证件不完整";
        } else if (code == -10){
            message = "请保持不动";
        } else {
            return null;
        }
        return message;
    }

    // Copies an asset to the given path unless the file already exists and is empty
    public final void copyAssetToFile(String filePath, String assetName) {
        File file = new File(filePath);
        // Any file that exists with content is overwritten from the asset.
        if (file.exists() && file.length() == 0) {
            return;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = getResources().getAssets().open(assetName);
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read reports end of stream with -1.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.log(logTag, "onCreate:");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The root is kept so addHintView can add the hint layout to it later.
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_capture, null);
        setContentView(rootLayout);
        cameraView = (LegacyCameraView) findViewById(R.id.cameraView);
        // Asks the camera view for a callback on every preview frame rather than just one.
        cameraView.boolOneshotPreviewCallback = false;
        String appKey = getIntent().getStringExtra(extraInitAppKey);
        titleUnnormalColor = getIntent().getIntExtra(extraTitleUnnormalColor, titleUnnormalColor);
        titleUnnormalRectColor = getIntent().getIntExtra(extraTitleUnnormalRectColor, titleUnnormalRectColor);
        previewRectNormalColor = getIntent().getIntExtra(extraPreviewRectNormalColor, previewRectNormalColor);
        previewRectUnnormalColor = getIntent().getIntExtra(extraPreviewRectUnnormalColor, previewRectUnnormalColor);
        screenPreviewBackColor = getIntent().getIntExtra(extraScreenPreviewBackColor, screenPreviewBackColor);
        needCropImage = getIntent().getBooleanExtra(extraBoolNeedCropImage, needCropImage);
        needPrecise = getIntent().getBooleanExtra(extraBoolNeedPrecise, needPrecise);
        titleTextSize = getIntent().getIntExtra(extraTitleTextSize, titleTextSize);
        previewStrokeSize = getIntent().getIntExtra(extraPreviewRectStrokeSize, previewStrokeSize);
        // Unlike the other extras, this defaults to false rather than to the field's current
        // value.
        openShake = getIntent().getBooleanExtra(extraInitBoolOpenShake, false);
        shakeFlagValue = getIntent().getIntExtra(extraInitShakeFlagValue, shakeFlagValue);
        setupWindow();
        // initSdk uses this instance on its background thread, so it must exist before initSdk is
        // called.
        scannerSdk = new ScannerSDK();
        LogUtils.log(logTag, "sdkVersion: " + scannerSdk.getSDKVersion());
        initSdk(appKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detectHandler != null) {
            // Quitting the looper ends the detect HandlerThread created in initSdk.
            detectHandler.getLooper().quit();
        }
        if (shakeHelper != null) {
            shakeHelper.stop();
        }
        if (frameBuffer != null) {
            frameBuffer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.stop();

        if (frameBuffer != null) {
            frameBuffer = null;

        }
    }

    @Override
    public void onPicture(final byte[] data) {
        // Processing is handed to PictureProcessor together with the top layout of the capture
        // screen.
        RelativeLayout cameraTopRel = (RelativeLayout) findViewById(R.id.camera_top_rel);
        PictureProcessor pictureProcessor = new PictureProcessor(AutoCropPreviewActivity.this, cameraTopRel);
        pictureProcessor.process(data, AutoCropPreviewActivity.this);
    }

    @Override
    public void onPreview(byte[] data, int width, int height) {
        LogUtils.log(logTag, "onPreview:" + data.length);
        // The frame manager is sized from the first frame, even before the SDK is ready.
        if (frameManager == null) {
            frameManager = new FrameManager(width, height, cameraView);
        }
        if (capturing || !sdkReady) {
            return;
        }
        previewWidth = width;
        previewHeight = height;
        if (frameBuffer == null) {
            // width*height*3/2 bytes holds one YUV 4:2:0 frame (a full-size luma plane and two
            // quarter-size chroma planes); for example, 1920x1080 needs 3,110,400 bytes.
            frameBuffer = new byte[width * height * 3 / 2];
        }
        System.arraycopy(data, 0, frameBuffer, 0, width * height * 3 / 2);
        if (detectHandler == null) return;
        // Set before posting, so no later frame overwrites frameBuffer or queues another run until
        // this one clears it.
        capturing = true;
        detectHandler.post(this);

    }

    @Override
    public void onRender(Canvas canvas) {
        // The canvas is saved so the rotation and scaling below can be undone before the text is
        // drawn in screen coordinates.
        if (resultCode == 0) return;
        int saveCount = canvas.save();
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        LogUtils.log("fox", "," + "w:" + canvas.getWidth() + ",h:" + canvas.getHeight() + ",pw:" + previewWidth + ",ph:" + previewHeight);
        // A portrait canvas showing a landscape frame is rotated 90 degrees about (w/2, w/2) and
        // scaled per axis. For example, a 1080x1920 canvas with a 1920x1080 preview gets scale
        // 1920/1920 = 1 and 1080/1080 = 1.
        if (w < h && previewHeight < previewWidth) {
            canvas.rotate(90, w / 2, w / 2);
            canvas.scale(h / previewWidth, w / previewHeight);

        } else {
            // In every other case the frame is turned 180 degrees and stretched to fill the
            // canvas. For example, a 1920x1080 canvas with a 1280x720 preview scales by 1.5 on
            // both axes.
            float scaleX = w / previewWidth;
            float scaleY = h / previewHeight;
            canvas.rotate(180, w / 2, h / 2);
            canvas.scale(scaleX, scaleY);
        }
        previewPath.reset();
        // Eight values read as four (x, y) corners in preview coordinates, joined in order to
        // close the quadrilateral.
        float[] points = frameManager.getFrame();
        previewPath.moveTo(points[0], points[1]);
        previewPath.lineTo(points[2], points[3]);
        previewPath.lineTo(points[4], points[5]);
        previewPath.lineTo(points[6], points[7]);
        previewPath.close();
        canvas.save();
        // A DIFFERENCE clip tints only the area outside the detected quadrilateral with
        // screenPreviewBackColor; the inner save and restore remove the clip before the outline is
        // drawn.
        canvas.clipPath(previewPath, Region.Op.DIFFERENCE);
        canvas.drawColor(screenPreviewBackColor);
        canvas.restore();
        // The outline uses the normal colour only for code 1, and the other colour for every error
        // code.
        if (1 == resultCode) {
            paint.setColor(previewRectNormalColor);
        } else {
            paint.setColor(previewRectUnnormalColor);
        }
        paint.setAntiAlias(true);
        canvas.drawLine(points[0], points[1], points[2], points[3], paint);
        canvas.drawLine(points[2], points[3], points[4], points[5], paint);
        canvas.drawLine(points[4], points[5], points[6], points[7], paint);
        canvas.drawLine(points[6], points[7], points[0], points[1], paint);

        canvas.restoreToCount(saveCount);

        String message = getErrorMessage(resultCode);
        if (message != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            float rectWidth = paint.measureText(message);
            // The background box is centred on the baseline at h/2. The font ascent is negative,
            // so it raises the top above the baseline, and 8 px of padding surrounds the text on
            // every side.
            float rectTop = h / 2 + paint.getFontMetrics().ascent - 8;
            float rectLeft = w / 2 - rectWidth / 2 - 8;
            float rectHeight = paint.getFontMetrics().descent + h / 2 + 8;
            float rectRight = rectLeft + rectWidth + 2 * 8;
            paint.setColor(titleUnnormalRectColor);
            canvas.drawRoundRect(new RectF(rectLeft, rectTop, rectRight, rectHeight), 8, 8, paint);
            paint.setTextSize(titleTextSize);
            paint.setColor(titleUnnormalColor);
            canvas.drawText(message, w / 2, h / 2, paint);//画文字
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.start(this);
        // Takes the preview size from the camera when it is known, so onRender can scale before
        // the first frame arrives.
        Camera.Size s = cameraView.mPreviewSize;
        if (s != null) {
            previewWidth = s.width;
            previewHeight = s.height;
        }
        if (shakeHintTextView == null) {
            addHintView();
        }
        // Only on later resumes, not the first one, is the camera handed back to the view and a
        // delayed message posted to the detect thread.
        if (resumed) {
            cameraView.setResumeCamera(cameraView);
            if (detectHandler != null) {
                detectHandler.sendEmptyMessageDelayed(100, 100);
            }
        }
        resumed = true;
    }

    @Override
    public void run() {
        // Already set by onPreview when it posted this run; blocks onPreview from replacing
        // frameBuffer while detectBorderYuv reads it.
        capturing = true;
        long startTime = System.currentTimeMillis();
        int[] borders;
        // Runs on the detect thread. previewWidth and previewHeight were set by the same onPreview
        // call that filled frameBuffer.
        borders = scannerSdk.detectBorderYuv(threadContext, frameBuffer, 7, previewWidth, previewHeight);
        LogUtils.log(logTag, new StringBuilder().append("arraycopy time").append(System.currentTimeMillis() - startTime).toString());

        LogUtils.log(logTag, new StringBuilder().append("").append(Arrays.toString(borders)).toString());

        // No border resets the stability timer, but resultCode keeps its previous value.
        if (borders == null || borders.length <= 0) {
            stableStartTime = 0;
        } else {
            // Only the first eight values (four corner pairs) are passed on to the frame manager.
            int[] outBorder = new int[8];
            for (int i = 0; i < outBorder.length; i++) {
                outBorder[i] = borders[i];
            }
            LogUtils.log("fox_first", new StringBuilder().append("").append(Arrays.toString(outBorder)).toString());
            // A rejected border leaves resultCode and the stability timer as they were.
            if (isValidBorder(outBorder)) {
                int previousCode = resultCode;
                resultCode = frameManager.addFrame(outBorder, null, this);
                if (openShake) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastShakeTime <= shakeFlagValue) {
                        resultCode = -4;
                    }
                }

                // The animation is started only on the first accepted border, when no result
                // existed before.
                if (previousCode == 0) {
                    frameManager.makeSureAnim();
                }
                // The timer starts at the first result 1 and is cleared by any other result, so it
                // measures how long results of 1 have held without a break.
                if (resultCode != 1) {
                    stableStartTime = 0;
                } else {
                    if (stableStartTime == 0) {
                        stableStartTime = System.currentTimeMillis();
                    }
                }
            }


        }

        cameraView.requestRender();
        // Capture needs at least 200 ms of unbroken results of 1. For example, with the timer
        // started at t=1000, a frame at t=1150 releases capturing for the next frame, while one at
        // t=1210 triggers takePictureIfStable.
        if (stableStartTime == 0 || System.currentTimeMillis() - stableStartTime < 200) {
            capturing = false;

        } else {
            takePictureIfStable();
        }
    }

    /**
     * Any zero coordinate is rejected.
     */
    public boolean isValidBorder(int[] borders) {
        if (borders != null && borders.length > 0) {
            for (int border : borders) {
                if (border == 0) {
                    return false;
                }
            }
        }
        // Also rejects a border whose first corner sits within 20 px of the top-left, with the
        // fourth corner sharing its x and the second sharing its y.
        if (borders[0] == borders[6] && borders[0] <= 20 && borders[1] == borders[3] && borders[1] <= 20) {
            return false;
        }
        return true;
    }


}
