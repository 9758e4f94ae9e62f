/*
 * Hilt entry point installed in the activity component, with one method that injects dependencies
 * into a given CountEditActivity.
 */
package draneRa;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_scanner.ui.function.count.CountEditActivity;

@OriginatingElement(
        topLevelClass = CountEditActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CountEditActivityInjector {
    void injectCountEditActivity(CountEditActivity activity);
}
