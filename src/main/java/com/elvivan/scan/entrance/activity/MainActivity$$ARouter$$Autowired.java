/*
 * Fills MainActivity's routed parameter. inject casts the target to MainActivity and copies the
 * launch intent's "schemeInfoBean" serializable extra into mSchemeInfoBean, which is null when
 * that extra is absent.
 */
package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.SchemeInfoBean;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The key matches the name declared in the field's @Autowired annotation.
    substitute.mSchemeInfoBean = (com.elvivan.module.common.bean.SchemeInfoBean) substitute.getIntent().getSerializableExtra("schemeInfoBean");
  }
}
