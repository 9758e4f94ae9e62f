/*
 * Shows a centered popup holding one image and a close button: tapping the image reports true to
 * the registered callback, while the close button reports false and then dismisses. setImageUrl
 * only stores the URL until onCreate has bound the layout, so onCreate calls updateUI itself to
 * load any URL set earlier.
 */
package com.elvivan.lib_vip.widget.dialog

import app.ui.loadImage
import android.content.Context
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupExperienceBinding
import com.lxj.xpopup.core.CenterPopupView

class ExperienceXpopup(context:Context): CenterPopupView(context) {
    private var startPayClickBlock: ((Boolean)->Unit) ?= null
    private var imageUrl:String ?= null
    private var binding: CsvipXpopupExperienceBinding ?= null

    override fun getImplLayoutId(): Int {
        return R.layout.csvip_xpopup_experience
    }

    override fun onCreate() {
        super.onCreate()

        val binding = CsvipXpopupExperienceBinding.bind(popupImplView)
        binding.image.setOnClickListener {
            // Unlike the close button, tapping the image leaves the popup open; closing it is left
            // to the callback.
            startPayClickBlock?.invoke(true)
        }
        binding.closeButton.setOnClickListener {
            startPayClickBlock?.invoke(false)
            dismiss()
        }
        this.binding = binding
        updateUI()
    }

    fun setImageUrl(imageUrl:String) {
        this.imageUrl = imageUrl
        updateUI()
    }

    fun setStartPayClickBolck(block: ((Boolean) -> Unit)?) {
        startPayClickBlock = block
    }

    fun updateUI() {
        binding?.apply {
            image.loadImage(imageUrl)
        }
    }


}
