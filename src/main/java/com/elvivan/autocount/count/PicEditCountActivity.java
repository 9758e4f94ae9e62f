/*
 * Lets the user review captured photos before counting. Images are compressed and decoded off the
 * main thread into a pager of crop views; each page can be turned in 90° steps or toggled between
 * its default and a full-image crop, and Next saves cropped images and opens the counting screen.
 * Per-page state lives in maps keyed by page index: defaultCropPoints, rotations and scales, the
 * last two mirrored into the adapter so rebound pages keep them. currentPage, kept current by the
 * pager callback, picks the page each button acts on.
 */
package com.elvivan.autocount.count;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.Toaster;
import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.ActivityPicEditCountBinding;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.ImageCompressor;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.charity.core.aop.AdGate;
import me.pqpo.smartcropperlib.view.CropImageView;

import io.reactivex.rxjava3.functions.Function;

@AndroidEntryPoint
@Route(path = "/autocount/PicEditCountActivity")
public class PicEditCountActivity extends HiltBindingActivity<ActivityPicEditCountBinding> {

    @Autowired(name = "imagePaths")
    @kotlin.jvm.JvmField
    ArrayList<String> mImagePaths;

    @Autowired(name = "modelPath")
    @kotlin.jvm.JvmField
    String modelPath;
    @Autowired(name = "modelType")
    @kotlin.jvm.JvmField
    int modelType;

    private PicEditViewPagerAdapter viewPagerAdapter;
    /**
     * Target size handed to ImageCompressor for every photo before decoding.
     */
    private int targetWidth = 1920;
    private int targetHeight = 2400;
    private int currentPage = 0;
    /**
     * Whole-image corner points per page, recorded at load and restored when the full-image crop
     * is toggled off.
     */
    private Map<Integer, Point[]> defaultCropPoints = new HashMap<>();
    private ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
    /**
     * Counts images mapped so far and serves as the defaultCropPoints key; map handles items one
     * at a time in list order, so it equals the page index.
     */
    private int loadedCount = 0;
    /**
     * Rotation in degrees and zoom per page index, written only when a rotation animation ends.
     */
    private Map<Integer, Integer> rotations = new HashMap<>();
    private Map<Integer, Float> scales = new HashMap<>();

    @kotlin.jvm.JvmField
    @Autowired(name = "isTeach")
    boolean isTeach;

    /**
     * True while a rotation animation runs; rotateCrop ignores taps until the end listener clears
     * it.
     */
    private boolean animating = false;

    private void loadImages() {
        showLoading("");
        // Each path is compressed to the target size and decoded on the io scheduler; toList waits
        // for all of them, so the pager is filled once with every page in the original order, or
        // not at all if any image fails.
        Observable.fromIterable(mImagePaths)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, PicEditCropBean>() {
                    @Override
                    public PicEditCropBean apply(String filepath) throws Throwable {
                        String compressedImagePath = ImageCompressor.compressToDimensions(PicEditCountActivity.this, filepath, targetWidth, targetHeight);
                        Bitmap bitmap = BitmapUtils.decodeFile(PicEditCountActivity.this, compressedImagePath);
                        // The default crop is the whole bitmap, corners clockwise from top-left: a
                        // 1080×1350 bitmap gives (0,0), (1080,0), (1080,1350), (0,1350).
                        Point[] cropPoints = new Point[4];
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        cropPoints[0] = new Point(0, 0);
                        cropPoints[1] = new Point(bitmapWidth, 0);
                        cropPoints[2] = new Point(bitmapWidth, bitmapHeight);
                        cropPoints[3] = new Point(0, bitmapHeight);
                        PicEditCropBean bean = new PicEditCropBean();
                        bean.cropPoints = cropPoints;
                        bean.sourcePath = compressedImagePath;
                        bean.sourceBitmap = bitmap;
                        defaultCropPoints.put(loadedCount, cropPoints);
                        loadedCount++;
                        return bean;
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<List<PicEditCropBean>>() {
                    @Override
                    public void accept(List<PicEditCropBean> picEditCropBeans) throws Throwable {
                        dismissLoading();
                        cropBeans.clear();
                        cropBeans.addAll(picEditCropBeans);
                        viewPagerAdapter.setList(cropBeans);
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        dismissLoading();
                        LogUtils.e(throwable);
                    }
                });
    }

    /**
     * Builds the output list from every page: each gets its recorded rotation, 0 if never turned,
     * and has its crop and filter change flags set; pages whose crop view is bound are also
     * cropped and saved as a timestamped JPEG in the picture directory, and that path goes into
     * filterPath.
     */
    private void goNext() {
        //每个item 判断裁剪视图是否存在，生成裁剪后的照片
        List<PicEditCropBean> editCropBeans = new ArrayList<>();
        for (int i = 0; i < viewPagerAdapter.getData().size(); i++) {
            PicEditCropBean bean = (PicEditCropBean) viewPagerAdapter.getData().get(i);
            int rotateDegree = 0;
            if (rotations.containsKey(i)) {
                rotateDegree = rotations.get(i);
            }
            bean.degree = rotateDegree;
            bean.isCropChange = true;
            bean.picEditFilterBean.isChangeFilter = true;
            // getViewByPosition gives null for a page with no bound view; such a page is added
            // without a new filterPath.
            CropImageView imageView = (CropImageView) viewPagerAdapter.getViewByPosition(i, R.id.cropimage);
            if (imageView == null) {
                editCropBeans.add(bean);
            } else {
                //保存裁剪后的图片
                String cropPath = AppStorageDirs.getPictureDir() + "picture-" + System.currentTimeMillis() + ".jpg";
                Bitmap bitmap = bean.getCropBitmap(PicEditCountActivity.this);
                BitmapUtils.saveBitmap(bitmap, cropPath);
                bean.filterPath = cropPath;
                editCropBeans.add(bean);
            }
        }
        LogUtils.d(modelPath);
        LogUtils.d(editCropBeans.get(0).filterPath);

        // Only the first page's filterPath is forwarded; tutorial launches and members open the
        // counting screen, and everyone else goes to the VIP center.
        if (isTeach || AppPrefs.isMember()) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", editCropBeans.get(0).filterPath);
            bundle.putString("modelPath", modelPath);
            bundle.putInt("modelType", modelType);
            startActivity("/autocount/AutoCountActivity", bundle);
        } else {
            startActivity("/common/mine/VipCenterActivity");
        }
    }


    private void initViews() {
        bindClickListeners(mBinding.nextStep, mBinding.auto, mBinding.turnLeft, mBinding.turnRight, mBinding.takephoto, mBinding.leftBtn, mBinding.rightBtn);
        viewPagerAdapter = new PicEditViewPagerAdapter();
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        // Raising the slop means a finger must travel further before the pager treats the move as
        // a page swipe.
        adjustTouchSlop();
        loadImages();
        LogUtils.d(modelPath);
    }

    /**
     * Animates the current page's crop view by degree over 500 ms while toggling its zoom between
     * 1 and a ratio chosen by the bitmap's shape, then records both when the animation ends.
     */
    private void rotateCrop(int degree) {
        if (animating) {
            return;
        }
        PicEditCropBean item = (PicEditCropBean) viewPagerAdapter.getData().get(currentPage);
        //判断图片的宽高
        float defaultZoom = 1.0f * 351 / 463;
        Bitmap oneBitmap = BitmapUtils.decodeFile(PicEditCountActivity.this, item.sourcePath);
        boolean isSquare = oneBitmap.getWidth() > oneBitmap.getHeight();
        if (isSquare) {
            defaultZoom = 1 / defaultZoom;
        }
        oneBitmap.recycle();


        float targetZoom = defaultZoom;

        float oldZoom = item.scale;
        if (scales.containsKey(currentPage)) {
            oldZoom = scales.get(currentPage);
        }
        // Zoom alternates: a page already at defaultZoom goes back to 1, otherwise it goes to
        // defaultZoom. From 1 on a portrait page, one turn gives 0.758 and the next gives 1; exact
        // equality holds because the stored value comes from the same ratio.
        if (defaultZoom == oldZoom) {
            targetZoom = 1f;
        }

        animating = true;
        int oldRotation = item.degree;
        if (rotations.containsKey(currentPage)) {
            oldRotation = rotations.get(currentPage);
        }

        // Rotation accumulates without wrapping: three right turns from 0 give 270 and a fourth
        // gives 360.
        int targetRotation = oldRotation + degree;
        float finalTargetZoom = targetZoom;
        ((CropImageView) viewPagerAdapter.getViewByPosition(currentPage, R.id.cropimage)).animate()
                .scaleX(targetZoom)
                .scaleY(targetZoom)
                .rotation(targetRotation)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rotations.put(currentPage, targetRotation);
                        viewPagerAdapter.rotations.put(currentPage, targetRotation);
                        scales.put(currentPage, finalTargetZoom);
                        viewPagerAdapter.scales.put(currentPage, finalTargetZoom);
                        animating = false;

                    }
                })
                .start();
    }

    /**
     * The all_part label plus selected state marks full-image mode; the auto label, unselected,
     * marks the default crop.
     */
    private void updateAutoButton(boolean isAllPart) {
        if (isAllPart) {
            mBinding.auto.setText(getString(R.string.all_part));
            mBinding.auto.setSelected(true);
        } else {
            mBinding.auto.setText(getString(R.string.auto));
            mBinding.auto.setSelected(false);
        }
    }

    /**
     * Flips the current page between a full-image crop and the default points saved at load,
     * storing both the chosen points and the new flag on the bean.
     */
    private void toggleAutoCrop() {
        CropImageView cropImageView = (CropImageView) viewPagerAdapter.getViewByPosition(currentPage, R.id.cropimage);
        PicEditCropBean cropBean = (PicEditCropBean) viewPagerAdapter.getData().get(currentPage);
        boolean isAllPart = !cropBean.isAllPart;
        if (isAllPart) {//背景全选
            cropImageView.setFullImgCrop();
            cropBean.cropPoints = cropImageView.getCropPoints();
        } else {
            //背景正常
            Point[] normalPoints = defaultCropPoints.get(currentPage);
            cropImageView.setCropPoints(normalPoints);
            cropBean.cropPoints = normalPoints;
        }
        updateAutoButton(isAllPart);
        cropBean.isAllPart = isAllPart;
    }

    /**
     * Reaches ViewPager2's private inner RecyclerView by reflection and sets its touch slop to
     * seven times the default, so 8 becomes 56; if either field cannot be read or set, the
     * exception is printed and the slop stays as it was.
     */
    private void adjustTouchSlop() {
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerViewField.get(mBinding.viewPager);
            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int mTouchSlop = (int) mTouchSlopField.get(recyclerView);
            mTouchSlopField.set(recyclerView, mTouchSlop * 7);
            LogUtils.d("touslop:" + mTouchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    @AdGate
    public void onClick(View v) {
        // Next, auto and both turn buttons act on the page at currentPage; takephoto just finishes
        // this activity.
        if (v.getId() == R.id.next_step) {
            goNext();
        } else if (v.getId() == R.id.auto) {
            toggleAutoCrop();
        } else if (v.getId() == R.id.turn_left) {
            rotateCrop(-90);
        } else if (v.getId() == R.id.turn_right) {
            rotateCrop(90);
        } else if (v.getId() == R.id.takephoto) {
            finish();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no image paths there is nothing to edit, so a toast is shown and the activity
        // finishes before any view setup.
        if (mImagePaths == null || mImagePaths.size() == 0) {
            Toaster.show("数据异常");
            finish();
            return;
        }
        initViews();
    }


}
