/*
 * Registers the one route of the "auth" group, an activity, in the atlas map ARouter passes in;
 * ARouter calls loadInto the first time a path in this group is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.auth.activity.CSSetCallShowVIPRemindActivity;

import java.util.Map;

/**
 * Loads every route of the "auth" group into the shared atlas.
 */
public class ARouter$$Group$$auth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lowercased; the map gives each
    // parameter name a type code, data 10 and orderFrom 8.
    atlas.put("/auth/SetCallShowVIPRemindActivity", RouteMeta.build(RouteType.ACTIVITY, CSSetCallShowVIPRemindActivity.class, "/auth/setcallshowvipremindactivity", "auth", new java.util.HashMap<String, Integer>(){{put("data", 10); put("orderFrom", 8); }}, -1, -2147483648));
  }
}
