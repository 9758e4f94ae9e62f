/*
 * Copies the "imagePath" string extra of the launching intent into AreaPhotoActivity.mImagePath
 * when ARouter injects the activity, fetching the serialization service from ARouter on each
 * injection.
 */
package com.elvivan.module.measure.photo_area.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AreaPhotoActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AreaPhotoActivity substitute = (AreaPhotoActivity) target;
        // If the intent has no extras, or has no "imagePath" key, the field keeps the value it
        // already held, so a missing path stays empty and the check in onCreate then closes the
        // screen.
        substitute.mImagePath = substitute.getIntent().getExtras() == null ? substitute.mImagePath : substitute.getIntent().getExtras().getString("imagePath", substitute.mImagePath);
    }
}
