package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSUserReportActivity;

/**
 * Installed in the activity component, so Hilt can inject CSUserReportActivity through this entry
 * point.
 */
@OriginatingElement(topLevelClass = CSUserReportActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserReportInjector {
    void inject(CSUserReportActivity activity);
}
