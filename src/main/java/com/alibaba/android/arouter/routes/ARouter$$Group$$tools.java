package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;

import java.util.Map;

/**
 * Loads every route of the "tools" group into the shared atlas.
 */
public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tools/ToolsLinkToTextShowActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextShowActivity.class, "/tools/toolslinktotextshowactivity", "tools", null, -1, -2147483648));
  }
}
