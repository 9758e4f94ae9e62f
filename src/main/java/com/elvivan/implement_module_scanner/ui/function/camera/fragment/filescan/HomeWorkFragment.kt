/*
 * Drives a camera panel where the user picks one of three capture types from a horizontal list and
 * sees a guide overlay with a video for that type. The list is built only once, the first time the
 * fragment becomes visible. onResume forwards to onHiddenChanged(false), which posts a delayed
 * setup that fills the adapter and selects the entry matching selectedType. selectItem records the
 * choice and installs a guide listener. When the user dismisses the guide, that listener hides the
 * mask, shows an orientation hint and passes the type and its title to the title listener.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentCameraHomeworkBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.adapter.LicenseAdapter
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment
import com.elvivan.implement_module_scanner.widget.CameraGuideView
import com.elvivan.module.bean.LicenseBean
import app.ui.common.applyVisibility
import app.ui.common.setGone
import app.ui.common.setVisible
import me.charity.core.base.fragment.BaseBindingFragment

class HomeWorkFragment(
    selectedType: Int = CameraExActivity.TYPE_HOMEWORK,
    isSingleSelect: Boolean = false
) : BaseBindingFragment<FragmentCameraHomeworkBinding>() {

    /**
     * Holds the current capture type; the list setup reads it to pick the first selected entry,
     * and every selection overwrites it.
     */
    var selectedType: Int = selectedType
    /**
     * When true, initView shows the guide and list at once, and selections neither hide the guide
     * nor replay its video.
     */
    var isSingleSelect: Boolean = isSingleSelect
    /**
     * Guards onHiddenChanged so the list setup is posted only once per fragment instance.
     */
    private var isLicenseInitialized = false
    fun initLicenseList() {
        postLicenseListSetup()
    }

    override fun initView() {
        super.initView()
        mBinding.signleOrMultipeGourp.setVisible()
        if (isSingleSelect) {
            // 单选模式显示引导及列表
           mBinding.guideView.setVisible()
           mBinding.viewCoverBlack.setVisible()
           mBinding.recyclerViewBg.setVisible()
           mBinding.licenseRecyclerView.setVisible()
        }
    }



    /**
     * 控制引导页整体显示/隐藏
     * @param show 是否显示
     */
    fun setMaskVisible(show: Boolean) {
        mBinding.guideView.applyVisibility(show)
        mBinding.viewCoverBlack.applyVisibility(show)
        mBinding.licenseRecyclerView.applyVisibility(show)
        mBinding.recyclerViewBg.applyVisibility(show)
    }

    /**
     * 控制竖直手机提示文本显示/隐藏
     */
    fun setPortraitHintVisible(show: Boolean) {
        mBinding.licenseFocusModeTitle.applyVisibility(show)
        // This method and setHomeworkLayoutVisible write to the same text view, so whichever runs
        // last sets the wording, even when it only hides the view.
        mBinding.licenseFocusModeTitle.text = "请竖直手机，拍摄效果更佳"
    }

    /**
     * 控制作业布局及横置手机提示文本显示/隐藏
     */
    fun setHomeworkLayoutVisible(show: Boolean) {
        mBinding.homeworkLayout.applyVisibility(show)
        mBinding.licenseFocusModeTitle.applyVisibility(show)
        mBinding.licenseFocusModeTitle.text = "请横置手机"
    }
    /**
     * 供外部调用，显示整个遮罩引导页
     */
    fun showGuideMask() {
        // The homework layout and the portrait hint are hidden after the mask is shown, which
        // leaves the shared hint view hidden and holding the portrait text.
        setMaskVisible(true)
        setHomeworkLayoutVisible(false)
        setPortraitHintVisible(false)
    }

    // 选中后展示对应功能区

    private var guideType: Int = CameraGuideView.TYPE_HOMEWORK
    /**
     * typeList, titleResIds and iconResIds are parallel lists, so index must be a valid position
     * in all three.
     */
    private fun selectItem(index: Int) {
        selectedType = typeList[index]
        // Maps the activity type to the guide's video type; any type other than book or homework
        // falls back to handwriting.
        guideType = if (typeList[index] == CameraExActivity.TYPE_BOOK) {
            CameraGuideView.TYPE_TAKE_BOOK
        } else if (typeList[index] == CameraExActivity.TYPE_HOMEWORK) {
            CameraGuideView.TYPE_HOMEWORK
        } else {
            CameraGuideView.TYPE_HAND_WRITE
        }
        // Posting defers the highlight to the RecyclerView's next queue turn, after the adapter
        // set up in postLicenseListSetup is attached.
        mBinding.licenseRecyclerView.post {
            adapter.selectPosition(index)
        }
        if(!isSingleSelect){
            mBinding.guideView.setGone()
            mBinding.viewCoverBlack.setGone()
            mBinding.guideView.setGuideType(guideType)
            mBinding.guideView.playVideo()
        }
        // The listener is replaced on every selection and captures index, so the title sent on
        // dismissal belongs to the latest choice.
        mBinding.guideView.iknowListener = object : CameraGuideView.IknowListener {
            override fun onKnowAgreed() {
                setMaskVisible(false)
                // Book capture shows the landscape homework layout, while homework and handwriting
                // show the portrait hint.
                if (selectedType == CameraExActivity.TYPE_BOOK) setHomeworkLayoutVisible(true)
                else if (selectedType == CameraExActivity.TYPE_HOMEWORK || selectedType ==
                    CameraExActivity.TYPE_HANDWRITE
                ) setPortraitHintVisible(true)
                titleListener?.onTitleSelected(selectedType, getString(titleResIds[index]))
            }
        }
    }

    fun selectType(type: Int) {
        // Every index is scanned and the last match is kept. An unknown type leaves index at 0,
        // which selects the book entry, and TYPE_HANDWRITE gives 2.
        var index = 0
        iconResIds.forEachIndexed { i, _ ->
            if (typeList[i] == type) {
                index = i
            }
        }
        selectItem(index)
    }

    private val adapter by lazy { LicenseAdapter() }

    override fun onDestroyView() {
        // Frees the guide view's video before the base class tears down the view.
        mBinding.guideView.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Marks the fragment as shown so the check in onResume does not run this method again.
        isFirstShown = true
        LogUtils.e("怎么没有数据", "0000", SmartCountFragment.selectedMaterial?.name)
        if (!hidden) {
            if (!isLicenseInitialized) {
                isLicenseInitialized = true
                initLicenseList()
            }
            if(!isSingleSelect){
                mBinding.guideView.setGuideType(guideType)
                mBinding.guideView.playVideo()
            }
        } else {
            // This only pauses the video, so the guide keeps its state until the fragment is shown
            // again.
            mBinding.guideView.pauseVideo()
        }
    }

    private var isFirstShown = false

    private var titleListener: OnTitleSelectListener? = null

    fun setOnTitleSelectListener(listener: OnTitleSelectListener) {
        titleListener = listener
    }

    interface OnTitleSelectListener {
        fun onTitleSelected(type: Int, title: String)
    }



    val typeList = listOf(
        CameraExActivity.TYPE_BOOK,
        CameraExActivity.TYPE_HOMEWORK,
        CameraExActivity.TYPE_HANDWRITE
    )
    val titleResIds = listOf(
        R.string.take_photo_book, R.string.take_photo_home_work,
        R.string.de_hand_write
    )
    val iconResIds = listOf(
        com.elvivan.module.res.R.mipmap.camera_homework_take_book,
        com.elvivan.module.res.R.mipmap.camera_homework_take_homework,
        com.elvivan.module.res.R.mipmap.camera_homework_de_handwrite
    )

    private fun postLicenseListSetup() {
        var selectedIndex = 0
        // The list is built 100 ms later, so selectedIndex comes from selectedType at that moment,
        // and the log below runs before the list exists.
        mBinding.licenseRecyclerView.postDelayed({
            val licenseList = mutableListOf<LicenseBean>()
            // selectedIndex stays 0 if selectedType matches no entry.
            iconResIds.forEachIndexed { index, iconRes ->
                if (typeList[index] == selectedType) selectedIndex = index
                licenseList.add(
                    LicenseBean(
                        typeList[index],
                        iconRes,
                        getString(titleResIds[index]),
                        false
                    )
                )
            }
            mBinding.licenseRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter.setList(licenseList)
            // 设置Item点击监听
            adapter.setOnItemClickListener { _, _, position ->
                selectItem(position)
            }
            mBinding.licenseRecyclerView.adapter = adapter
            // Selecting after the adapter is attached lets the posted selectPosition land on a
            // populated list.
            selectItem(selectedIndex)
        }, 100)
        LogUtils.e("这边不触发吗", "====")
    }

    override fun onResume() {
        super.onResume()
        // onHiddenChanged runs only when the hidden state changes, so the first display is
        // forwarded here once with hidden set to false.
        if (!isFirstShown) {
            isFirstShown = true
            onHiddenChanged(false)
        }
    }
}
