/*
 * Gson TypeToken subclass that captures HandWriteBean for deserialization calls.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import com.google.gson.reflect.TypeToken
import com.elvivan.module.bean.HandWriteBean

class HandWriteTypeToken : TypeToken<HandWriteBean>()
