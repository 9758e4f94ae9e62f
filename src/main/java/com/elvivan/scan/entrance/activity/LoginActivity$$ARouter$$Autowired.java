/*
 * Copies the isForceLogin intent extra into a LoginActivity instance through ARouter's ISyringe
 * hook. When the extra is absent, the field keeps the value it already held.
 */
package com.elvivan.scan.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The field's own value is the default, so a missing extra leaves it unchanged rather than
    // forcing false.
    substitute.isForceLogin = substitute.getIntent().getBooleanExtra("isForceLogin", substitute.isForceLogin);
  }
}
