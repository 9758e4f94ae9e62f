/*
 * Lists the root-level folders and documents stored in Realm for one conversion page, and sends
 * each tap on a list item to the screen that matches it. The page bean must be set through
 * initSmartFragmentData before the empty view or the camera button is used, because both read
 * file_chang_type. The first onResume fills the list through the refresh animation, and later
 * resumes call loadFolds directly. loadFolds reads on a background Realm call, then replaces
 * foldBeans and the adapter contents together. The folder popups (copy/move, rename, delete) lead
 * back to loadFolds, and both camera entry and item taps are blocked while
 * ConvertManager.sessionCount is non-zero.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.scan

import com.lxj.xpopup.XPopup

import android.Manifest
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ChangePageBean
import com.elvivan.implement_module_scanner.databinding.EmptyChangeScanBinding
import com.elvivan.implement_module_scanner.databinding.FragmentChangeScanBinding
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentAdapter
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.elvivan.module.bean.arealm.RealmFoldBean
import app.routes.data.ScanConstants as ConvertManager
import com.elvivan.module.common.realm.RealmManager
import app.ui.common.applyVisibility
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.charity.core.base.fragment.BaseBindingFragment
import io.realm.Sort
import me.charity.core.aop.RequiresPermissions as Permission
import com.smart.adapter.interf.SmartFragmentImpl2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.ArouterHost
import app.realm.ToastHelper

class ChangeScanFragment : BaseBindingFragment<FragmentChangeScanBinding>(),
    SmartFragmentImpl2<ChangePageBean> {
    /**
     * This is lateinit and is assigned only in initSmartFragmentData, so emptyBinding and goCarm
     * will throw if they run before that call.
     */
    private lateinit var bean: ChangePageBean

    /**
     * The empty view is built once, on the first loadFolds callback, so its text follows
     * file_chang_type as it was at that moment; type 2 gives the Word line, and any value outside
     * 1 to 3 falls to the PPT line.
     */
    private val emptyBinding by lazy {
        EmptyChangeScanBinding.inflate(layoutInflater).apply {
            tvContent.text =
                when (bean.file_chang_type) {
                    1 -> "拍摄文件转PDF"
                    2 -> "拍摄文件转Word"
                    3 -> "拍摄文件转Excel"
                    else -> "拍摄文件转PPT"
                }
            btnCamera.setOnClickListener { goCarm() }
        }
    }


    /**
     * The rename popup is created on the first rename and then reused, and its callback always
     * reloads the list.
     */
    private var renameFolderPopup: RenameFolderXPopup? = null
    /**
     * This is false until the first onResume finishes, and it decides whether onResume animates a
     * refresh or reloads directly.
     */
    private var lastBackPressTime = false
    /**
     * The folder operation popup is created lazily and shared by every folder row: actionType 0
     * opens copy/move, 1 opens rename, and any other value asks to confirm deletion of the folder
     * with that id.
     */
    private val canExit by lazy {
        FoldOperationXPopup(requireContext()).also { popup ->
            popup.setListener { actionType, id ->
                when (actionType) {
                    0 -> ArouterHost.navigate(
                        requireActivity(),
                        "/scanner/fragment/CopyMoveActivity",
                        Bundle().apply {
                            // Copy/move starts at the root, with both the origin and the current
                            // position set to the same folder id.
                            putBoolean("isRoot", true)
                            putString("originId", id)
                            putString("currentId", id)
                        }
                    )

                    1 -> {
                        showRenameFolder(id)
                    }

                    else -> {
                        confirmDeleteFold(id)
                    }
                }
            }
        }
    }

    /**
     * This list adapter is shared by setupRecycler and loadFolds, and its item positions index
     * into foldBeans.
     */
    private val backPressEnabled by lazy {
        DocumentAdapter(
            requireActivity()
        )
    }
    /**
     * This list must match the adapter's list, because the click handlers read
     * foldBeans[position].
     */
    private val foldBeans by lazy { mutableListOf<RealmFoldBean>() }

    override fun onResume() {
        super.onResume()
        // The first time the list is filled through the refresh animation, afterwards it is reloaded directly
        if (!lastBackPressTime) {
            // Posting the call defers autoRefresh to the view's message queue, so it runs after
            // the current UI pass has finished.
            mBinding.refreshLayout.post {
                mBinding.refreshLayout.autoRefresh()
            }
        } else {
            loadFolds()
        }
        // Setting this after the branch means only the first resume takes the autoRefresh path.
        lastBackPressTime = true
    }

    override fun initSmartFragmentData(bean: ChangePageBean) {
        this.bean = bean
    }

    override fun initViews() {
        super.initViews()

        // loadFolds returns before its asynchronous read completes, so finishRefresh stops the
        // indicator independently of when the list is updated.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFolds()
                mBinding.refreshLayout.finishRefresh()
            }

            // Load-more is left empty, so only pull-to-refresh reloads the list.
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })

        setupRecycler()

        mBinding.imgPop.setOnClickListener {
            goCarm()
        }
    }

    private fun setupRecycler() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = backPressEnabled

        // The sessionCount check runs first. After it, the three child view ids are tested before
        // folderType, so a tap on one of those views wins over the item's type. Otherwise
        // folderType 2, 3, 7 or 4 picks a result screen, and only the remaining items fall through
        // to the isFolder split.
        backPressEnabled.setOnItemChildClickListener { adapter, view, position ->
            if (ConvertManager.sessionCount != 0) {
                ToastHelper.show("有文件正在转换，请稍后")
                return@setOnItemChildClickListener
            }

            LogUtils.e("文件页面点击事件","0000")
            // The entry is read once before the when, so every branch uses the row at the tapped
            // position.
            val foldBean = foldBeans[position]
            when {
                view.id == R.id.cons_change -> {
                    LogUtils.e("文件页面点击事件","1111")
                    ArouterHost.navigate(
                        this,
                        "/scanner/fragment/DocumentResultsActivity"
                    )
                }

                view.id == R.id.view_check_fold -> {
                    LogUtils.e("文件页面点击事件","2222")
                    showFoldPopup(position)
                }

                view.id == R.id.view_check -> {
                    LogUtils.e("文件页面点击事件","3333")
                    val bundle = Bundle().apply {
                        putString("currentId", foldBean.id)
                        putString("foldId", "")
                    }
                    ArouterHost.navigate(
                        this,
                        "/scanner/fragment/DocumentSelectActivity",
                        bundle
                    )
                }

                foldBean.folderType == 2 -> {
                    LogUtils.e("文件页面点击事件","4444")
                    ArouterHost.navigate(
                        this, "/scanner/activity/CountResultActivity",
                        Bundle().apply {
                            putString("foldId", foldBean.id)
                        }
                    )
                }

                foldBean.folderType == 3 -> {
                    LogUtils.e("文件页面点击事件","5555")
                    // The area result screen gets the original image, the result image and the
                    // content text of the entry's first image.
                    ArouterHost.navigate(
                        this, "/measure/AreaPhotoResultActivity",
                        Bundle().apply {
                            putString("origin_image",foldBean.images[0]!!.originalImage)
                            putString("result_image",foldBean.images[0]!!.image)
                            putString("result",foldBean.images[0]!!.contentStr)
                        }
                    )
                }
                foldBean.folderType == 7 -> {
                    LogUtils.e("文件页面点击事件","6666")
                    ArouterHost.navigate(
                        this, "/scanner/OperationToExcelResultActivity",
                        Bundle().apply {
                            putString("currentId",foldBean.id)
                        }
                    )
                }
                foldBean.folderType == 4 -> {
                    LogUtils.e("文件页面点击事件","7777")
                    ArouterHost.navigate(
                        this,
                        "/measure/CameraMeasureResultActivity", Bundle().apply {
                            putString("imagePath", foldBean.images[0]!!.originalImage)
                            putDouble("height", foldBean.images[0]!!.contentStr.toDouble())
                            putString("foldId", foldBean.id)
                        }
                    )
                }

                // An entry that is not a folder and has no special type opens the document detail
                // screen.
                !foldBean.isFolder -> {
                    LogUtils.e("文件页面点击事件","88888")
                    val bundle = Bundle().apply {
                        putString("currentId", foldBean.id)
                    }
                    ArouterHost.navigate(
                        this,
                        "/scanner/document/DocumentDetailActivity",
                        bundle
                    )
                }

                else -> {
                    LogUtils.e("文件页面点击事件","9999")
                    // A folder opens its inner listing, with a title made from a fixed location
                    // prefix followed by the folder title.
                    val bundle = Bundle().apply {
                        putString("currentId", foldBean.id)
                        putString("title", "当前位置：所有文档/" + foldBean.title)
                    }
                    ArouterHost.navigate(
                        this,
                        "/scanner/fragment/DocumentInnerActivity",
                        bundle
                    )
                }
            }
        }
    }

    private fun loadFolds() {
        // Results are collected into a local list and only copied into foldBeans by the success
        // callback.
        val loaded = mutableListOf<RealmFoldBean>()
        // Both queries take only root entries, and folders are added before documents. For
        // example, folders A (newer) and B plus document C load as [A, B, C].
        RealmManager.executeAsync({ realm ->
            // Root level entries: folders first, then documents, each newest first
            val foldBeans = realm.where(RealmFoldBean::class.java)
                .equalTo("folderId", "")
                .equalTo("isFolder", true)
                .sort("updateTime", Sort.DESCENDING)
                .findAll()
            val documentBeans = realm.where(RealmFoldBean::class.java)
                .equalTo("folderId", "")
                .equalTo("isFolder", false)
                .sort("updateTime", Sort.DESCENDING)
                .findAll()
            // copyFromRealm makes unmanaged copies, so the entries can still be read after the
            // Realm instance used for the query is gone.
            loaded.addAll(realm.copyFromRealm(foldBeans))
            loaded.addAll(realm.copyFromRealm(documentBeans))
        }, {
            // On success and on error, the empty view is set before the list. On error the
            // previous list is left in the adapter and in foldBeans.
            foldBeans.clear()
            foldBeans.addAll(loaded)
            backPressEnabled.setEmptyView(emptyBinding.root)
            backPressEnabled.setList(foldBeans)
            // imgPop appears only when the list has entries; when the list is empty, the camera
            // button inside the empty view takes its place.
            mBinding.imgPop.applyVisibility(foldBeans.size != 0)
        }, { e ->
            LogUtils.e("loadFolds", e)
            backPressEnabled.setEmptyView(emptyBinding.root)
        })

    }

    /**
     * The single canExit popup gets the tapped entry each time before it is shown, so it always
     * works on the current row.
     */
    private fun showFoldPopup(position: Int) {
        canExit.setContentData(foldBeans[position])
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .asCustom(canExit)
            .show()
    }

    private fun showRenameFolder(folderId: String) {
        if (renameFolderPopup == null) {
            renameFolderPopup =
                RenameFolderXPopup(requireContext()).also {
                    it.setOnMessageClickListener { message ->
                        loadFolds()
                    }
                }
        }
        // The folder id is set again on every call, because the reused popup would otherwise keep
        // the previous folder.
        renameFolderPopup?.setFoldId(folderId)
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .asCustom(renameFolderPopup)
            .show()
    }

    /**
     * A new confirmation popup is built for each request, and deleteFold runs only when the
     * callback reports true.
     */
    private fun confirmDeleteFold(folderId: String) {
        MessageXPopup(requireContext()).also {
            it.setMessage("提示", "删除文件夹将同时删除文件夹内的所有文档。您确定要删除吗？", "取消", "确定")
            it.setOnMessageClickListener { confirmed ->
                if (confirmed) deleteFold(folderId)
            }
        }.also {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .asCustom(it)
                .show()
        }
    }

    /**
     * Only the entry with this id and the entries whose folderId equals it are deleted, so the
     * query reaches direct children and nothing deeper.
     */
    private fun deleteFold(id: String) {
        RealmManager.execute({ realm ->
            val foldBean = realm.where(RealmFoldBean::class.java)
                .equalTo("id", id)
                .findFirst()
            foldBean!!.deleteFromRealm()
            realm.where(RealmFoldBean::class.java)
                .equalTo("folderId", id)
                .findAll()
                .deleteAllFromRealm()
        }, {
            // The reload is posted to the UI thread because loadFolds updates the adapter and
            // views.
            ThreadUtils.runOnUiThread {
                loadFolds()
            }
        })
    }

    /**
     * This annotation lists the camera permission and both external storage permissions for
     * goCarm.
     */
    @Permission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Type 4 opens the camera without a tab position. The other types pass tabPos: 1 gives 7, 2
     * gives 6, 3 gives 8, and any other value gives 6, so type 3 opens at tab 8.
     */
    private fun goCarm() {
        if (ConvertManager.sessionCount == 0) {
            if (bean.file_chang_type == 4) {
                ArouterHost.navigate(this, "/scanner/activity/CameraExActivity")
                return
            }
            ArouterHost.navigate(
                this,
                "/scanner/activity/CameraExActivity",
                bundleOf(
                    "tabPos" to when (bean.file_chang_type) {
                        1 -> 7
                        2 -> 6
                        3 -> 8
                        else -> 6
                    }
                )
            )
        } else {
            ToastHelper.show("有文件正在转换，请稍后")
        }
    }
}
