/*
 * Shows the materials as a three-column grid and reports the chosen one to one registered
 * listener. Materials and listener must be set before initView, which passes the list to the
 * adapter once; index 0 is then selected after the first layout, and each tap or resume notifies
 * again.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count

import androidx.recyclerview.widget.GridLayoutManager
import com.elvivan.implement_module_scanner.databinding.FragmentCountSelectBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.adapter.SelectCountObjAdapter
import com.elvivan.module.bean.Material
import me.charity.core.R
import me.charity.core.base.fragment.BaseBindingFragment
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * 物品选择
 */
class CountSelectFragment : BaseBindingFragment<FragmentCountSelectBinding>() {

    fun interface OnCountSelectListener {
        fun onCountSelected(item: Material?, selectedPosition: Int)
    }

    /**
     * Read only in initView and when reporting; when non-null it must hold at least one entry,
     * since index 0 is reported on start.
     */
    var materials: List<Material>? = null
    var selectedPosition: Int = 0
    private var listener: OnCountSelectListener? = null
    val adapter by lazy { SelectCountObjAdapter() }

    fun setOnCountSelectListener(listener: OnCountSelectListener?) {
        this.listener = listener
    }

    override fun initView() {
        binding.apply {
            adapter.apply {
                setList(materials)
                setOnItemClickListener { _, _, position ->
                    setSelectedPosition(position)
                    // Passes the fragment's selectedPosition field rather than the tapped index;
                    // the item itself comes from the adapter.
                    getItemOrNull(position)?.let { listener?.onCountSelected(it, this@CountSelectFragment.selectedPosition) }
                }
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.addItemDecoration(GridSpaceItemDecoration(requireContext(), R.dimen.dp_12))
            recyclerView.post{
                adapter.setSelectedPosition(0)
                listener?.onCountSelected(materials?.get(0), selectedPosition)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 means nothing is highlighted; otherwise the highlighted item is reported again on
        // every resume.
        if (adapter.selectedPosition != -1) {
            listener?.onCountSelected(materials?.get(adapter.selectedPosition), selectedPosition)
        }
    }
}
