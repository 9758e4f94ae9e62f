/*
 * Gives the guide library its tip view and placement: white text at 16 centred in its box, placed
 * above the highlighted target and centred across it.
 */
package guide

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component

/**
 * First-run tip of the scanner main screen, shown above the highlighted camera button.
 */
class MainGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View =
        TextView(inflater.context).apply {
            text = "点击这里，拍照扫描文件"
            setTextColor(Color.WHITE)
            textSize = 16f
            gravity = Gravity.CENTER
        }

    override fun getAnchor(): Int = Component.ANCHOR_TOP

    override fun getFitPosition(): Int = Component.FIT_CENTER

    override fun getXOffset(): Int = 0

    /**
     * A negative offset moves the tip up by 10 from where the anchor and fit put it.
     */
    override fun getYOffset(): Int = -10
}
