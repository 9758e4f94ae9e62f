/*
 * Copies four launch-intent extras into PicEditCountActivity's bound fields: imagePaths,
 * modelPath, modelType and isTeach.
 */
package com.elvivan.autocount.count;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PicEditCountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicEditCountActivity substitute = (PicEditCountActivity)target;
    // imagePaths has no default and becomes null when absent, which onCreate treats as bad data;
    // the other three keep their current field values when the extra is missing, and modelPath
    // also when the intent has no extras.
    substitute.mImagePaths = (ArrayList<String>) substitute.getIntent().getSerializableExtra("imagePaths");
    substitute.modelPath = substitute.getIntent().getExtras() == null ? substitute.modelPath : substitute.getIntent().getExtras().getString("modelPath", substitute.modelPath);
    substitute.modelType = substitute.getIntent().getIntExtra("modelType", substitute.modelType);
    substitute.isTeach = substitute.getIntent().getBooleanExtra("isTeach", substitute.isTeach);
  }
}
