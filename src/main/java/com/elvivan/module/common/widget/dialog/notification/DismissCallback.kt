/*
 * Defines one callback method, invoked when something is dismissed.
 */
package com.elvivan.module.common.widget.dialog.notification

interface DismissCallback {
    fun onDismiss()
}
