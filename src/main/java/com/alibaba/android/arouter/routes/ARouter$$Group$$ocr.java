/*
 * Adds the one route of the "ocr" group, the OCR activity, to the atlas ARouter supplies; it is
 * put in the first time an /ocr path is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.ocr.pack_ocr.activity.OCRActivity;

import java.util.Map;

/**
 * Loads every route of the "ocr" group into the shared atlas.
 */
public class ARouter$$Group$$ocr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Four parameters: data and imagePaths share code 9, currentId has 8 and fromType 3.
    atlas.put("/ocr/OCRActivity", RouteMeta.build(RouteType.ACTIVITY, OCRActivity.class, "/ocr/ocractivity", "ocr", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 9); put("fromType", 3); put("imagePaths", 9); }}, -1, -2147483648));
  }
}
