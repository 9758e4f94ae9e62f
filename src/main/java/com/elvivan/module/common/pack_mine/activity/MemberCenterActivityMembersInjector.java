/*
 * Dagger members injector for MemberCenterActivity. It holds one provider for a MemberPayPresenter
 * and one for a MemberPackageHorizontalAdapter. On injectMembers it pulls an instance from each
 * and stores both in the activity: the presenter through the base MVP activity's injector, and the
 * adapter directly in its field.
 */
package com.elvivan.module.common.pack_mine.activity;

import com.elvivan.module.common.pack_mine.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.common.pack_mine.presenter.MemberPayPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.charity.core.base.activity.BaseMvpActivityMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MemberCenterActivityMembersInjector implements MembersInjector<MemberCenterActivity> {
  private final Provider<MemberPayPresenter> presenterProvider;

  private final Provider<MemberPackageHorizontalAdapter> mMemberPackageHorizontalAdapterProvider;

  /**
   * Providers are kept, not their values, so each injection asks them afresh.
   */
  public MemberCenterActivityMembersInjector(Provider<MemberPayPresenter> presenterProvider,
      Provider<MemberPackageHorizontalAdapter> mMemberPackageHorizontalAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.mMemberPackageHorizontalAdapterProvider = mMemberPackageHorizontalAdapterProvider;
  }

  /**
   * Factory form of the constructor that returns the general MembersInjector type.
   */
  public static MembersInjector<MemberCenterActivity> create(
      Provider<MemberPayPresenter> presenterProvider,
      Provider<MemberPackageHorizontalAdapter> mMemberPackageHorizontalAdapterProvider) {
    return new MemberCenterActivityMembersInjector(presenterProvider, mMemberPackageHorizontalAdapterProvider);
  }

  @Override
  public void injectMembers(MemberCenterActivity instance) {
    // The presenter goes first, through BaseMvpActivityMembersInjector, because its field belongs
    // to the MVP base class. Whether get returns a new or shared instance depends on the
    // provider's scope.
    BaseMvpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMemberPackageHorizontalAdapter(instance, mMemberPackageHorizontalAdapterProvider.get());
  }

  /**
   * Static, so other injectors can set just this field. It assigns without any check, so a null
   * adapter would be stored as is.
   */
  @InjectedFieldSignature("com.elvivan.module.common.pack_mine.activity.MemberCenterActivity.mMemberPackageHorizontalAdapter")
  public static void injectMemberPackageHorizontalAdapter(MemberCenterActivity instance,
      MemberPackageHorizontalAdapter mMemberPackageHorizontalAdapter) {
    instance.mMemberPackageHorizontalAdapter = mMemberPackageHorizontalAdapter;
  }
}
