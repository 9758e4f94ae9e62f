package com.elvivan.implement_module_scanner.ui.function.scanresult.contract

import mvp.BaseView3

/**
 * View of the multi-page scan result screen; it needs nothing from its presenter beyond the base view.
 */
interface PicEditorResultView : BaseView3
