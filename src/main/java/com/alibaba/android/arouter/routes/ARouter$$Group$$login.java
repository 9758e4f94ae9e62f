/*
 * Adds the five login-group activity routes to the atlas; ARouter calls loadInto when a path
 * beginning with /login is first looked up, and these entries then serve every later lookup in the
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.lib_login.activity.CSLoginActivity;
import com.elvivan.lib_login.activity.CSRingLoginActivity;
import com.elvivan.lib_login.activity.CSRingNewLoginActivity;
import com.elvivan.lib_login.activity.CSRingNewLoginSendCodeActivity;
import com.elvivan.lib_login.activity.YQBLoginActivity;

import java.util.Map;

/**
 * Loads every route of the "login" group into the shared atlas.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three Ring login routes declare no parameters, so their paramsType is null.
    atlas.put("/login/RingLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CSRingLoginActivity.class, "/login/ringloginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RingNewLoginActivity", RouteMeta.build(RouteType.ACTIVITY, CSRingNewLoginActivity.class, "/login/ringnewloginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RingNewLoginSendCodeActivity", RouteMeta.build(RouteType.ACTIVITY, CSRingNewLoginSendCodeActivity.class, "/login/ringnewloginsendcodeactivity", "login", null, -1, -2147483648));
    // canBack and sendEventBus share code 0 and type uses 3; the YQB route below declares exactly
    // the same map, so both screens accept the same parameters.
    atlas.put("/login/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, CSLoginActivity.class, "/login/entrance/loginactivity", "login", new java.util.HashMap<String, Integer>(){{put("canBack", 0); put("sendEventBus", 0); put("type", 3); }}, -1, -2147483648));
    // The nested path /login/yqb/... still uses group login, its first segment.
    atlas.put("/login/yqb/YQBLoginActivity", RouteMeta.build(RouteType.ACTIVITY, YQBLoginActivity.class, "/login/yqb/yqbloginactivity", "login", new java.util.HashMap<String, Integer>(){{put("canBack", 0); put("sendEventBus", 0); put("type", 3); }}, -1, -2147483648));
  }
}
