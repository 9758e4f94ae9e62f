/*
 * Shows one or more document images as ViewPager2 pages, each with a CropImageView, and lets the
 * user adjust crop corners, switch a page to full-image crop, rotate it and move between pages
 * before handing the results on. Pages come either from image paths, which are compressed and run
 * through corner detection on an IO pool thread, or, in edit mode, from existing crop beans whose
 * filtered bitmaps are built with RxJava. The IO path ends by posting message 1 to
 * ActivityHandler, which calls refreshPages on the main thread. Navigation, toggling and rotation
 * all share mCurrentIndex and the per-page maps, and leaving a page first saves its corners into
 * its bean. Submitting either opens the next-step route with the first bean or returns every bean
 * as the activity result.
 */
package com.elvivan.picedit.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import annotations.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.DocumentHelper;
import com.elvivan.module.common.util.ImageCompressor;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ActivityPicEditBinding;
import com.elvivan.picedit.edit.adapter.PicEditViewPagerAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.charity.core.aop.AdGate;
import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * 裁剪识别和编辑（第一步）{@link #COME_WHERE_NEXT_STEP} 还有图片列表编辑 {@link #COME_WHERE_CROP_RESULT}
 */
@Route(path = "/picedit/PicEditActivity")
@AndroidEntryPoint
public class PicEditActivity extends PicEditActivityHiltBase<ActivityPicEditBinding> {

    // 来自哪个功能模块,下一步
    public static final int COME_WHERE_NEXT_STEP = 1;
    // 裁剪结果
    public static final int COME_WHERE_CROP_RESULT = 2;
    // 默认
    private static final int DEFAULT_COME_WHERE = 1;
    /**
     * Width and height bounds handed to ImageCompressor.compressToDimensions for every path-based
     * image before it is decoded.
     */
    private int maxHeight = 2400;
    private int maxWidth = 1920;
    // 当前显示的图片索引
    @Autowired(name = "currentIndex")
    int mCurrentIndex;
    @Autowired(name = "comeWhere")
    int mComeWhere;
    @Autowired(name = "currentId")
    @Nullable
    String currentId;
    /**
     * Page count fixed in initViews; the trailing empty bean added in edit mode is not counted, so
     * navigation never reaches it.
     */
    private int imageCount;
    private PicEditViewPagerAdapter pagerAdapter;
    /**
     * Corners detected per page, kept so that leaving full-image mode can put them back;
     * path-based pages fill it in loadBitmaps, other pages only when full-image mode is first
     * entered.
     */
    private Map<Integer, Point[]> cropPointsByIndex = new HashMap<>();
    @Autowired(name = "imagePaths")
    @Nullable
    ArrayList<String> mImagePaths;

    @Autowired(name = "sourceData")
    ArrayList<PicEditCropBean> mSourceDatas;

    /**
     * Filled on a worker thread or in the Rx callback, then handed to the adapter; cleared before
     * each refill so a reload replaces rather than appends.
     */
    private ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
    private ActivityHandler handler = new ActivityHandler(this);
    private Disposable loadDisposable;

    @AdGate
    @Override
    public void onClick(View view) {
        // Button ids map one-to-one to actions; the rotate buttons pass -90 and 90 degrees to
        // rotate.
        if (view.getId() == R.id.next_step) {
            submitCrops();
        } else if (view.getId() == R.id.auto) {
            toggleAllPart();
        } else if (view.getId() == R.id.turn_left) {
            rotate(-90);
        } else if (view.getId() == R.id.turn_right) {
            rotate(90);
        } else if (view.getId() == R.id.left_btn) {
            goPrevious();
        } else if (view.getId() == R.id.right_btn) {
            goNext();
        } else if (view.getId() == R.id.takephoto) {
            takePhoto();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen closes only when both inputs are empty; either list alone is enough to build
        // pages.
        if (mImagePaths == null || mImagePaths.size() == 0) {
            if (mSourceDatas == null || mSourceDatas.size() == 0) {
                Toaster.show("数据异常");
                finish();
                return;
            }
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a late message 1 from refreshing pages after teardown,
        // and disposing stops the edit-mode Rx chain from calling back.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mImagePaths = intent.getStringArrayListExtra("imagePaths");
        mSourceDatas = intent.getParcelableArrayListExtra("sourceData");
        if (mImagePaths == null || mImagePaths.size() == 0) {
            if (mSourceDatas == null || mSourceDatas.size() == 0) {
                Toaster.show("数据异常");
                finish();
                return;
            }
        }
        // Per-page rotation, scale and corner state is keyed by index, so it is cleared before the
        // new images are loaded into the same indexes.
        degreesByIndex.clear();
        scalesByIndex.clear();
        cropPointsByIndex.clear();
        initViews();
    }

    private void updateAllPartButton(boolean isAllPart) {
        if (isAllPart) {
            mBinding.auto.setText(getString(R.string.all_part));
            mBinding.auto.setSelected(true);
        } else {
            mBinding.auto.setText(getString(R.string.auto));
            mBinding.auto.setSelected(false);
        }
    }

    /**
     * 手动记录当前裁剪点。
     */
    private void saveCropPoints(int position) {
        // Indexes at or past imageCount, such as the trailing empty bean, are skipped.
        if (position >= imageCount) {
            return;
        }
        PicEditCropBean bean = pagerAdapter.getData().get(position);
        CropImageView cropImage = (CropImageView) pagerAdapter.getViewByPosition(position, R.id.cropimage);
        // getViewByPosition can return null when the page view is not currently bound; the bean
        // then keeps whatever points it already had.
        if (cropImage == null) {
            return;
        }
        bean.cropPoints = cropImage.getCropPoints();
    }

    private void toggleAllPart() {
        boolean isAllPart;
        CropImageView cropImage = (CropImageView) pagerAdapter.getViewByPosition(mCurrentIndex, R.id.cropimage);
        PicEditCropBean bean = pagerAdapter.getData().get(mCurrentIndex);
        if (bean.isAllPart) {
            isAllPart = false;
            // This restores the detected corners. For other pages cropPointsByIndex holds the
            // corners from before full-image mode was entered.
            Point[] cropPoints = cropPointsByIndex.get(mCurrentIndex);
            cropImage.setCropPoints(cropPoints);
            bean.cropPoints = cropPoints;
        } else {
            isAllPart = true;
            // Pages with no detected corners recorded get their current points saved here first,
            // so toggling back restores them instead of a null value.
            if (cropPointsByIndex.get(mCurrentIndex) == null) {
                cropPointsByIndex.put(mCurrentIndex, cropImage.getCropPoints());
            }
            cropImage.setFullImgCrop();
            bean.cropPoints = cropImage.getCropPoints();
        }
        updateAllPartButton(isAllPart);
        bean.isAllPart = isAllPart;
    }

    /**
     * 调整ViewPager2灵敏度
     */
    private void tuneViewPagerTouchSlop() {
        try {
            // ViewPager2 exposes no setter for swipe sensitivity, so its internal RecyclerView is
            // reached by reflection.
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerViewField.get(mBinding.viewPager);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(recyclerView);

            // Multiplying the slop makes a horizontal drag travel seven times farther before
            // paging starts, for example 8 px becomes 56 px, which keeps corner drags from turning
            // pages; any reflection failure is only logged.
            mTouchSlopField.set(recyclerView, mTouchSlop * 7);
            LogUtils.d("touslop:" + mTouchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBitmaps() {
        // The loading indicator is dismissed in refreshPages once the worker posts its message.
        showLoading("");
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                List<PicEditCropBean> beans = new ArrayList<>();
                if (mImagePaths == null) {
                    mImagePaths = new ArrayList<>();
                }
                for (int i = 0; i < imageCount; i++) {
                    // Where a source bean exists for this index it is used as is, with only its
                    // bitmap reloaded and its path appended to mImagePaths; corner detection runs
                    // only for indexes without one.
                    if (mSourceDatas != null && mSourceDatas.size() > i) {
                        PicEditCropBean sourceBean = mSourceDatas.get(i);
                        sourceBean.sourceBitmap = BitmapUtils.loadBitmap(PicEditActivity.this, sourceBean.sourcePath);
                        beans.add(sourceBean);
                        mImagePaths.add(sourceBean.sourcePath);
                        continue;
                    }
                    String imagePath = mImagePaths.get(i);
                    // Compression returns a new path, and that path, not the original, is stored
                    // in the bean and later reloaded by rotate.
                    String sourceImage = ImageCompressor.compressToDimensions(PicEditActivity.this, imagePath, maxWidth, maxHeight);
                    Bitmap bitmap = BitmapUtils.loadBitmap(PicEditActivity.this, sourceImage);
                    Point[] points = DocumentHelper.getInstance().detectCorners(bitmap);
                    PicEditCropBean bean = new PicEditCropBean();
                    bean.cropPoints = points;
                    bean.sourcePath = sourceImage;
                    bean.sourceBitmap = bitmap;
                    beans.add(bean);
                    cropPointsByIndex.put(i, points);
                }
                if (cropBeans.size() != 0) {
                    cropBeans.clear();
                }
                cropBeans.addAll(beans);
                // 耗时操作结束，主线程刷新界面
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 在此处重新保存
     */
    private void takePhoto() {
        List<PicEditCropBean> beans = new ArrayList<>();
        // Only pages with a bound view get fresh corners and a degree; the rest keep their bean
        // values unchanged.
        for (int i = 0; i < pagerAdapter.getData().size(); i++) {
            PicEditCropBean bean = pagerAdapter.getData().get(i);
            CropImageView cropImage = (CropImageView) pagerAdapter.getViewByPosition(i, R.id.cropimage);
            if (cropImage != null) {
                bean.cropPoints = cropImage.getCropPoints();
                bean.degree = degreesByIndex.containsKey(i) ? degreesByIndex.get(i) : 0;
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The adapter's beans, now holding the updated fields, are returned together with
        // mImagePaths so the caller can capture another photo and reopen the list.
        beans.addAll(pagerAdapter.getData());
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) beans);
        intent.putStringArrayListExtra("imagePaths", mImagePaths);
        intent.putExtra("data", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submitCrops() {
        List<PicEditCropBean> beans = new ArrayList<>();
        for (int i = 0; i < pagerAdapter.getData().size(); i++) {
            PicEditCropBean bean = pagerAdapter.getData().get(i);
            // Every bean is flagged as changed in crop and filter, and its degree comes from the
            // rotation map, defaulting to 0 for pages never rotated.
            bean.degree = degreesByIndex.containsKey(i) ? degreesByIndex.get(i) : 0;
            bean.isCropChange = true;
            bean.picEditFilterBean.isChangeFilter = true;
            CropImageView cropImage = (CropImageView) pagerAdapter.getViewByPosition(i, R.id.cropimage);
            if (cropImage == null) {
                beans.add(bean);
            } else {
                bean.cropPoints = cropImage.getCropPoints();
                beans.add(bean);
            }
        }
        // COME_WHERE_NEXT_STEP forwards only the first bean with currentId to the next-step route
        // without finishing; COME_WHERE_CROP_RESULT returns all beans under "cropData" and closes;
        // any other value does nothing.
        switch (mComeWhere) {
            case COME_WHERE_NEXT_STEP:
                Bundle nextStepArgs = new Bundle();
                nextStepArgs.putString("currentId", currentId);
                nextStepArgs.putParcelable("data", beans.get(0));
                startActivity("/picedit/PicEditNextStepActivity", nextStepArgs);
                break;
            case COME_WHERE_CROP_RESULT:
                Bundle cropData = new Bundle();
                cropData.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) beans);
                Intent intent = new Intent();
                intent.putExtra("cropData", cropData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initViews() {
        // When imagePaths is non-empty, it alone decides the page count.
        if (mImagePaths != null && mImagePaths.size() > 0) {
            imageCount = mImagePaths.size();
        } else {
            imageCount = mSourceDatas.size();
        }
        bindClickListeners(mBinding.nextStep, mBinding.auto, mBinding.turnLeft, mBinding.turnRight, mBinding.takePhoto, mBinding.leftBtn, mBinding.rightBtn);
        if (mComeWhere == COME_WHERE_NEXT_STEP) {
            mBinding.topSelectView.setVisibility(View.GONE);
        } else if (mComeWhere == COME_WHERE_CROP_RESULT) {
            mBinding.takePhoto.setVisibility(View.GONE);
            mBinding.topSelectView.setVisibility(View.VISIBLE);
            // Example with 3 images at index 0: left is disabled, right is enabled and the counter
            // reads "1/3".
            mBinding.leftBtn.setEnabled(imageCount > 1 && mCurrentIndex != 0);
            mBinding.rightBtn.setEnabled(imageCount > 1 && mCurrentIndex != imageCount - 1);
            mBinding.imageNum.setText((mCurrentIndex + 1) + "/" + imageCount);
        }
        pagerAdapter = new PicEditViewPagerAdapter();
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // goNext and goPrevious move mCurrentIndex before calling setCurrentItem, so the
                // callback they trigger sees equal indexes and returns here instead of stepping
                // again; a user swipe differs by one and is routed through the same methods.
                if (mCurrentIndex == position) {
                    return;
                } else if (mCurrentIndex < position) {
                    goNext();
                } else {
                    goPrevious();
                }
            }
        });
        tuneViewPagerTouchSlop();
        // 编辑
        if (!TextUtils.isEmpty(currentId) && mSourceDatas != null) {
            loadDisposable = Observable.fromIterable(mSourceDatas)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map(new Function<PicEditCropBean, PicEditCropBean>() {
                        @Override
                        public PicEditCropBean apply(PicEditCropBean picEditCropBean) throws Throwable {
                            picEditCropBean.getFilterBitmap(PicEditActivity.this);
                            return picEditCropBean;
                        }
                    })
                    .toList()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<PicEditCropBean>>() {
                        @Override
                        public void accept(List<PicEditCropBean> picEditCropBeans) throws Throwable {
                            cropBeans.clear();
                            cropBeans.addAll(picEditCropBeans);
                            cropBeans.add(new PicEditCropBean());
                            pagerAdapter.setList(cropBeans);
                            mBinding.viewPager.setCurrentItem(mCurrentIndex, false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            LogUtils.e(throwable);
                        }
                    });
        } else {
            loadBitmaps();
        }
    }

    private void goPrevious() {
        if (mCurrentIndex == 0) {
            return;
        }
        // Corners of the page being left are stored before the index changes, since the index then
        // points to the new page.
        saveCropPoints(mCurrentIndex);
        mCurrentIndex--;
        if (mCurrentIndex == 0) {
            mBinding.leftBtn.setEnabled(false);
        }
        // The adapter bean of the new page decides how the full-image button is shown, so per-page
        // mode survives paging.
        mBinding.viewPager.setCurrentItem(mCurrentIndex);
        updateAllPartButton(pagerAdapter.getData().get(mCurrentIndex).isAllPart);
        mBinding.rightBtn.setEnabled(true);
        mBinding.imageNum.setText((mCurrentIndex + 1) + "/" + imageCount);
    }

    private void goNext() {
        if (mCurrentIndex == imageCount - 1) {
            return;
        }
        saveCropPoints(mCurrentIndex);
        mCurrentIndex++;
        // For 3 images, moving from index 1 to 2 disables the right button and shows "3/3".
        if (mCurrentIndex == imageCount - 1) {
            mBinding.rightBtn.setEnabled(false);
        }
        mBinding.viewPager.setCurrentItem(mCurrentIndex);
        updateAllPartButton(pagerAdapter.getData().get(mCurrentIndex).isAllPart);
        mBinding.leftBtn.setEnabled(true);
        mBinding.imageNum.setText((mCurrentIndex + 1) + "/" + imageCount);
    }

    /**
     * Accumulated rotation and scale per page, written only when an animation ends and mirrored
     * into the adapter's maps so rebound pages show the same transform.
     */
    private Map<Integer, Integer> degreesByIndex = new HashMap<>();
    private Map<Integer, Float> scalesByIndex = new HashMap<>();

    /**
     * Set while a rotate animation runs so further rotate clicks are ignored until onAnimationEnd
     * clears it.
     */
    private boolean isAnimating = false;

    private void rotate(int degrees) {
        if (isAnimating) {
            return;
        }
        float targetScale = 1;
        // 351/463 is about 0.758 for portrait bitmaps; landscape bitmaps use the inverse, about
        // 1.319.
        float targeHdivW = (351 * 1F / 463);
        PicEditCropBean bean = pagerAdapter.getData().get(mCurrentIndex);
        // The bitmap is decoded only to compare width and height and is recycled right after.
        Bitmap bitmap = BitmapUtils.loadBitmap(this, bean.sourcePath);
        if (bitmap.getWidth() > bitmap.getHeight()) {
            targeHdivW = 1F / targeHdivW;
        }
        bitmap.recycle();
        // Worked example on a portrait page with bean.scale 1: the first turn animates to scale
        // 0.758 and 90 degrees, the second sees 0.758 as the start, returns to scale 1 and reaches
        // 180 degrees; degrees keep adding and are never wrapped.
        float startScale = bean.scale;
        if (scalesByIndex.containsKey(mCurrentIndex)) {
            startScale = scalesByIndex.get(mCurrentIndex);
        }
        // 已处于目标比例时恢复原始比例
        if (targeHdivW != startScale) {
            targetScale = targeHdivW;
        }
        isAnimating = true;
        int startRotation = bean.degree;
        if (degreesByIndex.containsKey(mCurrentIndex)) {
            startRotation = degreesByIndex.get(mCurrentIndex);
        }
        int targetRotation = startRotation + degrees;
        float finalTargetScale = targetScale;
        // The index is copied because mCurrentIndex may change before the animation ends, and the
        // result must be stored for the rotated page.
        int rotateIndex = mCurrentIndex;
        ((CropImageView) pagerAdapter.getViewByPosition(mCurrentIndex, R.id.cropimage)).animate()
                .scaleX(targetScale)
                .scaleY(targetScale)
                .rotation(targetRotation)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        degreesByIndex.put(rotateIndex, targetRotation);
                        pagerAdapter.rotationMap.put(rotateIndex, targetRotation);
                        scalesByIndex.put(rotateIndex, finalTargetScale);
                        pagerAdapter.scaleMap.put(rotateIndex, finalTargetScale);
                        isAnimating = false;
                    }
                })
                .start();
    }

    public void refreshPages() {
        dismissLoading();
        // An empty list means loading produced no beans; the pager is then left as it was.
        if (cropBeans.size() == 0) {
            return;
        }
        pagerAdapter.setList(cropBeans);
        // Jumping without animation to mCurrentIndex restores the page given by the caller;
        // onPageSelected then sees equal indexes and does nothing.
        mBinding.viewPager.setCurrentItem(mCurrentIndex, false);
    }

    /**
     * Holds the activity only through a WeakReference, so a message still queued does not keep a
     * closed activity alive.
     */
    static class ActivityHandler extends Handler {
        WeakReference<PicEditActivity> activityRef;

        ActivityHandler(PicEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PicEditActivity activity = activityRef.get();
            // Messages arriving after the activity is gone or closing are dropped, along with
            // anything else still queued.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what == 1) {
                activity.refreshPages();
            }
        }
    }

}
