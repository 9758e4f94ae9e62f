/*
 * Lists the converted documents stored in Realm for one conversion type and lets the user open or
 * share each file. The host supplies the type through initSmartFragmentData, which must run before
 * anything reads bean. The first onResume triggers the pull-to-refresh animation, whose callback
 * calls loadWords; later resumes and event code "6" call loadWords directly. loadWords queries
 * Realm off the UI thread and hands detached copies to the adapter. When the list is empty, the
 * empty view offers a camera shortcut and a tab switch.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.finish

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.Manifest.permission
import android.content.Context
import androidx.core.os.bundleOf
import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as RequirePermissions
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ChangePageBean
import com.elvivan.implement_module_scanner.databinding.EmptyChangeFinishBinding
import com.elvivan.implement_module_scanner.databinding.FragmentChangeFinishBinding
import com.elvivan.module.bean.arealm.RealmWordBean
import app.routes.data.ScanConstants
import com.smart.adapter.interf.SmartFragmentImpl2
import com.elvivan.module.common.realm.RealmManager
import com.elvivan.module.common.util.DocumentOpener
import event.MessageEvent
import com.blankj.utilcode.util.FileUtils
import me.charity.core.base.fragment.BaseBindingFragment
import router.navigateTo as navigate
import app.realm.ToastHelper
import io.realm.Sort

class ChangeFinishFragment : BaseBindingFragment<FragmentChangeFinishBinding>(), SmartFragmentImpl2<ChangePageBean> {

    /**
     * Stays false until the first onResume, so only that first resume goes through autoRefresh.
     */
    private var loaded = false
    /**
     * Read by the empty view, goCarm and loadWords; touching it before initSmartFragmentData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bean:ChangePageBean

    private val adapter:FileFinishAdapter by lazy {
        FileFinishAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    // Only the share icon is handled, passing the clicked item's wordPath to
                    // share.
                    R.id.image_share -> share(requireContext(),getItem(position).wordPath)
                }
            }
        }
    }


    private val mEmptyBinding by lazy {
        EmptyChangeFinishBinding.inflate(layoutInflater).apply {
            // The title is fixed when the view is first inflated lazily, so a later bean change
            // does not update it; any type outside 1 to 3 gets the last title.
            titleText.text = when(bean.file_chang_type){
                1 -> "拍摄文件转PDF"
                2 -> "拍摄文件转Word"
                3 -> "拍摄文件转Excel"
                else -> "拍摄文件转PPT"
            }

            cameraButton.setOnClickListener {
                goCarm()
            }

            changeButton.setOnClickListener {
                ScanConstants.lastPosition = 1
                navigate("/scanner/DocumentChangeActivity",bundleOf("tabPos" to 1))
            }
        }
    }

    /**
     * Opens the camera only when ScanConstants.sessionCount is 0, otherwise it shows a toast; type
     * 4 passes no tabPos, while types 1, 2 and 3 map to 7, 6 and 8, and any other type gets 6.
     */
    @RequirePermissions(permission.CAMERA,permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE)
    private fun goCarm(){
        if (ScanConstants.sessionCount == 0){
            if(bean.file_chang_type == 4){
                navigate("/scanner/activity/CameraExActivity")
            }else{
                navigate("/scanner/activity/CameraExActivity", bundleOf("tabPos" to when (bean.file_chang_type) {
                    1 -> 7
                    2 -> 6
                    3 -> 8
                    else -> {6}
                })
                )
            }
        }else{
            ToastHelper.showToast("有文件正在转换，请稍后")
        }
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.messageEventBusMain(messageEvent)
        // The code is compared as a string, so only the exact value "6" triggers a reload.
        if (messageEvent.code == "6"){
            loadWords()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            // reload the list, then end the refresh
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadWords()
                // loadWords returns as soon as the async transaction is queued, so the indicator
                // stops before the new list arrives.
                mBinding.refreshLayout.finishRefresh()
            }
        })

        mBinding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (!loaded){
            // Posting defers autoRefresh until the current UI work finishes; the refresh callback
            // then loads the list.
            mBinding.refreshLayout.post {
                mBinding.refreshLayout.autoRefresh()
            }
        }else{
            loadWords()
        }
        // Set after either branch, so every later resume reloads without animation.
        loaded = true
    }

    override fun initSmartFragmentData(bean: ChangePageBean) {
        this.bean = bean
    }

    private fun loadWords(){
        // For example, type 3 queries fileType 3, and the results are sorted with the newest
        // updateTime first.
        RealmManager.getInstance().getRealm().executeTransactionAsync { realm ->
            // page type 1 lists fileType 2 and page type 2 lists fileType 1
            val all =
                realm.where(RealmWordBean::class.java).sort("updateTime", Sort.DESCENDING)
                    .equalTo("fileType",when(bean.file_chang_type){
                        1 -> 2
                        2 -> 1
                        else -> bean.file_chang_type
                    }).findAll()
            // The rows are copied out of Realm so the list stays usable on the UI thread after the
            // background transaction ends.
            val list = realm.copyFromRealm<RealmWordBean>(all)

            ThreadUtils.runOnUiThread {
                adapter.setList(list)
                // The empty view is reattached on every load and is shown only while the list is
                // empty.
                adapter.setEmptyView(mEmptyBinding.root)
            }
        }
    }

    @ClickThrottle
    fun share(context: Context,path:String){
        shareWithPermission(context,path)
    }

    @RequirePermissions(permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE)
    fun shareWithPermission(context: Context,path:String){
        // A missing or zero-byte file gives a length not above zero and stops with a toast before
        // anything tries to open it.
        if (FileUtils.getLength(path) <= 0L){
            ToastHelper.showToast("数据读取失败，请稍后重试")
            return
        }
        DocumentOpener.openFile(context,path)
    }

    override fun initData() {
        super.initData()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

}
