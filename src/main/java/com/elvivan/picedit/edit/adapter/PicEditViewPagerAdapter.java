package com.elvivan.picedit.edit.adapter;

import app.config2.BindingInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ImagecropViewpagerItemBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries keyed by adapter position override item.degree and the computed fit scale for that page.
 */
public class PicEditViewPagerAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {
    public Map<Integer, Integer> rotationMap = new HashMap<>();
    public Map<Integer, Float> scaleMap = new HashMap<>();

    public PicEditViewPagerAdapter() {
        super(R.layout.imagecrop_viewpager_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicEditCropBean item) {
        ImagecropViewpagerItemBinding binding = BindingInflater.inflate(helper, ImagecropViewpagerItemBinding::bind);
        binding.cropImage.setImageBitmap(item.sourceBitmap);
        binding.cropImage.setCropPoints(item.cropPoints);
        int rotation = item.degree;
        binding.cropImage.setRotation(rotation);
        binding.cropImage.setScaleY(item.scale);
        binding.cropImage.setScaleX(item.scale);
        int position = getItemPosition(item);
        if (rotationMap.containsKey(position)) {
            rotation = rotationMap.get(position);
        }
        // A scale saved by a turn of this page replaces item.scale.
        if (scaleMap.containsKey(position)) {
            binding.cropImage.setScaleY(scaleMap.get(position));
            binding.cropImage.setScaleX(scaleMap.get(position));
        }

        // A full turn, including 0, keeps the scale applied above.
        if (rotation % 360 == 0) {
            binding.cropImage.setRotation(rotation);
            return;
        }
        binding.cropImage.setRotation(rotation);
        // Java's remainder keeps the sign, so -90 and 270 both fall through here, while 180 keeps
        // the scale applied above.
        int count = rotation % 180;
        if (count == 0) {
            return;
        }
        // Rotated by a quarter turn: scale so the image fits the swapped bounds
        float bitmapRatio = 1.0f * 351 / 463;
        if (item.sourceBitmap.getHeight() < item.sourceBitmap.getWidth()) {
            bitmapRatio = 1 / bitmapRatio;
        }
        float scale = bitmapRatio;
        if (scaleMap.containsKey(position)) {
            scale = scaleMap.get(position);
        }
        // Stored on the item, because rotate falls back to item.scale as the current scale.
        item.scale = scale;
        binding.cropImage.setScaleX(scale);
        binding.cropImage.setScaleY(scale);
    }
}
