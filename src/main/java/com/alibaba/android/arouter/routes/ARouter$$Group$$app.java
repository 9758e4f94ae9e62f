/*
 * Fills a route table supplied by the caller with the app group's destinations. Each path string
 * maps to a RouteMeta that names a fragment or activity class, its group and any typed extras it
 * accepts. The router calls loadInto with its shared map, and each entry is a single put, so order
 * matters only if two keys collide, when the later put wins. The class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.document.DocumentFragment;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.HotSplashActivity;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.entrance.fragment.Guide1Fragment;
import com.elvivan.scan.entrance.fragment.Guide2Fragment;
import com.elvivan.scan.entrance.fragment.Guide3Fragment;
import com.elvivan.scan.home.HomeFragment;
import com.elvivan.scan.mine.MineFragment;
import com.elvivan.scan.toolbox.ToolBoxFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's mixed case, while the path stored in the RouteMeta is
    // lowercased. The trailing -1 and -2147483648 (Integer.MIN_VALUE) are the priority and extra
    // arguments, the same on every entry.
    atlas.put("/app/document/DocumentFragment", RouteMeta.build(RouteType.FRAGMENT, DocumentFragment.class, "/app/document/documentfragment", "app", null, -1, -2147483648));
    // Routes with parameters pass a map from each extra's name to an integer type code. Null, as
    // on the fragment routes, means no extras are declared.
    atlas.put("/app/entrance/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/app/entrance/agreementactivity", "app", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/app/entrance/Guide1Fragment", RouteMeta.build(RouteType.FRAGMENT, Guide1Fragment.class, "/app/entrance/guide1fragment", "app", null, -1, -2147483648));
    atlas.put("/app/entrance/Guide2Fragment", RouteMeta.build(RouteType.FRAGMENT, Guide2Fragment.class, "/app/entrance/guide2fragment", "app", null, -1, -2147483648));
    atlas.put("/app/entrance/Guide3Fragment", RouteMeta.build(RouteType.FRAGMENT, Guide3Fragment.class, "/app/entrance/guide3fragment", "app", null, -1, -2147483648));
    atlas.put("/app/entrance/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/entrance/guideactivity", "app", null, -1, -2147483648));
    atlas.put("/app/entrance/HotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, HotSplashActivity.class, "/app/entrance/hotsplashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/entrance/loginactivity", "app", new java.util.HashMap<String, Integer>(){{put("isForceLogin", 0); }}, -1, -2147483648));
    // Each activity here declares a single extra, so renaming or retyping that field means
    // changing its name or code in this map as well.
    atlas.put("/app/entrance/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/entrance/mainactivity", "app", new java.util.HashMap<String, Integer>(){{put("schemeInfoBean", 9); }}, -1, -2147483648));
    atlas.put("/app/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/home/homefragment", "app", null, -1, -2147483648));
    atlas.put("/app/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/mine/minefragment", "app", null, -1, -2147483648));
    atlas.put("/app/toolbox/ToolBoxFragment", RouteMeta.build(RouteType.FRAGMENT, ToolBoxFragment.class, "/app/toolbox/toolboxfragment", "app", null, -1, -2147483648));
  }
}
