/*
 * Serializable holder for the popup image that onRalveNia passes on.
 */
package com.elvivan.module.ringring.bean

import java.io.Serializable

class RalveNiaWindowBean : Serializable {
    var popupImage: String? = null
}
