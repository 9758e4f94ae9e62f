package norleRa;

import codegen.OriginatingElement;

import entrypoint.GeneratedEntryPoint;

import hilt.InstallIn;

import components.ActivityComponent;

import com.elvivan.implement_module_servicecenter.mine.activity.CSFilingInfoActivity;

/**
 * Installed in the activity component, so Hilt can inject CSFilingInfoActivity through this entry
 * point.
 */
@OriginatingElement(topLevelClass = CSFilingInfoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilingInfoInjector {
    void inject(CSFilingInfoActivity activity);
}
