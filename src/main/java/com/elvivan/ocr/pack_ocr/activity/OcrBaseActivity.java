package com.elvivan.ocr.pack_ocr.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import mvp.BasePresenter;
import mvp.BaseView;

import j6.i_2;

import me.charity.core.base.activity.BaseMvpActivity;

/**
 * Base activity that injects the OCRActivity subclass once a context is available.
 */
abstract class OcrBaseActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpActivity<VB, V, P> implements j6.d {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    OcrBaseActivity() {
        // The listener is registered in the constructor so injection runs as soon as the context
        // is available, before injected fields are used.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object B0() {
        return i0().B0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 i0() {
        // Double-checked locking. The volatile field lets threads see a fully built manager, and
        // only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectIfNeeded() {
        // The flag limits injection to at most once per instance.
        if (!injected) {
            injected = true;
            OcrActivityInjector injector = (OcrActivityInjector) B0();
            // The cast requires this instance to resolve to an OCRActivity. Any other subclass
            // throws ClassCastException.
            injector.injectActivity((OCRActivity) i_2.a(this));
        }
    }
}
