/*
 * Editor for the pages of a multi-page scan, shown in a ViewPager2. The adapter's list is the
 * pages followed by one empty PicEditCropBean that serves as the take-more page, so real pages run
 * from 0 to pageCount - 1 and index pageCount is the take-more page. onCreate builds that list
 * from the routed extras. The arrows and the function row move between pages or edit the current
 * one. takeMore hands the pages to the camera and closes this editor when the camera succeeds.
 * savePages writes every page into one RealmFoldBean and then opens the main screen.
 */
package com.elvivan.implement_module_scanner.ui.function.document.mutify

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.realm.ToastHelper
import app.realm.WordRealmStore
import app.ui.ArouterHost
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityMutipleEditBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity
import com.elvivan.implement_module_scanner.ui.function.document.adapter.PicEditFunctionAdapter
import com.elvivan.implement_module_scanner.ui.function.scanresult.adapter.PicEditMutipleNewAdapter
import com.elvivan.implement_module_scanner.utils.scan.ScaleInTransformer
import com.elvivan.module.bean.arealm.RealmFoldBean
import com.elvivan.picedit.bean.EditFunctionBean
import com.intsig.scanner.ScannerSDK
import dagger.hilt.android.AndroidEntryPoint
import imaging.CropDetector
import me.charity.core.base.activity.BaseBindingActivity
import utils.ScanUtils
import java.util.UUID

/**
 * 多页编辑: the pages of a multi-page scan or import ("imagePaths"; after "take more" the kept pages in
 * "data" and every path in "addPaths"), with rotate, remove and take more, saved as one document.
 */
@Route(path = "/scanner/fragment/PicEditMutipleNewActivity")
@AndroidEntryPoint
class PicEditMutipleNewActivity : BaseBindingActivity<ActivityMutipleEditBinding>() {
    @Autowired(name = "imagePaths")
    @JvmField
    var mImagePaths: ArrayList<String>? = null

    @Autowired(name = "data")
    @JvmField
    var mSourceDatas: ArrayList<PicEditCropBean>? = null

    @Autowired(name = "addPaths")
    @JvmField
    var addPaths: ArrayList<String>? = null

    @Autowired(name = "index")
    @JvmField
    var mIndex = 0

    @Autowired(name = "mFunctionId")
    @JvmField
    var functionId: Int = CameraExActivity.TYPE_SCAN_DOCUMENT

    /** Not licensed here: pages keep their whole picture and the bean's own filters. */
    private val scannerSdk = ScannerSDK()
    private val editAdapter = PicEditMutipleNewAdapter()
    private val functionAdapter = PicEditFunctionAdapter()
    /**
     * Ids matched against EditFunctionBean.type in the function row's click handler.
     */
    private val rotateFunctionId = 1
    private val takeMoreFunctionId = 2

    /** Real pages; the adapter's last item is the empty "take more" page. */
    private val pageCount get() = editAdapter.data.size - 1

    override fun isCreateBaseTitleBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnClickListener(mBinding.ivBack, mBinding.leftBtn, mBinding.rightBtn, mBinding.complite)
        mBinding.complite.visibility = View.VISIBLE
        mBinding.titleView.setCanClick(true)
        // After take more, addPaths lists every page path, so it wins over imagePaths. An absent
        // or empty list closes the screen, because the pager needs at least one real page.
        val paths = addPaths ?: mImagePaths
        if (paths.isNullOrEmpty()) {
            ToastHelper.showToast("数据异常")
            finish()
            return
        }
        // A page kept from before "take more" keeps its edits; a new path is a new page.
        val pages = ArrayList(paths.map { path ->
            mSourceDatas?.firstOrNull { it.sourcePath == path } ?: PicEditCropBean().apply {
                sourcePath = path
                // A new page gets its crop corners detected from the file straight away,
                // synchronously inside onCreate.
                cropPoints = CropDetector.getInstance().detectPoints(this@PicEditMutipleNewActivity, path, null, -1)
            }
        })
        // The trailing empty bean is the take-more page; pageCount, the indicator and the index
        // guards all rely on it staying last.
        pages.add(PicEditCropBean())
        editAdapter.setScanner(scannerSdk, -1)
        editAdapter.setList(pages)
        editAdapter.setListener(object : PicEditMutipleNewAdapter.EditListener {
            override fun onEditClicked() = takeMore()
            override fun removePhoto(position: Int) = removePage(position)
            override fun onScaleChanged(index: Int, scale: Float, centerX: Float, centerY: Float) {}
        })
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.setPageTransformer(ScaleInTransformer(0.8f))
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
        mBinding.viewPager.adapter = editAdapter
        // The start index is clamped to real pages: with 3 pages and index 5 the pager opens on
        // index 2. The empty check above keeps pageCount - 1 at zero or more.
        mBinding.viewPager.setCurrentItem(mIndex.coerceIn(0, pageCount - 1), false)
        // Called directly so the indicator and arrows are correct before any page change is
        // reported.
        showIndicator(mBinding.viewPager.currentItem)

        mBinding.functionList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.functionList.adapter = functionAdapter
        functionAdapter.setList(
            listOf(
                EditFunctionBean(getString(R.string.roate_photo), com.elvivan.module.res.R.mipmap.ic_leo_rotate, rotateFunctionId, false),
                EditFunctionBean("继续拍摄", com.elvivan.module.res.R.mipmap.ic_leo_camera, takeMoreFunctionId, false)
            )
        )
        functionAdapter.setOnItemClickListener { _, _, position ->
            when (functionAdapter.getItem(position).type) {
                // Acts on the page in view; on the take-more page rotatePage does nothing.
                rotateFunctionId -> rotatePage(mBinding.viewPager.currentItem)
                takeMoreFunctionId -> takeMore()
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.left_btn -> mBinding.viewPager.currentItem = (mBinding.viewPager.currentItem - 1).coerceAtLeast(0)
            // The right arrow may go one step past the last real page, onto the take-more page at
            // index pageCount.
            R.id.right_btn -> mBinding.viewPager.currentItem = (mBinding.viewPager.currentItem + 1).coerceAtMost(pageCount)
            R.id.complite -> savePages()
        }
    }

    /** "2/3"; on the take-more page the last page's number. */
    @SuppressLint("SetTextI18n")
    private fun showIndicator(position: Int) {
        // The position is clamped, so with 3 pages the take-more page at index 3 reads 3/3, the
        // same as the last real page.
        mBinding.pageIndicator.text = "${position.coerceAtMost(pageCount - 1) + 1}/$pageCount"
        mBinding.leftBtn.isEnabled = position > 0
        // Right stays enabled on the last real page, because from there it still leads to the
        // take-more page.
        mBinding.rightBtn.isEnabled = position < pageCount
    }

    private fun rotatePage(position: Int) {
        // The take-more page has no picture to rotate.
        if (position >= pageCount) return
        editAdapter.getItem(position).apply {
            // Each tap lowers degree by 90, and the value is never wrapped: four taps give -360.
            // Setting isCropChange and clearing filterBitmap stops the old filtered bitmap from
            // standing for the rotated page.
            degree -= 90
            isCropChange = true
            filterBitmap = null
        }
        editAdapter.notifyItemChanged(position)
    }

    private fun removePage(position: Int) {
        // Only real pages can be removed; the take-more page and any out-of-range position are
        // ignored.
        if (position < 0 || position >= pageCount) return
        editAdapter.removeAt(position)
        // Removing the last real page leaves only the take-more page, so the screen closes without
        // saving anything.
        if (pageCount == 0) {
            finish()
            return
        }
        // The removal can shift the pager's current item, so the indicator and arrows are
        // refreshed from it.
        showIndicator(mBinding.viewPager.currentItem)
    }

    /** The camera gets the pages and opens a new editor with them and its shots; this one then closes. */
    private fun takeMore() {
        // A copy of the real pages without the take-more bean, so the bundle is not affected by
        // later changes to the adapter's list.
        val pages = ArrayList(editAdapter.data.subList(0, pageCount))
        val bundle = Bundle().apply {
            putInt("mFunctionId", functionId)
            putInt(SimpleCameraExActivity.FROM_KEY, SimpleCameraExActivity.FROM_PIC_EDIT_BUNDLE)
            // Paths and beans are sent together so the next editor can pair each path with its
            // edited bean, as onCreate does here.
            putStringArrayList("imagePaths", ArrayList(pages.map { it.sourcePath }))
            putParcelableArrayList("data", pages)
        }
        // This editor closes only when the camera returns RESULT_OK; on any other result the user
        // comes back to the same pages.
        ArouterHost.navigateForResult(this, "/scanner/activity/SimpleCameraExActivity", mStartActivityLauncher, { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) finish()
        }, bundle)
    }

    /** One document holding a file record per page (its filtered picture), then the main screen. */
    private fun savePages() {
        showLoadingView("", false)
        // Read once and used for the document's title, each page's file record and the count
        // update.
        val title = mBinding.titleView.text.toString()
        val fold = RealmFoldBean().apply {
            id = UUID.randomUUID().toString()
            this.title = title
            isFolder = false
            folderType = functionId
        }
        // Every page is saved in turn on the calling thread, before the Realm transaction starts.
        editAdapter.data.subList(0, pageCount).forEach { page ->
            ScanUtils.saveScanResult(page, this, scannerSdk, -1)
            fold.images.add(ScanUtils.fileRecord(page, title))
        }
        // At least one real page exists here, because removePage closes the screen at zero, so
        // first() finds a record.
        fold.coverImage = fold.images.first()?.image
        // The count update and the insert happen in one transaction; the main screen opens on this
        // document only in its success callback.
        WordRealmStore.runTransaction({ realm ->
            WordRealmStore.appendFoldCount(title, fold, realm)
            realm.insertOrUpdate(fold)
        }, successCallback = {
            hideLoadingView()
            ArouterHost.navigate(
                this, "/scanner/activity/MainActivity",
                bundleOf("type" to functionId, "currentId" to fold.id), true
            )
        })
    }
}
