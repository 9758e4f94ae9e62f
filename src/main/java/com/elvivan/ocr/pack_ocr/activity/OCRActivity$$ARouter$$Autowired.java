/*
 * Copies an OCRActivity's launch extras into its fields: the page paths under "imagePaths", the
 * crop data under "data", and the "fromType" and "currentId" values. Absent extras leave the two
 * lists null, while the other two fields keep the values they already hold.
 */
package com.elvivan.ocr.pack_ocr.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class OCRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OCRActivity substitute = (OCRActivity)target;
    substitute.mImagePaths = (ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("imagePaths");
    substitute.fromType = substitute.getIntent().getIntExtra("fromType", substitute.fromType);
    // currentId is read only when the intent carries an extras bundle; otherwise the field keeps
    // its default.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    // The cast trusts that the "data" extra was stored as a serializable list of PicEditCropBean.
    substitute.mSourceData = (ArrayList<com.elvivan.module.common.bean.PicEditCropBean>) substitute.getIntent().getSerializableExtra("data");
  }
}
