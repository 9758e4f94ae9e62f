/*
 * Builds the application's dependency-injection component tree. The root SingletonCImpl is made
 * from an ApplicationContextModule, and from it come activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service components, each through its own small builder. Each
 * component is handed references to its parents through its constructor, so a fragment component
 * can reach its activity component, the activity-retained component and the root. The activity and
 * fragment components do the actual injection: most methods create a new presenter and pass it to
 * a base injector's injectPresenter, some also store a new adapter, and many do nothing. The root
 * must be built first with newBuilder().applicationContextModule(...).build(); each lower
 * component can only be built through a builder its parent hands out.
 */
package com.elvivan.start;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.autocount.count.AutoCountActivity;
import com.elvivan.autocount.count.CountModelListActivity;
import com.elvivan.autocount.count.PicEditCountActivity;
import com.elvivan.autocount.count.presenter.ObjectDetectionPresenter;
import com.elvivan.autocount.count.presenter.TemplateCategoryPresenter;
import com.elvivan.module.common.document_results.DocumentResultsActivity;
import com.elvivan.module.common.document_results.presenter.DocumentResultsPresenter;
import com.elvivan.module.common.mine.presenter.UserInfoPresenter;
import com.elvivan.module.common.pack_camera.activity.CameraActivity;
import com.elvivan.module.common.pack_camera.presenter.StatisticsPresenter;
import com.elvivan.module.common.pack_document.activity.CopyMoveActivity;
import com.elvivan.module.common.pack_document.activity.DocumentDetailActivity;
import com.elvivan.module.common.pack_document.activity.DocumentInnerActivity;
import com.elvivan.module.common.pack_document.activity.DocumentSearchActivity;
import com.elvivan.module.common.pack_document.activity.DocumentSelectActivity;
import com.elvivan.module.common.pack_document.activity.FoldMergeRangeActivity;
import com.elvivan.module.common.pack_document.presenter.DocumentSelectPresenter;
import com.elvivan.module.common.pack_mine.RichTextActivity;
import com.elvivan.module.common.pack_mine.activity.CallShowManageActivity;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivityMembersInjector;
import com.elvivan.module.common.pack_mine.activity.MyCollectionActivity;
import com.elvivan.module.common.pack_mine.activity.RemakeCallShowActivity;
import com.elvivan.module.common.pack_mine.activity.RemakeWallPagerActivity;
import com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity;
import com.elvivan.module.common.pack_mine.activity.WallPagerManageActivityMembersInjector;
import com.elvivan.module.common.pack_mine.adapter.CallShowManageAdapter;
import com.elvivan.module.common.pack_mine.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.common.pack_mine.adapter.MyCollectionEffectPictureAdapter;
import com.elvivan.module.common.pack_mine.adapter.MyCollectionFaceAdapter;
import com.elvivan.module.common.pack_mine.adapter.WallPagerManageAdapter;
import com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragment;
import com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragmentInjector;
import com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragmentInjector;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragmentInjector;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragmentInjector;
import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragmentInjector;
import com.elvivan.module.common.pack_mine.presenter.CollectionPresenter;
import com.elvivan.module.common.pack_mine.presenter.CollectionSongPresenter;
import com.elvivan.module.common.pack_mine.presenter.EffectPicturePresenter;
import com.elvivan.module.common.pack_mine.presenter.MemberPayPresenter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionPresenter;
import com.elvivan.module.common.pack_mine.presenter.MyCollectionSpecialPresenter;
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoListPresenter;
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoPresenter;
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
import com.elvivan.module.common.reloading.common.activity.SetWallPagerPayActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivityInjector2;
import com.elvivan.module.common.reloading.common.activity.ReloadingVideoSaveSuccessActivityInjector;
import com.elvivan.module.common.reloading.common.adapter.ReloadingAdapter;
import com.elvivan.module.common.reloading.common.adapter.ReloadingRecommendAdapter;
import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;
import com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.module.common.reloading.common.fragment.ReloadingListFragmentInjector;
import com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment;
import com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragmentInjector;
import com.elvivan.module.common.reloading.common.presenter.ReloadingRecommendPresenter;
import com.elvivan.module.common.reloading.common.presenter.LoginPayPresenter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter2;
import com.elvivan.module.common.reloading.common.presenter.ReloadingCollectionPresenter;
import com.elvivan.module.common.reloading.common.presenter.FaceTaskPresenter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingPresenter3;
import com.elvivan.module.common.reloading.common.presenter.LoginPresenter;
import com.elvivan.module.common.reloading.common.presenter.LoginPayPresenter2;
import com.elvivan.module.common.reloading.common.presenter.PaintProgressPresenter;
import com.elvivan.module.common.reloading.common.presenter.ReloadingListPresenter;
import com.elvivan.module.common.reloading.effect.EffectAvatarFragment;
import com.elvivan.module.common.reloading.effect.presenter.ReloadingEffectPresenter;
import com.elvivan.module.common.reloading.face.fragment.PictureFaceFragment;
import com.elvivan.module.common.reloading.face.fragment.PictureFaceFragmentMembersInjector;
import com.elvivan.module.common.reloading.face.fragment.PictureSingingFragment;
import com.elvivan.module.common.reloading.face.fragment.VideoFaceFragment;
import com.elvivan.module.common.reloading.face.fragment.VideoFaceFragmentMembersInjector;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType1;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType2;
import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType3;
import com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity;
import com.elvivan.module.measure.height.activity.CameraMeasureResultActivity;
import com.elvivan.ocr.pack_ocr.activity.OCRActivity;
import com.elvivan.ocr.pack_ocr.presenter.OcrRecognitionPresenter;
import com.elvivan.picedit.edit.PicEditActivity;
import com.elvivan.picedit.edit.PicEditNextStepActivity;
import com.elvivan.scan.document.DocumentFragment;
import com.elvivan.scan.entrance.SplashActivity;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.entrance.presenter.AgreementPresenter;
import com.elvivan.scan.entrance.presenter.StartupPresenter;
import com.elvivan.scan.entrance.presenter.UserLoginPresenter;
import com.elvivan.scan.home.HomeFragment;
import com.elvivan.scan.home.presenter.HomePresenter;
import com.elvivan.scan.mine.MineFragment;
import com.elvivan.scan.mine.presenter.MinePresenter;
import com.elvivan.scan.toolbox.ToolBoxFragment;
import com.elvivan.scan.toolbox.activity.EffectPictureMakeResultActivity;
import com.elvivan.scan.toolbox.activity.EffectPictureVideoActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;
import com.elvivan.scan.toolbox.presenter.DownloadImagePresenter;
import com.elvivan.scan.toolbox.presenter.MaterialPresenter;
import com.elvivan.scan.toolbox.presenter.OcrPresenter;
import com.elvivan.scan.toolbox.presenter.VideoLinkPresenter;
import com.elvivan.scan.toolbox.presenter.FaceDetectPresenter;

import java.util.Map;
import java.util.Set;

/**
 * Non-instantiable holder for the root builder and for every component and builder class. The
 * unchecked suppression covers the (T) cast in SwitchingProvider.get, where one provider class
 * returns different types depending on its id.
 */
@SuppressWarnings("unchecked")
@dagger.internal.DaggerGenerated
public final class HiltComponentsFactory {
  /**
   * Private so the class is only used through newBuilder; the nested component classes are private
   * as well and reachable only through the builders.
   */
  private HiltComponentsFactory() {
  }

  /**
   * Returns a fresh, empty Builder on every call, so two callers never share builder state.
   * applicationContextModule must be set on it before build is called.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Collects the one required input of the root component, the ApplicationContextModule; every
   * other module a component needs has no state and is not passed in.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build checks it and does not
     * supply a default.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Each call creates a new, independent root. For example, calling build twice gives two roots
     * that share the same module object but create separate activity-retained lifecycles.
     */
    public com.elvivan.start.HiltComponents.SingletonComponent build() {
      // Throws if applicationContextModule was never set, so a missing module shows up when the
      // root is built rather than later, when an activity first asks for the Application.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // A null argument is still rejected with a NullPointerException, even though the module is
      // then discarded and nothing else in the builder changes.
      dagger.internal.Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    public Builder applicationContextModule(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      // A null module throws immediately. Calling this a second time silently replaces the first
      // module, and only the last one reaches SingletonCImpl.
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }
  }

  /**
   * Builder for the component that outlives activity configuration changes. It needs nothing
   * beyond the root, and each build creates a new ActivityRetainedCImpl with its own lifecycle
   * provider.
   */
  private static final class ActivityRetainedCBuilder implements com.elvivan.start.HiltComponents.ActivityRetainedComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public com.elvivan.start.HiltComponents.ActivityRetainedComponent build() {
      // Nothing is cached here, so every build gives a separate retained component with its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for an activity's component. It takes the root and the activity-retained component
   * from its creator (activityComponentBuilder at 1150) and needs the Activity before build.
   */
  private static final class ActivityCBuilder implements com.elvivan.start.HiltComponents.ActivityComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build refuses to proceed without it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null when it is set, so build only has to check whether activity was called at
      // all.
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.ActivityComponent build() {
      // Throws when activity(...) was never called. The activity is passed to ActivityCImpl, whose
      // constructor does not keep it, because none of the injections below need it.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a service's component; the root is its only parent, so services never see
   * activity-level state.
   */
  private static final class ServiceCBuilder implements com.elvivan.start.HiltComponents.ServiceComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected when it is set; build then only checks that the call happened.
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.ServiceComponent build() {
      // Throws if service(...) was skipped. ServiceCImpl receives the service but none of its
      // fields hold it.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for views that belong to a fragment. It carries the whole chain of parents down to the
   * fragment component, so the resulting component can reach the fragment, the activity and the
   * root.
   */
  private static final class ViewWithFragmentCBuilder implements com.elvivan.start.HiltComponents.ViewWithFragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are rejected before build.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.ViewWithFragmentComponent build() {
      // Throws if view(...) was never called; otherwise the four parents and the view go into
      // ViewWithFragmentCImpl.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views that hang directly off an activity. Unlike ViewWithFragmentCBuilder, it has
   * no fragment level.
   */
  private static final class ViewCBuilder implements com.elvivan.start.HiltComponents.ViewComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects a null view at once.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.ViewComponent build() {
      // Throws without a view; the finished ViewCImpl keeps the three parent references but not
      // the view.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a view-model component. The activity component hands it out in two places (826 and
   * 1091), both parented on the activity-retained component rather than the activity, so it does
   * not hold the activity component.
   */
  private static final class ViewModelCBuilder implements com.elvivan.start.HiltComponents.ViewModelComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null SavedStateHandle is rejected when it is set.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.ViewModelComponent build() {
      // Throws if savedStateHandle(...) was not called, even though ViewModelCImpl binds nothing
      // that uses it.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for a fragment's component. The activity component creates it
   * (fragmentComponentBuilder at 922), so a fragment component always sits under exactly one
   * activity component.
   */
  private static final class FragmentCBuilder implements com.elvivan.start.HiltComponents.FragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws here, before build.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public com.elvivan.start.HiltComponents.FragmentComponent build() {
      // Throws without a fragment; FragmentCImpl receives it but keeps only the parent references.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for views inside a fragment. It stores its parents and declares no injection methods
   * of its own.
   */
  private static final class ViewWithFragmentCImpl extends com.elvivan.start.HiltComponents.ViewWithFragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same way as in the other components, so code inside the class can
     * pass "this component" by a typed field when building children.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views attached directly to an activity. It stores its parents and defines no
   * injections.
   */
  private static final class ViewCImpl extends com.elvivan.start.HiltComponents.ViewComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * The activity-level injector. Each public inject method either does its work inline or calls a
   * private helper ending in "2", which injects and returns the same instance; the public wrappers
   * ignore that return value. Presenters and adapters are created with new on each call, so every
   * activity instance gets its own objects and nothing is shared between screens, except where a
   * factory call hides how the object is made. Several methods share a name and differ only by
   * parameter type. Java picks the overload from the argument's static type, so the fully
   * qualified parameter types decide which activity class gets which presenter.
   */
  private static final class ActivityCImpl extends com.elvivan.start.HiltComponents.ActivityComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed on to ViewCBuilder and FragmentCBuilder (854, 924), so child
     * components point back at this exact activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * RichTextActivity receives no members; the call is valid but does nothing.
     */
    @Override
    public void injectRichTextActivity(RichTextActivity richTextActivity) {
    }

    @Override
    public void injectCSContactServiceActivity(
        com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity activity) {
    }

    @Override
    public void injectCSSubscribeManagerActivity(
        com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity activity) {
    }

    @Override
    public void inject(com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity activity) {
      // The settings screen of the service-center module gets a new mvp.CSSetUpPresenter through
      // the base activity injector, which sets the activity's presenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new mvp.CSSetUpPresenter());
    }

    @Override
    public void inject(com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity activity) {
      // The user-report screen gets its own new mvp.UserReportPresenter; this CSUserReportActivity
      // overload of inject is chosen by the parameter's type.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new mvp.UserReportPresenter());
    }

    @Override
    public void inject(com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity activity) {
      // create receives two constructor references as factories, one for the presenter and one for
      // the CSFilingInfoAdapter. injectMembers then uses them on this activity, so each injection
      // can get new objects instead of ones made ahead of time.
      norleRa.FilingInfoActivityInjector.create(presenter.FilingInfoPresenter::new,
          com.elvivan.implement_module_servicecenter.mine.adapter.CSFilingInfoAdapter::new).injectMembers(activity);
    }

    @Override
    public void injectCSReloadingSpecialListActivity(
        com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialListActivity activity) {
      // The adapter is written straight into the activity's field. That class is in another
      // package, so mReloadingSpecialListAdapter must stay public for this assignment to compile.
      activity.mReloadingSpecialListAdapter = new com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialListAdapter();
    }

    @Override
    public void injectCSReloadingSpecialDetailsActivity(
        com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialDetailsActivity activity) {
      // The presenter is set first through the base injector, then the adapter field is assigned
      // directly; neither step depends on the other.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new presenter.ReloadingSpecialDetailsPresenter());
      activity.mCSReloadingAdapter = new com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingAdapter();
    }

    @Override
    public void injectCSPreviewActivity(com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity activity) {
      // The preview screen gets a new presenter.PreviewPresenter and nothing else.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new presenter.PreviewPresenter());
    }

    @Override
    public void injectReloadingPictureMakeSuccessActivity(ReloadingPictureMakeSuccessActivity reloadingPictureMakeSuccessActivity) {
      // Delegates to the private helper at 738, which installs a LoginPresenter; the returned
      // instance is not needed here.
      injectReloadingPictureMakeSuccessActivity2(reloadingPictureMakeSuccessActivity);
    }

    @Override
    public void injectToolsMd5Activity(ToolsMd5Activity toolsMd5Activity) {
    }

    @Override
    public void injectCSGuidePageActivity(
        com.elvivan.implement_module_servicecenter.entrance.activity.CSGuidePageActivity activity) {
      // The guide page's indicator adapter is assigned directly, so the field must be public for
      // this assignment to compile.
      activity.mCSGuideIndicatorAdapter = new com.elvivan.implement_module_servicecenter.entrance.adapter.CSGuideIndicatorAdapter();
    }

    @Override
    public void injectIdentResultActivity(
        com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultActivity identResultActivity) {
      // The identification result screen gets a new IdentResultPresenter through the base activity
      // injector.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(identResultActivity,
          new com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultPresenter());
    }

    /** Object recognition's result screen gets its presenter. */
    @Override
    public void inject(com.elvivan.implement_module_scanner.ui.function.identify.IdentifyResultActivity identifyResultActivity) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(identifyResultActivity,
          new com.elvivan.implement_module_scanner.ui.function.identify.IdentifyPresenter());
    }

    /** LicenseResultActivity receives no members here. */
    @Override
    public void injectLicenseResultActivity(
        com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity licenseResultActivity) {
    }

    /** The scanner's watermark-removal screen gets its link parser. */
    @Override
    public void injectToolsRemoveLogoActivity(
        com.elvivan.implement_module_scanner.ui.function.tool.ToolsRemoveLogoActivity toolsRemoveLogoActivity) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(toolsRemoveLogoActivity, new presenter.ParseLinkPresenter());
    }

    /** The scanner's link-to-text screen gets its text-extraction presenter. */
    @Override
    public void injectToolsLinkToTextActivity(
        com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextActivity toolsLinkToTextActivity) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(toolsLinkToTextActivity, new presenter.LinkToTextPresenter());
    }

    /** The scanner's VIP store gets its presenter from its factory. */
    @Override
    public void injectVipCenterActivity(
        com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity vipCenterActivity) {
      // A new VipCenterProvider is created on every call and get() supplies the presenter. Whether
      // get returns a fresh presenter or a shared one is decided inside that provider.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(vipCenterActivity, app.vip.inject.VipCenterProvider.create().get());
    }

    /** The single-offer VIP page gets the store's presenter. */
    @Override
    public void injectSingleVipCenterActivity(
        com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity singleVipCenterActivity) {
      // Uses the same provider path as injectVipCenterActivity at 513, so both VIP pages get their
      // presenter in the same way.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(singleVipCenterActivity, app.vip.inject.VipCenterProvider.create().get());
    }

    /** The new-user coupon screen gets its pay presenter. */
    @Override
    public void injectCouponPopActivity(
        com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopActivity couponPopActivity) {
      // The coupon screen gets a new CouponPopPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(couponPopActivity,
          new com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopPresenter());
    }

    /** The retention offers get their presenter. */
    @Override
    public void injectRetainPopActivity(
        com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopActivity retainPopActivity) {
      // The retention screen gets a new RetainPopPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(retainPopActivity,
          new com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopPresenter());
    }

    /** The VIP centre gets its presenter and its package list adapter. */
    @Override
    public void injectCSVIPCenterActivity(com.elvivan.lib_vip.activity.CSVIPCenterActivity activity) {
      // An app.provider.User instance is passed as the presenter. The adapter field is then
      // written directly, so it must be public for this assignment to compile.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new app.provider.User());
      activity.mMemberPackageHorizontalAdapter = new com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter();
    }

    /** The paged VIP centre, the splash paywall and the member H5 page get their presenters. */
    @Override
    public void injectCSVIPCenterExActivity(com.elvivan.lib_vip.activity.CSVIPCenterExActivity activity) {
      // An app.provider.Token instance is used as this activity's presenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new app.provider.Token());
    }

    @Override
    public void injectCSSplashVipCenterActivity(com.elvivan.lib_vip.activity.CSSplashVipCenterActivity activity) {
      // An app.provider.Cache instance is used as this activity's presenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new app.provider.Cache());
    }

    @Override
    public void injectCSVipH5Activity(com.elvivan.lib_vip.activity.CSVipH5Activity activity) {
      // An app.provider.Model instance is used as this activity's presenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new app.provider.Model());
    }

    /** The ring-back login's phone page gets its presenter. */
    @Override
    public void injectCSRingNewLoginActivity(com.elvivan.lib_login.activity.CSRingNewLoginActivity activity) {
      // A new mvp.Presenter is installed; it is a separate class from the login presenters used at
      // 571 and 593.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new mvp.Presenter());
    }

    /** Its SMS code page logs in with the program's login presenter. */
    @Override
    public void injectCSRingNewLoginSendCodeActivity(com.elvivan.lib_login.activity.CSRingNewLoginSendCodeActivity activity) {
      // This is the scan.entrance LoginPresenter, named in full because the imported simple name
      // LoginPresenter refers to the reloading-module class used at 740.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new com.elvivan.scan.entrance.presenter.LoginPresenter());
    }

    /** The service center's login page has no injected members. */
    @Override
    public void injectCSLoginActivity(com.elvivan.lib_login.activity.CSLoginActivity activity) {
    }

    /** The branded login page gets its login presenter. */
    @Override
    public void injectYQBLoginActivity(com.elvivan.lib_login.activity.YQBLoginActivity activity) {
      // The diamond lets Java infer the type argument of loginmvp.LoginPresenter from the type
      // that injectPresenter expects.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new loginmvp.LoginPresenter<>());
    }

    /** The scanner module's login page has no injected members. */
    @Override
    public void injectLoginActivity(com.elvivan.implement_module_scanner.ui.function.login.LoginActivity activity) {
    }

    /** The ring-back page's login gets the program's login presenter. */
    @Override
    public void injectCSRingLoginActivity(com.elvivan.lib_login.activity.CSRingLoginActivity activity) {
      // Gets the same presenter class as the send-code page at 571, but a separate instance, so
      // the two pages keep no shared presenter state.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(activity, new com.elvivan.scan.entrance.presenter.LoginPresenter());
    }

    /** WebViewCountActivity receives no members here. */
    @Override
    public void injectWebViewCountActivity(
        com.elvivan.implement_module_scanner.ui.function.web.WebViewCountActivity webViewCountActivity) {
    }

    /** The scanner module's main screen gets its presenter (moved over from CenterServiceComponent). */
    @Override
    public void injectMainActivity(com.elvivan.implement_module_scanner.ui.MainActivity mainActivity) {
      // The scanner module's MainActivity overload. Its fully qualified parameter type keeps it
      // apart from the injectMainActivity at 987, which takes the imported scan.entrance
      // MainActivity and installs a StartupPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(mainActivity, new com.elvivan.implement_module_scanner.ui.MainPresenter());
    }

    /** The scanner module's hot-start splash receives no members. */
    @Override
    public void injectScannerHotActivity(com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity scannerHotActivity) {
    }

    /** PicsCropActivity receives no members here. */
    @Override
    public void injectPicsCropActivity(
        com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity picsCropActivity) {
    }

    /** SimpleCameraExActivity receives no members here. */
    @Override
    public void injectSimpleCameraExActivity(
        com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity simpleCameraExActivity) {
    }

    /** CountCropActivity receives no members here. */
    @Override
    public void injectCountCropActivity(
        com.elvivan.implement_module_scanner.ui.function.count.CountCropActivity countCropActivity) {
    }

    /** CountResultActivity gets a new CountPresenter. */
    @Override
    public void injectCountResultActivity(
        com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity countResultActivity) {
      // The presenter comes from CountModuleProvider.provideCountPresenter instead of a
      // constructor, so how it is created is decided there.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(countResultActivity,
          draneRa.CountModuleProvider.provideCountPresenter());
    }

    /** CopyMoveNewActivity receives no members here. */
    @Override
    public void injectCopyMoveNewActivity(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity copyMoveNewActivity) {
    }

    /** DocumentMyImportActivity receives no members here. */
    @Override
    public void injectMyImport(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMyImportActivity documentMyImportActivity) {
    }

    /** DocumentResultsActivity receives no members here. */
    @Override
    public void injectResults(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentResultsActivity documentResultsActivity) {
    }

    /** DocumentInnerActivity receives no members here. */
    @Override
    public void injectDocumentInnerActivity(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentInnerActivity documentInnerActivity) {
    }

    /** DocumentMoveActivity receives no members here. */
    @Override
    public void injectMove(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity documentMoveActivity) {
    }

    /** DocumentSearchActivity receives no members here. */
    @Override
    public void injectSearch(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchActivity documentSearchActivity) {
    }

    /** PicEditorResultActivity gets its presenter from AspectClosure. */
    @Override
    public void injectPicEditorResultActivity(
        com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultActivity picEditorResultActivity) {
      // The result screen's presenter comes from AspectClosure.createScanResult and is then
      // installed through the base activity injector.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(picEditorResultActivity,
          app.picresult.component.AspectClosure.createScanResult());
    }

    /** DocumentDetailActivity (scanner) receives no members here. */
    @Override
    public void injectActivity(
        com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity documentDetailActivity) {
    }

    /** DocumentSingleDetailActivity gets a new page adapter. */
    @Override
    public void injectMembers(
        com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity documentSingleDetailActivity) {
      // The page adapter goes in through DocumentSingleAdapterInjector rather than a direct field
      // write. A new adapter is created for every injected activity.
      documentdetail.DocumentSingleAdapterInjector.injectDocumentSingleAdapter(documentSingleDetailActivity,
          new com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.DocumentSingleAdapter());
    }

    /** CopyMoveActivity receives no members here. */
    @Override
    public void injectCopyMoveActivity(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity copyMoveActivity) {
    }

    /** DocumentSelectActivity receives no members here. */
    @Override
    public void injectSelect(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectActivity documentSelectActivity) {
    }

    /** DocumentSelectNewActivity receives no members here. */
    @Override
    public void injectSelectNew(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectNewActivity documentSelectNewActivity) {
    }

    /** DocumentFolderActivity receives no members here. */
    @Override
    public void injectDocumentFolderActivity(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity documentFolderActivity) {
    }

    /** DocumentSearchNewActivity receives no members here. */
    @Override
    public void injectDocumentSearchNew(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchNewActivity documentSearchNewActivity) {
    }

    /** DocumentOutFileActivity receives no members here. */
    @Override
    public void injectOutFile(
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentOutFileActivity documentOutFileActivity) {
    }

    /**
     * Helper for the wallpaper payment screen: installs a new LoginPayPresenter2 and returns the
     * same activity so it can be used in a call chain.
     */
    private SetWallPagerPayActivity injectSetWallPagerPayActivity2(SetWallPagerPayActivity instance) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new LoginPayPresenter2());
      return instance;
    }

    private ReloadingPictureMakeSuccessActivity injectReloadingPictureMakeSuccessActivity2(
        ReloadingPictureMakeSuccessActivity instance) {
      // LoginPresenter here is the imported reloading.common.presenter class, not the
      // scan.entrance one used at 571 and 593.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new LoginPresenter());
      return instance;
    }

    @Override
    public void injectPicEditNextStepActivity(PicEditNextStepActivity picEditNextStepActivity) {
    }

    /**
     * Helper for the OCR screen, called from 904, installing a new OcrRecognitionPresenter.
     */
    private OCRActivity injectOCRActivity2(OCRActivity instance) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new OcrRecognitionPresenter());
      return instance;
    }

    /**
     * Helper for the call-show remake screen, called from 998; it installs a new
     * CollectionSongPresenter.
     */
    private RemakeCallShowActivity injectRemakeCallShowActivity2(RemakeCallShowActivity instance) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new CollectionSongPresenter());
      return instance;
    }

    @Override
    public void injectReloadingVideoMakeSuccessActivity(ReloadingVideoMakeSuccessActivity reloadingVideoMakeSuccessActivity) {
      // Delegates to the helper at 947, which installs a ReloadingPresenter.
      injectReloadingVideoMakeSuccessActivity2(reloadingVideoMakeSuccessActivity);
    }

    private ReloadingVideoMakingActivity injectReloadingVideoMakingActivity2(
        ReloadingVideoMakingActivity instance) {
      // Helper called from 806; the video-making screen gets a new FaceTaskPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new FaceTaskPresenter());
      return instance;
    }

    private EffectPictureVideoActivity injectEffectPictureVideoActivity2(
        EffectPictureVideoActivity instance) {
      // Helper called from 1008; the effect-video screen gets a new FaceDetectPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new FaceDetectPresenter());
      return instance;
    }

    private AutoCountActivity injectAutoCountActivity2(AutoCountActivity instance) {
      // Helper called from 1077; the auto-count screen gets a new ObjectDetectionPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new ObjectDetectionPresenter());
      return instance;
    }

    @Override
    public void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
    }

    @Override
    public void injectDocumentSearchActivity(DocumentSearchActivity documentSearchActivity) {
    }

    /**
     * Helper for the imported scan.entrance LoginActivity, called from 1036, installing a new
     * UserLoginPresenter.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new UserLoginPresenter());
      return instance;
    }

    private EffectPictureMakeResultActivity injectEffectPictureMakeResultActivity2(
        EffectPictureMakeResultActivity instance) {
      // Helper called from 975; the effect-picture result screen gets a new
      // DownloadImagePresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new DownloadImagePresenter());
      return instance;
    }

    @Override
    public void injectDocumentSelectActivity(DocumentSelectActivity documentSelectActivity) {
      // Delegates to the helper at 1046, which installs a DocumentSelectPresenter.
      injectDocumentSelectActivity2(documentSelectActivity);
    }

    @Override
    public void injectReloadingVideoMakingActivity(ReloadingVideoMakingActivity reloadingVideoMakingActivity) {
      // Delegates to the helper at 763.
      injectReloadingVideoMakingActivity2(reloadingVideoMakingActivity);
    }

    @Override
    public void injectRemakeWallPagerActivity(RemakeWallPagerActivity remakeWallPagerActivity) {
      // Delegates to the helper at 891, which installs a UserInfoPresenter.
      injectRemakeWallPagerActivity2(remakeWallPagerActivity);
    }

    @Override
    public void injectFoldMergeRangeActivity(FoldMergeRangeActivity foldMergeRangeActivity) {
    }

    private ReloadingPreviewActivity injectReloadingPreviewActivity2(
        ReloadingPreviewActivity instance) {
      // The preview screen of the reloading module gets a new ReloadingPresenter2; the helper is
      // called from 849.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new ReloadingPresenter2());
      return instance;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new view-model factory on each call. It is made from the Application, which comes
      // from the root's ApplicationContextModule, an empty key set and a fresh ViewModelCBuilder.
      // The empty set matches getViewModelKeys at 859 and the empty map at 1120, so no view model
      // is registered with this factory. Fragments reach the same method through 1245.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
          ImmutableSet.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectCallShowManageActivity(CallShowManageActivity callShowManageActivity) {
    }

    @Override
    public void injectSetCallShowPayActivity(SetCallShowPayActivity setCallShowPayActivity) {
      // Delegates to the helper at 964, which installs a LoginPayPresenter.
      injectSetCallShowPayActivity2(setCallShowPayActivity);
    }

    private ReloadingVideoSaveSuccessActivity injectReloadingVideoSaveSuccessActivity2(
        ReloadingVideoSaveSuccessActivity instance) {
      // The presenter is installed first and then the adapter, through
      // ReloadingVideoSaveSuccessActivityInjector; each call makes a new ReloadingAdapter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new ReloadingPresenter3());
      ReloadingVideoSaveSuccessActivityInjector.injectMReloadingAdapter(instance, new ReloadingAdapter());
      return instance;
    }

    @Override
    public void injectReloadingPreviewActivity(ReloadingPreviewActivity reloadingPreviewActivity) {
      // Delegates to the helper at 818.
      injectReloadingPreviewActivity2(reloadingPreviewActivity);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new ViewCBuilder tied to this activity component, so every view gets
      // its own component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Always empty, because no view-model keys are declared anywhere in this tree.
      return ImmutableSet.of();
    }

    @Override
    public void injectCopyMoveActivity(CopyMoveActivity copyMoveActivity) {
    }

    /**
     * The toolbox link-to-text screen gets an OcrPresenter, while the scanner module's screen of
     * the same simple name gets a LinkToTextPresenter at 506. Which one applies depends on the
     * parameter type of the overload.
     */
    private ToolsLinkToTextActivity injectToolsLinkToTextActivity2(ToolsLinkToTextActivity instance) {
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new OcrPresenter());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The main screen gets its own new StartupPresenter, separate from the splash screen's
      // instance at 887.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new StartupPresenter());
      return instance;
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // Delegates to the helper at 886.
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectDocumentResultsActivity(DocumentResultsActivity documentResultsActivity) {
      // Delegates to the helper at 1041.
      injectDocumentResultsActivity2(documentResultsActivity);
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // Same presenter class as the main screen, but a new instance per splash activity.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new StartupPresenter());
      return instance;
    }

    private RemakeWallPagerActivity injectRemakeWallPagerActivity2(RemakeWallPagerActivity instance) {
      // The wallpaper remake screen gets a new UserInfoPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new UserInfoPresenter());
      return instance;
    }

    private WallPagerManageActivity injectWallPagerManageActivity2(WallPagerManageActivity instance) {
      // The presenter is set first, then the adapter through
      // WallPagerManageActivityMembersInjector; both are new for each activity.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new PurchasedVideoListPresenter());
      WallPagerManageActivityMembersInjector.injectWallPagerManageAdapter(instance, new WallPagerManageAdapter());
      return instance;
    }

    @Override
    public void injectOCRActivity(OCRActivity oCRActivity) {
      // Delegates to the helper at 748.
      injectOCRActivity2(oCRActivity);
    }

    @Override
    public void injectDocumentInnerActivity(DocumentInnerActivity documentInnerActivity) {
    }

    private ReloadingSpecialDetailsActivity injectReloadingSpecialDetailsActivity2(
        ReloadingSpecialDetailsActivity instance) {
      // Uses the list variant of the base activity injector, BaseMvpListActivityInjector, then
      // stores a new ReloadingAdapter through its own injector class.
      me.charity.core.base.activity.BaseMvpListActivityInjector.injectPresenter(instance, new ReloadingCollectionPresenter());
      ReloadingSpecialDetailsActivityInjector2.injectMReloadingAdapter(instance, new ReloadingAdapter());
      return instance;
    }

    @Override
    public void injectEffectEntranceActivity(EffectEntranceActivity effectEntranceActivity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a new FragmentCBuilder that points back at this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MemberCenterActivity injectMemberCenterActivity2(MemberCenterActivity instance) {
      // The member center gets a new MemberPayPresenter, and then a horizontal package adapter set
      // through MemberCenterActivityMembersInjector.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new MemberPayPresenter());
      MemberCenterActivityMembersInjector.injectMemberPackageHorizontalAdapter(instance, new MemberPackageHorizontalAdapter());
      return instance;
    }

    @Override
    public void injectToolsLinkToTextActivity(ToolsLinkToTextActivity toolsLinkToTextActivity) {
      // Delegates to the helper at 866.
      injectToolsLinkToTextActivity2(toolsLinkToTextActivity);
    }

    private ToolsRemoveLogoActivity injectToolsRemoveLogoActivity2(ToolsRemoveLogoActivity instance) {
      // The toolbox watermark screen gets a VideoLinkPresenter, while the scanner module's screen
      // of the same simple name gets a ParseLinkPresenter at 499.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new VideoLinkPresenter());
      return instance;
    }

    @Override
    public void injectToolsLinkToTextShowActivity(ToolsLinkToTextShowActivity toolsLinkToTextShowActivity) {
    }

    private ReloadingVideoMakeSuccessActivity injectReloadingVideoMakeSuccessActivity2(
        ReloadingVideoMakeSuccessActivity instance) {
      // The video result screen gets a new ReloadingPresenter; the helper is called from 760.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new ReloadingPresenter());
      return instance;
    }

    private ReloadingPictureMakingActivity injectReloadingPictureMakingActivity2(
        ReloadingPictureMakingActivity instance) {
      // The picture-making screen gets a new PaintProgressPresenter; the helper is called from
      // 1058.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new PaintProgressPresenter());
      return instance;
    }

    private CountModelListActivity injectCountModelListActivity2(CountModelListActivity instance) {
      // The count-model list gets a new TemplateCategoryPresenter; the helper is called from 1003.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new TemplateCategoryPresenter());
      return instance;
    }

    private SetCallShowPayActivity injectSetCallShowPayActivity2(SetCallShowPayActivity instance) {
      // The call-show payment screen gets a new LoginPayPresenter, while the wallpaper payment
      // screen gets LoginPayPresenter2 at 734.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new LoginPayPresenter());
      return instance;
    }

    @Override
    public void injectARActivity(ARActivity aRActivity) {
    }

    @Override
    public void injectEffectPictureMakeResultActivity(EffectPictureMakeResultActivity effectPictureMakeResultActivity) {
      // Delegates to the helper at 793.
      injectEffectPictureMakeResultActivity2(effectPictureMakeResultActivity);
    }

    @Override
    public void injectCameraMeasureResultActivity(CameraMeasureResultActivity cameraMeasureResultActivity) {
    }

    @Override
    public void injectAgreementActivity(AgreementActivity agreementActivity) {
      // Delegates to the helper at 1031.
      injectAgreementActivity2(agreementActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // This overload takes the imported scan.entrance MainActivity; the scanner module's
      // MainActivity is handled at 605.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectReloadingEntranceActivity(ReloadingEntranceActivity reloadingEntranceActivity) {
    }

    @Override
    public void injectRemakeCallShowActivity(RemakeCallShowActivity remakeCallShowActivity) {
      // Delegates to the helper at 753.
      injectRemakeCallShowActivity2(remakeCallShowActivity);
    }

    @Override
    public void injectCountModelListActivity(CountModelListActivity countModelListActivity) {
      // Delegates to the helper at 959.
      injectCountModelListActivity2(countModelListActivity);
    }

    @Override
    public void injectEffectPictureVideoActivity(EffectPictureVideoActivity effectPictureVideoActivity) {
      // Delegates to the helper at 769.
      injectEffectPictureVideoActivity2(effectPictureVideoActivity);
    }

    @Override
    public void injectReloadingVideoSaveSuccessActivity(ReloadingVideoSaveSuccessActivity reloadingVideoSaveSuccessActivity) {
      // Delegates to the helper at 840, which injects both a presenter and an adapter.
      injectReloadingVideoSaveSuccessActivity2(reloadingVideoSaveSuccessActivity);
    }

    @Override
    public void injectSetWallPagerPayActivity(SetWallPagerPayActivity setWallPagerPayActivity) {
      // Delegates to the helper at 733.
      injectSetWallPagerPayActivity2(setWallPagerPayActivity);
    }

    @Override
    public void injectCameraActivity(CameraActivity cameraActivity) {
      // Delegates to the helper at 1026.
      injectCameraActivity2(cameraActivity);
    }

    private CameraActivity injectCameraActivity2(CameraActivity instance) {
      // The camera screen gets a new StatisticsPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new StatisticsPresenter());
      return instance;
    }

    private AgreementActivity injectAgreementActivity2(AgreementActivity instance) {
      // The agreement screen gets a new AgreementPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new AgreementPresenter());
      return instance;
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      // Handles the imported scan.entrance LoginActivity; the scanner module's LoginActivity
      // overload has an empty body.
      injectLoginActivity2(loginActivity);
    }

    private DocumentResultsActivity injectDocumentResultsActivity2(DocumentResultsActivity instance) {
      // The document results screen gets a new DocumentResultsPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new DocumentResultsPresenter());
      return instance;
    }

    private DocumentSelectActivity injectDocumentSelectActivity2(DocumentSelectActivity instance) {
      // The document select screen gets a new DocumentSelectPresenter.
      me.charity.core.base.activity.BaseMvpActivityInjector.injectPresenter(instance, new DocumentSelectPresenter());
      return instance;
    }

    @Override
    public void injectWallPagerManageActivity(WallPagerManageActivity wallPagerManageActivity) {
      // Delegates to the helper at 896.
      injectWallPagerManageActivity2(wallPagerManageActivity);
    }

    @Override
    public void injectReloadingPictureMakingActivity(ReloadingPictureMakingActivity reloadingPictureMakingActivity) {
      // Delegates to the helper at 953.
      injectReloadingPictureMakingActivity2(reloadingPictureMakingActivity);
    }

    @Override
    public void injectMemberCenterActivity(MemberCenterActivity memberCenterActivity) {
      // Delegates to the helper at 927.
      injectMemberCenterActivity2(memberCenterActivity);
    }

    @Override
    public void injectDocumentDetailActivity(DocumentDetailActivity documentDetailActivity) {
    }

    @Override
    public void injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity toolsRemoveLogoActivity) {
      // Delegates to the helper at 938.
      injectToolsRemoveLogoActivity2(toolsRemoveLogoActivity);
    }

    @Override
    public void injectAutoCountActivity(AutoCountActivity autoCountActivity) {
      // Delegates to the helper at 775.
      injectAutoCountActivity2(autoCountActivity);
    }

    @Override
    public void injectPicEditCountActivity(PicEditCountActivity picEditCountActivity) {
    }

    @Override
    public void injectReloadingSpecialDetailsActivity(ReloadingSpecialDetailsActivity reloadingSpecialDetailsActivity) {
      // Delegates to the helper at 911.
      injectReloadingSpecialDetailsActivity2(reloadingSpecialDetailsActivity);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Hands out a view-model builder parented on the activity-retained component. A view-model
      // component built from it outlives configuration changes of the activity, because it holds
      // no activity reference.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectCameraMeasureHeightActivity(CameraMeasureHeightActivity cameraMeasureHeightActivity) {
    }

    @Override
    public void injectPicEditActivity(PicEditActivity picEditActivity) {
    }
  }

  /**
   * View-model component. It needs a SavedStateHandle to be built but provides no view models.
   */
  private static final class ViewModelCImpl extends com.elvivan.start.HiltComponents.ViewModelComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The empty map means a lookup of any view-model class name finds no provider here.
      return ImmutableMap.of();
    }
  }

  /**
   * The component that survives activity re-creation. Its one binding is the
   * ActivityRetainedLifecycle, and this component holds it for as long as the component lives.
   */
  private static final class ActivityRetainedCImpl extends com.elvivan.start.HiltComponents.ActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize, which the constructor calls, so it is non-null once construction
     * finishes.
     */
    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> singletonProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run in the constructor: getActivityRetainedLifecycle would throw a
      // NullPointerException if the provider were not set yet.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck wraps the switching provider with id 0. The first get creates the lifecycle,
      // and every later get on this component returns that same object. Different retained
      // components each have their own.
      this.singletonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the cached provider, so repeated calls return the same lifecycle instance.
      return singletonProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Every activity built under this retained component receives the same retained component,
      // which is how its retained lifecycle is shared across re-created activities.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * A single provider class whose id selects what get builds. Only id 0 is defined, and any
     * other id fails.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Chosen once at construction. Here it is only ever 0, passed from initialize at 1140.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the fixed id. For example, id 0 builds the lifecycle and id 1 reaches the
        // default branch.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The cast to T relies on the caller having paired id 0 with
          // Provider<ActivityRetainedLifecycle>, as initialize does.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // An id outside the switch throws AssertionError carrying that id, rather than returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the root reference and defines no injections.
   */
  private static final class ServiceCImpl extends com.elvivan.start.HiltComponents.ServiceComponent {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * The root of the tree. It holds the ApplicationContextModule and hands out builders for the
   * retained and service components; everything else is reached through those.
   */
  private static final class SingletonCImpl extends com.elvivan.start.HiltComponents.SingletonComponent {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      // The module is stored here and read by ActivityCImpl at 826 through
      // singletonCImpl.applicationContextModule. Because both classes are nested in the same
      // top-level class, that private field is accessible there.
      this.applicationContextModule = applicationContextModuleParam;


    }

    /**
     * The application object receives no members here.
     */
    @Override
    public void injectScannerShowApp(ScannerShowApp scannerShowApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set, meaning no module supplies a value for this flag.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and therefore a new retained component with its own
      // lifecycle once built.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each service gets a new builder bound to this root.
      return new ServiceCBuilder(singletonCImpl);
    }
  }

  /**
   * The fragment-level injector. As at activity level, each public method either works inline or
   * calls a private helper ending in "2", and presenters and adapters are created with new on each
   * call. List-style fragments use BaseMvpListFragmentInjector and the others use
   * BaseMvpFragmentInjector.
   */
  private static final class FragmentCImpl extends com.elvivan.start.HiltComponents.FragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity component's method, so they get the same kind of view-model
      // factory, though each call still creates a new factory object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The builder receives this fragment component along with its ancestors, so views in the
      // fragment are parented on the right fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private PictureFaceFragment injectPictureFaceFragment2(PictureFaceFragment instance) {
      // Sets the presenter first, then a new ReloadingSpecialAdapter through
      // PictureFaceFragmentMembersInjector; the helper is called from 1340.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new ReloadingPresenterType3());
      PictureFaceFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
      return instance;
    }

    private CollectionPictureFaceListFragment injectCollectionPictureFaceListFragment2(
        CollectionPictureFaceListFragment instance) {
      // Each of the collection list fragments here creates its own MyCollectionFaceAdapter, so no
      // adapter instance is shared between tabs.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new MyCollectionPresenter());
      CollectionPictureFaceListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
      return instance;
    }

    private PictureSingingFragment injectPictureSingingFragment2(PictureSingingFragment instance) {
      // The singing fragment gets a ReloadingPresenterType2 and its own ReloadingSpecialAdapter;
      // its injector class is named in full because it is not imported.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new ReloadingPresenterType2());
      com.elvivan.module.common.reloading.face.fragment.PictureSingingFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
      return instance;
    }

    private CallShowMyReloadingListFragment injectCallShowMyReloadingListFragment2(
        CallShowMyReloadingListFragment instance) {
      // A list fragment, so it uses the list variant of the fragment injector before its
      // CallShowManageAdapter is stored.
      me.charity.core.base.fragment.BaseMvpListFragmentInjector.injectPresenter(instance, new PurchasedVideoPresenter());
      CallShowMyReloadingListFragmentInjector.injectCallShowManageAdapter(instance, new CallShowManageAdapter());
      return instance;
    }

    private CollectionVideoFaceListFragment injectCollectionVideoFaceListFragment2(
        CollectionVideoFaceListFragment instance) {
      // The video-face collection fragment pairs a CollectionPresenter with a new
      // MyCollectionFaceAdapter; the helper is called from 1390.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new CollectionPresenter());
      CollectionVideoFaceListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
      return instance;
    }

    private VideoFaceFragment injectVideoFaceFragment2(VideoFaceFragment instance) {
      // The video-face fragment gets a ReloadingPresenterType1 and a ReloadingSpecialAdapter
      // through VideoFaceFragmentMembersInjector.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new ReloadingPresenterType1());
      VideoFaceFragmentMembersInjector.injectMReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
      return instance;
    }

    private ToolBoxFragment injectToolBoxFragment2(ToolBoxFragment instance) {
      // The toolbox fragment gets only a MaterialPresenter.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new MaterialPresenter());
      return instance;
    }

    private MineFragment injectMineFragment2(MineFragment instance) {
      // The imported scan.mine MineFragment gets a MinePresenter; the scanner module's
      // MineFragment overload at 1369 gets a PopupBuilder instead.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new MinePresenter());
      return instance;
    }

    private EffectAvatarFragment injectEffectAvatarFragment2(EffectAvatarFragment instance) {
      // The effect avatar fragment gets a ReloadingEffectPresenter and a ReloadingSpecialAdapter,
      // through an injector named in full.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new ReloadingEffectPresenter());
      com.elvivan.module.common.reloading.effect.EffectAvatarFragmentMembersInjector.injectReloadingSpecialAdapter(instance, new ReloadingSpecialAdapter());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // The imported scan.home HomeFragment gets a new HomePresenter; the helper is called from
      // 1446.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new HomePresenter());
      return instance;
    }

    private CollectionEffectAvatarListFragment injectCollectionEffectAvatarListFragment2(
        CollectionEffectAvatarListFragment instance) {
      // The effect-avatar collection pairs an EffectPicturePresenter with a
      // MyCollectionEffectPictureAdapter.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new EffectPicturePresenter());
      CollectionEffectAvatarListFragmentInjector.injectMyCollectionEffectPictureAdapter(instance, new MyCollectionEffectPictureAdapter());
      return instance;
    }

    private ReloadingListFragment injectReloadingListFragment2(ReloadingListFragment instance) {
      // A list fragment, so it goes through BaseMvpListFragmentInjector before its
      // ReloadingAdapter is stored.
      me.charity.core.base.fragment.BaseMvpListFragmentInjector.injectPresenter(instance, new ReloadingListPresenter());
      ReloadingListFragmentInjector.injectMReloadingAdapter(instance, new ReloadingAdapter());
      return instance;
    }

    private CollectionPictureSingingListFragment injectCollectionPictureSingingListFragment2(
        CollectionPictureSingingListFragment instance) {
      // The singing collection uses MyCollectionSpecialPresenter but the same adapter class as the
      // face collections, again as a new instance.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(instance, new MyCollectionSpecialPresenter());
      CollectionPictureSingingListFragmentInjector.injectMyCollectionFaceAdapter(instance, new MyCollectionFaceAdapter());
      return instance;
    }

    @Override
    public void injectCallShowMyReloadingListFragment(CallShowMyReloadingListFragment callShowMyReloadingListFragment) {
      // Delegates to the helper at 1272.
      injectCallShowMyReloadingListFragment2(callShowMyReloadingListFragment);
    }

    @Override
    public void injectPictureFaceFragment(PictureFaceFragment pictureFaceFragment) {
      // Delegates to the helper at 1253.
      injectPictureFaceFragment2(pictureFaceFragment);
    }

    @Override
    public void injectDocumentFragment(DocumentFragment documentFragment) {
    }

    @Override
    public void injectCollectionPictureSingingListFragment(CollectionPictureSingingListFragment collectionPictureSingingListFragment) {
      // Delegates to the helper at 1326.
      injectCollectionPictureSingingListFragment2(collectionPictureSingingListFragment);
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      // Overload for the imported scan.mine MineFragment, delegating to the helper at 1297.
      injectMineFragment2(mineFragment);
    }

    // The scanner module's tabs get their presenters (moved over from CenterServiceComponent);
    // its document tab receives no members.
    @Override
    public void injectHomeFragment(com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment homeFragment) {
      // Named in full so this overload takes the scanner module's HomeFragment; the imported
      // HomeFragment is handled at 1444.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(homeFragment, new com.elvivan.implement_module_scanner.ui.tab.home.HomePresenter());
    }

    @Override
    public void injectToolFragment(com.elvivan.implement_module_scanner.ui.tab.tool.ToolFragment toolFragment) {
      // The scanner module's tool tab gets a new ToolPresenter.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(toolFragment, new com.elvivan.implement_module_scanner.ui.tab.tool.ToolPresenter());
    }

    @Override
    public void injectMineFragment(com.elvivan.implement_module_scanner.ui.tab.mine.MineFragment mineFragment) {
      // A PopupBuilder instance is passed as this fragment's presenter through the base fragment
      // injector.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(mineFragment, new com.elvivan.implement_module_scanner.ui.tab.mine.PopupBuilder());
    }

    @Override
    public void inject(com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment fragment) {
    }

    @Override
    public void injectPictureSingingFragment(PictureSingingFragment pictureSingingFragment) {
      // Delegates to the helper at 1266.
      injectPictureSingingFragment2(pictureSingingFragment);
    }

    @Override
    public void injectCollectionPictureFaceListFragment(CollectionPictureFaceListFragment collectionPictureFaceListFragment) {
      // Delegates to the helper at 1259.
      injectCollectionPictureFaceListFragment2(collectionPictureFaceListFragment);
    }

    @Override
    public void injectCollectionVideoFaceListFragment(CollectionVideoFaceListFragment collectionVideoFaceListFragment) {
      // Delegates to the helper at 1279.
      injectCollectionVideoFaceListFragment2(collectionVideoFaceListFragment);
    }

    @Override
    public void injectVideoFaceFragment(VideoFaceFragment videoFaceFragment) {
      // Delegates to the helper at 1286.
      injectVideoFaceFragment2(videoFaceFragment);
    }

    @Override
    public void injectCollectionEffectAvatarListFragment(CollectionEffectAvatarListFragment collectionEffectAvatarListFragment) {
      // Delegates to the helper at 1313.
      injectCollectionEffectAvatarListFragment2(collectionEffectAvatarListFragment);
    }

    @Override
    public void injectReloadingListFragment(ReloadingListFragment reloadingListFragment) {
      // Delegates to the helper at 1320.
      injectReloadingListFragment2(reloadingListFragment);
    }

    /** A member group's page of the paged VIP centre gets its presenter and package adapter. */
    @Override
    public void injectCSVipCenterFragment(com.elvivan.lib_vip.fragment.CSVipCenterFragment fragment) {
      // An app.provider.Config2 instance is passed as the presenter. The adapter is then written
      // straight into the field, so that field must be public for this assignment to compile.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(fragment, new app.provider.Config2());
      fragment.mMemberPackageHorizontalAdapter = new com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter();
    }

    @Override
    public void injectCSSenceListFragment(com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceListFragment fragment) {
      // A list fragment, so it uses BaseMvpListFragmentInjector for
      // app.presenter.SenceListPresenter, then assigns a CSReloadingAdapter directly.
      me.charity.core.base.fragment.BaseMvpListFragmentInjector.injectPresenter(fragment, new app.presenter.SenceListPresenter());
      fragment.mCSReloadingAdapter = new com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingAdapter();
    }

    @Override
    public void injectCSHomeFragment(com.elvivan.implement_module_servicecenter.home.CSHomeFragment fragment) {
      // The presenter is set through the base injector, and functionAdapter is written directly,
      // so it must be public for this assignment to compile.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(fragment, new presenter.CSHomePresenter());
      fragment.functionAdapter = new com.elvivan.implement_module_servicecenter.home.adapter.CSHomeFunctionMultiItemAdapter();
    }

    @Override
    public void injectCSSenceTabSubFragment(com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabSubFragment fragment) {
      // Presenter first, then the special adapter written directly into a public field.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(fragment, new presenter.SenceTabSubPresenter());
      fragment.mCSReloadingSpecialAdapter = new com.elvivan.implement_module_servicecenter.tab.adapter.CSReloadingSpecialAdapter();
    }

    /** The two scene tabs each get their own presenter. */
    @Override
    public void injectCSSenceTabFragment1(com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment1 fragment) {
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(fragment, new tabpresenter.SenceTabPresenter());
    }

    @Override
    public void injectCSSenceTabFragment2(com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment2 fragment) {
      // Uses the same presenter class as CSSenceTabFragment1 but a separate instance, so the two
      // tabs never share presenter state.
      me.charity.core.base.fragment.BaseMvpFragmentInjector.injectPresenter(fragment, new tabpresenter.SenceTabPresenter());
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      // Overload for the imported scan.home HomeFragment, delegating to the helper at 1308.
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectReloadingRecommendListFragment(ReloadingRecommendListFragment reloadingRecommendListFragment) {
      // Delegates to the helper at 1464.
      injectReloadingRecommendListFragment2(reloadingRecommendListFragment);
    }

    @Override
    public void injectEffectAvatarFragment(EffectAvatarFragment effectAvatarFragment) {
      // Delegates to the helper at 1302.
      injectEffectAvatarFragment2(effectAvatarFragment);
    }

    @Override
    public void injectToolBoxFragment(ToolBoxFragment toolBoxFragment) {
      // Delegates to the helper at 1292.
      injectToolBoxFragment2(toolBoxFragment);
    }

    private ReloadingRecommendListFragment injectReloadingRecommendListFragment2(
        ReloadingRecommendListFragment instance) {
      // The recommend list uses the list variant of the fragment injector, then gets a new
      // ReloadingRecommendAdapter through its injector class.
      me.charity.core.base.fragment.BaseMvpListFragmentInjector.injectPresenter(instance, new ReloadingRecommendPresenter());
      ReloadingRecommendListFragmentInjector.injectMReloadingRecommendAdapter(instance, new ReloadingRecommendAdapter());
      return instance;
    }
  }
}
