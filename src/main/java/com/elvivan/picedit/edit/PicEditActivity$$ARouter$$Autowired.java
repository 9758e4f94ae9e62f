/*
 * Copies launch-intent extras into the matching fields of the PicEditActivity passed to inject.
 * The two image lists are read as serializable extras, while currentId, currentIndex and comeWhere
 * keep their current field value when the extra is missing.
 */
package com.elvivan.picedit.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PicEditActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicEditActivity substitute = (PicEditActivity) target;
        substitute.mImagePaths = (ArrayList) substitute.getIntent().getSerializableExtra("imagePaths");
        substitute.mSourceDatas = (ArrayList) substitute.getIntent().getSerializableExtra("sourceData");
        // getExtras() is checked first so getString is never called on a null Bundle; with no
        // extras at all the field keeps its value.
        substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
        substitute.mCurrentIndex = substitute.getIntent().getIntExtra("currentIndex", substitute.mCurrentIndex);
        substitute.mComeWhere = substitute.getIntent().getIntExtra("comeWhere", substitute.mComeWhere);
    }
}
