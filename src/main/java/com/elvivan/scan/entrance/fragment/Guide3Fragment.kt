/*
 * Shows the page that GuideActivity places last in its pager and forwards taps on tvNext to the
 * host, which then opens the main activity. onClick does not act directly. It builds a join point
 * from the companion's static part and wraps the fragment, the view and that join point in
 * Guide3ClickClosure. It then gives the closure and the AdGate annotation to AdGateAspect.
 * handleNextClick runs only when that closure runs.
 */
package com.elvivan.scan.entrance.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.scan.databinding.FragmentGuide3Binding
import com.elvivan.scan.entrance.activity.GuideActivity
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.base.fragment.BaseBindingFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 引导页面
 *
 */
@Route(path = "/app/entrance/Guide3Fragment")
class Guide3Fragment : BaseBindingFragment<FragmentGuide3Binding>() {

    override fun initImmersionBar() {
        ImmersionBar.setTitleBar(this, binding.view)
    }

    override fun initListener() {
        // Registers tvNext with the base class's click handling.
        setClickListeners(binding.tvNext)
    }

    @AdGate
    override fun onClick(v: View) {
        // The click is handed to AdGateAspect, which runs handleNextClick when it proceeds
        val point = Factory.makeJP(onClickPart, this, this, v)
        val aspect = AdGateAspect.aspectOf()
        val proceedingPoint = Guide3ClickClosure(arrayOf(this, v, point)).linkClosureAndJoinPoint(69648)
        // The AdGate annotation is read by reflection on the first click only. It is then cached
        // in the companion and shared by all instances.
        var annotation = onClickAnnotation
        if (annotation == null) {
            annotation = Guide3Fragment::class.java.getDeclaredMethod("onClick", View::class.java)
                .getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        aspect.aroundJoinPoint(proceedingPoint, annotation as AdGate)
    }

    override fun initData() {
    }

    companion object {
        /**
         * Assigned once by initJoinPoints when the companion is first initialized. Every click
         * reads it to build a fresh join point.
         */
        private lateinit var onClickPart: JoinPoint.StaticPart
        private var onClickAnnotation: Annotation? = null

        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("Guide3Fragment.kt", Guide3Fragment::class.java)
            // Describes onClick as a method execution with modifier code 1, one View parameter
            // named v, no declared exceptions and a void result.
            onClickPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.elvivan.scan.entrance.fragment.Guide3Fragment",
                    "android.view.View", "v", "", "void"
                ), 0
            )
        }

        @JvmStatic
        internal fun handleNextClick(fragment: Guide3Fragment, v: View, point: JoinPoint) {
            // The cast needs the host to be GuideActivity; any other host throws
            // ClassCastException. Because this page sits at index 2, goToNextPage starts the main
            // activity here.
            val activity = fragment.requireActivity() as GuideActivity
            activity.goToNextPage()
        }
    }
}
