/*
 * Lists each route group of the app module under its group name, handing over only the group's
 * class, so no group's routes are read here; a path such as "/tools/ToolsMd5Activity" names group
 * "tools", whose entry here is ARouter$$Group$$tools.
 */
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
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("ar", ARouter$$Group$$ar.class);
    routes.put("auth", ARouter$$Group$$auth.class);
    routes.put("autocount", ARouter$$Group$$autocount.class);
    // Group names are exact, case-sensitive keys, so "changeFace" matches only in this mixed case,
    // and "scan" and "scanner" are two separate groups.
    routes.put("changeFace", ARouter$$Group$$changeFace.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("measure", ARouter$$Group$$measure.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("ocr", ARouter$$Group$$ocr.class);
    routes.put("picedit", ARouter$$Group$$picedit.class);
    routes.put("ring", ARouter$$Group$$ring.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("scanner", ARouter$$Group$$scanner.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("servicecenter", ARouter$$Group$$servicecenter.class);
    routes.put("tools", ARouter$$Group$$tools.class);
    routes.put("vip", ARouter$$Group$$vip.class);
  }
}
