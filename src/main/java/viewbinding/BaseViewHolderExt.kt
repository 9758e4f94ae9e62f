package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.R

// Extend an ext function for BaseViewHolder to lazily initialize and get the ViewBinding.
fun <VB : ViewBinding> BaseViewHolder.viewBinding(
    bind: (View) -> VB
): VB = itemView.getTag(R.id.tag_view_binding) as? VB ?: bind(itemView).also {
    itemView.setTag(R.id.tag_view_binding, it)
}
