package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity;

/**
 * Installed in the activity component, so Hilt can inject CSContactServiceActivity through this
 * entry point.
 */
@OriginatingElement(topLevelClass = CSContactServiceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactServiceInjector {
    void inject(CSContactServiceActivity activity);
}
