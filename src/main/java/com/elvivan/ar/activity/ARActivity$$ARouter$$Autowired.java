/*
 * Injects ARActivity's routed fields: it looks up ARouter's SerializationService, then copies the
 * "type" int extra from the launching intent into the activity.
 */
package com.elvivan.ar.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ARActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        ARActivity substitute = (ARActivity) target;
        // Falls back to the field's current value, so a missing extra leaves type unchanged.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
