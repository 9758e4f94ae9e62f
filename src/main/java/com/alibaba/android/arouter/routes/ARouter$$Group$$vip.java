package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.lib_vip.activity.CSVIPCenterActivity;

import java.util.Map;

/**
 * Loads every route of the "vip" group into the shared atlas.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CSVIPCenterActivity.class, "/vip/vipcenteractivity", "vip", new java.util.HashMap<String, Integer>(){{put("cs_event_data", 10); put("isCustomAnim", 0); put("isStartFromGuide", 0); put("orderFrom", 8); put("outApp", 3); }}, -1, -2147483648));
  }
}
