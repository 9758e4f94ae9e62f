/*
 * Fills the atlas with all 22 routes of the "servicecenter" group. These mix three PROVIDER
 * service implementations with activity and fragment screens for the entrance, home, mine pages,
 * previews and tab lists. ARouter calls loadInto once, the first time any /servicecenter path is
 * looked up. Each put keys a mixed-case path to a RouteMeta carrying the lowercased path, the
 * group, a typed parameter map or null, priority -1 and extra Integer.MIN_VALUE. A put whose key
 * is already in the atlas replaces the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_servicecenter.entrance.activity.CSGuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment;
import com.elvivan.implement_module_servicecenter.home.CSHomeFragment;
import com.elvivan.implement_module_servicecenter.impl.CSUserPayServiceImpl;
import com.elvivan.implement_module_servicecenter.mine.activity.CSCommonProblemActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSServiceIMActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity;
import com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity;
import com.elvivan.implement_module_servicecenter.preview.fragment.CSPreviewADFragment;
import com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceListFragment;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment1;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment2;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabSubFragment;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import servicecenter.impl.CSUserOperateServiceImpl;
import servicecenter.impl.ServiceCenterImpl;

import java.util.Map;

/**
 * Loads every route of the "servicecenter" group into the shared atlas.
 */
public class ARouter$$Group$$servicecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The provider routes come first: ARouter makes each implementation once, calls its init and
    // reuses that instance for later lookups of the path. The key is spelled SeviceCenterImpl and
    // must be used as written.
    atlas.put("/servicecenter/SeviceCenterImpl", RouteMeta.build(RouteType.PROVIDER, ServiceCenterImpl.class, "/servicecenter/sevicecenterimpl", "servicecenter", null, -1, -2147483648));
    // The user-operate service implementation is a provider with no parameters.
    atlas.put("/servicecenter/UserOperateServiceImpl", RouteMeta.build(RouteType.PROVIDER, CSUserOperateServiceImpl.class, "/servicecenter/useroperateserviceimpl", "servicecenter", null, -1, -2147483648));
    // The third provider; its path drops the CS prefix of the class name CSUserPayServiceImpl.
    atlas.put("/servicecenter/UserPayServiceImpl", RouteMeta.build(RouteType.PROVIDER, CSUserPayServiceImpl.class, "/servicecenter/userpayserviceimpl", "servicecenter", null, -1, -2147483648));
    // AgreementActivity lives in a different package from the rest yet is routed in this group;
    // type has code 3.
    atlas.put("/servicecenter/entrance/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/servicecenter/entrance/agreementactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    // The guide page activity and its fragment sit side by side under /servicecenter/entrance/,
    // and neither takes parameters.
    atlas.put("/servicecenter/entrance/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, CSGuidePageActivity.class, "/servicecenter/entrance/guidepageactivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/entrance/GuidePageFragment", RouteMeta.build(RouteType.FRAGMENT, GuidePageFragment.class, "/servicecenter/entrance/guidepagefragment", "servicecenter", null, -1, -2147483648));
    // The home screen is a FRAGMENT route, so navigating returns a fragment for a host to add.
    atlas.put("/servicecenter/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, CSHomeFragment.class, "/servicecenter/home/homefragment", "servicecenter", null, -1, -2147483648));
    // CommonProblemActivity and FilingInfoActivity take no parameters.
    atlas.put("/servicecenter/mine/CommonProblemActivity", RouteMeta.build(RouteType.ACTIVITY, CSCommonProblemActivity.class, "/servicecenter/mine/commonproblemactivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/FilingInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CSFilingInfoActivity.class, "/servicecenter/mine/filinginfoactivity", "servicecenter", null, -1, -2147483648));
    // The path says HelpAndServiceActivity while the target is CSContactServiceActivity; title
    // uses code 8.
    atlas.put("/servicecenter/mine/HelpAndServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CSContactServiceActivity.class, "/servicecenter/mine/helpandserviceactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, -2147483648));
    // serviceGroup is the only parameter, with code 8.
    atlas.put("/servicecenter/mine/ServiceIMActivity", RouteMeta.build(RouteType.ACTIVITY, CSServiceIMActivity.class, "/servicecenter/mine/serviceimactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("serviceGroup", 8); }}, -1, -2147483648));
    // The settings and subscription management screens declare no parameters.
    atlas.put("/servicecenter/mine/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, CSSetUpActivity.class, "/servicecenter/mine/setupactivity", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/mine/SubscribeManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CSSubscribeManagerActivity.class, "/servicecenter/mine/subscribemanageractivity", "servicecenter", null, -1, -2147483648));
    // The same single title parameter under code 8 as the help route.
    atlas.put("/servicecenter/mine/UserReportActivity", RouteMeta.build(RouteType.ACTIVITY, CSUserReportActivity.class, "/servicecenter/mine/userreportactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("title", 8); }}, -1, -2147483648));
    // The key reads ADPreviewFragment and the class is CSPreviewADFragment; it is a fragment with
    // no parameters.
    atlas.put("/servicecenter/preview/ADPreviewFragment", RouteMeta.build(RouteType.FRAGMENT, CSPreviewADFragment.class, "/servicecenter/preview/adpreviewfragment", "servicecenter", null, -1, -2147483648));
    // data uses code 10 here.
    atlas.put("/servicecenter/preview/PreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CSPreviewActivity.class, "/servicecenter/preview/previewactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("data", 10); }}, -1, -2147483648));
    // data and sp_data both have code 10.
    atlas.put("/servicecenter/tab/ReloadingSpecialDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CSReloadingSpecialDetailsActivity.class, "/servicecenter/tab/reloadingspecialdetailsactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("data", 10); put("sp_data", 10); }}, -1, -2147483648));
    // beanList has code 11, a code used nowhere else among these route tables.
    atlas.put("/servicecenter/tab/ReloadingSpecialListActivity", RouteMeta.build(RouteType.ACTIVITY, CSReloadingSpecialListActivity.class, "/servicecenter/tab/reloadingspeciallistactivity", "servicecenter", new java.util.HashMap<String, Integer>(){{put("beanList", 11); }}, -1, -2147483648));
    // pagefrom is all lowercase, unlike pageFrom in SetCallShowSuccessActivity, and keys match
    // case-sensitively; pagefrom is 3, sence_id 8 and tabId 4.
    atlas.put("/servicecenter/tab/SenceListFragment", RouteMeta.build(RouteType.FRAGMENT, CSSenceListFragment.class, "/servicecenter/tab/sencelistfragment", "servicecenter", new java.util.HashMap<String, Integer>(){{put("pagefrom", 3); put("sence_id", 8); put("tabId", 4); }}, -1, -2147483648));
    // The two numbered tab fragments take no parameters.
    atlas.put("/servicecenter/tab/SenceTabFragment1", RouteMeta.build(RouteType.FRAGMENT, CSSenceTabFragment1.class, "/servicecenter/tab/sencetabfragment1", "servicecenter", null, -1, -2147483648));
    atlas.put("/servicecenter/tab/SenceTabFragment2", RouteMeta.build(RouteType.FRAGMENT, CSSenceTabFragment2.class, "/servicecenter/tab/sencetabfragment2", "servicecenter", null, -1, -2147483648));
    // collectionSence_id and sence_id share code 8; tabList has 9.
    atlas.put("/servicecenter/tab/SenceTabSubFragment", RouteMeta.build(RouteType.FRAGMENT, CSSenceTabSubFragment.class, "/servicecenter/tab/sencetabsubfragment", "servicecenter", new java.util.HashMap<String, Integer>(){{put("collectionSence_id", 8); put("sence_id", 8); put("tabList", 9); }}, -1, -2147483648));
  }
}
