/*
 * Hilt entry point, installed in the activity component, through which that component fills the
 * injected fields of a CSPermissionActivity.
 */
package norleRa;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSPermissionActivity;

@OriginatingElement(topLevelClass = CSPermissionActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionInjector {
    void inject(CSPermissionActivity activity);
}
