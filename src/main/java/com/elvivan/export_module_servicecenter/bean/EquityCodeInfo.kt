package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

/**
 * The answer to an equity (redeem) code query; callers only check that one came back.
 */
class EquityCodeInfo : Serializable
