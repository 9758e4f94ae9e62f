/*
 * Hilt entry point, installed in the activity component, through which that component fills the
 * injected fields of a CSSubscribeManagerActivity when the activity requests it.
 */
package norleRa;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSSubscribeManagerActivity;

@OriginatingElement(topLevelClass = CSSubscribeManagerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscribeManagerInjector {
    void inject(CSSubscribeManagerActivity activity);
}
