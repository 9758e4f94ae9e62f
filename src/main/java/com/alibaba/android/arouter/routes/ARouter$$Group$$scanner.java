package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.NormalCameraActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakePreviewActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakeResultActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.OcrEditNewActivity;
import com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;
import com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity;
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.IdentDetailActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextShowActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsMd5Activity;
import com.elvivan.implement_module_scanner.ui.function.web.WebViewCountActivity;
import com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentInnerActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMyImportActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentResultsActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectActivity;

import java.util.Map;

/**
 * Loads every route of the "scanner" group into the shared atlas.
 */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/IdentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IdentDetailActivity.class, "/scanner/identdetailactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/NormalCameraActivity", RouteMeta.build(RouteType.ACTIVITY, NormalCameraActivity.class, "/scanner/normalcameraactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); put("from", 8); }}, -1, -2147483648));
    atlas.put("/scanner/OcrEditNewActivity", RouteMeta.build(RouteType.ACTIVITY, OcrEditNewActivity.class, "/scanner/ocreditnewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("config", 9); put("imagePaths", 9); }}, -1, -2147483648));
    atlas.put("/scanner/ToolsLinkToTextShowActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextShowActivity.class, "/scanner/toolslinktotextshowactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/ToolsMd5Activity", RouteMeta.build(RouteType.ACTIVITY, ToolsMd5Activity.class, "/scanner/toolsmd5activity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/CameraExActivity", RouteMeta.build(RouteType.ACTIVITY, CameraExActivity.class, "/scanner/activity/cameraexactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/CountEditActivity", RouteMeta.build(RouteType.ACTIVITY, CountEditActivity.class, "/scanner/activity/counteditactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imagePath", 8); put("list", 9); put("newList", 9); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountFalseMakePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CountFalseMakePreviewActivity.class, "/scanner/activity/countfalsemakepreviewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountFalseMakeResultActivity", RouteMeta.build(RouteType.ACTIVITY, CountFalseMakeResultActivity.class, "/scanner/activity/countfalsemakeresultactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/IaaHotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerHotActivity.class, "/scanner/activity/iaahotsplashactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/PicsCropActivity", RouteMeta.build(RouteType.ACTIVITY, PicsCropActivity.class, "/scanner/activity/picscropactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("folderId", 4); put("imagePaths", 9); put("mFunctionId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/activity/SimpleCameraExActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleCameraExActivity.class, "/scanner/activity/simplecameraexactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 9); put("editPosi", 3); put("from", 3); put("imagePaths", 9); put("mFunctionId", 3); put("subId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/activity/WebViewCountActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewCountActivity.class, "/scanner/activity/webviewcountactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imageUrl", 8); put("title", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/CopyMoveActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveActivity.class, "/scanner/fragment/copymoveactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("isCopy", 0); put("isRoot", 0); put("originId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/CopyMoveNewActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveNewActivity.class, "/scanner/fragment/copymovenewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("isCopy", 0); put("isRoot", 0); put("itemTypes", 8); put("originId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentInnerActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentInnerActivity.class, "/scanner/fragment/documentinneractivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentMoveActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentMoveActivity.class, "/scanner/fragment/documentmoveactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentMyImportActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentMyImportActivity.class, "/scanner/fragment/documentmyimportactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentResultsActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentResultsActivity.class, "/scanner/fragment/documentresultsactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSearchActivity.class, "/scanner/fragment/documentsearchactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSelectActivity.class, "/scanner/fragment/documentselectactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("foldId", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/PatchWorkActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseResultActivity.class, "/scanner/fragment/patchworkactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 9); put("images", 9); put("type", 3); }}, -1, -2147483648));
  }
}
