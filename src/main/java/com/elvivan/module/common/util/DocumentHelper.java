/*
 * Collects document-scanning helpers behind one lazily created instance. Zip extraction checks
 * each entry's path against the output folder before writing. File copies report success either by
 * blocking the caller or through a main-thread callback. Corner detection tries the HMS skew
 * analyzer and falls back to SmartCropper, always returning four points that pointsToJson can
 * serialize. The tap throttle keeps its last time in a static field, so all callers share one
 * clock, while verifyFiles passes its answer back through an instance field that each call
 * overwrites.
 */
package com.elvivan.module.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.SparseArray;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import me.pqpo.smartcropperlib.SmartCropper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;

public class DocumentHelper {

    /**
     * Default throttle window, in milliseconds, used by isRapidClick.
     */
    private static final int DEFAULT_INTERVAL_MS = 1000;
    /**
     * Time of the latest isRapidClickWithin call in epoch milliseconds. It starts at 0, so the
     * first call is never rapid, and one value serves every interval.
     */
    private static long lastCallTime;
    private static DocumentHelper sInstance;

    /**
     * Written by a verifyFiles consumer and read right after blockingSubscribe returns.
     */
    private boolean checkPassed;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static DocumentHelper getInstance() {
        if (sInstance == null) {
            synchronized (DocumentHelper.class) {
                if (sInstance == null) {
                    sInstance = new DocumentHelper();
                }
            }
        }
        return sInstance;
    }

    private DocumentHelper() {

    }

    /**
     * Extracts every entry under outDir, creating outDir if needed. Returns true on success, or
     * false on any IOException, including an entry that would land outside outDir; files written
     * before a failure stay on disk.
     */
    public static boolean unzip(String zipfile, String outDir) {
        ZipFile zipFile = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            File outD = new File(outDir);
            if (!outD.exists()) {
                outD.mkdirs();
            }
            zipFile = new ZipFile(zipfile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                input = null;
                if (!entry.isDirectory()) {
                    try {
                        input = zipFile.getInputStream(entry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    // The path is checked before anything is written, so a rejected entry throws
                    // here and the call returns false.
                    File outFile = resolveEntryFile(outDir, entry.getName());
                    outFile.getParentFile().mkdirs();
                    output = new FileOutputStream(outFile);
                    // Copies in 1 KB chunks until read returns -1; an existing file at the same
                    // path is overwritten.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = input.read(buf)) != -1) {
                        output.write(buf, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } else {
                    // Directory entries only create folders. A file entry creates its own parent
                    // folder, so the order of entries in the archive does not matter.
                    resolveEntryFile(outDir, entry.getName()).mkdirs();
                }
            }
            zipFile.close();
            return true;
        } catch (IOException e) {
            LogUtils.d(zipfile + " 解压失败...", e);
            return false;
        } finally {
            // Closes whatever an exception left open; errors from closing are swallowed.
            CloseUtils.closeIOQuietly(input, output, zipFile);
        }
    }

    /**
     * Maps an entry name to a canonical file under outDir or throws. Example: with outDir
     * "/data/out", "a/b.txt" resolves to "/data/out/a/b.txt" and passes, while "../x" resolves to
     * "/data/x" and throws.
     */
    private static File resolveEntryFile(String outDir, String entryName) throws IOException {
        File base = new File(outDir + File.separator).getCanonicalFile();
        File target = new File(outDir + File.separator + entryName).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator keeps a sibling such as "/data/outer" from matching the prefix
        // "/data/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /**
     * Copies each source into listPath plus its file name on the IO scheduler and blocks the
     * calling thread until all copies finish. listPath is joined by plain concatenation, so it
     * needs its trailing separator. Any thrown error gives false, and an empty list gives true
     * because 0 equals 0 and no "" is present.
     */
    public boolean verifyFiles(final String listPath, ArrayList<String> checkFiles) {
        Observable.fromIterable(checkFiles).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String sourcePath) throws Throwable {
                        String name = FileUtils.getFileName(sourcePath);
                        String targetPath = listPath + name;
                        File targetFile = FileUtils.getFileByPath(targetPath);
                        boolean isValid = FileUtils.copy(FileUtils.getFileByPath(sourcePath), targetFile);
                        return isValid ? targetPath : "";
                    }
                }).toList().blockingSubscribe(new io.reactivex.rxjava3.functions.Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> result) throws Throwable {
                        // Passes only when every file in checkFiles was copied.
                        checkPassed = result.size() == checkFiles.size() && !result.contains("");
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e1) throws Throwable {
                        checkPassed = false;
                    }
                });
        // blockingSubscribe has already run one of the two consumers, so this value was set by
        // this call.
        return checkPassed;
    }

    /**
     * Delivers listPath plus the file name when FileUtils.copy succeeds. It delivers an empty
     * string when the copy fails or the chain errors, so callers must treat "" as failure.
     */
    public void resolveFileAsync(final String listPath, String imagePath, PathCallback callback) {
        // The copy runs on the IO scheduler and the result arrives on the Android main thread; the
        // method itself returns before the copy is done.
        Observable.just(imagePath).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String sourcePath) throws Throwable {
                        String name = FileUtils.getFileName(sourcePath);
                        String targetPath = listPath + name;
                        File targetFile = FileUtils.getFileByPath(targetPath);
                        boolean isValid = FileUtils.copy(FileUtils.getFileByPath(sourcePath), targetFile);
                        return isValid ? targetPath : "";
                    }
                }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
                    @Override
                    public void accept(String result) throws Throwable {
                        callback.onResult(result);
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e1) throws Throwable {
                        callback.onResult("");
                    }
                });
    }

    /**
     * Serializes points in array order. Example: (1,2),(3,4) gives [{"x":1,"y":2},{"x":3,"y":4}],
     * and an empty array gives [].
     */
    public String pointsToJson(Point[] points) {
        JSONArray array = new JSONArray();
        for (Point point : points) {
            JSONObject json = new JSONObject();
            try {
                json.put("x", point.x);
                json.put("y", point.y);
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Returns corners clockwise from the top left: left-top, right-top, right-bottom, left-bottom.
     */
    public Point[] detectCorners(Bitmap bitmap) {
        // 华为提供的边缘识别
        Point[] points = new Point[4];
        // A new analyzer is built for each call and stopped right after its single frame; a
        // failure to stop is only logged.
        MLDocumentSkewCorrectionAnalyzerSetting setting = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        MLDocumentSkewCorrectionAnalyzer analyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance()
                .getDocumentSkewCorrectionAnalyzer(setting);
        SparseArray<MLDocumentSkewDetectResult> detectResult = analyzer.analyseFrame(MLFrame.fromBitmap(bitmap));
        try {
            analyzer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The HMS result is used only when results exist and the first one reports code 0; any
        // other outcome falls back to SmartCropper.
        if (detectResult != null && detectResult.get(0).getResultCode() == 0) {
            points[0] = detectResult.get(0).getLeftTopPosition();
            points[1] = detectResult.get(0).getRightTopPosition();
            points[2] = detectResult.get(0).getRightBottomPosition();
            points[3] = detectResult.get(0).getLeftBottomPosition();
        } else {
            //使用本地
            Point[] corners = SmartCropper.scan(bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Each null corner is replaced by the matching image corner. Example: for an 800x600
            // bitmap, a missing right-bottom corner becomes (800, 600).
            points[0] = corners[0] == null ? new Point(0, 0) : corners[0];
            points[1] = corners[1] == null ? new Point(width, 0) : corners[1];
            points[2] = corners[2] == null ? new Point(width, height) : corners[2];
            points[3] = corners[3] == null ? new Point(0, height) : corners[3];
        }
        return points;
    }

    public boolean isRapidClick() {
        return isRapidClickWithin(DEFAULT_INTERVAL_MS);
    }

    /**
     * Returns true when less than intervalMs has passed since the previous call, and stores the
     * current time even for a rapid call. Example with 1000 ms: calls at t, t+600 and t+1300
     * return false, true, true, because the third call is measured from t+600.
     */
    public boolean isRapidClickWithin(int intervalMs) {
        long currentTime = System.currentTimeMillis();
        boolean rapid = (currentTime - lastCallTime) < intervalMs;
        lastCallTime = currentTime;
        return rapid;
    }

    /**
     * Builds the URI with the authority of the package name plus ".fileprovider", so a
     * FileProvider with that authority must be declared. Only doc, docx, xls and ppt start an
     * activity; any other extension, including xlsx and pptx, does nothing. A launch that throws
     * shows a toast instead.
     */
    public void openDocument(Context context, String filePath, String fileExt) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                if (com.blankj.utilcode.util.StringUtils.equals(fileExt, "docx")
                        || com.blankj.utilcode.util.StringUtils.equals(fileExt, "doc")) {
                    intent.setDataAndType(uri, "application/msword");
                    context.startActivity(intent);
                } else if (com.blankj.utilcode.util.StringUtils.equals(fileExt, "xls")) {
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    context.startActivity(intent);
                } else if (com.blankj.utilcode.util.StringUtils.equals(fileExt, "ppt")) {
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    context.startActivity(intent);
                }
            } catch (Exception e1) {
                ToastUtils.showShort("没有找到打开该文件的应用程序");
            }
        }
    }

    /**
     * Receives the copied path from resolveFileAsync on the main thread.
     */
    public interface PathCallback {
        void onResult(String path);
    }

    /**
     * Shows a MessageXPopup with a fixed title and caller-chosen message and button labels. The
     * popup is destroyed on dismiss, so each call builds a new one.
     */
    public void showMessageDialog(Context context, MessageXPopup.OnMessageClickListener listener, String message, String canleStr, String okStr) {
        MessageXPopup messageXPopup = new MessageXPopup(context);
        messageXPopup.setMessage("提示", message, canleStr, okStr);
        messageXPopup.setOnMessageClickListener(listener);
        new com.lxj.xpopup.XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(messageXPopup).show();
    }

    public void showConfirmDialog(Context context, String message, MessageXPopup.OnMessageClickListener listener) {
        showMessageDialog(context, listener, message, "取消", "确定");
    }
}
