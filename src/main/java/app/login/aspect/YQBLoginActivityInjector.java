/*
 * Hilt entry point in the activity component, tied to YQBLoginActivity.
 */
package app.login.aspect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.lib_login.activity.YQBLoginActivity;

@OriginatingElement(topLevelClass = YQBLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YQBLoginActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectYQBLoginActivity(YQBLoginActivity yQBLoginActivity);
}
