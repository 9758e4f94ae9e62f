/*
 * Binds a mixed recommendation feed of three image item kinds and native express ads into one
 * list. convert picks a bind method from the view type. Image items are sized to a fixed width
 * before their picture loads. For an ad item, the adapter loads an ad through the shared feed
 * manager once, stores it on the item, then renders it into the item's container. A failed load, a
 * failed render or a dislike choice removes that item from the adapter's data.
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
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.gromore.GMFeedADManager
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.databinding.ItemAdBinding
import com.elvivan.module.common.databinding.ItemReloadingBinding
import com.elvivan.module.common.databinding.ItemReloadingDiversionBinding
import com.elvivan.module.common.databinding.ItemReloadingSpecialBinding
import com.elvivan.module.common.util.AppPrefs
import javax.inject.Inject
import me.charity.core.R
import me.charity.core.ext.getDimen
import me.charity.core.ext.loadInto
import me.charity.core.ext.removeFromParent
import com.dylanc.viewbinding.brvah.getBinding

class ReloadingRecommendAdapter @Inject constructor() : BaseMultiItemQuickAdapter<ReloadingRecommendMultitypeBean, BaseViewHolder>() {

  /**
   * Created on the first ad bind; the adapter's context must resolve to a FragmentActivity or the
   * cast throws. Every ad item uses this one manager, so each load call replaces the load callback
   * set by the previous one.
   */
  private val feedAdManager by lazy { GMFeedADManager(ActivityUtils.getActivityByContext(context) as FragmentActivity) }

  init {
    setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    // Types -4 and -5 share this layout and are bound the same way in convert.
    addItemType(-4, com.elvivan.module.common.R.layout.item_reloading)
    addItemType(-5, com.elvivan.module.common.R.layout.item_reloading)
    addItemType(-3, com.elvivan.module.common.R.layout.item_reloading_special)
    addItemType(-6, com.elvivan.module.common.R.layout.item_reloading_diversion)
    addItemType(-2, com.elvivan.module.common.R.layout.item_ad)
  }

  private fun loadNativeAd(holder: BaseViewHolder, multitype: ReloadingRecommendMultitypeBean) {
    // An already loaded ad is not requested again
    if (multitype.nativeAd != null) {
      renderNativeAd(holder, multitype)
      return
    }
    feedAdManager.apply {
      setNativeAdLoadCallback(object : GMNativeAdLoadCallback {
        override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
          // With an empty result the item keeps no ad and stays in the list, so a later bind
          // requests again.
          if (ads.isEmpty()) return
          // Only the first returned ad is used; keeping it on the item lets a rebind after
          // recycling skip the network load.
          multitype.nativeAd = ads[0]
          renderNativeAd(holder, multitype)
        }

        override fun onAdLoadedFail(adError: AdError) {
          com.blankj.utilcode.util.LogUtils.d(adError.toString())
          // Removing the item drops the empty ad slot from the list.
          remove(multitype)
        }
      })
      // The requested width matches the fixed width used to size the image items.
      loadAd("YOUR_FEED_AD_UNIT_ID", R.dimen.dp_170)
    }
  }

  private fun bindDiversion(holder: BaseViewHolder, data: ReloadingDiversionBean?) {
    if (data == null) return
    val binding = holder.getBinding(ItemReloadingDiversionBinding::bind)
    // Keep the image's aspect ratio at the fixed item width
    val imageWidth = context.getDimen(R.dimen.dp_170)
    // Example: a 340 by 680 image at an item width of 170 gives scale 2 and a view height of 340.
    val scale = data.width / imageWidth
    val imageHeight = data.height / scale
    binding.faceImage.updateLayoutParams<ViewGroup.LayoutParams> {
      height = imageHeight.toInt()
    }
    binding.faceImage.loadInto(data.image_text)
    with(binding.nameText) {
      isVisible = data.name.isNotEmpty()
      text = data.name
    }
  }

  private fun bindReloading(holder: BaseViewHolder, data: ReloadingBean?) {
    if (data == null) return
    val binding = holder.getBinding(ItemReloadingBinding::bind)
    val imageWidth = context.getDimen(R.dimen.dp_170)
    val scale = data.width / imageWidth
    val imageHeight = data.height / scale
    binding.faceImage.updateLayoutParams<ViewGroup.LayoutParams> {
      height = imageHeight.toInt()
    }
    binding.faceImage.loadInto(data.w_file)
    with(binding.titleText) {
      // A null or empty title hides the text view.
      isVisible = (data.title?.isNotEmpty()) == true
      text = data.title
    }
    // The free tag shows only for free items when the special-channel flag is on; otherwise the
    // paid tag shows. isInvisible keeps the hidden tag's space, so the layout does not shift.
    if (data.is_free && AppPrefs.isSpecialChannel) {
      binding.freeTag.isVisible = true
      binding.paidTag.isInvisible = true
    } else {
      binding.freeTag.isInvisible = true
      binding.paidTag.isVisible = true
    }
  }

  private fun renderNativeAd(holder: BaseViewHolder, multitype: ReloadingRecommendMultitypeBean) {
    val binding = holder.getBinding(ItemAdBinding::bind)
    // Without a stored ad the container is left as it is.
    val ad = multitype.nativeAd ?: return
    ad.setNativeAdListener(object : GMNativeExpressAdListener {

      override fun onRenderFail(view: View?, msg: String?, code: Int) {
        remove(multitype)
      }

      override fun onRenderSuccess(width: Float, height: Float) {
        // After recycling, the ad view may still sit in another holder's container; it is detached
        // first, because Android throws when a view that already has a parent is added.
        ad.expressView.removeFromParent()
        binding.layout.removeAllViews()
        binding.layout.addView(ad.expressView)
      }

      override fun onAdShow() {

      }

      override fun onAdClick() {

      }
    })
    // A dislike callback is registered only when the ad supports it; picking a reason clears the
    // container and removes the item.
    if (ad.hasDislike()) {
      ad.setDislikeCallback(ActivityUtils.getTopActivity(), object : GMDislikeCallback {
        override fun onSelected(position: Int, value: String?) {
          binding.layout.removeAllViews()
          remove(multitype)
        }

        override fun onCancel() {}

        override fun onRefuse() {

        }

        override fun onShow() {

        }

      })
    }
    // Rendering reports through the listener set above, so that listener must be in place before
    // this call.
    ad.render()
  }

  /**
   * Uses the same width-based height calculation as the other image items, with no text to bind.
   */
  private fun bindSpecial(holder: BaseViewHolder, data: ReloadingSpecialBean?) {
    if (data == null) return
    val binding = holder.getBinding(ItemReloadingSpecialBinding::bind)
    val imageWidth = context.getDimen(R.dimen.dp_170)
    val scale = data.width / imageWidth
    val imageHeight = data.height / scale
    binding.faceImage.updateLayoutParams<ViewGroup.LayoutParams> {
      height = imageHeight.toInt()
    }
    binding.faceImage.loadInto(data.image_text)
  }

  override fun convert(holder: BaseViewHolder, item: ReloadingRecommendMultitypeBean) {
    // A view type with no branch here binds nothing.
    when (holder.itemViewType) {
      -4 -> {
        bindReloading(holder, item.reloadingBean)
      }
      -5 -> {
        bindReloading(holder, item.reloadingBean)
      }
      -6 -> {
        bindDiversion(holder, item.reloadingDiversionBean)
      }
      -3 -> {
        bindSpecial(holder, item.reloadingSpecialBean)
      }
      -2 -> {
        loadNativeAd(holder, item)
      }
    }
  }
}
