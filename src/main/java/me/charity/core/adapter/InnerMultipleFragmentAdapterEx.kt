package me.charity.core.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import contract.DataReceiver

/**
 * ViewPager2 adapter over a changing list of beans: each bean's item type picks the fragment route
 * registered by [addItemType]; the fragment gets its bean through [DataReceiver.setData]. Pages
 * are keyed by bean identity, so inserting or removing beans keeps the other pages.
 */
class InnerMultipleFragmentAdapterEx<T : MultiItemEntity>(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private val routes = SparseArray<String>()

    val data = ArrayList<T>()

    fun addItemType(type: Int, routePath: String) {
        routes.put(type, routePath)
    }

    fun getItem(position: Int): T = data[position]

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addData(index: Int, list: List<T>) {
        data.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    fun removeAt(position: Int) {
        if (position !in data.indices) return
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemId(position: Int): Long = System.identityHashCode(data[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        data.any { System.identityHashCode(it).toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val item = data[position]
        val path = routes.get(item.itemType)
            ?: throw IllegalStateException("no fragment route for item type ${item.itemType}")
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        @Suppress("UNCHECKED_CAST")
        (fragment as? DataReceiver<T>)?.setData(item)
        return fragment
    }
}
