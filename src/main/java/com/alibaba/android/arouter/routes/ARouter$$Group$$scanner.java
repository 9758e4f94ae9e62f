package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakePreviewActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;
import com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity;

import java.util.Map;

/**
 * Loads every route of the "scanner" group into the shared atlas.
 */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/activity/CameraExActivity", RouteMeta.build(RouteType.ACTIVITY, CameraExActivity.class, "/scanner/activity/cameraexactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/CountEditActivity", RouteMeta.build(RouteType.ACTIVITY, CountEditActivity.class, "/scanner/activity/counteditactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imagePath", 8); put("list", 9); put("newList", 9); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountFalseMakePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CountFalseMakePreviewActivity.class, "/scanner/activity/countfalsemakepreviewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/IaaHotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerHotActivity.class, "/scanner/activity/iaahotsplashactivity", "scanner", null, -1, -2147483648));
  }
}
