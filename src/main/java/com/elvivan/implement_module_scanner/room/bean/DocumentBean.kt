/*
 * Empty Serializable type with no properties, so instances carry no data.
 */
package com.elvivan.implement_module_scanner.room.bean

import java.io.Serializable

class DocumentBean : Serializable {
}
