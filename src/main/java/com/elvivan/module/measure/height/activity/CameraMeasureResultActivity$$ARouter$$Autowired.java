/*
 * Copies ARouter extras into the @Autowired fields of CameraMeasureResultActivity. When an extra
 * is absent, each field keeps its current value.
 */
package com.elvivan.module.measure.height.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraMeasureResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraMeasureResultActivity substitute = (CameraMeasureResultActivity)target;
    // Strings are read from the extras bundle. If there is no bundle or no such key, the field's
    // current value is used.
    substitute.imagePath = substitute.getIntent().getExtras() == null ? substitute.imagePath : substitute.getIntent().getExtras().getString("imagePath", substitute.imagePath);
    // getDoubleExtra falls back to the current field value when "height" is missing.
    substitute.height = substitute.getIntent().getDoubleExtra("height", substitute.height);
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
  }
}
