/*
 * Shows the saved folders in a refreshable list and sends each tapped folder to the screen for its
 * type. The adapter is built lazily with its item click handler and attached in initView.
 * loadFolders fills it on every resume and on each pull-to-refresh, and each load also switches
 * between the list and the empty view.
 */
package com.elvivan.implement_module_scanner.ui.tab.file

import aop.ClickThrottle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.FragmentFileScannerBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import db.LocalDataUtils
import dagger.hilt.android.AndroidEntryPoint
import com.rxjava.rxlife.life
import rx.RxUtils
import app.realm.CenterServicesUtils
import ui.navigateTo
import ui.start

@AndroidEntryPoint
@Route(path = "/scanner/fragment/FileFragment")
class FileFragment : BaseMyTitleViewBindingFragment<FragmentFileScannerBinding>() {

    private val adapter: FileAdapter by lazy {
        FileAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // Area-measurement folders open the measurement result screen with the first
                // file's source image, filtered image and unit string, flagged as coming from the
                // camera.
                if (item.funId == CameraExActivity.TYPE_CAMERA_AREA) {
                    item.files!!.run {
                        start(
                            "/measure/AreaPhotoResultActivity",
                            bundleOf(
                                "origin_image" to this[0].sourcePath,
                                "result_image" to this[0].filterPath,
                                "result" to this[0].unitStr,
                                "title" to item.title,
                                "fromCmera" to true
                            )
                        )
                    }
                } else {
                    // Every other folder type opens the picture preview, which gets only the
                    // folder id.
                    start("/scanner/activity/PicPreViewActivity", bundleOf("folderId" to item.id))
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.run {
            // Taps on both views go to onClick below.
            setOnClickListeners(consChange, imgVip)
            rvFiles.adapter = adapter
            refreshLayout.setOnRefreshListener {
                loadFolders()
                refreshLayout.finishRefresh()
            }
        }
    }

    override fun applyTitleStyle() {
        super.applyTitleStyle()
        mBinding.tvTitle.paint.isFakeBoldText = true

    }

    private fun loadFolders() {
        RxUtils.applySchedulers(LocalDataUtils.getAllFolders())
            .life(viewLifecycleOwner)
            .subscribe {
                adapter.setList(it)
                // An empty result hides the list and shows the empty view; any folders do the
                // reverse.
                mBinding.rvFiles.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding.emptyView.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
            }
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.cons_change -> {
                navigateTo("/scanner/activity/DocumentResultActivity")
            }

            R.id.img_vip -> {
                CenterServicesUtils.openVipPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings in changes made while another screen was in front.
        loadFolders()
    }
}
