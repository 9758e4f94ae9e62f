/*
 * Screen that shows an image loaded from the URL it was opened with and saves it to the album when
 * the save button is pressed. The bitmap from the display load is cached and reused by saveImage;
 * if it is not there yet, saveImage loads the URL again, caches the result and calls itself, so
 * the actual save runs on the cached branch. A missing URL ends the screen before any loading
 * starts.
 */
package com.elvivan.module.common.repair_photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.databinding.ActivityRepairPhotoBinding;
import com.elvivan.module.common.util.AlbumUtils;

import me.charity.core.ImageLoader;
import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/common/RepairPhotoActivity")
public class RepairPhotoActivity extends BaseBindingActivity<ActivityRepairPhotoBinding> {

    @Autowired(name = "imageUrl")
    String imageUrl;
    private Bitmap cachedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("照片修复");

        // imageUrl comes from the launching Intent's extras; an empty or null value shows a
        // data-error toast and finishes before any image request or click listener is set up.
        if (TextUtils.isEmpty(imageUrl)) {
            Toaster.show("数据异常");
            finish();
            return;
        }

        // This load overrides no failure handler, so a failed load leaves cachedBitmap null and
        // the next save attempt fetches the image on its own.
        ImageLoader.with(this).asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBinding.image.setImageBitmap(resource);
                        cachedBitmap = resource;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        mBinding.savephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Each outcome ends in a success or failure toast; dismissLoading also runs on the cached
     * branch even when this call showed no loading indicator.
     */
    private void saveImage() {
        if (cachedBitmap != null) {
            if (AlbumUtils.saveBitmap(this, cachedBitmap)) {
                Toaster.show("保存成功");
            } else {
                Toaster.show("保存失败");
            }
            dismissLoading();
        } else {
            showLoading("保存中");
            ImageLoader.with(this).asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Caching before recursing makes the nested call take the cached
                            // branch, which saves, reports the result and dismisses the loading
                            // indicator shown above.
                            cachedBitmap = resource;
                            saveImage();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Toaster.show("保存失败");
                            dismissLoading();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }
}
