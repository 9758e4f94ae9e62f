package com.elvivan.implement_module_scanner.bean

import com.smart.adapter.interf.SmartFragmentTypeExEntity
import java.io.Serializable

/**
 * One page of the document-change screen: the wanted output type, where the file comes from,
 * which page (fragment type 1 finish, 2 scan, 3 from WeChat, 4 other app) and the file name.
 */
class ChangePageBean(
    var file_chang_type: Int,
    var file_from_type: Int,
    var pageType: Int,
    var fileName: String
) : SmartFragmentTypeExEntity, Serializable {
    override fun getFragmentType(): Int = pageType
}
