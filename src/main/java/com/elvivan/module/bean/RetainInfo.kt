package com.elvivan.module.bean

import com.elvivan.module.common.bean.VIPPackageBean
import java.io.Serializable

/**
 * Retain (exit / cancel-pay) popup settings built from RetainConfigBean: the goods shown, its
 * picture and button text, and how often the popup may show per day (normal and cold start).
 */
data class RetainInfo(
    val goods_id: Long,
    val goods_info: VIPPackageBean,
    val guide_image: String?,
    val button_text: String?,
    val pay_type: String,
    val pop_count_cold: Int,
    val pop_count_normal: Int,
    val original_price: String?
) : Serializable
