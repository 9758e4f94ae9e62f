/*
 * Stateless factory that builds a new filter adapter each time it is invoked as a no-argument
 * function.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditNewFilterAdapter

import kotlin.jvm.functions.Function0

object FilterAdapterProvider : Function0<PicEditNewFilterAdapter> {
    override fun invoke(): PicEditNewFilterAdapter = PicEditNewFilterAdapter()
}
