/*
 * Shows an in-app customer-service chat screen that is opened through a router path. onCreate sets
 * the window's capture policy and status-bar style, then calls initServiceChat. That method builds
 * a consult source from the optional group id, asks Unicorn for a chat fragment and places it in
 * the container, or shows a toast and closes the screen when no fragment comes back.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import app.realm.ToastHelper as ToastUtils
import ZenveRex.SwitchConfigManager
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsActivityServiceImBinding
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment
import me.charity.core.base.activity.BaseBindingActivity

@Route(path = "/servicecenter/mine/ServiceIMActivity")
class CSServiceIMActivity : BaseBindingActivity<CsActivityServiceImBinding>() {

    private var serviceFragment: ServiceMessageFragment? = null

    @JvmField
    @Autowired(name ="serviceGroup")
    var mServiceGroup: String? = null

    fun initServiceChat() {
        //初始化访客的来源信息。
        val source = ConsultSource(null, "联系客服", null)
        val id= mServiceGroup
        // 未指定客服组时使用默认客服组
        source.groupTmpId = if (id.isNullOrEmpty()) 483193481 else id.toLong()
        //创建咨询窗口fragment
        serviceFragment = Unicorn.newServiceFragment(
            "在线客服",
            source,
            null
        )

        if(serviceFragment==null)
        {
            ToastUtils.showToast("暂时无法联系客服")
            finish()
        }
        else {
            val transaction = supportFragmentManager.beginTransaction()
            try {
                transaction.replace(R.id.fragment_container_view, serviceFragment!!)
                // This commit still goes through after state has been saved, but the change may be
                // lost on restore.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and recording unless either recording switch is on.
        if(!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn){
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        setTitle("在线客服")
        initServiceChat()
    }
}
