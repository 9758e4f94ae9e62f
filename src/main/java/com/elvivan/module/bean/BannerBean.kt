/*
 * Holds one banner's cover image string, null until it is set.
 */
package com.elvivan.module.bean

import java.io.Serializable

class BannerBean : Serializable {
    var coverImage: String? = null
}
