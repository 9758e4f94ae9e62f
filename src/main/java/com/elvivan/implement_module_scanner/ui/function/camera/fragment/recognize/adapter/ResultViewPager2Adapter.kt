/*
 * Supplies ViewPager2 pages from a mutable list of IdentifyResult, building one ResultListFragment
 * per position from that result and mEmptyShowImg. Page ids come from each result's hashCode, so
 * getItemId and containsItem must stay in step for the pager to keep or drop fragment state. The
 * add methods only change the list, so the caller must notify the adapter afterwards for the pages
 * to update.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.list.ResultListFragment
import com.elvivan.module.bean.IdentifyResult

class ResultViewPager2Adapter : FragmentStateAdapter {
    val results: MutableList<IdentifyResult> = mutableListOf()
    /**
     * Only the activity constructor assigns this; with the other two constructors, createFragment
     * throws on its first read of it.
     */
    lateinit var mEmptyShowImg: String

    constructor(fragmentActivity: FragmentActivity, mEmptyShowImg: String) : super(fragmentActivity) {
        this.mEmptyShowImg = mEmptyShowImg
    }

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    constructor(fragment: Fragment) : super(fragment)


    override fun createFragment(position: Int): Fragment {
        val result = results[position]
        return ResultListFragment.newInstance(result, mEmptyShowImg)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    /**
     * Ids come from content rather than position, so a result shifted by addResultsToFront keeps
     * its id and its fragment.
     */
    override fun getItemId(position: Int): Long {
        return results[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return results.any { it.hashCode().toLong() == itemId }
    }


    fun addResults(list: List<IdentifyResult>) {
        if (list.isEmpty()) {
            return
        }
        results.addAll(list)
    }

    fun addResultsToFront(list: List<IdentifyResult>) {
        if (list.isEmpty()) {
            return
        }
        results.addAll(0, list)
    }

    fun addResult(bean: IdentifyResult) {
        results.add(bean)
    }

}
