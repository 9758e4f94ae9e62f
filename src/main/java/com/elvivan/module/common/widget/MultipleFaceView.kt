/*
 * Compound layout that shows a preset preview face image next to a user-chosen face image. Setting
 * the user image also shows or hides its remove button. Tapping that button first calls the
 * registered listener and then clears the user image.
 */
package com.elvivan.module.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.LayoutMultipleFaceViewBinding
import me.charity.core.aop.SingleClick
import me.charity.core.ext.loadInto

class MultipleFaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val mBinding: LayoutMultipleFaceViewBinding =
        LayoutMultipleFaceViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 预置的示例换脸效果图
     */
    private var mPreviewFaceImage: Any? = null

    /**
     * 使用的形象图
     */
    private var mUserFaceImage: Any? = null

    /**
     * 删除形象图回调
     */
    private var mRemoveUserImageListener: (() -> Unit)? = null

    init {
        mBinding.removeFaceImage.setOnClickListener(this)
    }

    @SingleClick
    override fun onClick(view: View?) {
        // The listener runs before the image is cleared, so it still sees the old state.
        if (view?.id == R.id.remove_face_image) {
            mRemoveUserImageListener?.invoke()
            setUserFaceImage(null)
        }
    }

    /**
     * Clears the image and hides the remove button without calling the remove listener.
     */
    fun clearUserImage() {
        mUserFaceImage = null
        setUserFaceImage(null)
    }

    fun setAddImageVisible(visible: Boolean) {
        // INVISIBLE keeps the add button's space in the layout.
        mBinding.addFaceImage.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    fun setPreviewFaceImage(previewFaceImageUrl: Any?) {
        this.mPreviewFaceImage = previewFaceImageUrl
        mBinding.previewFaceImage.loadInto(this.mPreviewFaceImage)
    }

    fun setRemoveUserImageClickListener(block: (() -> Unit)? = null) {
        this.mRemoveUserImageListener = block
    }

    fun setUserFaceImage(userFaceImageUrl: Any?) {
        this.mUserFaceImage = userFaceImageUrl
        mBinding.userFaceImage.loadInto(this.mUserFaceImage)
        // The remove button is shown only while a user image is set.
        mBinding.removeFaceImage.visibility = if(this.mUserFaceImage == null) View.GONE else View.VISIBLE
    }

}
