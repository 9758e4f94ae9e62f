/*
 * Copies the "foldId" and "currentId" string extras from the target activity's launching Intent
 * into its fields when ARouter injection runs. A field keeps its current value when the Intent has
 * no extras bundle or the bundle lacks that key.
 */
package com.elvivan.module.common.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentSelectActivity substitute = (DocumentSelectActivity)target;
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
