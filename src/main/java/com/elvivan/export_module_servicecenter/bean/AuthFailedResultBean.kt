package com.elvivan.export_module_servicecenter.bean

/**
 * Result of a failed authorisation: the result code, the auth type and which success path was wanted.
 */
data class AuthFailedResultBean(
    val resultCode: Int,
    val type: String?,
    val successType: Int
)
