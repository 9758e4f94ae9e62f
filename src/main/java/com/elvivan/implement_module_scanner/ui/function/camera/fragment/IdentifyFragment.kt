package com.elvivan.implement_module_scanner.ui.function.camera.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.applyVisibility
import app.ui.common.setGone
import app.ui.common.setVisible
import app.ui.loadImage
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraCardBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.adapter.LicenseAdapter
import com.elvivan.implement_module_scanner.widget.CameraGuideView
import com.elvivan.module.bean.LicenseBean
import me.charity.core.base.fragment.BaseBindingFragment

/**
 * `cameraType` is the preselected type, `cardPosition` is the side or page passed to the framing
 * overlay when `autoSelect` skips the picker, and `autoSelect` also suppresses the intro hint and
 * guide video.
 */
class IdentifyFragment(
    var cameraType: Int = CameraExActivity.TYPE_ID_CARD,
    var cardPosition: Int = 0,
    var autoSelect: Boolean = false,
) : BaseBindingFragment<FragmentCameraCardBinding>() {
    /**
     * This list, `titles` and `imageArray` must stay the same length and in the same order,
     * because an index into one is used on all three (nine entries each).
     */
    val cameraTypeList = listOf(
        CameraExActivity.TYPE_NONE, CameraExActivity.TYPE_ID_CARD,
        CameraExActivity.TYPE_REG_BOOK,
        CameraExActivity.TYPE_HOUSEHOLD, CameraExActivity.TYPE_BUSINESS,
        CameraExActivity.TYPE_PASSPORT,
        CameraExActivity.TYPE_DRIVER, CameraExActivity.TYPE_DRIVING,
        CameraExActivity.TYPE_DOUBLE_CARDS
    )
    val titles = listOf(R.string.single_card,
        R.string.id_card,
        R.string.reg_book,
        R.string.reg_book_double,
        R.string.business_license,
        R.string.pass_port,
        R.string.driver_license,
        R.string.driving_license,
        R.string.double_cards)
    val imageArray = listOf(com.elvivan.module.res.R.mipmap.camera_license_item_single,
        com.elvivan.module.res.R.mipmap.camera_license_item_idcard,
        com.elvivan.module.res.R.mipmap.camera_license_item_reg,
        com.elvivan.module.res.R.mipmap.camera_license_item_reg_dou,
        com.elvivan.module.res.R.mipmap.camera_license_item_business,
        com.elvivan.module.res.R.mipmap.camera_license_item_passport,
        com.elvivan.module.res.R.mipmap.camera_license_item_driver,
        com.elvivan.module.res.R.mipmap.camera_license_item_driving,
        com.elvivan.module.res.R.mipmap.camera_license_item_card_dou)
    /**
     * One adapter instance is reused, so `selectCard` can update its selection from anywhere after
     * `initAdapter` has attached it.
     */
    val licenseAdapter: LicenseAdapter by lazy { LicenseAdapter() }
    private var listener: Listener? = null
    /**
     * This is `typeDriving` until `selectCard` runs, so the guide video can start on first show
     * before any selection.
     */
    private var guideType = CameraGuideView.typeDriving
    /**
     * This is set by whichever of `onResume` or `onHiddenChanged` runs first, so `onResume` only
     * forces the first-show setup when no hidden change came before it.
     */
    private var viewReady = false
    /**
     * This guards `setupViews`, so the click listener and the delayed adapter fill happen once per
     * fragment instance.
     */
    private var bindingsReady = false
    /**
     * This is public and cleared after the first `initIntro`, so the intro hint plays once unless
     * a caller sets it back to true.
     */
    var shouldInitView = true

    fun bindListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * It always sets the center image and scan text, but with `autoSelect` the hint view is left
     * untouched.
     */
    fun initIntro() {
        mBinding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_cardleonew)
        mBinding.scanIdentifyText.text = getString(R.string.scan_identify)
        if (autoSelect) return
        mBinding.hintView.animate().cancel()
        mBinding.hintView.visibility = View.VISIBLE
        mBinding.hintView.alpha = 1f
        // Any running fade is cancelled first, so repeated calls restart from full opacity:
        // visible for 500 ms, then a 500 ms fade out.
        mBinding.hintView.animate().alpha(0f).setDuration(500L).setStartDelay(500L).start()
    }

    /**
     * `selectIndex` must be a valid index into the parallel lists, or this throws.
     */
    fun selectCard(selectIndex: Int) {
        cameraType = cameraTypeList[selectIndex]
        // `TYPE_ID_CARD` falls to the else branch and gets `typeDriving`, which is the only guide
        // type that plays video below.
        guideType = when (cameraTypeList[selectIndex]) {
            CameraExActivity.TYPE_NONE -> CameraGuideView.typeNone
            CameraExActivity.TYPE_REG_BOOK -> CameraGuideView.typeDoubleCards
            CameraExActivity.TYPE_HOUSEHOLD -> CameraGuideView.typeDriver
            CameraExActivity.TYPE_BUSINESS -> CameraGuideView.typeBusinessLicense
            CameraExActivity.TYPE_PASSPORT -> CameraGuideView.typePassport
            CameraExActivity.TYPE_DRIVER -> CameraGuideView.typeDriverLicense
            CameraExActivity.TYPE_DRIVING -> CameraGuideView.typeBusiness
            CameraExActivity.TYPE_DOUBLE_CARDS -> CameraGuideView.typeSingleCard
            else -> CameraGuideView.typeDriving
        }
        mBinding.run {
            // Posting waits for the RecyclerView to have laid out the items before scrolling and
            // marking the selected one.
            licenseRecyclerView.post {
                LogUtils.e("卡证识别选中", "2222", selectIndex)
                licenseRecyclerView.scrollToPosition(selectIndex)
                licenseAdapter.setSelectPos(selectIndex)
            }
            guideView.setGuideType(guideType)
            // With `autoSelect`, the video is paused even for the video guide type.
            if (guideType == CameraGuideView.typeDriving && !autoSelect) {
                guideView.playVideo()
            } else {
                guideView.pauseVideo()
            }
            viewCoverBlack.setGone()
            // The listener is replaced on every selection; the callback reads `cameraType` when
            // tapped but the title from the `selectIndex` captured now.
            guideView.setIknowListener(object : CameraGuideView.IknowListener {
                override fun onKnow() {
                    setContentToggle(false)
                    showFocusGuide(true)
                    listener?.onChooseLicense(cameraType, getString(titles[selectIndex]))
                }
            })
        }
    }

    /**
     * Shows or hides the guide, black cover, picker list and its background together; `false`
     * switches to photographing mode.
     */
    fun setContentToggle(visible: Boolean) {
        with(mBinding) {
            guideView.applyVisibility(visible)
            viewCoverBlack.applyVisibility(visible)
            licenseRecyclerView.applyVisibility(visible)
            recyclerViewBg.applyVisibility(visible)
        }
    }

    /**
     * `position` picks the side or page for two-sided types: 0 is the first side, any other value
     * is the second. In the branches that check `autoSelect`, the retake button is shown only for
     * position 0, and with `autoSelect` its visibility is left as it was.
     */
    fun showFocusGuide(isTakePhoto: Boolean, position: Int = 0) {
        with(mBinding) {
            constraintCover.applyVisibility(isTakePhoto)
            when (cameraType) {
                CameraExActivity.TYPE_NONE -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_ver_single)
                    licenseFocusText.text = "请框住证件"
                    licenseFocusModeRetake.setVisible()
                }
                CameraExActivity.TYPE_REG_BOOK -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_hor_reg_book)
                    licenseFocusText.text = "请框住证件"
                    licenseFocusModeRetake.setVisible()
                }
                CameraExActivity.TYPE_HOUSEHOLD -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_booklet_new)
                    if (position == 0) licenseFocusText.text = "户主页" else licenseFocusText.text = "个人信息页"
                    if (!autoSelect) {
                        if (position == 0) licenseFocusModeRetake.setVisible() else licenseFocusModeRetake.setGone()
                    }
                }
                CameraExActivity.TYPE_BUSINESS -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_hor_business)
                    licenseFocusText.text = "请框住证件"
                    licenseFocusModeRetake.setVisible()
                }
                CameraExActivity.TYPE_PASSPORT -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_hor_pass)
                    licenseFocusText.text = "请框住证件"
                    licenseFocusModeRetake.setVisible()
                }
                CameraExActivity.TYPE_DRIVER -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_hor_driver)
                    licenseFocusText.text = "请框住证件"
                    licenseFocusModeRetake.setVisible()
                }
                CameraExActivity.TYPE_DRIVING -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_hor_driver)
                    if (position == 0) licenseFocusText.text = "主页与副页" else licenseFocusText.text = "车辆照片页"
                    if (!autoSelect) {
                        if (position == 0) licenseFocusModeRetake.setVisible() else licenseFocusModeRetake.setGone()
                    }
                }
                CameraExActivity.TYPE_DOUBLE_CARDS -> {
                    licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_ver_single)
                    licenseFocusText.text = "请框住证件"
                    if (!autoSelect) {
                        if (position == 0) licenseFocusModeRetake.setVisible() else licenseFocusModeRetake.setGone()
                    }
                }
                else -> {
                    if (position == 0) {
                        licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_ver_id_card); licenseFocusText.text = "身份证人像面"
                    } else {
                        licenseFocusImage.setImageResource(com.elvivan.module.res.R.mipmap.camera_license_focus_ver_id_card_guohui); licenseFocusText.text = "身份证国徽面"
                    }
                    if (!autoSelect) {
                        if (position == 0) licenseFocusModeRetake.setVisible() else licenseFocusModeRetake.setGone()
                    }
                }
            }
            // Makes `Unit` the value of the `with` block explicitly, rather than whatever the
            // `when` expression yields.
            Unit
        }
    }

    /**
     * Returns from photographing mode to the picker with the framing overlay hidden.
     */
    fun resetCard(){
        setContentToggle(true)
        showFocusGuide(false)
    }

    /**
     * Despite its name, `position` is matched against camera type values, and -1 means no request.
     * For example, `TYPE_PASSPORT` resolves to index 5. An unmatched type falls back to index 0,
     * which is `TYPE_NONE`.
     */
    fun showCardGuide(position: Int) {
        val index = position.takeIf { it != -1 } ?: return
        var defaultIndex = 0
        for (i in imageArray.indices) {
            if (cameraTypeList[i] == index) {
                LogUtils.e("卡证识别选中","1111",defaultIndex)
                defaultIndex = i
            }
        }
        selectCard(defaultIndex)
    }

    /**
     * `selectIndex` is captured by the delayed block and stays 0 when `cameraType` is not in the
     * list.
     */
    fun initAdapter() {
        var selectIndex = 0
        mBinding.run {
            // The 100 ms delay postpones building the list until after the view has been shown.
            licenseRecyclerView.postDelayed({
                val items = mutableListOf<LicenseBean>()
                for (index in imageArray.indices) {
                    if (cameraTypeList[index] == cameraType) {
                        selectIndex = index
                    }
                    // Every item starts unselected, and the highlight is applied afterward through
                    // `selectCard` and `setSelectPos`.
                    items.add(LicenseBean(cameraTypeList[index], imageArray[index], getString(titles[index]), false))
                }
                licenseRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = licenseAdapter
                adapter.setList(items)
                // The clicked adapter position is used directly as the list index, which depends
                // on the items being added in list order above.
                adapter.setOnItemClickListener { _, _, position -> selectCard(position) }
                licenseRecyclerView.adapter = adapter
                LogUtils.e("卡证识别选中","3333",selectIndex)
                selectCard(selectIndex)
                if (autoSelect) {
                    setContentToggle(false)
                    showFocusGuide(isTakePhoto = true, position = cardPosition)
                }
            }, 100L)
        }
    }

    fun setupViews() {
        mBinding.licenseFocusModeRetake.setOnClickListener { listener?.onRetake() }
        initAdapter()
    }

    /**
     * The guide view is released before `super`, while `mBinding` is still usable.
     */
    override fun onDestroyView() {
        mBinding.guideView.release()
        super.onDestroyView()
    }

    /**
     * It runs first-show setup once, then resumes the guide video whenever the fragment becomes
     * visible and pauses it when hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewReady = true
        if (!hidden) {
            if (shouldInitView) {
                shouldInitView = false
                initIntro()
            }
            if (!bindingsReady) {
                bindingsReady = true
                setupViews()
            }
            // The guide type is set again before playing, so the guide view shows the video type
            // when playback starts.
            if (guideType == CameraGuideView.typeDriving && !autoSelect) {
                mBinding.guideView.setGuideType(guideType)
                mBinding.guideView.playVideo()
            }
        } else {
            mBinding.guideView.pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume runs the same setup as becoming visible
        if (!viewReady) {
            viewReady = true
            onHiddenChanged(false)
        }
    }

    /**
     * `onRetake` fires from the retake button, and `onChooseLicense` fires after the guide is
     * acknowledged, with the type and its localized title.
     */
    interface Listener {
        fun onRetake()
        fun onChooseLicense(cameraType: Int, cameraName: String)
    }
}
