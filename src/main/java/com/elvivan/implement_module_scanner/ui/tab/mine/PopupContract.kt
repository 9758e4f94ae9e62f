/*
 * Groups two empty interfaces: PopupOptions extends BaseView, and PopupView extends BaseView2
 * typed on PopupOptions.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine

class PopupContract {
    interface PopupOptions : mvp.BaseView {


    }

    interface PopupView :
        mvp.BaseView2<PopupOptions>
}
