/*
 * Copies intent extras into FoldMergeRangeActivity's fields. selectIds and parentId are read from
 * the extras bundle only when one exists, and position is read through getIntExtra. Each field
 * keeps its current value when its key is absent, so a launch without extras leaves selectIds
 * empty and position at 0.
 */
package com.elvivan.module.common.pack_document.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoldMergeRangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoldMergeRangeActivity substitute = (FoldMergeRangeActivity)target;
    substitute.selectIds = substitute.getIntent().getExtras() == null ? substitute.selectIds : substitute.getIntent().getExtras().getString("selectIds", substitute.selectIds);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.parentId = substitute.getIntent().getExtras() == null ? substitute.parentId : substitute.getIntent().getExtras().getString("parentId", substitute.parentId);
  }
}
