package contract

import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import mvp.BaseView

/** Member center: VIP packages, discounts, upgrade popup, WeChat Pay / Alipay orders and upgrades. */
interface MemberPayContract {
    interface View : BaseView {
        fun showVipCenter(bean: VipCenterBean)

        /** The higher-channel price of a package, or null when the request failed. */
        fun showHighPrice(bean: HighPriceBean?)

        fun showVipDiscount(bean: VIPDiscountInfoBean?)

        fun showMemberUpgradePopup(bean: MemberUpgradePopupBean?)

        fun onOrderSuccess()

        fun onMemberUpgradeSuccess()

        /** Login finished and the switch config is applied (or cleared on failure). */
        fun onSwitchConfigApplied()
    }

    interface Presenter {
        fun wechatPay(goodsId: Long, equityCodeId: Long?, type: String)

        fun alipayPay(goodsId: Long, equityCodeId: Long?, type: String)

        fun getHighPrice(goodsId: Long)

        fun oneClickLogin(token: String?)

        fun wechatUpgrade(memberUpgradeId: Long)

        fun alipayUpgrade(memberUpgradeId: Long)

        fun getVipCenter()

        fun getVipDiscount(type: Int)

        fun getUpgradePopup(type: Int)
    }
}
