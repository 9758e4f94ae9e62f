/*
 * Shows a picture with its crop outline: receiveBean stores the crop bean, and initView then
 * decodes the image at its source path into the crop view and sets its crop points.
 */
package com.elvivan.implement_module_scanner.ui.function.crop

import callback.BeanReceiver

import android.graphics.BitmapFactory

import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrBitBinding

import me.charity.core.base.fragment.BaseBindingFragment

class CropSonFragment : BaseBindingFragment<FragmentOcrBitBinding>(), BeanReceiver<PicEditCropBean> {

    @JvmField
    var cropBean: PicEditCropBean? = null

    override fun receiveBean(bean: PicEditCropBean) {
        cropBean = bean
    }

    /**
     * receiveBean has to run before this, or cropBean is still null when the image and points are
     * read.
     */
    override fun initView() {
        super.initView()
        val bitmap = BitmapFactory.decodeFile(cropBean?.sourcePath)
        binding.cropImageView.setImageBitmap(bitmap)
        binding.cropImageView.setCropPoints(cropBean?.cropPoints)
    }

    override fun initData() {
        super.initData()
    }
}
