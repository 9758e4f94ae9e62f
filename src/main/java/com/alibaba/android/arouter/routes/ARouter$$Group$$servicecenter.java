package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_servicecenter.impl.CSUserPayServiceImpl;
import com.elvivan.implement_module_servicecenter.mine.activity.CSCommonProblemActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSServiceIMActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity;
import servicecenter.impl.CSUserOperateServiceImpl;
import servicecenter.impl.ServiceCenterImpl;

import java.util.Map;

/**
 * Loads every route of the "servicecenter" group into the shared atlas.
 */
public class ARouter$$Group$$servicecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/servicecenter/SeviceCenterImpl", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/sevicecenterimpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/UserOperateServiceImpl", RouteMeta.build(RouteType.PROVIDER, CSUserOperateServiceImpl.class, "/servicecenter/useroperateserviceimpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/UserPayServiceImpl", RouteMeta.build(RouteType.PROVIDER, CSUserPayServiceImpl.class, "/servicecenter/userpayserviceimpl", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/CommonProblemActivity", RouteMeta.build(RouteType.ACTIVITY, CSCommonProblemActivity.class, "/servicecenter/mine/commonproblemactivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/HelpAndServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CSContactServiceActivity.class, "/servicecenter/mine/helpandserviceactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/mine/ServiceIMActivity", RouteMeta.build(RouteType.ACTIVITY, CSServiceIMActivity.class, "/servicecenter/mine/serviceimactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("serviceGroup", 8); }}, -1, -2147483648));
    atlas.put("/servicecenter/mine/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, CSSetUpActivity.class, "/servicecenter/mine/setupactivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/SubscribeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CSSubscribeManagerActivity.class, "/servicecenter/mine/subscribemanageractivity", "servicecenter", null, -1, -2147483648));
  }
}
