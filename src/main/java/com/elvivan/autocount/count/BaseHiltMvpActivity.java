/*
 * Adds Hilt injection to the MVP activity base. The constructor registers a context-available
 * listener, and when the context arrives inject() fetches the activity component through a lazily
 * built component manager and hands this activity to AutoCountActivityInjector. The same manager
 * also backs generatedComponent(), and the default ViewModel factory is wrapped with Hilt's
 * activity factory. Injection runs at most once per instance, guarded by the injected flag.
 */
package com.elvivan.autocount.count;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.BasePresenter;
import mvp.BaseView;

abstract class BaseHiltMvpActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
        extends BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // 组件管理器（双重检查锁定实现线程安全）
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    // 锁对象（用于同步组件创建）
    private final Object componentLock = new Object();
    // 注入状态标记（确保只注入一次）
    private boolean injected = false;

    BaseHiltMvpActivity() {
        // Registered in the constructor so injection is triggered as soon as the activity's
        // context first becomes available during creation.
        registerInjectionListener();
    }

    // 注册注入监听器
    private void registerInjectionListener() {
        // 添加上下文可用监听器
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject(); // 上下文可用时触发注入
            }
        });
    }

    // 返回依赖注入组件
    @Override
    public final Object generatedComponent() {
        // Delegates to the single component manager returned by componentManager().
        return componentManager().generatedComponent();
    }

    // 自定义ViewModel工厂（集成Hilt的ViewModel提供者）
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default factory, so Hilt ViewModels are built by
        // Hilt and any others fall back to the default one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // 线程安全的组件管理器获取（双重检查锁定）
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first null check skips the lock once the manager exists; the second, inside the
        // lock, stops two threads from each creating one, and volatile makes the assigned
        // reference visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // 创建组件管理器（由子类定制）
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // 注入方法（子类可重写注入逻辑）
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback returns at once.
            // The component must implement AutoCountActivityInjector, and unsafeCast hands this
            // instance over without a checked cast.
            injected = true;
            // 通过生成的组件注入当前Activity
            ((AutoCountActivityInjector) generatedComponent()).injectAutoCountActivity(UnsafeCasts.unsafeCast(this));

        }
    }
}
