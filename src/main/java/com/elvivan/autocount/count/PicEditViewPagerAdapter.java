/*
 * Binds each PicEditCropBean to a crop-view page, drawing its bitmap and crop points and applying
 * rotation and zoom. rotations and scales are filled by PicEditCountActivity after each rotation
 * animation, keyed by page index, and take precedence over the bean's own degree and zoom when a
 * page is bound again.
 */
package com.elvivan.autocount.count;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.ImagecropViewpagerItemBinding;
import com.elvivan.module.common.bean.PicEditCropBean;

import app.config2.BindingInflater;

import java.util.HashMap;
import java.util.Map;

public class PicEditViewPagerAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {

    public Map<Integer, Integer> rotations = new HashMap<>();
    public Map<Integer, Float> scales = new HashMap<>();

    public PicEditViewPagerAdapter() {
        super(R.layout.imagecrop_viewpager_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PicEditCropBean d) {
        ImagecropViewpagerItemBinding b = BindingInflater.getBinding(holder, ImagecropViewpagerItemBinding::bind);
        b.cropimage.setImageBitmap(d.sourceBitmap);
        b.cropimage.setCropPoints(d.cropPoints);
        int rotationAngle = d.degree;
        b.cropimage.setRotation(rotationAngle);
        b.cropimage.setScaleY(d.scale);
        b.cropimage.setScaleX(d.scale);
        int index = getItemPosition(d);
        if (rotations.containsKey(index)) {
            rotationAngle = rotations.get(index);
        }
        b.cropimage.setRotation(rotationAngle);
        // At multiples of 180° the bean's scale set above is kept; at other angles, such as 450 or
        // -90, the view is zoomed by 351/463, or its reciprocal for a landscape bitmap, unless a
        // recorded scale replaces it.
        if (rotationAngle % 360 == 0) {
            return;
        }
        if (rotationAngle % 180 == 0) {
            return;
        }
        float defaultZoom = 1.0f * 351 / 463;
        boolean isSquare = d.sourceBitmap.getHeight() < d.sourceBitmap.getWidth();
        if (isSquare) {
            defaultZoom = 1 / defaultZoom;
        }
        // 如果记录过缩放比例, 使用记录的
        if (scales.containsKey(index)) {
            defaultZoom = scales.get(index);
        }
        // The zoom is written back to the bean because rotateCrop reads item.scale as the page's
        // previous zoom.
        d.scale = defaultZoom;
        b.cropimage.setScaleX(defaultZoom);
        b.cropimage.setScaleY(defaultZoom);
    }

}
