/*
 * Keeps a list of face entries with at most one checked item and tracks its index in
 * mCurSelectedPosition. New faces are copied into the face storage directory through
 * AppStorageDirs and inserted at index 1, after the fixed entry at 0, and removing a face deletes
 * its stored file. Selection changes notify only the affected rows, passing one of two payload
 * codes. The payload convert turns each code into a show or hide of the selection indicator
 * without reloading the image.
 */
package com.elvivan.module.common.reloading.common.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ItemUserFaceBinding
import com.elvivan.module.common.util.AppStorageDirs
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.ext.loadInto
import com.dylanc.viewbinding.brvah.getBinding
import java.io.File

class UserFaceAdapter @Inject constructor() :
    BaseQuickAdapter<UserFaceBean, BaseViewHolder>(R.layout.item_user_face) {

    /**
     * Index of the checked entry, starting at 0; after a removal that leaves only the entry at 0,
     * it is 0 with nothing checked.
     */
    private var mCurSelectedPosition = 0

    companion object {
        /**
         * Payload codes for notifyItemChanged that make a rebind only flip the selection
         * indicator.
         */
        const val REFRESH_SELECTED_STATE = 113
        const val REFRESH_UNSELECT_STATE = 114
    }

    fun insertFace(file: File, position: Int, selected: Boolean) {
        // Clears the old check before the insert shifts indices, so the old index still points at
        // the checked item.
        if (selected && data.isNotEmpty()) {
            data[mCurSelectedPosition].isChecked = false
            notifyItemChanged(mCurSelectedPosition, REFRESH_UNSELECT_STATE)
        }
        val faceBean = UserFaceBean().apply {
            faceImage = AppStorageDirs.copyToFaceDir(file)
            isChecked = selected
        }
        addData(position, faceBean)
        if (selected) {
            mCurSelectedPosition = position
        } else if (data.size > 1 && position <= mCurSelectedPosition) {
            mCurSelectedPosition++
        }
    }

    fun addCheckedFace(file: File) {
        addFace(file, true)
    }

    fun addFace(file: File, selected: Boolean) {
        // Index 1 puts each new face first after the entry at 0.
        insertFace(file, 1, selected)
    }

    override fun convert(holder: BaseViewHolder, item: UserFaceBean) {
        val binding = holder.getBinding(ItemUserFaceBinding::bind)
        // Position 0 holds a non-file entry; all others hold copied face files
        if (holder.layoutPosition != 0) {
            binding.faceImage.loadInto(item.faceImage as File)
        } else {
            binding.faceImage.loadInto(item.faceImage)
        }
        binding.selectedIndicator.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        // A row bound as checked overwrites the tracked index, keeping it in step with the data on
        // a full rebind.
        mCurSelectedPosition = if (item.isChecked) {
            holder.layoutPosition
        } else {
            mCurSelectedPosition
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: UserFaceBean,
        payloads: List<Any>
    ) {
        // Payloads other than the two codes are ignored, so such a partial rebind changes nothing.
        for (payload in payloads) {
            if (payload == REFRESH_SELECTED_STATE) {
                val binding = holder.getBinding(ItemUserFaceBinding::bind)
                binding.selectedIndicator.visibility = View.VISIBLE
            } else if (payload == REFRESH_UNSELECT_STATE) {
                val binding = holder.getBinding(ItemUserFaceBinding::bind)
                binding.selectedIndicator.visibility = View.INVISIBLE
            }
        }
    }

    fun getCurSelectedPosition(): Int {
        return mCurSelectedPosition
    }

    /**
     * 删除人脸数据
     */
    @AdGate
    fun removeFaceData(position: Int) {
        // Index 0 is never removed, and the call returns without changing anything.
        if (position == 0) {
            return
        }
        val imageFile = data[position].faceImage
        AppStorageDirs.deleteFaceFile(imageFile as File)
        remove(position)
        // With only the add tile at 0 left, nothing is checked. Otherwise the face at 1, the
        // newest, becomes selected.
        mCurSelectedPosition = if (data.size > 1) 1 else 0
        if (mCurSelectedPosition != 0) {
            data[mCurSelectedPosition].isChecked = true
            notifyItemChanged(mCurSelectedPosition, REFRESH_SELECTED_STATE)
        }
    }

    fun selectPosition(position: Int) {
        // Unchecks the previous entry first; if position is the same index, the next step checks
        // it again.
        data[mCurSelectedPosition].isChecked = false
        notifyItemChanged(mCurSelectedPosition, REFRESH_UNSELECT_STATE)
        data[position].isChecked = true
        notifyItemChanged(position, REFRESH_SELECTED_STATE)
        mCurSelectedPosition = position
    }
}
