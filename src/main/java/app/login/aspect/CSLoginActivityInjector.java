/*
 * Hilt entry point in the activity component, tied to CSLoginActivity.
 */
package app.login.aspect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.lib_login.activity.CSLoginActivity;

@OriginatingElement(topLevelClass = CSLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSLoginActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectCSLoginActivity(CSLoginActivity cSLoginActivity);
}
