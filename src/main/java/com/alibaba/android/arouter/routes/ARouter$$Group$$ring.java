/*
 * Registers the two activity routes of the "ring" group in the atlas ARouter passes in, each with
 * a long map of parameter type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.ringring.activity.CSRingBusinessActivity;
import com.elvivan.module.ringring.activity.CSRingSubscribeActivity;

import java.util.Map;

/**
 * Loads every route of the "ring" group into the shared atlas.
 */
public class ARouter$$Group$$ring implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fourteen parameters: cs_event_data 10, functionId 4, isLoadJiLiAd 0; goodsType,
    // noAuthCodeFlag, silenceFlag and type 3; the rest 8.
    atlas.put("/ring/RingBusinessActivity", RouteMeta.build(RouteType.ACTIVITY, CSRingBusinessActivity.class, "/ring/ringbusinessactivity", "ring", new java.util.HashMap<String, Integer>(){{put("cs_event_data", 10); put("function", 8); put("functionId", 4); put("functionPage", 8); put("goodsType", 3); put("goods_id", 8); put("isLoadJiLiAd", 0); put("noAuthCodeFlag", 3); put("orderFrom", 8); put("popImageUrl", 8); put("routerPath", 8); put("silenceFlag", 3); put("type", 3); put("unSubscribe_Url", 8); }}, -1, -2147483648));
    // Same keys and codes as the route above except goods_id, isLoadJiLiAd and popImageUrl, eleven
    // in all.
    atlas.put("/ring/RingSubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, CSRingSubscribeActivity.class, "/ring/ringsubscribeactivity", "ring", new java.util.HashMap<String, Integer>(){{put("cs_event_data", 10); put("function", 8); put("functionId", 4); put("functionPage", 8); put("goodsType", 3); put("noAuthCodeFlag", 3); put("orderFrom", 8); put("routerPath", 8); put("silenceFlag", 3); put("type", 3); put("unSubscribe_Url", 8); }}, -1, -2147483648));
  }
}
