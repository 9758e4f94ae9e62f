/*
 * Shows the files of one folder in a grid and lets the user view them full screen, share them, or
 * delete the whole folder. The folder id sits in passfolderId, and onCreate hands it to
 * loadFolder. That method reads the folder on the IO thread, then on the main thread fills the
 * title, the adapter and imagePaths before attaching the adapter. Tapping a grid item opens an
 * XPopup image viewer over imagePaths. Delete goes through a confirmation popup into deleteFolder,
 * which closes the screen on success.
 */
package com.elvivan.implement_module_scanner.ui.function.scanpreview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import aop.AopMethod
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityPicPreviewBinding
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.RxLife
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import popup.ShowPopupHelper
import repository.FolderRepository
import rx.RxSchedulers
import share.ShareUtils
import app.realm.ToastHelper

@AndroidEntryPoint
@Route(path = "/scanner/activity/PicPreViewActivity")
class PicPreViewActivity : Hilt_PicPreViewActivity<ActivityPicPreviewBinding, PicPreviewContract.View, PicPreviewPresenter>(),
    PicPreviewContract.View {
    /**
     * Read by loadFolder in onCreate and by deleteFolder; it stays -1 when nothing sets it.
     */
    @Autowired(name = "folderId")
    @JvmField
    var passfolderId: Long = -1
    private val adapter by lazy { PreViewAdapter() }
    /**
     * Built lazily, on the first tap of the select button; its message click deletes the folder
     * held in passfolderId.
     */
    private val exitPopup by lazy {
        SmartMsgXPopup(this).apply {
            setAllContent("温馨提示", "确认要删除吗？删除后的数据无法恢复", "取消", "确认删除")
            setOnMessageClickListener { deleteFolder(passfolderId) }
        }
    }
    /**
     * Paths in adapter order, used by both the image viewer and sharing; only loadFolder adds to
     * it.
     */
    var imagePaths: MutableList<String> = mutableListOf()
    /**
     * Returning false keeps the base class from adding its own title bar; the layout supplies the
     * back button and title.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    @AopMethod
    override fun onClick(v: View) {
        super.onClick(v)
        // Any view id not listed here is ignored.
        when (v.id) {
            R.id.iv_select -> {
                ShowPopupHelper.showFullPopup(this,exitPopup)
            }
            R.id.txt_new_share -> onShareClick()
            R.id.iv_back -> finish()
            else -> {}
        }
    }

    fun onShareClick() {
        shareImages()
    }

    fun shareImages() {
        // Blank entries, added for files without a filterPath, are dropped here, so paths ["a",
        // "", "b"] share only "a" and "b".
        ShareUtils.shareImages(this, imagePaths.filter { it.isNotEmpty() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnClickListener(mBinding.ivSelect, mBinding.txtNewShare, mBinding.ivBack)
        // Configures the status bar through ImmersionBar, using the binding's statusBar view.
        val screenTip=ImmersionBar.with(this,false)
        screenTip.vF2FnrOFWvZo5oUJ1vtr(mBinding.statusBar)
        screenTip.vUoIJn6vvMZLhJ2RUeeO(true)
        screenTip.rWFTZ6OJI1dZ2cZJ818M()
        loadFolder(passfolderId)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun updateAdapterBinding() {
        mBinding.recyclerView.adapter = this.adapter
        mBinding.recyclerView.addItemDecoration(GridSpaceItemDecoration(this, me.charity.core.R.dimen.dp_12))
        // Opens the viewer at the tapped position over imagePaths; the source view is that item's
        // iv_file image, or null if the item is not laid out.
        adapter.setOnItemClickListener { adapter, view, position ->
            XPopup.Builder(myContext)
                .isDestroyOnDismiss(false)
                .asImageViewer(
                    this.adapter.getViewByPosition(position, R.id.iv_file) as ImageView?, position, imagePaths,
                    false, false, -1, -1, -1, false, Color.BLACK,
                    object : OnSrcViewUpdateListener {
                        // As the user swipes in the viewer, the grid scrolls to the same position
                        // and the viewer's source view moves to that item's thumbnail.
                        override fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int) {
                            mBinding.recyclerView.scrollToPosition(position)
                            popupView.updateSrcView(this@PicPreViewActivity.adapter.getViewByPosition(position, R.id.iv_file) as ImageView?)
                        }
                    }, SmartGlideImageLoader(com.elvivan.module.res.R.mipmap.ic_launcher_build),
                    // long press on an image does nothing
                    { _, _ -> }
                )
                .show()
        }
    }

    fun loadFolder(folderId: Long) {
        // Reads on the IO scheduler and delivers on the main thread; RxLife ties the subscription
        // to this activity's lifecycle.
        RxSchedulers.ioToMain(FolderRepository.getFolder(folderId)).to(RxLife.to(bindLifecycleOwner()))
            .subscribe { folderBean ->
                mBinding.title.text = folderBean.title
                // If files is null, the list passed to the adapter is null.
                adapter.setList(folderBean.files?.toList())
                // One entry is added per file, an empty one when filterPath is null, so imagePaths
                // lines up with adapter positions; the viewer indexes imagePaths by
                // adapter position.
                adapter.data.forEach { item ->
                    imagePaths.add(item.filterPath ?: "")
                }
                // The adapter is attached only after imagePaths is filled, so item clicks index a
                // list that is already complete.
                updateAdapterBinding()
            }
    }

    private fun deleteFolder(folderId: Long) {
        // A result of -1 shows an error toast and keeps the screen open; any other result closes
        // the activity.
        RxSchedulers.ioToMain(FolderRepository.deleteFolderById(folderId)).to(RxLife.to(bindLifecycleOwner()))
            .subscribe{
                if(it==-1){ToastHelper.show("数据异常，请稍后再试")
                }else{
                    finish()
                }
            }
    }
}
