/*
 * Binds a mixed grid of templates and native feed ads: item types -4 and -5 share the template
 * layout, and -2 uses the ad layout. Template cells keep the image's aspect ratio at the dp_170
 * column width. An ad cell loads a GMNativeAd through a feed-ad manager built lazily from the
 * activity behind the adapter's context. The ad is stored on its item, so a later bind only
 * renders it again, and the rendered express view goes into the cell. An empty load, a failed load
 * or a failed render removes the item from the list.
 */
package com.elvivan.module.common.reloading.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.databinding.ItemAdBinding
import com.elvivan.module.common.databinding.ItemReloadingBinding
import com.elvivan.module.common.util.AppPrefs
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto
import me.charity.core.ext.removeFromParent

/**
 * Two-column template grid of a category tab / special collection: templates (-4 video, -5 picture)
 * and native ad rows (-2, dropped when no ad loads or renders).
 */
class ReloadingAdapter @Inject constructor() : BaseMultiItemQuickAdapter<ReloadingMultitypeBean, BaseViewHolder>() {

  /**
   * Lazy so that it is built on the first ad cell, when the adapter already has a context; it
   * needs that context to lead to a FragmentActivity.
   */
  private val feedAdManager by lazy { GMFeedADManager(ActivityUtils.getActivityByContext(context) as FragmentActivity) }

  init {
    addItemType(-4, com.elvivan.module.common.R.layout.item_reloading)
    addItemType(-5, com.elvivan.module.common.R.layout.item_reloading)
    addItemType(-2, com.elvivan.module.common.R.layout.item_ad)
  }

  override fun convert(holder: BaseViewHolder, item: ReloadingMultitypeBean) {
    // Any other view type is left unbound.
    when (holder.itemViewType) {
      -4, -5 -> bindReloading(holder, item.reloadingBean)
      -2 -> loadNativeAd(holder, item)
    }
  }

  private fun bindReloading(holder: BaseViewHolder, data: ReloadingBean?) {
    // An item without a template bean keeps whatever the recycled cell showed.
    if (data == null) return
    val binding = holder.getBinding(ItemReloadingBinding::bind)
    // Keep the image's aspect ratio at the fixed column width
    val scale = data.width / context.getDimen(R.dimen.dp_170)
    binding.faceImage.updateLayoutParams<ViewGroup.LayoutParams> {
      height = (data.height / scale).toInt()
    }
    binding.faceImage.loadInto(data.w_file)
    binding.titleText.isVisible = !data.title.isNullOrEmpty()
    binding.titleText.text = data.title
    // The free tag shows only for a free template on the special channel, and the paid tag shows
    // otherwise; isInvisible keeps both tags' space in the layout.
    val free = data.is_free && AppPrefs.isSpecialChannel
    binding.freeTag.isInvisible = !free
    binding.paidTag.isInvisible = free
  }

  private fun loadNativeAd(holder: BaseViewHolder, multitype: ReloadingMultitypeBean) {
    // An ad already loaded for this item is reused, so a rebind while scrolling does not load
    // another one.
    if (multitype.nativeAd != null) {
      renderNativeAd(holder, multitype)
      return
    }
    feedAdManager.setNativeAdLoadCallback(object : GMNativeAdLoadCallback {
      override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
        if (ads.isEmpty()) {
          // A load with no ads drops the row instead of leaving an empty cell.
          remove(multitype)
          return
        }
        // Only the first returned ad is used.
        multitype.nativeAd = ads[0]
        renderNativeAd(holder, multitype)
      }

      override fun onAdLoadedFail(adError: AdError) {
        // A failed load removes the row as well.
        remove(multitype)
      }
    })
    // Passes the same dp_170 resource that the template column width uses.
    feedAdManager.loadAd("YOUR_FEED_AD_UNIT_ID", R.dimen.dp_170)
  }

  private fun renderNativeAd(holder: BaseViewHolder, multitype: ReloadingMultitypeBean) {
    val binding = holder.getBinding(ItemAdBinding::bind)
    // Returns without rendering if no ad is stored on the item.
    val ad = multitype.nativeAd ?: return
    ad.setNativeAdListener(object : GMNativeExpressAdListener {
      override fun onRenderFail(view: View?, msg: String?, code: Int) {
        // A render failure also removes the row.
        remove(multitype)
      }

      override fun onRenderSuccess(width: Float, height: Float) {
        // A rebind can find the express view still attached elsewhere, and a view can have only
        // one parent, so it is detached first.
        ad.expressView.removeFromParent()
        // Clears whatever an earlier bind left in this cell before adding the ad.
        binding.layout.removeAllViews()
        binding.layout.addView(ad.expressView)
      }

      override fun onAdShow() {}

      override fun onAdClick() {}
    })
    // Results arrive through the listener set just above, so it must be set before render is
    // called.
    ad.render()
  }
}
