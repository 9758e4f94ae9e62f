package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class FacePoint : Serializable {
}
