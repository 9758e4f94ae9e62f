package com.elvivan.export_module_servicecenter.bean

/**
 * @description 协议信息：开头文字和各条协议
 */
data class AgreementInfoBean(
    val text: String,
    val typeList: List<RuleBean>
)
