/*
 * Registers the single "mine" route, a web-view activity, into ARouter's atlas when that group is
 * first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.mine.WebViewActivity;

import java.util.Map;

/**
 * Loads every route of the "mine" group into the shared atlas.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // title and url share code 8, so both are converted the same way.
    atlas.put("/mine/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/mine/webviewactivity", "mine", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
