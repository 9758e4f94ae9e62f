package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

class AliPosBean : Serializable {
    /** The person cut out of the picture. */
    var body: Body = Body()
}
