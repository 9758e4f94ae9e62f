package com.elvivan.lib_vip.activity;

import android.content.Context;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CSSplashVipCenterActivity: injects it (its presenter) through the program's activity
 * component once the context is available, and hands the paywall base the screen's views under the
 * base's hook names: the pay button, the close view and the price text (the goods' tag line). The
 * screen has no agreement text, agreement check or renew views.
 */
public abstract class Hilt_CSSplashVipCenterActivity<VB extends ViewBinding, V extends mvp.BaseView, P extends mvp.BasePresenter<V>>
    extends BaseSplashVipCenterMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  public Hilt_CSSplashVipCenterActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public abstract View getNewUserLabel();

  public abstract AppCompatTextView getUserName();

  public abstract View getPageFinish();

  public abstract AppCompatTextView getPayButton();

  public abstract View getUserAvatar();

  public abstract AppCompatTextView getPriceText();

  @Override
  public AppCompatTextView getAgreementTextView2() {
    return getPayButton();
  }

  @Override
  public AppCompatTextView getAgreementTextView() {
    return null;
  }

  private View agreementCheck;

  @Override
  public View getAgreementCheckView() {
    // The page shows no agreement box: a detached one keeps the base's "hidden but pre-selected" state.
    if (agreementCheck == null) agreementCheck = new View(this);
    return agreementCheck;
  }

  @Override
  public View getRenewCheckView() {
    return null;
  }

  @Override
  public AppCompatTextView getTagsTextView() {
    return getPriceText();
  }

  @Override
  public View getCloseView() {
    return getPageFinish();
  }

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
    if (!injected) {
      injected = true;
      ((CSSplashVipCenterActivity_GeneratedInjector) generatedComponent())
          .injectCSSplashVipCenterActivity(UnsafeCasts.<CSSplashVipCenterActivity>unsafeCast(this));
    }
  }
}
