/*
 * Shows a camera-mode guide inside a ConstraintLayout. updateGuide picks, from an integer type,
 * either a tutorial video over a background image or a static card guide image, and sets the
 * action button's label. For video types, setupVideo builds a fresh player, starts the asset and
 * wires the action button to the listener, while bindLifecycle ties resume and pause of that
 * player to a host Lifecycle. The listener's default methods forward into one another, so a host
 * can override only the callback it needs. The counting guide also writes
 * ScanSettings.showCountTips, which updateGuide reads to hide the whole view on later calls.
 */
package com.elvivan.implement_module_scanner.widget

import storage.ScannerStore as ScanSettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import storage.PathResolver
import app.ui.viewColor
import app.ui.common.setGone
import app.ui.common.setInvisible
import app.ui.common.setVisible

import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.GuideViewLayoutBinding
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper

class CameraGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Guide type codes passed to updateGuide and setupVideo; a value outside 0 to 12 matches
         * no branch in updateGuide, and only the video background is changed.
         */
        const val TYPE_VIDEO_COUNT = 0
        const val TYPE_TAKE_BOOK = 1
        const val TYPE_HOMEWORK = 2
        const val TYPE_HAND_WRITE = 3
        const val TYPE_SINGLE_CARD = 4
        const val TYPE_ID_CARD = 5
        const val TYPE_REG_BOOK = 6
        const val TYPE_REG_DOUBLE = 7
        const val TYPE_BUSINESS = 8
        const val TYPE_PASSPORT = 9
        const val TYPE_DRIVER = 10
        const val TYPE_DRIVING = 11
        const val TYPE_DOUBLE_CARDS = 12

        // The names the camera's card and homework modes use for these guides.
        const val typeNone = TYPE_SINGLE_CARD
        const val typeDriving = TYPE_ID_CARD
        const val typeDoubleCards = TYPE_REG_BOOK
        const val typeDriver = TYPE_REG_DOUBLE
        const val typeBusinessLicense = TYPE_BUSINESS
        const val typePassport = TYPE_PASSPORT
        const val typeDriverLicense = TYPE_DRIVER
        const val typeBusiness = TYPE_DRIVING
        const val typeSingleCard = TYPE_DOUBLE_CARDS
        /** The counting mode's guide video (the one whose checkbox turns the counting tips off). */
        const val VIDEO_TYPE_TAKE_BOOK = TYPE_VIDEO_COUNT
    }

    /**
     * The default bodies chain onStartClicked to onKnowDisagreed to onKnowAgreed to the empty
     * onKnow, so overriding only onKnow reacts to both the action button and the checkbox;
     * overriding a method in the middle cuts off the ones after it in the chain.
     */
    interface IknowListener {
        fun onKnowAgreed() = onKnow()
        fun onKnow() {}
        /** The guide's action button: closes the guide like agreeing does unless a mode asks otherwise. */
        fun onKnowDisagreed() = onKnowAgreed()
        fun onStartClicked() = onKnowDisagreed()
    }

    /**
     * Public and mutable; hosts can reach the child views through it.
     */
    var mBinding: GuideViewLayoutBinding

    private var iKnowListener: IknowListener? = null
    init {
        // Passing this as root attaches the inflated layout to this view and returns this view,
        // from which bind then reads the child views.
        val root = LayoutInflater.from(context).inflate(R.layout.guide_view_layout, this)
        mBinding = GuideViewLayoutBinding.bind(root)
    }

    fun setIknowListener(listener: IknowListener) {
        iKnowListener = listener
    }

    /**
     * Property over the same field. Its setter is renamed for the JVM because the default name
     * setIknowListener would clash with the method above, and unlike that method it accepts null
     * to clear the listener.
     */
    var iknowListener: IknowListener?
        get() = iKnowListener
        @JvmName("assignIknowListener")
        set(value) { iKnowListener = value }

    /**
     * Passes no lifecycle, so bindLifecycle returns early and any observer bound by an earlier
     * call stays in place.
     */
    fun setGuideType(type: Int) = updateGuide(type)

    /**
     * Only resumes the current player; playback is first started by setupVideo.
     */
    fun playVideo() = resumeVideo()

    fun release() = releaseVideo()

    /**
     * Each call gives the video view a new player wrapper before choosing the asset, so calling it
     * again starts the chosen file over. Only types 0, 1, 2, 3 and 5 load a video; other types get
     * the player setup and the button listener but no source.
     */
    fun setupVideo(type: Int) {

        mBinding.videoView.setThumbImageStyle(ImageView.ScaleType.CENTER_CROP)
        mBinding.videoView.setTXVodPlayer(TXVodPlayerWrapper(mBinding.videoView.context))
        mBinding.videoView.setRenderMode(true)
        // The counting guide is the only one that loops and the only one that wires the checkbox.
        if (type == TYPE_VIDEO_COUNT) {
            mBinding.videoView.setLoop(true)
            mBinding.videoView.play(PathResolver.copyAssetIfMissing("guide_video_count.mp4", "guide_video_count.mp4"))
            mBinding.videoView.resume()
            // Only a checked box acts: it turns the counting tips off, so the next updateGuide
            // with type 0 hides the whole view; it also hides the agree row and reports agreement.
            // Unchecking changes nothing.
            mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    ScanSettings.showCountTips = false
                    mBinding.agreeLayout.visibility = View.GONE
                    iKnowListener?.onKnowAgreed()
                }
            }
        } else if (type == TYPE_TAKE_BOOK) {
            mBinding.videoView.setLoop(false)
            mBinding.videoView.play(PathResolver.copyAssetIfMissing("take_photo_book.mp4", "take_photo_book.mp4"))
            mBinding.videoView.resume()
        } else if (type == TYPE_HOMEWORK) {
            mBinding.videoView.setLoop(false)
            mBinding.videoView.play(PathResolver.copyAssetIfMissing("homework_video.mp4", "homework_video.mp4"))
            mBinding.videoView.resume()
        } else if (type == TYPE_HAND_WRITE) {
            mBinding.videoView.setLoop(false)
            mBinding.videoView.play(PathResolver.copyAssetIfMissing("de_hand_write.mp4", "de_hand_write.mp4"))
            mBinding.videoView.resume()
        } else if (type == TYPE_ID_CARD) {
            mBinding.videoView.setLoop(false)
            mBinding.videoView.play(PathResolver.copyAssetIfMissing("id_card_video.mp4", "id_card_video.mp4"))
            mBinding.videoView.resume()
        }
        // This is the only place the action button gets a click listener; through the default
        // chain it reaches onKnow when the host overrides nothing else.
        mBinding.actionButton.setOnClickListener {
            iKnowListener?.onStartClicked()
        }
    }

    private var boundLifecycle: Lifecycle? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    /**
     * A null lifecycle leaves any earlier binding untouched. Otherwise the previous observer is
     * first removed from its own lifecycle, so repeated updateGuide calls, for example from the
     * restart button, never leave two observers resuming and pausing the player.
     */
    fun bindLifecycle(lifecycle: Lifecycle?) {
        if (lifecycle == null) return
        lifecycleObserver?.let { boundLifecycle?.removeObserver(it) }
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        LogUtils.e("看下自定义View", "3333", "resumePlay")
                        mBinding.videoView.resume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        mBinding.videoView.pause()
                        LogUtils.e("看下自定义View", "4444", "pausePlay")
                    }

                    else -> {}
                }
            }
        }
        lifecycleObserver = observer
        boundLifecycle = lifecycle
        // A newly added observer is sent the events up to the lifecycle's current state, so
        // binding to an owner that is already resumed calls resume at once.
        lifecycle.addObserver(observer)
    }

    /**
     * When lifecycle is null the video still starts but is not tied to the host's pause and
     * resume.
     */
    fun updateGuide(type: Int, lifecycle: Lifecycle? = null) {
        // Runs on every call, including types that hide the video.
        mBinding.videoView.setbgColor(this.viewColor(me.charity.core.R.color.transparent))
        // Counting guide: it is shown only while showCountTips is true, and otherwise the whole
        // view is gone, yet the button label is still set. The message, checkbox and restart views
        // are left as they were.
        if (type == TYPE_VIDEO_COUNT) {
            if (ScanSettings.showCountTips) {
                LogUtils.e("看下自定义View", "1111")
                mBinding.videoView.visibility = View.VISIBLE
                mBinding.guideImage.visibility = View.VISIBLE
                mBinding.guideImage.setImageResource(com.elvivan.module.res.R.mipmap.ic_smart_count_bg)
                setupVideo(type)
                bindLifecycle(lifecycle)
            } else {
                this.visibility = View.GONE
            }

            mBinding.actionButton.setText("选择模型")
            return
        }

        if (type == TYPE_ID_CARD || type == TYPE_TAKE_BOOK || type == TYPE_HOMEWORK || type == TYPE_HAND_WRITE) {
            mBinding.message.setInvisible()
            mBinding.messageText.setVisible()
            mBinding.checkbox.setInvisible()
            mBinding.licenseRestart.setVisible()
            // Restart re-runs this method with the same type and lifecycle, which rebuilds the
            // player and rebinds the observer, and then resumes playback.
            mBinding.licenseRestart.setOnClickListener {
                updateGuide(type, lifecycle)
                resumeVideo()
            }
            mBinding.guideImage.visibility = View.VISIBLE
            // Worked case: type 3 matches none of the named arms and falls to the else image.
            val guideImageRes = when (type) {
                TYPE_ID_CARD -> com.elvivan.module.res.R.mipmap.id_card_video_bg
                TYPE_TAKE_BOOK -> com.elvivan.module.res.R.mipmap.take_book_video_bg
                TYPE_HOMEWORK -> com.elvivan.module.res.R.mipmap.shijuan_video_bg
                else -> com.elvivan.module.res.R.mipmap.dehandwrite_video_bg
            }
            mBinding.guideImage.setImageResource(guideImageRes)
            mBinding.videoView.visibility = View.VISIBLE
            setupVideo(type)
            bindLifecycle(lifecycle)
            mBinding.actionButton.setText("立即制作")
            return
        }

        // Card guides are static: the video is hidden and never set up.
        if (type == TYPE_DOUBLE_CARDS || type == TYPE_DRIVING || type == TYPE_DRIVER || type == TYPE_PASSPORT ||
            type == TYPE_BUSINESS || type == TYPE_REG_DOUBLE || type == TYPE_REG_BOOK || type == TYPE_SINGLE_CARD
        ) {
            mBinding.message.setInvisible()
            mBinding.messageText.setVisible()
            mBinding.checkbox.setInvisible()
            mBinding.licenseRestart.setGone()
            mBinding.videoView.visibility = View.GONE
            mBinding.guideImage.visibility = View.VISIBLE
            // For instance, type 12 reaches the else arm and shows the double cards image.
            val guideImageRes = when (type) {
                TYPE_SINGLE_CARD -> com.elvivan.module.res.R.mipmap.camera_license_guide_msingle_cards
                TYPE_REG_BOOK -> com.elvivan.module.res.R.mipmap.camera_license_guide_reg_book
                TYPE_REG_DOUBLE -> com.elvivan.module.res.R.mipmap.camera_license_guide_reg_double
                TYPE_BUSINESS -> com.elvivan.module.res.R.mipmap.camera_license_guide_business
                TYPE_PASSPORT -> com.elvivan.module.res.R.mipmap.camera_license_guide_pass_port
                TYPE_DRIVER -> com.elvivan.module.res.R.mipmap.camera_license_guide_driver
                TYPE_DRIVING -> com.elvivan.module.res.R.mipmap.camera_license_guide_driving
                else -> com.elvivan.module.res.R.mipmap.camera_license_guide_double_cards
            }
            mBinding.guideImage.setImageResource(guideImageRes)
            // No click listener is set on this path; the button keeps any listener that an earlier
            // setupVideo call attached.
            mBinding.actionButton.setText("立即制作")
        }
    }

    fun pauseVideo() {
        mBinding.videoView.pause()
    }

    fun resumeVideo() {
        mBinding.videoView.resume()
    }

    /**
     * Releases the video view's player; a later setupVideo installs a new one.
     */
    fun releaseVideo() {
        mBinding.videoView.release()
    }
}
