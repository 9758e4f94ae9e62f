package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity;

/**
 * Installed in the activity component, so Hilt can inject CSSubscribeManagerActivity through this
 * entry point.
 */
@OriginatingElement(topLevelClass = CSSubscribeManagerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscribeManagerInjector {
    void inject(CSSubscribeManagerActivity activity);
}
