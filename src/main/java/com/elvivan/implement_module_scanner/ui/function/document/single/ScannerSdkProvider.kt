/*
 * Factory that builds a new ScannerSDK instance each time it is invoked.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import com.intsig.scanner.ScannerSDK

import kotlin.jvm.functions.Function0

object ScannerSdkProvider : Function0<ScannerSDK> {
    override fun invoke(): ScannerSDK = ScannerSDK()
}
