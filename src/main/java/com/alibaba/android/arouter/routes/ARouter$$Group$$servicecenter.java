package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_servicecenter.mine.activity.CSServiceIMActivity;

import java.util.Map;

/**
 * Loads every route of the "servicecenter" group into the shared atlas.
 */
public class ARouter$$Group$$servicecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/servicecenter/mine/ServiceIMActivity", RouteMeta.build(RouteType.ACTIVITY, CSServiceIMActivity.class, "/servicecenter/mine/serviceimactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("serviceGroup", 8); }}, -1, -2147483648));
  }
}
