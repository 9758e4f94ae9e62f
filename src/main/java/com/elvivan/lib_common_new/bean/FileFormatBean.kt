package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * The file extensions (comma separated) that count as video.
 */
class FileFormatBean : Serializable {
    var fileFormat: String = ""
}
