/*
 * Shows a centered popup with an image taken from an AddPrivacyBean. The close button only
 * dismisses it, while tapping the image dismisses it and then opens a WeChat mini program whose
 * gh_id and path come from the same bean. setAddPrivacyInfo must be called before the popup is
 * created, because onCreate and the launch both read the bean through non-null assertions.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AddPrivacyBean
import com.elvivan.module.common.databinding.XpopupAddPrivacyBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.aop.AdGate
import me.charity.core.ext.loadInto
import app.wechat.MiniProgramInfo
import app.wechat.WxMiniProgramLauncher

class AddPrivacyXPopup(context: Context) : CenterPopupView(context) {

    private var binding: XpopupAddPrivacyBinding? = null

    private var mAddPrivacyBean: AddPrivacyBean? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_add_privacy

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = XpopupAddPrivacyBinding.bind(popupImplView)

        // The bean is asserted non-null here, so a popup shown without a prior setAddPrivacyInfo
        // call throws at creation.
        binding!!.privacyImage.loadInto(mAddPrivacyBean!!.image)
        //关闭按钮
        binding?.xpopupClose?.setOnClickListener {
            dismiss()
        }
        binding?.privacyImage?.setOnClickListener {
            dismiss()
            // The launch runs after dismiss and reads the bean again, so the bean must still be
            // set at tap time.
            startWeChatApplet()
        }
    }

    fun setAddPrivacyInfo(addPrivacyBean: AddPrivacyBean){
        this.mAddPrivacyBean = addPrivacyBean
    }

    @AdGate
    private fun startWeChatApplet() {
        // The launcher gets the current top activity from ActivityUtils rather than this popup's
        // own context.
        WxMiniProgramLauncher.launch(ActivityUtils.getTopActivity(), MiniProgramInfo().apply {
            setAppId("YOUR_WECHAT_APP_ID")
            setGhId(mAddPrivacyBean!!.gh_id)
            setPath(mAddPrivacyBean!!.path)
        })
    }
}
