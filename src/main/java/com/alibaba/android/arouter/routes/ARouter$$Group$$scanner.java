package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.NormalCameraActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakePreviewActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakeResultActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.OcrEditNewActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrDetailEditorActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity;
import com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountCropActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity;
import com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity;
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopActivity;
import com.elvivan.implement_module_scanner.ui.function.document.single.PicEditActivity;
import com.elvivan.implement_module_scanner.ui.function.document.single.PicEditSingleActivity;
import com.elvivan.implement_module_scanner.ui.function.documentChange.DocumentChangeActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.IdentDetailActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultActivity;
import com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsRemoveLogoActivity;
import com.elvivan.implement_module_scanner.ui.function.web.WebViewCountActivity;
import com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentInnerActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMyImportActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentOutFileActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentResultsActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment;
import com.elvivan.implement_module_scanner.ui.tab.mine.MineFragment;
import com.elvivan.implement_module_scanner.ui.tab.mine.MoreSettingActivity;
import com.elvivan.implement_module_scanner.ui.tab.tool.ToolFragment;
import com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity;
import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;
import com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopActivity;

import java.util.Map;

/**
 * Loads every route of the "scanner" group into the shared atlas.
 */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/DocumentChangeActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentChangeActivity.class, "/scanner/documentchangeactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("file_from_type", 3); put("file_name_change", 8); put("file_path_change", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/scanner/IdentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IdentDetailActivity.class, "/scanner/identdetailactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/IdentResultActivity", RouteMeta.build(RouteType.ACTIVITY, IdentResultActivity.class, "/scanner/identresultactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); put("result", 8); }}, -1, -2147483648));
    atlas.put("/scanner/NormalCameraActivity", RouteMeta.build(RouteType.ACTIVITY, NormalCameraActivity.class, "/scanner/normalcameraactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); put("from", 8); }}, -1, -2147483648));
    atlas.put("/scanner/OcrDetailEditorActivity", RouteMeta.build(RouteType.ACTIVITY, OcrDetailEditorActivity.class, "/scanner/ocrdetaileditoractivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); put("path", 8); }}, -1, -2147483648));
    atlas.put("/scanner/OcrEditNewActivity", RouteMeta.build(RouteType.ACTIVITY, OcrEditNewActivity.class, "/scanner/ocreditnewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("config", 9); put("imagePaths", 9); }}, -1, -2147483648));
    atlas.put("/scanner/OcrResultActivity", RouteMeta.build(RouteType.ACTIVITY, OcrNewResultActivity.class, "/scanner/ocrresultactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/ToolsRemoveLogoActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsRemoveLogoActivity.class, "/scanner/toolsremovelogoactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/CameraExActivity", RouteMeta.build(RouteType.ACTIVITY, CameraExActivity.class, "/scanner/activity/cameraexactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/CountCropActivity", RouteMeta.build(RouteType.ACTIVITY, CountCropActivity.class, "/scanner/activity/countcropactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imagePaths", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountEditActivity", RouteMeta.build(RouteType.ACTIVITY, CountEditActivity.class, "/scanner/activity/counteditactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imagePath", 8); put("list", 9); put("newList", 9); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountFalseMakePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CountFalseMakePreviewActivity.class, "/scanner/activity/countfalsemakepreviewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountFalseMakeResultActivity", RouteMeta.build(RouteType.ACTIVITY, CountFalseMakeResultActivity.class, "/scanner/activity/countfalsemakeresultactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/scanner/activity/CountResultActivity", RouteMeta.build(RouteType.ACTIVITY, CountResultActivity.class, "/scanner/activity/countresultactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("foldId", 8); put("imagePath", 8); }}, -1, -2147483648));
    atlas.put("/scanner/activity/IaaHotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, ScannerHotActivity.class, "/scanner/activity/iaahotsplashactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/scanner/activity/mainactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/PicEditorResultActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditorResultActivity.class, "/scanner/activity/piceditorresultactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("cropList", 9); put("folderId", 8); put("mFunctionId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/activity/PicsCropActivity", RouteMeta.build(RouteType.ACTIVITY, PicsCropActivity.class, "/scanner/activity/picscropactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("folderId", 4); put("imagePaths", 9); put("mFunctionId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/activity/SimpleCameraExActivity", RouteMeta.build(RouteType.ACTIVITY, SimpleCameraExActivity.class, "/scanner/activity/simplecameraexactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 9); put("editPosi", 3); put("from", 3); put("imagePaths", 9); put("mFunctionId", 3); put("subId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/activity/SingleVipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SingleVipCenterActivity.class, "/scanner/activity/singlevipcenteractivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/activity/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/scanner/activity/vipcenteractivity", "scanner", new java.util.HashMap<String, Integer>(){{put("data", 10); }}, -1, -2147483648));
    atlas.put("/scanner/activity/WebViewCountActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewCountActivity.class, "/scanner/activity/webviewcountactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("imageUrl", 8); put("title", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/scanner/document/DocumentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentDetailActivity.class, "/scanner/document/documentdetailactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/document/DocumentSingleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSingleDetailActivity.class, "/scanner/document/documentsingledetailactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("cardType", 3); put("currentId", 8); put("data", 9); put("pos", 3); put("title", 8); put("titleCopy", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/CopyMoveActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveActivity.class, "/scanner/fragment/copymoveactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("isCopy", 0); put("isRoot", 0); put("originId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/CopyMoveNewActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveNewActivity.class, "/scanner/fragment/copymovenewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("isCopy", 0); put("isRoot", 0); put("itemTypes", 8); put("originId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/CouponPopActivity", RouteMeta.build(RouteType.ACTIVITY, CouponPopActivity.class, "/scanner/fragment/couponpopactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("index", 3); put("orderFrom", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentFolderActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentFolderActivity.class, "/scanner/fragment/documentfolderactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentFragment", RouteMeta.build(RouteType.FRAGMENT, DocumentFragment.class, "/scanner/fragment/documentfragment", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentInnerActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentInnerActivity.class, "/scanner/fragment/documentinneractivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentMoveActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentMoveActivity.class, "/scanner/fragment/documentmoveactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentMyImportActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentMyImportActivity.class, "/scanner/fragment/documentmyimportactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentOutFileActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentOutFileActivity.class, "/scanner/fragment/documentoutfileactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentResultsActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentResultsActivity.class, "/scanner/fragment/documentresultsactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSearchActivity.class, "/scanner/fragment/documentsearchactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSearchNewActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSearchNewActivity.class, "/scanner/fragment/documentsearchnewactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSelectActivity.class, "/scanner/fragment/documentselectactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("foldId", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/DocumentSelectNewActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSelectNewActivity.class, "/scanner/fragment/documentselectnewactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("foldId", 8); put("position", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/scanner/fragment/homefragment", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/scanner/fragment/minefragment", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/MoreSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MoreSettingActivity.class, "/scanner/fragment/moresettingactivity", "scanner", null, -1, -2147483648));
    atlas.put("/scanner/fragment/PatchWorkActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseResultActivity.class, "/scanner/fragment/patchworkactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("data", 9); put("images", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/PicEditActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditActivity.class, "/scanner/fragment/piceditactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("data", 9); put("folderId", 8); put("from", 3); put("imagePaths", 9); put("index", 3); put("isSingle", 0); put("mFunctionId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/PicEditSingleActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditSingleActivity.class, "/scanner/fragment/piceditsingleactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("data", 10); put("folderId", 8); put("mFunctionId", 3); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/RetainPopActivity", RouteMeta.build(RouteType.ACTIVITY, RetainPopActivity.class, "/scanner/fragment/retainpopactivity", "scanner", new java.util.HashMap<String, Integer>(){{put("orderFrom", 8); }}, -1, -2147483648));
    atlas.put("/scanner/fragment/ToolFragment", RouteMeta.build(RouteType.FRAGMENT, ToolFragment.class, "/scanner/fragment/toolfragment", "scanner", null, -1, -2147483648));
  }
}
