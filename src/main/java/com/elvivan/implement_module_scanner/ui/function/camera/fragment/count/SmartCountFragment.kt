/*
 * Runs a camera counting screen. It restores the chosen counting material from CountConfig's saved
 * JSON, shows its name as a title, and lets the user pick another material in a full-screen
 * selection popup. Screen changes arrive through onHiddenChanged. The first visible call plays a
 * fading hint and posts setupContent 300 ms later, and later visible calls only restart the guide
 * video. After a pick, a user who is not logged in sees a three-item grid of sample images whose
 * items open a preview screen, and a logged-in user may see a member guide popup.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.count

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle

import helper.CountConfig
import utils.MyXPopupUtils as PopupHelper
import app.realm.CenterServicesUtils
import app.ui.loadImage
import me.charity.core.ext.navigate
import app.ui.common.applyVisibility
import app.ui.common.setGone
import app.ui.common.setInvisible
import app.ui.common.setVisible

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.CountNumDemoBean
import com.elvivan.implement_module_scanner.databinding.FragmentCameraCountBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.adapter.CountDemoAdapter
import com.elvivan.implement_module_scanner.widget.CameraGuideView
import com.elvivan.implement_module_scanner.widget.dialog.CountMemberGuideXPopup
import com.elvivan.implement_module_scanner.widget.dialog.SelectCountObjXpopup
import com.elvivan.module.bean.CountBean
import com.elvivan.module.bean.Material
import com.lxj.xpopup.core.BasePopupView

import com.lxj.xpopup.interfaces.SimpleCallback

import dialog.DialogUtils

import json.JsonUtils

import me.charity.core.base.fragment.BaseBindingFragment

import android.view.View

class SmartCountFragment : BaseBindingFragment<FragmentCameraCountBinding>() {

    /**
     * Set to false on the first visible onHiddenChanged, so showCountHint plays only once per
     * instance.
     */
    var firstShow = true

    /**
     * Makes sure setupContent is posted only once. Later visible calls reuse the views it set up
     * and only set up and resume the guide video.
     */
    private var guideScheduled = false

    /** onResume 兜底：未收到 onHiddenChanged 时补发一次 onHiddenChanged(false) */
    private var hiddenChecked = false

    companion object {
        /**
         * Companion fields are shared by every instance of the fragment. selectedMaterial is
         * dereferenced with !! in showFalseImages and in the member guide's onShow, so those paths
         * expect a material to have been restored or picked first.
         */
        var countBeans: List<CountBean>? = null
        var selectedMaterial: Material? = null
    }

    /**
     * "-1" means no second-level category. Any other value opens the selection popup with that
     * category and skips the guide video.
     */
    var subFunctionId: String = "-1" // 当前页面的二级分类的id

    private val memberGuidePopup by lazy {
        CountMemberGuideXPopup(requireActivity())
    }

    /**
     * The selection popup is built on first use. A pick is kept in memory and also saved as JSON
     * in CountConfig, so the next setupContent restores it instead of falling back to the default.
     */
    private val selectPopup by lazy {
        SelectCountObjXpopup(requireContext(), this@SmartCountFragment).apply {
            setListener(object : SelectCountObjXpopup.OnSelectListener {
                override fun onSelected(material: Material?) {
                    selectedMaterial = material
                    CountConfig.setSelectCountBean(JsonUtils.toJson(material))
                    updateCountTitle()

                    if (!CenterServicesUtils.isLoggedIn()) {
                        showFalseImages()
                    } else {
                        // The guide's data is set in onShow rather than up front, so the popup
                        // always shows the material that was just picked, even though the popup
                        // instance is reused.
                        if (CountConfig.isShowCountMemberGuideXPopup) {
                            XPopup.Builder(context)
                                .setPopupCallback(object : SimpleCallback() {
                                    override fun onShow(popupView: BasePopupView?) {
                                        memberGuidePopup.setData(selectedMaterial!!)
                                    }
                                })
                                .asCustom(memberGuidePopup)
                                .show()
                        }
                    }
                }
            })
        }
    }

    /**
     * Clicking a sample hides the grid and the secondary title and brings back the main title
     * before it opens the preview with the clicked item, which undoes the layout set by
     * showFalseImages.
     */
    private val countAdapter by lazy {
        CountDemoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                mBinding.shiliRecycler.visibility = View.GONE
                mBinding.countText2.setGone()
                mBinding.countText.visibility = View.VISIBLE
                navigate(
                    "/scanner/activity/CountFalseMakePreviewActivity",
                    bundleOf("bean" to getItem(position))
                )
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // The black cover stays over the camera only while CountConfig says the count tips should
        // still be shown.
        if (!CountConfig.isShowCountTips) {
            mBinding.viewCoverBlack.setGone()
        }
    }

    fun setupContent() {

        LogUtils.e("看下自定义View", "0000")

        mBinding.apply {
            setOnClickListener(countText, countText2)

            guideView.iknowListener = object : CameraGuideView.IknowListener {
                override fun onKnowAgreed() {
                    viewCoverBlack.setGone()
                }
                override fun onKnowDisagreed() {
                    guideView.setGone()
                    viewCoverBlack.setGone()
                    PopupHelper.showFullPopup(requireContext(), selectPopup)
                }

            }

            // If parsing leaves countBeans null, the title is hidden and no material is restored.
            countBeans = JsonUtils.fromJson<List<CountBean>>(
                CountConfig.countBeansJson,
                JsonUtils.getListType(CountBean::class.java)
            )
            if (countBeans == null) {
                countText.applyVisibility(false)
            } else {
                // With no saved selection, the first material of the first bean becomes the
                // default and is saved at once. This needs both lists to be non-empty, or the
                // indexing throws.
                var selectBean: Material?
                if (CountConfig.selectCountBean.isNullOrEmpty()) {
                    //默认设置为第一项
                    selectBean = countBeans!![0].materials!![0]
                    CountConfig.setSelectCountBean(JsonUtils.toJson(selectBean))
                } else {
                    selectBean =
                        JsonUtils.fromJson(CountConfig.selectCountBean, Material::class.java)
                }
                selectedMaterial = selectBean
                updateCountTitle()
            }

            // Handle initial SubFunctionId
            applySubFunction(subFunctionId)

            // The guide video is shown and resumed only when no category was passed in. Otherwise
            // applySubFunction has already hidden the guide and opened the popup.
            if (subFunctionId == "-1") guideView.setVisible()
            countText.setVisible()

            guideView.setupVideo(CameraGuideView.VIDEO_TYPE_TAKE_BOOK)
            if (subFunctionId == "-1") guideView.resumeVideo()
        }
    }


    fun showCountHint() {

        // Any running fade is cancelled and alpha is reset before a new one starts, so repeated
        // calls always restart from fully visible. The hint stays opaque for 500 ms and then fades
        // over 500 ms. Its visibility stays VISIBLE at alpha 0.
        mBinding.guochangCenterImage.loadImage(com.elvivan.module.res.R.mipmap.camera_ic_count)
        mBinding.scanCountText.setText(getString(R.string.scan_count))
        mBinding.countHintView.animate().cancel()
        mBinding.countHintView.visibility = View.VISIBLE
        mBinding.countHintView.alpha = 1f

        mBinding.countHintView.animate()
            .alpha(0f)
            .setDuration(500)
            .setStartDelay(500)
            .start()
    }

    /**
     * This has no effect for "-1". Otherwise it presets the popup's category and opens it in place
     * of the guide.
     */
    fun applySubFunction(subFunctionId: String) {
        if (subFunctionId != "-1") {
            selectPopup.mCategoryId = subFunctionId
            mBinding.guideView.setGone()
            mBinding.viewCoverBlack.setGone()
            PopupHelper.showFullPopup(requireContext(), selectPopup)
        }
    }

    /**
     * Returns early when the current title text is contained in CountConfig.selectTitle, or when
     * the material has no first false image. Otherwise it swaps the title for a 3-column grid with
     * one item per image slot (1, 2 and 3) and shows the material name in countText2. Only slot 1
     * is checked, so slots 2 and 3 are added even when they are empty.
     */
    fun showFalseImages() {
        mBinding?.let { binding ->
            if (CountConfig.selectTitle.contains(binding.countText.text)) return
            if (selectedMaterial!!.falseImage1.isNullOrEmpty()) return
            binding.countText.setInvisible()
            binding.shiliRecycler.setVisible()
            binding.shiliRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            val list = mutableListOf<CountNumDemoBean>()
            selectedMaterial?.let {
                //itemData
                val data1 = CountNumDemoBean().apply {
                    mark_num = it.falseImage1Count
                    false_image = it.falseImage1
                    true_image = it.trueImage1
                    name = it.name
                }
                //itemData
                val data2 = CountNumDemoBean().apply {
                    mark_num = it.falseImage2Count
                    false_image = it.falseImage2
                    true_image = it.trueImage2
                    name = it.name
                }

                //itemData
                val data3 = CountNumDemoBean().apply {
                    mark_num = it.falseImage3Count
                    false_image = it.falseImage3
                    true_image = it.trueImage3
                    name = it.name
                }


                list.add(data1)
                list.add(data2)
                list.add(data3)
            }

            countAdapter.setList(list)
            binding.shiliRecycler.adapter = countAdapter
            binding.countText2.text = selectedMaterial?.name
            binding.countText2.setVisible()

        }
    }

    /**
     * A null material leaves the title text empty.
     */
    fun updateCountTitle() {
        mBinding?.let {
            it.countText.text = selectedMaterial?.name
        }

    }

    /**
     * Both titles lead to the same action: hide the guide and the cover, then open the selection
     * popup.
     */
    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.getId()
        if (id == R.id.count_text2 || id == R.id.count_text) {

            mBinding.guideView.setGone()
            mBinding.viewCoverBlack.setGone()
            PopupHelper.showFullPopup(requireContext(), selectPopup)
        }
    }


    override fun onDestroyView() {
        LogUtils.e("生命周期是否走", "onDestroyView")
        // The guide video is released while the binding is still reachable, before the base class
        // tears down the view.
        mBinding.guideView.releaseVideo()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("最后排查一次", "onHiddenChanged", hidden)
        // Marking the check here stops onResume from sending a second, synthetic visible event.
        hiddenChecked = true
        if (!hidden) {
            if (firstShow) {
                firstShow = false
                showCountHint()
            }
            mBinding.countText.text = selectedMaterial?.name
            if (!guideScheduled) {
                guideScheduled = true
                // setupContent runs 300 ms later on the guide view's handler. It is not run
                // inline.
                mBinding.guideView.postDelayed({ setupContent() }, 300)
            } else {
                mBinding.guideView.setupVideo(CameraGuideView.VIDEO_TYPE_TAKE_BOOK)
                mBinding.guideView.resumeVideo()
            }
        } else {
            // Hiding the fragment only pauses the video, so a later visible call can set it up and
            // resume it without a full setupContent.
            mBinding.guideView.pauseVideo()
        }
    }

    /** onResume 兜底：尚未走过 onHiddenChanged 时补发 onHiddenChanged(false) */
    override fun onResume() {
        super.onResume()
        LogUtils.e("最后排查一次", "onResume")
        if (!hiddenChecked) {
            hiddenChecked = true
            onHiddenChanged(false)
        }
    }

}
