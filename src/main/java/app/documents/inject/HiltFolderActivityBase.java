/*
 * Hilt base that gives DocumentFolderActivity its activity component and injects it once. The
 * constructor registers a listener that runs inject() when the activity's context is available.
 * inject() gets the component from componentManager(), which lazily creates an
 * ActivityComponentManager under componentLock. It casts the component to
 * DocumentFolderActivityInjector and passes this activity in. generatedComponent() and the Hilt
 * view-model factory use that same manager.
 */
package app.documents.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class HiltFolderActivityBase<VB extends ViewBinding> extends BaseBindingActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Assigned once, inside the lock in componentManager(); volatile so the unlocked null check sees
   * a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManagerInstance;
  public final Object componentLock;

  public boolean injected;

  public HiltFolderActivityBase() {
    this.componentLock = new Object();
    this.injected = false;
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            HiltFolderActivityBase.this.inject();
          }
        });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that threads racing past the first null test still end
        // up sharing one manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Injection
  public void inject() {
    // The flag flips before the component call, making every inject() after the first do nothing.
    if (!injected) {
      injected = true;
      ((DocumentFolderActivityInjector) generatedComponent())
          .injectDocumentFolderActivity(
              (DocumentFolderActivity)
                  UnsafeCasts.unsafeCast(this)
              );
    }
  }
}
