/*
 * Shows the outcome of an area measurement: the annotated result image, the original photo and the
 * formatted area text. onCreate validates the injected strings, decodes both bitmaps once and
 * hands off to setupViews. The two tabs in onClick swap between the bitmaps and their layouts, and
 * the other buttons copy the text, share either file or save a bitmap to the album. Back opens the
 * main entrance screen instead of returning to the measuring screen.
 */
package com.elvivan.module.measure.photo_area.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.util.AlbumUtils;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.DocumentOpener;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityAreaResultBinding;

import java.util.ArrayList;

import me.charity.core.aop.AdGate;
import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/AreaPhotoResultActivity")
public class AreaPhotoResultActivity extends BaseBindingActivity<ActivityAreaResultBinding> {

    /**
     * The first three values must be non-empty or onCreate finishes the activity; foldId is not
     * checked.
     */
    @Autowired(name = "origin_image")
    String mOriginImagePath;
    @Autowired(name = "result_image")
    String mResultImagePath;
    @Autowired(name = "result")
    String mResultStr;

    @Autowired(name = "foldId")
    String foldId;

    /**
     * Decoded once in onCreate and reused when the tabs switch, so a tab change never rereads the
     * files.
     */
    private Bitmap resultBitmap;
    private Bitmap originBitmap;

    @AdGate
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copy) {
            ClipboardUtils.copyText(mResultStr);
            Toaster.show("复制成功");
            return;
        }
        if (id == R.id.share) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mResultImagePath);
            DocumentOpener.shareImages(this, paths);
            return;
        }
        if (id == R.id.origin_share) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mOriginImagePath);
            DocumentOpener.shareImages(this, paths);
            return;
        }
        // Tapping the result text copies the area string, just as the copy button does.
        if (id == R.id.result) {
            ClipboardUtils.copyText(mResultStr);
            Toaster.show("复制成功");
            return;
        }
        if (id == R.id.count_result) {
            // Tapping the tab that is already selected returns early, which skips rebinding the
            // same bitmap and layouts.
            if (mBinding.countResult.isSelected()) {
                return;
            }
            mBinding.countResult.setSelected(true);
            mBinding.originalImage.setSelected(false);
            mBinding.imageView.setImageBitmap(resultBitmap);
            mBinding.originalLayout.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (id == R.id.original_image) {
            if (mBinding.originalImage.isSelected()) {
                return;
            }
            mBinding.countResult.setSelected(false);
            mBinding.originalImage.setSelected(true);
            mBinding.imageView.setImageBitmap(originBitmap);
            mBinding.originalLayout.setVisibility(View.VISIBLE);
            mBinding.resultLayout.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.finish) {
            onBackPressed();
            return;
        }
        if (id == R.id.save) {
            // Saves originBitmap to the album and reports success or failure from the returned
            // boolean.
            boolean result = AlbumUtils.saveToAlbum(this, originBitmap);
            if (result) {
                Toaster.show("保存成功");
            } else {
                Toaster.show("保存失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the main entrance route without finishing this activity.
        startActivity("/app/entrance/MainActivity");
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(mOriginImagePath) || TextUtils.isEmpty(mResultImagePath) || TextUtils.isEmpty(mResultStr)) {
            Toaster.show("数据异常");
            finish();
            return;
        }
        // The result image is the JPEG written by onCalculation and is read directly, while the
        // original goes through BitmapUtils.decodeBitmap as it does on the measuring screen.
        resultBitmap = BitmapFactory.decodeFile(mResultImagePath);
        this.originBitmap = BitmapUtils.decodeBitmap(this, mOriginImagePath);
        setupViews();
    }

    private void setupViews() {
        bindClickListeners(mBinding.copy, mBinding.share, mBinding.result, mBinding.finish, mBinding.countResult, mBinding.originalImage, mBinding.originShare, mBinding.save);
        mBinding.foldView.setFoldId(foldId);
        mBinding.imageView.setImageBitmap(resultBitmap);
        mBinding.result.setText("总计：" + mResultStr);
        // The starting state matches the count_result tab, which agrees with the result bitmap set
        // just above.
        mBinding.countResult.setSelected(true);
        mBinding.originalImage.setSelected(false);
    }
}
