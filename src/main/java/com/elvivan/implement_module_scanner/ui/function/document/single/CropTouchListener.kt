/*
 * Gives a press-and-hold comparison. While a finger is down, the crop bean's crop bitmap fills the
 * compare view and the button shows as pressed. Lifting or cancelling hides the view again.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import android.view.MotionEvent
import android.view.View

import com.elvivan.implement_module_scanner.databinding.ActivityPicDottieBinding

import app.ui.common.setInvisible
import app.ui.common.setVisible

class CropTouchListener(
    private val binding: ActivityPicDottieBinding,
    private val activity: PicEditSingleActivity
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            binding.couponShown.isPressed = true
            binding.photoViewSourceCompare.setImageBitmap(
                activity.mPicEditCropBean?.getCropBitmap(activity))
            binding.photoViewSourceCompare.setVisible()
            // Returning true claims the gesture, so the later UP or CANCEL reaches this listener.
            return true
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            binding.couponShown.isPressed = false
            binding.photoViewSourceCompare.setInvisible()
            return true
        }
        // Other actions, such as moves, and a null event are left unconsumed.
        return false
    }
}
