package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The VIP center's packages and texts.
 */
class VipCenterBean : Serializable
