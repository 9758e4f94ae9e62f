/*
 * Copies launch values from the intent into a ReloadingVideoMakeSuccessActivity when ARouter calls
 * inject: the video URL, a serializable ReloadingBean and an int page origin.
 */
package com.elvivan.module.common.reloading.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.module.common.bean.ReloadingBean

// Fills the activity's autowired fields from its intent extras; ARouter finds this class by its name.
class `ReloadingVideoMakeSuccessActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException.
    val substitute = target as ReloadingVideoMakeSuccessActivity
    val extras = substitute.intent.extras
    // Without an extras bundle, or without the key, mVideoUrl keeps its current value.
    substitute.mVideoUrl = if (extras == null) substitute.mVideoUrl else extras.getString("videoUrl", substitute.mVideoUrl)
    // No fallback here: an absent extra sets the field to null.
    substitute.mReloadingBean = substitute.intent.getSerializableExtra("changeFaceBean") as ReloadingBean?
    substitute.mPageStartFrom = substitute.intent.getIntExtra("pageStartFrom", substitute.mPageStartFrom)
  }
}
