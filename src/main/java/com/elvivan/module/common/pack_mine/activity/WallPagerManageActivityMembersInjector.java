/*
 * Dagger members injector for WallPagerManageActivity. It holds one provider for a
 * PurchasedVideoListPresenter and one for a WallPagerManageAdapter. On injectMembers it pulls an
 * instance from each and stores both in the activity: the presenter through the base MVP
 * activity's injector, and the adapter directly in its field.
 */
package com.elvivan.module.common.pack_mine.activity;

import com.elvivan.module.common.pack_mine.adapter.WallPagerManageAdapter;
import com.elvivan.module.common.pack_mine.presenter.PurchasedVideoListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.activity.BaseMvpActivityMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class WallPagerManageActivityMembersInjector implements MembersInjector<WallPagerManageActivity> {
  private final Provider<PurchasedVideoListPresenter> presenterProvider;

  private final Provider<WallPagerManageAdapter> mWallPagerManageAdapterProvider;

  /**
   * Providers are kept, not their values, so each injection asks them afresh.
   */
  public WallPagerManageActivityMembersInjector(
      Provider<PurchasedVideoListPresenter> presenterProvider,
      Provider<WallPagerManageAdapter> mWallPagerManageAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mWallPagerManageAdapterProvider = mWallPagerManageAdapterProvider;
  }

  /**
   * Factory form of the constructor that returns the general MembersInjector type.
   */
  public static MembersInjector<WallPagerManageActivity> create(
      Provider<PurchasedVideoListPresenter> presenterProvider,
      Provider<WallPagerManageAdapter> mWallPagerManageAdapterProvider) {
    return new WallPagerManageActivityMembersInjector(presenterProvider, mWallPagerManageAdapterProvider);
  }

  @Override
  public void injectMembers(WallPagerManageActivity instance) {
    // The presenter goes first, through BaseMvpActivityMembersInjector, because its field belongs
    // to the MVP base class. Whether get returns a new or shared instance depends on the
    // provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectWallPagerManageAdapter(instance, mWallPagerManageAdapterProvider.get());
  }

  /**
   * Static, so other injectors can set just this field. It assigns without any check, so a null
   * adapter would be stored as is.
   */
  @InjectedFieldSignature("com.elvivan.module.common.pack_mine.activity.WallPagerManageActivity.mWallPagerManageAdapter")
  public static void injectWallPagerManageAdapter(WallPagerManageActivity instance,
      WallPagerManageAdapter mWallPagerManageAdapter) {
    instance.mWallPagerManageAdapter = mWallPagerManageAdapter;
  }
}
