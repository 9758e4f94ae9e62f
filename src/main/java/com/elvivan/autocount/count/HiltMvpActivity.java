/*
 * Base MVP activity that gets its Hilt members injected when it first gains a context, and
 * supplies Hilt's activity component and ViewModel factory. The constructor registers a
 * context-available listener that calls inject(). inject() reaches the component through
 * generatedComponent() and componentManager(), which creates the ActivityComponentManager on first
 * use. It then casts that component to CountModelListActivityInjector and hands over this
 * activity. The injected flag makes later callbacks skip injection, and the view and presenter
 * type parameters pass straight through to BaseMvpActivity.
 */
package com.elvivan.autocount.count;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mvp.BasePresenter;

import mvp.BaseView;

import me.charity.core.base.activity.BaseMvpActivity;

/**
 * 兼容Hilt模块的注入基类
 */
abstract class HiltMvpActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Private lock object for the double-checked creation in componentManager(), so no outside
     * code can synchronize on it.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager() never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Plain field that changes only once, on the first inject() call.
     */
    private boolean injected = false;

    HiltMvpActivity() {
        // Done in the constructor so the listener is registered before the activity gets its
        // context, and the first dispatch injects.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * 返回Hilt生成的组件
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * 使用Hilt的默认ViewModel工厂
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 懒加载并返回组件管理器
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: createComponentManager runs at most once per activity, even if several
        // threads call it together.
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
     * Runs at most once per activity, inside the lock in componentManager(); subclasses may
     * override it to supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before the injector runs, so repeat context callbacks return
            // without injecting again.
            injected = true;
            ((CountModelListActivityInjector) generatedComponent()).injectCountModelListActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
