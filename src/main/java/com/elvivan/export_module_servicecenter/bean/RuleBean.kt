package com.elvivan.export_module_servicecenter.bean

/**
 * @description 说明实体
 */
data class RuleBean(
    val type: String,
    val frontText: String
)
