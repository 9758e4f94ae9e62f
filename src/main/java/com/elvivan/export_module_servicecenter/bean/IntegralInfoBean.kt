package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * @description 积分充值
 */
data class IntegralInfoBean(
    val id: String,

    val price: BigDecimal,

    val crossedPrice: BigDecimal,

    val payCircle: Int,

    val description: String,

    val tags: String,

    val name: String,
    val skuId: String
) : Serializable
