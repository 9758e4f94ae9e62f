package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the group table of every route group of the app module; a group is loaded on its first lookup.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("measure", ARouter$$Group$$measure.class);
    routes.put("scanner", ARouter$$Group$$scanner.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
