/*
 * Lets the user review and adjust a set of scanned pages in a ViewPager2, then either write them
 * to Realm as a document or send them to the OCR route. The adapter's list is built with one extra
 * empty PicEditCropBean at the end as the add-page slot, so pageCount counts only real pages and
 * currentIndex == pageCount means that slot is showing. Rotation, photo replacement and crop
 * results are rendered on the IO pool and passed back through ActivityHandler messages, which
 * dismiss the loading view before touching the adapter. Filter edits change each page's
 * PicEditFilterBean and flag it, so refreshFilter knows which pages to redraw.
 */
package com.elvivan.picedit.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.PicEditFilterBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.pack_camera.activity.CameraActivity;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.ImageCompressor;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ActivityMutipleEditBinding;
import com.elvivan.picedit.edit.adapter.PicEditMutipleAdapter;
import com.elvivan.picedit.edit.dialog.PicEditFilterXpopup;
import com.elvivan.picedit.edit.dialog.PicEditMutipleFilterXpopup;
import com.luck.picture.lib.utils.DateUtils;
import com.zhpan.bannerview.transform.ScaleInTransformer;


import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.charity.core.aop.AdGate;
import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/picedit/PicEditMutipleActivity")
public class PicEditMutipleActivity extends BaseBindingActivity<ActivityMutipleEditBinding> {
    /**
     * Pages to show for a new scan. initViews falls back to this list when currentId or
     * mSourceDatas is missing.
     */
    @Autowired(name = "compressCropList")
    ArrayList<PicEditCropBean> compressCropList;

    /**
     * Checked at the next step: 2 renders the pages and opens the OCR route, and any other value
     * saves them to Realm.
     */
    @Autowired(name = "nextType")
    int nextType;

    /**
     * Saved pages of an existing document. They are used only together with a non-empty currentId.
     */
    @Autowired(name = "data")
    ArrayList<PicEditCropBean> mSourceDatas;

    /**
     * Id of the RealmFoldBean being edited, and empty for a new scan. saveAsNewFold fills it with
     * a new UUID when it is null, or when it names a folder.
     */
    @Autowired(name = "currentId") @kotlin.jvm.JvmField
    String currentId;

    /**
     * Source image paths. deleteItem and takePhoto change them at the same positions as the
     * adapter, and they are returned in the result intent when the screen finishes early.
     */
    @Autowired(name = "imagePaths")
    ArrayList<String> mImagePaths;

    /**
     * Zero-based index of the page shown. It ranges from 0 to pageCount, where pageCount is the
     * add slot.
     */
    private int currentIndex;

    /**
     * Number of real pages. Once the list holds its trailing empty bean, this is one less than the
     * adapter size.
     */
    private int pageCount;

    private PicEditMutipleAdapter adapter;

    private PicEditMutipleFilterXpopup mutipleFilterPopup;

    /**
     * Id of the page being replaced, captured before the camera opens. The new bean keeps it, so
     * the save step updates the same Realm record.
     */
    private String replacingId;
    /**
     * Bean built on the IO thread for a replacement photo. It is cleared before each replacement
     * so the handler does not set a bean left over from an earlier run.
     */
    private PicEditCropBean pendingBean;

    private PicEditFilterXpopup filterPopup;

    /**
     * Working list handed to the adapter. onCropResult refills it before posting MSG_SET_DATA.
     */
    private ArrayList<PicEditCropBean> cropList = new ArrayList<>();

    /**
     * Filter that the fine-tune popup was opened with. Its listener reads the type from it and
     * applies it again on close.
     */
    private PicEditFilterBean lastFilterBean;

    /**
     * Size bounds for a replacement photo. An image taller than 2400 or wider than 1920 pixels is
     * compressed to fit before corner detection.
     */
    private int maxBitmapHeight = 2400, maxBitmapWidth = 1920;

    /**
     * Message codes posted by background work. Every handled message first dismisses the loading
     * view.
     */
    private static final int MSG_SUBMIT_ALL = 1;

    private static final int MSG_REFRESH_ITEM = 2;

    private static final int MSG_SET_DATA = 3;

    private static final int MSG_RESET_ITEM = 4;

    private static final int MSG_ADD_BITMAP = 5;

    /**
     * The no-argument Handler constructor ties this handler to the looper of the thread that
     * creates the activity, so messages sent from the IO pool run on that thread.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    private Map<Integer, Integer> brightnessProgressMap = new HashMap<>();

    private Map<Integer, Float> exposureValueMap = new HashMap<>();

    private boolean changed = false;

    private boolean applyToAll = false;

    /**
     * Applies UI updates posted by background tasks. The weak reference lets a late message find
     * that the activity is gone.
     */
    class ActivityHandler extends Handler {

        WeakReference<PicEditMutipleActivity> activityRef;

        ActivityHandler(PicEditMutipleActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PicEditMutipleActivity activity = activityRef.get();
            // A finished or destroyed activity gets no adapter updates, and every queued message
            // is dropped instead.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                this.removeCallbacksAndMessages(null);
                return;
            }
            activity.dismissLoading();
            switch (msg.what){
                case MSG_SUBMIT_ALL:
                    activity.refreshCropList();
                    break;
                case MSG_REFRESH_ITEM:
                    activity.refreshItem(msg.arg1);
                    break;
                case MSG_SET_DATA:
                    // Shows the list that onCropResult rebuilt.
                    activity.adapter.setList(activity.cropList);
                    break;
                case MSG_RESET_ITEM:
                    // MSG_RESET_ITEM is only sent by rotateCurrent, so the stored recognized text
                    // of the current page is cleared before the item redraws.
                    clearRecognizeText();
                    int index = msg.arg1;
                    activity.adapter.notifyItemChanged(index);
                    break;
                case MSG_ADD_BITMAP:
                    int add_index = msg.arg1;
                    // pendingBean is null if another replacement cleared it before this message
                    // ran, and the page is then left unchanged.
                    if(activity.pendingBean != null){
                        activity.adapter.setData(add_index, activity.pendingBean);
                    }
                    break;
            }
        }
    }

    /**
     * Handles the crop screen's result by replacing the whole list with the returned beans. A
     * cancel, a missing intent or a missing cropData bundle leaves the pages as they were.
     */
    private void onCropResult(ActivityResult result) {
        if(result.getResultCode() != RESULT_OK){
            return;
        }

        Intent intent = result.getData();
        if (intent == null){
            return;
        }

        Bundle cropData = intent.getBundleExtra("cropData");
        if(cropData == null){
            return;
        }

        showLoading("");

        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<PicEditCropBean> data = cropData.getParcelableArrayList("data");

                // getFilterBitmap runs for each returned page here on the IO thread, before the
                // list reaches the adapter.
                for(int i=0; i<data.size(); i++){
                    PicEditCropBean cropBean = data.get(i);
                    cropBean.getFilterBitmap(PicEditMutipleActivity.this);
                }

                // The crop screen got the pages without the trailing empty bean, so it is added
                // back here. pageCount is not changed.
                data.add(new PicEditCropBean());

                if (cropList.size() > 0){
                    cropList.clear();
                }

                cropList.addAll(data);

                handler.sendEmptyMessage(MSG_SET_DATA);
            }
        });
    }

    /**
     * Replaces the page at currentIndex with a photo from the camera. It returns early on a
     * cancel, on a missing path, or while the add slot is showing.
     */
    private void onReplacePhotoResult(ActivityResult result) {
        if(result.getResultCode() != RESULT_OK){
            return;
        }

        Intent intent = result.getData();
        if (intent == null){
            return;
        }

        String imagePath = intent.getStringExtra("imagePath");
        if (TextUtils.isEmpty(imagePath)){
            return;
        }

        if(currentIndex >= pageCount){
            return;
        }

        pendingBean = null;

        showLoading("");

        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                String sourcePath = imagePath;

                Bitmap sourceBitmap = BitmapUtils.decodeBitmap(PicEditMutipleActivity.this, sourcePath);
                // Example: a 4000x3000 photo is wider than 1920, so it is compressed and
                // sourcePath then points to the compressed file. The image is decoded again from
                // that path below.
                if (sourceBitmap.getHeight() > maxBitmapHeight || sourceBitmap.getWidth() > maxBitmapWidth){
                    sourcePath = ImageCompressor.compressToDimensions(PicEditMutipleActivity.this, sourcePath, maxBitmapWidth, maxBitmapHeight);
                }

                Bitmap bitmap = BitmapUtils.decodeBitmap(PicEditMutipleActivity.this, sourcePath);

                // Corners detected on the decoded bitmap become the new page's starting crop.
                Point[] points = DocumentHelper.getInstance().detectCorners(bitmap);

                PicEditCropBean cropBean = new PicEditCropBean();
                cropBean.cropPoints = points;
                cropBean.sourcePath = sourcePath;
                // Keeping the replaced page's id lets saveToExistingFold find and update its
                // RealmFileBean instead of appending a new page.
                cropBean.id = replacingId;

                cropBean.getFilterBitmap(PicEditMutipleActivity.this);

                pendingBean = cropBean;

                Message msg = new Message();
                msg.what = MSG_ADD_BITMAP;
                // arg1 records the index as it was when the background work ran, and the handler
                // sets the bean at that index.
                msg.arg1 = currentIndex;

                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Needs a non-empty mImagePaths, which onCreate checks first. pageCount comes from the path
     * count, and every index check below compares against it.
     */
    private void initViews() {
        currentIndex = 0;
        pageCount = mImagePaths.size();

        bindClickListeners(mBinding.crop, mBinding.changePhoto, mBinding.turnLeft, mBinding.leftBtn,
                mBinding.rightBtn, mBinding.nextStep, mBinding.filter, mBinding.ivBack);

        mBinding.topSelectView.setVisibility(View.VISIBLE);

        mBinding.leftBtn.setEnabled(false);

        // The counter starts at 1 because currentIndex starts at 0.
        mBinding.imageNum.setText("1/" + pageCount);

        mBinding.title.setText("PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));

        adapter = new PicEditMutipleAdapter();
        adapter.setListener(new PicEditMutipleAdapter.MutipleEditListener() {
            @Override
            public void onItemAction(int position) {
                deleteItem(position);
            }

            @Override
            public void onAddAction() {
                // Taps in quick succession are ignored so the camera is not launched twice.
                if (DocumentHelper.getInstance().isRapidClick()){
                    return;
                }
                takePhoto();
            }

        });

        // 设置Adapter
        mBinding.viewPager.setAdapter(adapter);

        // 设置缓存页面数量
        mBinding.viewPager.setOffscreenPageLimit(3);

        // 设置滑动动画
        mBinding.viewPager.setPageTransformer(new ScaleInTransformer(0.8f));

        // 注册页面变更回调
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Both branches redraw the selected page's filter with the loading view shown. Only a
            // change in position goes on to step currentIndex.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // prevPage and nextPage update currentIndex before calling setCurrentItem, so
                // their own page changes only render the filter here and only swipes go on.
                if (currentIndex == position){
                    refreshFilter(position, true);
                    return;
                }

                refreshFilter(position, true);

                // The direction comes from comparing the old index with the new one, and each call
                // moves currentIndex by one.
                if(currentIndex < position){
                    //下一页
                    nextPage();
                }else {
                    //上一页
                    prevPage();
                }
            }

        });

        // An existing document is rebuilt from its saved beans when both an id and data are given.
        // Otherwise the compressed scan list is loaded.
        if (!TextUtils.isEmpty(currentId) && mSourceDatas!= null){
            cropList.clear();
            cropList.addAll(mSourceDatas);
            // The trailing empty bean is the add slot shown after the last page.
            cropList.add(new PicEditCropBean());
            adapter.setList(cropList);
        }else{
            loadCompressCrops();
        }
    }

    private void loadCompressCrops() {
        cropList.addAll(compressCropList);
        cropList.add(new PicEditCropBean());

        refreshCropList();
    }

    /**
     * Copies type, exposure, brightness and contrast into each target page's own filter bean
     * instead of storing the given bean, then flags it as changed. With applyToAll every adapter
     * item is updated, including the trailing empty bean. Only currentIndex is redrawn now; the
     * other pages are redrawn by refreshFilter when they are selected.
     */
    private void applyFilter(PicEditFilterBean mFilterBean) {
        if (applyToAll) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                PicEditFilterBean filterBean = adapter.getData().get(i).picEditFilterBean;
                filterBean.type = mFilterBean.type;
                filterBean.exposure = mFilterBean.exposure;
                filterBean.brightness = mFilterBean.brightness;
                filterBean.contrast = mFilterBean.contrast;
                filterBean.isChangeFilter = true;
            }
        } else {
            PicEditFilterBean filterBean = adapter.getData().get(currentIndex).picEditFilterBean;
            filterBean.type = mFilterBean.type;
            filterBean.exposure = mFilterBean.exposure;
            filterBean.brightness = mFilterBean.brightness;
            filterBean.contrast = mFilterBean.contrast;
            filterBean.isChangeFilter = true;
        }

        refreshFilter(currentIndex, false);
    }

    /**
     * Opens the camera in change-photo mode for the current page, and the result goes to
     * onReplacePhotoResult.
     */
    @AdGate
    private void openCameraToChange() {
        Intent intent = new Intent(this, CameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tabPos", 0);
        bundle.putBoolean("isChangePhoto", true);
        intent.putExtras(bundle);

        replacingId = adapter.getData().get(currentIndex).id;
        mStartActivityLauncher.launch(intent, new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onReplacePhotoResult(result);
            }
        });
    }

    /**
     * Only documents already saved (currentId set) hold recognized text. A page without a stored
     * record has no text to clear.
     */
    private void clearRecognizeText() {
        // Reads the page at currentIndex when it runs, not the index carried by the message.
        PicEditCropBean cropBean = adapter.getData().get(currentIndex);


        if(!TextUtils.isEmpty(currentId)){
            //已经存入数据库
            RealmManager.execute(new RealmManager.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A page that was added but never saved has no matching record, so nothing is
                    // cleared for it.
                    RealmFileBean fileBean = realm.where(RealmFileBean.class).equalTo("id", cropBean.id).findFirst();
                    if (fileBean == null) {
                        return;
                    }

                    fileBean.setRecognizeText("");
                    fileBean.setRecognizeParagraph("");
                }
            });
        }
    }

    /**
     * With nextType 2, each real page is rendered to a new JPEG and sent with its bean to the OCR
     * route. Otherwise the pages are written to Realm.
     */
    private void onNextStep() {

        if(nextType == 2){
            ArrayList<String> images = new ArrayList<>();
            ArrayList<PicEditCropBean> datas = new ArrayList<>();
            for (PicEditCropBean cropBean: adapter.getData()){
                // Beans without a sourcePath, such as the trailing empty one, are left out.
                if (!TextUtils.isEmpty(cropBean.sourcePath)){
                    String outImgPath = AppStorageDirs.getPictureRootDir() + "picture-" + System.currentTimeMillis() + ".jpg";
                    BitmapUtils.saveBitmap(cropBean.getFilterBitmap(this), outImgPath);
                    // filterPath is stored on the bean so the OCR screen receives the rendered
                    // file together with its page.
                    cropBean.filterPath = outImgPath;
                    images.add(outImgPath);
                    datas.add(cropBean);
                }
            }

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imagePaths", images);
            bundle.putParcelableArrayList("data", datas);
            bundle.putString("currentId", currentId);
            startActivity("/ocr/OCRActivity", bundle);

        }else{
            Realm realm = RealmManager.getInstance().getRealm();
            realm.executeTransaction(innerRealm -> {
                RealmFoldBean fileBean = innerRealm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();

                // isEmpty is tested first, so fileBean, which the query may leave null, is only
                // read when an id exists. An id that names a folder makes the pages a new document
                // inside that folder.
                if (TextUtils.isEmpty(currentId) || fileBean.isFolder()) {
                    saveAsNewFold(adapter.getData());
                } else {
                    saveToExistingFold(adapter.getData());
                }
            });

        }
    }

    /**
     * Builds a RealmFoldBean holding one RealmFileBean per real page, then writes it with
     * copyToRealmOrUpdate. A null currentId creates a top-level document, and an id naming a
     * folder creates a document whose folderId is that folder. In both cases currentId becomes the
     * new UUID, which the success callback passes to the main screen.
     */
    private void saveAsNewFold(List<PicEditCropBean> allCropBeans) {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean existFileBean;
                if (currentId == null) {
                    //新增文件夹
                    existFileBean = new RealmFoldBean();
                    currentId = UUID.randomUUID().toString();

                    existFileBean.setId(currentId);
                    existFileBean.setTitle(mBinding.title.getText().toString());
                    existFileBean.setFolder(false);
                } else {
                    RealmFoldBean oldFileBean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                    // copyFromRealm gives an unmanaged copy, which is kept only when the id does
                    // not name a folder.
                    existFileBean = realm.copyFromRealm((RealmFoldBean) oldFileBean);

                    if (oldFileBean.isFolder()) {
                        existFileBean = new RealmFoldBean();

                        existFileBean.setFolderId(currentId);
                        currentId = UUID.randomUUID().toString();
                        existFileBean.setId(currentId);
                        existFileBean.setTitle(mBinding.title.getText().toString());
                        existFileBean.setFolder(false);
                    }
                }

                for (PicEditCropBean cropBean : allCropBeans) {
                    // Stops at the first bean with no sourcePath, which is the trailing empty bean
                    // when every real page has a source.
                    if(TextUtils.isEmpty(cropBean.sourcePath)){
                        break;
                    }

                    RealmFileBean fileBean = new RealmFileBean();

                    fileBean.setId(UUID.randomUUID().toString());
                    fileBean.setTitle(mBinding.title.getText().toString());
                    fileBean.setOriginalImage(cropBean.sourcePath);
                    fileBean.setRotateDirection(cropBean.degree);
                    fileBean.setScale(cropBean.scale);
                    fileBean.setBrightness(cropBean.picEditFilterBean.brightness);
                    fileBean.setContrast(cropBean.picEditFilterBean.contrast);
                    fileBean.setExposure(cropBean.picEditFilterBean.exposure);
                    fileBean.setType(cropBean.picEditFilterBean.type);

                    String pointStr = DocumentHelper.getInstance().pointsToJson(cropBean.cropPoints);
                    fileBean.setLocationPoints(pointStr);

                    String outImgPath = AppStorageDirs.getPictureRootDir() + "picture-" + System.currentTimeMillis() + ".jpg";
                    BitmapUtils.saveBitmap(cropBean.getFilterBitmap(PicEditMutipleActivity.this), outImgPath);
                    fileBean.setImage(outImgPath);

                    existFileBean.getImages().add(fileBean);
                }

                // The cover image is that of the last page added.
                String coverImg = existFileBean.getImages().get(existFileBean.getImages().size() - 1).getImage();
                existFileBean.setCoverImage(coverImg);

                realm.copyToRealmOrUpdate(existFileBean);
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
     * Updates the open document in place. Each real page whose id matches a stored RealmFileBean
     * gets a fresh render and its current edit state, and any other page is appended as a new
     * record.
     */
    private void saveToExistingFold(List<PicEditCropBean> allCropBeans) {
        RealmManager.execute(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean exisitingFileBean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                long time = System.currentTimeMillis();

                for (PicEditCropBean cropBean : allCropBeans) {

                    if(TextUtils.isEmpty(cropBean.sourcePath)){
                        break;
                    }

                    RealmFileBean fileBean = realm.where(RealmFileBean.class).equalTo("id", cropBean.id).findFirst();

                    // The update time moves 20 ms further for each page, so with 3 pages it ends
                    // at the start time plus 60.
                    time = time + 20;
                    exisitingFileBean.setUpdateTime(time);
                    // For an existing page, a new rendered image is saved and the edit state
                    // and original image path are copied.
                    if (fileBean != null) {
                        // 已存在，更新
                        fileBean.setOriginalImage(cropBean.sourcePath);
                        String pointStr = DocumentHelper.getInstance().pointsToJson(cropBean.cropPoints);
                        fileBean.setLocationPoints(pointStr);

                        String outImgPath = AppStorageDirs.getPictureRootDir() + "picture-" + System.currentTimeMillis() + ".jpg";
                        BitmapUtils.saveBitmap(cropBean.getFilterBitmap(PicEditMutipleActivity.this), outImgPath);
                        fileBean.setImage(outImgPath);

                        fileBean.setRotateDirection(cropBean.degree);
                        fileBean.setScale(cropBean.scale);
                        fileBean.setBrightness(cropBean.picEditFilterBean.brightness);
                        fileBean.setContrast(cropBean.picEditFilterBean.contrast);
                        fileBean.setExposure(cropBean.picEditFilterBean.exposure);
                        fileBean.setType(cropBean.picEditFilterBean.type);
                        fileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(cropBean.cropPoints));
                        // continue skips the add branch below, which handles only pages without a
                        // record.
                        realm.insertOrUpdate(fileBean);
                        continue;
                    }

                    if (fileBean == null) {
                        // 不存在，新增
                        RealmFileBean newFileBean = new RealmFileBean();

                        newFileBean.setId(UUID.randomUUID().toString());
                        newFileBean.setTitle(mBinding.title.getText().toString());
                        newFileBean.setOriginalImage(cropBean.sourcePath);
                        newFileBean.setRotateDirection(cropBean.degree);
                        newFileBean.setScale(cropBean.scale);
                        newFileBean.setBrightness(cropBean.picEditFilterBean.brightness);
                        newFileBean.setContrast(cropBean.picEditFilterBean.contrast);
                        newFileBean.setExposure(cropBean.picEditFilterBean.exposure);
                        newFileBean.setType(cropBean.picEditFilterBean.type);
                        newFileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(cropBean.cropPoints));

                        String outImgPath = AppStorageDirs.getPictureRootDir() + "picture-" + System.currentTimeMillis() + ".jpg";
                        BitmapUtils.saveBitmap(cropBean.getFilterBitmap(PicEditMutipleActivity.this), outImgPath);
                        newFileBean.setImage(outImgPath);

                        exisitingFileBean.getImages().add(newFileBean);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without image paths there is nothing to edit, so the screen closes before initViews
        // reads their count.
        if (mImagePaths == null || mImagePaths.size() == 0) {
            Toaster.show("数据异常");
            finish();
            return;
        }

        initViews();
    }

    /**
     * Must run inside a transaction and before the adapter removes the item, because index is read
     * against the adapter data. It returns when currentId names no stored document, touches the
     * document's update time, and skips pages without an id since they have no record.
     */
    private void deleteRealmFileAt(Realm realm, int index, Realm realmInstance) {
        RealmFoldBean existFileBean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        if(existFileBean == null){
            return;
        }
        existFileBean.setUpdateTime(System.currentTimeMillis());

        PicEditCropBean cropBean = adapter.getData().get(index);
        if(!TextUtils.isEmpty(cropBean.id)){
            RealmFileBean fileBean = realmInstance.where(RealmFileBean.class).equalTo("id", cropBean.id).findFirst();
            fileBean.deleteFromRealm();
        }
    }

    /**
     * Opens the brightness, contrast and exposure sliders. The listener is attached only when the
     * popup is first created and reads lastFilterBean, so each later opening uses the bean passed
     * most recently.
     */
    private void showFilterPopup(PicEditFilterBean picEditFilterBean) {

        lastFilterBean = picEditFilterBean;

        if(filterPopup == null){
            filterPopup = new PicEditFilterXpopup(this);

            filterPopup.setListener(new PicEditFilterXpopup.FilterChangeListener() {

                @Override
                public void onFilterValuesChanged(int brightnessProgress, int contrastProgress, int exposureProgress) {

                    // Slider progress is converted to filter values. A fresh bean carries them
                    // along with lastFilterBean's type, so applyFilter copies them without
                    // changing lastFilterBean.
                    float mBrightnessValue = PicEditFilterBean.getProgressToBrigthness(brightnessProgress);
                    float mContrastValue = PicEditFilterBean.getProgressToContrast(contrastProgress);
                    float mExposureValue = PicEditFilterBean.getProgressToExposure(exposureProgress);

                    PicEditFilterBean bean = new PicEditFilterBean();
                    bean.exposure = mExposureValue;
                    bean.brightness = mBrightnessValue;
                    bean.contrast = mContrastValue;
                    bean.type = lastFilterBean.type;

                    applyFilter(bean);
                }

                @Override
                public void onNextStep(int brightnessProgress, int contrastProgress, int exposureProgress) {

                }

                @Override
                public void onClose() {
                    // On close, applyFilter gives the pages lastFilterBean's values again.
                    applyFilter(lastFilterBean);
                }
            });
        }

        // The sliders start from the given bean's values, converted back to progress.
        filterPopup.setValues(
                PicEditFilterBean.getBrightnessPorgress(picEditFilterBean.brightness),
                PicEditFilterBean.getContrastProgress(picEditFilterBean.contrast),
                PicEditFilterBean.getExposureProgress(picEditFilterBean.exposure));

        new com.lxj.xpopup.XPopup.Builder(PicEditMutipleActivity.this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(filterPopup)
                .show();
    }

    /**
     * Shows the filter list for the current page, and its listener is replaced on every call. The
     * toggle sets applyToAll, which every later applyFilter call uses.
     */
    @AdGate
    private void showMutipleFilterPopup() {

        if(mutipleFilterPopup == null){
            mutipleFilterPopup = new PicEditMutipleFilterXpopup(this);
        }

        mutipleFilterPopup.setOnMutipleFilterXpopupListener(new PicEditMutipleFilterXpopup.MutipleFilterListener() {
            @Override
            public void onToggle(boolean isChecked) {
                applyToAll = isChecked;
            }

            @Override
            public void onConfirm() {
                // Confirm applies the current page's own filter again, which spreads it to every
                // page when applyToAll is set.
                PicEditCropBean cropBean = adapter.getData().get(currentIndex);
                applyFilter(cropBean.picEditFilterBean);
            }

            @Override
            public void onFilterSelected(int position, PicEditFilterBean filterBean) {
                applyFilter(filterBean);
            }

            @Override
            public void onFilterReselected(int position, PicEditFilterBean filterBean) {
                // Selecting the same filter a second time opens the fine-tune sliders for it.
                showFilterPopup(filterBean);
            }
        });

        PicEditCropBean cropBean = adapter.getData().get(currentIndex);

        mutipleFilterPopup.setDataAndIndex(cropBean);

        new com.lxj.xpopup.XPopup.Builder(this)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .asCustom(mutipleFilterPopup)
                .show();

    }

    /**
     * With an adapter size of 2 (one real page plus the empty bean), nothing is deleted. The
     * screen closes instead and returns mImagePaths.
     */
    @AdGate
    private void deleteItem(int position){

        if (adapter.getData().size() == 2) {
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("imagePaths", mImagePaths);
            setResult(RESULT_OK, resultIntent);
            finish();
            return;
        }

        // The Realm record is deleted first, while position still points at this page in the
        // adapter data.
        if(!TextUtils.isEmpty(currentId)){
            // 有id要执行数据库操作
            deleteRealmItem(position);
        }

        adapter.removeAt(position);

        mImagePaths.remove(position);

        // pageCount is recomputed as the adapter size minus the trailing empty bean, and
        // currentIndex is clamped so it never passes the add slot.
        pageCount = adapter.getData().size() - 1;

        if(currentIndex > pageCount){
            currentIndex = pageCount;
        }

        mBinding.viewPager.setCurrentItem(currentIndex);

        if(currentIndex == 0){
            mBinding.leftBtn.setEnabled(false);
        }else if(currentIndex == pageCount){
            mBinding.rightBtn.setEnabled(false);
        }

        // Example: with three pages and currentIndex 2, deleting position 2 leaves an adapter size
        // of 3, so pageCount becomes 2. currentIndex stays 2, now the add slot, so index 3 drops
        // to 2 and the label reads 2/2.
        int index = currentIndex + 1;
        if (currentIndex == pageCount) {
            index = index - 1;
        }
        mBinding.imageNum.setText(index + "/" + pageCount);
    }

    /**
     * Runs deleteRealmFileAt inside a transaction on the shared RealmManager instance.
     */
    private void deleteRealmItem(int position) {
        Realm realm = RealmManager.getInstance().getRealm();
        realm.executeTransaction(innerRealm -> {
            deleteRealmFileAt(realm, position, innerRealm);
        });
    }

    /**
     * Adds degree to the page's total rotation, so two left turns give -180. Both change flags are
     * set before rendering, so refreshFilter also redraws this page when it is selected later.
     */
    private void rotateCurrent(int degree) {
        if(currentIndex >= pageCount){
            return;
        }

        showLoading("");

        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                PicEditCropBean cropBean = adapter.getData().get(currentIndex);
                cropBean.degree += degree;
                cropBean.isCropChange = true;
                cropBean.picEditFilterBean.isChangeFilter = true;

                cropBean.getFilterBitmap(PicEditMutipleActivity.this);

                Message msg = new Message();
                msg.what = MSG_RESET_ITEM;
                msg.arg1 = currentIndex;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Steps back one page, keeps the left button disabled at page 0, and enables the right button
     * again because a later page now exists.
     */
    private void prevPage() {

        if(currentIndex == 0){
            return;
        }

        currentIndex--;

        if(currentIndex == 0){
            mBinding.leftBtn.setEnabled(false);
        }

        mBinding.viewPager.setCurrentItem(currentIndex);

        mBinding.rightBtn.setEnabled(true);

        if(currentIndex < pageCount){
            mBinding.imageNum.setText((currentIndex + 1) + "/" + pageCount);
        }
    }

    /**
     * Steps forward one page. Reaching currentIndex == pageCount shows the add slot and disables
     * the right button, and the counter keeps its last text there, for example 3/3 with three
     * pages.
     */
    private void nextPage() {
        if(currentIndex == pageCount){
            return;
        }

        currentIndex++;

        if(currentIndex == pageCount){
            mBinding.rightBtn.setEnabled(false);
        }

        mBinding.viewPager.setCurrentItem(currentIndex);

        mBinding.leftBtn.setEnabled(true);

        if(currentIndex < pageCount){
            mBinding.imageNum.setText((currentIndex + 1) + "/" + pageCount);
        }
    }

    /**
     * Sends the real pages, without the trailing empty bean, and the current index to
     * PicEditActivity with comeWhere 2. onCropResult then rebuilds the list from what comes back.
     */
    @AdGate
    private void openCrop() {
        Bundle bundle = new Bundle();
        ArrayList<PicEditCropBean> sourceDatas = new ArrayList<>();
        sourceDatas.addAll(adapter.getData());
        sourceDatas.remove(adapter.getData().size() - 1);

        bundle.putParcelableArrayList("sourceData", sourceDatas);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putInt("comeWhere", 2);

        Intent intent = new Intent(this, PicEditActivity.class);
        intent.putExtras(bundle);

        mStartActivityLauncher.launch(intent, new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onCropResult(result);
            }
        });
    }

    /**
     * Redraws one page's filter on the IO pool. It skips the add slot and any page whose filter
     * was never flagged as changed, and refreshItem then dismisses the loading view and notifies
     * the adapter.
     */
    private void refreshFilter(int position, boolean showLoading) {
        if (position >= pageCount) {
            return;
        }

        PicEditCropBean bean = adapter.getData().get(position);
        if(!bean.picEditFilterBean.isChangeFilter){
            return;
        }

        if (showLoading) {
            showLoading("");
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                bean.getFilterBitmap(PicEditMutipleActivity.this);

                return null;
            }

            @Override
            public void onSuccess(Object result) {
                refreshItem(position);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable cause) {

            }
        });
    }

    /**
     * For a saved document, opens the camera to add pages and inserts them at the front. Otherwise
     * the screen finishes and returns mImagePaths in its result.
     */
    private void takePhoto() {
        if(!TextUtils.isEmpty(currentId)){

            Intent intent = new Intent(this, CameraActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", 1);
            bundle.putBoolean("isEditAdd", true);
            intent.putExtras(bundle);

            mStartActivityLauncher.launch(intent, new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode() != RESULT_OK){
                        return;
                    }

                    Intent intent = result.getData();
                    if (intent == null){
                        return;
                    }

                    ArrayList<PicEditCropBean> cropBeans = intent.getParcelableArrayListExtra("compressCropList");
                    if (cropBeans != null){
                        // New beans go before the existing pages, and their paths are placed at
                        // the front of mImagePaths so both lists keep the same order.
                        adapter.addData(0, cropBeans);
                        ArrayList<String> addedPaths = new ArrayList<>();
                        for (PicEditCropBean bean : cropBeans) {
                            addedPaths.add(bean.sourcePath);
                        }
                        mImagePaths.addAll(0, addedPaths);

                        pageCount = adapter.getData().size() - 1;
                        mBinding.imageNum.setText("1/"+pageCount);
                        // currentIndex is set to 1 so that prevPage steps to 0. That disables the
                        // left button, enables the right one, selects the first new page and sets
                        // the counter to 1/pageCount.
                        currentIndex = 1;
                        prevPage();

                    }
                }
            });
        }else{
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("imagePaths", mImagePaths);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * An empty list leaves the adapter's data unchanged.
     */
    public void refreshCropList() {
        if (cropList.size() == 0) {
            return;
        }

        adapter.setList(cropList);
    }

    // 刷新某个 position 的数据
    public void refreshItem(int position) {
        // Also dismisses the loading view, since the success path of refreshFilter ends here.
        dismissLoading();
        adapter.notifyItemChanged(position);
    }

    /**
     * Next and back work on any page, and left is handled before the guard. Every other action,
     * including right, is ignored while the add slot is showing.
     */
    @AdGate
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.next_step){
            onNextStep();
            return;
        }else if(id == R.id.iv_back){
            finish();
            return;
        }else if(id == R.id.left_btn){
            prevPage();
        }

        if(currentIndex >= pageCount){
            return;
        }

        if(id == R.id.crop){
            openCrop();
        }else if(id == R.id.right_btn){
            nextPage();
        }else if(id == R.id.turn_left){
            rotateCurrent(-90);
        }else if(id == R.id.change_photo){
            openCameraToChange();
        }else if(id == R.id.filter){
            showMutipleFilterPopup();
        }
    }

}
