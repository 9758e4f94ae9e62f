/*
 * Adds the two fragment routes of the "changeFace" group to the atlas ARouter hands in, so looking
 * up either path yields a fragment class rather than an activity to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_servicecenter.preview.fragment.CSPicPreviewFragment;
import com.elvivan.implement_module_servicecenter.preview.fragment.CSVideoPreviewFragment;

import java.util.Map;

/**
 * Loads every route of the "changeFace" group into the shared atlas.
 */
public class ARouter$$Group$$changeFace implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null param map means these fragments declare no typed parameters; -1 is the priority and
    // -2147483648, Integer.MIN_VALUE, the extra flags.
    atlas.put("/changeFace/preview/PicPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, CSPicPreviewFragment.class, "/changeface/preview/picpreviewfragment", "changeFace", null, -1, -2147483648));
    atlas.put("/changeFace/preview/VideoPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, CSVideoPreviewFragment.class, "/changeface/preview/videopreviewfragment", "changeFace", null, -1, -2147483648));
  }
}
