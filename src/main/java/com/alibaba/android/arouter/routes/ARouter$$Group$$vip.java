/*
 * Registers the five routes of the "vip" group, four activities and one fragment, into the atlas
 * it is handed; most entries also carry a map from each expected extra's name to an integer type
 * code, which the router can use when it fills the target's fields from the passed data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.lib_vip.activity.CSSplashVipCenterActivity;
import com.elvivan.lib_vip.activity.CSVIPCenterActivity;
import com.elvivan.lib_vip.activity.CSVIPCenterExActivity;
import com.elvivan.lib_vip.activity.CSVipH5Activity;
import com.elvivan.lib_vip.fragment.CSVipCenterFragment;

import java.util.Map;

/**
 * Loads every route of the "vip" group into the shared atlas.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key does not always match the class name: this key and "/vip/VipCenterActivity" below
    // lead to two different activity classes that declare the same five extras with the same
    // codes.
    atlas.put("/vip/CSVIPCenterExActivity", RouteMeta.build(RouteType.ACTIVITY, CSVIPCenterExActivity.class, "/vip/csvipcenterexactivity", "vip", new java.util.HashMap<String, Integer>(){{put("cs_event_data", 10); put("isCustomAnim", 0); put("isStartFromGuide", 0); put("orderFrom", 8); put("outApp", 3); }}, -1, -2147483648));
    // A FRAGMENT route, so its target is a fragment class rather than an activity to start.
    atlas.put("/vip/CSVipCenterFragment", RouteMeta.build(RouteType.FRAGMENT, CSVipCenterFragment.class, "/vip/csvipcenterfragment", "vip", new java.util.HashMap<String, Integer>(){{put("goodsList", 9); put("index", 3); }}, -1, -2147483648));
    atlas.put("/vip/CSVipH5Activity", RouteMeta.build(RouteType.ACTIVITY, CSVipH5Activity.class, "/vip/csviph5activity", "vip", new java.util.HashMap<String, Integer>(){{put("memberId", 8); put("webUrl", 8); }}, -1, -2147483648));
    atlas.put("/vip/SplashVipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CSSplashVipCenterActivity.class, "/vip/splashvipcenteractivity", "vip", new java.util.HashMap<String, Integer>(){{put("video_cover", 8); put("video_url", 8); put("vip_content", 8); put("vip_image", 8); }}, -1, -2147483648));
    atlas.put("/vip/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CSVIPCenterActivity.class, "/vip/vipcenteractivity", "vip", new java.util.HashMap<String, Integer>(){{put("cs_event_data", 10); put("isCustomAnim", 0); put("isStartFromGuide", 0); put("orderFrom", 8); put("outApp", 3); }}, -1, -2147483648));
  }
}
