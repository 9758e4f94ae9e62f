/*
 * Copies the "currentId" and "title" intent extras of a DocumentInnerActivity into its currentId
 * and currentTitle fields. If the intent has no extras bundle, or a key is absent, the field keeps
 * the value it already had.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentInnerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a DocumentInnerActivity; any other object fails this cast with a
        // ClassCastException.
        DocumentInnerActivity substitute = (DocumentInnerActivity)target;
        substitute.currentId = substitute.getIntent().getExtras() == null ? substitute.currentId : substitute.getIntent().getExtras().getString("currentId", substitute.currentId);
        substitute.currentTitle = substitute.getIntent().getExtras() == null ? substitute.currentTitle : substitute.getIntent().getExtras().getString("title", substitute.currentTitle);
    }
}
