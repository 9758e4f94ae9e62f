package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSSetUpActivity;

/**
 * Installed in the activity component, so Hilt can inject CSSetUpActivity through this entry
 * point.
 */
@OriginatingElement(topLevelClass = CSSetUpActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SetUpInjector {
    void inject(CSSetUpActivity activity);
}
