/*
 * Holds one subscription rule record, with renewal and popup settings, goods and agreement
 * details.
 */
package com.elvivan.export_module_servicecenter.bean

/**
 * Fields declared var can be reassigned after construction, and the nullable ones default to null
 * when omitted.
 */
data class SubscribeRuleBean(

    val id: String,

    val name: String,

    val mode: Int,

    val type: String,

    var afterText: String? = null,

    val renewSelect: Int,

    val renewPop: Int,

    val subPop: Int,

    val subCount: Int,

    var goodsId: String,

    var gType: String? = null,

    var payType: String? = null,
    var agreementInfoDTO:
    AgreementInfoBean? = null
)
