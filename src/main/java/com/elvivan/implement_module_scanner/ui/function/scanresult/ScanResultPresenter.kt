package com.elvivan.implement_module_scanner.ui.function.scanresult

import com.elvivan.implement_module_scanner.ui.function.scanresult.contract.PicEditorResultView
import mvp.BasePresenter

/**
 * Presenter of PicEditorResultActivity (made by app.picresult.component.AspectClosure); the screen works on its
 * pages locally and asks it for nothing yet.
 */
class ScanResultPresenter : BasePresenter<PicEditorResultView>()
