/*
 * Registers the JsonService provider under /service/JsonService in group "service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import json.JsonService;

import java.util.Map;

/**
 * Loads every route of the "service" group into the shared atlas.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER type: navigating to this path yields a shared service instance that ARouter creates
    // and initialises once, not a screen.
    atlas.put("/service/JsonService", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/service/jsonservice", "service", null, -1, -2147483648));
  }
}
