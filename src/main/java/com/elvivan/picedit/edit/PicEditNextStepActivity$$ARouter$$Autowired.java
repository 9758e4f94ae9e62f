/*
 * Copies intent extras into PicEditNextStepActivity's autowired fields: the "data" parcelable goes
 * into picEditCropBean and the "currentId" string into currentId.
 */
package com.elvivan.picedit.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.PicEditCropBean;

public class PicEditNextStepActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicEditNextStepActivity substitute = (PicEditNextStepActivity)target;
    substitute.picEditCropBean = substitute.getIntent().getParcelableExtra("data");
    // With no extras bundle, or no "currentId" value, currentId keeps its existing value instead
    // of becoming null.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
