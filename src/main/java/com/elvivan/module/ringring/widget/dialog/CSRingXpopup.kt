package com.elvivan.module.ringring.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.R

/**
 * The ring-back tone offer: a picture from the server. Tapping it opens the offer (block gets
 * false); the close button declines it (block gets true).
 */
class CSRingXpopup(context: Context) : CenterPopupView(context) {
    private var imageUrl: String? = null
    private var ringOpenBlock: ((Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.cs_xpopup_ring

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    fun setRingOpenBlock(block: (Boolean) -> Unit) {
        ringOpenBlock = block
    }

    override fun onCreate() {
        super.onCreate()
        val image = findViewById<ImageView>(R.id.ring_pop_image)!!
        Glide.with(this).load(imageUrl).into(image)
        image.setOnClickListener { dismissWith { ringOpenBlock?.invoke(false) } }
        findViewById<ImageView>(R.id.ring_pop_close)!!.setOnClickListener { dismissWith { ringOpenBlock?.invoke(true) } }
    }
}
