package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.elvivan.implement_module_servicecenter.impl.CSUserPayServiceImpl;
import json.JsonService;
import servicecenter.impl.CSUserOperateServiceImpl;
import servicecenter.impl.ServiceCenterImpl;

import java.util.Map;

/**
 * Maps each service interface to the route of its implementation, for lookups by type.
 * The path here is the exact atlas key, since a lookup by type completes through that key.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/service/JsonService", "service", null, -1, -2147483648));
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IServiceCenter", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/SeviceCenterImpl", "servicecenter", null, -1, -2147483648));
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IUserOperateService", RouteMeta.build(RouteType.PROVIDER, CSUserOperateServiceImpl.class, "/servicecenter/UserOperateServiceImpl", "servicecenter", null, -1, -2147483648));
    providers.put("com.elvivan.export_module_servicecenter.interfaces.IUserPayService", RouteMeta.build(RouteType.PROVIDER, CSUserPayServiceImpl.class, "/servicecenter/UserPayServiceImpl", "servicecenter", null, -1, -2147483648));
  }
}
