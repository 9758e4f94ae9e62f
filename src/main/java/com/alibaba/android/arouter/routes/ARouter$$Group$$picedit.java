/*
 * Loads the three picture-editing activity routes of group "picedit" into the atlas; each entry
 * lists its parameters with type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.picedit.edit.PicEditActivity;
import com.elvivan.picedit.edit.PicEditMutipleActivity;
import com.elvivan.picedit.edit.PicEditNextStepActivity;

import java.util.Map;

/**
 * Loads every route of the "picedit" group into the shared atlas.
 */
public class ARouter$$Group$$picedit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five parameters: imagePaths and sourceData share code 9, comeWhere and currentIndex share 3,
    // and currentId is 8.
    atlas.put("/picedit/PicEditActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditActivity.class, "/picedit/piceditactivity", "picedit", new java.util.HashMap<String, Integer>(){{put("comeWhere", 3); put("currentId", 8); put("currentIndex", 3); put("imagePaths", 9); put("sourceData", 9); }}, -1, -2147483648));
    // compressCropList, data and imagePaths share code 9; nextType is 3.
    atlas.put("/picedit/PicEditMutipleActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditMutipleActivity.class, "/picedit/piceditmutipleactivity", "picedit", new java.util.HashMap<String, Integer>(){{put("compressCropList", 9); put("currentId", 8); put("data", 9); put("imagePaths", 9); put("nextType", 3); }}, -1, -2147483648));
    // Here data has code 10, not the 9 it has in the route above; each route's map is separate, so
    // one name can carry different codes.
    atlas.put("/picedit/PicEditNextStepActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditNextStepActivity.class, "/picedit/piceditnextstepactivity", "picedit", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 10); }}, -1, -2147483648));
  }
}
