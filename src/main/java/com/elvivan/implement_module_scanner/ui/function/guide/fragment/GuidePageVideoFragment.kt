/*
 * Shows one page of a scan guide as a muted, looping video with a title image and navigation
 * buttons. The host calls set with the page data before the view is built, since initView reads
 * bean, lastPage and index. The player starts paused at frame zero and plays only while the
 * fragment is resumed. Pausing the fragment rewinds and stops it, and destroying the view releases
 * it.
 */
package com.elvivan.implement_module_scanner.ui.function.guide.fragment

import AspectSupport.ClickThrottle
import android.view.View
import BelbeNor.AnimationHelper as AnimUtils
import receiver.BeanReceiver
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentGuidePageVideoBinding
import com.elvivan.implement_module_scanner.ui.function.guide.ScanGuideActivity
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper as VodPlayerWrapper
import com.elvivan.module.bean.GuidePageBean
import app.ui.loadImage
import app.ui.fragmentString as stringOf
import me.charity.core.base.fragment.BaseBindingFragment

class GuidePageVideoFragment : BaseBindingFragment<FragmentGuidePageVideoBinding>(),
    BeanReceiver<GuidePageBean> {

    /**
     * These fields are written only by set; until then index is 0, lastPage is false and bean is
     * null.
     */
    var index: Int = 0
    var lastPage: Boolean = false
    var bean: GuidePageBean? = null

    /**
     * If set has not run, the thumbnail, video source and title image all receive null.
     */
    override fun initView() {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this, binding.tvNone)
        binding.run {
            videoPlayer.apply {
                setTXVodPlayer(VodPlayerWrapper(requireContext()))
                setMute(true)
                setRenderMode(1)
                setLoop(true)
                resetBgColor()
                setThumb(bean?.cover)
                startPlay(bean?.file)
                // Prepare the video at its first frame and wait until the page is shown
                getTXVodPlayerWrapper()?.setStartTime(0)
                pause()
            }
            guideTitleImage.loadImage(this@GuidePageVideoFragment.bean?.show_image)
            // The last page relabels nextStep and hides the separate experience button, leaving
            // one way out.
            if (lastPage) {
                nextStep.text = stringOf(R.string.use_immediately)
                experlenceImmediately.visibility = View.GONE
                // Posting delays the pulse until nextStep has been laid out and has a size to
                // animate.
                nextStep.post {
                    AnimUtils.pulse(nextStep)
                }
            } else {
                nextStep.text = stringOf(R.string.next_page)
            }
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Rewind so the video starts over the next time the page is shown
        binding.videoPlayer.getTXVodPlayerWrapper()?.setStartTime(0)
        binding.videoPlayer.pause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        binding.videoPlayer.resume()
    }

    override fun initListener() {
        binding.run {
            setOnClickListener(skipGuide, nextStep, experlenceImmediately)
        }
    }

    override fun set(bean: GuidePageBean) {
        this.bean = bean
        lastPage = bean.isLastPage
        index = bean.index
    }

    override fun onDestroyView() {
        // The player is released while the view is still in place, so it does not outlive it.
        binding.videoPlayer.release()
        super.onDestroyView()
    }

    @ClickThrottle
    override fun onClick(v: View) {
        // Skip and experience both end the guide. nextStep only advances a page. The cast fails if
        // the host is not ScanGuideActivity.
        when (v.id) {
            R.id.skip_guide,
            R.id.experlence_immediately,
            -> {
                (requireActivity() as ScanGuideActivity).finishGuide()
            }

            R.id.next_step -> {
                (requireActivity() as ScanGuideActivity).nextPage()
            }
        }
    }
}
