package com.elvivan.module.common.mine.presenter

import base.BasePresenter
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPrefs
import com.rxjava.rxlife.life
import javax.inject.Inject
import me.charity.core.net.BeanResponseParser
import mvp.BaseView
import rxhttp.wrapper.param.RxHttp

/**
 * Refreshes the signed-in user's info (`/index/member/getMember`) and stores it with
 * AppPrefs.applyUserInfo, so member state is current before a screen acts on it.
 */
class UserInfoPresenter @Inject constructor() : BasePresenter<UserInfoPresenter.View>() {

    interface View : BaseView {
        /** The stored user info, or null when the request failed (the stored state is then kept). */
        fun onUserInfoLoaded(bean: UserInfoBean?)
    }

    fun loadUserInfo() {
        RxHttp.get("/index/member/getMember")
            .asParser(UserInfoParser())
            .life(view.lifecycleOwner)
            .subscribe({
                AppPrefs.applyUserInfo(true, it)
                view.onUserInfoLoaded(it)
            }, {
                view.onUserInfoLoaded(null)
            })
    }

    class UserInfoParser : BeanResponseParser<UserInfoBean>()
}
