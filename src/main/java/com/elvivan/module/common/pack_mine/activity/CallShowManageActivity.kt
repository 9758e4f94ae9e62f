package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityCallShowManageBinding
import com.elvivan.module.common.util.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.ext.getViewColor
import me.charity.core.ext.getViewDrawable

/**
 * 来电秀管理: hosts the bought call-show list (CallShowMyReloadingListFragment). Reached from the
 * mine page and from the call-show success screen.
 */
@AndroidEntryPoint
@Route(path = "/common/mine/CallShowManageActivity")
class CallShowManageActivity : Hilt_CallShowManageActivity<ActivityCallShowManageBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As on the other mine screens, the window is capturable only when a recording pref is on.
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        getBaseTitleBar()?.run {
            setLeftIcon(getViewDrawable(me.charity.core.R.mipmap.ic_white_finish))
            setBackgroundColor(getViewColor(R.color.c_181818))
            setTitle("来电秀管理")
            setTitleColor(getViewColor(R.color.white))
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, getFragment("/common/mine/CallShowMyReloadingListFragment"))
                .commit()
        }
    }
}
