/*
 * Copies routed intent extras into CameraActivity's package-private fields. Each read passes the
 * field's current value as the default, so a missing extra leaves the field unchanged.
 */
package com.elvivan.module.common.pack_camera.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraActivity substitute = (CameraActivity)target;
    substitute.tabPos = substitute.getIntent().getIntExtra("tabPos", substitute.tabPos);
    substitute.isChangePhoto = substitute.getIntent().getBooleanExtra("isChangePhoto", substitute.isChangePhoto);
    substitute.isGoToModelList = substitute.getIntent().getBooleanExtra("isGoToModelList", substitute.isGoToModelList);
    substitute.isEditAdd = substitute.getIntent().getBooleanExtra("isEditAdd", substitute.isEditAdd);
    // This read has no default: a missing "imagePaths" extra sets mImagePaths to null, and
    // CameraActivity checks for null before each use.
    substitute.mImagePaths = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("imagePaths");
    // currentId is read from the extras bundle only when the intent carries one.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
