/*
 * Shows a two-column grid of SenceCategroyBean items received in the beanList extra, and opens a
 * details page for the tapped item. onCreate configures the window, status bar and title bar, then
 * calls initView. initView attaches the injected adapter and hands it reloadingSpecialBeanList.
 * The field is read only once there, so assigning it later does not update the grid.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ArouterHost
import app.ui.viewColor
import AspectSupport.ClickThrottle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.CsActivityReloadingSpecialListBinding
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialListAdapter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import ZenveRex.SwitchConfigManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.realm.ToastHelper as ToastUtils2
@AndroidEntryPoint
@Route(path = "/servicecenter/tab/ReloadingSpecialListActivity")
class CSReloadingSpecialListActivity :
    BaseCSReloadingSpecialListActivity<CsActivityReloadingSpecialListBinding>() {

    /**
     * Set by the generated Autowired injector from the beanList string. It stays null if no
     * SerializationService is available.
     */
    @Autowired(name = "beanList")
    @JvmField
    var reloadingSpecialBeanList: MutableList<SenceCategroyBean>? = null

    @Inject
    lateinit var mReloadingSpecialListAdapter: CSReloadingSpecialListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both SwitchConfigManager switches are off. If either
        // switch is on, the window may be captured.
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            //限制录屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // statusBarDarkFont(false) asks for light status bar content, and the settings apply only
        // once init is called.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
        }.init()
        // When baseTitleBar is null, the title, colours and back icon are skipped.
        baseTitleBar?.apply {
            setTitle("精选合集")
            setTitleColor(viewColor(this, com.elvivan.implement_module_servicecenter.R.color.white))
            setBackgroundColor(viewColor(this, com.elvivan.implement_module_servicecenter.R.color.c_reloading_fragment_bg))
            setLeftIcon(me.charity.core.R.mipmap.cs_ic_white_finish)
        }

        initView()
    }

    fun initView() {
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@CSReloadingSpecialListActivity, 2)
            val adapter = mReloadingSpecialListAdapter
            // The item is fetched again from the adapter by position. It is passed on as nullable,
            // so a null lands in the toast branch.
            adapter.setOnItemClickListener { _, _, position ->
                startSpecialDetailsActivity(mReloadingSpecialListAdapter.getItem(position))
            }
            // The adapter is attached before setList. setList then fills an adapter that is
            // already on the RecyclerView.
            setAdapter(adapter)
            addItemDecoration(GridSpaceItemDecoration(this@CSReloadingSpecialListActivity, R.dimen.dp_15))
        }
        mReloadingSpecialListAdapter.setList(reloadingSpecialBeanList)
    }

    @ClickThrottle
    private fun startSpecialDetailsActivity(reloadingSpecialBean: SenceCategroyBean?) {
        // A null bean shows a data-error toast and returns without navigating.
        if (reloadingSpecialBean == null) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }
        // bundleOf throws IllegalArgumentException for value types it cannot store. The bean
        // therefore has to be a type a Bundle accepts, and the details page reads it under key
        // sp_data.
        ArouterHost.navigate(
            this,
            "/servicecenter/tab/ReloadingSpecialDetailsActivity",
            bundleOf(
                "sp_data" to reloadingSpecialBean
            )
        )
    }
}
