/*
 * A serializable holder for one carousel image string, null until set.
 */
package com.elvivan.lib_vip.bean

import java.io.Serializable

class CarouselTextImageBean : Serializable {
    var image: String? = null
}
