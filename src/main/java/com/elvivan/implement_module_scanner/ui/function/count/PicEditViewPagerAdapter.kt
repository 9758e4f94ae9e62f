package com.elvivan.implement_module_scanner.ui.function.count

import android.graphics.Point
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import me.pqpo.smartcropperlib.view.CropImageView

/**
 * The crop pager of the scanner's crop screens (counting, edit): one page per picture with its
 * crop frame and turn; rotations and the whole-picture switch change the bean of that page.
 */
class PicEditViewPagerAdapter : BaseQuickAdapter<PicEditCropBean, BaseViewHolder>(R.layout.imagecrop_viewpager_item) {

    override fun convert(holder: BaseViewHolder, item: PicEditCropBean) {
        val crop = holder.getView<CropImageView>(R.id.cropimage)
        crop.setImageBitmap(item.sourceBitmap)
        crop.setCropPoints(item.cropPoints)
        crop.rotation = item.degree.toFloat()
    }

    /** Turns the page by degrees (positive is clockwise); its crop is made again. */
    fun rotate(degrees: Int, position: Int) {
        val bean = getItemOrNull(position) ?: return
        bean.degree = ((bean.degree + degrees) % 360 + 360) % 360
        bean.isCropChange = true
        notifyItemChanged(position)
    }

    fun rotateLeft(position: Int) = rotate(-90, position)

    fun rotateRight(position: Int) = rotate(90, position)

    /** all: the crop frame takes the whole picture; else the frame is left as it was found. */
    fun setAutoCrop(all: Boolean, position: Int) {
        val bean = getItemOrNull(position) ?: return
        bean.isAllPart = all
        val bitmap = bean.sourceBitmap
        if (all && bitmap != null) {
            bean.cropPoints = arrayOf(
                Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height)
            )
        }
        bean.isCropChange = true
        notifyItemChanged(position)
    }

    fun changeCropMode(all: Boolean, position: Int) = setAutoCrop(all, position)
}
