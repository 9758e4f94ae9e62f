package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.MultipleChangeFaceBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.widget.dialog.adapter.MultipleFaceAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import java.io.File

/**
 * Multi-face template: one slot per face of the template. The user fills the selected slot from
 * camera or gallery (reported to the gallery listener; the picked file comes back through
 * updateSelectedFace), then starts the change with the filled slots' face paths and face ids.
 */
class MultipleFaceChangeXPopup(context: Context) : BottomPopupView(context) {

    private val mMultipleFaceAdapter = MultipleFaceAdapter()

    private var onStartGalleryClick: ((Boolean) -> Unit)? = null

    private var onStartChange: ((List<String>, List<String>) -> Unit)? = null

    fun setOnStartGalleryClickListener(block: ((Boolean) -> Unit)?) {
        onStartGalleryClick = block
    }

    fun setStartChangeMultiplePictureFaceClickListener(block: ((List<String>, List<String>) -> Unit)?) {
        onStartChange = block
    }

    /** One empty slot per template face; the first slot starts selected. */
    fun setMultipleFaceData(reloadingBean: ReloadingBean) {
        val faces = reloadingBean.template_face_array.orEmpty().mapIndexed { i, face ->
            MultipleChangeFaceBean().apply {
                id = face.id
                image = face.image
                isChecked = i == 0
            }
        }
        mMultipleFaceAdapter.setList(faces)
    }

    /** Puts the picked face into the selected slot. */
    fun updateSelectedFace(faceFile: File) {
        mMultipleFaceAdapter.applyFaceFile(faceFile)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_multiple_face_change

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.face_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mMultipleFaceAdapter
        }
        mMultipleFaceAdapter.setMenuClickCallback { isStartCamera -> onStartGalleryClick?.invoke(isStartCamera) }
        mMultipleFaceAdapter.setOnItemClickListener { _, _, position ->
            mMultipleFaceAdapter.selectFace(position)
            // An empty slot asks for a face right away.
            if (mMultipleFaceAdapter.getItem(position).faceImageFile == null) {
                mMultipleFaceAdapter.showChoiceFaceXPopup()
            }
        }
        findViewById<View>(R.id.xpopup_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.start_change_face)?.setOnClickListener { startChange() }
    }

    override fun onShow() {
        super.onShow()
        // Faces deleted from the face list while the popup was closed leave their slots.
        mMultipleFaceAdapter.removeMissingFaces()
    }

    private fun startChange() {
        val filled = mMultipleFaceAdapter.data.filter { it.faceImageFile != null && it.id != null }
        if (filled.isEmpty()) {
            Toaster.show("请先添加人脸照片")
            return
        }
        dismiss()
        onStartChange?.invoke(filled.map { it.faceImageFile!!.absolutePath }, filled.map { it.id!! })
    }
}
