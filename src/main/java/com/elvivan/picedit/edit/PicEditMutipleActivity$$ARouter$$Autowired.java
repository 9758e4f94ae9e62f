/*
 * Copies the launching intent's extras into the route fields of a PicEditMutipleActivity, which
 * arrives as a plain Object and is cast without a check. The three lists are read as Serializable
 * extras with unchecked casts, so a missing extra leaves that field null.
 */
package com.elvivan.picedit.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

public class PicEditMutipleActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        PicEditMutipleActivity substitute = (PicEditMutipleActivity)object;
        substitute.mImagePaths = (ArrayList) substitute.getIntent().getSerializableExtra("imagePaths");
        substitute.compressCropList = (ArrayList) substitute.getIntent().getSerializableExtra("compressCropList");
        substitute.nextType = substitute.getIntent().getIntExtra("nextType", substitute.nextType);
        substitute.mSourceDatas = (ArrayList) substitute.getIntent().getSerializableExtra("data");

        // getExtras is null when the intent has no extras at all, so that case keeps the field's
        // current value instead of calling getString on null.
        substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
    }
}
