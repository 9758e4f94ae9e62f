/*
 * Keeps the error text in a field until onCreate copies it into the layout.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.widget.TextView
import com.elvivan.module.common.R
import com.lxj.xpopup.core.CenterPopupView

/** Face-swap request failed: shows the server's (or the network's) error message; close dismisses. */
class ChangeFaceErrorXPopup(context: Context) : CenterPopupView(context) {

    private var errorMessage: String? = ""

    /**
     * Only a value set before the popup is created is shown; later calls do not update the filled
     * TextView.
     */
    fun setErrorMessage(message: String?) {
        errorMessage = message
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_change_face_error

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.error_message)!!.text = errorMessage
        findViewById<android.view.View>(R.id.xpopup_close)!!.setOnClickListener { dismiss() }
    }
}
