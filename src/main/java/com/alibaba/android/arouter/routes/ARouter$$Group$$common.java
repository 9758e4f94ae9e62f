/*
 * Fills the atlas ARouter passes in with all 42 routes of the "common" group: activities and
 * fragments for documents, camera, personal pages and the reloading flows. Each put keys the route
 * by its mixed-case path and builds a RouteMeta from the route type, the target class, the same
 * path lowercased, the group name, a map from parameter name to type code (null when none is
 * declared), priority -1 and extra Integer.MIN_VALUE. When a path is reached through a URI, each
 * query value named in its map is converted by its code before it is put in the extras. Map.put
 * replaces any earlier entry with the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.common.document_results.DocumentResultsActivity;
import com.elvivan.module.common.pack_camera.activity.CameraActivity;
import com.elvivan.module.common.pack_document.activity.CopyMoveActivity;
import com.elvivan.module.common.pack_document.activity.DocumentDetailActivity;
import com.elvivan.module.common.pack_document.activity.DocumentInnerActivity;
import com.elvivan.module.common.pack_document.activity.DocumentSearchActivity;
import com.elvivan.module.common.pack_document.activity.DocumentSelectActivity;
import com.elvivan.module.common.pack_document.activity.FoldMergeRangeActivity;
import com.elvivan.module.common.pack_mine.RichTextActivity;
import com.elvivan.module.common.pack_mine.activity.CallShowManageActivity;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.pack_mine.activity.MyCallShowPreviewActivity;
import com.elvivan.module.common.pack_mine.activity.MyCollectionActivity;
import com.elvivan.module.common.pack_mine.activity.MyWallPagerPreviewActivity;
import com.elvivan.module.common.pack_mine.activity.RemakeCallShowActivity;
import com.elvivan.module.common.pack_mine.activity.RemakeWallPagerActivity;
import com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity;
import com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.module.common.reloading.EffectEntranceActivity;
import com.elvivan.module.common.reloading.ReloadingEntranceActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingPictureMakeSuccessActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingPictureMakingActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingVideoMakeSuccessActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingVideoMakingActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingVideoSaveSuccessActivity;
import com.elvivan.module.common.reloading.common.activity.SetCallShowPayActivity;
import com.elvivan.module.common.reloading.common.activity.SetCallShowSuccessActivity;
import com.elvivan.module.common.reloading.common.activity.SetWallPagerPayActivity;
import com.elvivan.module.common.reloading.common.activity.SetWallPagerSuccessActivity;
import com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment;
import com.elvivan.module.common.reloading.effect.EffectAvatarFragment;
import com.elvivan.module.common.reloading.face.fragment.PictureFaceFragment;
import com.elvivan.module.common.reloading.face.fragment.PictureSingingFragment;
import com.elvivan.module.common.reloading.face.fragment.VideoFaceFragment;
import com.elvivan.module.common.repair_photo.RepairPhotoActivity;

import java.util.Map;

/**
 * Loads every route of the "common" group into the shared atlas.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * The puts run in key order, but the atlas is a Map, so their order changes nothing unless a key
   * repeats.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route declares no parameters, so paramsType is null rather than an empty map.
    atlas.put("/common/DocumentResultsActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentResultsActivity.class, "/common/documentresultsactivity", "common", null, -1, -2147483648));
    // Double-brace initialisation builds an anonymous HashMap subclass filled in its initializer;
    // imageUrl is the one key, with code 8.
    atlas.put("/common/RepairPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, RepairPhotoActivity.class, "/common/repairphotoactivity", "common", new java.util.HashMap<String, Integer>(){{put("imageUrl", 8); }}, -1, -2147483648));
    // The key is already lowercase, so the key and the stored path are equal. The three
    // is-prefixed flags share code 0, currentId has 8, imagePaths 9 and tabPos 3.
    atlas.put("/common/camera", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/common/camera", "common", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("imagePaths", 9); put("isChangePhoto", 0); put("isEditAdd", 0); put("isGoToModelList", 0); put("tabPos", 3); }}, -1, -2147483648));
    // The key reads ActivityDocumentSelect although the class is DocumentSelectActivity; callers
    // must use the key, not the class name. currentId and foldId share code 8.
    atlas.put("/common/document/ActivityDocumentSelect", RouteMeta.build(RouteType.ACTIVITY, DocumentSelectActivity.class, "/common/document/activitydocumentselect", "common", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("foldId", 8); }}, -1, -2147483648));
    // Five parameters: isCopy and isRoot share code 0, while currentId, originId and title share
    // code 8.
    atlas.put("/common/document/CopyMoveActivity", RouteMeta.build(RouteType.ACTIVITY, CopyMoveActivity.class, "/common/document/copymoveactivity", "common", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("isCopy", 0); put("isRoot", 0); put("originId", 8); put("title", 8); }}, -1, -2147483648));
    // Takes only currentId, with the same code 8 it has in the other document routes.
    atlas.put("/common/document/DocumentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentDetailActivity.class, "/common/document/documentdetailactivity", "common", new java.util.HashMap<String, Integer>(){{put("currentId", 8); }}, -1, -2147483648));
    // currentId and title, both under code 8.
    atlas.put("/common/document/DocumentInnerActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentInnerActivity.class, "/common/document/documentinneractivity", "common", new java.util.HashMap<String, Integer>(){{put("currentId", 8); put("title", 8); }}, -1, -2147483648));
    // The search screen declares no typed parameters.
    atlas.put("/common/document/DocumentSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentSearchActivity.class, "/common/document/documentsearchactivity", "common", null, -1, -2147483648));
    // position uses code 3, unlike parentId and selectIds, which share 8 with the id keys of the
    // other document routes.
    atlas.put("/common/document/FoldMergeRangeActivity", RouteMeta.build(RouteType.ACTIVITY, FoldMergeRangeActivity.class, "/common/document/foldmergerangeactivity", "common", new java.util.HashMap<String, Integer>(){{put("parentId", 8); put("position", 3); put("selectIds", 8); }}, -1, -2147483648));
    // The /common/mine paths begin here; this management screen declares no parameters.
    atlas.put("/common/mine/CallShowManageActivity", RouteMeta.build(RouteType.ACTIVITY, CallShowManageActivity.class, "/common/mine/callshowmanageactivity", "common", null, -1, -2147483648));
    // FRAGMENT type: navigating to this path yields a fragment instance instead of starting an
    // activity.
    atlas.put("/common/mine/CallShowMyReloadingListFragment", RouteMeta.build(RouteType.FRAGMENT, CallShowMyReloadingListFragment.class, "/common/mine/callshowmyreloadinglistfragment", "common", null, -1, -2147483648));
    // This fragment and the next three collection fragments share one shape: FRAGMENT type, no
    // parameters, under /common/mine.
    atlas.put("/common/mine/CollectionEffectAvatarListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionEffectAvatarListFragment.class, "/common/mine/collectioneffectavatarlistfragment", "common", null, -1, -2147483648));
    atlas.put("/common/mine/CollectionPictureFaceListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionPictureFaceListFragment.class, "/common/mine/collectionpicturefacelistfragment", "common", null, -1, -2147483648));
    atlas.put("/common/mine/CollectionPictureSingingListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionPictureSingingListFragment.class, "/common/mine/collectionpicturesinginglistfragment", "common", null, -1, -2147483648));
    atlas.put("/common/mine/CollectionVideoFaceListFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionVideoFaceListFragment.class, "/common/mine/collectionvideofacelistfragment", "common", null, -1, -2147483648));
    // Both preview screens, for call show here and for wallpaper two lines down, declare no
    // parameters.
    atlas.put("/common/mine/MyCallShowPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MyCallShowPreviewActivity.class, "/common/mine/mycallshowpreviewactivity", "common", null, -1, -2147483648));
    atlas.put("/common/mine/MyCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/common/mine/mycollectionactivity", "common", null, -1, -2147483648));
    atlas.put("/common/mine/MyWallPagerPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MyWallPagerPreviewActivity.class, "/common/mine/mywallpagerpreviewactivity", "common", null, -1, -2147483648));
    // The remake routes for call show and wallpaper also take no parameters.
    atlas.put("/common/mine/RemakeCallShowActivity", RouteMeta.build(RouteType.ACTIVITY, RemakeCallShowActivity.class, "/common/mine/remakecallshowactivity", "common", null, -1, -2147483648));
    atlas.put("/common/mine/RemakeWallPagerActivity", RouteMeta.build(RouteType.ACTIVITY, RemakeWallPagerActivity.class, "/common/mine/remakewallpageractivity", "common", null, -1, -2147483648));
    // content, under code 8, is the only parameter declared by any /common/mine route.
    atlas.put("/common/mine/RichTextActivity", RouteMeta.build(RouteType.ACTIVITY, RichTextActivity.class, "/common/mine/richtextactivity", "common", new java.util.HashMap<String, Integer>(){{put("content", 8); }}, -1, -2147483648));
    // The path says VipCenterActivity but the target is MemberCenterActivity; lookups go by the
    // path, so renaming the class leaves callers unchanged.
    atlas.put("/common/mine/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/common/mine/vipcenteractivity", "common", null, -1, -2147483648));
    // This wallpaper management screen mirrors the call-show one above, with no parameters.
    atlas.put("/common/mine/WallPagerManageActivity", RouteMeta.build(RouteType.ACTIVITY, WallPagerManageActivity.class, "/common/mine/wallpagermanageactivity", "common", null, -1, -2147483648));
    // The two entrance activities sit directly under /common/reloading and take no parameters.
    atlas.put("/common/reloading/EffectEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, EffectEntranceActivity.class, "/common/reloading/effectentranceactivity", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/ReloadingEntranceActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingEntranceActivity.class, "/common/reloading/reloadingentranceactivity", "common", null, -1, -2147483648));
    // reloadingType and tabType share code 3; tabId has code 4, the same code specialId and
    // videoId use below.
    atlas.put("/common/reloading/ReloadingListFragment", RouteMeta.build(RouteType.FRAGMENT, ReloadingListFragment.class, "/common/reloading/reloadinglistfragment", "common", new java.util.HashMap<String, Integer>(){{put("reloadingType", 3); put("tabId", 4); put("tabType", 3); }}, -1, -2147483648));
    // The picture making and success screens declare no parameters, so any data they need arrives
    // outside this map.
    atlas.put("/common/reloading/ReloadingPictureMakeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPictureMakeSuccessActivity.class, "/common/reloading/reloadingpicturemakesuccessactivity", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/ReloadingPictureMakingActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPictureMakingActivity.class, "/common/reloading/reloadingpicturemakingactivity", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/ReloadingPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingPreviewActivity.class, "/common/reloading/reloadingpreviewactivity", "common", null, -1, -2147483648));
    // tabType keeps code 3, matching ReloadingListFragment, so both routes read it the same way.
    atlas.put("/common/reloading/ReloadingRecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, ReloadingRecommendListFragment.class, "/common/reloading/reloadingrecommendlistfragment", "common", new java.util.HashMap<String, Integer>(){{put("tabType", 3); }}, -1, -2147483648));
    // specialId is the only parameter, with code 4.
    atlas.put("/common/reloading/ReloadingSpecialDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingSpecialDetailsActivity.class, "/common/reloading/reloadingspecialdetailsactivity", "common", new java.util.HashMap<String, Integer>(){{put("specialId", 4); }}, -1, -2147483648));
    // changeFaceBean has code 9, the code imagePaths uses in the camera route; videoUrl is 8 and
    // pageStartFrom 3.
    atlas.put("/common/reloading/ReloadingVideoMakeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoMakeSuccessActivity.class, "/common/reloading/reloadingvideomakesuccessactivity", "common", new java.util.HashMap<String, Integer>(){{put("changeFaceBean", 9); put("pageStartFrom", 3); put("videoUrl", 8); }}, -1, -2147483648));
    // The video making and save-success screens take no parameters.
    atlas.put("/common/reloading/ReloadingVideoMakingActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoMakingActivity.class, "/common/reloading/reloadingvideomakingactivity", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/ReloadingVideoSaveSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ReloadingVideoSaveSuccessActivity.class, "/common/reloading/reloadingvideosavesuccessactivity", "common", null, -1, -2147483648));
    // The pay screens for call show and wallpaper declare no parameters.
    atlas.put("/common/reloading/SetCallShowPayActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowPayActivity.class, "/common/reloading/setcallshowpayactivity", "common", null, -1, -2147483648));
    // pageFrom 3, videoCover 8 and videoId 4; SetWallPagerSuccessActivity below takes the same
    // keys except pageFrom.
    atlas.put("/common/reloading/SetCallShowSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SetCallShowSuccessActivity.class, "/common/reloading/setcallshowsuccessactivity", "common", new java.util.HashMap<String, Integer>(){{put("pageFrom", 3); put("videoCover", 8); put("videoId", 4); }}, -1, -2147483648));
    atlas.put("/common/reloading/SetWallPagerPayActivity", RouteMeta.build(RouteType.ACTIVITY, SetWallPagerPayActivity.class, "/common/reloading/setwallpagerpayactivity", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/SetWallPagerSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SetWallPagerSuccessActivity.class, "/common/reloading/setwallpagersuccessactivity", "common", new java.util.HashMap<String, Integer>(){{put("videoCover", 8); put("videoId", 4); }}, -1, -2147483648));
    // Deeper paths under effect/ and face/ still belong to group common, which matches the first
    // path segment here as in every entry of this method.
    atlas.put("/common/reloading/effect/EffectAvatarFragment", RouteMeta.build(RouteType.FRAGMENT, EffectAvatarFragment.class, "/common/reloading/effect/effectavatarfragment", "common", null, -1, -2147483648));
    // The three face fragments that follow are each a FRAGMENT route with no parameters.
    atlas.put("/common/reloading/face/PictureFaceFragment", RouteMeta.build(RouteType.FRAGMENT, PictureFaceFragment.class, "/common/reloading/face/picturefacefragment", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/face/PictureSingingFragment", RouteMeta.build(RouteType.FRAGMENT, PictureSingingFragment.class, "/common/reloading/face/picturesingingfragment", "common", null, -1, -2147483648));
    atlas.put("/common/reloading/face/VideoFaceFragment", RouteMeta.build(RouteType.FRAGMENT, VideoFaceFragment.class, "/common/reloading/face/videofacefragment", "common", null, -1, -2147483648));
  }
}
