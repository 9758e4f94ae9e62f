/*
 * Runs the "mine" tab: it shows the current user's avatar, name and membership card, fills a fixed
 * list of four rights, and opens confirmation popups for logging out and for cancelling the
 * account. The overridden view properties hand binding views to BaseMineFragment. setupViews
 * registers clicks, renders the user saved in UserPrefs and loads the rights list. onLoginSuccess
 * renders the new user and saves it. The popups and the adapter are built lazily with
 * requireContext(), so they must first be touched only while the fragment is attached.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine

import AspectSupport.ClickThrottle

import utils.MyXPopupUtils as PopupHelper
import storage.ScannerStore as UserPrefs

import com.blankj.utilcode.util.GsonUtils

import app.net.response.ErrorUtils
import app.realm.CenterServicesUtils
import app.realm.ToastHelper
import app.ui.loadImage
import router.navigateTo as navigate

import servicecenter.getUserOperateService
import callback.DataCallback
import dagger.hilt.android.AndroidEntryPoint


import com.blankj.utilcode.util.TimeUtils as DateFormatUtils
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import android.view.View

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentMineRealBinding
import com.elvivan.module.common.pack_mine.adapter.MineEquityListViewAdapter
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.bean.UserInfoBean

/**
 * <p>文件描述：我的Fragment。<p>
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/MineFragment")
class MineFragment : BaseMineFragment<FragmentMineRealBinding, PopupContract.PopupOptions, PopupBuilder>(),
    PopupContract.PopupOptions {

    /**
     * 退出提示对话框。
     */
    val logoutPopup by lazy {
        // Built on first access, normally from showLogoutPopup; its confirm button ends the
        // session through CenterServicesUtils.logout with the host activity.
        SmartMsgXPopup(requireContext()).apply {
            setAllContent("温馨提示", "是否退出登录", "取消", "退出")
            setOnMessageClickListener {
                CenterServicesUtils.logout(requireActivity())
            }
        }
    }

    /**
     * 注销账号提示对话框。
     */
    val cancelAccountPopup by lazy {
        SmartMsgXPopup(requireContext()).apply {
            setAllContent("温馨提示", "是否注销账号", "取消", "确定")
            setOnMessageClickListener {
                // Confirming passes this fragment's lifecycle owner and a callback to
                // observerUserInfo. Success logs the user out, and failure shows a toast built
                // from the error by ErrorUtils.
                CenterServicesUtils.observerUserInfo(
                    bindLifecycleOwner(),
                    object : DataCallback<String> {
                        override fun onSuccess(data: String) =CenterServicesUtils.logout(requireActivity())

                        override fun onError(t: Throwable) {
                            ToastHelper.showToast( ErrorUtils.toUserMessage(t))
                        }
                    }
                )
            }
        }
    }

    /**
     * 权益列表的适配器。
     */
    val equityAdapter by lazy {
        // Every item click opens the rights page, whatever position was tapped.
        MineEquityListViewAdapter(requireContext()).apply {
            // 点击权益列表跳转到权益页面
            setOnItemClickListener { _, _, _ -> openRightsPage() }
        }
    }

    override val loginView: View?
        get() =  binding.tvLogin

    override val bannerView: View?
        get() = binding.subscribeManager

    override val contactView: View?
        get() = binding.contactService

    override val vipView: View?
        get() = binding.vipView

    override val logoffView: View?
        get() = binding.logoff

    override fun setupViews() {
        super.setupViews()
        // Only these two views are handled in this class's onClick below.
        setClickListeners(binding.allEquity, binding.barSetting)
        // Renders the saved user at once, before any login callback arrives; updateUserInfo
        // accepts null.
        updateUserInfo(UserPrefs.userInfo())

        // 将每一项权益配置到集合中
        val types = arrayOf("高清滤镜", "转PDF", "转Word", "去广告")
        // These icons match types by index, so both arrays must keep the same length and order. A
        // type added without an icon throws ArrayIndexOutOfBoundsException in the loop below.
        val icons = intArrayOf(
            com.elvivan.module.res.R.mipmap.ic_common_vip_gaoqing,
            com.elvivan.module.res.R.mipmap.ic_common_vip_change_pdf,
            com.elvivan.module.res.R.mipmap.ic_common_vip_change_word,
            com.elvivan.module.res.R.mipmap.ic_common_vip_clear_ad,
        )
        val list = ArrayList<CommonItemBean>()
        for ((index, item) in types.withIndex()) {
            // For example, index 1 pairs "转PDF" with ic_common_vip_change_pdf.
            list.add(CommonItemBean(icons[index], item))
        }

        //设置权益RecyclerView
        binding.equityRecycler.adapter = equityAdapter
        equityAdapter.setList(list)
    }

    /**
     * 点击跳转权益页面。
     */
    fun openRightsPage() {
        // The "orderFrom" value tags the page with where it was opened from, and the all-rights
        // entry and every list item share it.
        CenterServicesUtils.openPage(bundleOf("orderFrom" to "Me_rights"))
    }


    override fun showLogoutPopup(){
        PopupHelper.showFullPopup(requireContext(), logoutPopup)
    }

    override fun showCancelAccountPopup() {
        PopupHelper.showFullPopup(requireContext(), cancelAccountPopup)
    }

    override val rightsButton: View
        get() = binding.openVip

    fun updateUserInfo(data: UserInfoBean?) {
        // Logs the whole user object as JSON at error level each time the header is refreshed.
        LogUtils.e("当前用户信息",  JsonUtils.toJson(data))
        binding.userAvatar.loadImage(getUserOperateService()?.getUserAvatar())
        // 已登录时显示昵称，否则显示手机号
        val isLoggedIn = getUserOperateService()?.isLogin() == true
        // Logged-in users see their nickname and others see their mobile number; with null data
        // the name text becomes null.
        val textValue = if (isLoggedIn) data?.nickName else data?.mobile
        binding.userName.text = textValue

        // The branch order matters: a user with both lifelongFlag and memberFlag set is shown as a
        // lifelong member.
        when {
            // 判断是否为终身会员
            data?.lifelongFlag ==true -> {
                binding.tvVip.setBackgroundResource(com.elvivan.module.res.R.mipmap.mine_super_member)
                binding.vipTitle.text = "终身会员"
                binding.vipDesc.text = "会员有效期：终身有效"
                binding.openVip.text = "查看权益"
            }

            // 判断超级会员
            data?.memberFlag ==true -> {
                binding.tvVip.setBackgroundResource(com.elvivan.module.res.R.mipmap.mine_super_member)
                binding.vipTitle.text = "超级会员"
                binding.vipDesc.text = buildString {
                    // expireDate is parsed with TimeUtils' default pattern and re-formatted to
                    // "yyyy-MM-dd", then " 到期" is appended.
                    append(DateFormatUtils.date2String(DateFormatUtils.string2Date(data.expireDate), "yyyy-MM-dd"))
                    append(" 到期")
                }
                binding.openVip.text = "查看权益"
            }

            // 普通用户
            else -> {
                // Null data lands here too, so a missing user is shown as an ordinary user with
                // the "open membership" prompt.
                binding.tvVip.setBackgroundResource(com.elvivan.module.res.R.mipmap.mine_normal_member)
                binding.vipTitle.text = "开通超级会员"
                binding.vipDesc.text = "解锁高清滤镜无限次畅享等20+项特权"
                binding.openVip.text = "开通会员"
            }

        }
    }

    /**
     * 页面重新显示时的回调。
     */
    override fun onResume() {
        // Adds nothing to the base behaviour.
        super.onResume()
    }

    /**
     * 登录成功的回调。
     */
    override fun onLoginSuccess(data: String?) {
        super.onLoginSuccess(data)
        // The header is refreshed from the parsed bean first, and the raw JSON is saved only when
        // it is non-null.
        val userInfoBean = GsonUtils.fromJson(data, UserInfoBean::class.java)
        this@MineFragment.updateUserInfo(userInfoBean)
        data?.let { UserPrefs.setUserJsonValue(it) }
    }

    override fun initData() {
        super.initData()
    }


    /**
     * These three views are null, so the base class receives no empty, header or footer view from
     * this fragment.
     */
    override val emptyView: View?
        get() = null


    override val headerView: View?
        get() = null

    override val footerView: View?
        get() = null

    /**
     * 点击事件回调。
     */
    @ClickThrottle
    override fun onClick(v: View) {
        // The base handler runs first; any id not matched below is left to it alone.
        super.onClick(v)
        when (v.id) {
            R.id.all_equity -> {
                // 权益入口
                openRightsPage()
            }
            R.id.bar_setting -> {
                // 跳转到更多设置页面
                navigate("/scanner/fragment/MoreSettingActivity")
            }
        }
    }


}
