/*
 * Lists locally stored output files under pull-to-refresh, lets the user pick some and converts
 * them through the presenter while animating a progress bar on each row. A refresh loads the files
 * asynchronously, filtered by the page's conversion type. Start checks login and the shared
 * sessionCount, copies the selection into fileList, and launches one slow animation and one
 * convertFile call per file. convertToWord saves a RealmWordBean and then finishes that row's bar
 * quickly, while onConvertFailed hides it. Each file lowers sessionCount once, and when the last
 * one ends while the fragment is resumed it navigates to the document change screen.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.other

import android.Manifest
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as PermissionCheck
import branch.nextEmpty
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ChangePageBean
import com.elvivan.implement_module_scanner.databinding.FragmentChangeOtherAppBinding
import com.elvivan.module.bean.arealm.RealmOutFileBean
import com.elvivan.module.bean.arealm.RealmWordBean
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import convert.ConvertContract
import convert.ConvertPresenter
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import java.util.UUID
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.charity.core.base.fragment.BaseMvpFragment as BaseBindingFragment
import app.callback2.OutFileCallback
import app.callback2.RealmOutFileUtils
import com.elvivan.module.common.realm.RealmManager
import com.lxj.xpopup.XPopup
import com.smart.adapter.interf.SmartFragmentImpl2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import router.navigateTo as navigate
import app.routes.data.ScanConstants.sessionCount
import app.ui.ViewUtils

@AndroidEntryPoint
class ChangeOtherAppFragment :
    BaseBindingFragment<FragmentChangeOtherAppBinding, ConvertContract.ConvertView, ConvertPresenter>(),
    SmartFragmentImpl2<ChangePageBean>, ConvertContract.ConvertView {
    /**
     * Makes sure only the first onResume starts an automatic refresh.
     */
    private var initialized: Boolean = false
    /**
     * Makes sure the first item is preselected only once, even when the list is reloaded many
     * times.
     */
    private var preselected: Boolean = false

    init {
        // The presenter is created at construction, so startAnim can call convertFile on it
        // without a null check.
        mPresenter = ConvertPresenter()
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_pop -> {
                XPopup.Builder(context)
                    .asCustom(explainPop)
                    .show()
            }

            R.id.txt_start -> {
                if (!CenterServicesUtils.isLoggedIn()) {
                    CenterServicesUtils.openLogin(bundleOf("orderFrom" to "Fileconvert"))
                    return
                }
                // sessionCount counts conversions still running, and a new batch is refused while
                // it is above zero. fileList is cleared first so files from the last batch are not
                // converted again.
                if (sessionCount == 0) {
                    fileList.clear()
                    fileList.addAll(adapter.selectedItems)
                    adapter.clearSelection()
                    startAnim()
                } else {
                    ToastHelper.show("当前有进行的任务，请稍后")
                }
            }
        }
    }

    /**
     * pageBean is lateinit and is read in loadFiles and startAnim, so this must run before either
     * of them.
     */
    override fun initSmartFragmentData(bean: ChangePageBean) {
        pageBean = bean
    }

    private lateinit var pageBean: ChangePageBean

    private val fileList: MutableList<RealmOutFileBean> = mutableListOf()

    /**
     * Built lazily because it needs the binding's start button, so it must not be touched before
     * the views exist.
     */
    private val adapter by lazy { FileOtherAppAdapter(mBinding.txtStart) }
    private val explainPop by lazy { ExplainAppPop(requireContext()) }

    override fun initViews() {
        super.initViews()
        setClickListeners(mBinding.imgPop, mBinding.txtStart)
    }

    // 首次显示时刷新列表
    override fun onResume() {
        super.onResume()
        if (!initialized) {
            // 列表自动刷新
            mBinding.run { refreshLayout.post { mBinding.refreshLayout.autoRefresh() } }
        }
        // Set after the check, so later resumes keep the current list instead of reloading it.
        initialized = true
    }

    // 初始化下拉刷新
    override fun initListener() {
        super.initListener()
        mBinding.run {
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // loadFiles returns at once and fills the list in a callback, so the refresh
                    // indicator stops before the data arrives.
                    loadFiles()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore(false)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {}
            })

            recyclerView.adapter = adapter
        }
    }

    /**
     * A file_chang_type of 1 loads file types 1 and 3, and any other value loads only type 2.
     */
    fun loadFiles() {
        // 读取本地文件列表
        RealmOutFileUtils.loadLocalOutFilesAsync(
            object : OutFileCallback {
                override fun onLoaded(list: MutableList<RealmOutFileBean>) {
                    list.isEmpty().nextEmpty {
                        // 更改空视图
                        adapter.setEmptyView(R.layout.empty_other_app)
                        mBinding.imgPop.visibility = View.GONE
                    }.nextNoEmpty {
                        mBinding.imgPop.visibility = View.VISIBLE
                        adapter.setList(list)
                    }
                    // 带着文件进入时默认选中第一项
                    if (!preselected && list.isNotEmpty() && !pageBean.fileName.isNullOrEmpty()) {
                        preselected = true
                        fileList.add(adapter.getItem(0))
                        // Posted to the RecyclerView so the selection is applied after the new
                        // list has been laid out.
                        mBinding.recyclerView.post {
                            adapter.toggleSelection(adapter.getItem(0))
                            ViewUtils.setEnabled(mBinding.txtStart, false)
                        }
                    }

                }
            },
            if (pageBean.file_chang_type == 1) arrayOf(1, 3) else arrayOf(2)
        )
    }

    /**
     * Synchronized on the fragment, together with onConvertFailed, so the two result paths do not
     * update sessionCount at the same time.
     */
    @Synchronized
    override fun convertToWord(path: String, fileName: String, bean: RealmOutFileBean) {
        LogUtils.e("转换次数查看", "switchFileSuccess")

        RealmManager.executeAsync(
            { realm ->
                val wordBean = realm.createObject(
                    RealmWordBean::class.java,
                    UUID.randomUUID().toString()
                )

                // 根据路径扩展名设置标题和文件类型
                wordBean.setTitle(
                    fileName + when {
                        // The extension test is case-sensitive, and any path that is not pdf, doc
                        // or xls counts as ppt. For example, "x.docx" gives title fileName +
                        // ".doc" and type 1, while "x.PDF" gives ".ppt" and type 4.
                        path.endsWith(".pdf") -> ".pdf"
                        path.endsWith(".doc") || path.endsWith(".docx") -> ".doc"
                        path.endsWith(".xls") || path.endsWith(".xlsx") -> ".xls"
                        else -> ".ppt"
                    }
                )

                wordBean.setFileType(
                    when {
                        path.endsWith(".pdf") -> 2
                        path.endsWith(".doc") || path.endsWith(".docx") -> 1
                        path.endsWith(".xls") || path.endsWith(".xlsx") -> 3
                        else -> 4
                    }
                )
                wordBean.setWordPath(path)
            },
            {
                // Starts from the bar's current value, for example 7500, and runs to 10000 (full)
                // in 500 ms, replacing the slow animation for that row.
                LogUtils.e("转换文件相关", "转换成功了!!!!!!!!")
                // 进度快速补满
                val curPosition = adapter.getItemPosition(bean)
                animateProgress(
                    bean.getProgress(),
                    10000,
                    500L,
                    curPosition,
                    bean
                )
            },
            { onConvertFailed(bean) }
        )
    }

    @Synchronized
    override fun onConvertFailed(bean: RealmOutFileBean) {
        LogUtils.e("转换次数查看", "switchFileFailed")
        // Clamped at zero so that extra failure callbacks cannot push the count negative.
        sessionCount--
        if (sessionCount < 0) {
            sessionCount = 0
        }
        // 隐藏进度并刷新该项
        bean.setShowProgress(0)
        // The "progress" payload lets the adapter redraw only the bar and not rebind the whole
        // row.
        adapter.notifyItemChanged(adapter.getItemPosition(bean), "progress")
        ToastHelper.show(bean.getTitle() + "转换失败")
    }

    /**
     * Progress runs on a scale of 0 to 10000. Animators are stored by list position, so a new
     * animation for the same row cancels the one that is running.
     */
    fun animateProgress(
        from: Int,
        to: Int,
        duration: Long,
        position: Int,
        file: RealmOutFileBean
    ) {
        // 取消之前的动画
        adapter.animators[position]?.cancel()

        // 创建动画
        val animator = ValueAnimator.ofInt(from, to).apply {
            interpolator = LinearInterpolator()
            this.duration = duration

            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                file.setProgress(progress)

                // 如果完成,隐藏进度条
                if (progress == 10000) {
                    file.setShowProgress(0)
                    file.setProgress(0)
                    // A success is counted when its finishing animation ends, so only the last
                    // one sees 0; clamped so an extra callback never drives the count below 0.
                    sessionCount--
                    if (sessionCount < 0) {
                        sessionCount = 0
                    }
                    // 转换成功跳转到转换完成
                    if (isResumed && sessionCount == 0) {
                        ToastHelper.show("转换成功~")

                        this@ChangeOtherAppFragment.navigate(
                            "/scanner/DocumentChangeActivity",
                            bundleOf("tabPos" to 0)
                        )
                    } else {
                        EventBus.getDefault().post(MessageEvent("6"))
                    }
                }
                // 刷新当前项
                adapter.notifyItemChanged(position, "progress")
            }

        }

        animator.start()

        // Stored after start so that a later call for this position can cancel it.
        adapter.animators[position] = animator
    }

    @PermissionCheck(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * The annotation requests storage read and write permission before this method runs.
     */
    private fun startAnim() {
        // The count is set to the batch size, and each file lowers it once, when its finishing
        // animation ends or when its conversion fails.
        sessionCount = fileList.size
        ViewUtils.setEnabled(mBinding.txtStart, true)
        fileList.forEach { file ->
            file.setShowProgress(1)
            file.setProgress(0)
            val curPosition = adapter.getItemPosition(file)
            adapter.notifyItemChanged(curPosition, "progress")

            // 转换期间进度先随机走到 50%~90%，完成后再补满
            val startTime = 5000 + Random().nextInt(4000)
            val endTime = 30000L + (Random().nextInt(10000))
            animateProgress(0, startTime, endTime, curPosition, file)
            mPresenter.convertFile(file, pageBean.file_chang_type)
        }
    }
}
