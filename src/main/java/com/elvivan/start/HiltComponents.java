package com.elvivan.start;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component classes of the app's Hilt root, in the form Hilt generates them (App_HiltComponents).
 * HiltComponentsFactory implements each one. Every class lists the entry points of the screens its
 * implementation injects, plus Hilt's own entry points that the component managers cast to.
 */
public final class HiltComponents {
  private HiltComponents() {
  }

  public abstract static class SingletonComponent implements ScannerShowApp_GeneratedInjector,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
  }

  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.android.components.ActivityRetainedComponent,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  public abstract static class ActivityComponent implements com.elvivan.ar.activity.ARActivityInjector,
      com.elvivan.implement_module_scanner.ui.MainActivity_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.splash.hot.ScannerHotActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.entrance.activity.CSGuidePageActivity_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.IdentResultActivity_GeneratedInjector,
      identify.injection.IdentifyResultComponent,
      com.elvivan.autocount.count.AutoCountActivityInjector,
      com.elvivan.autocount.count.CountModelListActivityInjector,
      com.elvivan.autocount.count.PicEditCountComponent,
      com.elvivan.module.common.document_results.DocumentResultsInjector,
      com.elvivan.module.common.pack_camera.activity.CameraActivityComponent,
      com.elvivan.module.common.pack_document.activity.CopyMoveActivityComponent,
      com.elvivan.module.common.pack_document.activity.DocumentDetailActivityComponent,
      com.elvivan.module.common.pack_document.activity.DocumentInnerActivityComponent,
      com.elvivan.module.common.pack_document.activity.DocumentSearchActivityComponent,
      com.elvivan.module.common.pack_document.activity.DocumentSelectActivityComponent,
      com.elvivan.module.common.pack_document.activity.FoldMergeRangeActivityComponent,
      com.elvivan.module.common.pack_mine.RichTextActivityInjector,
      com.elvivan.module.common.pack_mine.activity.CallShowManageActivityInjector,
      com.elvivan.module.common.pack_mine.activity.MemberCenterActivityInjector,
      com.elvivan.module.common.pack_mine.activity.MyCollectionActivityInjector,
      com.elvivan.module.common.pack_mine.activity.RemakeCallShowActivityInjector,
      com.elvivan.module.common.pack_mine.activity.RemakeWallPagerActivityInjector,
      com.elvivan.module.common.pack_mine.activity.WallPagerManageActivityInjector,
      com.elvivan.module.common.reloading.EffectEntranceActivityInjector,
      com.elvivan.module.common.reloading.ReloadingEntranceActivityInjector,
      com.elvivan.module.common.reloading.common.activity.ReloadingPictureMakeSuccessActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.ReloadingPictureMakingActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivityInjector,
      com.elvivan.module.common.reloading.common.activity.ReloadingVideoMakeSuccessActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.ReloadingVideoMakingActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.ReloadingVideoSaveSuccessActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.SetCallShowPayActivitySubcomponent,
      com.elvivan.module.common.reloading.common.activity.SetWallPagerPayActivitySubcomponent,
      com.elvivan.module.measure.height.activity.CameraMeasureHeightActivity_GeneratedInjector,
      com.elvivan.module.measure.height.activity.CameraMeasureResultActivity_GeneratedInjector,
      com.elvivan.ocr.pack_ocr.activity.OcrActivityInjector,
      com.elvivan.picedit.edit.PicEditActivityComponent,
      com.elvivan.picedit.edit.PicEditNextStepComponent,
      com.elvivan.scan.entrance.SplashActivityComponent,
      com.elvivan.scan.entrance.activity.AgreementActivityInjector,
      com.elvivan.scan.entrance.activity.LoginActivityInjector,
      com.elvivan.scan.entrance.activity.MainActivityInjector,
      com.elvivan.scan.toolbox.activity.EffectPictureMakeResultInjector,
      com.elvivan.scan.toolbox.activity.EffectPictureVideoInjector,
      com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivityInjector,
      com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivityInjector,
      com.elvivan.scan.toolbox.activity.ToolsMd5ActivityInjector,
      com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivityInjector,
      app.injectors.PicsCropActivityInjector,
      com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity_GeneratedInjector,
      app.webview.injector.WebViewCountActivityInjector,
      app.vip.inject.VipCenterActivityInjector,
      app.vip.inject.SingleVipCenterActivityInjector,
      com.elvivan.implement_module_scanner.ui.function.document.coupon.CouponPopActivity_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.vipcenter.retain.RetainPopActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.CSVIPCenterActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.CSVIPCenterExActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.CSSplashVipCenterActivity_GeneratedInjector,
      com.elvivan.lib_vip.activity.CSVipH5Activity_GeneratedInjector,
      app.login.aspect.CSRingNewLoginActivityInjector,
      app.login.aspect.CSRingNewLoginSendCodeActivityInjector,
      app.login.aspect.CSLoginActivityInjector,
      app.login.aspect.YQBLoginActivityInjector,
      login.LoginActivityInjector,
      app.login.aspect.CSRingLoginActivityInjector,
      app.injectors.ToolsRemoveLogoActivityInjector,
      app.injectors.ToolsLinkToTextActivityInjector,
      app.injectors.SimpleCameraExActivityInjector,
      draneRa.CountCropActivityInjector,
      draneRa.CountResultActivityInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity_GeneratedInjector,
      norleRa.SetUpInjector,
      norleRa.UserReportInjector,
      norleRa.FilingInfoInjector,
      com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialListActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.tab.activity.CSReloadingSpecialDetailsActivity_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.preview.activity.CSPreviewActivity_GeneratedInjector,
      app.documents.inject.CopyMoveNewActivityInjector,
      app.documents.inject.DocumentMyImportInjector,
      app.documents.inject.DocumentResultsInjector,
      app.documents.inject.DocumentInnerActivityInjector,
      app.documents.inject.DocumentMoveInjector,
      app.documents.inject.DocumentSearchInjector,
      app.documents.inject.CopyMoveActivityInjector,
      app.documents.inject.DocumentSelectInjector,
      app.picresult.component.PicEditorResultActivityInjector,
      documentdetail.DocumentSingleDetailActivityComponent,
      documentdetail.DocumentDetailActivityComponent,
      app.documents.inject.DocumentSelectNewInjector,
      app.documents.inject.DocumentFolderActivityInjector,
      app.documents.inject.DocumentSearchNewInjector,
      app.documents.inject.DocumentOutFileInjector,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  public abstract static class FragmentComponent implements com.elvivan.module.common.pack_mine.fragment.CallShowMyReloadingListFragmentSubcomponent,
      com.elvivan.module.common.pack_mine.fragment.CollectionEffectAvatarListFragmentSubcomponent,
      com.elvivan.module.common.pack_mine.fragment.CollectionPictureFaceListFragmentSubcomponent,
      com.elvivan.module.common.pack_mine.fragment.CollectionPictureSingingListFragmentSubcomponent,
      com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragmentComponent,
      com.elvivan.module.common.reloading.common.fragment.ReloadingListFragmentSubcomponent,
      com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceListFragment_GeneratedInjector,
      com.elvivan.lib_vip.fragment.CSVipCenterFragment_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabSubFragment_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment1_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.tab.fragment.CSSenceTabFragment2_GeneratedInjector,
      com.elvivan.implement_module_servicecenter.home.CSHomeFragment_GeneratedInjector,
      com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragmentSubcomponent,
      com.elvivan.module.common.reloading.effect.EffectAvatarFragmentComponent,
      com.elvivan.module.common.reloading.face.fragment.PictureFaceFragmentComponent,
      com.elvivan.module.common.reloading.face.fragment.PictureSingingFragmentComponent,
      com.elvivan.module.common.reloading.face.fragment.VideoFaceFragmentComponent,
      com.elvivan.scan.document.DocumentFragment_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.tab.tool.ToolFragment_GeneratedInjector,
      com.elvivan.implement_module_scanner.ui.tab.mine.MineFragment_GeneratedInjector,
      ui.fragment.hilt.DocumentFragmentInjector,
      com.elvivan.scan.home.HomeFragmentEntryPoint,
      com.elvivan.scan.mine.MineFragmentComponent,
      com.elvivan.scan.toolbox.ToolBoxInjector,
      dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }
}
