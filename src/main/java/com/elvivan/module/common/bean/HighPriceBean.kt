package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * The high-price guide offer of the VIP page.
 */
class HighPriceBean : Serializable
