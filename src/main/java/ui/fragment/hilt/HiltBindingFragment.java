/*
 * Base for view-binding fragments that take part in Hilt injection. On attach it builds a context
 * wrapper tied to the fragment and injects members once through a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapper, so lookups
 * made through the fragment's context reach the fragment component, and the view model factory is
 * wrapped the same way. inject() needs the instance to be a DocumentFragment and the component to
 * implement DocumentFragmentInjector for its casts to succeed.
 */
package ui.fragment.hilt;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import me.charity.core.base.fragment.BaseBindingFragment;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Monitor guarding the one-time creation of cachedComponentManager.
     */
    public final Object componentLock = new Object();

    /**
     * volatile so the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    // Context wrapper handed out by getContext(), created on first use.
    public ContextWrapper injectedContext;
    /**
     * Read from FragmentGetContextFix in ensureContext; when true, getContext keeps returning the
     * wrapper even after the superclass context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so repeated onAttach calls inject only once.
     */
    public boolean injectionDone = false;

    @Override
    public final FragmentComponentManager componentManager() {

        // Double-checked locking: the outer check skips the lock once the manager is set, the
        // inner one stops two threads from both creating a manager.
        if (cachedComponentManager == null) {

            synchronized (componentLock) {

                if (cachedComponentManager == null) {

                    cachedComponentManager = createComponentManager();

                }

            }

        }
        return cachedComponentManager;

    }

    /**
     * Creates a new component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix is disabled; before the first
        // ensureContext the flag is false, so this returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return injectedContext;
    }

    /**
     * Returns a view model factory wrapping the default factory of the superclass.
     */

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            final DocumentFragmentInjector injector = (DocumentFragmentInjector) generatedComponent();
            injector.inject((DocumentFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    /**
     * Creates the context wrapper on first use.
     */
    public final void ensureContext() {
        if (injectedContext == null) {
            injectedContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Cloning with a wrapped context makes inflated views resolve the fragment's component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        layoutInflater = layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));

        return layoutInflater;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches, so a second attach must be to the same activity it
        // was built from.
        Preconditions.checkState(
                injectedContext == null
                        || FragmentComponentManager.findActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        inject();

    }
}
