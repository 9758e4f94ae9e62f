/*
 * Base activity that gets its Hilt members injected when it first gains a context, and supplies
 * Hilt's activity component and ViewModel factory. The constructor registers a context-available
 * listener. When the listener fires, inject() calls generatedComponent(), which goes through
 * componentManager() to build the ActivityComponentManager lazily. The component is then cast to
 * PicEditCountComponent and given this activity to inject. The injected flag limits injection to
 * one run per instance.
 */
package com.elvivan.autocount.count;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseBindingActivity;

/**
 * 兼容Hilt模块的注入基类
 */
abstract class HiltBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Private monitor for the double-checked creation in componentManager(), so no outside code
     * can lock on it.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile makes the unlocked first check in componentManager() read a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Not volatile; it changes only once, on the first inject() call.
     */
    private boolean injected = false;

    HiltBindingActivity() {
        // Registering in the constructor puts the listener in place before the activity has a
        // context, so the first dispatch performs injection.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only the first thread to get the lock reaches this line; the volatile write
                    // then publishes the finished manager to all callers.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before injecting, so later context callbacks return at once.
            injected = true;
            ((PicEditCountComponent) generatedComponent()).injectPicEditCountActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
