/*
 * Fills CopyMoveActivity's route fields from its launch intent. The string extras originId,
 * currentId and title go into originId, currentId and currentTitle, and the boolean extras isRoot
 * and isCopy go into fields of the same name. A field keeps its current value when its extra is
 * absent.
 */
package com.elvivan.module.common.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CopyMoveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CopyMoveActivity substitute = (CopyMoveActivity)target;
    // getExtras() is null when the intent carries no extras. In that case each string field is
    // left unchanged instead of being read.
    substitute.originId = substitute.getIntent().getExtras() == null ? substitute.originId : substitute.getIntent().getExtras().getString("originId", substitute.originId);
    substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    // getBooleanExtra copes with a missing extras bundle and returns the default, so the boolean
    // fields need no null check.
    substitute.isRoot = substitute.getIntent().getBooleanExtra("isRoot", substitute.isRoot);
    substitute.isCopy = substitute.getIntent().getBooleanExtra("isCopy", substitute.isCopy);
    substitute.currentTitle = substitute.getIntent().getExtras() == null ? substitute.currentTitle : substitute.getIntent().getExtras().getString("title", substitute.currentTitle);
  }
}
