/*
 * Builds the tree of injection components for the app and fills the presenter and adapter fields
 * of its activities and fragments. Callers start from create() or builder() to get a
 * SingletonCImpl, then descend through nested builders. The root hands out retained and service
 * builders, a retained component hands out activity builders, an activity component hands out
 * fragment, view and view-model builders, and a fragment component hands out view-with-fragment
 * builders. Every child keeps references to all its ancestors, passed down through builder
 * constructors, but none stores the Activity, Fragment, View or Service it was built for.
 * Injection goes through the activity and fragment components, whose public inject methods each
 * delegate to a helper that constructs a fresh presenter and, for some screens, a fresh adapter.
 * No view models are bound here.
 */
package com.elvivan.centerservice;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import vipinject.VipAdapterInjector;

import com.elvivan.ar.activity.ARActivity;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.MainPresenter;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.NormalCameraActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakePreviewActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakeResultActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.OcrEditNewActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealEditFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealPaghCopyFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son.OcrRealTextCopyFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.recognize.IdentifySelectFragment;
import com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountCropActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity;
import com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity;
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopActivity;
import com.elvivan.implement_module_scanner.ui.function.document.mutify.PicEditMutipleNewActivity;
import com.elvivan.implement_module_scanner.ui.function.document.single.PicEditActivity;
import com.elvivan.implement_module_scanner.ui.function.document.single.PicEditSingleActivity;
import com.elvivan.implement_module_scanner.ui.function.documentChange.DocumentChangeActivity;
import com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx.ChangeFromWxFragment;
import com.elvivan.implement_module_scanner.ui.function.documentChange.other.ChangeOtherAppFragment;
import com.elvivan.implement_module_scanner.ui.function.guide.ScanGuideActivity;
import com.elvivan.implement_module_scanner.ui.function.identify.IdentifyResultActivity;
import com.elvivan.implement_module_scanner.ui.function.identify.detail.IdentifyDetailActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.IdentDetailActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.fragment.ClothesListFragment;
import com.elvivan.implement_module_scanner.ui.function.login.LoginActivity;
import com.elvivan.implement_module_scanner.ui.function.scanpreview.PicPreViewActivity;
import com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextShowActivity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsMd5Activity;
import com.elvivan.implement_module_scanner.ui.function.tool.ToolsRemoveLogoActivity;
import com.elvivan.implement_module_scanner.ui.function.web.WebViewCountActivity;
import com.elvivan.implement_module_scanner.ui.splash.ScannerSplashActivity;
import com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;
import com.elvivan.implement_module_scanner.ui.tab.file.FileFragment;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.DocumentSingleAdapter;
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
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.FoldMergeRangeActivity;
import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment;
import com.elvivan.implement_module_scanner.ui.tab.mine.MineFragment;
import com.elvivan.implement_module_scanner.ui.tab.tool.ToolFragment;
import com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity;
import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;
import com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopActivity;
import com.elvivan.implement_module_servicecenter.comment.activity.CSCustomUserCommentActivity;
import com.elvivan.implement_module_servicecenter.entrance.activity.CSGuidePageActivity;
import com.elvivan.implement_module_servicecenter.entrance.adapter.CSGuideIndicatorAdapter;
import com.elvivan.implement_module_servicecenter.entrance.fragment.GuidePageFragment;
import com.elvivan.implement_module_servicecenter.home.CSHomeFragment;
import com.elvivan.implement_module_servicecenter.home.adapter.CSHomeFunctionMultiItemAdapter;
import com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSPermissionActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity;
import com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity;
import com.elvivan.implement_module_servicecenter.mine.adapter.CSFilingInfoAdapter;
import com.elvivan.implement_module_servicecenter.mine.dapter.CSPermissionAdapter;
import com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity;
import com.elvivan.implement_module_servicecenter.preview.fragment.CSPreviewADFragment;
import com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialDetailsActivity;
import com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialListActivity;
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingAdapter;
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialAdapter;
import com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialListAdapter;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceListFragment;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment1;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment2;
import com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabSubFragment;
import com.elvivan.lib_login.activity.CSLoginActivity;
import com.elvivan.lib_login.activity.CSRingLoginActivity;
import com.elvivan.lib_login.activity.CSRingNewLoginActivity;
import com.elvivan.lib_login.activity.CSRingNewLoginSendCodeActivity;
import com.elvivan.lib_login.activity.YQBLoginActivity;
import com.elvivan.lib_vip.activity.CSExperienceVipActivity;
import com.elvivan.lib_vip.activity.CSSplashVipCenterActivity;
import com.elvivan.lib_vip.activity.CSVIPCenterActivity;
import com.elvivan.lib_vip.activity.CSVIPCenterExActivity;
import com.elvivan.lib_vip.activity.CSVipH5Activity;
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.lib_vip.fragment.CSVipCenterFragment;
import com.elvivan.module.auth.activity.CSSetCallShowPayActivity;
import com.elvivan.module.auth.activity.CSSetCallShowVIPRemindActivity;
import com.elvivan.module.auth.activity.CSSetWallPagerPayActivity;
import com.elvivan.module.auth.activity.CSSetWallPagerVIPRemindActivity;
import com.elvivan.module.ringring.activity.CSMusicRingActivity;
import com.elvivan.module.ringring.activity.CSRingBusinessActivity;
import com.elvivan.module.ringring.activity.CSRingSubscribeActivity;

import java.util.Map;
import java.util.Set;

import documentdetail.DocumentSingleAdapterInjector;

/**
 * Generated dependency-injection component that wires the singleton, activity, fragment, view,
 * view model and service scopes of the app.
 */
@injectsupport.ComponentAnnotation
public final class CenterServiceComponent {

  /**
   * Shortcut for new SingletonBuilder().serviceBuilder(): returns a new SingletonCImpl. Each call
   * yields a separate root, so components built from two different roots share no provider or
   * other state.
   */
  public static com.elvivan.centerservice.HiltComponents.SingletonC create() {
    return new SingletonBuilder().serviceBuilder();
  }

  /**
   * Returns a new, stateless SingletonBuilder. Calling the deprecated module setters on it first
   * does not change what serviceBuilder() then returns.
   */
  public static SingletonBuilder builder() {
    return new SingletonBuilder();
  }

  /**
   * Root builder with no fields; every serviceBuilder() call on the same instance produces an
   * independent SingletonCImpl.
   */
  public static final class SingletonBuilder {
    public SingletonBuilder() {
    }

    /**
     * Builds the root SingletonCImpl. Service components are obtained later from
     * SingletonCImpl.serviceComponentBuilder(), not from this method.
     */
    public com.elvivan.centerservice.HiltComponents.SingletonC serviceBuilder() {
      return new SingletonCImpl();
    }

    @Deprecated
    public SingletonBuilder setFragmentContextFixModule(
        contextfix.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentContextFixModule) {
      // The argument is passed to checkNotNull and not stored. serviceBuilder() builds the same
      // kind of SingletonCImpl whether or not this setter was called.
      injectsupport.Checks.checkNotNull(fragmentContextFixModule);
      return this;
    }

    @Deprecated
    public SingletonBuilder setApplicationContextModule(
        appcontext.ApplicationContextModule applicationContextModule) {
      // Same pattern as the other setter: the module is checked with checkNotNull, not kept, and
      // the builder is returned for chaining.
      injectsupport.Checks.checkNotNull(applicationContextModule);
      return this;
    }
  }

  /**
   * Root of the component tree. It holds no bindings of its own and serves as the ancestor
   * reference that every child builder and component carries.
   */
  public static final class SingletonCImpl extends com.elvivan.centerservice.HiltComponents.SingletonC {

    /**
     * Self-reference under the same field name the child classes use, so builder calls inside this
     * class read singletonCImpl just as they do everywhere else.
     */
    public final SingletonCImpl singletonCImpl = this;

    public SingletonCImpl() {
    }

    /**
     * Performs no injection: the application instance is accepted and left untouched.
     */
    @Override
    public void injectApp(app application) {
    }

    /**
     * Returns an empty immutable set on every call, so any caller that checks it for entries finds
     * none.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call creates a new ServiceCBuilder tied to this root; that builder must be given a
     * Service before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Entry point for activity components. Each call returns a new builder, and each build() on it
     * creates a new retained component with its own RetainedLifecycle provider.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }

  /**
   * Builder for a view component nested under a fragment.
   * FragmentCImpl.viewWithFragmentComponentBuilder() supplies all four ancestors, so the caller
   * only has to set the View.
   */
  public static final class ViewWithFragmentCBuilder implements com.elvivan.centerservice.HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Null until view() is called; build() checks it before constructing the component.
     */
    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view passes through checkNotNull before it is stored, and the builder is returned so
      // calls chain as builder.view(v).build().
      this.view = injectsupport.Checks.checkNotNull(view);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ViewWithFragmentC build() {
      // Guards against build() being called before view(). The view is then handed to the
      // constructor, which does not keep it.
      injectsupport.Checks.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component attached directly to an activity, obtained from
   * ActivityCImpl.viewComponentBuilder(). It differs from ViewWithFragmentCBuilder only in having
   * no fragment ancestor.
   */
  public static final class ViewCBuilder implements com.elvivan.centerservice.HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Null until view() is called; build() checks the requirement before use.
     */
    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Checked with checkNotNull, stored, and the builder returned for chaining.
      this.view = injectsupport.Checks.checkNotNull(view);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ViewC build() {
      // Same guard as the fragment-scoped view builder, applied before ViewCImpl is created.
      injectsupport.Checks.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder obtained from ActivityCImpl.fragmentComponentBuilder(). The fragment set here is
   * checked, but FragmentCImpl does not keep it, so each inject method needs the fragment passed
   * again as its argument.
   */
  public static final class FragmentCBuilder implements com.elvivan.centerservice.HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() checks it is present.
     */
    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // The fragment passes through checkNotNull before it is held for build(), and the builder is
      // returned for chaining.
      this.fragment = injectsupport.Checks.checkNotNull(fragment);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.FragmentC build() {
      // Guards against build() being called before fragment().
      injectsupport.Checks.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Leaf component with no inject methods of its own; it only carries its ancestor chain down from
   * the root.
   */
  public static final class ViewWithFragmentCImpl extends com.elvivan.centerservice.HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl fragmentViewCImpl = this;

    /**
     * viewParam is accepted to match the builder's call but not stored; only the ancestor
     * references survive construction.
     */
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Per-fragment component. Each public inject override forwards to a helper named after it with a
   * 2 appended, and the helper performs the field writes. Fragment types that receive nothing have
   * empty overrides at the end of the class.
   */
  public static final class FragmentCImpl extends com.elvivan.centerservice.HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    /**
     * fragmentParam is not stored; the inject methods get the fragment instance as their argument
     * instead.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Forwards to injectCSHomeFragment2, which sets both the presenter and the function list
     * adapter.
     */
    @Override
    public void injectCSHomeFragment(CSHomeFragment fragment) {
      injectCSHomeFragment2(fragment);
    }

    @Override
    public void injectOcrRealTextCopyFragment(OcrRealTextCopyFragment ocrRealTextCopyFragment) {
      injectOcrRealTextCopyFragment2(ocrRealTextCopyFragment);
    }

    /**
     * Each call builds a new OcrRealPresenter. The three OCR fragment types (text copy, paragraph
     * copy, edit) each get their own instance and never share one. The instance is returned only
     * to allow chaining, which is why its return value may be ignored.
     */
    @annotations.ReturnValueIgnorable
    public final OcrRealPaghCopyFragment injectOcrRealPaghCopyFragment2(OcrRealPaghCopyFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new ocrpresenter.OcrRealPresenter());
      return instance;
    }

    /**
     * ChangeFromWxFragment and ChangeOtherAppFragment each receive a separate new
     * ChangeDocumentPresenter on every injection.
     */
    @annotations.ReturnValueIgnorable
    public final ChangeFromWxFragment injectChangeFromWxFragment2(ChangeFromWxFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new changepresenter.ChangeDocumentPresenter());
      return instance;
    }

    /**
     * The child builder gets this component plus all its ancestors, so a view inside this fragment
     * can reach the activity and root components through its own fields.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The helper name ends in 22 because the public override is already called
     * injectCSSenceTabFragment2, and the helper suffix 2 is appended to that name. Renaming either
     * side breaks the pairing, since the override calls this helper by name.
     */
    @annotations.ReturnValueIgnorable
    public final CSSenceTabFragment2 injectCSSenceTabFragment22(CSSenceTabFragment2 instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new tabpresenter.SenceTabPresenter());
      return instance;
    }

    /**
     * Same presenter type as ChangeFromWxFragment, but a distinct new object per call.
     */
    @annotations.ReturnValueIgnorable
    public final ChangeOtherAppFragment injectChangeOtherAppFragment2(ChangeOtherAppFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new changepresenter.ChangeDocumentPresenter());
      return instance;
    }

    /**
     * A new HomePresenter goes to BaseFragmentInjector on each call, so injecting the same
     * fragment twice passes two different presenter objects.
     */
    @annotations.ReturnValueIgnorable
    public final HomeFragment injectHomeFragment2(HomeFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.tab.home.HomePresenter());
      return instance;
    }

    /**
     * Forwards to the helper, which sets the presenter and then the special-list adapter.
     */
    @Override
    public void injectCSSenceTabSubFragment(CSSenceTabSubFragment fragment) {
      injectCSSenceTabSubFragment2(fragment);
    }

    /**
     * Unlike the other fragment helpers, this one uses BasePresenterFragmentInjector. The
     * presenter is written before the CSReloadingAdapter. CSReloadingSpecialDetailsActivity
     * receives the same adapter type, but each receives its own instance.
     */
    @annotations.ReturnValueIgnorable
    public final CSSenceListFragment injectCSSenceListFragment2(CSSenceListFragment instance) {
      basefragment.BasePresenterFragmentInjector.injectPresenter(instance, new tabpresenter.SenceListPresenter());
      tabinject.SenceListFragmentInjector.injectAdapter(instance, new CSReloadingAdapter());
      return instance;
    }

    /**
     * Forwards to injectHomeFragment2; the override itself writes nothing.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    /**
     * Same presenter type as the other two OCR fragments, created fresh here.
     */
    @annotations.ReturnValueIgnorable
    public final OcrRealTextCopyFragment injectOcrRealTextCopyFragment2(OcrRealTextCopyFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new ocrpresenter.OcrRealPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final OcrRealEditFragment injectOcrRealEditFragment2(OcrRealEditFragment instance) {
      // Edit fragment gets its own new OcrRealPresenter, separate from the ones given to the copy
      // fragments.
      basefragment.BaseFragmentInjector.injectPresenter(instance, new ocrpresenter.OcrRealPresenter());
      return instance;
    }

    /**
     * Public override for CSSenceTabFragment2. It calls the helper with the extra 2,
     * injectCSSenceTabFragment22. Calling its own name here instead would recurse without end.
     */
    @Override
    public void injectCSSenceTabFragment2(CSSenceTabFragment2 fragment) {
      injectCSSenceTabFragment22(fragment);
    }

    /**
     * Forwards to injectMineFragment2.
     */
    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      injectMineFragment2(mineFragment);
    }

    /**
     * Presenter first, then a new MemberPackageHorizontalAdapter through
     * VipCenterFragmentInjector. Three VIP activities also get this adapter type, each with its
     * own instance.
     */
    @annotations.ReturnValueIgnorable
    public final CSVipCenterFragment injectCSVipCenterFragment2(CSVipCenterFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new vippresenter.VipCenterFragmentPresenter());
      vipfragmentinject.VipCenterFragmentInjector.injectAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    /**
     * Two separate injector helpers write the presenter and the multi-item adapter; both objects
     * are new on every call.
     */
    @annotations.ReturnValueIgnorable
    public final CSHomeFragment injectCSHomeFragment2(CSHomeFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new cshomepresenter.CSHomePresenter());
      homeinject.HomeFragmentInjector.injectAdapter(instance, new CSHomeFunctionMultiItemAdapter());
      return instance;
    }

    /**
     * CSSenceTabFragment1 and CSSenceTabFragment2 both receive a SenceTabPresenter, but separate
     * instances, so state kept in one tab's presenter is not visible to the other.
     */
    @annotations.ReturnValueIgnorable
    public final CSSenceTabFragment1 injectCSSenceTabFragment12(CSSenceTabFragment1 instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new tabpresenter.SenceTabPresenter());
      return instance;
    }

    /**
     * Forwards to the helper, which sets a fresh ChangeDocumentPresenter.
     */
    @Override
    public void injectChangeFromWxFragment(ChangeFromWxFragment changeFromWxFragment) {
      injectChangeFromWxFragment2(changeFromWxFragment);
    }

    /**
     * Forwards to injectCSVipCenterFragment2 for presenter and adapter.
     */
    @Override
    public void injectCSVipCenterFragment(CSVipCenterFragment fragment) {
      injectCSVipCenterFragment2(fragment);
    }

    /**
     * Forwards to injectOcrRealEditFragment2.
     */
    @Override
    public void injectOcrRealEditFragment(OcrRealEditFragment ocrRealEditFragment) {
      injectOcrRealEditFragment2(ocrRealEditFragment);
    }

    /**
     * A new ToolPresenter from the tool tab package per injection; no adapter is set.
     */
    @annotations.ReturnValueIgnorable
    public final ToolFragment injectToolFragment2(ToolFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.tab.tool.ToolPresenter());
      return instance;
    }

    /**
     * Forwards to injectChangeOtherAppFragment2.
     */
    @Override
    public void injectChangeOtherAppFragment(ChangeOtherAppFragment changeOtherAppFragment) {
      injectChangeOtherAppFragment2(changeOtherAppFragment);
    }

    /**
     * Delegates to the activity component. That method builds a new factory on each call, so the
     * fragment gets its own factory object configured with the same empty key set.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Forwards to injectCSSenceListFragment2, the only fragment helper that uses
     * BasePresenterFragmentInjector.
     */
    @Override
    public void injectCSSenceListFragment(CSSenceListFragment fragment) {
      injectCSSenceListFragment2(fragment);
    }

    /**
     * The helper name is injectCSSenceTabFragment12: the 2 suffix is appended after the existing
     * 1.
     */
    @Override
    public void injectCSSenceTabFragment1(CSSenceTabFragment1 fragment) {
      injectCSSenceTabFragment12(fragment);
    }

    /**
     * Forwards to injectToolFragment2.
     */
    @Override
    public void injectToolFragment(ToolFragment toolFragment) {
      injectToolFragment2(toolFragment);
    }

    /**
     * Forwards to injectOcrRealPaghCopyFragment2.
     */
    @Override
    public void injectOcrRealPaghCopyFragment(OcrRealPaghCopyFragment ocrRealPaghCopyFragment) {
      injectOcrRealPaghCopyFragment2(ocrRealPaghCopyFragment);
    }

    /**
     * MineFragment's presenter is a new PopupBuilder, constructed here with no arguments.
     */
    @annotations.ReturnValueIgnorable
    public final MineFragment injectMineFragment2(MineFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.tab.mine.PopupBuilder());
      return instance;
    }

    /**
     * Presenter and CSReloadingSpecialAdapter are both new per call; the adapter is written
     * through SenceTabSubFragmentInjector after the presenter.
     */
    @annotations.ReturnValueIgnorable
    public final CSSenceTabSubFragment injectCSSenceTabSubFragment2(CSSenceTabSubFragment instance) {
      basefragment.BaseFragmentInjector.injectPresenter(instance, new tabpresenter.SenceTabSubPresenter());
      tabinject.SenceTabSubFragmentInjector.injectAdapter(instance, new CSReloadingSpecialAdapter());
      return instance;
    }

    /**
     * This and the following fragment overrides have empty bodies: these types receive nothing
     * from this component. Giving one a dependency means adding a helper and calling it from its
     * override.
     */
    @Override
    public void injectClothesListFragment(ClothesListFragment clothesListFragment) {
    }

    @Override
    public void injectFileFragment(FileFragment fileFragment) {
    }

    @Override
    public void injectIdentifySelectFragment(IdentifySelectFragment identifySelectFragment) {
    }

    @Override
    public void injectDocumentFragment(DocumentFragment documentFragment) {
    }

    @Override
    public void injectCSPreviewADFragment(CSPreviewADFragment fragment) {
    }

    @Override
    public void injectGuidePageFragment(GuidePageFragment fragment) {
    }
  }

  /**
   * Leaf view component under an activity. Like the fragment-scoped view component, it has no
   * inject methods and keeps only its ancestors.
   */
  public static final class ViewCImpl extends com.elvivan.centerservice.HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    /**
     * viewParam is not stored; construction keeps only the ancestor references.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Per-activity component. It owns the activity inject methods and hands out fragment, view and
   * view-model builders, each carrying this component and its ancestors.
   */
  public static final class ActivityCImpl extends com.elvivan.centerservice.HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    /**
     * activityParam is not stored; inject methods receive the activity as their argument.
     */
    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Forwards to injectIdentifyResultActivity2 for a new IdentifyResultPresenter.
     */
    @Override
    public void injectIdentifyResultActivity(IdentifyResultActivity identifyResultActivity) {
      injectIdentifyResultActivity2(identifyResultActivity);
    }

    /**
     * Forwards to the helper, which sets the presenter slot and then a member package adapter.
     */
    @Override
    public void injectCSVipH5Activity(CSVipH5Activity activity) {
      injectCSVipH5Activity2(activity);
    }

    /**
     * Uses BasePresenterActivityInjector rather than BaseActivityInjector, then sets a new
     * CSReloadingAdapter through SpecialDetailsActivityInjector. CSSenceListFragment gets the same
     * adapter type as a separate instance.
     */
    @annotations.ReturnValueIgnorable
    public final CSReloadingSpecialDetailsActivity injectCSReloadingSpecialDetailsActivity2(
        CSReloadingSpecialDetailsActivity instance) {
      baseui.BasePresenterActivityInjector.injectPresenter(instance, new tabpresenter.SpecialDetailsPresenter());
      reloadinginject.SpecialDetailsActivityInjector.injectAdapter(instance, new CSReloadingAdapter());
      return instance;
    }

    /**
     * Returns a fresh view-model builder on each call, with only the singleton and retained
     * components as ancestors; the activity component is not an ancestor of view-model components.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectDocumentSingleDetailActivity(DocumentSingleDetailActivity documentSingleDetailActivity) {
      injectDocumentSingleDetailActivity2(documentSingleDetailActivity);
    }

    /**
     * The presenter slot receives a new app.provider.Model, and VipAdapterInjector sets a new
     * MemberPackageHorizontalAdapter. VipCenterActivity and CSVIPCenterActivity are wired through
     * the same pair of injectors.
     */
    @annotations.ReturnValueIgnorable
    public final CSVipH5Activity injectCSVipH5Activity2(CSVipH5Activity instance) {
      baseui.BaseActivityInjector.injectPresenter(instance, new app.provider.Model());
      VipAdapterInjector.injectAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    /**
     * Forwards to injectCSUserReportActivity2 for a new UserReportPresenter.
     */
    @Override
    public void injectCSUserReportActivity(CSUserReportActivity activity) {
      injectCSUserReportActivity2(activity);
    }

    @Override
    public void injectCSCustomUserCommentActivity(CSCustomUserCommentActivity activity) {
      injectCSCustomUserCommentActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final ToolsLinkToTextActivity injectToolsLinkToTextActivity2(ToolsLinkToTextActivity instance) {
      // A new LinkToTextPresenter per injection; ToolsLinkToTextShowActivity, by contrast,
      // receives nothing.
      baseui.BaseActivityInjector.injectPresenter(instance, new toolpresenter.LinkToTextPresenter());
      return instance;
    }

    @Override
    public void injectCSVIPCenterExActivity(CSVIPCenterExActivity activity) {
      injectCSVIPCenterExActivity2(activity);
    }

    @Override
    public void injectCSReloadingSpecialListActivity(CSReloadingSpecialListActivity activity) {
      injectCSReloadingSpecialListActivity2(activity);
    }

    @Override
    public void injectCSReloadingSpecialDetailsActivity(CSReloadingSpecialDetailsActivity activity) {
      injectCSReloadingSpecialDetailsActivity2(activity);
    }

    /**
     * Fragment components are always built under an activity component; every fragment builder
     * returned here gets this activity component as its ancestor.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @annotations.ReturnValueIgnorable
    public final IdentifyDetailActivity injectIdentifyDetailActivity2(IdentifyDetailActivity instance) {
      // A new IdentifyDetailPresenter, named by its full package path, per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.identify.detail.IdentifyDetailPresenter());
      return instance;
    }

    @Override
    public void injectScannerSplashActivity(ScannerSplashActivity scannerSplashActivity) {
      injectScannerSplashActivity2(scannerSplashActivity);
    }

    @Override
    public void injectCSPreviewActivity(CSPreviewActivity activity) {
      injectCSPreviewActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final CSCustomUserCommentActivity injectCSCustomUserCommentActivity2(
        CSCustomUserCommentActivity instance) {
      // The comment screen receives a new UserCommentPresenter and no adapter.
      baseui.BaseActivityInjector.injectPresenter(instance, new commentpresenter.UserCommentPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CountResultActivity injectCountResultActivity2(CountResultActivity instance) {
      // The count result screen gets a new CountPresenter; CountEditActivity and CountCropActivity
      // receive nothing.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.count.CountPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final SingleVipCenterActivity injectSingleVipCenterActivity2(SingleVipCenterActivity instance) {
      // SingleVipCenterActivity gets a VipCenterPresenter but, unlike VipCenterActivity, no
      // adapter.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterPresenter());
      return instance;
    }

    @Override
    public void injectCSVIPCenterActivity(CSVIPCenterActivity activity) {
      injectCSVIPCenterActivity2(activity);
    }

    @Override
    public void injectCSRingNewLoginSendCodeActivity(CSRingNewLoginSendCodeActivity activity) {
      injectCSRingNewLoginSendCodeActivity2(activity);
    }

    @Override
    public void injectRetainPopActivity(RetainPopActivity retainPopActivity) {
      injectRetainPopActivity2(retainPopActivity);
    }

    @Override
    public void injectCSGuidePageActivity(CSGuidePageActivity activity) {
      injectCSGuidePageActivity2(activity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectIdentResultActivity(IdentResultActivity identResultActivity) {
      injectIdentResultActivity2(identResultActivity);
    }

    /**
     * Adapter only: CSPermissionActivity gets no presenter from this component, just a new
     * CSPermissionAdapter through norleRa.PermissionActivityInjector.
     */
    @annotations.ReturnValueIgnorable
    public final CSPermissionActivity injectCSPermissionActivity2(CSPermissionActivity instance) {
      norleRa.PermissionActivityInjector.injectAdapter(instance, new CSPermissionAdapter());
      return instance;
    }

    @Override
    public void injectCountResultActivity(CountResultActivity countResultActivity) {
      injectCountResultActivity2(countResultActivity);
    }

    @annotations.ReturnValueIgnorable
    public final PicPreViewActivity injectPicPreViewActivity2(PicPreViewActivity instance) {
      // New PicPreViewPresenter per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.scanpreview.PicPreViewPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final YQBLoginActivity injectYQBLoginActivity2(YQBLoginActivity instance) {
      // LoginPresenter is created with an inferred type argument. YQBLoginActivity,
      // CSRingLoginActivity and CSRingNewLoginSendCodeActivity each get their own instance, while
      // CSRingNewLoginActivity uses RingNewLoginPresenter instead.
      baseui.BaseActivityInjector.injectPresenter(instance, new loginpresenter.LoginPresenter<>());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CouponPopActivity injectCouponPopActivity2(CouponPopActivity instance) {
      // The coupon pop-up gets a new CouponPopPresenter and no adapter.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final PicEditorResultActivity injectPicEditorResultActivity2(PicEditorResultActivity instance) {
      // New PicEditorResultPresenter per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final IdentifyResultActivity injectIdentifyResultActivity2(IdentifyResultActivity instance) {
      // New IdentifyResultPresenter per injection; IdentifyDetailActivity gets its own presenter
      // type.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.identify.IdentifyResultPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CSUserReportActivity injectCSUserReportActivity2(CSUserReportActivity instance) {
      // New UserReportPresenter from the mine presenter package.
      baseui.BaseActivityInjector.injectPresenter(instance, new minepresenter.UserReportPresenter());
      return instance;
    }

    @Override
    public void injectCSRingNewLoginActivity(CSRingNewLoginActivity activity) {
      injectCSRingNewLoginActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final CSVIPCenterExActivity injectCSVIPCenterExActivity2(CSVIPCenterExActivity instance) {
      // The presenter slot receives a new app.provider.User. No adapter is set, unlike
      // CSVIPCenterActivity.
      baseui.BaseActivityInjector.injectPresenter(instance, new app.provider.User());
      return instance;
    }

    @Override
    public void injectPicEditorResultActivity(PicEditorResultActivity picEditorResultActivity) {
      injectPicEditorResultActivity2(picEditorResultActivity);
    }

    @Override
    public void injectCSRingLoginActivity(CSRingLoginActivity activity) {
      injectCSRingLoginActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final CSExperienceVipActivity injectCSExperienceVipActivity2(CSExperienceVipActivity instance) {
      // The presenter slot receives a new app.provider.Session2 and nothing else.
      baseui.BaseActivityInjector.injectPresenter(instance, new app.provider.Session2());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final DocumentSingleDetailActivity injectDocumentSingleDetailActivity2(
        DocumentSingleDetailActivity instance) {
      // Adapter only, set through DocumentSingleAdapterInjector; DocumentDetailActivity, by
      // contrast, receives nothing.
      DocumentSingleAdapterInjector.injectDocumentSingleAdapter(instance, new DocumentSingleAdapter());
      return instance;
    }

    @Override
    public void injectPicPreViewActivity(PicPreViewActivity picPreViewActivity) {
      injectPicPreViewActivity2(picPreViewActivity);
    }

    @Override
    public void injectToolsLinkToTextActivity(ToolsLinkToTextActivity toolsLinkToTextActivity) {
      injectToolsLinkToTextActivity2(toolsLinkToTextActivity);
    }

    @annotations.ReturnValueIgnorable
    public final CSRingNewLoginSendCodeActivity injectCSRingNewLoginSendCodeActivity2(
        CSRingNewLoginSendCodeActivity instance) {
      // Separate LoginPresenter instance from the ones given to the other login screens.
      baseui.BaseActivityInjector.injectPresenter(instance, new loginpresenter.LoginPresenter<>());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CSRingLoginActivity injectCSRingLoginActivity2(CSRingLoginActivity instance) {
      // Another independent LoginPresenter, created fresh on each injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new loginpresenter.LoginPresenter<>());
      return instance;
    }

    @Override
    public void injectVipCenterActivity(VipCenterActivity vipCenterActivity) {
      injectVipCenterActivity2(vipCenterActivity);
    }

    @annotations.ReturnValueIgnorable
    public final IdentResultActivity injectIdentResultActivity2(IdentResultActivity instance) {
      // New IdentResultPresenter per injection; IdentDetailActivity receives nothing.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CSSplashVipCenterActivity injectCSSplashVipCenterActivity2(
        CSSplashVipCenterActivity instance) {
      // The presenter slot receives a new app.provider.Cache.
      baseui.BaseActivityInjector.injectPresenter(instance, new app.provider.Cache());
      return instance;
    }

    /**
     * No view models are keyed for this activity. The empty set matches the empty map in
     * ViewModelCImpl.getHiltViewModelMap, so a lookup by key finds nothing in either.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of();
    }

    @annotations.ReturnValueIgnorable
    public final VipCenterActivity injectVipCenterActivity2(VipCenterActivity instance) {
      // VipCenterActivity and SingleVipCenterActivity both get a VipCenterPresenter, but only this
      // one also gets a MemberPackageHorizontalAdapter.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterPresenter());
      VipAdapterInjector.injectAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    @Override
    public void injectIdentifyDetailActivity(IdentifyDetailActivity identifyDetailActivity) {
      injectIdentifyDetailActivity2(identifyDetailActivity);
    }

    @annotations.ReturnValueIgnorable
    public final RetainPopActivity injectRetainPopActivity2(RetainPopActivity instance) {
      // New RetainPopPresenter per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopPresenter());
      return instance;
    }

    @Override
    public void injectYQBLoginActivity(YQBLoginActivity activity) {
      injectYQBLoginActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final CSSetUpActivity injectCSSetUpActivity2(CSSetUpActivity instance) {
      // New SetUpPresenter per injection; no adapter.
      baseui.BaseActivityInjector.injectPresenter(instance, new minepresenter.SetUpPresenter());
      return instance;
    }

    @Override
    public void injectCSSplashVipCenterActivity(CSSplashVipCenterActivity activity) {
      injectCSSplashVipCenterActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final ScannerSplashActivity injectScannerSplashActivity2(ScannerSplashActivity instance) {
      // New ScannerSplashPresenter; the hot splash screen ScannerHotActivity receives nothing.
      baseui.BaseActivityInjector.injectPresenter(instance, new com.elvivan.implement_module_scanner.ui.splash.ScannerSplashPresenter());
      return instance;
    }

    @Override
    public void injectSingleVipCenterActivity(SingleVipCenterActivity singleVipCenterActivity) {
      injectSingleVipCenterActivity2(singleVipCenterActivity);
    }

    @annotations.ReturnValueIgnorable
    public final CSGuidePageActivity injectCSGuidePageActivity2(CSGuidePageActivity instance) {
      // Adapter only: a new CSGuideIndicatorAdapter through GuidePageActivityInjector, with no
      // presenter.
      entranceinject.GuidePageActivityInjector.injectAdapter(instance, new CSGuideIndicatorAdapter());
      return instance;
    }

    @Override
    public void injectCSFilingInfoActivity(CSFilingInfoActivity activity) {
      injectCSFilingInfoActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final CSFilingInfoActivity injectCSFilingInfoActivity2(CSFilingInfoActivity instance) {
      // Presenter first, then the adapter. FilingInfoActivityInjector comes from the same norleRa
      // package as the permission screen's adapter injector.
      baseui.BaseActivityInjector.injectPresenter(instance, new minepresenter.FilingInfoPresenter());
      norleRa.FilingInfoActivityInjector.injectAdapter(instance, new CSFilingInfoAdapter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final ToolsRemoveLogoActivity injectToolsRemoveLogoActivity2(ToolsRemoveLogoActivity instance) {
      // New RemoveLogoPresenter per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new toolpresenter.RemoveLogoPresenter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CSReloadingSpecialListActivity injectCSReloadingSpecialListActivity2(
        CSReloadingSpecialListActivity instance) {
      // Adapter only: a new CSReloadingSpecialListAdapter, with no presenter.
      reloadinginject.SpecialListActivityInjector.injectAdapter(instance, new CSReloadingSpecialListAdapter());
      return instance;
    }

    @Override
    public void injectCSExperienceVipActivity(CSExperienceVipActivity activity) {
      injectCSExperienceVipActivity2(activity);
    }

    @Override
    public void injectCouponPopActivity(CouponPopActivity couponPopActivity) {
      injectCouponPopActivity2(couponPopActivity);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call from an empty key set and a new ViewModelCBuilder, so
      // no view model has an entry in this component to be found through it.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @annotations.ReturnValueIgnorable
    public final CSPreviewActivity injectCSPreviewActivity2(CSPreviewActivity instance) {
      // New PreviewPresenter per injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new previewpresenter.PreviewPresenter());
      return instance;
    }

    @Override
    public void injectCSSetUpActivity(CSSetUpActivity activity) {
      injectCSSetUpActivity2(activity);
    }

    @annotations.ReturnValueIgnorable
    public final MainActivity injectMainActivity2(MainActivity instance) {
      // MainPresenter is imported directly rather than named by full package path; a new one per
      // injection.
      baseui.BaseActivityInjector.injectPresenter(instance, new MainPresenter());
      return instance;
    }

    @Override
    public void injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity toolsRemoveLogoActivity) {
      injectToolsRemoveLogoActivity2(toolsRemoveLogoActivity);
    }

    @annotations.ReturnValueIgnorable
    public final CSVIPCenterActivity injectCSVIPCenterActivity2(CSVIPCenterActivity instance) {
      // The presenter slot receives a new app.provider.Config2, followed by a member package
      // adapter through VipAdapterInjector.
      baseui.BaseActivityInjector.injectPresenter(instance, new app.provider.Config2());
      VipAdapterInjector.injectAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    @annotations.ReturnValueIgnorable
    public final CSRingNewLoginActivity injectCSRingNewLoginActivity2(CSRingNewLoginActivity instance) {
      // Uses RingNewLoginPresenter rather than the LoginPresenter shared by the other login
      // screens.
      baseui.BaseActivityInjector.injectPresenter(instance, new ringloginpresenter.RingNewLoginPresenter());
      return instance;
    }

    /**
     * Views attached directly to the activity get their builder here. Views inside a fragment use
     * FragmentCImpl.viewWithFragmentComponentBuilder instead, which adds the fragment ancestor.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectCSPermissionActivity(CSPermissionActivity activity) {
      injectCSPermissionActivity2(activity);
    }

    /**
     * From here to the end of the class, every override has an empty body: these activity types
     * receive no presenter or adapter from this component.
     */
    @Override
    public void injectOcrEditNewActivity(OcrEditNewActivity ocrEditNewActivity) {
    }

    @Override
    public void injectCSMusicRingActivity(CSMusicRingActivity activity) {
    }

    @Override
    public void injectCameraExActivity(CameraExActivity cameraExActivity) {
    }

    @Override
    public void injectIdentDetailActivity(IdentDetailActivity identDetailActivity) {
    }

    @Override
    public void injectToolsMd5Activity(ToolsMd5Activity toolsMd5Activity) {
    }

    @Override
    public void injectCSRingSubscribeActivity(CSRingSubscribeActivity activity) {
    }

    @Override
    public void injectCopyMoveActivity(CopyMoveActivity copyMoveActivity) {
    }

    @Override
    public void injectDocumentChangeActivity(DocumentChangeActivity documentChangeActivity) {
    }

    @Override
    public void injectDocumentSelectActivity(DocumentSelectActivity documentSelectActivity) {
    }

    @Override
    public void injectDocumentOutFileActivity(DocumentOutFileActivity documentOutFileActivity) {
    }

    @Override
    public void injectFoldMergeRangeActivity(FoldMergeRangeActivity foldMergeRangeActivity) {
    }

    @Override
    public void injectCSContactServiceActivity(CSContactServiceActivity activity) {
    }

    @Override
    public void injectScanGuideActivity(ScanGuideActivity scanGuideActivity) {
    }

    @Override
    public void injectCountFalseMakeResultActivity(CountFalseMakeResultActivity countFalseMakeResultActivity) {
    }

    @Override
    public void injectPicEditSingleActivity(PicEditSingleActivity picEditSingleActivity) {
    }

    @Override
    public void injectARActivity(ARActivity activity) {
    }

    @Override
    public void injectCopyMoveNewActivity(CopyMoveNewActivity copyMoveNewActivity) {
    }

    @Override
    public void injectDocumentMyImportActivity(DocumentMyImportActivity documentMyImportActivity) {
    }

    @Override
    public void injectLicenseResultActivity(LicenseResultActivity licenseResultActivity) {
    }

    @Override
    public void injectCountEditActivity(CountEditActivity countEditActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectCountFalseMakePreviewActivity(CountFalseMakePreviewActivity countFalseMakePreviewActivity) {
    }

    @Override
    public void injectToolsLinkToTextShowActivity(ToolsLinkToTextShowActivity toolsLinkToTextShowActivity) {
    }

    @Override
    public void injectCSLoginActivity(CSLoginActivity activity) {
    }

    @Override
    public void injectCSSubscribeManagerActivity(CSSubscribeManagerActivity activity) {
    }

    @Override
    public void injectDocumentSelectNewActivity(DocumentSelectNewActivity documentSelectNewActivity) {
    }

    @Override
    public void injectDocumentDetailActivity(DocumentDetailActivity documentDetailActivity) {
    }

    @Override
    public void injectCSRingBusinessActivity(CSRingBusinessActivity activity) {
    }

    @Override
    public void injectDocumentResultsActivity(DocumentResultsActivity documentResultsActivity) {
    }

    @Override
    public void injectCSSetCallShowPayActivity(CSSetCallShowPayActivity activity) {
    }

    @Override
    public void injectCSSetCallShowVIPRemindActivity(CSSetCallShowVIPRemindActivity activity) {
    }

    @Override
    public void injectCSSetWallPagerPayActivity(CSSetWallPagerPayActivity activity) {
    }

    @Override
    public void injectCSSetWallPagerVIPRemindActivity(CSSetWallPagerVIPRemindActivity activity) {
    }

    @Override
    public void injectDocumentSearchActivity(DocumentSearchActivity documentSearchActivity) {
    }

    @Override
    public void injectPicEditMutipleNewActivity(PicEditMutipleNewActivity picEditMutipleNewActivity) {
    }

    @Override
    public void injectCountCropActivity(CountCropActivity countCropActivity) {
    }

    @Override
    public void injectOcrNewResultActivity(OcrNewResultActivity ocrNewResultActivity) {
    }

    @Override
    public void injectScannerHotActivity(ScannerHotActivity scannerHotActivity) {
    }

    @Override
    public void injectDocumentSearchNewActivity(DocumentSearchNewActivity documentSearchNewActivity) {
    }

    @Override
    public void injectDocumentFolderActivity(DocumentFolderActivity documentFolderActivity) {
    }

    @Override
    public void injectSimpleCameraExActivity(SimpleCameraExActivity simpleCameraExActivity) {
    }

    @Override
    public void injectPicEditActivity(PicEditActivity picEditActivity) {
    }

    @Override
    public void injectDocumentMoveActivity(DocumentMoveActivity documentMoveActivity) {
    }

    @Override
    public void injectPicsCropActivity(PicsCropActivity picsCropActivity) {
    }

    @Override
    public void injectWebViewCountActivity(WebViewCountActivity webViewCountActivity) {
    }

    @Override
    public void injectDocumentInnerActivity(DocumentInnerActivity documentInnerActivity) {
    }

    @Override
    public void injectNormalCameraActivity(NormalCameraActivity normalCameraActivity) {
    }
  }

  /**
   * View-model component below the retained component. The SavedStateHandle and ViewModelLifecycle
   * it is built with are checked by its builder but not stored here.
   */
  public static final class ViewModelCImpl extends com.elvivan.centerservice.HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Both parameters are accepted but not kept; only the two ancestor references are assigned.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        hiltlifecycle.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty immutable map: no view model is registered, so there is no key for which this
     * component provides an instance.
     */
    @Override
    public Map<String, provision.InstanceProvider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * In Hilt's component model the retained component sits between the singleton and activity
   * components. Here it holds just the provider for RetainedLifecycle and builds activity
   * components.
   */
  public static final class ActivityRetainedCImpl extends com.elvivan.centerservice.HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(), which the constructor calls, so it is non-null for every
     * constructed instance; it is not final because the assignment happens in a method rather than
     * in the constructor body.
     */
    public provision.InstanceProvider<hiltlifecycle.RetainedLifecycle> activityRetainedProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run after singletonCImpl is assigned, because initialize() passes that field to the
      // SwitchingProvider.
      initialize();
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // id 0 selects the RetainedLifecycle case in SwitchingProvider.get. ScopedProviders.scoped
      // wraps it, so all calls to getActivityRetainedLifecycle on this component go through one
      // provider object.
      this.activityRetainedProvider = injectsupport.ScopedProviders.scoped(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public hiltlifecycle.RetainedLifecycle getActivityRetainedLifecycle() {
      // Each retained component has its own provider, so two retained components built from the
      // same root do not share this provider.
      return activityRetainedProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // New activity builder per call; the activity component it builds reaches this retained
      // component through its activityRetainedCImpl field.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /** Creates the binding identified by {@code id}; only id 0 (the retained lifecycle) exists. */
    public static final class SwitchingProvider<T> implements provision.InstanceProvider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Binding selector read by get(); 0 is the only value that produces an object.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatch on id. Adding a binding means a new case here and a matching id where the
        // provider is constructed in initialize().
        switch (id) {
          case 0: // hiltlifecycle.RetainedLifecycle
          // Unchecked cast: it holds only because the id 0 provider is stored in a field typed
          // InstanceProvider<RetainedLifecycle>.
          return (T) retained.RetainedLifecycleModule.provideRetainedLifecycle();

          // Any other id is a wiring error and fails with an AssertionError carrying the id; for
          // example, new SwitchingProvider<>(s, r, 1).get() throws AssertionError(1).
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder returned by ActivityRetainedCImpl.activityComponentBuilder(); it needs the Activity
   * before build().
   */
  public static final class ActivityCBuilder implements com.elvivan.centerservice.HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() checks it first.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Checked with checkNotNull, stored, and the builder returned for chaining.
      this.activity = injectsupport.Checks.checkNotNull(activity);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ActivityC build() {
      // Guards against build() being called before activity(). The activity is then passed to
      // ActivityCImpl, which does not keep it.
      injectsupport.Checks.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. They can be set in either order, and
   * build() checks each before constructing.
   */
  public static final class ViewModelCBuilder implements com.elvivan.centerservice.HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public hiltlifecycle.ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Checked with checkNotNull and stored; chaining returns this builder.
      this.savedStateHandle = injectsupport.Checks.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(hiltlifecycle.ViewModelLifecycle viewModelLifecycle) {
      // Same pattern for the lifecycle: checked, stored, builder returned.
      this.viewModelLifecycle = injectsupport.Checks.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ViewModelC build() {
      // The SavedStateHandle requirement is checked first, so if both values are missing, its
      // check runs before the lifecycle check.
      injectsupport.Checks.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      injectsupport.Checks.checkBuilderRequirement(viewModelLifecycle, hiltlifecycle.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs no input: build() can be called directly, and each call returns a new retained component
   * with its own RetainedLifecycle provider.
   */
  public static final class ActivityRetainedCBuilder implements com.elvivan.centerservice.HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder returned by SingletonCImpl.serviceComponentBuilder(); its parent is the root component
   * directly, with no retained or activity component in between.
   */
  public static final class ServiceCBuilder implements com.elvivan.centerservice.HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Checked with checkNotNull, stored, and the builder returned for chaining.
      this.service = injectsupport.Checks.checkNotNull(service);
      return this;
    }

    @Override
    public com.elvivan.centerservice.HiltComponents.ServiceC build() {
      // Guards against build() being called before service(); ServiceCImpl then drops the service
      // itself.
      injectsupport.Checks.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component with no inject methods; it keeps only the root reference.
   */
  public static final class ServiceCImpl extends com.elvivan.centerservice.HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    /**
     * serviceParam is accepted but not stored.
     */
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
