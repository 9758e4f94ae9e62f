/*
 * Shows the user's collections as four swipeable fragment tabs under the layout's own title bar,
 * with a finish control. onCreate sets the secure-window flag and the status bar, then initContent
 * builds the pager. Each bound click goes through onClick, which packs the activity, view and a
 * JoinPoint into an AspectJ closure and hands that closure to AdGateAspect along with the @AdGate
 * annotation. The companion holds the static join-point part and the cached annotation, and every
 * instance shares both.
 */
package com.elvivan.module.common.pack_mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityMyCollectionBinding
import com.elvivan.module.common.util.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.aop.AdGateAspect
import me.charity.core.ext.loadInto
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import java.util.ArrayList

@AndroidEntryPoint
@Route(path = "/common/mine/MyCollectionActivity")
class MyCollectionActivity : Hilt_MyCollectionActivity<ActivityMyCollectionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when both recording prefs are false. For example, if
        // isScreenRecordingOn is true, the window stays capturable.
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        initContent()
    }

    private fun initContent() {
        mBinding.collectionImage.loadInto(R.mipmap.ic_my_collection_bg)
        bindClickListeners(mBinding.pageFinish)
        // The order of the fragments must match the four tab titles passed to setViewPager below,
        // because tab i gets title i.
        val framents = ArrayList<Fragment>().apply {
            add(getFragment("/common/mine/CollectionVideoFaceListFragment"))
            add(getFragment("/common/mine/CollectionPictureSingingListFragment"))
            add(getFragment("/common/mine/CollectionPictureFaceListFragment"))
            add(getFragment("/common/mine/CollectionEffectAvatarListFragment"))
        }
        val adapter = InnerPagerState2Adapter(this)
        adapter.setFragments(framents)
        mBinding.viewPager2.adapter = adapter
        // Setting the limit to itemCount, which is 4 here, keeps every tab's fragment alive while
        // it is off screen.
        mBinding.viewPager2.offscreenPageLimit = adapter.itemCount
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager2, listOf("视频换脸", "照片唱歌", "图片换脸", "特效头像"))
    }

    override fun hasTitleBar(): Boolean {
        // Returns the opposite of the base class's answer. The visible title bar is
        // mBinding.titleLayout, which onCreate sets up.
        return !super.hasTitleBar()
    }

    override fun onBackPressed() {
        finish()
    }

    // Woven form: the click is routed through AdGateAspect before onClickAroundBody runs
    @AdGate
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, v)
        val aspect = AdGateAspect.aspectOf()
        val proceedingJoinPoint = MyCollectionViewClickClosure(arrayOf<Any?>(this, v, joinPoint)).linkClosureAndJoinPoint(69648)
        var annotation: Annotation? = onClickAnnotation
        if (annotation == null) {
            // The method is looked up by the name onClick with a View parameter. Renaming it makes
            // this call throw, and removing @AdGate leaves the annotation null, so the cast below
            // fails.
            annotation = MyCollectionActivity::class.java.getDeclaredMethod("onClick", View::class.java).getAnnotation(AdGate::class.java)
            onClickAnnotation = annotation
        }
        aspect.aroundJoinPoint(proceedingJoinPoint, annotation as AdGate)
    }

    companion object {
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        private var onClickAnnotation: Annotation? = null

        init {
            Factory("MyCollectionActivity.kt", MyCollectionActivity::class.java).run {
                onClickStaticPart = makeSJP("method-execution", makeMethodSig("1", "onClick", "com.elvivan.module.common.pack_mine.activity.MyCollectionActivity", "android.view.View", "v", "", "void"), 0)
            }
        }

        @JvmStatic
        fun onClickAroundBody(activity: MyCollectionActivity, v: View, joinPoint: JoinPoint) {
            // Every click that reaches this body closes the screen, whichever view was clicked.
            activity.onBackPressed()
        }

    }
}
