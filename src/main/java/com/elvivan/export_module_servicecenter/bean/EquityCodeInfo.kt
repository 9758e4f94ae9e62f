package com.elvivan.export_module_servicecenter.bean

import java.io.Serializable

class EquityCodeInfo : Serializable {
}
