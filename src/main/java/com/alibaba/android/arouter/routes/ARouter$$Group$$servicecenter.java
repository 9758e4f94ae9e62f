package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import servicecenter.impl.ServiceCenterImpl;

import java.util.Map;

/**
 * Loads every route of the "servicecenter" group into the shared atlas.
 */
public class ARouter$$Group$$servicecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/servicecenter/SeviceCenterImpl", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/sevicecenterimpl", "servicecenter", null, -1, -2147483648));
  }
}
