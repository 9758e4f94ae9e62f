package app.injectors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;

/**
 * Hilt entry point installed in the activity component, so each SimpleCameraExActivity is injected
 * with activity-scoped bindings.
 */
@OriginatingElement(topLevelClass = SimpleCameraExActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SimpleCameraExActivityInjector {
    void injectSimpleCameraExActivity(SimpleCameraExActivity simpleCameraExActivity);
}
