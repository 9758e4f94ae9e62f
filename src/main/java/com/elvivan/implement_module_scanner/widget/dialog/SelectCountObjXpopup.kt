/*
 * A centred popup that shows each counting category from SmartCountFragment.countBeans as a tab
 * with its own CountSelectFragment page. The user picks a material, and the confirm button hands
 * that material to a listener. The constructor sets either a Fragment or a FragmentActivity as the
 * host, and onCreate uses whichever one was set to build the ViewPager2 adapter. The category's
 * callback on each page writes mBean and updates the confirm label. Set mCategoryId before the
 * popup is created, or its tab will not be preselected.
 */
package com.elvivan.implement_module_scanner.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import router.navigateTo
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.XpopupSelectCountObjBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.CountSelectFragment
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment
import com.elvivan.module.bean.Material
import com.lxj.xpopup.core.CenterPopupView
import com.smart.adapter.SmartNoDataAdapter
import com.smart.adapter.SmartViewPager2Adapter

class SelectCountObjXpopup: CenterPopupView {
    //<editor-fold defaultstate="collapsed" desc="接口">

    interface OnMaterialSelectListener{
        fun onSelect(material: Material?)
    }

    /** The camera's and the count result's form of the listener. */
    interface OnSelectListener : OnMaterialSelectListener {
        fun onSelected(material: Material?)
        /**
         * Sends the common onSelect call on to onSelected, so implementers only write onSelected.
         */
        override fun onSelect(material: Material?) = onSelected(material)
    }

    /** The count crop screen's form of the listener. */
    interface PopOnItemClickListener : OnMaterialSelectListener {
        fun onItemClick(bean: Material?)
        /**
         * Sends onSelect on to onItemClick, so the popup can call every listener type in one way.
         */
        override fun onSelect(material: Material?) = onItemClick(material)
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="变量">
    var mFragment: Fragment? = null
    var mActivity: FragmentActivity? = null
    var mBinding: XpopupSelectCountObjBinding? = null

    var mCategoryId: String? = null
    var mBean: Material? = null

    /**
     * This is optional. If it was never set, confirm only dismisses the popup.
     */
    private var listener: OnMaterialSelectListener? = null
    lateinit var mAdapter: SmartNoDataAdapter
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="方法">

    constructor(context: Context,fragment:Fragment):super(context){
        this.mFragment = fragment
    }
    constructor(context: Context,fragment:FragmentActivity):super(context){
        this.mActivity = fragment
    }

    fun setListener(listener: OnMaterialSelectListener){
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_select_count_obj
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = XpopupSelectCountObjBinding.bind(popupImplView)
        mBinding?.run {
            // Each constructor sets exactly one host. mFragment is checked first, and otherwise
            // mActivity must be non-null or this throws.
            mAdapter = if (mFragment!=null){
                SmartViewPager2Adapter.NoDataBuilder(mFragment!!)
                    .build(viewPager2)
            }else{
                SmartViewPager2Adapter.NoDataBuilder(mActivity!!)
                    .build(viewPager2)
            }
            val titleList:MutableList<String> = mutableListOf()
            val fragmentList:MutableList<Fragment> = mutableListOf()
            // A value of -1 means no category's id matched mCategoryId, so no page switch is
            // scheduled.
            var selectIndex = -1
            // If countBeans is null, no pages or titles are added and the pager stays empty.
            // Titles and fragments are appended in the same order, so tab i names page i.
            SmartCountFragment.countBeans?.forEachIndexed { index, it ->
                val f = CountSelectFragment().apply {
                    materials = it.materials
                    selectedPosition = index
                    // A pick on any page overwrites mBean, so confirm returns the last material
                    // chosen across all pages.
                    setOnCountSelectListener { material, position ->
                        mBean = material
                        confirmView.text = "选择【${material?.name}】"
                    }
                }
                fragmentList.add(f)
                titleList.add(it.name)
                // If several categories share mCategoryId, the last matching index wins.
                if (it.id == mCategoryId){
                    selectIndex = index
                }
            }
            mAdapter.addData(fragmentList)
            viewPager2.adapter = mAdapter
            tabLayout.setViewPager(viewPager2,titleList)

            LogUtils.e("拍照计数","0000",selectIndex)
            if (selectIndex !=-1){
                // 延迟切换到当前分类所在的页
                viewPager2.postDelayed({
                    selectTab(this,selectIndex)
                },500)
            }

            closeView.setOnClickListener { onCloseClick(it) }
            confirmView.setOnClickListener { onConfirmClick(it) }
            feedbackView.setOnClickListener { onFeedbackClick(it) }

        }
    }

    private fun onFeedbackClick(view: View){
        context.navigateTo("/scanner/activity/WebViewCountActivity",bundleOf(
            "title" to "问题反馈",
            "type" to 2
        ))
    }
    private fun onConfirmClick(view: View){
        // If nothing was picked, mBean is still null and the listener receives null.
        listener?.onSelect(mBean)
        dismiss()
    }

    private fun onCloseClick(view: View){
        dismiss()
    }
    //</editor-fold>

    companion object{
        /**
         * Scrolls the pager to the page with smooth scrolling. It takes the binding explicitly
         * because it lives in the companion object.
         */
        private fun selectTab(binding: XpopupSelectCountObjBinding, selectIndex:Int){
            binding.viewPager2.setCurrentItem(selectIndex,true)
        }

    }
}
