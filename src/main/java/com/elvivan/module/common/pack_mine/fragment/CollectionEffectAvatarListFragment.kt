/*
 * Lists the user's collected effect pictures in a two-column staggered grid with pull-to-refresh
 * paging. Pages are requested from EffectPicturePresenter and come back through showEffectList.
 * Tapping an item asks the presenter for preview data, which comes back through showReloadingPage
 * and opens ReloadingPreviewActivity. When the preview returns RESULT_OK, the list is reloaded
 * from page 1.
 */
package com.elvivan.module.common.pack_mine.fragment

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.FragmentMyCollectionListBinding
import com.elvivan.module.common.pack_mine.adapter.MyCollectionEffectPictureAdapter
import com.elvivan.module.common.pack_mine.presenter.EffectPicturePresenter
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity
import contract.EffectPictureContract
import javax.inject.Inject
import me.charity.core.aop.AdGate
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/common/mine/CollectionEffectAvatarListFragment")
@AndroidEntryPoint
class CollectionEffectAvatarListFragment :
    Hilt_CollectionEffectAvatarListFragment<FragmentMyCollectionListBinding, EffectPictureContract.View, EffectPicturePresenter>(),
    EffectPictureContract.View {

    /**
     * Created as a field initializer so the result launcher exists before the fragment is started.
     */
    private val startActivityLauncher = com.dylanc.activityresult.launcher.StartActivityLauncher(this)

    @Inject
    lateinit var mMyCollectionEffectPictureAdapter: MyCollectionEffectPictureAdapter

    @AdGate
    private fun startFacePreviewActivity(effectPictureBean: ReloadingBean?) {
        // getItem can yield null for a bad position, so the user gets a toast instead of a
        // preview.
        if (null == effectPictureBean) {
            Toaster.show("数据异常，请稍后再试")
            return
        }
        // The preview opens only after the presenter answers through showReloadingPage.
        mPresenter.loadPreview(effectPictureBean.collection_id, effectPictureBean.id)
    }

    override fun showReloadingPage(
        startPosition: Int,
        reloadingMultitypeBeanList: MutableList<ReloadingMultitypeBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        startActivityLauncher.launch(
            ReloadingPreviewActivity::class.java,
            bundleOf(
                "pageFrom" to ReloadingPreviewActivity.PREVIEW_TYPE_COLLECTION,
                "reloadingType" to 4,
                "startPosition" to startPosition,
                "reloadingMultitypeBeanList" to reloadingMultitypeBeanList,
                "hasPrePage" to hasPrePage,
                "hasNextPage" to hasNextPage
            )
        ) { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                // Any other result code leaves the current list and page as they are.
                pageNum = 1
                mPresenter.loadEffectPage(pageNum)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first page loads only while the adapter is empty, so coming back to this screen
        // keeps the pages already loaded.
        if (mMyCollectionEffectPictureAdapter.data.isEmpty()) {
            pageNum = 1
            mPresenter.loadEffectPage(1)
        }
    }

    /**
     * Only ends the refresh animation; it does not reload data.
     */
    fun onRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }

    /**
     * Hands the page to the base class's handlePagingResult together with the refresh layout and
     * the adapter it updates.
     */
    override fun showEffectList(bean: BasePagingBean<ReloadingBean>?) {
        handlePagingResult(
            mBinding.refreshLayout,
            mMyCollectionEffectPictureAdapter,
            bean
        )
    }

    override fun initView() {
        mMyCollectionEffectPictureAdapter.setOnItemClickListener { adapter, view, position ->
            startFacePreviewActivity(mMyCollectionEffectPictureAdapter.getItem(position))
        }

        // 瀑布流
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // The staggered grid lets rows keep the different heights computed in the adapter.
        mBinding.recyclerView.adapter = mMyCollectionEffectPictureAdapter
        mBinding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                requireContext(),
                me.charity.core.R.dimen.dp_11
            )
        )

        // Every page the refresh layout asks for goes straight to loadEffectPage.
        setupPagingListener(mBinding.refreshLayout, object : PagingCallback {
            override fun onPageRequested(page: Int) = mPresenter.loadEffectPage(page)
        })
    }
}
