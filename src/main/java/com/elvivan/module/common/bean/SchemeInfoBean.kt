package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * What a deep link carried, handed to the main screen as its "schemeInfoBean" extra.
 */
class SchemeInfoBean : Serializable
