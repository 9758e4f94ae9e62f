/*
 * Hilt entry point, installed in the activity component, through which that component fills the
 * injected fields of a CSContactServiceActivity instance once the activity asks for injection.
 */
package norleRa;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSContactServiceActivity;

@OriginatingElement(topLevelClass = CSContactServiceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactServiceInjector {
    void inject(CSContactServiceActivity activity);
}
