package model

import java.io.Serializable

/** Answer of the face age/sex style requests: the made picture's address. */
class PhotoStyleResultBean : Serializable {
    var imageUrl: String? = null
}
