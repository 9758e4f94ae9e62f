/*
 * Loads the images whose paths arrive under the route extra "imagePaths", compresses each one off
 * the main thread, and shows them in a pager as crop beans whose crop area starts as the whole
 * image. Click handlers then act on the current page: they rotate it or toggle auto-crop. The
 * material to count is chosen through a popup that writes the choice to a static field on
 * SmartCountFragment and to preferences, and the title reads that same field. The next step only
 * hands on the first image's cropped file. onCreate registers the clicks, binds the adapter and
 * title, and then starts loading.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import AspectSupport.ClickThrottle
import io.reactivex.rxjava3.core.Observable
import BelbeNor.BitmapFileSaver
import utils.MyXPopupUtils as PopupUtils
import helper.CountConfig as CountPreferences
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityCountCropBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment
import com.elvivan.implement_module_scanner.widget.dialog.SelectCountObjXpopup
import com.elvivan.module.bean.Material
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.image.ImageCompressor
import json.JsonUtils
import com.rxjava.rxlife.life
import app.ui.ArouterHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/activity/CountCropActivity")
class CountCropActivity :
    Hilt_CountCropActivity<ActivityCountCropBinding>() {
    //图片路径
    @JvmField
    @Autowired(name = "imagePaths")
    var mImagePaths: ArrayList<String>? = null
    /**
     * Built on first use. A pick stores the material, which may be null, in the shared static
     * field, saves it as JSON and refreshes the title, so the title and the saved choice stay in
     * step.
     */
    private val selectPopup: SelectCountObjXpopup by lazy {
        SelectCountObjXpopup(this, this).apply {
            setListener(object : SelectCountObjXpopup.PopOnItemClickListener {
                override fun onItemClick(bean: Material?) {
                    SmartCountFragment.selectedMaterial = bean
                    val selectCountBean = JsonUtils.toJson(bean)
                    CountPreferences.setSelectCountBean(selectCountBean)
                    updateTitle()
                }
            })
        }
    }
    /**
     * Width and height passed to the compressor for every image.
     */
    private val imageWidth = 1920
    private val imageHeight = 2400
    private val adapter: PicEditViewPagerAdapter by lazy {
        PicEditViewPagerAdapter()
    }
    @SuppressLint("AutoDispose", "CheckResult")
    private fun loadImages() {
        showLoadingView("")
        // Requires the path list: a null extra throws here, before anything is subscribed, and the
        // loading view stays shown.
        Observable.fromIterable(mImagePaths!!)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .map { path: String ->
                val compressedPath: String =
                    ImageCompressor.compressToSize(this, path, imageWidth, imageHeight)
                // The crop points below come from the decoded bitmap's size, not from the target
                // size. A 1080x1350 bitmap gives (0,0), (1080,0), (1080,1350), (0,1350), clockwise
                // from top-left.
                val bitmap: Bitmap = BitmapFileSaver.getRealBitmap(this, compressedPath)
                val width = bitmap!!.width
                val height = bitmap!!.height
                // the crop area starts as the whole image
                val cropPoints = arrayOf(
                    Point(0, 0),
                    Point(width, 0),
                    Point(width, height),
                    Point(0, height)
                )
                PicEditCropBean().apply {
                    this.cropPoints = cropPoints
                    this.sourcePath = compressedPath
                    this.sourceBitmap = bitmap
                }
            }
            .toList()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .life(this)
            .subscribe {
                // Runs once on the main thread with every bean, in the order the paths arrived,
                // because the stream is collected with toList and bound to this activity.
                hideLoadingView()
                adapter.setList(it)
            }
    }
    private fun updateTitle() {
        // With no material selected, the text is set to null.
        getMBinding().materialName.text = SmartCountFragment.selectedMaterial?.name
    }
    private fun initView(){
        getMBinding().viewPager.adapter = adapter
        updateTitle()
    }
    @ClickThrottle
    override fun onClick(view: View){
        when (view.id) {
            R.id.cons_name ->  {
                PopupUtils.showFullPopup(this, selectPopup)
            }
            R.id.takephoto ->  {
                finish()
            }
            R.id.turn_right ->  {
                // Turns the page the pager is currently showing by 90 degrees, and the left button
                // by -90.
                adapter.rotate(90,
                    getMBinding().viewPager.currentItem)
            }
            R.id.turn_left ->  {
                adapter.rotate(-90,
                    getMBinding().viewPager.currentItem)
                LogUtils.e("什么状况呀这是", adapter.data, "====", JsonUtils.toJson(adapter.data))
            }
            R.id.auto ->  {
                // Flips the button's selected state first, so the adapter gets the new state for
                // the current page.
                getMBinding().auto.isSelected = !getMBinding().auto.isSelected
                adapter.setAutoCrop(getMBinding().auto.isSelected,
                        getMBinding().viewPager.currentItem)
            }
            R.id.next_step ->  {
                // Always uses index 0, whatever page is showing. The bean is flagged as changed
                // before its crop file path is requested, and an empty list throws here.
                adapter.data[0].isCropChange = true
                ArouterHost.navigate(this,"/scanner/activity/CountResultActivity",
                    bundleOf(
                        "imagePath" to adapter.data[0].getCropFilePath(this)), false)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getMBinding()){
            // Listeners are registered before the adapter is bound and before loading starts.
            addOnClickListener(consName,takephoto,turnLeft,turnRight,auto,nextStep)
        }
        initView()
        loadImages()
    }
}

/**
 * Gives the activity's own code access to mBinding through a function.
 */
private fun CountCropActivity.getMBinding() = mBinding
