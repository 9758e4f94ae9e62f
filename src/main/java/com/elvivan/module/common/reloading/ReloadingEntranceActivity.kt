/*
 * Shows three ViewPager2 pages (video face, picture singing, picture face) that users pick with
 * three tab views, and redraws the title background and all three tab images for the chosen index.
 * mCurrentItem holds the choice. onClick sets it, and syncPager applies it to the pager and images
 * only when they differ, so setupPager draws the first images itself. onResume restyles the status
 * bar and shows a change-face guide popup when a stored flag is set, then resyncs the pager.
 */
package com.elvivan.module.common.reloading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityReloadingEntranceBinding
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.widget.dialog.ChangeFaceScrollGuideXPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.aop.AdGate
import me.charity.core.base.activity.BaseBindingActivity
// aliased: the Context.getColor member would otherwise shadow this extension
import me.charity.core.ext.getColor as resolveColor
import me.charity.core.ext.loadInto
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingEntranceActivity")
class ReloadingEntranceActivity : Hilt_ReloadingEntranceActivity<ActivityReloadingEntranceBinding>() {

    /**
     * The selected page index, from 0 to 2, which matches both the fragment order in setupPager
     * and the branches of updateTabIcons.
     */
    private var mCurrentItem = 0

    override fun hasTitleBar(): Boolean = !super.hasTitleBar()

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tab_video_face -> mCurrentItem = 0
            R.id.tab_picture_singing -> mCurrentItem = 1
            R.id.tab_picture_face -> mCurrentItem = 2
        }
        // For example, tapping tab_picture_face while page 0 shows sets the index to 2, so
        // syncPager loads the picture-face images and jumps to page 2 without a smooth scroll.
        // Tapping the same tab again changes nothing.
        syncPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        setupPager()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()
        if (AppPrefs.isChangeFaceLottieShow) {
            // The flag is cleared before the popup is built, so later resumes do not show the
            // guide again.
            AppPrefs.isChangeFaceLottieShow = false
            showChangeFaceGuide()
        }
        syncPager()
    }

    private fun setupPager() {
        bindClickListeners(mBinding.tabVideoFace, mBinding.tabPictureSinging, mBinding.tabPictureFace)
        val fragments = ArrayList<Fragment>().apply {
            add(getFragment("/common/reloading/face/VideoFaceFragment"))
            add(getFragment("/common/reloading/face/PictureSingingFragment"))
            add(getFragment("/common/reloading/face/PictureFaceFragment"))
        }
        mBinding.viewPager2.apply {
            // Swiping is off, so tab clicks are the only way to change pages.
            isUserInputEnabled = false
            adapter = InnerPagerState2Adapter(this@ReloadingEntranceActivity).apply { setFragments(fragments) }
            // Sets the offscreen limit to the page count, so every page stays in the retained
            // range whichever tab is selected.
            offscreenPageLimit = fragments.size
        }
        // Needed because syncPager skips the load while the pager and the index are both at 0.
        updateTabIcons()
    }

    private fun updateTabIcons() {
        when (mCurrentItem) {
            0 -> {
                mBinding.titleLayoutImage.loadInto(R.mipmap.ic_tab_video_face_bg)
                mBinding.tabVideoFace.loadInto(R.mipmap.ic_new_tab_video_face_checked)
                mBinding.tabPictureSinging.loadInto(R.mipmap.ic_new_tab_picture_singing_normal)
                mBinding.tabPictureFace.loadInto(R.mipmap.ic_new_tab_picture_face_normal)
            }
            1 -> {
                mBinding.titleLayoutImage.loadInto(R.mipmap.ic_tab_picture_singing_bg)
                mBinding.tabVideoFace.loadInto(R.mipmap.ic_new_tab_video_face_normal)
                mBinding.tabPictureSinging.loadInto(R.mipmap.ic_new_tab_picture_singing_checked)
                mBinding.tabPictureFace.loadInto(R.mipmap.ic_new_tab_picture_face_normal)
            }
            2 -> {
                mBinding.titleLayoutImage.loadInto(R.mipmap.ic_tab_picture_face_bg)
                mBinding.tabVideoFace.loadInto(R.mipmap.ic_new_tab_video_face_normal)
                mBinding.tabPictureSinging.loadInto(R.mipmap.ic_new_tab_picture_singing_normal)
                mBinding.tabPictureFace.loadInto(R.mipmap.ic_new_tab_picture_face_checked)
            }
        }
    }

    private fun syncPager() {
        if (mBinding.viewPager2.currentItem != mCurrentItem) {
            updateTabIcons()
            mBinding.viewPager2.setCurrentItem(mCurrentItem, false)
        }
    }

    private fun showChangeFaceGuide() {
        // The guide closes only from inside its own view: back presses and outside touches are
        // ignored, and the view is destroyed once dismissed.
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(resolveColor(R.color.black_50))
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Brings back the tab that the popup's listener below hides; INVISIBLE keeps
                    // the tab's layout space, so the other tabs do not shift while it is hidden.
                    mBinding.tabPictureSinging.visibility = View.VISIBLE
                }
            })
            .asCustom(
                ChangeFaceScrollGuideXPopup(this).apply {
                    setOnPictureSingingShowListener {
                        mBinding.tabPictureSinging.visibility = View.INVISIBLE
                    }
                }
            )
            .show()
    }

}
