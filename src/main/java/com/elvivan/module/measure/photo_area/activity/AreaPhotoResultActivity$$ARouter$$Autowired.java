/*
 * Reads the "origin_image", "result_image", "result" and "foldId" string extras from the launching
 * intent into the matching fields of AreaPhotoResultActivity. These are the same keys that
 * AreaPhotoActivity.saveAndOpenResult puts in its bundle.
 */
package com.elvivan.module.measure.photo_area.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AreaPhotoResultActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AreaPhotoResultActivity substitute = (AreaPhotoResultActivity) target;
        // Each of the four fields keeps its existing value when the extras are null or its key is
        // absent; the extras are fetched again for every field.
        substitute.mOriginImagePath = substitute.getIntent().getExtras() == null ? substitute.mOriginImagePath : substitute.getIntent().getExtras().getString("origin_image", substitute.mOriginImagePath);
        substitute.mResultImagePath = substitute.getIntent().getExtras() == null ? substitute.mResultImagePath : substitute.getIntent().getExtras().getString("result_image", substitute.mResultImagePath);
        substitute.mResultStr = substitute.getIntent().getExtras() == null ? substitute.mResultStr : substitute.getIntent().getExtras().getString("result", substitute.mResultStr);
        substitute.foldId = substitute.getIntent().getExtras() == null ? substitute.foldId : substitute.getIntent().getExtras().getString("foldId", substitute.foldId);
    }
}
