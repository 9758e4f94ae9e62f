package com.elvivan.lib_vip.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.lib_vip.utils.CSPayManager;

import common.VipInfoRefresher;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import me.charity.core.base.activity.BaseMvpActivity;

/**
 * Hilt base of CSVipH5Activity: injects it (its presenter) through the program's activity component,
 * and is the member page's base: the order source from the "orderFrom" extra, the pay manager
 * ({@link #servicePay}) whose paid or signed order refreshes the member state from the server and
 * closes the page with RESULT_OK, and the page-finish view that closes the page. The view hooks are
 * the page's slots; the H5 page fills only the finish view.
 */
public abstract class Hilt_CSVipH5Activity<VB extends ViewBinding, V extends mvp.BaseView, P extends mvp.BasePresenter<V>>
    extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  protected String mOrderFrom;

  protected CSPayManager servicePay;

  public Hilt_CSVipH5Activity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public abstract View getContentView();

  public abstract View getBottomView();

  public abstract RecyclerView getRecyclerView();

  public abstract View getHeaderView();

  public abstract View getFooterView();

  public abstract View getPayView();

  public abstract View getAgreementView();

  public abstract TextView getTitleTextView();

  public abstract TextView getPriceTextView();

  public abstract TextView getOriginalPriceTextView();

  public abstract TextView getTipsTextView();

  public abstract AppCompatImageView getBannerImageView();

  public abstract View getPageFinishView();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mOrderFrom = getIntent().getStringExtra("orderFrom");
    servicePay = new CSPayManager(this);
    servicePay.setOnVipResultListener(paid -> {
      onPaid();
      return kotlin.Unit.INSTANCE;
    });
    initView();
  }

  private void onPaid() {
    VipInfoRefresher.INSTANCE.refresh(this);
    setResult(Activity.RESULT_OK);
    finish();
  }

  public void initView() {
    getPageFinishView().setOnClickListener(v -> finish());
  }

  /** The page's presenter. */
  public P deferredJump() {
    return mPresenter;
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
      ((CSVipH5Activity_GeneratedInjector) generatedComponent())
          .injectCSVipH5Activity(UnsafeCasts.<CSVipH5Activity>unsafeCast(this));
    }
  }
}
