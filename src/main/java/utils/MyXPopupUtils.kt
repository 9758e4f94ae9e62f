/*
 * Shows an already-built BasePopupView over a Context using preset XPopup.Builder settings. Every
 * entry point sets a black navigation bar, picks back-press and outside-touch dismissal, a shade
 * colour, destroy-on-dismiss and an optional callback, then calls asCustom(...).show(). showPopup
 * and showFullPopup delegate to showPopupWithParams, and the object keeps no state.
 */
package utils

import com.lxj.xpopup.XPopup

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import BelbeNor.SlideAnimation

object MyXPopupUtils {
    
    /**
     * All three flags default to true and are passed on unchanged, with no callback.
     */
    @JvmStatic
    fun showPopup(
        context: Context, 
        xpopup: BasePopupView, 
        autoDismiss: Boolean = true, 
        allowDismiss: Boolean = true, 
        disableRepeatClick: Boolean = true
    ) {
        showPopupWithParams(context, xpopup, autoDismiss, allowDismiss, disableRepeatClick)
    }

    @JvmStatic
    fun showPlainPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Closes on back press or an outside touch, and keeps the view after dismissal instead of
        // destroying it.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .asCustom(xpopup)
            .show()
    }

    /**
     * autoDismiss drives back-press dismissal, allowDismiss drives outside-touch dismissal, and
     * disableRepeatClick goes to isDestroyOnDismiss, so true destroys the popup when it closes.
     */
    @JvmStatic
    fun showPopupWithParams(
        context: Context, 
        xpopup: BasePopupView, 
        autoDismiss: Boolean, 
        allowDismiss: Boolean, 
        disableRepeatClick: Boolean,
        callback: XPopupCallback? = null
    ) {
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(autoDismiss)
            .dismissOnTouchOutside(allowDismiss)
            .setPopupCallback(callback)
            .isDestroyOnDismiss(disableRepeatClick)
            .asCustom(xpopup)
            .show()
    }

    @JvmStatic
    fun showTranslucentPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Ignores the back key but closes on an outside touch, over a black shade whose alpha byte
        // B3 leaves it partly see-through.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .shadowBgColor(Color.parseColor("#B3000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .asCustom(xpopup)
            .show()
    }

    @JvmStatic
    fun showDimmedPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Uses exactly the same settings as showTranslucentPopup.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .shadowBgColor(Color.parseColor("#B3000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .asCustom(xpopup)
            .show()
    }

    @JvmStatic
    fun showFullPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Same as showPopup with all defaults: both dismissal modes on, destroyed on dismiss, and
        // no callback.
        showPopupWithParams(context, xpopup, true, true, true, null)
    }
    
    @JvmStatic
    fun showPopupWithCallback(
        context: Context, 
        xpopup: BasePopupView, 
        autoDismiss: Boolean = true, 
        allowDismiss: Boolean = true, 
        callback: XPopupCallback? = null
    ) {
        // Unlike the other builders, this uses SlideAnimation as the animator and never calls
        // isDestroyOnDismiss, so the library default applies.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .customAnimator(SlideAnimation())
            .dismissOnBackPressed(autoDismiss)
            .dismissOnTouchOutside(allowDismiss)
            .setPopupCallback(callback)
            .asCustom(xpopup)
            .show()
    }

    @JvmStatic
    fun showDarkPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Matches showTranslucentPopup except for the shade alpha: E6 is higher than B3, which
        // gives a darker backdrop.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            .shadowBgColor(Color.parseColor("#E6000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(false)
            .asCustom(xpopup)
            .show()
    }

    @JvmStatic
    fun showSolidPopup(
        context: Context,
        xpopup: BasePopupView
    ) {
        // Turns the shade off and passes an explicit null callback; both dismissal modes stay on,
        // and destroy-on-dismiss keeps the library default.
        XPopup.Builder(context)
            .navigationBarColor(Color.parseColor("#000000"))
            // 不需要显示自定义背景色
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(null)
            .hasShadowBg(false)
            .asCustom(xpopup)
            .show()
    }
}
