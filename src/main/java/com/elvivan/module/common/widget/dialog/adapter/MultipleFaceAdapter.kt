/*
 * Manages a list of face slots, each showing a preview image, an optional user face file and an
 * "add" marker on the checked slot. applyFaceFile writes a file into the checked slot. Clearing a
 * slot, from its remove button or from removeMissingFaces, nulls the file and fires the remove
 * callback. Both paths then call selectFallbackFace to decide which slot carries the marker.
 * Partial redraws go through integer payloads handled by the three-argument convert. Separately,
 * the choice popup leads to a warning popup whose dismissal hands the chosen boolean to the menu
 * callback.
 */
package com.elvivan.module.common.widget.dialog.adapter

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MultipleChangeFaceBean
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.module.common.databinding.ItemMultipleFaceBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceWarningXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.lxj.xpopup.core.BasePopupView
import me.charity.core.aop.AdGate
import com.lxj.xpopup.interfaces.SimpleCallback
import java.io.File

class MultipleFaceAdapter : BaseQuickAdapter<MultipleChangeFaceBean, BaseViewHolder>(R.layout.item_multiple_face) {

    private var menuClickCallback: ((Boolean) -> Unit)? = null
    private var removeUserImageCallback: (() -> Unit)? = null

    companion object {
        /**
         * Payload codes understood only by the payload convert below; any other payload value is
         * ignored there.
         */
        const val UPDATE_WAIT_ADD_INVISIBLE = 102
        const val UPDATE_WAIT_ADD_VISIBLE = 103
        const val UPDATE_USER_FACE_IMAGE = 104
    }

    /**
     * The remove listener reads layoutPosition at click time rather than capturing a bind-time
     * index, so it targets the right slot after items shift.
     */
    override fun convert(holder: BaseViewHolder, item: MultipleChangeFaceBean) {
        holder.getBinding(ItemMultipleFaceBinding::bind).multipleFaceView.apply {
            setPreviewFaceImage(item.image)
            setUserFaceImage(item.faceImageFile)
            setAddImageVisible(item.isChecked)
            setRemoveUserImageClickListener {
                val position = holder.layoutPosition
                clearFaceAt(position)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultipleChangeFaceBean,
        payloads: List<Any>
    ) {
        // Each payload is applied in turn, so several queued updates for one item can all take
        // effect in a single bind.
        payloads.forEach {
            when (it) {
                UPDATE_WAIT_ADD_INVISIBLE -> {
                    holder.getBinding(ItemMultipleFaceBinding::bind).multipleFaceView.apply {
                        setAddImageVisible(false)
                    }
                }
                UPDATE_WAIT_ADD_VISIBLE -> {
                    holder.getBinding(ItemMultipleFaceBinding::bind).multipleFaceView.apply {
                        setAddImageVisible(true)
                    }
                }
                UPDATE_USER_FACE_IMAGE -> {
                    holder.getBinding(ItemMultipleFaceBinding::bind).multipleFaceView.apply {
                        setUserFaceImage(item.faceImageFile)
                    }
                }
            }
        }
    }

    /**
     * 添加人脸图片到当前选中位置，并更新列表数据
     */
    fun applyFaceFile(faceFile: File) {
        // 先找到选则和位置
        val index = data.indexOfFirst { it.isChecked }
        // With no checked slot the file is not stored anywhere, but a fallback slot is still
        // selected below.
        if (index != -1) {
            data[index].apply {
                this.faceImageFile = faceFile
                // Unchecking here makes the fallback move on: for slots [A filled, B empty
                // checked, C empty], B takes the file, nothing is checked, and C becomes the new
                // target.
                this.isChecked = false
            }
            notifyItemChanged(index, UPDATE_USER_FACE_IMAGE) // 更新照片
            notifyItemChanged(index, UPDATE_WAIT_ADD_INVISIBLE) // 刷新隐藏添加标志
        }
        // 并且选择【空】位置作为新的
        selectFallbackFace()
    }

    /**
     * 选择指定的
     */
    fun selectFace(position: Int) {
        // Only the first checked slot is unchecked, and position must be a valid index into data.
        val index = data.indexOfFirst { it.isChecked }
        if (index != -1) {
            data[index].isChecked = false
            notifyItemChanged(index, UPDATE_WAIT_ADD_INVISIBLE)
        }
        data[position].isChecked = true
        notifyItemChanged(position, UPDATE_WAIT_ADD_VISIBLE)
    }

    /**
     * 选择后备照片，当前位置或空位置
     */
    private fun selectFallbackFace() {
        // 优先展示当前选择项，如果没有当前选择项，标志改前面空的位置
        // ，如果空的位置也没有，也是没有！
        var index = data.indexOfFirst { it.isChecked }
        // A still-checked slot is kept and redrawn. Otherwise the first slot without a file gets
        // the marker. If every slot is filled, nothing is checked.
        if (index == -1) {
            // 找第一个空位置出现添加(有可能不是当前)
            index = data.indexOfFirst { it.faceImageFile == null }
            if (index != -1) {
                // 展示添加
                data[index].isChecked = true
                notifyItemChanged(index, UPDATE_WAIT_ADD_VISIBLE)
            }
        } else {
            // 恢复当前添加选则
            data[index].isChecked = true
            notifyItemChanged(index, UPDATE_WAIT_ADD_VISIBLE)
        }
    }

    /**
     * Because a checked slot is kept by the fallback, removing the photo in slot 0 while slot 2 is
     * checked leaves slot 2 selected.
     */
    private fun clearFaceAt(position: Int) {
        val changeFaceBean = data[position]
        changeFaceBean.faceImageFile = null
        notifyItemChanged(position, UPDATE_USER_FACE_IMAGE)
        // 选择其他位置，优先选择原选择，其次选空位置
        selectFallbackFace()
        removeUserImageCallback?.invoke()
    }

    /**
     * 移除不存在的人脸图
     */
    fun removeMissingFaces() {
        // Slots are cleared one at a time, so the remove callback fires once for each missing
        // file.
        for (index in 0 until data.size) {
            // 判断图片文件是否存在
            if (data[index].faceImageFile != null
                && !FileUtils.isFileExists(data[index].faceImageFile)
            ) {
                // 清除原图标记
                clearFaceAt(index)
            }
        }
    }


    fun setRemoveUserImageCallback(callback: (() -> Unit)? = null) {
        removeUserImageCallback = callback
    }

    //-------------------------独立选择照片部分-------------------------------
    fun setMenuClickCallback(block: ((Boolean) -> Unit)? = null) {
        menuClickCallback = block
    }

    @AdGate
    fun showChoiceFaceXPopup() {
        // The popup is built on the current top activity and destroyed when dismissed.
        com.lxj.xpopup.XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asCustom(
                ChoiceFaceXPopup(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                    .apply {
                        setOnMenuClickListener {
                            showWarningXPopup(it)
                        }
                    }
            ).show()
    }

    @AdGate
    private fun showWarningXPopup(isStartCamera: Boolean) {
        // Outside touches and the back key cannot dismiss this warning. The menu callback runs
        // only from onDismiss, with the boolean passed on from the choice popup.
        com.lxj.xpopup.XPopup.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    menuClickCallback?.invoke(isStartCamera)
                }
            })
            .asCustom(
                ChangeFaceWarningXPopup(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            ).show()
    }

}
