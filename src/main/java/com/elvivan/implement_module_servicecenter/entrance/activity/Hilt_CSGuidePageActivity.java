/*
 * Ties the guide-page activity to Hilt and to BaseGuidePageActivity. The constructor registers a
 * context-available listener that injects the activity once, through its lazily built
 * ActivityComponentManager. The subclass supplies the ViewPager2, and both finish methods route to
 * startNextActivity with or without a bean.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.lib_common_new.bean.ReloadingBean;
import com.elvivan.module.basepage.activity.BaseGuidePageActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for CSGuidePageActivity: injects it once through CSGuidePageActivity_GeneratedInjector and
 * names the guide base's hooks as the screen calls them (pager, finishing, opening a page's material).
 */
public abstract class Hilt_CSGuidePageActivity<VB extends ViewBinding> extends BaseGuidePageActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(); volatile so a thread reading it outside the lock
     * sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting so a repeated context-available callback does nothing.
     */
    private boolean injected = false;

    Hilt_CSGuidePageActivity() {
        // Registered in the constructor so it is in place before onCreate dispatches the
        // context-available event.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((CSGuidePageActivity_GeneratedInjector) generatedComponent()).injectCSGuidePageActivity((CSGuidePageActivity) UnsafeCasts.unsafeCast(Hilt_CSGuidePageActivity.this));
                }
            }
        });
    }

    /**
     * Supplied by the subclass; guideViewPager hands it to the base class.
     */
    public abstract ViewPager2 getViewPager2();

    @Override
    public ViewPager2 guideViewPager() {
        return getViewPager2();
    }

    /** Leaves the guide (skip / start). */
    public void finishGuide() {
        // null means no page material is passed on.
        startNextActivity(null);
    }

    /** Leaves the guide for the page's material ("了解"). */
    public void finishGuideWithFunction(ReloadingBean bean) {
        startNextActivity(bean);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: only the first caller builds the manager; later calls return
            // without taking the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
