/*
 * Hilt entry point installed in the activity component, linked to CSRingNewLoginActivity.
 */
package app.login.aspect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.lib_login.activity.CSRingNewLoginActivity;

@OriginatingElement(topLevelClass = CSRingNewLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSRingNewLoginActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectCSRingNewLoginActivity(CSRingNewLoginActivity csRingNewLoginActivity);
}
