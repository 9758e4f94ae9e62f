package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * A created face-swap task, handed on to the making screen.
 */
class ChangeFaceTaskBean : Serializable
