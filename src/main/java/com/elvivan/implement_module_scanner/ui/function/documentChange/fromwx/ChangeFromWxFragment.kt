/*
 * Shows the WeChat-imported files that match the page's conversion type, lets the user pick
 * several and converts them as one batch. A tap on the start button copies the adapter's selection
 * into adSplashEnabled. startAnim then hands each file to the presenter and starts a slow progress
 * animation, which onConvertSuccess later finishes and onConvertFailed stops.
 * ScanConstants.sessionCount counts unfinished conversions, and both starting a batch and opening
 * the WeChat popup are refused while it is above 0. A "CS_WX_1" event imports files, reloads the
 * list and preselects as many entries as were imported. initSmartFragmentData must run before any
 * refresh or click, because bean is read there.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.functions.Consumer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import me.charity.core.base.fragment.BaseMvpFragment as BaseFragment
import com.rxjava.rxlife.RxLife
import android.Manifest
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import me.charity.core.aop.RequiresPermissions as NeedPermission
import me.charity.core.aop.SingleClick
import com.google.gson.reflect.TypeToken
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ChangePageBean
import com.elvivan.implement_module_scanner.bean.Data
import com.elvivan.implement_module_scanner.bean.WxFilesBean
import com.elvivan.implement_module_scanner.databinding.EmptyChangeFromwxBinding
import com.elvivan.implement_module_scanner.databinding.FragmentChangeFromWxBinding
import com.elvivan.implement_module_scanner.ui.function.documentChange.other.FileOtherAppAdapter
import com.elvivan.module.bean.arealm.RealmOutFileBean
import com.elvivan.module.bean.arealm.RealmWordBean
import com.elvivan.module.ext.`when`
import app.routes.data.ScanConstants
import contract.ChangeFromWxContract
import contract.ChangeFromWxPresenter
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import json.JsonUtils
import app.callback2.OutFileCallback
import app.callback2.RealmOutFileUtils
import com.elvivan.module.common.realm.RealmManager
import com.smart.adapter.interf.SmartFragmentImpl2
import router.navigateTo as navigate
import app.wechat.WxMiniProgramLauncher as WxMiniProgram
import app.wechat.MiniProgramInfo as WxMiniProgramRequest
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ChangeFromWxFragment :
    BaseFragment<FragmentChangeFromWxBinding, ChangeFromWxContract.View, ChangeFromWxPresenter>(),
    SmartFragmentImpl2<ChangePageBean>,
    ChangeFromWxContract.View {
    /**
     * The adapter receives the start button and keeps per-position animators in animators, which
     * startProgressAnimation reads and replaces.
     */
    private val adapter by lazy { FileOtherAppAdapter(mBinding.txtStart) }
    /**
     * Built on first use and installed as the adapter's empty view by QueryOutFileCallback; its
     * own start button opens the WeChat popup through showExitDialog.
     */
    private val emptyBinding: EmptyChangeFromwxBinding by lazy {
        EmptyChangeFromwxBinding.inflate(layoutInflater).apply {
            txtStart.setOnClickListener {
                showExitDialog()
            }
        }
    }
    /**
     * The listener opens the WeChat mini program with a path query of type pdf when
     * file_chang_type is 1, word when it is 2 and excel for any other value, so bean must already
     * be set when the listener fires.
     */
    val goWxXPopup by lazy {
        GoWxXPopup(requireContext()).apply {
            setListener {
                WxMiniProgram.launch(requireActivity(), WxMiniProgramRequest().apply {
                    appId = "YOUR_WX_APP_ID"
                    userName = "YOUR_MINI_PROGRAM_ID"
                    path = "pages/select/select?type=" + when (bean.file_chang_type) {
                        1 -> "pdf"
                        2 -> "word"
                        else -> "excel"
                    }
                })
            }
        }
    }
    /**
     * Set only by initSmartFragmentData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bean: ChangePageBean

    init {
        mPresenter = ChangeFromWxPresenter()
    }
    /**
     * Limits the automatic refresh to the first onResume.
     */
    private var hasVisibleOnce = false;
    /**
     * Files of the current batch, filled from the adapter's selection in onClick or by
     * QueryOutFileCallback after an import.
     */
    private val adSplashEnabled = mutableListOf<RealmOutFileBean>()


    @NeedPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Setting sessionCount to the batch size before any conversion starts makes onClick and
     * showExitDialog refuse new work until every item has finished. Each item first animates from
     * 0 to a random target between 5000 and 8999 (5000 + nextInt(4000)) over 30000 to 39999 ms, so
     * it stays below the 10000 that marks completion until the real result arrives. An empty batch
     * sets the counter to 0 and only disables the button.
     */
    private fun startAnim() {
        // number of conversions still in progress
        ScanConstants.sessionCount = adSplashEnabled.size
        mBinding.txtStart.isEnabled = false
        for (realmOutFileBean in adSplashEnabled) {
            realmOutFileBean.showProgress = 1
            realmOutFileBean.progress = 0
            // The position is looked up before the animation starts, so the animator is stored
            // under the same key that a later run uses to cancel it.
            val itemPosition = adapter.getItemPosition(realmOutFileBean)
            adapter.notifyItemChanged(itemPosition, "progress")
            startProgressAnimation(
                0, 5000 + Random().nextInt(
                    4000
                ), 30000L + Random().nextInt(10000), itemPosition, realmOutFileBean
            )
            mPresenter.convert(
                realmOutFileBean,
                realmOutFileBean.path,
                bean.file_chang_type
            )
        }
    }

    /**
     * Records the converted file as a new RealmWordBean in an async transaction and then finishes
     * the item's animation; a failed write is handled like a failed conversion.
     */
    @Synchronized
    override fun onConvertSuccess(path: String, fileName: String, bean: RealmOutFileBean) {
        RealmManager.executeAsync({ realm ->
            val fileType: Int
            val newTitle: String
            // The primary key is a random UUID, so converting the same source twice creates two
            // separate records.
            val wordBean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
            // Type and title follow the extension of path. For example, path "x/y.docx" with
            // fileName "report" gives fileType 1 and title "report.doc". Any extension not listed,
            // including .pptx, falls through to type 4 with a .ppt title.
            if (path.endsWith(".pdf")) {
                fileType = 2
                newTitle = "$fileName.pdf"
            } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
                fileType = 1
                newTitle = "$fileName.doc"
            } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
                fileType = 3
                newTitle = "$fileName.xls"
            } else {
                fileType = 4
                newTitle = "$fileName.ppt"
            }
            wordBean.title = newTitle
            wordBean.fileType = fileType
            wordBean.wordPath = path
        }, {
            // Success and failure each decrement the shared counter once, clamped at 0. A success
            // decrements it when its finishing animation reaches 10000.
            startProgressAnimation(
                bean.progress, 10000,
                500L, adapter.getItemPosition(bean), bean
            )
        }, {
            onConvertFailed(bean)
        })
    }

    /**
     * Hides the item's progress bar and shows a toast with the file's title; the "progress"
     * payload lets the adapter rebind only that part of the row.
     */
    @Synchronized
    override fun onConvertFailed(bean: RealmOutFileBean) {
        if (--ScanConstants.sessionCount < 0) {
            ScanConstants.sessionCount = 0
        }
        bean.showProgress = 0
        adapter.notifyItemChanged(adapter.getItemPosition(bean), "progress")
        ToastHelper.show("${bean.title}转换失败")
        com.blankj.utilcode.util.LogUtils.e("失败了呢", bean.title, adapter.getItemPosition(bean))
    }

    /**
     * Progress runs on a 0 to 10000 scale, and 10000 is the completion signal, reached only when
     * an animator ends at that target. Any animator already stored for the position is cancelled
     * first, so the 500 ms success run starting from bean.progress replaces the slow first run
     * instead of racing it.
     */
    fun startProgressAnimation(
        startProgress: Int, finalProgress: Int, duration: Long,
        position: Int, realmOutFileBean: RealmOutFileBean
    ) {
        adapter.animators[position]?.cancel()
        val animator = ValueAnimator.ofInt(startProgress, finalProgress).apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            addUpdateListener { progressAnim ->
                val progressValue = progressAnim.animatedValue as Int
                realmOutFileBean.progress = progressValue
                // Only the success path targets 10000, so this branch runs once per converted
                // file.
                if (progressValue == 10000) {
                    realmOutFileBean.apply {
                        showProgress = 0
                        progress = 0
                    }
                    // sessionCount is decremented here when the success animation ends, so only the
                    // last item of a batch sees 0. Navigation happens only if the fragment is
                    // resumed. Otherwise the completion is posted as event "6".
                    if (--ScanConstants.sessionCount < 0) {
                        ScanConstants.sessionCount = 0
                    }
                    if (isResumed && ScanConstants.sessionCount == 0) {
                        ToastHelper.show("转换成功~")
                        navigate("/scanner/DocumentChangeActivity", bundleOf("tabPos" to 0))
                    } else {
                        EventBus.getDefault().post(MessageEvent("6"))
                    }
                }
                // Each frame rebinds just this row with the "progress" payload.
                adapter.notifyItemChanged(position, "progress")
            }
            start()
        }
        adapter.animators[position] = animator
    }

    override fun initViews() {
        super.initViews()
        // A pull or autoRefresh reloads from scratch with count 0, so nothing is preselected. The
        // refresh is finished at once because the load completes asynchronously, and load-more
        // stays off because the whole list comes from one query.
        mBinding.guideShown.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryOutFileData(0)
                mBinding.guideShown.finishRefresh()
                mBinding.guideShown.setEnableLoadMore(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (!hasVisibleOnce) {
            // Posted so the refresh runs after the current main-thread work, once the view is in
            // place.
            mBinding.guideShown.post { mBinding.guideShown.autoRefresh() }
        }
        hasVisibleOnce = true;
        // A lastPosition of 1 is consumed once: it is reset before the popup opens, so coming back
        // again does not reopen it.
        if (ScanConstants.lastPosition == 1) {
            ScanConstants.lastPosition = 0
            showExitDialog()
        }
        com.blankj.utilcode.util.LogUtils.e("什么鬼问题啊", "onVisible")
    }

    /**
     * Receives the page's bean, which must arrive before onResume triggers the first load.
     */
    override fun initSmartFragmentData(bean: ChangePageBean) {
        this.bean = bean
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(mBinding.imgPop, mBinding.txtStart)
    }

    override fun isEventBusEnabled(): Boolean = true

    fun isShowBackButton(): Boolean {
        return true
    }

    @SingleClick
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_pop -> showExitDialog()
            // A user who is not logged in is sent to the pay page with orderFrom "Fileconvert"
            // instead of converting.
            R.id.txt_start -> if (!CenterServicesUtils.isLoggedIn()) {
                CenterServicesUtils.openPayPage(bundleOf("orderFrom" to "Fileconvert"))
            } else {
                // The selection is copied into the batch before clearSelection, so clearing it
                // does not empty the batch.
                if (ScanConstants.sessionCount == 0) {
                    adSplashEnabled.clear()
                    adSplashEnabled.addAll(adapter.selectedItems)
                    adapter.clearSelection()
                    startAnim()
                } else {
                    ToastHelper.show("当前有进行的任务，请稍后")
                }

            }

        }
    }

    /**
     * Handles the WeChat import result, whose event data is a JSON string parsed into WxFilesBean.
     */
    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            "CS_WX_1" -> {
                com.blankj.utilcode.util.LogUtils.e("当前的回调啊", "22222")
                (JsonUtils.fromJson(
                    messageEvent.data as String, object : TypeToken<WxFilesBean>() {}.type
                ) as WxFilesBean).apply {
                    for (bean in data) {
                        // doc or docx gives 1, pdf gives 2 and anything else gives 3, the same
                        // numbers queryOutFileData filters by.
                        val fileType = when {
                            bean.url.endsWith(".doc") || bean.url.endsWith(".docx") -> 1
                            bean.url.endsWith(".pdf") -> 2
                            else -> 3
                        }
                        // Each save waits 500 ms; RxLife ties the timer to the view lifecycle, so
                        // the timer is dropped if the view is destroyed first.
                        Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(RxLife.to(viewLifecycleOwner))
                            .subscribe(ConvertFileConsumer(bean, fileType))
                    }
                    com.blankj.utilcode.util.LogUtils.e("当前的回调啊", "3333")
                    showToast("正在导入，请稍后~")
                    // The reload is scheduled for 1000 ms, after the 500 ms save timers fire, and
                    // passes the number of imported files as count.
                    Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(RxLife.to(viewLifecycleOwner))
                        .subscribe { queryOutFileData(data.size) }
                }
            }
        }
    }

    /**
     * Nested rather than inner, so the delayed task holds only the file data and no reference to
     * the fragment; the timer's tick value is ignored.
     */
    private class ConvertFileConsumer(val data: Data, val fileType: Int) : Consumer<Long> {
        override fun accept(t: Long) {
            RealmOutFileUtils.addWxOutFileAsync(
                data.name, data.url,
                data.size, fileType
            )
        }
    }

    /**
     * Opens the WeChat popup only when no conversion is pending, clearing the batch and the
     * selection first; the start button's enabled state then follows the remaining selection
     * count.
     */
    fun showExitDialog() {
        if (ScanConstants.sessionCount == 0) {
            adSplashEnabled.clear()
            adapter.clearSelection()
            mBinding.txtStart.isEnabled = adapter.selectedItems.size > 0
            com.lxj.xpopup.XPopup.Builder(context)
                .asCustom(goWxXPopup).show()
        } else {
            ToastHelper.show("当前有进行的任务，请稍后")
        }
    }

    /**
     * A file_chang_type of 1 loads stored types 1 and 3, and any other value loads type 2. With
     * the import mapping above, that means doc files plus unrecognised types, or pdf files only.
     */
    private fun queryOutFileData(count: Int) {
        RealmOutFileUtils.loadWxOutFilesAsync(
            QueryOutFileCallback(this, count), if (bean.file_chang_type == 1) arrayOf(
                1, 3
            ) else arrayOf(2)
        )
    }

    /**
     * Holds the fragment explicitly because the class is nested, and moves results to the UI
     * thread before touching any view.
     */
    private class QueryOutFileCallback(
        val fragment: ChangeFromWxFragment,
        val count: Int,
    ) : OutFileCallback {
        override fun onLoaded(realmOutFileBeans: MutableList<RealmOutFileBean>) {
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread {
                com.blankj.utilcode.util.LogUtils.e(
                    "当前的回调啊", "4444", realmOutFileBeans.isEmpty()
                )
                val isEmpty = realmOutFileBeans.isEmpty()
                // One block installs emptyBinding as the empty view and hides img_pop; the other
                // shows img_pop and sets the loaded list.
                isEmpty.`when`<Unit> {
                    fragment.adapter.setEmptyView(fragment.emptyBinding.root)
                    fragment.mBinding.imgPop.visibility = View.GONE
                }.then {
                    fragment.mBinding.imgPop.visibility = View.VISIBLE
                    fragment.adapter.setList(realmOutFileBeans)
                }
                // Only an import passes a count above 0. After 800 ms, the first min(count, size)
                // loaded entries are added to the batch and toggled selected, and start is
                // enabled. For example, count 3 with 2 loaded entries selects 2.
                if (count != 0) {
                    fragment.adapter.notifyDataSetChanged()
                    fragment.mBinding.recyclerView.postDelayed({
                        for (index in 0 until minOf(count, realmOutFileBeans.size)) {
                            fragment.adSplashEnabled.add(realmOutFileBeans[index])
                            fragment.adapter.toggleSelection(realmOutFileBeans[index])
                        }
                        fragment.mBinding.txtStart.isEnabled = true
                    }, 800)
                }
            }
        }
    }
}
