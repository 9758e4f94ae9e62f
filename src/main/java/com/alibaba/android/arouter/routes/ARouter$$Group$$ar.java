/*
 * Registers the ar group's routes in the router's shared table. Both keys lead to the same
 * ARActivity with the same single typed extra, so either path opens it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.ar.activity.ARActivity;

import java.util.Map;

public class ARouter$$Group$$ar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ar/ARActivity", RouteMeta.build(RouteType.ACTIVITY, ARActivity.class, "/ar/aractivity", "ar", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    // The key differs from the one above, so this put adds a second entry instead of replacing the
    // first.
    atlas.put("/ar/activity/ARActivity", RouteMeta.build(RouteType.ACTIVITY, ARActivity.class, "/ar/activity/aractivity", "ar", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
  }
}
