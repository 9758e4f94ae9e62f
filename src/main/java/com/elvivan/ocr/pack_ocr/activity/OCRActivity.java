/*
 * Shows recognised text for a set of page images, one page at a time. The user can tap word boxes
 * to leave words out, edit, copy or export the text, and save the results to Realm. Launch extras
 * feed initViews, which seeds cached results from stored JSON. refreshCurrentPage then either asks
 * the presenter to recognise the page or draws the cached result, and the presenter answers
 * through onOcrResult or onOcrFailed. currentIndex and the ocrIndexBean map are the shared state
 * that refreshText, renderPage, tap handling and saving all read. Saving picks one of three Realm
 * writes from currentId and fromType, then opens the main screen.
 */
package com.elvivan.ocr.pack_ocr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import annotations.Required;

import callback.ExportCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.elvivan.lib_pdf.model.TextToWordOptions;
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions;
import com.elvivan.lib_pdf.util.TxtExportTask;
import com.elvivan.lib_pdf.util.WordExportTask;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.common.widget.EditTextSelectable;
import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.ocr.R;
import com.elvivan.ocr.bean.OCRDataBean;
import com.elvivan.ocr.databinding.ActivityOcrBinding;
import com.elvivan.ocr.dialog.OcrOutputXPopup;
import com.elvivan.ocr.pack_ocr.presenter.OcrPresenter;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.XPopup;

import contract.OcrContract;

import dagger.hilt.android.AndroidEntryPoint;

import io.realm.Realm;

import me.charity.core.ext.ResourceExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Route(path = "/ocr/OCRActivity")
@AndroidEntryPoint
public class OCRActivity extends OcrBaseActivity<ActivityOcrBinding, OcrContract.OcrContractView, OcrPresenter> implements OcrContract.OcrContractView {
    /**
     * Paths of the page images that are shown and recognised. Index i here lines up with
     * mSourceData.get(i) and with key i in ocrIndexBean. A null or empty list closes the screen.
     */
    @Autowired(name = "imagePaths")
    @Required
    ArrayList<String> mImagePaths;
    /**
     * When currentId is non-empty, a value of 1 makes saving overwrite stored results in place
     * through saveEditsToFolder.
     */
    @Autowired(name = "fromType")
    @Required
    int fromType;
    /**
     * Realm id of the record to save into; an empty value means a new record is created.
     * saveToExistingFolder may replace it with a new id, and that id is what the success callback
     * passes on.
     */
    @Autowired(name = "currentId")
    @Required
    String currentId;
    /**
     * Per-page edit data read at the same indexes as mImagePaths: stored recognition JSON, page
     * ids, source paths, rotation, scale, filter values and crop points.
     */
    @Autowired(name = "data")
    ArrayList<PicEditCropBean> mSourceData;
    /**
     * Pixel size of the current page bitmap, set by renderPage and used by convertToDisplayRect to
     * scale OCR coordinates into screen coordinates.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Zero-based page shown now; the page buttons keep it within 0..size-1.
     */
    private int currentIndex = 0;
    /**
     * Recognition result per page index. A missing key means the page has not been recognised yet,
     * and refreshCurrentPage starts recognition for it.
     */
    private Map<Integer, OCRDataBean> ocrIndexBean = new HashMap<>();
    /**
     * Built on first use in showOutputMenu and reused after that.
     */
    private OcrOutputXPopup outputXPopup;
    /**
     * Scratch matrix that renderPage uses to carry the zoom across a bitmap swap.
     */
    private Matrix suppMatrix = new Matrix();
    /**
     * Y of the last ACTION_DOWN on the resize handle, the origin for the drag offsets that follow.
     */
    private float start_down = 0;
    /**
     * Rebuilt by refreshText on each call: one entry per paragraph or per kept word, without
     * newlines.
     */
    private ArrayList<String> mCurrentSelectWords = new ArrayList<>();
    /**
     * Text last written into the edit box by refreshText, one line per paragraph or kept word.
     */
    private String mCurrentAllWords = "";


    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Nothing can be shown without at least one path, so the screen closes. The return keeps
        // initViews from indexing an empty list.
        if (mImagePaths == null || mImagePaths.size() == 0) {
            showError("数据异常，请稍后重试");
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // imagePaths and data are re-read from the new intent, and the old pages' results and
        // position are dropped; fromType and currentId keep the values injected at first launch.
        mImagePaths = intent.getStringArrayListExtra("imagePaths");
        // This reads the list through the parcelable getter, while first launch reads the same key
        // as a serializable extra.
        mSourceData = intent.getParcelableArrayListExtra("data");
        ocrIndexBean.clear();
        currentIndex = 0;
        if (mImagePaths == null || mImagePaths.size() == 0) {
            showError("数据异常，请稍后重试");
            finish();
            return;
        }
        initViews();
    }

    /**
     * Wires the listeners and the page switcher, then seeds cached results.
     * restoreRecognitionResults runs last because it renders the first page, which needs the
     * listeners in place.
     */
    private void initViews() {
        bindClickListeners(mBinding.back, mBinding.leftBtn, mBinding.rightBtn, mBinding.autoSubsection,
                mBinding.copy, mBinding.output, mBinding.reidentification, mBinding.ocrComplite);

        mBinding.editMoveView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the DOWN event, so the MOVE events of the same gesture
                // keep coming to this handle.
                handleResizeDrag(event);
                return true;
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, height -> onKeyboardChanged(height));

        // A single page needs no switcher. Several pages start on page 1 with only the right
        // button enabled, so the label reads "1/3" for three images.
        if (mImagePaths.size() == 1) {
            mBinding.topSelectview.setVisibility(View.GONE);
        } else {
            mBinding.topSelectview.setVisibility(View.VISIBLE);
            mBinding.leftBtn.setEnabled(false);
            mBinding.rightBtn.setEnabled(true);
            mBinding.imageNum.setText(1 + "/" + mImagePaths.size());
        }
        // x and y arrive as fractions of the image. Scaling them by the shown bitmap gives image
        // pixels, the same space as the OCR boxes, because renderPage draws a bitmap the size of
        // the source file. For example, x=0.25 on an 800 px wide bitmap gives tap_x=200.
        mBinding.ocrImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {

                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                int bm_width = bitmap.getWidth();
                int bm_height = bitmap.getHeight();
                int tap_x = (int) (x * bm_width);
                int tap_y = (int) (y * bm_height);
                LogUtils.d("onPhotoTap tap_x:" + tap_x + " tap_y:" + tap_y + "  bm_width:" + bm_width + "  bm_height:" + bm_height);
                OCRDataBean ocrDataBean = ocrIndexBean.get(currentIndex);
                for (int i = 0; i < ocrDataBean.words_result.size(); i++) {
                    OCRDataBean.WordResultBean wordResultBean = ocrDataBean.words_result.get(i);
                    OCRDataBean.WordResultBean.WordLocation location = wordResultBean.location;
                    Rect rect = new Rect(location.left, location.top, location.left + location.width, location.top + location.height);
                    // Only the first box holding the tap flips state. State 0 keeps a word in the
                    // text and draws its box; state 1 leaves it out and hides the box.
                    if (rect.contains(tap_x, tap_y)) {
                        if (wordResultBean.state == 0) {
                            wordResultBean.state = 1;
                        } else {
                            wordResultBean.state = 0;
                        }
                        ocrIndexBean.put(currentIndex, ocrDataBean);
                        // The text is rebuilt first, then the page is redrawn with keepZoom true,
                        // so the user stays at the zoom they tapped at.
                        refreshText();
                        renderPage(true);
                        break;
                    }
                }
            }
        });
        mBinding.editText.setSelectionChangedListener(new EditTextSelectable.SelectionChangedListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                LogUtils.d("selectionChanged  selstart:" + selStart + "  selEnd:" + selEnd);
            }
        });

        // Seeds ocrIndexBean from any stored results and shows page currentIndex.
        restoreRecognitionResults();
    }

    // Dragging the handle resizes the text panel within its minimum and maximum height
    private void handleResizeDrag(MotionEvent event) {
        // top is start_down minus the current Y, so moving the finger up gives a positive value
        // that grows the panel. For example, a DOWN at 100 and a MOVE at 80 add 20 px, taking 400
        // to 420. A result outside the open range between the dp_161 and dp_322 dimensions leaves
        // the height unchanged, but the params are still applied.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            start_down = event.getY();
            LogUtils.d("start_down:" + start_down);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float move_y = event.getY();
            float top = start_down - move_y;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.editLayout.getLayoutParams();
            float dh = ResourceExtKt.getDimen(this, me.charity.core.R.dimen.dp_322);
            float dh_min = ResourceExtKt.getDimen(this, me.charity.core.R.dimen.dp_161);
            float newHeight = layoutParams.height + top;
            if (newHeight > dh_min && newHeight < dh) {
                layoutParams.height = (int) newHeight;
            }
            LogUtils.d("y:" + move_y + "  height:" + top + " _height:" + newHeight + " dh:" + dh);
            mBinding.editLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Pages whose stored recognizeText is non-empty get a result rebuilt from the word and
     * paragraph JSON lists. Other pages stay absent from the map, so they are recognised when
     * first shown.
     */
    private void restoreRecognitionResults() {
        Gson gson = new Gson();
        for (int index = 0; index < mSourceData.size(); index++) {
            if (!TextUtils.isEmpty(mSourceData.get(index).recognizeText)) {
                OCRDataBean ocrDataBean = new OCRDataBean();
                List<OCRDataBean.WordResultBean> word_list = gson.fromJson(mSourceData.get(index).recognizeText, new TypeToken<List<OCRDataBean.WordResultBean>>() {
                }.getType());
                ocrDataBean.words_result.addAll(word_list);
                List<OCRDataBean.ParagraphsResultBean> paragraphsResultBeans = gson.fromJson(mSourceData.get(index).recognizeParagraph, new TypeToken<List<OCRDataBean.ParagraphsResultBean>>() {
                }.getType());
                ocrDataBean.paragraphs_result.addAll(paragraphsResultBeans);
                ocrIndexBean.put(index, ocrDataBean);
            }
        }
        refreshCurrentPage();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; each branch returns, so at most one action runs per
        // click.
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        if (v.getId() == R.id.ocr_complite) {
            saveRecognitionResult();
            return;
        }
        // Copies what is in the edit box now, including the user's own edits, not the recognised
        // text.
        if (v.getId() == R.id.copy) {
            String copyText = mBinding.editText.getText().toString();
            if (TextUtils.isEmpty(copyText)) {
                showError("数据不能为空");
                return;
            }
            ClipboardUtils.copyText(mBinding.editText.getText().toString());
            Toaster.show("复制成功");
            return;
        }
        if (v.getId() == R.id.output) {
            showOutputMenu();
            return;
        }
        // Runs recognition again for the current page. onOcrResult then replaces the cached result
        // for that index.
        if (v.getId() == R.id.reidentification) {
            if (currentIndex >= mImagePaths.size()) {
                showError("数据异常，请稍后重试");
                return;
            }
            String imagePath = mImagePaths.get(currentIndex);
            mPresenter.startRecognition(imagePath);
            return;
        }
        if (v.getId() == R.id.auto_subsection) {
            showAutoSubsectionDialog();
            return;
        }
        // Steps back one page and clamps at 0. With three pages, going from index 1 to 0 disables
        // the left button and shows "1/3".
        if (v.getId() == R.id.left_btn) {
            currentIndex -= 1;
            if (currentIndex <= 0) {
                currentIndex = 0;
                mBinding.leftBtn.setEnabled(false);
                mBinding.rightBtn.setEnabled(true);
            } else {
                mBinding.leftBtn.setEnabled(true);
                mBinding.rightBtn.setEnabled(true);
            }
            mBinding.imageNum.setText((currentIndex + 1) + "/" + mImagePaths.size());
            refreshCurrentPage();
            return;
        }
        // Steps forward one page and clamps at the last index. With three pages, going from index
        // 1 to 2 reaches size-1, which disables the right button and shows "3/3".
        if (v.getId() == R.id.right_btn) {
            currentIndex += 1;
            if (currentIndex >= mImagePaths.size() - 1) {
                currentIndex = mImagePaths.size() - 1;
                mBinding.rightBtn.setEnabled(false);
                mBinding.leftBtn.setEnabled(true);
            } else {
                mBinding.leftBtn.setEnabled(true);
                mBinding.rightBtn.setEnabled(true);
            }
            mBinding.imageNum.setText((currentIndex + 1) + "/" + mImagePaths.size());
            refreshCurrentPage();
            return;
        }
    }

    /**
     * On confirm, flips the selected state of the auto-subsection button, which refreshText reads
     * to choose between paragraph and line mode. The text is then rebuilt from the results, so
     * edits made in the box are lost; the message warns of this.
     */
    private void showAutoSubsectionDialog() {
        MessageXPopup messageXPopup = new MessageXPopup(this);
        messageXPopup.setMessage("提示", "使用自动分段将会撤销已经编辑过的文字", "不用", "使用");
        messageXPopup.setOnMessageClickListener(new MessageXPopup.OnMessageClickListener() {
            @Override
            public void onCancel() {
                MessageDefaults.onMessageEmpty(this);
            }

            @Override
            public void onSubmit() {
                mBinding.autoSubsection.setSelected(!mBinding.autoSubsection.isSelected());
                refreshText();
            }
        });
        // Back and outside taps do not dismiss the dialog, so it closes only through one of its
        // two buttons.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(messageXPopup)
                .show();
    }

    /**
     * A positive height means the keyboard is showing. The text panel is lifted by the keyboard
     * height less the dp_85 dimension, and the image by dp_54. For example, an 800 px keyboard
     * with dp_85 at 250 px gives a translationY of -550. Height 0 puts both views back.
     */
    private void onKeyboardChanged(int height) {
        if (height > 0) {
            mBinding.editLayout.setTranslationY(-(height - getResources().getDimension(me.charity.core.R.dimen.dp_85)));
            mBinding.ocrImage.setTranslationY(-getResources().getDimension(me.charity.core.R.dimen.dp_54));
        } else {
            mBinding.editLayout.setTranslationY(0);
            mBinding.ocrImage.setTranslationY(0);
        }
    }

    private void showOutputMenu() {
        if (outputXPopup == null) {
            outputXPopup = new OcrOutputXPopup(this);
            outputXPopup.setListener(new OcrOutputXPopup.OnOutputSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Position 0 exports Word and position 1 exports plain text; the popup is
                    // dismissed after either choice.
                    if (position == 0) {
                        exportAsWord();
                    } else if (position == 1) {
                        exportAsTxt();
                    }
                    outputXPopup.dismiss();
                }
            });
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(outputXPopup)
                .show();
    }

    /**
     * Exports the edit box text as-is to the temp document folder, under a name made unique by the
     * current time. onStart shows the loading view; onComplete hides it, then opens the file or
     * reports failure.
     */
    private void exportAsTxt() {
        String dataText = mBinding.editText.getText().toString();
        if (TextUtils.isEmpty(dataText)) {
            showError("数据不能为空");
            return;
        }
        TxtExportTask task = new TxtExportTask(AppStorageDirs.getDocumentTempDir(), "txt_" + System.currentTimeMillis(), dataText, new ExportCallback() {
            @Override
            public void onComplete(boolean success, String filePath) {
                hideLoading();
                if (success) {
                    DocumentOpener.openFile(OCRActivity.this, filePath);
                } else {
                    showError("制作失败");
                }
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        });
        task.execute();
    }

    private void exportAsWord() {
        String dataText = mBinding.editText.getText().toString();
        if (TextUtils.isEmpty(dataText)) {
            showError("数据不能为空");
            return;
        }
        // Each line becomes one Word paragraph holding a single text run. split drops trailing
        // empty strings but keeps inner ones, so "a\n\nb" gives three paragraphs while "a\n\n"
        // gives one.
        String[] splits = dataText.split("\n");
        ArrayList<TextToWordParagraphOptions> paragraphList = new ArrayList<>();
        for (int i = 0; i < splits.length; i++) {
            String paragraphText = splits[i];
            ArrayList<TextToWordOptions> textToWordOptionsArrayList = new ArrayList<>();
            TextToWordOptions textToWordOptions = new TextToWordOptions();
            textToWordOptions.setText(paragraphText);
            textToWordOptionsArrayList.add(textToWordOptions);
            TextToWordParagraphOptions textToWordParagraphOptions = new TextToWordParagraphOptions();
            textToWordParagraphOptions.setList(textToWordOptionsArrayList);
            paragraphList.add(textToWordParagraphOptions);
        }
        WordExportTask wordExportTask = new WordExportTask(paragraphList, AppStorageDirs.getDocumentTempDir(), "word_" + System.currentTimeMillis(), new ExportCallback() {
            @Override
            public void onComplete(boolean success, String filePath) {
                hideLoading();
                if (success) {
                    DocumentOpener.openFile(OCRActivity.this, filePath);
                } else {
                    showError("制作失败");
                }
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        });
        wordExportTask.execute();
    }

    /**
     * The text and image are cleared first, so a page waiting for recognition never shows the
     * previous page's content. Without a cached result, recognition starts and onOcrResult calls
     * back here. Otherwise the text is rebuilt and the page is drawn unzoomed.
     */
    private void refreshCurrentPage() {
        mBinding.editText.setText("");
        mBinding.ocrImage.setImageBitmap(null);
        if (!ocrIndexBean.containsKey(currentIndex)) {
            hideLoading();
            String imagePath = mImagePaths.get(currentIndex);
            mPresenter.startRecognition(imagePath);
        } else {
            refreshText();
            renderPage(false);
        }
    }

    private void renderPage(boolean keepZoom) {
        if (currentIndex >= mImagePaths.size()) {
            showError("数据异常，请稍后重试");
            return;
        }
        OCRDataBean ocrResult = ocrIndexBean.get(currentIndex);
        // The source file is decoded on each render, and its size is kept for mapping coordinates.
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePaths.get(currentIndex));
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        // The file is copied onto a new RGB_565 bitmap so boxes can be drawn over it. The source
        // is recycled once its pixels have been drawn across.
        Bitmap markedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(markedBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        // Each word still in the text (state other than 1) gets a translucent fill and a 1dp
        // outline, both in OCR pixel coordinates.
        for (int i = 0; i < ocrResult.words_result.size(); i++) {
            OCRDataBean.WordResultBean wordResultBean = ocrResult.words_result.get(i);
            if (wordResultBean.state == 1) {
                continue;
            }
            Paint fillPaint = new Paint();
            fillPaint.setColor(ColorUtils.getColor(R.color.c_3799ff_63));
            OCRDataBean.WordResultBean.WordLocation location = wordResultBean.location;
            Rect rect = new Rect(location.left, location.top, location.left + location.width, location.top + location.height);

            canvas.drawRect(rect, fillPaint);

            Paint strokePaint = new Paint();
            strokePaint.setColor(ColorUtils.getColor(R.color.c_3799FF));
            strokePaint.setStrokeWidth(ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_1));
            strokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, strokePaint);
        }
        //获取当前的缩放操作
        mBinding.ocrImage.getAttacher().getSuppMatrix(suppMatrix);
        mBinding.ocrImage.setImageBitmap(markedBitmap);
        // The matrix was read before setImageBitmap. When keepZoom is true it is set again, so the
        // page keeps its zoom; page changes pass false and start unzoomed.
        if (keepZoom && suppMatrix != null) {
            LogUtils.d("OCR_on_update:" + suppMatrix);
            mBinding.ocrImage.setDisplayMatrix(suppMatrix);
        }
    }

    /**
     * Picks the write. A non-empty currentId with fromType 1 overwrites stored results. A
     * non-empty currentId otherwise adds the pages to that record or to a new record under it. An
     * empty currentId creates a new record. For example, currentId "abc" with fromType 0 goes to
     * saveToExistingFolder.
     */
    private void saveRecognitionResult() {
        RealmManager.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!TextUtils.isEmpty(currentId) && fromType == 1) {
                    saveEditsToFolder();
                    return;
                }
                if (!TextUtils.isEmpty(currentId)) {
                    saveToExistingFolder();
                } else {
                    saveAsNewFolder();
                }
            }
        });
    }

    /**
     * Refreshes the record's update time and rewrites the word and paragraph JSON of matching
     * stored files. It adds no pages. On success, the main screen opens with the same currentId.
     */
    private void saveEditsToFolder() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class)
                        .equalTo("id", currentId).findFirst();
                realmFoldBean.setUpdateTime(System.currentTimeMillis());
                // Keys are page indexes, and any page may lack one. A cached result with a
                // non-zero words_result_num is written onto the stored file whose id equals the
                // result's id; files with no matching result are left as they were.
                for (int index = 0; index < mImagePaths.size(); index++) {
                    for (RealmFileBean realmFileBean : realmFoldBean.getImages()) {
                        if (ocrIndexBean.get(index) != null
                                && ocrIndexBean.get(index).words_result_num != 0
                                && ocrIndexBean.get(index).id.equals(realmFileBean.getId())) {
                            Gson gson = new Gson();
                            String wordTextStr = gson.toJson(ocrIndexBean.get(index).words_result);
                            String paragraphsText = gson.toJson(ocrIndexBean.get(index).paragraphs_result);
                            realmFileBean.setRecognizeText(wordTextStr);
                            realmFileBean.setRecognizeParagraph(paragraphsText);
                        }
                    }
                }
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                startActivity("/app/entrance/MainActivity", bundle);
            }
        });
    }

    /**
     * If currentId names a folder, a new non-folder record is built with the folder as its parent,
     * and all pages go into it. Otherwise the pages are appended to the existing record. In both
     * cases the last page's image becomes the cover.
     */
    private void saveToExistingFolder() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class)
                        .equalTo("id", currentId).findFirst();
                realmFoldBean.setUpdateTime(System.currentTimeMillis());
                RealmFoldBean newFoldBean = new RealmFoldBean();
                if (realmFoldBean.isFolder()) { //当前ID的内容是文件夹
                    newFoldBean.setFolderId(currentId);
                    newFoldBean.setTitle("PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
                    // currentId is reassigned inside the transaction so that onSuccess hands the
                    // main screen the new record's id, not the folder's.
                    currentId = UUID.randomUUID().toString();
                    newFoldBean.setId(currentId);
                    newFoldBean.setFolder(false);
                }
                for (int index = 0; index < mImagePaths.size(); index++) { // every page, recognised or not yet
                    RealmFileBean realmFileBean = new RealmFileBean();
                    realmFileBean.setId(UUID.randomUUID().toString());
                    realmFileBean.setOriginalImage(mSourceData.get(index).sourcePath);
                    // Pages without a cached result are stored with no recognition JSON, but with
                    // their image and edit settings.
                    if (ocrIndexBean.get(index) != null) {
                    Gson gson = new Gson();
                    String wordTextStr = gson.toJson(ocrIndexBean.get(index).words_result);
                    String paragraphsText = gson.toJson(ocrIndexBean.get(index).paragraphs_result);
                    realmFileBean.setRecognizeText(wordTextStr);
                    realmFileBean.setRecognizeParagraph(paragraphsText);
                    }
                    realmFileBean.setImage(mImagePaths.get(index));
                    realmFileBean.setRotateDirection(mSourceData.get(index).degree);
                    realmFileBean.setScale(mSourceData.get(index).scale);
                    realmFileBean.setBrightness(mSourceData.get(index).picEditFilterBean.brightness);
                    realmFileBean.setContrast(mSourceData.get(index).picEditFilterBean.contrast);
                    realmFileBean.setExposure(mSourceData.get(index).picEditFilterBean.exposure);
                    realmFileBean.setType(mSourceData.get(index).picEditFilterBean.type);
                    realmFileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(mSourceData.get(index).cropPoints));
                    // Folders receive the pages through the new child record; plain records
                    // receive them directly.
                    if (realmFoldBean.isFolder()) {
                        newFoldBean.getImages().add(realmFileBean);
                    } else {
                        realmFoldBean.getImages().add(realmFileBean);
                    }
                }
                if (realmFoldBean.isFolder()) {
                    newFoldBean.setCoverImage(newFoldBean.getImages().get(newFoldBean.getImages().size() - 1).getImage());
                    // Only the newly built record goes through insertOrUpdate; the queried record is changed
                    // in place.
                    realm.insertOrUpdate(newFoldBean);
                } else {
                    realmFoldBean.setCoverImage(realmFoldBean.getImages().get(realmFoldBean.getImages().size() - 1).getImage());
                }


            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                startActivity("/app/entrance/MainActivity", bundle);
            }
        });
    }

    /**
     * Creates a record under a fresh random primary key and adds one file per entry in
     * mSourceData, with mImagePaths read at the same index. The last page's image becomes the
     * cover. currentId is not changed here, so onSuccess passes its current value.
     */
    private void saveAsNewFolder() {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean realmFoldBean = realm.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
                realmFoldBean.setTitle("PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
                realmFoldBean.setFolder(false);
                for (int index = 0; index < mSourceData.size(); index++) {
                    RealmFileBean realmFileBean = new RealmFileBean();
                    realmFileBean.setId(UUID.randomUUID().toString());
                    realmFileBean.setOriginalImage(mSourceData.get(index).sourcePath);
                    if (ocrIndexBean.get(index) != null) {
                        Gson gson = new Gson();
                        String wordTextStr = gson.toJson(ocrIndexBean.get(index).words_result);
                        String paragraphsText = gson.toJson(ocrIndexBean.get(index).paragraphs_result);
                        realmFileBean.setRecognizeText(wordTextStr);
                        realmFileBean.setRecognizeParagraph(paragraphsText);
                    }
                    realmFileBean.setRotateDirection(mSourceData.get(index).degree);
                    realmFileBean.setScale(mSourceData.get(index).scale);
                    realmFileBean.setBrightness(mSourceData.get(index).picEditFilterBean.brightness);
                    realmFileBean.setContrast(mSourceData.get(index).picEditFilterBean.contrast);
                    realmFileBean.setExposure(mSourceData.get(index).picEditFilterBean.exposure);
                    realmFileBean.setType(mSourceData.get(index).picEditFilterBean.type);
                    realmFileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(mSourceData.get(index).cropPoints));
                    realmFileBean.setImage(mImagePaths.get(index));
                    realmFoldBean.getImages().add(realmFileBean);
                }
                realmFoldBean.setCoverImage(realmFoldBean.getImages().get(realmFoldBean.getImages().size() - 1).getImage());
                realm.insertOrUpdate(realmFoldBean);
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                startActivity("/app/entrance/MainActivity", bundle);
            }
        });
    }

    @Override
    public void onOcrResult(OCRDataBean ocrDataBean) {
        if (ocrDataBean == null) {
            hideLoading();
            showError("数据异常，请稍后重试");
            return;
        }
        // The result is tagged with the page's source id; saveEditsToFolder matches stored files
        // by this id.
        ocrDataBean.id = mSourceData.get(currentIndex).id;
        // It is cached under the page shown now. Calling refreshCurrentPage then finds the key and
        // draws the page instead of recognising it again.
        ocrIndexBean.put(currentIndex, ocrDataBean);
        //刷新界面图片与文字
        refreshCurrentPage();
    }

    /**
     * No result is cached on failure, so showing this page again starts a new recognition.
     */
    @Override
    public void onOcrFailed() {
        hideLoading();
        showError("文字识别失败，请稍后重试");
    }

    /**
     * Rebuilds the edit box from the current page's result. Paragraph mode joins each paragraph's
     * kept words with no separator and writes one line per paragraph. Line mode writes one line
     * per kept word. For example, with words "Hello" and "world" in one paragraph, paragraph mode
     * gives "Hello\nworld" as "Helloworld\n" and line mode gives "Hello\nworld\n". If "world" is
     * toggled off, both give "Hello\n".
     */
    private void refreshText() {
        mCurrentSelectWords.clear();
        mCurrentAllWords = "";
        OCRDataBean bean = ocrIndexBean.get(currentIndex);
        if (mBinding.autoSubsection.isSelected()) {
            for (int i = 0; i < bean.paragraphs_result.size(); i++) {
                OCRDataBean.ParagraphsResultBean paragraphsResultBean = bean.paragraphs_result.get(i);
                StringBuilder _paragraphBuilder = new StringBuilder();
                for (int j = 0; j < paragraphsResultBean.words_result_idx.size(); j++) {
                    int idx = paragraphsResultBean.words_result_idx.get(j);
                    OCRDataBean.WordResultBean wordResultBean = bean.words_result.get(idx);
                    if (wordResultBean.state == 0) {
                        _paragraphBuilder.append(wordResultBean.words);
                    }
                }
                mCurrentSelectWords.add(_paragraphBuilder.toString());
                // The newline is appended after toString, so the list entry has none while the
                // full text does. A paragraph with every word left out still adds an empty line.
                mCurrentAllWords += _paragraphBuilder.append("\n");
            }
        } else {
            for (int i = 0; i < bean.words_result.size(); i++) {
                OCRDataBean.WordResultBean wordResultBean = bean.words_result.get(i);
                if (wordResultBean.state == 0) {
                    mCurrentSelectWords.add(wordResultBean.words);
                    mCurrentAllWords += wordResultBean.words + "\n";
                }
            }
        }
        LogUtils.d("mCurrentAllWords:" + mCurrentAllWords);
        mBinding.editText.setText(mCurrentAllWords);
        // Also ends the loading view that was shown while the page was being recognised.
        hideLoading();
    }

    /**
     * Takes the whole line around selEnd, from the last newline before it to the next one after
     * it. For example, with "ab\ncd\nef" and selEnd 4, preStr becomes "c", afterStr becomes "d",
     * and the line is "cd". The first word whose text contains that line, or is contained in it,
     * is centred in the view.
     */
    private void onEditSelectionChanged(int selStart, int selEnd) {
        String allWords = mBinding.editText.getText().toString();
        String preStr = allWords.substring(0, selEnd);
        String afterStr = allWords.substring(selEnd);
        int last_index = preStr.lastIndexOf("\n");
        if (last_index != -1) {
            preStr = preStr.substring(last_index + 1);
        }
        final int next_index = afterStr.indexOf("\n");
        if (next_index != -1) {
            afterStr = afterStr.substring(0, next_index);
        }
        String selectStr = preStr + afterStr;
        LogUtils.d("editSelectionChanged selectStr:"+selectStr+" preStr:" + preStr + " afterStr:" + afterStr);
        if (TextUtils.isEmpty(selectStr)) {
            return;
        }
        OCRDataBean bean = ocrIndexBean.get(currentIndex);

        // If no word matches, the rect stays 0,0,0,0, and the image's top-left corner is what gets
        // centred.
        Rect rect = new Rect();
        for (int i = 0; i < bean.words_result.size(); i++) {
            OCRDataBean.WordResultBean wordResultBean = bean.words_result.get(i);
            if (!wordResultBean.words.contains(selectStr) && !selectStr.contains(wordResultBean.words)) {
                continue;
            }
            OCRDataBean.WordResultBean.WordLocation location = wordResultBean.location;
            rect.left = location.left;
            rect.right = location.left + location.width;
            rect.top = location.top;
            rect.bottom = location.top + location.height;
            break;
        }

        // The view is zoomed to at least scale 5 first, so getDisplayRect reflects that zoom
        // before the word position is computed.
        int minScale = 5;
        if (minScale > mBinding.ocrImage.getScale()) {
            mBinding.ocrImage.setScale(minScale);
        }
        RectF rectF = mBinding.ocrImage.getDisplayRect();
        RectF realRect = convertToDisplayRect(rectF, rect);
        PointF rectToCenter = computeOffsetToCenter(realRect);
        LogUtils.d("changeLoaction rectF:" + rectF + " rect:" + rect + " realRect:" + realRect + " pointF:" + rectToCenter);

        Matrix matrix = new Matrix();
        mBinding.ocrImage.getSuppMatrix(matrix);
        // The offset is added to the current zoom matrix, which moves the image without changing
        // its scale.
        matrix.postTranslate(rectToCenter.x, rectToCenter.y);
        mBinding.ocrImage.setDisplayMatrix(matrix);
    }

    /**
     * The useful area runs from the image view's top down to the edit panel's top, across the
     * view's width. The result is the shift that moves realRect's centre to that area's centre.
     * For example, an area of 0..1080 by 0..1000 has centre (540,500); a word centred at (300,800)
     * needs a shift of (240,-300).
     */
    private PointF computeOffsetToCenter(RectF realRect) {
        Rect imageViewRect = new Rect();
        mBinding.ocrImage.getGlobalVisibleRect(imageViewRect);
        Rect editRect = new Rect();
        mBinding.editLayout.getGlobalVisibleRect(editRect);
        LogUtils.d("rectToCenter imageRect:" + imageViewRect + "  editRect:" + editRect);
        int dh = editRect.top - imageViewRect.top;
        RectF centerContainerRectF = new RectF();
        centerContainerRectF.left = imageViewRect.left;
        centerContainerRectF.top = imageViewRect.top;
        centerContainerRectF.right = imageViewRect.right;
        centerContainerRectF.bottom = imageViewRect.top + dh;
        PointF pointF = new PointF();
        pointF.x = centerContainerRectF.centerX() - realRect.centerX();
        pointF.y = centerContainerRectF.centerY() - realRect.centerY();
        return pointF;
    }

    /**
     * Maps image-pixel coordinates into screen coordinates. Each edge is scaled by displayed size
     * over bitmap size, then offset by the displayed image's origin. For example, with imageWidth
     * 1000 and a display rect at left 50 that is 2000 wide, a box left of 100 maps to 50 + 200 =
     * 250.
     */
    private RectF convertToDisplayRect(RectF rectF, Rect location) {
        RectF scaledRect = new RectF();
        scaledRect.left = location.left * 1.0f / imageWidth * rectF.width();
        scaledRect.right = location.right * 1.0f / imageWidth * rectF.width();

        scaledRect.top = location.top * 1.0f / imageHeight * rectF.height();
        scaledRect.bottom = location.bottom * 1.0f / imageHeight * rectF.height();

        RectF displayRect = new RectF();
        displayRect.left = rectF.left + scaledRect.left;
        displayRect.top = rectF.top + scaledRect.top;
        displayRect.right = rectF.left + scaledRect.right;
        displayRect.bottom = rectF.top + scaledRect.bottom;
        return displayRect;
    }
}
