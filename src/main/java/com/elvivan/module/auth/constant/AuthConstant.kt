package com.elvivan.module.auth.constant

/** Function-id rules of the auth module: face functions (face swap, face check) carry ids starting with "face". */
object AuthConstant {
    private const val FACE_PREFIX = "face"

    @JvmStatic
    fun isFace(functionId: String?): Boolean = functionId?.startsWith(FACE_PREFIX, ignoreCase = true) == true
}
