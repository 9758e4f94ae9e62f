/*
 * Counts objects in a photo and lets the user correct the count by tapping, then stores the result
 * as a record. With no foldId, the image at mFilePath is uploaded through OssUploader and the
 * returned URL goes to the presenter's detectObject; detections come back in showDetectResult and
 * fill both rectPoints and countPoints. With a foldId, the three point lists are read back from
 * the record's first image. Taps then add or remove points, each recorded as a PointOperation on
 * the undo and redo stacks. refreshImage redraws the numbered ovals over a copy of the original
 * bitmap, and saveResult writes the lists back as JSON strings.
 */
package com.elvivan.autocount.count;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.Toaster;
import com.elvivan.autocount.R;
import com.elvivan.autocount.count.presenter.ObjectDetectionPresenter;
import com.elvivan.autocount.databinding.ActivityAutoCountBinding;
import com.elvivan.autocount.dialog.DisplaySettingWindow;
import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AlbumUtils;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.util.OssUploader;
import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import dagger.hilt.android.AndroidEntryPoint;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import annotations.ModelType;
import contract.ObjectDetectionContract;
import media.MediaUtils;
import me.charity.core.aop.AdGate;
import me.charity.core.ext.ResourceExtKt;
import model.PointOperation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/autocount/AutoCountActivity")
@AndroidEntryPoint
public class AutoCountActivity extends BaseHiltMvpActivity<ActivityAutoCountBinding, ObjectDetectionContract.View, ObjectDetectionPresenter> implements ObjectDetectionContract.View {

    /**
     * Values for mode, the page being shown; displayMode reuses them, and its value 2 turns off
     * the numbers drawn inside the ovals.
     */
    private static final int MODE_COUNT = 1;
    private static final int MODE_ORIGINAL = 2;

    /**
     * Passed unchanged to the presenter's detectObject together with the uploaded file's URL.
     */
    @Autowired(name = "modelType")
    @ModelType
    int modelType;

    @Autowired(name = "modelPath")
    String mModelPath;

    /**
     * Path of the local image. When a saved record is opened it is replaced by the image path
     * stored in that record.
     */
    @Autowired(name = "filePath")
    String mFilePath;

    /**
     * Id of a saved record. If it is empty, the image is new and detection runs; otherwise the
     * stored points are loaded and saving updates that record.
     */
    @Autowired(name = "foldId")
    String foldId;

    /**
     * Points as first detected, or as loaded from a record. Revert copies them back into
     * countPoints, and they are saved next to the edited lists.
     */
    List<RectF> rectPoints = new ArrayList<>();

    /**
     * Last annotated bitmap drawn by refreshImage. switchMode shows it again without redrawing,
     * and share saves it.
     */
    private Bitmap resultBitmap;
    private Bitmap originalBitmap;
    private int mode;
    private int displayMode;
    /**
     * Editable detected points, numbered from 1 in row order on each refresh.
     */
    private List<RectF> countPoints;
    /**
     * Points the user adds by tapping. They are drawn with another stroke color and numbered after
     * all count points.
     */
    private List<RectF> newPoints;
    /**
     * Alpha of the oval fill, from 0 to 255. The settings window shows it as a percentage.
     */
    private int maskAlpha;
    /**
     * Side length, in bitmap pixels, of the square that holds a tapped point. groupPoints resets
     * it to the average width of the count points.
     */
    private int pointSize;
    private LoadingPopupView loadingPopup;
    private ArrayList<PointOperation> undoStack;
    private ArrayList<PointOperation> redoStack;
    private DisplaySettingWindow displaySettingWindow;


    {
        // Defaults: the count page, numbers shown, a fill at about half opacity, and 50-pixel tap
        // points until groupPoints sets a size from the data.
        mode = MODE_COUNT;
        displayMode = MODE_COUNT;
        countPoints = new LinkedList<>();
        newPoints = new LinkedList<>();
        maskAlpha = 128;
        pointSize = 50;
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Draws every rect as a filled oval with a stroked outline, then writes its number centered
     * inside. The index argument is the number before the first point, so the second call can
     * continue after the count points.
     */
    private void drawPoints(Canvas canvas, List<RectF> points, Paint pointPaint, Paint pointStokePaint, Paint textPaint, int index) {

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        for (RectF point : points) {

            // The index is increased before the displayMode check, so numbering stays the same
            // whether or not the text is drawn.
            index++;

            canvas.drawOval(point, pointPaint);
            canvas.drawOval(point, pointStokePaint);
            if (displayMode == 2) continue;
            // The font size is half of the longer side, unless that side is more than twice the
            // shorter one; then the shorter side is used. Example: a 60x50 rect gives size 30. A
            // 100x40 rect first gives 50, but 100/40 = 2.5 > 2, so it gives 40.
            int fontSize = 0;
            if (point.width() > point.height()) {
                fontSize = (int) point.width() / 2;
                if (point.width() / point.height() > 2)
                    fontSize = (int) point.height();
            } else {
                fontSize = (int) point.height() / 2;
                if (point.height() / point.width() > 2)
                    fontSize = (int) point.width();
            }
            //动态获取字体大小
            textPaint.setTextSize(fontSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moves the baseline from the rect's center by half the font's full height minus its
            // descent, so the glyphs sit centered vertically on centerY.
            float dy = (fm.bottom - fm.top) / 2 - fm.bottom;
            float baseLine = point.centerY() + dy;
            canvas.drawText(String.valueOf(index), point.centerX(), baseLine, textPaint);
        }

    }

    /**
     * Starts one of the two entry paths. Both end in switchMode, which triggers the first draw.
     */
    private void loadData() {
        if (TextUtils.isEmpty(foldId)) {
            // Shows the plain image with no points while upload and detection are running.
            switchMode(mode);
            rectPoints = new LinkedList<>();
            // A loading popup that back and outside touches cannot close. It stays up until
            // showDetectResult, dismissLoading2 or the upload failure closes it.
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .asLoading(null, me.charity.core.R.layout.xpopup_custom_center_loading, null);
            loadingPopup.setTitle("识别中");
            loadingPopup.show();
            OssUploader.getInstance().uploadFile(mFilePath, new OssUploader.UploadCallback() {


                @Override
                public void onProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String ossUrl) {
                    // Detection result arrives later through showDetectResult.
                    mPresenter.detectObject(modelType, ossUrl);

                }

                @Override
                public void onFailed(String errorMsg) {
                    // The failure path is posted to the UI thread before it closes the popup and
                    // shows the toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingPopup != null)
                                loadingPopup.dismiss();
                            Toaster.show("识别失败，请稍后重试");
                        }
                    });
                }
            });
        } else {
            mBinding.fileName.setFoldId(foldId);
            // Reads only the record's first image. A detached copy is taken so its point strings
            // and image path can be used after the transaction.
            RealmManager.execute(new RealmManager.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean fold = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                    RealmFileBean file = realm.copyFromRealm(fold.getImages().get(0));
                    ArrayList<RectF> counts = parseRects(file.getCountPoints());
                    ArrayList<RectF> news = parseRects(file.getNewPoints());
                    ArrayList<RectF> rects = parseRects(file.getRectPoints());
                    mFilePath = file.getImage();
                    // The lists are filled inside the transaction, and the first draw waits for
                    // the success callback.
                    countPoints.addAll(counts);
                    newPoints.addAll(news);
                    rectPoints.addAll(rects);
                }
            }, new RealmManager.SuccessCallback() {
                @Override
                public void onSuccess() {
                    switchMode(mode);
                }
            });

            // Sets the same tap handler that initViews has already set on this view.
            mBinding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    handleTap(x, y);
                }
            });
        }

    }

    /**
     * Turns a JSON array of objects with left, top, right and bottom into RectFs. Each value is
     * read as a string and parsed to a float, which works for the numbers serializeRects writes. A
     * JSONException is logged and stops parsing, and the rects read before it are returned.
     */
    private ArrayList<RectF> parseRects(String pointsStr) {
        ArrayList<RectF> pointRects = new ArrayList<>();
        String rectStr = pointsStr;
        try {
            JSONArray jsonArray = new JSONArray(rectStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                float left = Float.parseFloat(jsonObject.getString("left"));
                float top = Float.parseFloat(jsonObject.getString("top"));
                float right = Float.parseFloat(jsonObject.getString("right"));
                float bottom = Float.parseFloat(jsonObject.getString("bottom"));
                RectF rectPoint = new RectF(left, top, right, bottom);

                pointRects.add(rectPoint);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pointRects;
    }


    private void initViews() {
        bindClickListeners(
                mBinding.finish,
                mBinding.complite,
                mBinding.countResult,
                mBinding.originalImage,
                mBinding.setting,
                mBinding.cancel,
                mBinding.resume,
                mBinding.revert,
                mBinding.copyResult,
                mBinding.countResultText,
                mBinding.share,
                mBinding.yuantuSave,
                mBinding.yuantuShare);


        mBinding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                handleTap(x, y);
            }
        });

    }

    /**
     * Inverse of parseRects. An empty or null list becomes an empty string instead of "[]".
     */
    private String serializeRects(List<RectF> rects) {
        JSONArray jsonArray = new JSONArray();
        if (rects != null && rects.size() != 0) {
            for (RectF points : rects) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("left", points.left);
                    jsonObject.put("top", points.top);
                    jsonObject.put("right", points.right);
                    jsonObject.put("bottom", points.bottom);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return "";
        }
        return jsonArray.toString();
    }

    /**
     * Handles a tap in count mode. touchX and touchY are positions relative to the displayed photo
     * and are scaled to bitmap pixels. A tap on an existing point removes it; a tap anywhere else
     * adds a new square point there.
     */
    private void handleTap(float touchX, float touchY) {
        if (mode != MODE_COUNT) return;
        boolean removed = false;
        if (originalBitmap == null) {
            originalBitmap = BitmapUtils.loadBitmap(this, mFilePath);
        }
        // Any new edit discards the redo history, as in a usual undo model.
        if (redoStack.size() != 0) {
            redoStack.clear();
            mBinding.resume.setEnabled(false);
        }
        // Example: on a 2000x1500 bitmap, a tap at (0.25, 0.5) maps to pixel (500, 750).
        float realX = originalBitmap.getWidth() * touchX;
        float realY = originalBitmap.getHeight() * touchY;


        // Removes the first count point containing the tap and records a removal (type 0). The
        // new-point loop below runs as well, so one tap over overlapping points can remove one
        // from each list and push two operations.
        for (int index = 0; index < countPoints.size(); index++) {
            RectF point = countPoints.get(index);
            if (!point.contains(realX, realY)) continue;
            PointOperation operation = new PointOperation();
            operation.type = 0;
            operation.isCountPoint = true;
            // Operations keep a copy of the rect. Undo and redo later find it again with
            // List.remove, which relies on RectF value equality.
            operation.rect = new RectF(point);
            undoStack.add(operation);
            removed = true;
            countPoints.remove(index);
            break;
        }

        for (int index = 0; index < newPoints.size(); index++) {
            RectF point = newPoints.get(index);
            if (!point.contains(realX, realY)) continue;
            PointOperation operation = new PointOperation();
            operation.type = 0;
            operation.isCountPoint = false;
            operation.rect = new RectF(point);
            undoStack.add(operation);
            removed = true;
            newPoints.remove(index);
            break;
        }

        if (removed) {
            mBinding.cancel.setEnabled(true);
            refreshImage();
            return;
        }

        // Example: with pointSize 50, a tap at (500, 750) adds the rect (475, 725, 525, 775).
        RectF point = new RectF();
        point.left = (realX - (pointSize * 1f / 2));
        point.top = (realY - (pointSize * 1f / 2));
        point.right = (realX + (pointSize * 1f / 2));
        point.bottom = (realY + (pointSize * 1f / 2));


        newPoints.add(point);
        PointOperation operation = new PointOperation();
        // Type 1 marks an addition. Undo and redo read 0 as removal and 1 as addition.
        operation.type = 1;
        operation.isCountPoint = false;
        operation.rect = new RectF(point);
        undoStack.add(operation);
        mBinding.cancel.setEnabled(true);
        refreshImage();
    }

    @AdGate
    @Override
    public void onClick(View v) {
        // Dispatches every button bound in initViews by view id.
        if (v.getId() == R.id.setting) {
            showSettings();
        } else if (v.getId() == R.id.count_result) {
            switchMode(MODE_COUNT);

        } else if (v.getId() == R.id.original_image) {
            switchMode(MODE_ORIGINAL);

        } else if (v.getId() == R.id.copy_result || v.getId() == R.id.count_result_text) {
            // Copies the total of detected and added points as plain text.
            if (countPoints != null) {
                MediaUtils.copyToClipboard(this, String.valueOf(countPoints.size() + newPoints.size()));
                Toaster.show("复制成功");
            } else {
                Toaster.show("复制失败");
            }
        } else if (v.getId() == R.id.yuantu_share) {
            // Shares a copy of the source image placed in the document temp directory, not the
            // file at mFilePath itself.
            String sourceFileName = FileUtils.getFileName(mFilePath);
            String targetFilePath = AppStorageDirs.getDocumentTempDir() + sourceFileName;
            boolean result = FileUtils.copy(
                    FileUtils.getFileByPath(mFilePath),
                    FileUtils.getFileByPath(targetFilePath));
            if (result) {
                List<String> paths = new LinkedList<>();
                paths.add(targetFilePath);
                DocumentOpener.shareFiles(this, paths);
            } else {
                Toaster.show("分享失败");
            }
        } else if (v.getId() == R.id.yuantu_save) {
            boolean result = AlbumUtils.saveToAlbum(this, mFilePath);
            if (result) Toaster.show("保存成功");
            else Toaster.show("保存失败");
        } else if (v.getId() == R.id.share) {
            // Uses the last annotated bitmap. If none has been drawn, it falls back to whatever
            // bitmap the image view currently shows.
            Bitmap bitmap = resultBitmap;
            if (resultBitmap == null) {
                BitmapDrawable drawable = (BitmapDrawable) mBinding.cropImage.getDrawable();
                bitmap = drawable.getBitmap();
            }

            // The file name joins the app name and the current time in milliseconds, so each share
            // writes a new JPEG to the picture directory.
            String path = AppStorageDirs.getPictureDir() + StringUtils.getString(com.elvivan.module.res.R.string.build_app_name) + "_" + System.currentTimeMillis() + ".jpg";
            BitmapUtils.saveBitmap(bitmap, path);

            List<String> paths = new LinkedList<>();
            paths.add(path);
            DocumentOpener.shareFiles(this, paths);
        } else if (v.getId() == R.id.finish) {
            onBackPressed();
        } else if (v.getId() == R.id.complite) {
            saveResult();
        } else if (v.getId() == R.id.cancel) {
            undo();
        } else if (v.getId() == R.id.resume) {
            redo();
        } else if (v.getId() == R.id.revert) {
            // Revert drops every edit and both histories and restores the detection result saved
            // in rectPoints.
            countPoints.clear();
            newPoints.clear();
            undoStack.clear();
            redoStack.clear();
            mBinding.resume.setEnabled(false);
            mBinding.cancel.setEnabled(false);
            countPoints.addAll(rectPoints);
            refreshImage();
        }
    }

    /**
     * Creates the settings window once and reuses it. Each time it opens, the current mask alpha
     * is converted into the window's percentage.
     */
    private void showSettings() {
        if (displaySettingWindow == null) {
            displaySettingWindow = new DisplaySettingWindow(this);
            displaySettingWindow.setListener(new DisplaySettingWindow.SettingListener() {
                @Override
                public void onMaskAlphaChanged(int progress) {
                    // Converts a 0–100 percentage to 0–255 and truncates. Example: 50 → 127.5 →
                    // 127.
                    maskAlpha = (int) (progress * 1f / 100f * 255);
                    refreshImage();
                }

                @Override
                public void onDisplayModeChanged(int mode) {
                    displayMode = mode;
                    refreshImage();
                }

                // Resets displayMode to show numbers without redrawing, so the image changes only
                // at the next refreshImage.
                @Override
                public void onResume() {
                    displayMode = MODE_COUNT;
                }
            });
        }
        // Converts 0–255 back to a percentage. Example: the default 128 → 50.19 → 50.
        displaySettingWindow.setDisplayProgress((int) (maskAlpha * 1f / 255f * 100));
        new XPopup.Builder(this)
                .asCustom(displaySettingWindow)
                .show();
    }

    /**
     * Applies the most recent undone operation again and moves it back to the undo stack. A
     * removal is removed again and an addition is added again. The redo button is disabled once
     * the stack is empty.
     */
    private void redo() {
        if (redoStack.size() == 0) {
            mBinding.resume.setEnabled(false);
            return;
        }
        PointOperation operation = redoStack.remove(redoStack.size() - 1);
        if (operation == null) return;
        undoStack.add(operation);
        mBinding.cancel.setEnabled(true);

        if (operation.type == 0) {
            if (operation.isCountPoint) {
                countPoints.remove(operation.rect);
            } else {
                newPoints.remove(operation.rect);
            }

        } else {
            if (operation.isCountPoint) {
                countPoints.add(operation.rect);
            } else {
                newPoints.add(operation.rect);
            }
        }

        if (redoStack.size() == 0) mBinding.resume.setEnabled(false);

        refreshImage();

    }


    /**
     * Reverses the most recent operation and moves it to the redo stack. A removed rect is
     * appended to the end of its list, not put back at its old place, and an added rect is removed
     * by value. The undo button is disabled once the stack is empty.
     */
    private void undo() {
        if (undoStack.size() == 0) {
            mBinding.cancel.setEnabled(false);
            return;
        }
        PointOperation operation = undoStack.remove(undoStack.size() - 1);
        if (operation == null) return;
        redoStack.add(operation);
        mBinding.resume.setEnabled(true);

        if (operation.type == 0) {
            if (operation.isCountPoint) {
                // Count points are sorted again on each refresh, so the order they are added back
                // in does not matter. Re-added new points are numbered from the end.
                countPoints.add(operation.rect);
            } else {
                newPoints.add(operation.rect);
            }

        } else {
            if (operation.isCountPoint) {
                countPoints.remove(operation.rect);
            } else {
                newPoints.remove(operation.rect);
            }
        }
        if (undoStack.size() == 0) mBinding.cancel.setEnabled(false);
        refreshImage();

    }

    /**
     * A new image creates a record. An opened one updates the three point strings of its first
     * image and its update time, then returns to the main screen after the transaction succeeds.
     */
    private void saveResult() {
        if (TextUtils.isEmpty(foldId)) {
            saveNewRecord();
        } else {
            RealmManager.execute(new RealmManager.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                    realmFoldBean.setUpdateTime(System.currentTimeMillis());
                    realmFoldBean.getImages().get(0).setCountPoints(serializeRects(countPoints));
                    realmFoldBean.getImages().get(0).setNewPoints(serializeRects(newPoints));
                    realmFoldBean.getImages().get(0).setRectPoints(serializeRects(rectPoints));

                    realm.insertOrUpdate(realmFoldBean);
                }
            }, new RealmManager.SuccessCallback() {
                @Override
                public void onSuccess() {
                    navigateToMain();
                }

            });
        }
    }


    /**
     * Switches between the annotated page and the original page, along with their button states
     * and action groups. Cached bitmaps are shown directly, and refreshImage is called only when
     * none exists yet.
     */
    private void switchMode(int mode) {
        this.mode = mode;
        if (mode == MODE_COUNT) {
            mBinding.countResult.setSelected(true);
            mBinding.originalImage.setSelected(false);
            mBinding.setting.setVisibility(View.VISIBLE);
            mBinding.countResultGroup.setVisibility(View.VISIBLE);
            mBinding.yuantuGroup.setVisibility(View.GONE);
            if (resultBitmap != null) {
                mBinding.cropImage.setImageBitmap(resultBitmap);
            } else {
                refreshImage();
            }
        } else if (mode == MODE_ORIGINAL) {
            mBinding.countResult.setSelected(false);
            mBinding.originalImage.setSelected(true);
            mBinding.setting.setVisibility(View.GONE);
            mBinding.countResultGroup.setVisibility(View.GONE);
            mBinding.yuantuGroup.setVisibility(View.VISIBLE);
            if (originalBitmap != null) {
                mBinding.cropImage.setImageBitmap(originalBitmap);
            } else {
                refreshImage();
            }
        }
    }

    /**
     * Loads the original bitmap the first time it is needed. In count mode, it draws every point
     * on a mutable ARGB_8888 copy, updates the total label and caches that copy as resultBitmap.
     * In the other mode it shows the original.
     */
    private void refreshImage() {
        if (originalBitmap == null) {
            originalBitmap = BitmapUtils.loadBitmap(this, mFilePath);
        }
        if (mode == MODE_COUNT) {

            Bitmap workingBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            Bitmap mutableBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutableBitmap);

            Paint pointPaint = new Paint();
            pointPaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black));
            pointPaint.setAlpha(maskAlpha);

            Paint pointStokePaint = new Paint();
            // The stroke is scaled by image width as though the image were 1080 pixels wide.
            // Example: if dp_2 resolves to 6 px, a 2160-pixel-wide image gets a 12-pixel stroke.
            pointStokePaint.setStrokeWidth(mutableBitmap.getWidth() * (ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_2) * 1.0f / 1080));
            pointStokePaint.setStyle(Paint.Style.STROKE);
            pointStokePaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF));

            TextPaint textPaint = new TextPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.white));

            // The sort is stable and the difference is truncated to int. groupPoints then puts
            // the points in reading order.
            countPoints.sort(new Comparator<RectF>() {
                @Override
                public int compare(RectF o1, RectF o2) {
                    return (int) (o1.top - o2.top);
                }
            });
            groupPoints();

            drawPoints(canvas, countPoints, pointPaint, pointStokePaint, textPaint, 0);
            // The paints are set up again for the added points. Only the stroke color differs from
            // the count points.
            pointPaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black));
            pointPaint.setAlpha(maskAlpha);
            pointStokePaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_F24641));
            textPaint.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.white));
            // Added points are numbered from countPoints.size() + 1, right after the count points.
            drawPoints(canvas, newPoints, pointPaint, pointStokePaint, textPaint, countPoints.size());

            mBinding.countResultText.setText(StringUtils.getString(R.string.all_count) + (countPoints.size() + newPoints.size()));

            mBinding.cropImage.setImageBitmap(mutableBitmap);
            resultBitmap = mutableBitmap;
        } else {
            mBinding.cropImage.setImageBitmap(originalBitmap);
        }
    }


    /**
     * Puts countPoints in row order. It sorts them by top, then starts a new row when a point's
     * top differs from the last point in the row by more than half of either point's height. Each
     * closed row is sorted by left before it is appended. Example: with height 40, tops 100 and
     * 110 share a row (difference 10 ≤ 20), and 170 starts a new one (difference 60 > 20).
     */
    private void groupPoints() {
        Collections.sort(countPoints, new Comparator<RectF>() {
            @Override
            public int compare(RectF o1, RectF o2) {
                return Float.compare(o1.top, o2.top);
            }
        });
        List<RectF> finalList = new LinkedList<>();
        List<RectF> rowPoints = new LinkedList<>();
        float widthSum = 0F;
        for (int i = 0; i < countPoints.size(); i++) {
            RectF point = countPoints.get(i);
            widthSum = widthSum + point.width();
            if (i > 0) {
                RectF lastPoint = rowPoints.get(rowPoints.size() - 1);
                if (Math.abs(point.top - lastPoint.top) > (point.height() / 2) || Math.abs(point.top - lastPoint.top) > (lastPoint.height() / 2)) {
                    Collections.sort(rowPoints, new Comparator<RectF>() {
                        @Override
                        public int compare(RectF o1, RectF o2) {
                            // The left difference is truncated to int, so points whose lefts
                            // differ by less than 1 pixel compare as equal.
                            return (int) (o1.left - o2.left);
                        }
                    });
                    finalList.addAll(rowPoints);
                    rowPoints.clear();
                    rowPoints.add(point);
                } else {
                    rowPoints.add(point);
                }
            } else {
                rowPoints.add(point);
            }
        }
        // pointSize is the average width of the count points, for example widths 40 and 60 give
        // 50. With no count points it is the width of the first detected rect, or 100 when there
        // are none at all.
        pointSize = (int) (countPoints.size() == 0 && rectPoints.size() != 0 ? rectPoints.get(0).right - rectPoints.get(0).left : (countPoints.size() == 0 && rectPoints.size() == 0 ? 100 : widthSum / countPoints.size()));

        // The last row is still in rowPoints after the loop and is added here. With no count
        // points both sizes are 0, so nothing is added.
        if (finalList.size() != countPoints.size()) {
            finalList.addAll(rowPoints);
        }
        countPoints.clear();
        countPoints.addAll(finalList);
    }


    @Override
    public void showDetectResult(List<BaiduDetectCountBean.BaiduDetectCountItemBean> baiduDetectCountItemBeans) {
        LogUtils.d(baiduDetectCountItemBeans.size());

        // When there are no detections, the loading popup is closed here. The empty lists still
        // get drawn below.
        if (baiduDetectCountItemBeans.size() == 0) dismissLoading();

        for (BaiduDetectCountBean.BaiduDetectCountItemBean baiduDetectCountItemBean : baiduDetectCountItemBeans) {
            RectF rectF = new RectF(
                    Float.parseFloat(baiduDetectCountItemBean.location.left)
                    , Float.parseFloat(baiduDetectCountItemBean.location.top)
                    , (Float.parseFloat(baiduDetectCountItemBean.location.left) + Float.parseFloat(baiduDetectCountItemBean.location.width))
                    , (Float.parseFloat(baiduDetectCountItemBean.location.top) + Float.parseFloat(baiduDetectCountItemBean.location.height))
            );
            rectPoints.add(rectF);
        }
        countPoints.addAll(rectPoints);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshImage();
                if (loadingPopup != null)
                    loadingPopup.dismiss();
            }
        });

    }

    @Override
    public void dismissLoading2() {
        if (loadingPopup != null)
            loadingPopup.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once when there is neither a readable local image nor a record id. With a
        // record id, the image path comes from the record instead.
        if ((TextUtils.isEmpty(mFilePath) || !FileUtils.isFileExists(mFilePath)) && TextUtils.isEmpty(foldId)) {
            Toaster.show("数据异常，请稍后重试");
            finish();
            return;
        }
        initViews();
        loadData();

    }

    @Override
    public void onBackPressed() {
        MessageXPopup messageXPopup = new MessageXPopup(this);
        messageXPopup.setMessage("提示", "退出后，会使当前统计结果丢失，是否确认退出？", "取消", "确定");
        messageXPopup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }

            @Override
            public void onCancel() {
                MessageDefaults.onMessageEmpty(this);
            }
        });
        new XPopup.Builder(AutoCountActivity.this)
                .asCustom(messageXPopup)
                .show();
    }

    /**
     * Builds a record with one image entry. Both get random UUIDs and the title typed in the file
     * name field, and the record uses the image as its cover. The point lists are stored as JSON
     * strings. The write runs in a transaction on the default Realm, which is closed afterwards.
     */
    private void saveNewRecord() {
        Realm realm = Realm.getDefaultInstance();
        RealmFoldBean realmFoldBean = new RealmFoldBean();
        realmFoldBean.setId(UUID.randomUUID().toString());
        realmFoldBean.setTitle(mBinding.fileName.getText().toString());
        realmFoldBean.setFolder(false);
        realmFoldBean.setFolderType(2);
        realmFoldBean.setCoverImage(mFilePath);

        RealmFileBean realmFileBean = new RealmFileBean();
        realmFileBean.setId(UUID.randomUUID().toString());
        realmFileBean.setTitle(mBinding.fileName.getText().toString());
        realmFileBean.setImage(mFilePath);
        realmFileBean.setCountPoints(serializeRects(countPoints));
        realmFileBean.setNewPoints(serializeRects(newPoints));
        realmFileBean.setRectPoints(serializeRects(rectPoints));

        realmFoldBean.getImages().add(realmFileBean);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmFoldBean);
                // Navigation is started from inside the transaction body, before the instance is
                // closed.
                navigateToMain();
            }
        });
        realm.close();
    }

    private void navigateToMain() {
        // Tells the main screen whether the user is a member: 0 for members, 1 otherwise.
        Bundle data = new Bundle();
        if (AppPrefs.isMember()) {
            data.putInt("data", 0);
        } else {
            data.putInt("data", 1);
        }
        startActivity("/app/entrance/MainActivity", data);
    }
}
