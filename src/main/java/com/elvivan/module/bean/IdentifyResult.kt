package com.elvivan.module.bean

import java.io.Serializable

class IdentifyResult : Serializable {
}
