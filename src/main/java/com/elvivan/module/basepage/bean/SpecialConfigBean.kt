package com.elvivan.module.basepage.bean

import java.io.Serializable

class SpecialConfigBean : Serializable {
}
