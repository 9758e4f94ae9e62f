/*
 * A serializable holder for one carousel text line, null until set.
 */
package com.elvivan.lib_vip.bean

import java.io.Serializable

class CarouselTextBean : Serializable {
    var text: String? = null
}
