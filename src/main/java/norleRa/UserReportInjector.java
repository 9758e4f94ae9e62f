/*
 * Hilt entry point in the activity component that lets that component inject the fields of a
 * CSUserReportActivity once the activity asks for it.
 */
package norleRa;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity;

@OriginatingElement(topLevelClass = CSUserReportActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserReportInjector {
    void inject(CSUserReportActivity activity);
}
