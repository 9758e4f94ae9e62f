/*
 * Fills the activity's routed fields from its launching Intent. Each string field takes the extras
 * value under its key, and keeps its current value when the extras Bundle is absent or the key is
 * missing. Each boolean comes from getBooleanExtra, with the field's current value as the default.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CopyMoveNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CopyMoveNewActivity substitute = (CopyMoveNewActivity)target;
    // The null check on getExtras comes before getString, so an Intent with no extras leaves the
    // field at its declared value.
    substitute.itemTypes = substitute.getIntent().getExtras() == null ? substitute.itemTypes : substitute.getIntent().getExtras().getString("itemTypes", substitute.itemTypes);
    substitute.originId = substitute.getIntent().getExtras() == null ? substitute.originId : substitute.getIntent().getExtras().getString("originId", substitute.originId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    substitute.isRoot = substitute.getIntent().getBooleanExtra("isRoot", substitute.isRoot);
    substitute.isCopy = substitute.getIntent().getBooleanExtra("isCopy", substitute.isCopy);
    // The key is "title", not the field name, so senders must put the breadcrumb under "title".
    substitute.currentTitle = substitute.getIntent().getExtras() == null ? substitute.currentTitle : substitute.getIntent().getExtras().getString("title", substitute.currentTitle);
  }
}
