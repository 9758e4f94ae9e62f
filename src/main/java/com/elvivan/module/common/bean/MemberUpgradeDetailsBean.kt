package com.elvivan.module.common.bean

import java.io.Serializable

class MemberUpgradeDetailsBean : Serializable {
}
