package app.injectors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity;

/**
 * Hilt entry point installed in the activity component, so each PicsCropActivity is injected
 * with activity-scoped bindings.
 */
@OriginatingElement(topLevelClass = PicsCropActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PicsCropActivityInjector {
    void injectPicsCropActivity(PicsCropActivity picsCropActivity);
}
