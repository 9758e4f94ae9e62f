/*
 * Hilt entry point installed in the activity component and linked to
 * CSRingNewLoginSendCodeActivity.
 */
package app.login.aspect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.lib_login.activity.CSRingNewLoginSendCodeActivity;

@OriginatingElement(topLevelClass = CSRingNewLoginSendCodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CSRingNewLoginSendCodeActivityInjector {
    /**
     * The activity component implements this to fill the injected members of the given activity.
     */
    void injectCSRingNewLoginSendCodeActivity(CSRingNewLoginSendCodeActivity csRingNewLoginSendCodeActivity);
}
