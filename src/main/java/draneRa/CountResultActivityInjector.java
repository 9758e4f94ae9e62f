/*
 * Hilt entry point installed in the activity component, with one method that injects dependencies
 * into a given CountResultActivity instance.
 */
package draneRa;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity;

@OriginatingElement(
        topLevelClass = CountResultActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CountResultActivityInjector {
    void injectCountResultActivity(CountResultActivity activity);
}
