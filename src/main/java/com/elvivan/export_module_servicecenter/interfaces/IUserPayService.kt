/*
 * Declares the payment contract that other modules obtain through ARouter as an IProvider. It
 * covers buying goods by id or by a BigDecimal amount, with each outcome reported through a
 * nullable Boolean callback.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_servicecenter.bean.GoodsListBean

import java.math.BigDecimal

interface IUserPayService: IProvider {

    fun payGoods(
        activity: Activity,
        id: Long,
        moduleName: String,
        sensorKey: String?,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * Both the input list and the result are nullable, so callers must handle a null list.
     */
    fun getGoodsIds(sensitiveTone: List<GoodsListBean>?): List<String>?

    fun payByAmount(
        activity: Activity,
        payAmount: BigDecimal,
        source: Long,
        sensorPageName: String,
        callback: ((Boolean) -> Unit)?
    )

    fun isGoodsPurchasable(activity: Activity, goodsListBean: GoodsListBean): Boolean

}
