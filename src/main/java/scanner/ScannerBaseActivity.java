package scanner;

import com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextActivity;

/**
 * Hilt base of the scanner's link-to-text screen: injects it once its context is available, so its
 * presenter is set before the screen's own onCreate code runs.
 */
public abstract class ScannerBaseActivity<VB extends androidx.viewbinding.ViewBinding, V extends mvp.BaseView3, P extends mvp.BasePresenter<V>> extends me.charity.core.base.activity.BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public ScannerBaseActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((app.injectors.ToolsLinkToTextActivityInjector) generatedComponent()).injectToolsLinkToTextActivity(dagger.hilt.internal.UnsafeCasts.<ToolsLinkToTextActivity>unsafeCast(this));
        }
    }
}
