/*
 * Adds the two effect-picture activity routes of the "scan" group to ARouter's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;

import java.util.Map;

/**
 * Loads every route of the "scan" group into the shared atlas.
 */
public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // effectType uses code 3; videoCover and videoUrl share 8.
    atlas.put("/scan/EffectPictureVideoActivity", RouteMeta.build(RouteType.ACTIVITY, EffectPictureVideoActivity.class, "/scan/effectpicturevideoactivity", "scan", new java.util.HashMap<String, Integer>(){{put("effectType", 3); put("videoCover", 8); put("videoUrl", 8); }}, -1, -2147483648));
    // The key names SingleEffectPictureMakeResultActivity while the target is
    // EffectPictureMakeResultActivity, so callers must use the key; there are no parameters.
    atlas.put("/scan/SingleEffectPictureMakeResultActivity", RouteMeta.build(RouteType.ACTIVITY, EffectPictureMakeResultActivity.class, "/scan/singleeffectpicturemakeresultactivity", "scan", null, -1, -2147483648));
  }
}
