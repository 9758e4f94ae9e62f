package utils

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/** True when [ev] lands outside the focused input field [v], i.e. the keyboard should be hidden. */
fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
    if (v !is EditText) return false
    val location = IntArray(2)
    v.getLocationInWindow(location)
    val left = location[0]
    val top = location[1]
    return !(ev.x > left && ev.x < left + v.width && ev.y > top && ev.y < top + v.height)
}
