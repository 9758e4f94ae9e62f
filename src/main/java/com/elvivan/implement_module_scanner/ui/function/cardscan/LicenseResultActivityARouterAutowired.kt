package com.elvivan.implement_module_scanner.ui.function.cardscan

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.implement_module_scanner.bean.PicEditCropBean

/** Extras of the card result: crop beans ("data"), card type ("type"), photos ("images"), fold id ("currentId"). */
class `LicenseResultActivity$$ARouter$$Autowired` : ISyringe {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun inject(target: Any) {
    val substitute = target as LicenseResultActivity
    val intent = substitute.intent
    substitute.mEditCropBeans = intent.getParcelableArrayListExtra<PicEditCropBean>("data") ?: substitute.mEditCropBeans
    // Without a "type" extra the card type keeps its default.
    substitute.mCameraType = intent.getIntExtra("type", substitute.mCameraType)
    substitute.mImagePaths = intent.getSerializableExtra("images") as ArrayList<String>? ?: substitute.mImagePaths
    substitute.mCurrentId = intent.getStringExtra("currentId") ?: substitute.mCurrentId
  }
}
