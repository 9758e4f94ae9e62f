/*
 * Copies the "currentId" extra from the launching intent into a DocumentDetailActivity when
 * ARouter injects it. A SerializationService is looked up first on every inject call.
 */
package com.elvivan.module.common.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentDetailActivity substitute = (DocumentDetailActivity)target;
    // If the intent has no extras, or the extras hold no "currentId" value, the field keeps the
    // value it already had rather than becoming null.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
