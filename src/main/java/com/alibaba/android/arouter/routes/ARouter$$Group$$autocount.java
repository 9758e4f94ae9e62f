/*
 * Adds the autocount group's three activity routes to the router's table, each with the named
 * extras and type codes its activity expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.autocount.count.AutoCountActivity;
import com.elvivan.autocount.count.CountModelListActivity;
import com.elvivan.autocount.count.PicEditCountActivity;

import java.util.Map;

public class ARouter$$Group$$autocount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Several names share one code here, so the code describes the kind of value and not the
    // parameter. An extra renamed in the activity must be renamed here too.
    atlas.put("/autocount/AutoCountActivity", RouteMeta.build(RouteType.ACTIVITY, AutoCountActivity.class, "/autocount/autocountactivity", "autocount", new java.util.HashMap<String, Integer>(){{put("foldId", 8); put("filePath", 8); put("modelPath", 8); put("modelType", 3); }}, -1, -2147483648));
    atlas.put("/autocount/CountModelListActivity", RouteMeta.build(RouteType.ACTIVITY, CountModelListActivity.class, "/autocount/countmodellistactivity", "autocount", new java.util.HashMap<String, Integer>(){{put("modelPath", 8); }}, -1, -2147483648));
    // This route declares four extras, and every route in this group takes parameters, so none
    // passes null.
    atlas.put("/autocount/PicEditCountActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditCountActivity.class, "/autocount/piceditcountactivity", "autocount", new java.util.HashMap<String, Integer>(){{put("isTeach", 0); put("imagePaths", 9); put("modelPath", 8); put("modelType", 3); }}, -1, -2147483648));
  }
}
