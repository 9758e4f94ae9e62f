package app.config2

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding as brvahGetBinding

/**
 * Java face of viewbinding-brvah's BaseViewHolder.getBinding: binds the item view once and keeps
 * the binding in the view's tag, so a recycled holder gets its binding back.
 */
object BindingInflater {

    @JvmStatic
    fun <VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (View) -> VB): VB =
        holder.brvahGetBinding(bind)

    @JvmStatic
    fun <VB : ViewBinding> inflate(holder: BaseViewHolder, bind: (View) -> VB): VB = getBinding(holder, bind)

    @JvmStatic
    fun <VB : ViewBinding> inflateFast(holder: BaseViewHolder, bind: (View) -> VB): VB = getBinding(holder, bind)
}
