package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import i7.c_2;

import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType1;

import me.charity.core.base.fragment.BaseFragmentMembersInjector;

/**
 * Assigns the presenter and the special adapter on a VideoFaceFragment, reading each source once
 * per injected instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class VideoFaceFragmentMembersInjector implements w5.g_2<VideoFaceFragment> {
  private final c_2<ReloadingPresenterType1> presenterProvider;

  private final c_2<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider;

  public VideoFaceFragmentMembersInjector(c_2<ReloadingPresenterType1> presenterProvider,
      c_2<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mReloadingSpecialAdapterProvider = mReloadingSpecialAdapterProvider;
  }

  public static w5.g_2<VideoFaceFragment> create(
      c_2<ReloadingPresenterType1> presenterProvider,
      c_2<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider) {
    return new VideoFaceFragmentMembersInjector(presenterProvider, mReloadingSpecialAdapterProvider);
  }

  /**
   * The presenter is set through the base-fragment injector and the adapter through this class, so
   * both fields are filled once this returns.
   */
  @Override
  public void a(VideoFaceFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingSpecialAdapter(instance, mReloadingSpecialAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mReloadingSpecialAdapter must stay non-private and visible from
   * this package.
   */
  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.VideoFaceFragment.mReloadingSpecialAdapter")
  public static void injectMReloadingSpecialAdapter(VideoFaceFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
