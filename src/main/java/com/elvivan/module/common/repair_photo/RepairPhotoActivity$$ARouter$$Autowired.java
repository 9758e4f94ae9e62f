/*
 * ARouter injector that copies the "imageUrl" string extra from a RepairPhotoActivity's launching
 * Intent into its imageUrl field. When the Intent carries no extras, or the extras lack that key,
 * the field keeps the value it already had.
 */
package com.elvivan.module.common.repair_photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepairPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepairPhotoActivity substitute = (RepairPhotoActivity)target;
    substitute.imageUrl = substitute.getIntent().getExtras() == null ? substitute.imageUrl : substitute.getIntent().getExtras().getString("imageUrl", substitute.imageUrl);
  }
}
