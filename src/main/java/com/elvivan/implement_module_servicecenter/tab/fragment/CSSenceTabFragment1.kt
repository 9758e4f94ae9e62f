package com.elvivan.implement_module_servicecenter.tab.fragment

import ArouterHost.navigationFragment
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsFragmentSenceTabBinding
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import dagger.hilt.android.AndroidEntryPoint
import tabpresenter.SenceTabPresenter
import tabpresenter.SenceTabView

/**
 * Scene tab: loads its scene's categories and shows them as the tabs of a scene page
 * ([CSSenceTabSubFragment]) with the collections of its collection scene.
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabFragment1")
open class CSSenceTabFragment1 :
    BaseDetailFragment<CsFragmentSenceTabBinding, SenceTabView, SenceTabPresenter>(), SenceTabView {
    /** The scene whose categories are the tabs, and the scene of the collections row. */
    open val senceId = "1005"
    open val collectionSenceId = "1006"
    private var injectedOnce = false

    override fun inject() {
        if (!injectedOnce) {
            injectedOnce = true
            injectInto(generatedComponent())
        }
    }

    protected open fun injectInto(component: Any) =
        (component as CSSenceTabFragment1_GeneratedInjector).injectCSSenceTabFragment1(this)

    override fun initData() {
        mPresenter.getSenceTabList(senceId)
    }

    /** Without categories the scene page asks for them itself. */
    override fun showSenceTabList(list: MutableList<SenceCategroyBean>) {
        val page = navigationFragment(
            "/servicecenter/tab/SenceTabSubFragment",
            bundleOf("tabList" to ArrayList(list), "sence_id" to senceId, "collectionSence_id" to collectionSenceId)
        )
        childFragmentManager.beginTransaction().replace(R.id.sence_tab_container, page).commitAllowingStateLoss()
    }
}
