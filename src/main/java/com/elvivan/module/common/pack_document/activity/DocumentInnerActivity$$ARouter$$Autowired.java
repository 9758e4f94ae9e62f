/*
 * Copies the "currentId" and "title" intent extras into the target activity's currentId and
 * currentTitle fields, after fetching ARouter's SerializationService.
 */
package com.elvivan.module.common.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentInnerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentInnerActivity substitute = (DocumentInnerActivity)target;
    // With no extras bundle, or with the key absent, Bundle.getString falls back to the field's
    // current value, so each field keeps its prior value.
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    substitute.currentTitle = substitute.getIntent().getExtras() == null ? substitute.currentTitle : substitute.getIntent().getExtras().getString("title", substitute.currentTitle);
  }
}
