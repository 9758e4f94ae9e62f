package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.ui.getResString
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import dagger.hilt.android.AndroidEntryPoint
import util.formatTime
import util.showFullPopup

// This file shows part of LicenseResultActivity: the intent handling that picks the card
// recognition mode and the dialog that names a new file before it is saved.
// Members used here, declared in other parts:
//   companion init block that assigns cameraTypeNames
//   fun onRenameConfirm(confirmFun: (String) -> Unit, name: String)
//   fun recognizeCard(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int, flag: Boolean), flag has a default value
//   fun recognizeCard2(first: Int, second: Int, third: Int, fourth: Int, fifth: Int, sixth: Int, flag: Boolean), flag has a default value
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    /**
     * ARouter fills this from the "type" extra; it stays 0 when the extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var mCameraType = 0

    @Autowired(name = "data")
    @JvmField
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing editPosi or editCardType reads as 0, so an intent without them edits the first
        // image of type 0.
        if (intent == null) return
        //接收页面修改图片
        val posi = intent.getIntExtra("editPosi", 0)
        val type = intent.getIntExtra("editCardType", 0)
        val path = intent.getStringExtra("images")
        // Only an intent carrying "images" changes anything, and it always edits element 0 of
        // mEditCropBeans, which throws if that list is null or empty.
        if (path != null) {
            // Types 1, 3, 7 and 8 take two images: editPosi 0 replaces sourcePath and goes through
            // recognizeCard, any other editPosi replaces sourceTwo and goes through
            // recognizeCard2. The second argument is always editCardType + 1; an editCardType
            // outside 0..8 changes nothing.
            when (type) {
                0 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 1, -1, 1, 1, 1)
                }
                1 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 2, -1, 1, 1, 1, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 2, -1, 1, 1, 1, false)
                    }
                }
                2 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 3, 5, 0, 1, 0)
                }
                3 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 4, 5, 0, 1, 0, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 4, 5, 0, 1, 0, false)
                    }
                }
                4 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 5, 5, 0, 1, 0)
                }
                5 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 6, 5, 0, 1, 0)
                }
                6 -> {
                    mEditCropBeans!![0].sourcePath = path
                    recognizeCard(1, 7, 5, 0, 1, 0)
                }
                7 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        // Unlike types 1, 3 and 8, type 7 leaves flag at its default value.
                        recognizeCard(2, 8, 5, 0, 1, 0)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 8, 5, 0, 1, 0)
                    }
                }
                8 -> {
                    if (posi == 0) {
                        mEditCropBeans!![0].sourcePath = path
                        recognizeCard(2, 9, -1, 1, 1, 1, false)
                    } else {
                        mEditCropBeans!![0].sourceTwo = path
                        recognizeCard2(2, 9, -1, 1, 1, 1, false)
                    }
                }
            }
        }
    }

    /**
     * @param fileType 1:word 2:pdf
     */
    fun showRenameDialog(fileType: Int, confirmFun: (newName: String) -> Unit) {
        // mCameraType indexes cameraTypeNames directly and throws when out of range. Any fileType
        // other than 1 or 2 gets no extension.
        var defaultName = "${
            getResString(cameraTypeNames[mCameraType])
        } ${System.currentTimeMillis().formatTime()}"
        when (fileType) {
            1 -> defaultName += ".doc"
            2 -> defaultName += ".pdf"
        }

        // The popup is built once and reused; each call replaces the listener, so only the latest
        // confirmFun receives the name.
        if (renameFolderPopup == null) {
            renameFolderPopup = RenameFolderXPopup(this)
        }

        renameFolderPopup!!.apply {
            setFoldText(defaultName)
            setOnMessageClickListener { result -> onRenameConfirm(confirmFun, result) }
        }.let { showFullPopup(this, it) }
    }

    var renameFolderPopup: RenameFolderXPopup? = null

    fun bindLifecycleOwner(): LifecycleOwner = this

    companion object {
        val cameraTypeNames: List<Int>
    }
}
