/*
 * Gives OCRActivity a Hilt activity component and field injection before its own setup code runs.
 * The constructor registers a context-available listener, so injection happens once the activity's
 * context exists. The component manager is created lazily under double-checked locking, and the
 * injected flag makes injectIfNeeded act at most once. The ViewModel factory is wrapped so Hilt
 * can supply injected ViewModels.
 */
package com.elvivan.ocr.pack_ocr.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import mvp.BasePresenter;
import mvp.BaseView;

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

abstract class OcrBaseActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile is needed for the double-checked locking in componentManager, so a thread that
     * skips the lock still sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded, so a repeated context-available callback does not inject a second
     * time.
     */
    private boolean injected = false;

    OcrBaseActivity() {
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once a manager exists; the second, under the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only from componentManager, so at most one manager is created per activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // This activity must be an OCRActivity; any other subclass fails this cast when
            // injection runs.
            OcrActivityInjector injector = (OcrActivityInjector) generatedComponent();
            injector.injectOCRActivity((OCRActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
