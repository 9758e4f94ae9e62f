/*
 * Registers the seven measuring-tool activity routes of the "measure" group into ARouter's atlas:
 * height, area, ruler, level and protractor screens. Each entry is keyed by its mixed-case path
 * and carries the lowercased path, the group, parameter type codes or null, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;
import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;
import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoResultActivity;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;

import java.util.Map;

/**
 * Loads every route of the "measure" group into the shared atlas.
 */
public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // imagePath is the only parameter, code 8; CameraMeasureResultActivity reuses the name with
    // the same code.
    atlas.put("/measure/AreaPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, AreaPhotoActivity.class, "/measure/areaphotoactivity", "measure", new java.util.HashMap<String, Integer>(){{put("imagePath", 8); }}, -1, -2147483648));
    // Four parameters, all code 8; origin_image and result_image use underscores, and a caller's
    // key must match them exactly.
    atlas.put("/measure/AreaPhotoResultActivity", RouteMeta.build(RouteType.ACTIVITY, AreaPhotoResultActivity.class, "/measure/areaphotoresultactivity", "measure", new java.util.HashMap<String, Integer>(){{put("foldId", 8); put("origin_image", 8); put("result", 8); put("result_image", 8); }}, -1, -2147483648));
    // This capture screen and the tool screens below declare no parameters.
    atlas.put("/measure/CameraMeasureHeightActivity", RouteMeta.build(RouteType.ACTIVITY, CameraMeasureHeightActivity.class, "/measure/camerameasureheightactivity", "measure", null, -1, -2147483648));
    // height carries code 7, the only use of that code in this group; foldId and imagePath keep 8.
    atlas.put("/measure/CameraMeasureResultActivity", RouteMeta.build(RouteType.ACTIVITY, CameraMeasureResultActivity.class, "/measure/camerameasureresultactivity", "measure", new java.util.HashMap<String, Integer>(){{put("foldId", 8); put("height", 7); put("imagePath", 8); }}, -1, -2147483648));
    atlas.put("/measure/RulerActivity", RouteMeta.build(RouteType.ACTIVITY, RulerActivity.class, "/measure/ruleractivity", "measure", null, -1, -2147483648));
    // Level and protractor sit under /measure/activity/ but remain in group measure.
    atlas.put("/measure/activity/LevelActivity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/measure/activity/levelactivity", "measure", null, -1, -2147483648));
    atlas.put("/measure/activity/ProtractorActivity", RouteMeta.build(RouteType.ACTIVITY, ProtractorActivity.class, "/measure/activity/protractoractivity", "measure", null, -1, -2147483648));
  }
}
