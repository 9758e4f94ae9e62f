/*
 * Hilt entry point installed in the activity component, with one method that injects dependencies
 * into a given CountCropActivity.
 */
package draneRa;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_scanner.ui.function.count.CountCropActivity;

@OriginatingElement(
        topLevelClass = CountCropActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CountCropActivityInjector {
    void injectCountCropActivity(CountCropActivity activity);
}
