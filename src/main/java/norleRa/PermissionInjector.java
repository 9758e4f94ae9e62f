package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSPermissionActivity;

/**
 * Installed in the activity component, so Hilt can inject CSPermissionActivity through this entry
 * point.
 */
@OriginatingElement(topLevelClass = CSPermissionActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionInjector {
    void inject(CSPermissionActivity activity);
}
