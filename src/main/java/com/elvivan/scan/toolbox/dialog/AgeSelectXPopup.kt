package com.elvivan.scan.toolbox.dialog

import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import com.elvivan.scan.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Time camera: picks the target age on a seek bar; the start button hands the age on.
 */
class AgeSelectXPopup(context: Context) : BottomPopupView(context) {
    private var listener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.xpopup_age_select

    override fun onCreate() {
        super.onCreate()
        val seekBar = findViewById<SeekBar>(R.id.age_seek_bar)!!
        val ageText = findViewById<TextView>(R.id.select_age)!!
        ageText.text = "${seekBar.progress}岁"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                ageText.text = "${progress}岁"
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        findViewById<android.view.View>(R.id.xpopup_close)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.start_change)!!.setOnClickListener {
            dismiss()
            listener?.invoke(seekBar.progress)
        }
    }

    fun setOnStartChangeClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
