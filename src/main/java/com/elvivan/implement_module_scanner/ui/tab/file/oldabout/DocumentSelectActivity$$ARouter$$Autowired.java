/*
 * Copies the routed intent values "position", "foldId" and "currentId" into a
 * DocumentSelectActivity, and each field keeps its current value when its extra is absent.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DocumentSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentSelectActivity substitute = (DocumentSelectActivity)target;
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
    // The extras are null-checked here because getExtras can return null when the intent carries
    // no extras at all.
    substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
  }
}
