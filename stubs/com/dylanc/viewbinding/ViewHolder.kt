// Stand-in for ViewBindingKTX (com.dylanc.viewbinding): ViewHolder extensions that bind the item view once
// (through the binding's static bind(View) when no function is given) and keep the binding in the view's tag.
package com.dylanc.viewbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.brvah.R

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> RecyclerView.ViewHolder.getBinding(bind: (View) -> VB): VB =
    itemView.getTag(R.id.tag_view_binding) as? VB ?: bind(itemView).also { itemView.setTag(R.id.tag_view_binding, it) }

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.getBinding(): VB =
    getBinding { view -> VB::class.java.getMethod("bind", View::class.java).invoke(null, view) as VB }
