/*
 * Bridges CSVIPCenterExActivity's own view getters to the hook names that BaseVIPCenterExActivity
 * calls, and injects the activity through Hilt once its context is available. The centre calls
 * hooks such as getMaskView or getPriceView, and each one forwards to an abstract getter that the
 * concrete screen implements. showMemberList passes the grouped goods straight to setGoodsList.
 * Component creation is serialised by synchronizing componentManager, and the injected flag limits
 * injection to one call.
 */
package com.elvivan.lib_vip.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.lib_vip.bean.GoodsMemberBean;
import com.elvivan.lib_vip.fragment.BaseVipCenterFragment;

import java.util.List;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CSVIPCenterExActivity: injects it (its presenter) through the program's activity
 * component once the context is available, and hands the centre the screen's views under the
 * centre's hook names (the page-finish view is the centre's mask, the price and ad texts its price
 * and action views; the screen has no record-time view).
 */
public abstract class Hilt_CSVIPCenterExActivity<VB extends ViewBinding, V extends mvp.BaseView3, P extends mvp.BasePresenter<V>>
    extends BaseVIPCenterExActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  public Hilt_CSVIPCenterExActivity() {
    super();
    // Runs during the base onCreate, so injection finishes before the subclass's onCreate body
    // continues.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * These abstract getters are what the concrete screen implements; the overrides below map the
   * centre's hooks onto them one to one.
   */
  public abstract void setGoodsList(List<GoodsMemberBean> list);

  public abstract BaseVipCenterFragment<?, ?, ?> getSelectedFragment();

  public abstract AppCompatTextView getPaymentAgreement();

  public abstract AppCompatImageView getFocusUserAvatar();

  public abstract TextView getFocusUserName();

  public abstract View getFocusRecordLayout();

  public abstract View getPageFinish();

  public abstract TextView getPriceText();

  public abstract TextView getAdText();

  @Override
  public void showMemberList(List<GoodsMemberBean> groupList) {
    // The member groups reach the screen unchanged; how they are shown is up to the screen's
    // setGoodsList.
    setGoodsList(groupList);
  }

  @Override
  public BaseVipCenterFragment<?, ?, ?> getFragment() {
    return getSelectedFragment();
  }

  @Override
  public View getMaskView() {
    return getPageFinish();
  }

  @Override
  public AppCompatImageView getHeaderAvatarView() {
    return getFocusUserAvatar();
  }

  @Override
  public TextView getRecordNameView() {
    return getFocusUserName();
  }

  @Override
  public TextView getRecordTimeView() {
    return null;
  }

  @Override
  public View getTipView() {
    return getFocusRecordLayout();
  }

  @Override
  public AppCompatTextView getPriceView() {
    // The screen returns a plain TextView, so this cast throws ClassCastException unless the view
    // is really an AppCompatTextView.
    return (AppCompatTextView) getPriceText();
  }

  @Override
  public TextView getActionView() {
    return getAdText();
  }

  /**
   * Synchronized on the activity, so concurrent first calls create a single manager, and the
   * volatile field publishes it to other threads.
   */
  @Override
  public final synchronized ActivityComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guarded so a repeated context callback injects only once; the unsafe cast assumes this
    // instance is a CSVIPCenterExActivity.
    if (!injected) {
      injected = true;
      ((CSVIPCenterExActivity_GeneratedInjector) generatedComponent())
          .injectCSVIPCenterExActivity(UnsafeCasts.<CSVIPCenterExActivity>unsafeCast(this));
    }
  }
}
