package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity;

import java.util.Map;

/**
 * Loads every route of the "scanner" group into the shared atlas.
 */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/activity/IaaHotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerHotActivity.class, "/scanner/activity/iaahotsplashactivity", "scanner", null, -1, -2147483648));
  }
}
