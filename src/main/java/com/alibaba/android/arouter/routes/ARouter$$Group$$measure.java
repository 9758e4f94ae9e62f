package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import java.util.Map;

/**
 * Loads every route of the "measure" group into the shared atlas.
 */
public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/measure/RulerActivity", RouteMeta.build(RouteType.ACTIVITY, RulerActivity.class, "/measure/ruleractivity", "measure", null, -1, -2147483648));
    atlas.put("/measure/activity/ProtractorActivity", RouteMeta.build(RouteType.ACTIVITY, ProtractorActivity.class, "/measure/activity/protractoractivity", "measure", null, -1, -2147483648));
  }
}
