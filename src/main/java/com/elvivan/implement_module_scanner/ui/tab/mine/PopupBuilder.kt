/*
 * Injectable presenter over PopupOptions that also implements PopupView and declares no members of
 * its own.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine

import javax.inject.Inject

class PopupBuilder @Inject constructor() :
    mvp.BasePresenter<PopupContract.PopupOptions>(),
    PopupContract.PopupView {

}
