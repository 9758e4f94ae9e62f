/*
 * Backs a RecyclerView of preview rows that are pictures, videos or Draw feed ads, picked per row
 * by each item's dataType. Picture and video rows all share one horizontal face list, filled at
 * construction with an add tile and the stored picture files. The face-change button on a row
 * checks three busy flags, then routes by api_type to the host callbacks, a face-choice popup or a
 * multi-face popup. The host registers callbacks and sets two of the flags through setters; the
 * face-removal flag is set and cleared here. Video rows start playback when attached to the window
 * and release it when detached, and each ad row keeps the first ad it loads on its item.
 */
package com.elvivan.module.common.reloading.common.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback
import com.bytedance.msdk.api.v2.ad.draw.GMDrawExpressAdListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.elvivan.gromore.GMDrawADManager
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ItemDrawAdPreviewBinding
import com.elvivan.module.common.databinding.ItemReloadingPicturePreviewBinding
import com.elvivan.module.common.databinding.ItemReloadingVideoPreviewBinding
import com.elvivan.module.common.util.AnimationUtils
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.widget.dialog.ChangeFaceWarningXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.MultipleFaceChangeXPopup
import com.elvivan.module.common.widget.holder.GrawADPreviewViewHolder
import com.elvivan.module.common.widget.video.VideoPlayerConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import me.charity.core.aop.AdGate
import me.charity.core.ext.loadInto
import me.charity.core.ext.removeFromParent
import me.charity.core.frame.decoration.SpacesItemDecoration
import com.lxj.xpopup.interfaces.SimpleCallback

class ReloadingPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 列表数据
    private val mData: MutableList<ReloadingMultitypeBean> = mutableListOf()

    // 用户人脸列表适配器
    private val mUserFaceAdapter: UserFaceAdapter by lazy {
        // Created on first access, which happens in init through initFaceList, so in practice at
        // construction; this one instance is attached to the inner RecyclerView of every picture
        // and video row, so a selection or removal in one row shows in all of them.
        UserFaceAdapter()
    }

    // 多人换脸弹窗
    private var mMultipleFaceChangeXPopup: MultipleFaceChangeXPopup? = null

    /** 添加按钮的点击事件监听器 */
    private var onAddClick: (() -> Unit)? = null

    /** 收藏按钮的点击事件监听器 */
    private var onCollectionClick: ((Int) -> Unit)? = null

    private var onFaceChangeFinished: (() -> Unit)? = null

    /** 换脸警告弹窗确认后的回调，参数为是否启动相机 */
    private var onStartCameraCallback: ((Boolean) -> Unit)? = null

    /** 单人换脸类开始换脸点击事件回调 */
    private var onFaceSelected: ((File) -> Unit)? = null

    /** 多人换脸弹窗中打开相册的点击回调 */
    private var onStartGalleryClick: ((Boolean) -> Unit)? = null

    /** 多人换脸类开始换脸点击事件回调 */
    private var onStartMultipleFaceChange: ((List<String>, List<String>) -> Unit)? = null

    // 检测照片合规性
    private var isCheckPictureSecurity: Boolean = false

    // 正在制作Reloading
    private var isReloadingMaking: Boolean = false

    // 正在移除人脸
    private var isRemovingFaceFile: Boolean = false

    // 收藏按钮的点击事件监听器
    fun setOnCollectionClickListener(block: ((Int) -> Unit)? = null) {
        this.onCollectionClick = block
    }

    // 换脸警告弹窗确认后的回调
    fun setOnStartCameraCallback(block: ((Boolean) -> Unit)? = null) {
        this.onStartCameraCallback = block
    }

    // 多人换脸弹窗中打开相册的点击回调
    fun setOnStartGalleryClick(block: ((Boolean) -> Unit)? = null) {
        // Handed to the multi-face popup only when that popup is first built in
        // showMultipleFaceChangeXPopup, so a later call here does not reach a popup that already
        // exists.
        this.onStartGalleryClick = block
    }

    // 添加按钮的点击事件监听器
    fun setOnAddClick(block: (() -> Unit)? = null) {
        this.onAddClick = block
    }

    fun setOnFaceChangeFinished(block: (() -> Unit)? = null) {
        this.onFaceChangeFinished = block
    }

    // 类型4的点击事件监听器
    private var onOptionFourClick: (() -> Unit)? = null

    fun setOnOptionFourClick(block: (() -> Unit)? = null) {
        this.onOptionFourClick = block
    }

    // 类型3的点击事件监听器
    private var onOptionThreeClick: (() -> Unit)? = null

    fun setOnOptionThreeClick(block: (() -> Unit)? = null) {
        this.onOptionThreeClick = block
    }

    // 多人换脸类开始换脸点击事件回调
    fun setOnStartMultipleFaceChange(block: ((List<String>, List<String>) -> Unit)? = null) {
        // processSingleFaceData reads this at tap time, but the multi-face popup keeps whatever
        // value it held when the popup was first built.
        this.onStartMultipleFaceChange = block
    }

    // 设置制作状态
    fun setReloadingMaking(isReloadingMaking: Boolean) {
        // Read at tap time by onPictureActionClick and onVideoActionClick; while true, the
        // face-change button only shows a toast.
        this.isReloadingMaking = isReloadingMaking
    }

    // 检测照片合规性
    fun setCheckPictureSecurity(isCheckPictureSecurity: Boolean) {
        // While true, taps on the face list and on the face-change button only show a toast; long
        // presses that remove a face are not gated by it.
        this.isCheckPictureSecurity = isCheckPictureSecurity
    }

    /** 单人换脸时选择脸型点击事件监听器 */
    fun setOnFaceSelected(block: ((File) -> Unit)? = null) {
        // Invoked for api_type 1 with the File of the face currently selected in the shared face
        // list.
        this.onFaceSelected = block
    }

    // 列表数据
    val data: List<ReloadingMultitypeBean>
        get() = mData

    // Draw 信息流广告管理器
    private val mGMDrawADManager by lazy {
        // Built on the first ad load from the top activity, which must then be a FragmentActivity
        // or the cast throws; one manager serves every ad row.
        GMDrawADManager(ActivityUtils.getTopActivity() as FragmentActivity)
    }

    init {
        // Runs at construction, so creating the adapter reads the picture directory and fills the
        // face list before any row is bound.
        initFaceList()
    }

    private fun initFaceList() {
        // Index 0 is always the add tile, whose faceImage is a drawable resource Int; every later
        // entry holds a File, which the click handlers cast to File.
        val list: MutableList<UserFaceBean> = mutableListOf()

        val faceBean = UserFaceBean().apply {
            faceImage = R.mipmap.ic_add_user_face
        }
        list.add(faceBean)

        val files = AppStorageDirs.listPictureFiles()
        // Example: three stored files give four entries, the add tile and then the files in the
        // order listPictureFiles returns them.
        val mappedFiles = files.mapIndexed { i, file ->
            UserFaceBean().apply {
                faceImage = file
                // Only the first file starts checked; with no stored files nothing is checked and
                // the list holds just the add tile.
                checked = i == 0
            }
        }
        list.addAll(mappedFiles)

        mUserFaceAdapter.apply {
            setList(list)
            setOnItemClickListener { adapter, view, position ->
                onFaceItemClick(adapter, view, position)
            }
            setOnItemLongClickListener { adapter, view, position ->
                onFaceItemLongClick(adapter, view, position)
            }
        }
    }

    // 人脸列表点击事件
    private fun onFaceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Face taps are ignored while a photo check runs, so the selection cannot change under
        // that check.
        if (isCheckPictureSecurity) {
            Toaster.show("正在验证上传照片的合规性")
            return
        }

        // Position 0 is the add tile and opens the face-choice popup; any other position becomes
        // the selected face.
        if (position == 0)
            showChoiceFaceXPopup()
        else
            mUserFaceAdapter.selectPosition(position)
    }

    // 人脸列表长按事件
    private fun onFaceItemLongClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The add tile cannot be removed; true is returned for every position, so the long press
        // is consumed and no click follows.
        if (position != 0)
            showRemoveXPopup(position)
        return true
    }

    // 处理单人换脸数据
    @AdGate
    private fun processSingleFaceData(item: ReloadingBean, faceFile: File) {
        // With no template faces this returns silently, unlike showMultipleFaceChangeXPopup, which
        // shows a toast in that case.
        if (item.template_face_array.isNullOrEmpty()) {
            return
        }

        // A single face goes through the multi-face callback as two one-element lists; for face
        // file /a.jpg and first template id "t1" the call is (["/a.jpg"], ["t1"]). The first
        // template entry must have a non-null id, or the !! throws.
        onStartMultipleFaceChange?.invoke(
            listOf(faceFile.absolutePath),
            listOf(item.template_face_array!![0].id!!)
        )
    }

    // 选择人脸弹窗的菜单点击，参数为是否启动相机
    private fun onChoiceStartCamera(isStartCamera: Boolean) {
        // The camera choice is not acted on here; it is held by the warning popup and only passed
        // to onStartCameraCallback once that popup is dismissed.
        showWarningXPopup(isStartCamera)
    }

    // 显示选择人脸弹窗
    @AdGate
    private fun showChoiceFaceXPopup() {
        // The popup is destroyed on dismiss, so a new ChoiceFaceXPopup is built on each call.
        val builder = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)

        val popup =
            ChoiceFaceXPopup(ActivityUtils.getTopActivity()).apply {
                setOnMenuClickListener {
                    onChoiceStartCamera(it)
                }
            }

        builder.asCustom(popup).show()
    }


    // 显示多人换脸弹窗
    @AdGate
    private fun showMultipleFaceChangeXPopup(reloadingBean: ReloadingBean) {
        // A bean without template faces cannot fill the popup, so the user gets a toast and
        // nothing opens.
        if (reloadingBean.template_face_array.isNullOrEmpty()) {
            Toaster.show("数据异常，请稍后再试")
            return
        }

        // One popup instance is created lazily and reused for every row, with the two callbacks
        // captured at that moment.
        if (mMultipleFaceChangeXPopup == null) {
            val context = ActivityUtils.getTopActivity()
            mMultipleFaceChangeXPopup = MultipleFaceChangeXPopup(context).apply {
                setOnStartGalleryClickListener(onStartGalleryClick)
                setStartChangeMultiplePictureFaceClickListener(onStartMultipleFaceChange)
            }
        }
        // The template data is replaced on every call, so the reused popup always shows the row
        // that was tapped.
        mMultipleFaceChangeXPopup?.setMultipleFaceData(reloadingBean)

        // Unlike the other popups, this builder does not set isDestroyOnDismiss, and the same
        // instance is shown again on later calls.
        XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(mMultipleFaceChangeXPopup)
            .show()
    }

    /** 根据索引删除reloading列表中指定index的数据 */
    fun removeItem(position: Int) {
        // Positions at or past the end are ignored; a negative position is not checked and must
        // not be passed.
        if (position >= mData.size) return
        // Example: with five rows, removing position 1 leaves four, and rows 1 to 3 are rebound so
        // their positions are current.
        mData.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row after the removed one.
        notifyItemRangeChanged(position, mData.size - position)
    }

    // 设置Reloading列表数据
    fun setData(data: List<ReloadingMultitypeBean>) {
        // The given list's contents are copied, so later changes to the caller's list do not reach
        // the adapter.
        mData.clear()
        if (data.isNotEmpty()) mData.addAll(data)

        // Every row is rebound, which reattaches video rows and reloads their players.
        notifyDataSetChanged()
    }

    // 延时移除人脸逻辑
    private fun removeFaceWithDelay(index: Int) {
        // The flag is raised before the removal so that the face-change button refuses taps during
        // and just after it.
        isRemovingFaceFile = true
        mUserFaceAdapter.removeFaceData(index)

        // The reset runs on the main thread 500 ms later and is never cancelled; with two removals
        // 300 ms apart, the first reset clears the flag 200 ms after the second removal.
        Handler(Looper.getMainLooper()).postDelayed({
            clearRemovingFlag()
        }, 500)
    }

    // 清除移除标志
    private fun clearRemovingFlag() {
        isRemovingFaceFile = false
    }

    // 长按移除人脸弹窗
    @AdGate
    private fun showRemoveXPopup(position: Int) {
        // Destroyed on dismiss, so each long press builds a fresh confirmation popup.
        val builder = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)

        val popup =
            MessageXPopup(ActivityUtils.getTopActivity()).apply {
                setMessageTitle("删除图片")
                setMessageContent("是否移除该图片")
                setOnMessageClickListener {
                    // Removes the face at the position captured at long-press time, not at
                    // confirmation time.
                    removeFaceWithDelay(position)
                }
            }

        builder.asCustom(popup).show()
    }

    // 换脸按钮合规性告知弹窗
    @AdGate
    private fun showWarningXPopup(isStartCamera: Boolean) {
        // Touch-outside and back-press dismissal are turned off, so the popup closes only through
        // its own views; whenever it is dismissed, onDismiss passes the stored camera choice to
        // onStartCameraCallback.
        val builder = XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    onStartCameraCallback?.invoke(isStartCamera)
                }
            })

        val popupView = ChangeFaceWarningXPopup(ActivityUtils.getTopActivity())
        builder.asCustom(popupView).show()
    }

    // 加载 Draw 信息流广告
    private fun loadDrawAd(holder: GrawADPreviewViewHolder, item: ReloadingMultitypeBean?) {
        // An item that already holds an ad is not loaded again, only rendered into this holder. The
        // first ad of a successful load is stored on the item.
        if (item?.drawAd != null) return renderDrawAd(holder, item.drawAd)

        mGMDrawADManager.apply {
            setDrawAdLoadCallback(object : GMDrawAdLoadCallback {
                override fun onAdLoadSuccess(ads: List<GMDrawAd>) {
                    // An empty result leaves the item without an ad, so the next bind of this row
                    // tries to load again.
                    if (ads.isEmpty()) return
                    // Only the first ad is kept; when item is null nothing is stored and
                    // renderDrawAd returns on the null.
                    item?.drawAd = ads[0]

                    renderDrawAd(holder, item?.drawAd)
                }

                override fun onAdLoadFail(adError: AdError) {
                    // A failure is only logged; the row stays empty and drawAd stays null, so a
                    // later bind loads again.
                    LogUtils.d(adError.toString())
                }

            })
            loadAd("YOUR_DRAW_AD_UNIT_ID")
        }
    }

    // 显示广告视图
    private fun renderDrawAd(holder: GrawADPreviewViewHolder, drawAd: GMDrawAd?) {
        // A null ad leaves the container as it was.
        drawAd ?: return

        drawAd.setDrawAdListener(object : GMDrawExpressAdListener {
            override fun onAdShow() {
            }

            override fun onAdClick() {
            }

            override fun onRenderFail(view: View, message: String, code: Int) {
            }

            override fun onRenderSuccess(width: Float, height: Float) {
                // An Android View can have only one parent, so the express view is first detached
                // from any earlier container, such as another holder that showed the same cached
                // ad.
                drawAd.expressView.removeFromParent()

                val binding = holder.mBinding
                // The container is cleared before the ad view is added, so a recycled holder never
                // shows two ads.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(drawAd.expressView)
                drawAd.onPause()
            }
        })

        // 广告支持 dislike 时设置回调
        if (drawAd.hasDislike()) {
            // Every dislike callback is empty, so a dislike choice does not change the list.
            drawAd.setDislikeCallback(ActivityUtils.getTopActivity(), object : GMDislikeCallback {
                override fun onShow() {}
                override fun onSelected(position: Int, value: String?) {}
                override fun onCancel() {}

                override fun onRefuse() {}

            })
        }

        // Rendering is asynchronous, and the view is placed only when onRenderSuccess fires.
        drawAd.render()
    }

    // 绑定图片类型数据
    private fun bindPictureHolder(holder: ReloadingPicturePreviewViewHolder, item: ReloadingBean?) {
        // With a null bean nothing is bound, and the holder keeps whatever an earlier bind left in
        // it.
        item ?: return

        val context = holder.itemView.context
        holder.mBinding.apply {
            // 播放标题动画
            AnimationUtils.playTitleAnimation(holder.itemView.context, titleLayout)

            // 设置标题
            videoTitle.text = item.title

            // 设置收藏图标
            videoCollection.loadInto(if (item.collection == 0) R.mipmap.ic_video_collection_normal else R.mipmap.ic_video_collection_checked)

            // 加载封面图片
            itemImageView.loadInto(item.video_image)

            // 设置RecyclerView
            userFaceRecyclerView.apply {
                // Only api_type 1 and 2 use a user face, so only those rows show the shared face
                // list.
                when (item.api_type) {
                    1, 2 -> {
                        visibility = View.VISIBLE
                        // The layout manager, adapter and spacing decoration are set once per
                        // inner RecyclerView, so a recycled row does not stack a second
                        // decoration.
                        if (adapter == null) {
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter = mUserFaceAdapter
                            addItemDecoration(
                                SpacesItemDecoration(
                                    context,
                                    0
                                ).apply {
                                    setParam(
                                        me.charity.core.R.color.transparent,
                                        me.charity.core.R.dimen.dp_16,
                                        me.charity.core.R.dimen.dp_16,
                                        me.charity.core.R.dimen.dp_16
                                    )
                                }
                            )
                        }
                    }

                    else -> {
                        visibility = View.GONE
                    }
                }
            }

            // 添加按钮点击事件
            addButton.setOnClickListener { onAddButtonClick(it) }
            // 收藏按钮点击事件, reporting the row's position at the time of the tap
            videoCollection.setOnClickListener { onCollectionButtonClick(holder.bindingAdapterPosition, it) }
            // 换脸按钮点击事件
            changeFaceButton.setOnClickListener { onPictureActionClick(item, it) }
        }
    }

    // 图片类型换脸按钮点击事件，会检查制作状态
    private fun onPictureActionClick(item: ReloadingBean, view: View) {
        // The checks run in order: photo check, then making, then face removal; the first that
        // applies shows its toast and ends the tap.
        if (isCheckPictureSecurity) {
            Toaster.show("正在验证上传照片的合规性")
            return
        }

        if (isReloadingMaking) {
            Toaster.show("正在制作，请稍后")
            return
        }

        if (isRemovingFaceFile) {
            Toaster.show("正在移除图片，请稍后")
            return
        }

        when (item.api_type) {
            1 -> {
                // A size of 1 means only the add tile is present and no face is stored yet, so the
                // user is sent to add one first.
                if (mUserFaceAdapter.data.size == 1) // 如果只有一张脸型
                    showChoiceFaceXPopup()
                else {
                    // Passes the selected entry's faceImage cast to File; the selected position
                    // must not be the add tile, whose value is an Int.
                    onFaceSelected?.invoke(
                        mUserFaceAdapter.getItem(mUserFaceAdapter.getCurSelectedPosition()).faceImage as File
                    )
                }
            }

            2 -> {
                if (mUserFaceAdapter.data.size == 1) // 如果只有一张脸型
                {
                    showChoiceFaceXPopup()
                } else {
                    // A template list that is null or empty cannot be mapped to any face, so the
                    // tap ends with a toast.
                    if (item.template_face_array.isNullOrEmpty()) {
                        Toaster.show("数据异常，请稍后再试")
                        return
                    }

                    // Example: a template with one face slot goes straight to
                    // processSingleFaceData with the selected face; with three slots, the
                    // multi-face popup opens to pair faces with slots.
                    if (item.template_face_array!!.size == 1) // 如果只有一个换脸位置
                    {
                        val faceImage =
                            mUserFaceAdapter.getItem(mUserFaceAdapter.getCurSelectedPosition()).faceImage
                        processSingleFaceData(item, faceImage as File)
                    } else  // 如果有多个换脸位置
                        showMultipleFaceChangeXPopup(item)
                }
            }

            3 -> {
                onOptionThreeClick?.invoke()
            }

            4 -> {
                onOptionFourClick?.invoke()
            }

            else -> {
                // Any api_type other than 1 to 4 only shows this toast.
                Toaster.show("暂不支持该类型，请检查版本更新")
            }
        }
    }

    // 图片类型添加按钮点击事件
    private fun onAddButtonClick(view: View) {
        onAddClick?.invoke()
    }

    // 图片类型收藏按钮点击事件
    private fun onCollectionButtonClick(position: Int, view: View) {
        // The position comes from bindingAdapterPosition at tap time, which RecyclerView reports
        // as NO_POSITION (-1) for a row being removed.
        onCollectionClick?.invoke(position)
    }

    // 获取第一条不为null的ReloadingBean
    fun getFirstReloadingBean(): ReloadingBean? {
        // Rows whose reloadingBean is null are skipped; returns null when the list holds none.
        return mData.firstOrNull { it.reloadingBean != null }?.reloadingBean
    }

    // 获取最后一条不为null的ReloadingBean
    fun getLastReloadingBean(): ReloadingBean? {
        return mData.lastOrNull { it.reloadingBean != null }?.reloadingBean
    }

    // 绑定视频类型数据
    private fun bindVideoHolder(holder: ReloadingVideoPreviewViewHolder, item: ReloadingBean?) {
        // With a null bean nothing is bound; playback is not started here but in
        // onViewAttachedToWindow.
        item ?: return

        val context = holder.itemView.context
        holder.mBinding.apply {
            // 播放标题动画
            AnimationUtils.playTitleAnimation(holder.itemView.context, titleLayout)

            // 设置标题
            videoTitle.text = item.title

            // 设置收藏图标
            videoCollection.loadInto(if (item.collection == 0) R.mipmap.ic_video_collection_normal else R.mipmap.ic_video_collection_checked)

            // 加载封面图片
            itemVideoView.setThumb(item.cover)

            // 设置RecyclerView
            userFaceRecyclerView.apply {
                // Same visibility rule as picture rows: the face list shows only for api_type 1
                // and 2.
                when (item.api_type) {
                    1, 2 -> {
                        visibility = View.VISIBLE
                        // Configured once per inner RecyclerView, for the same reason as in
                        // bindPictureHolder.
                        if (adapter == null) {
                            layoutManager =
                                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter = mUserFaceAdapter
                            addItemDecoration(
                                SpacesItemDecoration(
                                    context,
                                    0
                                ).apply {
                                    setParam(
                                        me.charity.core.R.color.transparent,
                                        me.charity.core.R.dimen.dp_16,
                                        me.charity.core.R.dimen.dp_16,
                                        me.charity.core.R.dimen.dp_16
                                    )
                                }
                            )
                        }
                    }

                    else -> {
                        visibility = View.GONE
                    }
                }
            }

            // 添加按钮点击事件
            addButton.setOnClickListener { onVideoAddButtonClick(it) }
            // 收藏按钮点击事件
            videoCollection.setOnClickListener { onVideoCollectionButtonClick(holder.bindingAdapterPosition, it) }
            // 换脸按钮点击事件
            changeFaceButton.setOnClickListener { onVideoActionClick(item, it) }
        }
    }

    /**
     * Same gates and api_type routing as onPictureActionClick, so a change to one path usually
     * needs the matching change in the other.
     */
    private fun onVideoActionClick(item: ReloadingBean, view: View) {
        if (isCheckPictureSecurity) {
            Toaster.show("正在验证上传照片的合规性")
            return
        }

        if (isReloadingMaking) {
            Toaster.show("正在制作，请稍后")
            return
        }

        if (isRemovingFaceFile) {
            Toaster.show("正在移除图片，请稍后")
            return
        }

        when (item.api_type) {
            1 -> {
                if (mUserFaceAdapter.data.size == 1) // 如果只有一张脸型
                    showChoiceFaceXPopup()
                else {
                    onFaceSelected?.invoke(
                        mUserFaceAdapter.getItem(mUserFaceAdapter.getCurSelectedPosition()).faceImage as File
                    )
                }
            }

            2 -> {
                if (mUserFaceAdapter.data.size == 1) // 如果只有一张脸型
                {
                    showChoiceFaceXPopup()
                } else {
                    if (item.template_face_array.isNullOrEmpty()) {
                        Toaster.show("数据异常，请稍后再试")
                        return
                    }

                    if (item.template_face_array!!.size == 1) // 如果只有一个换脸位置
                    {
                        val faceImage =
                            mUserFaceAdapter.getItem(mUserFaceAdapter.getCurSelectedPosition()).faceImage
                        processSingleFaceData(item, faceImage as File)
                    } else  // 如果有多个换脸位置
                        showMultipleFaceChangeXPopup(item)
                }
            }

            3 -> {
                onOptionThreeClick?.invoke()
            }

            4 -> {
                onOptionFourClick?.invoke()
            }

            else -> {
                Toaster.show("暂不支持该类型，请检查版本更新")
            }
        }
    }

    // 视频类型添加按钮点击事件
    private fun onVideoAddButtonClick(view: View) {
        onAddClick?.invoke()
    }

    // 视频类型收藏按钮点击事件
    private fun onVideoCollectionButtonClick(position: Int, view: View) {
        onCollectionClick?.invoke(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // dataType is used as the view type as it stands: -5 gives a picture row, -4 a video row,
        // and any other value an ad row.
        return mData[position].dataType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReloadingVideoPreviewViewHolder) {
            // The row is read at the holder's layoutPosition rather than the position parameter.
            bindVideoHolder(holder, mData[holder.layoutPosition].reloadingBean)
        } else if (holder is ReloadingPicturePreviewViewHolder) {
            bindPictureHolder(holder, mData[holder.layoutPosition].reloadingBean)
        } else if (holder is GrawADPreviewViewHolder) {
            loadDrawAd(holder, mData[holder.layoutPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than -5 and -4 falls through to the ad layout.
        return when (viewType) {
            -5 -> {
                val binding = ItemReloadingPicturePreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReloadingPicturePreviewViewHolder(binding)
            }

            -4 -> {
                val binding = ItemReloadingVideoPreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReloadingVideoPreviewViewHolder(binding)
            }

            else -> {
                val binding = ItemDrawAdPreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GrawADPreviewViewHolder(binding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ReloadingVideoPreviewViewHolder) {
            // The player is released before it is configured again, so a recycled holder does not
            // keep the previous row's playback.
            holder.mBinding.itemVideoView.release()

            // The item is read at layoutPosition, which must be a valid index into mData when the
            // view is attached.
            val item = mData[holder.layoutPosition]
            val reloading = item.reloadingBean
            holder.mBinding.itemVideoView.apply {
                // Each attach gives the view a new player built from VideoPlayerConfig, set to
                // loop; a null bean passes a null video to startPlay.
                setTXVodPlayer(VideoPlayerConfig(this.context))
                setLoop(true)
                startPlay(reloading?.video)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ReloadingVideoPreviewViewHolder) {
            // Releasing on detach stops playback for rows that leave the screen.
            holder.mBinding.itemVideoView.release()
        }
    }

    // 添加新的人脸
    fun addUserFace(faceFile: File) {
        // The new face is added to the shared list as the checked entry.
        mUserFaceAdapter.addCheckedFace(faceFile)

        val multipleFaceChangePopup = mMultipleFaceChangeXPopup
        // The multi-face popup is updated only when it exists and is showing; it receives the
        // entry at index 1, the first after the add tile.
        if (multipleFaceChangePopup?.isShow() == true) {
            multipleFaceChangePopup
                .updateSelectedFace(mUserFaceAdapter.data[1].faceImage as File)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, RecyclerView's default runs the full two-argument bind; any payload,
        // whatever its value, refreshes only the collection icon.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is ReloadingVideoPreviewViewHolder) {
                val item = mData[position]
                // Rows without a bean keep their current icon.
                val reloadingBean = item.reloadingBean ?: return

                // 设置收藏图标
                holder.mBinding.videoCollection.loadInto(
                    if (reloadingBean.collection == 0) R.mipmap.ic_video_collection_normal
                    else R.mipmap.ic_video_collection_checked
                )
            } else if (holder is ReloadingPicturePreviewViewHolder) {
                val item = mData[position]
                // Rows without a bean keep their current icon.
                val reloadingBean = item.reloadingBean ?: return

                // 设置收藏图标
                holder.mBinding.videoCollection.loadInto(
                    if (reloadingBean.collection == 0) R.mipmap.ic_video_collection_normal
                    else R.mipmap.ic_video_collection_checked
                )
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to this adapter.
     */
    inner class ReloadingVideoPreviewViewHolder(binding: ItemReloadingVideoPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ItemReloadingVideoPreviewBinding = binding
    }

    inner class ReloadingPicturePreviewViewHolder(binding: ItemReloadingPicturePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ItemReloadingPicturePreviewBinding = binding
    }

    companion object {
        const val REFRESH_COLLECTION_STATE = 105

        /** Confirmed delete dialog of a face (ReloadingPreviewAdapterDialogCallback). */
        @JvmStatic
        fun removeFace(adapter: ReloadingPreviewAdapter, position: Int) = adapter.removeFaceWithDelay(position)
    }

    /** 添加Reloading列表数据 */
    fun addItem(position: Int, data: ReloadingMultitypeBean) {
        // The position must lie between 0 and the current size, or the insert throws.
        mData.add(position, data)
        notifyItemInserted(position)
    }

    // 获取指定位置的ReloadingMultitypeBean对象
    fun getItem(position: Int): ReloadingMultitypeBean {
        // Throws for an index outside mData; getItemCount gives the valid range.
        return mData[position]
    }

    // Reloading列表添加数据，isReverse 为 true 时插入到列表头部
    fun addItems(data: List<ReloadingMultitypeBean>, isReverse: Boolean) {
        // With isReverse true the batch is put at the top in its given order; otherwise it is
        // appended. Example: with ten rows and a batch of three, the reverse path inserts rows 0
        // to 2, and the other path reports positions 10 to 12.
        if (isReverse) {
            mData.addAll(0, data)
            notifyItemRangeInserted(0, data.size)
        } else {
            val previousCount = mData.size
            mData.addAll(data)
            notifyItemRangeInserted(previousCount, data.size)
        }
    }
}
