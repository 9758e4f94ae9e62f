/*
 * Shows a swipeable full-screen preview of templates (video pages, picture pages and feed ad
 * pages) in a ViewPager2, playing only the media of the selected page and pausing the one before
 * it. Swiping near either end of the list asks the presenter for the next or previous page; the
 * load-state fields keep only one direction loading at a time, and onPageLoaded uses mState to
 * know which end the items go to. playPreviewAt sets mReloadingBean, which every make flow reads.
 * A face from camera or gallery goes to the presenter. Making is gated by a member check and, when
 * needed, a reward ad, and success opens a making screen and finishes this one.
 */
package com.elvivan.module.common.reloading.common.activity

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.ActivityReloadingPreviewBinding
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity
import com.elvivan.module.common.reloading.common.adapter.ReloadingPreviewAdapter
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter2
import com.elvivan.module.common.util.AppPrefs
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.util.LoginHelper
import com.elvivan.module.common.util.PictureSelectorUtil
import com.elvivan.module.common.widget.dialog.ChangeFaceByRewardVideoXPopup
import com.elvivan.module.common.widget.dialog.ChangeFaceCourseXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.elvivan.module.common.widget.dialog.ImmersivePreviewGuideXPopup
import com.elvivan.module.common.widget.dialog.MakeFailedXPopup
import com.elvivan.module.common.widget.holder.GrawADPreviewViewHolder
import com.elvivan.lib_common_new.widget.video.VideoView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import contract.ReloadingPreviewContract.ReloadingView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.AdGate
import me.charity.core.aop.RequiresPermissions
import me.charity.core.ext.getColor
import me.charity.core.ext.navigateAndFinish
import me.charity.core.net.NetPreferences
import java.io.File

/**
 * 换脸视频预览界面
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingPreviewActivity")
class ReloadingPreviewActivity :
    Hilt_ReloadingPreviewActivity<ActivityReloadingPreviewBinding, ReloadingView, ReloadingPresenter2>(),
    ReloadingView {
    /**
     * Feed ad of the current page when that page is an ad item. playPreviewAt sets it and
     * onPause/onResume pause and resume it; destroyDrawAds frees every ad in the list on destroy.
     */
    private var mGMDrawAd: GMDrawAd? = null

    /**
     * Read from the launch extras and sent only with the collection-type page loads; stays 0 when
     * absent.
     */
    private var mReloadingType = 0

    // 换脸数据页面来源
    private var mPageFrom = 0

    // 换脸接口类型
    private var mChangeFaceType = 1

    // 换脸标签ID
    private var mTabId = 0L

    // 专辑ID
    private var mSpecialId = -1L
    /**
     * Direction of the page load last requested. onPageSelected sets 2 before a reverse load and 3
     * before a forward load, and onPageLoaded uses 3 to decide whether returned items go at the
     * end or the front. The value is also sent to the presenter with each load.
     */
    private var mState = 1

    // 加载状态：1=加载中，2=空闲，3=没有更多，4=可加载上一页，5=没有上一页
    private var mReverseLoadMoreState = 4
    /**
     * Forward load state, using the codes listed above: starts idle (2) and becomes 3 when
     * initData or onPageLoaded learns there is no next page.
     */
    private var mForwardLoadMoreState = 2
    /**
     * Whether pages exist before and after the loaded items; taken from the extras and overwritten
     * by every onPageLoaded.
     */
    private var mHasPrePage = false
    private var mHasNextPage = false
    /**
     * True once a reward ad's reward is verified. playPreviewAt clears it on every page change, so
     * a reward earned on one template does not carry over to the next.
     */
    private var mIsRewardValid = false

    // 召回会员状态
    private var isRecallVIP = -1

    // 视频分享会员状态
    private var isShareVIP = -1
    /**
     * Created on first need and reused; the reward-ad close handler dismisses it when the reward
     * is verified.
     */
    private var mChangeFaceByRewardVideoXPopup: ChangeFaceByRewardVideoXPopup? = null
    private var mIAAVIPOpenRemindXPopup: IAAVIPOpenRemindXPopup? = null

    /**
     * The PREVIEW_TYPE values go into the "pageFrom" extra and choose which presenter call
     * loadForwardPage and loadReversePage make.
     */
    companion object {
        const val PREVIEW_TYPE_DEFAULT = 1
        const val PREVIEW_TYPE_SPECIAL = 2
        const val PREVIEW_TYPE_COLLECTION = 3
        const val PREVIEW_TYPE_RECOMMEND = 4

        /**
         * Each start helper finishes the calling activity through navigateAndFinish and passes the
         * already-loaded list plus the paging flags, so this screen opens on the same items
         * without reloading. bundleOf stores the list as Serializable, which initData reads back
         * with getSerializableExtra.
         */
        fun startDefaultPreview(
            activity: Activity,
            reloadingType: Int,
            changeFaceType: Int,
            tabId: Long,
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean,
        ) {
            activity.navigateAndFinish(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "reloadingType" to reloadingType,
                    "pageFrom" to PREVIEW_TYPE_DEFAULT,
                    "changeFaceType" to changeFaceType,
                    "tabId" to tabId,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage
                )
            )
        }

        /**
         * Recommend previews also carry the last viewed video id and weight, which every recommend
         * page load sends along.
         */
        fun startRecommendPreview(
            activity: Activity, startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean,
            lastReviewVideoId: Long, lastReviewVideoWeigh: Int
        ) {
            activity.navigateAndFinish(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "pageFrom" to PREVIEW_TYPE_RECOMMEND,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage,
                    "lastReviewVideoId" to lastReviewVideoId,
                    "lastReviewVideoWeigh" to lastReviewVideoWeigh
                )
            )
        }

        /**
         * Album previews carry the album id used by the album page loads; other sources leave
         * mSpecialId at -1.
         */
        fun startSpecialPreview(
            activity: Activity, specialId: Long,
            startPosition: Int,
            reloadingMultitypeBeanList: List<ReloadingMultitypeBean>,
            hasPrePage: Boolean,
            hasNextPage: Boolean
        ) {
            activity.navigateAndFinish(
                "/common/reloading/ReloadingPreviewActivity",
                bundleOf(
                    "pageFrom" to PREVIEW_TYPE_SPECIAL,
                    "specialId" to specialId,
                    "startPosition" to startPosition,
                    "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                    "hasPrePage" to hasPrePage,
                    "hasNextPage" to hasNextPage
                )
            )
        }
    }

    /**
     * Last position whose page was found and started in playPreviewAt; onPageSelected ignores a
     * reselection of it. It starts at 0, which is why initData plays position 0 directly.
     */
    private var mCurrentPosition = 0
    /**
     * The RecyclerView that ViewPager2 keeps as its first child; used to look up the view holder
     * for a position.
     */
    private var mViewPagerImpl: RecyclerView? = null
    /**
     * Video of the current page, paused when the page changes or the activity pauses.
     */
    private var mVideoView: VideoView? = null
    private var mChangeFaceTaskBean: ChangeFaceTaskBean? = null
    private val mReloadingPreviewAdapter: ReloadingPreviewAdapter by lazy {
        ReloadingPreviewAdapter()
    }
    /**
     * Template of the current page. playPreviewAt sets it for video and picture pages and leaves
     * it unchanged on ad pages; every make flow, callback and navigation reads it.
     */
    private var mReloadingBean: ReloadingBean? = null

    // 已选面孔，需上传
    private var mChangeFaceFile: File? = null
    /**
     * Faces and their ids picked for a multi-face picture template, kept so the flow can continue
     * after a member check or reward ad.
     */
    private var mFaceImageFileList: List<String>? = null
    private var mFaceIdList: List<String>? = null
    /**
     * Built on first use with the user id and token from preferences, and given a load listener
     * bound to this activity.
     */
    private val mGMRewardADManager: GMRewardADManager by lazy {
        val mGMRewardADManager = GMRewardADManager(this)
        mGMRewardADManager.initAdManager(AppPrefs.userId, NetPreferences.userToken2)
        mGMRewardADManager.setLoadListener(RewardVideoLoadListener(this))
        mGMRewardADManager
    }

    /**
     * Last viewed video id and weight for recommend loads; both stay 1 when the extras are absent.
     */
    private var mLastVideoId = 1L
    private var mLastVideoWeigh = 1

    /** Used by the picture result listeners of this screen. */
    fun getReloadingPreviewAdapter(): ReloadingPreviewAdapter = mReloadingPreviewAdapter

    fun getPresenter(): ReloadingPresenter2 = mPresenter

    fun getReloadingBean(): ReloadingBean? = mReloadingBean

    /**
     * Face file for the current making flow: set by startMakeVideoFace and by the 3 and 4 branches
     * of onFaceUploaded and onFaceSelected. The setter replaces it without starting any upload.
     */
    fun getChangeFaceFile(): File? = mChangeFaceFile

    fun setChangeFaceFile(changeFaceFile: File?) {
        mChangeFaceFile = changeFaceFile
    }
    override fun hasTitleBar(): Boolean {
        return !super.hasTitleBar()
    }

    /**
     * The secure flag is skipped when either screen recording preference is on, and it is set
     * before initData so it applies from the first frame.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if (!AppPrefs.isScreenRecordingOn && !AppPrefs.isKolScreenRecordingOn) {
            //禁止截屏，并且在录制视频也不能录制
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        initData()
    }

    private fun initData() {
        // A missing or empty list ends the screen with a toast before any other extra is read.
        val list = intent.getSerializableExtra("reloadingMultitypeBeanList") as List<ReloadingMultitypeBean>?
        if (list == null || list.isEmpty()) {
            Toaster.show("数据异常，请稍后再试")
            finish()
            return
        }
        // Each extra has a default for launchers that don't send it: the album id stays -1 and the
        // recommend values stay 1 unless the matching start helper set them.
        mPageFrom = intent.getIntExtra("pageFrom", 0)
        mReloadingType = intent.getIntExtra("reloadingType", 0)
        mChangeFaceType = intent.getIntExtra("changeFaceType", 1)
        mTabId = intent.getLongExtra("tabId", 0L)
        mHasPrePage = intent.getBooleanExtra("hasPrePage", false)
        mHasNextPage = intent.getBooleanExtra("hasNextPage", false)
        mSpecialId = intent.getLongExtra("specialId", -1L)
        mLastVideoId = intent.getLongExtra("lastReviewVideoId", 1L)
        mLastVideoWeigh = intent.getIntExtra("lastReviewVideoWeigh", 1)
        // 禁用加载上页
        if (!mHasPrePage) {
            // With no page before or after, the matching state gets its no-more value, so
            // loadReversePage and loadForwardPage never start a request in that direction.
            mReverseLoadMoreState = 5
        }
        if (!mHasNextPage) {
            mForwardLoadMoreState = 3
        }
        setupAdapter(list)
        // The immersive guide appears once because its flag is cleared before the popup is shown.
        // The course guide below shows every time its flag is set, since nothing here clears it.
        if (AppPrefs.isImmersivePreviewLottieShow) {
            AppPrefs.isImmersivePreviewLottieShow = false
            showImmersiveGuide()
        }
        showCourseGuide()
        val startPosition = intent.getIntExtra("startPosition", 0)
        // Posted so the pager has laid out its pages before a view holder is looked up. Position 0
        // is played directly because mCurrentPosition is already 0 and onPageSelected would return
        // early. Any other start position goes through setCurrentItem and onPageSelected, which
        // then posts playPreviewAt.
        mBinding.viewPager.post {
            if (startPosition == 0) {
                // 播放指定位置的预览项
                playPreviewAt(0)
            } else {
                // 设置当前页面，触发页面切换监听回调
                mBinding.viewPager.setCurrentItem(startPosition, false)
            }
        }
    }

    private fun setupAdapter(list: List<ReloadingMultitypeBean>) {
        // Wires the adapter's buttons to this screen. Every make callback requires a current
        // template and shows a toast instead when playPreviewAt hasn't set one yet. The camera and
        // gallery callbacks both pick a face for the change-face flow.
        mReloadingPreviewAdapter.apply {
            setData(list)
            setOnAddClick {
                onBackPressed()
            }
            setOnCollectionClickListener { position ->
                if (mReloadingBean == null) {
                    Toaster.show("数据异常，请稍后再试")
                    return@setOnCollectionClickListener
                }
                mPresenter.toggleCollection(position, mReloadingBean!!)
            }
            setOnStartCameraCallback { isCamera ->
                if (isCamera) {
                    startChangeFaceCamera()
                } else {
                    startChangeFaceGallery()
                }
            }
            setOnStartGalleryClick { isCamera ->
                if (isCamera) {
                    startChangeFaceCamera()
                } else {
                    startChangeFaceGallery()
                }
            }
            setOnFaceSelected { faceImage ->
                if (mReloadingBean == null) {
                    Toaster.show("数据异常，请稍后再试")
                    return@setOnFaceSelected
                }
                startMakeVideoFace(faceImage)
            }
            setOnStartMultipleFaceChange { faceImageFileList, faceIdList ->
                if (mReloadingBean == null) {
                    Toaster.show("数据异常，请稍后再试")
                    return@setOnStartMultipleFaceChange
                }
                startMakePictureFace(faceImageFileList, faceIdList)
            }
            setOnOptionThreeClick {
                if (mReloadingBean == null) {
                    Toaster.show("数据异常，请稍后再试")
                    return@setOnOptionThreeClick
                }
                startMakeEffectAvatar()
            }
            setOnOptionFourClick {
                if (mReloadingBean == null) {
                    Toaster.show("数据异常，请稍后再试")
                    return@setOnOptionFourClick
                }
                startMakeAIPaint()
            }
        }
        val viewPager = mBinding.viewPager
        viewPager.adapter = mReloadingPreviewAdapter
        // Keeps one page on each side laid out, so the neighbouring holders exist when
        // playPreviewAt looks them up after a swipe.
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Read by onPageSelected to decide which way to load more.
            private var isScrollingBack = false // 是否返向滑动
            private var lastPosition = 0
            // Records the page under the finger when a drag starts; onPageScrolled compares the
            // reported position against it.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // 开始拖拽时，记录当前位置
                    lastPosition = mBinding.viewPager.currentItem
                }
            }

            // ViewPager2 reports the left-most visible page as position. Dragging back from page 5
            // reports position 4 while the offset grows, so 4 < 5 marks a backward scroll.
            // Dragging forward reports position 5 with an offset above 0, which clears the flag.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A callback on the drag-start page with an offset is a forward drag. At zero
                // offset it leaves the previous direction in place.
                if (position == lastPosition) {
                    if (positionOffset > 0f) isScrollingBack = false
                    return
                }
                // 判断是否返回滑动
                isScrollingBack = position < lastPosition
            }

            // Playback is posted so the new page's holder is laid out first. A backward swipe that
            // lands within the first 11 items asks for the previous page. Any other swipe that
            // lands within 10 of the end asks for the next page: with 30 items, landing on 20
            // triggers a forward load because 20 >= 30 - 10. mState records the direction before
            // the load starts.
            override fun onPageSelected(position: Int) {
                if (position == mCurrentPosition) return
                mBinding.viewPager.post {
                    playPreviewAt(position)
                }
                if (isScrollingBack && position <= 10) {
                    val item = mReloadingPreviewAdapter.getFirstReloadingBean()
                    // A load already running in the other direction blocks this one; the load
                    // methods repeat this check.
                    if (item != null && mForwardLoadMoreState != 1) {
                        mState = 2
                        loadReversePage(item)
                    }
                } else if (position >= mReloadingPreviewAdapter.data.size - 10) {
                    val item = mReloadingPreviewAdapter.getLastReloadingBean()
                    if (item != null && mReverseLoadMoreState != 1) {
                        mState = 3
                        loadForwardPage(item)
                    }
                }
            }
        })
        mViewPagerImpl = viewPager.getChildAt(0) as RecyclerView
    }

    /**
     * 向后加载更多
     */
    private fun loadForwardPage(lastChangeFaceBean: ReloadingBean) {
        // Starts only from idle (2) while no reverse load runs, and marks itself loading (1) so
        // repeated page selections don't send duplicate requests; onPageLoaded moves it back to 2
        // or to 3. The page source picks the presenter call, each fed with fields of the last
        // loaded item. A source outside the four constants sends nothing and leaves the state at
        // 1.
        if (mForwardLoadMoreState == 2 && mReverseLoadMoreState != 1) {
            mForwardLoadMoreState = 1
            when (mPageFrom) {
                PREVIEW_TYPE_DEFAULT -> mPresenter.loadSpecialPreview(
                    mChangeFaceType,
                    mTabId,
                    mState,
                    lastChangeFaceBean.customBusinessId
                )

                PREVIEW_TYPE_SPECIAL -> mPresenter.loadSpecialVideoPreview(
                    mSpecialId,
                    lastChangeFaceBean.customBusinessId,
                    mState,
                    lastChangeFaceBean.weigh
                )

                PREVIEW_TYPE_COLLECTION -> mPresenter.loadMemberUpgradePreview(
                    lastChangeFaceBean.collection_id,
                    mReloadingType,
                    mState
                )

                PREVIEW_TYPE_RECOMMEND -> mPresenter.loadFaceVideoPreview(
                    lastChangeFaceBean.customBusinessId,
                    mState,
                    lastChangeFaceBean.weigh,
                    mLastVideoId,
                    mLastVideoWeigh
                )
            }
        }
    }

    /**
     * 向前加载更多
     */
    private fun loadReversePage(firstChangeFaceBean: ReloadingBean) {
        // Mirror of loadForwardPage. It starts only when a previous page is available (4) and no
        // forward load runs, and it sends the first item's fields to the same presenter calls;
        // onPageLoaded resets the state to 4 or 5.
        if (mReverseLoadMoreState == 4 && mForwardLoadMoreState != 1) {
            mReverseLoadMoreState = 1
            when (mPageFrom) {
                PREVIEW_TYPE_DEFAULT -> mPresenter.loadSpecialPreview(
                    mChangeFaceType,
                    mTabId,
                    mState,
                    firstChangeFaceBean.customBusinessId
                )

                PREVIEW_TYPE_SPECIAL -> mPresenter.loadSpecialVideoPreview(
                    mSpecialId,
                    firstChangeFaceBean.customBusinessId,
                    mState,
                    firstChangeFaceBean.weigh
                )

                PREVIEW_TYPE_COLLECTION -> mPresenter.loadMemberUpgradePreview(
                    firstChangeFaceBean.collection_id,
                    mReloadingType,
                    mState
                )

                PREVIEW_TYPE_RECOMMEND -> mPresenter.loadFaceVideoPreview(
                    firstChangeFaceBean.customBusinessId,
                    mState,
                    firstChangeFaceBean.weigh,
                    mLastVideoId,
                    mLastVideoWeigh
                )
            }
        }
    }

    /**
     * The finished image goes through AppPrefs rather than the bundle, with only the template in
     * the extras. Both busy flags are cleared before this screen finishes.
     */
    override fun onImageReady(imageData: String) {
        hideLoading()
        mReloadingPreviewAdapter.setCheckPictureSecurity(false)
        mReloadingPreviewAdapter.setReloadingMaking(false)
        AppPrefs.reloadingPictureData = imageData
        navigateAndFinish(
            "/common/reloading/ReloadingPictureMakingActivity",
            bundleOf("changeFaceBean" to mReloadingBean)
        )
    }

    /**
     * Finishes this screen while opening the picture making screen with the template and the task
     * id from the presenter.
     */
    override fun onTaskCreated(taskId: String?) {
        navigateAndFinish(
            "/common/reloading/ReloadingPictureMakingActivity",
            bundleOf(
                "changeFaceBean" to mReloadingBean,
                "taskId" to taskId
            )
        )
    }

    /**
     * Shows a toast, then passes the login success to LoginHelper with this activity.
     */
    override fun onLoginSuccess() {
        Toaster.show("登录成功")
        LoginHelper.notifyLoginSuccess(this)
    }

    /**
     * The template's api_type decides what happens to the processed face. Type 3 submits it for
     * the special template and type 4 uploads it as painting material; both keep the loading shown
     * and store the face in mChangeFaceFile. Any other type hides the loading and adds the face to
     * the adapter for the user to choose. A current template is required.
     */
    override fun onFaceUploaded(originalImageId: String?, enhanceFace: File) {
        mReloadingPreviewAdapter.setCheckPictureSecurity(false)
        when (mReloadingBean!!.api_type) {
            3 -> {
                mChangeFaceFile = enhanceFace
                val item = mReloadingBean!!
                mPresenter.submitSpecialFace(
                    item.id,
                    item.data_type,
                    mChangeFaceFile!!
                )
            }

            4 -> {
                mChangeFaceFile = enhanceFace
                mPresenter.uploadPaintingMaterial(mReloadingBean!!.id, mChangeFaceFile!!)
            }

            else -> {
                hideLoading()
                mReloadingPreviewAdapter.addUserFace(enhanceFace)
            }
        }
    }

    /**
     * Same branching as onFaceUploaded, for a face that comes back through the selection callback
     * instead of the upload one.
     */
    override fun onFaceSelected(enhanceFace: File) {
        mReloadingPreviewAdapter.setCheckPictureSecurity(false)
        when (mReloadingBean!!.api_type) {
            3 -> {
                mChangeFaceFile = enhanceFace
                val item = mReloadingBean!!
                mPresenter.submitSpecialFace(
                    item.id,
                    item.data_type,
                    mChangeFaceFile!!
                )
            }

            4 -> {
                mChangeFaceFile = enhanceFace
                mPresenter.uploadPaintingMaterial(mReloadingBean!!.id, mChangeFaceFile!!)
            }

            else -> {
                hideLoading()
                mReloadingPreviewAdapter.addUserFace(enhanceFace)
            }
        }
    }

    /**
     * Always clears the busy flag. Only a non-null task is stored and opens the video making
     * screen; with a null task the user stays here.
     */
    override fun onChangeFaceTaskCreated(bean: ChangeFaceTaskBean?) {
        mReloadingPreviewAdapter.setReloadingMaking(false)
        // 跳到视频制作页面
        if (bean != null) {
            mChangeFaceTaskBean = bean
            openVideoMakingActivity()
        }
    }

    /**
     * RESULT_OK tells the launching screen that an item changed here. REFRESH_COLLECTION_STATE is
     * passed as the payload so the adapter can rebind part of the item.
     */
    override fun onItemUpdated(position: Int) {
        // 标记数据已更新
        setResult(RESULT_OK)
        mReloadingPreviewAdapter.notifyItemChanged(position, ReloadingPreviewAdapter.REFRESH_COLLECTION_STATE)
    }

    /**
     * mState tells which request this answers: 3 appends the items to the end, anything else puts
     * them at the front. A null list ends paging in that direction. Both page flags are
     * overwritten from the response whichever direction was loaded. Example: a forward response
     * with hasNextPage false appends its items and sets the forward state to 3, so no further
     * forward load starts.
     */
    override fun onPageLoaded(reloadingBeanList: List<ReloadingMultitypeBean>?, hasPrePage: Boolean, hasNextPage: Boolean) {
        mHasPrePage = hasPrePage
        mHasNextPage = hasNextPage
        if (mState == 3) {
            if (reloadingBeanList == null) {
                mHasNextPage = false
                mForwardLoadMoreState = 3
                return
            }
            mReloadingPreviewAdapter.addItems(reloadingBeanList, false)
            mForwardLoadMoreState = if (hasNextPage) 2 else 3
        } else {
            if (reloadingBeanList == null) {
                mHasPrePage = false
                mReverseLoadMoreState = 5
                return
            }
            mReloadingPreviewAdapter.addItems(reloadingBeanList, true)
            mReverseLoadMoreState = if (hasPrePage) 4 else 5
        }
    }

    /**
     * 播放预览视频
     */
    private fun playPreviewAt(position: Int) {
        // 重置重试次数
        mPresenter.resetRetryTotal()
        mIsRewardValid = false
        // 清理旧视频引用
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
        // The reference is dropped even when the new page is not a video, so onPause and onResume
        // act only on the current page's media.
        mVideoView = null
        // 清理旧DrawAd引用
        if (mGMDrawAd != null) {
            mGMDrawAd!!.onPause()
        }
        mGMDrawAd = null
        // If the holder isn't laid out yet, nothing plays and mCurrentPosition keeps its old
        // value, so selecting this position again tries once more. Ad pages leave mReloadingBean
        // at the previous template.
        val holder = mViewPagerImpl?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            val item = mReloadingPreviewAdapter.getItem(position)
            if (holder is ReloadingPreviewAdapter.ReloadingVideoPreviewViewHolder) {
                // 视频预览
                mReloadingBean = item.reloadingBean
                val videoView = holder.mBinding.itemVideoView
                videoView.resume()
                mVideoView = videoView
            } else if (holder is ReloadingPreviewAdapter.ReloadingPicturePreviewViewHolder) {
                // 图片预览
                mReloadingBean = item.reloadingBean
            } else if (holder is GrawADPreviewViewHolder) {
                // 信息流广告预览
                mGMDrawAd = item.drawAd
                if (mGMDrawAd != null) {
                    mGMDrawAd!!.resume()
                }
            }
            mCurrentPosition = position
        }
    }

    /**
     * Releases the video holders still attached and destroys every feed ad in the list, then
     * clears temporary files.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoViews()
        destroyDrawAds()
        AppStorageDirs.clearTempFiles()
    }

    override fun onPause() {
        super.onPause()
        if (mVideoView != null) {
            mVideoView!!.pause()
        }
        if (mGMDrawAd != null) {
            mGMDrawAd!!.onPause()
        }
    }

    /**
     * Restores the light status bar icons on every resume, and restarts only the current page's
     * video or ad.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        if (mVideoView != null) {
            mVideoView!!.resume()
        }
        if (mGMDrawAd != null) {
            mGMDrawAd!!.resume()
        }
    }

    /**
     * Walks every adapter position but finds only the holders the RecyclerView still keeps, and
     * releases the video ones.
     */
    private fun releaseVideoViews() {
        for (i in mReloadingPreviewAdapter.data.indices) {
            val holder = mViewPagerImpl!!.findViewHolderForAdapterPosition(i)
            if (holder != null && holder is ReloadingPreviewAdapter.ReloadingVideoPreviewViewHolder) {
                holder.mBinding.itemVideoView.release()
            }
        }
    }

    private fun destroyDrawAds() {
        for (reloadingBean in mReloadingPreviewAdapter.data) {
            // -2 为信息流广告项
            if (reloadingBean.dataType == -2 && reloadingBean.drawAd != null) {
                val drawAd = reloadingBean.drawAd
                drawAd!!.destroy()
            }
        }
    }

    /**
     * Shows the loading message and marks the adapter busy until a result or failure callback
     * clears the flag.
     */
    override fun showMakingLoading() {
        showMessage("制作中")
        mReloadingPreviewAdapter.setReloadingMaking(true)
    }

    /**
     * Clears only the picture security-check flag; the loading message is left as it is.
     */
    override fun stopLoading() {
        mReloadingPreviewAdapter.setCheckPictureSecurity(false)
    }

    /**
     * Both failure popups clear the busy flag and ignore back presses and outside taps.
     * setMakeFailedState gets false here and true for the picture failure.
     */
    override fun showMakeFailedVideo() {
        mReloadingPreviewAdapter.setReloadingMaking(false)
        val makeFailedXPopup = MakeFailedXPopup(this)
        makeFailedXPopup.setMakeFailedState(false)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(makeFailedXPopup)
            .show()
    }

    override fun showMakeFailedPicture() {
        mReloadingPreviewAdapter.setReloadingMaking(false)
        val makeFailedXPopup = MakeFailedXPopup(this)
        makeFailedXPopup.setMakeFailedState(true)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(makeFailedXPopup)
            .show()
    }

    /**
     * The popup is created once and reused, so its listener is set only once. When the popup
     * reports a recall member, the busy flag is just cleared; otherwise the reward video starts.
     */
    private fun showChangeFacePopup() {
        if (mChangeFaceByRewardVideoXPopup == null) {
            mChangeFaceByRewardVideoXPopup = ChangeFaceByRewardVideoXPopup(this)
            mChangeFaceByRewardVideoXPopup!!.setOnStartChangeClickListener(
                object : ChangeFaceByRewardVideoXPopup.OnStartChangeClickListener {
                    override fun onStartChange(recallMember: Boolean) {
                        if (recallMember) {
                            mReloadingPreviewAdapter.setReloadingMaking(false)
                        } else {
                            // 视频广告
                            showRewardVideo()
                        }
                    }
                })
        }
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(mChangeFaceByRewardVideoXPopup)
            .show()
    }

    /**
     * Shown on every open while the preference is set; the popup is destroyed on dismiss and
     * ignores back presses and outside taps.
     */
    private fun showCourseGuide() {
        if (AppPrefs.isShowChangeCourse) {
            val changeFaceCourseXPopup = ChangeFaceCourseXPopup(this)
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(changeFaceCourseXPopup)
                .show()
        }
    }

    private fun showImmersiveGuide() {
        XPopup.Builder(this)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(getColor(this, R.color.black_50))
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ImmersivePreviewGuideXPopup(this))
            .show()
    }

    /**
     * Built once as a forced-payment reminder, and the isShow check stops a second copy from
     * stacking. Paying opens the member center and watching starts the reward video; both
     * callbacks return false and shouldDismiss returns true.
     */
    private fun showVipRemindPopup() {
        if (mIAAVIPOpenRemindXPopup == null) {
            mIAAVIPOpenRemindXPopup = IAAVIPOpenRemindXPopup(this)
            mIAAVIPOpenRemindXPopup!!.setUseOrSaveFree(true)
            mIAAVIPOpenRemindXPopup!!.setForcedPayment(true)
            mIAAVIPOpenRemindXPopup!!.setOnVIPRemindClickListener(
                object : IAAVIPOpenRemindXPopup.OnVipRemindClickListener {
                    override fun onVipRemindPay(): Boolean {
                        // 开通会员
                        startVIPCenterActivity(false)
                        return false
                    }

                    override fun onVipRemindWatchAd(): Boolean {
                        // 看视频
                        showRewardVideo()
                        return false
                    }

                    override fun shouldDismiss(): Boolean {
                        return true
                    }
                })
        }
        if (mIAAVIPOpenRemindXPopup!!.isShow()) return
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(mIAAVIPOpenRemindXPopup)
            .show()
    }

    /**
     * Shows a loading message and asks the manager to load a reward ad; the result arrives through
     * the listener set when the manager was built.
     */
    @AdGate
    private fun showRewardVideo() {
        showMessage("正在加载")
        mGMRewardADManager.loadRewardAd("YOUR_REWARD_AD_UNIT_ID")
    }

    /**
     * Does nothing unless the manager holds an ad that reports ready. On close, a verified reward
     * dismisses both gating popups and resumes the step the template's api_type needs: 1 uploads
     * the face file, 2 starts the multi-face job with the saved lists, 3 submits the special face;
     * other types start nothing. An unverified reward clears the busy flag and asks the user to
     * watch to the end.
     */
    fun showRewardAd() {
        if (mGMRewardADManager.rewardAd != null && mGMRewardADManager.rewardAd!!.isReady) {
            mGMRewardADManager.rewardAd!!.apply {
                setRewardAdListener(object : GMRewardedAdListener {
                    override fun onRewardVerify(rewardItem: RewardItem) {
                        // Kept until the next page change, so a later attempt on the same template
                        // by a share member skips the ad in startMakeVideoFace.
                        mIsRewardValid = rewardItem.rewardVerify()
                    }
                    override fun onRewardedAdShow() {
                        hideLoading()
                    }
                    override fun onRewardClick() {}
                    override fun onRewardedAdClosed() {
                        if (mIsRewardValid) {
                            if (mChangeFaceByRewardVideoXPopup != null) {
                                mChangeFaceByRewardVideoXPopup!!.dismiss()
                            }
                            if (mIAAVIPOpenRemindXPopup != null) {
                                mIAAVIPOpenRemindXPopup!!.dismiss()
                            }
                            when (mReloadingBean!!.api_type) {
                                1 -> mPresenter.uploadFaceMaterial(
                                    mChangeFaceFile,
                                    mReloadingBean!!.customBusinessId
                                )

                                2 -> mPresenter.startChooseFaces(
                                    mFaceImageFileList!!,
                                    mFaceIdList!!,
                                    mReloadingBean!!.project_id,
                                    mReloadingBean!!.model_id
                                )

                                3 -> mPresenter.submitSpecialFace(
                                    mReloadingBean!!.id,
                                    mReloadingBean!!.data_type,
                                    mChangeFaceFile!!
                                )
                            }
                        } else {
                            mReloadingPreviewAdapter.setReloadingMaking(false)
                            Toaster.show("亲~完整观看视频才能开始制作哦！")
                        }
                    }
                    override fun onSkippedVideo() {}
                    override fun onVideoComplete() {}
                    override fun onVideoError() {
                        hideLoading()
                        Toaster.show("视频加载失败，请稍后重试！")
                    }

                    override fun onRewardedAdShowFail(adError: AdError) {
                        hideLoading()
                        Toaster.show("视频加载失败，请稍后重试！")
                    }
                })
                showRewardAd(this@ReloadingPreviewActivity)
            }

        }
    }

    @RequiresPermissions(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Takes a photo, crops it with ReloadingCropEngine, and sends the cropped file to the
     * presenter with the security-check flag on; cancelling does nothing.
     */
    private fun startChangeFaceCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    PictureSelectorUtil.cropImage(
                        this@ReloadingPreviewActivity, result,
                        ReloadingCropEngine(),
                        object : OnCustomResultCallbackListener {
                            override fun onCustomResultCallbackListener(destinationPath: String) {
                                mReloadingPreviewAdapter.setCheckPictureSecurity(true)
                                mPresenter.unifyItem(File(destinationPath))
                            }
                        })
                }

                override fun onCancel() {}
            })
    }

    @RequiresPermissions(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Gallery version of the same flow: the picked file is sent to the presenter with the
     * security-check flag on.
     */
    private fun startChangeFaceGallery() {
        PictureSelectorUtil.openGallery(this,
            object : OnCustomResultCallbackListener {
                override fun onCustomResultCallbackListener(destinationPath: String) {
                    mReloadingPreviewAdapter.setCheckPictureSecurity(true)
                    mPresenter.unifyItem(File(destinationPath))
                }
            })
    }

    @RequiresPermissions(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Same capture and crop path as startChangeFaceCamera; it is reached from the picture choice
     * popup, which onMemberChecked opens for api types 3 and 4.
     */
    private fun startPictureEffectCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    PictureSelectorUtil.cropImage(this@ReloadingPreviewActivity,
                        result,
                        ReloadingCropEngine(),
                        object : OnCustomResultCallbackListener {
                            override fun onCustomResultCallbackListener(destinationPath: String) {
                                mReloadingPreviewAdapter.setCheckPictureSecurity(true)
                                mPresenter.unifyItem(File(destinationPath))
                            }
                        })
                }

                override fun onCancel() {}
            })
    }

    @RequiresPermissions(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    private fun startPictureEffectGallery() {
        PictureSelectorUtil.openGallery(this, object : OnCustomResultCallbackListener {
            override fun onCustomResultCallbackListener(destinationPath: String) {
                mReloadingPreviewAdapter.setCheckPictureSecurity(true)
                mPresenter.unifyItem(File(destinationPath))
            }
        })
    }

    /**
     * Effect avatar and AI paint both start with a member check. onMemberChecked then sends api
     * types 3 and 4 to the picture choice popup for a normal member, or to the member center
     * otherwise.
     */
    @AdGate
    private fun startMakeEffectAvatar() {
        mReloadingPreviewAdapter.setReloadingMaking(true)
        mPresenter.checkMemberStatus()
    }

    @AdGate
    private fun startMakeAIPaint() {
        mReloadingPreviewAdapter.setReloadingMaking(true)
        mPresenter.checkMemberStatus()
    }

    /**
     * Member statuses are -1 until the first onMemberChecked, so the first attempt always checks
     * membership. After that the cached values decide: without recall membership and with either
     * no share membership or a verified reward, the face uploads at once. Otherwise the one-time
     * popup shows if its flag is still set, else the reward video starts. Example: recall 0, share
     * 1, no reward leads to the reward video.
     */
    @AdGate
    private fun startMakeVideoFace(faceImage: File?) {
        mChangeFaceFile = faceImage
        mReloadingPreviewAdapter.setReloadingMaking(true)
        if (isRecallVIP != -1 && isShareVIP != -1) {
            if (isRecallVIP != 1 && (isShareVIP != 1 || mIsRewardValid)) {
                mPresenter.uploadFaceMaterial(faceImage, mReloadingBean!!.customBusinessId)
                return
            }
            if (AppPrefs.isRecallMemberChangeFaceWithADPopupShow) {
                AppPrefs.isRecallMemberChangeFaceWithADPopupShow = false
                showChangeFacePopup()
                return
            }
            showRewardVideo()
            return
        }
        mPresenter.checkMemberStatus()
    }

    /**
     * Same gate as startMakeVideoFace, for picture templates with several faces. The lists are
     * stored first so the reward and member-check paths can reuse them.
     */
    @AdGate
    private fun startMakePictureFace(faceImageFileList: List<String>, faceIdList: List<String>) {
        mFaceImageFileList = faceImageFileList
        mFaceIdList = faceIdList
        mReloadingPreviewAdapter.setReloadingMaking(true)
        if (isRecallVIP != -1 && isShareVIP != -1) {
            if (isRecallVIP != 1 && (isShareVIP != 1 || mIsRewardValid)) {
                mPresenter.startChooseFaces(
                    faceImageFileList,
                    faceIdList,
                    mReloadingBean!!.project_id,
                    mReloadingBean!!.model_id
                )
                return
            }
            if (AppPrefs.isRecallMemberChangeFaceWithADPopupShow) {
                AppPrefs.isRecallMemberChangeFaceWithADPopupShow = false
                showChangeFacePopup()
                return
            }
            showRewardVideo()
            return
        }
        mPresenter.checkMemberStatus()
    }

    /**
     * Hides the loading first; the isShow check keeps the lazily built popup from being shown
     * twice.
     */
    @AdGate
    private fun showPictureChoiceXPopup() {
        hideLoading()
        if (mChoicePictureXPopup.isShow()) return
        XPopup.Builder(this).asCustom(mChoicePictureXPopup).show()
    }

    /**
     * Choice between camera and gallery for the picture effect flow, built on first use.
     */
    private val mChoicePictureXPopup: ChoiceFaceXPopup by lazy {
        val choiceFaceXPopup = ChoiceFaceXPopup(this)
        choiceFaceXPopup.setOnMenuClickListener { choiceCamera ->
            if (choiceCamera) {
                startPictureEffectCamera()
            } else {
                startPictureEffectGallery()
            }
        }
        choiceFaceXPopup
    }

    /**
     * A RESULT_OK from the member center dismisses the reminder popup. Any other result shows the
     * reminder again, so leaving the member center without paying returns to it.
     */
    @AdGate
    private fun startVIPCenterActivity(isCreateCoupon: Boolean) {
        hideLoading()
        mStartActivityLauncher
            .launch(
                MemberCenterActivity::class.java,
                bundleOf()
            ) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    if (mIAAVIPOpenRemindXPopup != null) {
                        mIAAVIPOpenRemindXPopup!!.dismiss()
                    }
                    return@launch
                }
                showVipRemindPopup()
            }
    }

    /**
     * Sets the home-screen flag in AppPrefs, then finishes this screen while opening video making
     * with the template, the created task and pageStartFrom 1.
     */
    private fun openVideoMakingActivity() {
        AppPrefs.isReloadHomeScreenInsertAD = true
        // 跳到视频制作页面
        navigateAndFinish(
            "/common/reloading/ReloadingVideoMakingActivity",
            bundleOf(
                "changeFaceBean" to mReloadingBean,
                "changeFaceTaskBean" to mChangeFaceTaskBean,
                "pageStartFrom" to 1
            )
        )
    }

    override fun onDismiss() {}
    /**
     * For api types 1 and 2 the statuses are cached for later attempts. Kotlin's && binds before
     * ||, so the ad path is taken for a recall member, or for a share member without a verified
     * reward; startMakeVideoFace tests the opposite. Otherwise type 1 uploads the face and type 2
     * starts the multi-face job. A null result hides loading, shows a toast and clears the busy
     * flag.
     */
    override fun onMemberChecked(bean: CheckMemberBean?) {
        if (bean != null) {
            when (mReloadingBean!!.api_type) {
                1, 2 -> {
                    isRecallVIP = bean.recall_member
                    isShareVIP = bean.share_member
                    if (isRecallVIP == 1 || isShareVIP == 1 && !mIsRewardValid) {
                        if (AppPrefs.isRecallMemberChangeFaceWithADPopupShow) {
                            hideLoading()
                            AppPrefs.isRecallMemberChangeFaceWithADPopupShow = false
                            showChangeFacePopup()
                        } else {
                            showRewardVideo()
                        }
                    } else {
                        if (mReloadingBean!!.api_type == 1) {
                            mPresenter.uploadFaceMaterial(
                                mChangeFaceFile,
                                mReloadingBean!!.customBusinessId
                            )
                        } else {
                            mPresenter.startChooseFaces(
                                mFaceImageFileList!!,
                                mFaceIdList!!,
                                mReloadingBean!!.project_id,
                                mReloadingBean!!.model_id
                            )
                        }
                    }
                }

                // Types 3 and 4 ignore the cached statuses: a normal member picks a picture, and
                // anyone else is sent to the member center.
                3, 4 -> {
                    mReloadingPreviewAdapter.setReloadingMaking(false)
                    if (bean.isNormalVIP) {
                        showPictureChoiceXPopup()
                    } else {
                        startVIPCenterActivity(true)
                    }
                }
            }
        } else {
            hideLoading()
            Toaster.show("会员状态异常，请稍后再试")
            mReloadingPreviewAdapter.setReloadingMaking(false)
        }
    }

    override fun getActivity(): Activity {
        return this
    }
}
