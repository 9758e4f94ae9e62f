/*
 * Gson TypeToken subclass that captures ExcelResultBean for deserialization calls.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import com.google.gson.reflect.TypeToken
import com.elvivan.module.bean.ExcelResultBean

class ExcelResultTypeToken : TypeToken<ExcelResultBean>()
