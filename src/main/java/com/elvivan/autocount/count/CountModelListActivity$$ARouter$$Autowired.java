/*
 * Fills CountModelListActivity.modelPath from the launch intent's "modelPath" extra, keeping the
 * field's current value when the intent has no extras bundle or the key is absent.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CountModelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CountModelListActivity substitute = (CountModelListActivity)target;
    substitute.modelPath = substitute.getIntent().getExtras() == null ? substitute.modelPath : substitute.getIntent().getExtras().getString("modelPath", substitute.modelPath);
  }
}
