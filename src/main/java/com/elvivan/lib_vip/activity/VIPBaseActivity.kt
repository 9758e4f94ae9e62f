package com.elvivan.lib_vip.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mvp.BasePresenter
import mvp.BaseView

/**
 * Base of the VIP centre screen under the names that screen uses: the MVP centre
 * ([BaseVIPCenterMVPActivity]) with its views handed over by these hooks, its presenter as
 * [viewModel], and [loadData] run after the centre's own data.
 */
abstract class VIPBaseActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseVIPCenterMVPActivity<VB, V, P>() {

    abstract fun getContentLayoutView(): View?
    abstract fun getVipRecyclerView(): RecyclerView?
    abstract fun getStartPayView(): TextView?
    abstract fun getVipSubtitleView(): TextView?
    abstract fun getPaymentAgreementView(): TextView?
    abstract fun getPayAgreementTitleView(): TextView?
    abstract fun getPayAgreementContainer(): View?
    abstract fun getVipBadgeImage(): AppCompatImageView?
    abstract fun getPageFinishView(): View?
    abstract fun getPaymentAgreementDescView(): View?
    abstract fun getCarouselBannerView(): View?
    abstract fun getSingleWxPayView(): View?
    abstract fun getAliPayContainer(): View?
    abstract fun getVipCloseImage(): AppCompatImageView?
    abstract fun getVipHeaderView(): View?

    /** The record carousel's text views; the screen shows the avatar and its layout only. */
    open fun getRecordNameView(): TextView? = null
    open fun getRecordTimeTextView(): TextView? = null

    val viewModel: P get() = mPresenter

    override fun getBackView(): View? = getPageFinishView()
    override fun getPackageRecyclerView(): RecyclerView? = getVipRecyclerView()
    override fun getWechatPayView(): View? = getSingleWxPayView()
    override fun getAliPayView(): View? = getAliPayContainer()
    override fun getPayChannelView(): View? = getCarouselBannerView()
    override fun getAgreementCheckView(): View? = getPayAgreementContainer()
    override fun getAgreementTextView(): TextView? = getPaymentAgreementView()
    override fun getSubscribeView(): View? = getPaymentAgreementDescView()
    override fun getRecordAvatarView(): AppCompatImageView? = getVipCloseImage()
    override fun getRecordContentView(): TextView? = getRecordNameView()
    override fun getRecordTimeView(): TextView? = getRecordTimeTextView()
    override fun getRecordLayout(): View? = getVipHeaderView()
    override fun getPayButton(): TextView? = getStartPayView()
    override fun getGoodsIconView(): AppCompatImageView? = getVipBadgeImage()

    /** The screen's own requests, after the centre's packages. */
    open fun loadData() {}

    override fun initData() {
        super.initData()
        loadData()
    }
}
