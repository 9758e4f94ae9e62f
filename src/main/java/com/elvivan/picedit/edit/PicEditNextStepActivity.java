/*
 * Second step after cropping: it shows a half-size preview of the cropped page and offers six
 * filters, with brightness, contrast and exposure tuned in a popup. It also rotates the view, then
 * saves to Realm or hands off to OCR. onCreate checks the crop bean and calls loadPreviewImage,
 * which builds baseBitmap on an IO thread; only after that does it build the filter list, because
 * every preview is rendered from baseBitmap. Filter choices and rotations are written into the
 * shared picEditCropBean, whose values the save paths copy into Realm records next to a written
 * JPEG. A non-empty currentId selects saving into an existing record; otherwise a new one is made.
 */
package com.elvivan.picedit.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.PicEditFilterBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ActivityPiceditNextstepBinding;
import com.elvivan.picedit.edit.adapter.PicEditFilterListViewAdapter;
import com.elvivan.picedit.edit.dialog.PicEditFilterXpopup;
import com.luck.picture.lib.utils.DateUtils;

import dagger.hilt.android.AndroidEntryPoint;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 裁剪后的下一步：选择滤镜、旋转并保存图片
 */
@Route(path = "/picedit/PicEditNextStepActivity")
@AndroidEntryPoint
public class PicEditNextStepActivity extends PicEditNextStepHiltBase<ActivityPiceditNextstepBinding> {
    /**
     * Each type code equals its index in filterTypes plus one, and the list click handler relies
     * on this when it stores position + 1 as the type.
     */
    public static final int FILTER_EDGE = 1;
    public static final int FILTER_ORIGINAL = 2;
    public static final int FILTER_BRIGHTEN = 3;
    public static final int FILTER_BRIGHTEN_SHARPEN = 4;
    public static final int FILTER_BLACK_WHITE = 5;
    public static final int FILTER_GRAYSCALE = 6;

    /**
     * Parallel to filterTypes: entry i of each array describes the same list item, and
     * initFilterList walks both with the same index.
     */
    public static final String[] filterNames = new String[]{
            "边缘化", "原图", "增亮", "增亮并锐化", "黑白", "灰度"
    };
    public static final int[] filterTypes = new int[]{
            FILTER_EDGE,
            FILTER_ORIGINAL,
            FILTER_BRIGHTEN,
            FILTER_BRIGHTEN_SHARPEN,
            FILTER_BLACK_WHITE,
            FILTER_GRAYSCALE
    };

    /**
     * The only message code ActivityHandler acts on; for it, the handler shows filteredBitmap.
     */
    private static final int MSG_REFRESH_IMAGE = 1;

    /**
     * Id of the target record; when it is null or empty, next_step creates a new record instead.
     */
    @Autowired(name = "currentId")
    @kotlin.jvm.JvmField
    String currentId;
    @Autowired(name = "data")
    @kotlin.jvm.JvmField
    PicEditCropBean picEditCropBean;

    private PicEditFilterListViewAdapter filterAdapter;
    private PicEditFilterXpopup filterPopup;
    /**
     * Set on an IO thread in loadPreviewImage and read by every preview render, so it is null
     * until that task succeeds.
     */
    private Bitmap baseBitmap; // 保存原始裁剪图的副本，用于滤镜预览

    /**
     * Handler防止内存泄漏
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Written by applyFilterPreview's background task and shown on the main thread once that task
     * succeeds.
     */
    private Bitmap filteredBitmap = null;

    // 旋转相关
    private int rotation = 0;
    /**
     * rotation holds cumulative, unwrapped degrees (for example -90 after one left turn). It and
     * scale change only when a rotation animation ends, and animating blocks overlapping
     * rotations.
     */
    private float scale = 1.0f;
    private boolean animating = false;

    /**
     * 保存到已有文件夹
     */
    private void saveToExistingFolder() {
        // Everything the new file record needs, including writing the JPEG, happens inside the
        // transaction body, so the image file and the record are produced in the same callback.
        RealmManager.executeAsync(new RealmManager.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The update time is bumped whichever of the two branches below runs.
                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                realmFoldBean.setUpdateTime(System.currentTimeMillis());
                RealmFileBean realmFileBean = new RealmFileBean();
                realmFileBean.setId(UUID.randomUUID().toString());
                realmFileBean.setTitle(mBinding.title.getText().toString());
                // The record stores the source path, rotation, scale, filter settings and the crop
                // points as JSON, next to the path of the output image.
                realmFileBean.setOriginalImage(picEditCropBean.sourcePath);
                realmFileBean.setRotateDirection(picEditCropBean.degree);
                realmFileBean.setScale(picEditCropBean.scale);
                realmFileBean.setBrightness(picEditCropBean.picEditFilterBean.brightness);
                realmFileBean.setContrast(picEditCropBean.picEditFilterBean.contrast);
                realmFileBean.setExposure(picEditCropBean.picEditFilterBean.exposure);
                realmFileBean.setType(picEditCropBean.picEditFilterBean.type);
                realmFileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(picEditCropBean.cropPoints));
                picEditCropBean.isCropChange = true;
                String path = AppStorageDirs.getPictureRootDir() +
                        "picture-" +
                        DateUtils.getYearDataFormat(System.currentTimeMillis()) +
                        ".jpg";

                BitmapUtils.saveBitmap(picEditCropBean.getFilterBitmap(PicEditNextStepActivity.this), path);
                realmFileBean.setImage(path);
                // If the looked-up record is a folder, a new child document is created under it
                // (folderId is the old currentId), and currentId switches to the child's id so
                // onSuccess opens it. A plain document instead gets this page appended and its
                // cover replaced.
                if (realmFoldBean.isFolder()) {
                    RealmFoldBean newFoldBean = new RealmFoldBean();
                    newFoldBean.setFolderId(currentId);
                    currentId = UUID.randomUUID().toString();
                    newFoldBean.setId(currentId);
                    newFoldBean.setTitle(mBinding.title.getText().toString());
                    newFoldBean.setFolder(false);
                    newFoldBean.setCoverImage(path);
                    newFoldBean.getImages().add(realmFileBean);
                    realm.insertOrUpdate(newFoldBean);
                } else {
                    realmFoldBean.setCoverImage(path);
                    realmFoldBean.getImages().add(realmFileBean);
                }
            }
        }, new RealmManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                // currentId is now the record to open: either the existing document or the child
                // just created in the folder branch.
                Bundle bundle = new Bundle();
                bundle.putString("currentId", currentId);
                startActivity("/app/entrance/MainActivity", bundle);
            }
        }, new RealmManager.ErrorCallback() {
            @Override
            public void onError(Throwable error) {
                // Re-enables the button that onClick disabled so the user can retry; on success it
                // stays disabled while the screen navigates away.
                mBinding.nextStep.setEnabled(true);
            }
        });
    }

    /**
     * 另存为新文件夹
     */
    private void saveAsNewFolder() {
        // This instance is opened on the calling thread, so both callbacks below close it; the
        // async transaction body gets its own instance.
        final Realm realm = Realm.getDefaultInstance();
        RealmFoldBean folderBean = new RealmFoldBean();
        folderBean.setId(UUID.randomUUID().toString());
        folderBean.setTitle(mBinding.title.getText().toString());
        folderBean.setFolder(false);
        // The cover starts as the source path and is replaced by the saved JPEG's path once the
        // file is written below.
        folderBean.setCoverImage(picEditCropBean.sourcePath);

        RealmFileBean realmFileBean = new RealmFileBean();
        realmFileBean.setId(UUID.randomUUID().toString());
        realmFileBean.setTitle(mBinding.title.getText().toString());
        realmFileBean.setOriginalImage(picEditCropBean.sourcePath);
        realmFileBean.setRotateDirection(picEditCropBean.degree);
        realmFileBean.setScale(picEditCropBean.scale);
        realmFileBean.setBrightness(picEditCropBean.picEditFilterBean.brightness);
        realmFileBean.setContrast(picEditCropBean.picEditFilterBean.contrast);
        realmFileBean.setExposure(picEditCropBean.picEditFilterBean.exposure);
        realmFileBean.setType(picEditCropBean.picEditFilterBean.type);
        realmFileBean.setLocationPoints(DocumentHelper.getInstance().pointsToJson(picEditCropBean.cropPoints));
        picEditCropBean.isCropChange = true;
        String path = AppStorageDirs.getPictureRootDir() +
                "picture-" +
                DateUtils.getYearDataFormat(System.currentTimeMillis()) +
                ".jpg";
        // Unlike saveToExistingFolder, this writes the JPEG on the calling thread before the
        // transaction starts.
        BitmapUtils.saveBitmap(picEditCropBean.getFilterBitmap(this), path);
        realmFileBean.setImage(path);
        folderBean.setCoverImage(path);
        folderBean.getImages().add(realmFileBean);
        // folderBean and its file entry are unmanaged objects, and copyToRealmOrUpdate stores both
        // in one transaction.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(folderBean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Closing here balances the getDefaultInstance call at the top of the method.
                realm.close();
                Bundle bundle = new Bundle();
                bundle.putString("currentId", folderBean.getId());
                startActivity("/app/entrance/MainActivity", bundle);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                mBinding.nextStep.setEnabled(true);
            }
        });
    }

    /**
     * 初始化滤镜列表
     */
    private void initFilterList() {
        // Builds one item per filter, each a fresh crop bean that shares the source path and crop
        // points but has its own preset. Index 1 (original) starts selected, index 2 gets
        // brightness 0.2, index 3 gets brightness 0.25 and exposure 0.5, and the rest keep every
        // value at 0.
        ArrayList<PicEditCropBean> newList = new ArrayList<>();
        for (int i = 0; i < filterNames.length; i++) {
            PicEditCropBean temp = new PicEditCropBean();
            temp.cropPoints = picEditCropBean.cropPoints;
            temp.sourcePath = picEditCropBean.sourcePath;

            PicEditFilterBean filterBean = new PicEditFilterBean();
            filterBean.name = filterNames[i];
            filterBean.type = filterTypes[i];
            filterBean.contrast = 0;
            filterBean.brightness = 0;
            filterBean.exposure = 0;
            if (i == 1) {
                filterBean.isSelected = true;
            } else if (i == 2) {
                filterBean.brightness = 0.2f;
            } else if (i == 3) {
                filterBean.brightness = 0.25f;
                filterBean.exposure = 0.5f;
            }
            temp.picEditFilterBean = filterBean;
            newList.add(temp);
        }

        filterAdapter = new PicEditFilterListViewAdapter();
        filterAdapter.setSelectedPosition(1); // 默认选中"原图"
        filterAdapter.cachedBitmap = baseBitmap; // 传入预计算的缓存
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(filterAdapter);
        filterAdapter.setList(newList);

        filterAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping an item whose filter is flagged selected opens the adjustment popup. Any
                // other item is selected and previewed from baseBitmap, and its type is stored as
                // position + 1 (position 4 gives 5, FILTER_BLACK_WHITE). Only the type goes into
                // picEditCropBean; the item's preset values stay in the item.
                PicEditCropBean bean = filterAdapter.getItem(position);
                PicEditFilterBean filterBean = bean.picEditFilterBean;
                if (filterBean.isSelected) {
                    showFilterPopup(filterBean);
                } else {
                    filterAdapter.setSelectedPosition(position);
                    picEditCropBean.picEditFilterBean.type = position + 1;
                    mBinding.image.setImageBitmap(filterBean.getBitmap(PicEditNextStepActivity.this, baseBitmap));
                }
            }
        });
    }

    /**
     * 加载预览图片
     */
    private void loadPreviewImage() {
        // This also runs from onNewIntent, so the click bindings and default title are set again
        // whenever a new crop arrives.
        bindClickListeners(mBinding.back, mBinding.turnLeft, mBinding.turnRight, mBinding.changeChar, mBinding.nextStep);
        mBinding.title.setText("PDF扫描全能王-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));

        // 在后台线程预计算基础图，然后通过主线程更新UI
        showLoading("");
        // The crop is decoded, then halved in each dimension with nearest-neighbour sampling, so
        // 3000x4000 becomes 1500x2000. A 1-pixel side halves to 0, which createScaledBitmap
        // rejects, and that ends in onFail.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // 在后台线程执行耗时操作
                baseBitmap = picEditCropBean.getCropBitmap(PicEditNextStepActivity.this);
                // 缩小图片加速预览
                baseBitmap = Bitmap.createScaledBitmap(baseBitmap, baseBitmap.getWidth() / 2, baseBitmap.getHeight() / 2, false);
                return null; // 不在后台更新UI
            }

            @Override
            public void onCancel() {
                // Cancelling only hides the spinner, and the screen is left with no preview and no
                // filter list.
                dismissLoading();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed crop or scale closes the screen after a toast, the same way onCreate
                // handles a missing bean.
                dismissLoading();
                Toaster.show("数据异常");
                finish();
            }

            @Override
            public void onSuccess(Object result) {
                // 在主线程更新UI
                dismissLoading();
                mBinding.image.setImageBitmap(baseBitmap);
                // The filter list is built only here, once baseBitmap exists, because its cache
                // and the click previews read it.
                initFilterList();
            }
        });
    }

    /**
     * 显示调整popup
     */
    private void showFilterPopup(PicEditFilterBean filterBean) {
        // The popup and its listener are created once and reused; each opening only reloads the
        // slider positions from the tapped item's filter values.
        if (filterPopup == null) {
            filterPopup = new PicEditFilterXpopup(this);
            filterPopup.setListener(new PicEditFilterXpopup.FilterChangeListener() {
                @Override
                public void onFilterValuesChanged(int brightness, int contrast, int exposure) {
                    // Slider progress is converted back into filter values and written into
                    // picEditCropBean's own filter bean, the one the save paths copy, then
                    // previewed off the main thread.
                    float progressToBrigthness = PicEditFilterBean.getProgressToBrigthness(brightness);
                    float progressToContrast = PicEditFilterBean.getProgressToContrast(contrast);
                    float progressToExposure = PicEditFilterBean.getProgressToExposure(exposure);
                    PicEditFilterBean bean = picEditCropBean.picEditFilterBean;
                    bean.exposure = progressToExposure;
                    bean.brightness = progressToBrigthness;
                    bean.contrast = progressToContrast;
                    applyFilterPreview(bean);
                }

                @Override
                public void onClose() {
                    // On close, the preview is redrawn on baseBitmap from the values now stored in
                    // picEditCropBean.
                    mBinding.image.setImageBitmap(picEditCropBean.picEditFilterBean.getBitmap(PicEditNextStepActivity.this, baseBitmap));
                }

                @Override
                public void onNextStep(int brightness, int contrast, int exposure) {

                }

            });
        }
        filterPopup.setValues(
                PicEditFilterBean.getBrightnessPorgress(filterBean.brightness),
                PicEditFilterBean.getContrastProgress(filterBean.contrast),
                PicEditFilterBean.getExposureProgress(filterBean.exposure)
        );
        // With dismissOnTouchOutside(false), taps outside the popup do not close it.
        new com.lxj.xpopup.XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(filterPopup)
                .show();
    }

    /**
     * The activity is held only weakly, so a queued message cannot keep a finished activity in
     * memory.
     */
    static class ActivityHandler extends Handler {
        WeakReference<PicEditNextStepActivity> activityRef;

        ActivityHandler(PicEditNextStepActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PicEditNextStepActivity activity = activityRef.get();
            // Once the activity is gone or finishing, every pending message and callback is
            // dropped instead of touching its views.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // Any message hides the loading indicator, but only MSG_REFRESH_IMAGE with a ready
            // filteredBitmap also swaps the image.
            activity.dismissLoading();
            if (msg.what == MSG_REFRESH_IMAGE && activity.filteredBitmap != null) {
                activity.mBinding.image.setImageBitmap(activity.filteredBitmap);
            }
        }
    }


    /**
     * 旋转图片动画
     */
    private void rotateImage(int degrees) {
        // Clicks during an animation are ignored, so rotation and degree stay in step with the
        // view.
        if (animating) return;
        // Scale alternates on every turn: from 1.0 the first turn targets 351/463 (about 0.758),
        // and the next turn finds scale equal to that and goes back to 1.0. Both sides come from
        // the same float expression, so the equality test holds.
        float targetScale = (351 * 1.0f) / 463;
        if (targetScale == scale) targetScale = 1.0f;

        animating = true;
        // The target is relative to the last finished rotation (two right turns give 90, then 180)
        // and is never wrapped into 0-359.
        int targetRotation = rotation + degrees;

        final float finalScale = targetScale;
        mBinding.image.animate()
                .scaleX(targetScale)
                .scaleY(targetScale)
                .rotation(targetRotation)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rotation = targetRotation;
                        // State changes only when the animation ends, and degree on the crop bean
                        // accumulates the same delta that the save paths store as the rotate
                        // direction.
                        picEditCropBean.degree += degrees;
                        scale = finalScale;
                        animating = false;
                    }
                })
                .start();
    }

    /**
     * Each call starts its own IO task whose result reaches the main thread through
     * filteredBitmap; if a task is cancelled or fails, the current image stays as it was.
     */
    private void applyFilterPreview(PicEditFilterBean bean) {
        if (bean == null) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // 在后台线程处理
                filteredBitmap = bean.getBitmap(PicEditNextStepActivity.this, baseBitmap);
                return null; // 不在后台更新UI
            }

            @Override
            public void onSuccess(Object result) {
                // 在主线程更新UI
                mBinding.image.setImageBitmap(filteredBitmap);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }


    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @me.charity.core.aop.SingleClick(2000L)
    @Override
    public void onClick(View view) {
        // Dispatches by id to the five views bound in loadPreviewImage.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.turn_left) {
            rotateImage(-90);
        } else if (view.getId() == R.id.turn_right) {
            rotateImage(90);
        } else if (view.getId() == R.id.change_char) {
            // Text recognition is for members only; anyone else is sent to the VIP center instead.
            if (!AppPrefs.isMember()) {
                startActivity("/common/mine/VipCenterActivity");
                return;
            }
            // 获取ImageView的bitmap
            Bitmap bitmap = ((BitmapDrawable) mBinding.image.getDrawable()).getBitmap();
            // 根据旋转角度旋转bitmap
            if (rotation % 360 != 0) {
                // Java's % keeps the sign, so -90 or 270 still rotate while -360 and 720 skip. The
                // bitmap is the half-size, possibly filtered preview on screen, turned to match
                // the view.
                bitmap = BitmapUtils.rotateBitmap(bitmap, rotation);
            }
            // 生成唯一文件名保存图片
            String imagePath = AppStorageDirs.getPictureRootDir() + System.currentTimeMillis() + ".jpg";
            // The preview is saved under a millisecond-timestamp name and passed to OCR together
            // with the crop bean and currentId.
            BitmapUtils.saveBitmap(bitmap, imagePath);

            ArrayList<String> paths = new ArrayList<>();
            paths.add(imagePath);
            Bundle bundle = new Bundle();
            ArrayList<PicEditCropBean> arrayList = new ArrayList<>();
            arrayList.add(this.picEditCropBean);
            bundle.putString("currentId", currentId);
            bundle.putStringArrayList("imagePaths", paths);
            bundle.putParcelableArrayList("data", arrayList);
            startActivity("/ocr/OCRActivity", bundle);
        } else if (view.getId() == R.id.next_step) {
            // Disabled first so further taps cannot start a second save; only the error callbacks
            // turn it back on.
            mBinding.nextStep.setEnabled(false);
            if (!TextUtils.isEmpty(currentId)) {
                saveToExistingFolder();
            } else {
                saveAsNewFolder();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // picEditCropBean must have been filled from the "data" extra by now; without it there is
        // no crop to show.
        if (picEditCropBean == null) {
            Toaster.show("数据异常");
            finish();
            return;
        }
        loadPreviewImage();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the crop bean is read again; currentId keeps its earlier value, and the preview and
        // filter list are rebuilt from scratch.
        picEditCropBean = intent.getParcelableExtra("data");
        if (picEditCropBean == null) {
            Toaster.show("数据异常");
            finish();
            return;
        }
        loadPreviewImage();
    }
}
