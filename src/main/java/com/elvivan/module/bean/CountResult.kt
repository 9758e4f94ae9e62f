package com.elvivan.module.bean

import java.io.Serializable

class CountResult : Serializable {
}
