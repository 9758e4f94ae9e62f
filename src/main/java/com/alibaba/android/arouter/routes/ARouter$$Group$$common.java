package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.common.document_results.DocumentResultsActivity;
import com.elvivan.module.common.pack_mine.RichTextActivity;
import com.elvivan.module.common.reloading.EffectEntranceActivity;
import com.elvivan.module.common.repair_photo.RepairPhotoActivity;

import java.util.Map;

/**
 * Loads every route of the "common" group into the shared atlas.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/DocumentResultsActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentResultsActivity.class, "/common/documentresultsactivity", "common", null, -1, -2147483648));
    atlas.put("/common/RepairPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, RepairPhotoActivity.class, "/common/repairphotoactivity", "common", new java.util.HashMap<String, Integer>(){{put("imageUrl", 8); }}, -1, -2147483648));
    atlas.put("/common/mine/RichTextActivity", RouteMeta.build(RouteType.ACTIVITY, RichTextActivity.class, "/common/mine/richtextactivity", "common", new java.util.HashMap<String, Integer>(){{put("content", 8); }}, -1, -2147483648));
    atlas.put("/common/reloading/EffectEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, EffectEntranceActivity.class, "/common/reloading/effectentranceactivity", "common", null, -1, -2147483648));
  }
}
