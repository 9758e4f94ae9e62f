/*
 * Registers the four tool screens of the "tools" group as activity routes: loadInto puts one
 * RouteMeta per screen into the atlas map it is handed, keyed by route path, so a navigation by
 * path can find the activity class to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;

import java.util.Map;

/**
 * Loads every route of the "tools" group into the shared atlas.
 */
public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps the mixed case of the declared path, while the path stored inside the
    // RouteMeta is its lower-cased form; each entry names "tools" as its group.
    atlas.put("/tools/ToolsLinkToTextActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextActivity.class, "/tools/toolslinktotextactivity", "tools", null, -1, -2147483648));
    atlas.put("/tools/ToolsLinkToTextShowActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextShowActivity.class, "/tools/toolslinktotextshowactivity", "tools", null, -1, -2147483648));
    atlas.put("/tools/ToolsMd5Activity", RouteMeta.build(RouteType.ACTIVITY, ToolsMd5Activity.class, "/tools/toolsmd5activity", "tools", null, -1, -2147483648));
    atlas.put("/tools/ToolsRemoveLogoActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsRemoveLogoActivity.class, "/tools/toolsremovelogoactivity", "tools", null, -1, -2147483648));
  }
}
