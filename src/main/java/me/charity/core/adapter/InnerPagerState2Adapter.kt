/*
 * Serves fragments that the caller builds up front. setFragments replaces the whole list and
 * refreshes the pager, and createFragment returns the stored instance at each position.
 */
package me.charity.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 adapter over a fixed list of fragments. */
class InnerPagerState2Adapter : FragmentStateAdapter {
    private val fragments = ArrayList<Fragment>()

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragment: Fragment) : super(fragment)

    /**
     * The clear is needed so that a second call replaces the list instead of adding to it.
     */
    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    fun setFragmentList(list: List<Fragment>) = setFragments(list)

    override fun getItemCount(): Int = fragments.size

    /**
     * The same instance is handed back each time the pager asks for that position.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
