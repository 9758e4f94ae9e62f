/*
 * Dagger members injector that fills a VideoFaceFragment's injected fields from two providers: the
 * presenter goes through BaseFragmentMembersInjector.injectPresenter and the adapter is written
 * straight to its field. The providers are stored at construction and only invoked inside
 * injectMembers. Each injection asks both providers for a value again, so whether a fragment gets
 * fresh or shared objects depends entirely on the providers passed in.
 */
package com.elvivan.module.common.reloading.face.fragment;

import com.elvivan.module.common.reloading.common.adapter.ReloadingSpecialAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import com.elvivan.module.common.reloading.face.presenter.ReloadingPresenterType1;

import me.charity.core.base.fragment.BaseFragmentMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class VideoFaceFragmentMembersInjector implements dagger.MembersInjector<VideoFaceFragment> {
  private final Provider<ReloadingPresenterType1> presenterProvider;

  private final Provider<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider;

  public VideoFaceFragmentMembersInjector(Provider<ReloadingPresenterType1> presenterProvider,
      Provider<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mReloadingSpecialAdapterProvider = mReloadingSpecialAdapterProvider;
  }

  /**
   * Static form of the constructor; no provider is called here, only stored for later
   * injectMembers calls.
   */
  public static dagger.MembersInjector<VideoFaceFragment> create(
      Provider<ReloadingPresenterType1> presenterProvider,
      Provider<ReloadingSpecialAdapter> mReloadingSpecialAdapterProvider) {
    return new VideoFaceFragmentMembersInjector(presenterProvider, mReloadingSpecialAdapterProvider);
  }

  @Override
  public void injectMembers(VideoFaceFragment instance) {
    // The presenter is set before the adapter, and each get() here is a separate request, so
    // injecting the same fragment twice asks both providers twice.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMReloadingSpecialAdapter(instance, mReloadingSpecialAdapterProvider.get());
  }

  @InjectedFieldSignature("com.elvivan.module.common.reloading.face.fragment.VideoFaceFragment.mReloadingSpecialAdapter")
  public static void injectMReloadingSpecialAdapter(VideoFaceFragment instance,
      ReloadingSpecialAdapter mReloadingSpecialAdapter) {
    instance.mReloadingSpecialAdapter = mReloadingSpecialAdapter;
  }
}
