/*
 * Hilt entry point in the activity component that lets that component inject the fields of a
 * CSFilingInfoActivity when the activity requests it.
 */
package norleRa;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity;

@OriginatingElement(topLevelClass = CSFilingInfoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilingInfoInjector {
    void inject(CSFilingInfoActivity activity);
}
