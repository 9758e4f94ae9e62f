/*
 * Reuses CSSenceTabFragment1 with scene ids 1008 and 1009. injectInto is overridden so its own
 * Hilt entry point injects it, still once through the parent's flag.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/** The second scene tab: [CSSenceTabFragment1] on other scenes. */
@AndroidEntryPoint
@Route(path = "/servicecenter/tab/SenceTabFragment2")
class CSSenceTabFragment2 : CSSenceTabFragment1() {
    override val senceId = "1008"
    override val collectionSenceId = "1009"

    override fun injectInto(component: Any) =
        (component as CSSenceTabFragment2_GeneratedInjector).injectCSSenceTabFragment2(this)
}
