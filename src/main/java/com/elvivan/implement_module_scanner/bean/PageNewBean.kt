package com.elvivan.implement_module_scanner.bean

import java.io.Serializable

/**
 * One recognised page: the picture, its recognition result, the character count (-1 = not
 * counted yet), whether paragraphs are off, whether it is handwriting, and the crop it came with.
 */
class PageNewBean : Serializable {
    var imagePath: String? = null
    var ocrBean: OcrResultBean? = null
    var textCount: Int = -1
    var paghOff: Boolean? = null
    var write: Boolean = false

    @Transient
    var cropBean: PicEditCropBean? = null
}
