/*
 * Shows the result of counting objects in a photo and lets the user tune, edit, save or report it.
 * With no foldId, onCreate fits the image to the screen, uploads it and asks the presenter to
 * count; the answer comes back through onTaskLoaded into countResults. With a foldId, a stored
 * Realm record is read instead, and its saved points, slider level and model type are restored.
 * The seek bar sets scoreLevel, and filterResults turns countResults into the visible boxes and
 * count. Saving writes both point lists and the settings as JSON into a new or existing record,
 * then opens the main screen.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import AspectSupport.ClickThrottle as ClickIntercept
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityScanCountresultBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment
import com.elvivan.implement_module_scanner.utils.leohelp.UploadCallback
import com.elvivan.implement_module_scanner.widget.dialog.SelectCountObjXpopup
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.elvivan.module.bean.BaseTaksBean
import com.elvivan.module.bean.CountResult
import com.elvivan.module.bean.LocationiInfo
import com.elvivan.module.bean.Material
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmFoldBean
import util.DateFormatUtils
import json.JsonUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.common.setGone as hide
import app.ui.common.setVisible as show
import app.realm.SuccessCallback
import app.realm.ToastHelper
import app.realm.WordRealmStore
import com.elvivan.module.common.realm.RealmManager
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.PathResolver
import app.ui.ArouterHost
import app.ui.contextDimenPixelSize as getDimensionPx
import app.imageselect.ImageUploader
import BelbeNor.BitmapFileSaver
import BelbeNor.ImageUtils as ImageCropUtils
import helper.CountConfig as KvStore
import utils.MyXPopupUtils as PopupHelper
import java.util.UUID

@AndroidEntryPoint
@Route(path = "/scanner/activity/CountResultActivity")
class CountResultActivity :
    Hilt_CountResultActivity<ActivityScanCountresultBinding, CountContract.TaskCallback, CountPresenter>(),
    CountContract.TaskCallback {

    /**
     * Slider threshold: filterResults keeps a result only when score * 100 > 100 - scoreLevel, so
     * at the default 40 a score must be above 0.60.
     */
    var scoreLevel: Int = 40
    /**
     * Name of the selected material, shown in the model label and stored in contentStr so a
     * reopened record can show it again.
     */
    var modelType: String? = ""
    /**
     * URL from the count-image upload, reused when another material is picked so the photo is not
     * uploaded again; it stays empty for a reopened record.
     */
    var photoUrl: String = ""

    /**
     * Filled from the intent extras by the injector class; it is the local file that showImage
     * decodes and that is saved as the record's image.
     */
    @Autowired(name = "imagePath")
    @JvmField
    var mImagePath: String? = null

    /**
     * When non-empty, the screen reopens a stored record instead of counting a new photo, and save
     * updates that record rather than creating one.
     */
    @Autowired(name = "foldId")
    @JvmField
    var foldId: String? = null

    /**
     * Full, unfiltered results from the presenter or parsed from stored points; the visible subset
     * is always derived from this list and scoreLevel.
     */
    var countResults: List<CountResult> = mutableListOf()

    @ClickIntercept
    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish -> finish()
            R.id.tv_current_pre -> {
                PopupHelper.showPopup(this, smartMsgPopup)
            }

            R.id.tv_change_mode -> {
                PopupHelper.showPopup(this, countObjPopup)
            }

            // Retake only closes this screen, just as the finish button does.
            R.id.tv_repeat_camera -> {
                finish()
            }

            // Opens the edit screen with the image, title and both overlay lists; the edited list
            // comes back through onEditResult.
            R.id.tv_manual_change -> {
                ArouterHost.navigateForResult(
                    this@CountResultActivity,
                    "/scanner/activity/CountEditActivity",
                    mStartActivityLauncher,
                    { resultCode, data ->
                        onEditResult(resultCode, data)
                    },
                    bundleOf(
                        "imagePath" to mImagePath,
                        "title" to mBinding.tvTitle.text.toString(),
                        "list" to mBinding.countView.mList,
                        "newList" to mBinding.countView.newList,
                    )
                )
            }

            // Both branches end on the main screen once their transaction succeeds.
            R.id.tv_save -> {
                if (foldId.isNullOrEmpty()) {
                    saveNewFold()
                } else {
                    updateFold()
                }
            }

            // Captures the middle layout, meaning the image together with its boxes, as a bitmap
            // and writes it to a timestamped jpg in the temp directory. It then uploads that file;
            // FeedbackUploadCallback ends the loading view.
            R.id.iv_feedback -> {
                showLoadingView("")
                val bitmap: Bitmap = ImageCropUtils.captureView(mBinding.consMiddle)
                val imagePath =
                    PathResolver.getTempFileDir() + "picture-crop-" + System.currentTimeMillis() + ".jpg"
                BitmapFileSaver.saveBitmap(bitmap, imagePath)
                ImageUploader.uploadFeedbackImage(imagePath, FeedbackUploadCallback(this))
            }
        }

    }

    /**
     * Only RESULT_OK with a non-null list changes anything; the list replaces the overlay's manual
     * list. The count becomes rectList plus newRectList sizes, so it reflects what the overlay now
     * holds rather than a fresh filter.
     */
    private fun onEditResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // the edit page returns the manually changed results under "list"
            val list: ArrayList<CountResult>? = if (data != null) {
                // The typed getParcelableArrayListExtra exists only from API 33, so older versions
                // use the untyped overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableArrayListExtra("list", CountResult::class.java)
                } else {
                    data.getParcelableArrayListExtra("list")
                }
            } else {
                null
            }
            LogUtils.e("看看现在返回来的是什么吧", resultCode, list?.size)
            if (list != null) {
                mBinding.countView.updateNewList(list.toMutableList())
                mBinding.tvCount.text =
                    "${mBinding.countView.rectList.size + mBinding.countView.newRectList.size}个"
            }
        }
    }

    /**
     * Receives the result of the feedback screenshot upload. Both outcomes end the loading view;
     * success opens the feedback web page with the uploaded URL.
     */
    class FeedbackUploadCallback(private val activity: CountResultActivity) :
        UploadCallback {

        override fun onSuccess(url: String) {
            activity.hideLoadingView()
            ArouterHost.navigate(
                activity, "/scanner/activity/WebViewCountActivity", bundleOf(
                    "title" to "问题反馈",
                    "type" to 1,
                    "imageUrl" to url
                )
            )
        }

        /** A failed upload ends the loading with the uploader's message. */
        override fun onError(errMsg: String?) {
            activity.hideLoadingView()
            ToastHelper.show(errMsg)
        }
    }

    /**
     * Created on first use. Picking a material updates the shared
     * SmartCountFragment.selectedMaterial, stores it as JSON in KvStore and recounts the already
     * uploaded photoUrl. A new result then arrives through onTaskLoaded and replaces countResults.
     */
    val countObjPopup by lazy {
        val popup = SelectCountObjXpopup(this, this)
        popup.setListener(object : SelectCountObjXpopup.OnMaterialSelectListener {
            override fun onSelect(material: Material?) {
                SmartCountFragment.selectedMaterial = material
                modelType = SmartCountFragment.selectedMaterial?.name
                mBinding.tvModelType.text = "共有" + modelType
                KvStore.setSelectCountBean(JsonUtils.toJson(material))
                showLoadingView("识别中")
                mPresenter.requestCount(
                    photoUrl,
                    SmartCountFragment.selectedMaterial?.modelType!!
                )
            }
        })
        popup
    }
    /**
     * Explains the sensitivity slider; its only button dismisses it.
     */
    val smartMsgPopup by lazy {
        SmartMsgXPopup(this).apply {
            setContentWithoutCancel(
                "计数灵敏度",
                "向右拖动控制条，可提高检测灵敏度，即检测出更多物体",
                "我知道了"
            )
            setOnMessageClickListener {
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnClickListener(
            mBinding.finish,
            mBinding.tvCurrentPre,
            mBinding.tvChangeMode,
            mBinding.tvRepeatCamera,
            mBinding.tvManualChange,
            mBinding.tvSave,
            mBinding.ivFeedback
        )
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            statusBarView(mBinding.statusBarView)
        }.init()
        // The material is read from the shared SmartCountFragment field, which the camera screen
        // set before opening this one.
        modelType = SmartCountFragment.selectedMaterial?.name

        // Registered before the branch so the slider works for both new and stored results.
        initListener()

        if (foldId.isNullOrEmpty()) {
            mBinding.tvModelType.text =
                "共有" + modelType
            LogUtils.e(
                "什么鬼哦",
                "0000",
                mImagePath.isNullOrEmpty(),
                SmartCountFragment.selectedMaterial?.modelType.isNullOrEmpty(),
                SmartCountFragment.selectedMaterial?.routePath
            )
            // Without an image or a model type there is nothing to upload or count. The screen
            // stays open after the toast, but the result groups are never shown.
            if (mImagePath.isNullOrEmpty() || SmartCountFragment.selectedMaterial?.modelType.isNullOrEmpty()) {
                ToastHelper.show("数据异常，请稍后再试")
                return
            }
            mBinding.tvTitle.text =
                "拍照计数-" + DateFormatUtils.formatMillis(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm"
                )
            // showImage sets the overlay scale before recognition starts, so results that arrive
            // later are drawn at the right size.
            showImage()
            recognizeImage()
        } else {
            loadFoldFromRealm()
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Presenter callback for a count request. A null bean closes the screen, and a missing or
     * empty result string gives an empty list. Otherwise the JSON is parsed into CountResult
     * objects.
     */
    override fun onTaskLoaded(bean: BaseTaksBean?) {
        if (bean == null) {
            finish()
            return
        }
        val data: List<CountResult>? =
            if (bean.result.isNullOrEmpty()) null else JsonUtils.fromJson(
                bean.result!!,
                object : TypeToken<List<CountResult>>() {}.type
            )
        countResults = data.orEmpty()
        showCountResult()

    }

    /**
     * Fits the bitmap into the dp_319 x dp_425 box while keeping its aspect ratio. For example, a
     * 4000x3000 photo in a 957 px wide box gets height 3000*957/4000 = 717 and scale 957/4000 ≈
     * 0.239. Multiplying before dividing keeps integer precision.
     */
    fun showImage() {
        val bitmap = BitmapFactory.decodeFile(mImagePath)
        val width = getDimensionPx(me.charity.core.R.dimen.dp_319)
        val height = getDimensionPx(me.charity.core.R.dimen.dp_425)
        LogUtils.e(
            "看看这个东西",
            bitmap.width,
            bitmap.height
        )
        // Only strictly wider images are bound by width; square and tall images take the
        // height-bound branch.
        if (bitmap.width > bitmap.height) {
            val layoutParams = mBinding.ivImage.layoutParams
            layoutParams?.let {
                it.width = width
                it.height = bitmap.height * width / bitmap.width
            }
            LogUtils.e("看看这个东西", "11111", layoutParams?.width, layoutParams?.height)
            mBinding.ivImage.layoutParams = layoutParams
            // The same params are given to the overlay so it covers the image exactly.
            mBinding.countView.layoutParams = layoutParams
            LogUtils.e("看看这个东西", "2222", width.toFloat() / bitmap.width)
            // The overlay uses this factor to map bitmap coordinates to view pixels.
            mBinding.countView.setScale(width.toFloat() / bitmap.width)
        } else {
            val layoutParams = mBinding.ivImage.layoutParams
            layoutParams?.let {
                it.width = bitmap.width * height / bitmap.height
                it.height = height
            }
            LogUtils.e("看看这个东西", "11111", layoutParams?.width, layoutParams?.height)
            mBinding.ivImage.layoutParams = layoutParams
            mBinding.countView.layoutParams = layoutParams
            LogUtils.e("看看这个东西", "2222", height.toFloat() / bitmap.height)
            mBinding.countView.setScale(height.toFloat() / bitmap.height)
        }
        mBinding.ivImage.setImageBitmap(bitmap)
    }


    fun initListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress updates scoreLevel and its label live, but results are filtered again only
            // when the drag ends, in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                scoreLevel = progress
                mBinding.tvScoreLevel.text = ": $progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                filterResults()
            }
        })
    }

    /**
     * Uploads the local image and, on success, requests a count for the selected material's model
     * type. An upload failure shows the server error and closes the screen.
     */
    fun recognizeImage() {
        showLoadingView("识别中")
        ImageUploader.uploadCountImage(mImagePath!!, object : UploadCallback {
            override fun onError(errMsg: String?) {
                hideLoadingView()
                ToastHelper.show(getString(R.string.server_error))
                finish()
            }

            override fun onSuccess(url: String) {
                photoUrl = url
                mPresenter.requestCount(
                    photoUrl,
                    SmartCountFragment.selectedMaterial?.modelType!!
                )
            }
        })
    }

    /**
     * The comparison is strict, and boxes the user added by hand are counted no matter what their
     * score is. With scoreLevel 40, a score of 0.65 gives 65 > 60 and is kept, while 0.50 gives 50
     * and is dropped. At 0 nothing at or below 1.0 passes.
     */
    fun filterResults() {
        val list = countResults.filter { it.score * 100 > (100 - scoreLevel) }
        mBinding.tvCount.text =
            "${list.size + mBinding.countView.newRectList.size}个"
        mBinding.countView.setList(list.toMutableList())
    }


    fun showCountResult() {
        // An empty result only sets the count to 0 and leaves the overlay as it was.
        if (countResults.isEmpty()) {
            mBinding.tvCount.text =
                "0个"
        } else {
            filterResults()
        }
        // A new result shows the current time, while a reopened record shows its stored
        // updateTime.
        mBinding.tvTime.text =
            DateFormatUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")
        mBinding.groupResult.show()
        mBinding.groupBottom.show()
        mBinding.ivFeedback.show()
    }

    /**
     * Converts each result's location to left/top/right/bottom by adding the width and height, so
     * left 10 with width 20 gives right 30; the score is written as a string. A null or empty list
     * gives an empty string.
     */
    fun toPointsJson(list: List<CountResult>?): String {
        if (list.isNullOrEmpty()) return ""
        val strings = JSONArray()
        list.let { list ->
            for (l in list) {
                val jo = JSONObject()
                try {
                    jo.put("left", l.locationiInfo.left)
                    jo.put("top", l.locationiInfo.top)
                    jo.put("right", l.locationiInfo.left + l.locationiInfo.width)
                    jo.put("bottom", l.locationiInfo.top + l.locationiInfo.height)
                    jo.put(
                        "score",
                        l.score.toString()
                    )
                    strings.put(jo)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return strings.toString()
    }

    /**
     * Reverses toPointsJson. Values are read as strings, converted to float and truncated to Int,
     * and width and height are taken back as right minus left and bottom minus top. A missing
     * score becomes 0.99. A JSONException ends parsing but keeps the entries already read, so an
     * empty string gives an empty list.
     */
    fun parsePoints(points: String?): MutableList<CountResult> {
        val results = mutableListOf<CountResult>()
        try {
            val ja = JSONArray(points)
            val size: Int = ja.length()
            for (i in 0 until size) {
                val jo = ja[i] as JSONObject
                val left = jo.getString("left").toFloat()
                val top = jo.getString("top").toFloat()
                val right = jo.getString("right").toFloat()
                val bottom = jo.getString("bottom").toFloat()
                results.add(
                    CountResult(
                        LocationiInfo(
                            left.toInt(),
                            top.toInt(),
                            (right - left).toInt(),
                            (bottom - top).toInt()
                        ), "",
                        if (jo.has("score")) jo.getString("score").toDouble() else 0.99
                    )
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return results
    }

    /**
     * Builds a new non-folder record of the count type with random UUIDs, using the image path as
     * its cover. It has a single file entry that holds both point lists and a contentStr JSON with
     * the slider level and model type. Inside one transaction it calls appendFoldCount with the
     * title and then inserts the record.
     */
    fun saveNewFold() {
        val fold = RealmFoldBean().apply {
            id = UUID.randomUUID().toString()
            this.title = mBinding.tvTitle.text.toString()
            this.isFolder = false
            this.folderType = CameraExActivity.TYPE_COUNT
            this.coverImage = mImagePath
            this.contentStr = modelType
            images.add(RealmFileBean().apply {
                this.id = UUID.randomUUID().toString()
                this.title = mBinding.tvTitle.text.toString()
                this.image = mImagePath
                this.countPoints =
                    toPointsJson(mBinding.countView.mList)
                this.newPoints =
                    toPointsJson(mBinding.countView.newList)
                contentStr = JSONObject().apply {
                    try {
                        put("nowScoreLevel", scoreLevel)
                        put("modelType", modelType)
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                }.toString()
            })
        }
        WordRealmStore.runTransaction(
            object : RealmManager.Transaction {
                override fun execute(realm: Realm) {
                    WordRealmStore.appendFoldCount(
                        mBinding.tvTitle.text.toString(),
                        fold,
                        realm
                    )
                    realm.insertOrUpdate(fold)
                }

            },
            object : SuccessCallback {
                override fun onSuccess() {
                    ArouterHost.navigate(
                        this@CountResultActivity,
                        "/scanner/activity/MainActivity",
                        bundleOf(
                            "type" to CameraExActivity.TYPE_COUNT
                        ),
                        true
                    )
                }
            }
        )
    }

    /**
     * Looks up the record by foldId inside the transaction. Only its updateTime and its first file
     * entry change: the entry gets new points for both lists and new settings JSON.
     */
    fun updateFold() {
        WordRealmStore.runTransaction(
            object : RealmManager.Transaction {
                override fun execute(realm: Realm) {
                    val result = realm.where(
                        RealmFoldBean::class.java
                    )
                        .equalTo("id", foldId)
                        .findFirst()!!
                    result.apply {
                        updateTime = System.currentTimeMillis()
                        images[0]!!.countPoints =
                            toPointsJson(mBinding.countView.mList)
                        images[0]!!.newPoints =
                            toPointsJson(mBinding.countView.newList)
                        val content = JSONObject().apply {
                            try {
                                put("nowScoreLevel", scoreLevel)
                                put("modelType", modelType)
                            } catch (e: JSONException) {
                                throw RuntimeException(e)
                            }
                        }.toString()
                        images[0]!!.contentStr = content
                    }
                    realm.copyToRealmOrUpdate(result)
                }

            },
            object : SuccessCallback {
                override fun onSuccess() {
                    ArouterHost.navigate(
                        this@CountResultActivity,
                        "/scanner/activity/MainActivity",
                        bundleOf(
                            "type" to CameraExActivity.TYPE_COUNT
                        ),
                        true
                    )
                }
            }
        )
    }

    /**
     * The transaction copies the record out of Realm as a detached object, so foldBean and
     * fileBean can still be read in the success callback after the transaction ends.
     */
    fun loadFoldFromRealm() {
        WordRealmStore.runTransaction(
            object : RealmManager.Transaction {
                @SuppressLint("SetTextI18n")
                override fun execute(realm: Realm) {
                    val fold = realm.where(
                        RealmFoldBean::class.java
                    )
                        .equalTo("id", foldId)
                        .findFirst()
                    foldBean = realm.copyFromRealm(fold!!)!!
                    fileBean = foldBean!!.images[0]
                }

            },
            object : SuccessCallback {
                override fun onSuccess() {
                    mBinding.tvTitle.text = fileBean?.title
                    mImagePath = fileBean?.image
                    showImage()
                    // Settings are restored from contentStr before filtering, so the stored slider
                    // level decides which boxes are visible.
                    countResults = parsePoints(fileBean!!.countPoints)
                    val newReal = parsePoints(fileBean!!.newPoints)
                    try {
                        val ja = JSONObject(fileBean?.contentStr)
                        // The has() checks keep the current defaults when contentStr lacks a key,
                        // and a contentStr that is not JSON leaves both settings unchanged.
                        if (ja.has("nowScoreLevel")) {
                            scoreLevel = ja.getInt("nowScoreLevel")
                            mBinding.tvScoreLevel.text = ": $scoreLevel"
                            mBinding.seekBar.progress = scoreLevel
                        }
                        if (ja.has("modelType")) {
                            mBinding.tvModelType.text =
                                "共有" + ja.getString("modelType")
                            modelType = ja.getString("modelType")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The same filter as filterResults. The count adds the stored hand-made boxes,
                    // which are applied with updateNewList rather than read from the overlay.
                    val list = countResults.filter { it.score * 100 > (100 - scoreLevel) }
                    mBinding.tvCount.text =
                        "${list.size + newReal.size}个"
                    mBinding.countView.setList(list.toMutableList())
                    mBinding.countView.updateNewList(newReal)
                    mBinding.tvTime.text =
                        DateFormatUtils.formatMillis(
                            foldBean!!.updateTime,
                            "yyyy-MM-dd HH:mm"
                        )
                    mBinding.groupResult.show()
                    mBinding.ivFeedback.show()
                    mBinding.groupBottom.show()
                    // Hiding is posted so it runs after the group is made visible, so the group's
                    // visibility does not override these two buttons. A reopened record has no
                    // photoUrl to recount with another material.
                    mBinding.groupBottom.post {
                        mBinding.tvRepeatCamera.hide()
                        mBinding.tvChangeMode.hide()
                    }

                }
            }
        )
    }

    /**
     * First file entry of the loaded record, set inside the transaction and read in its success
     * callback.
     */
    var fileBean: RealmFileBean? = null

    /**
     * Detached copy of the loaded record; its updateTime is shown as the result time.
     */
    var foldBean: RealmFoldBean? = null
}
