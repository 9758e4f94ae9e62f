/*
 * Stateless factory that builds a new function adapter each time it is invoked as a no-argument
 * function.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import com.elvivan.implement_module_scanner.ui.function.document.adapter.PicEditFunctionAdapter

import kotlin.jvm.functions.Function0

object FunctionAdapterProvider : Function0<PicEditFunctionAdapter> {
    override fun invoke(): PicEditFunctionAdapter = PicEditFunctionAdapter()
}
