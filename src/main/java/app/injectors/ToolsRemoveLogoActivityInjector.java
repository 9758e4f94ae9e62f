package app.injectors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.tool.ToolsRemoveLogoActivity;

/**
 * Hilt entry point of the scanner's watermark-removal screen (its presenter is set here).
 */
@OriginatingElement(topLevelClass = ToolsRemoveLogoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ToolsRemoveLogoActivityInjector {
    void injectToolsRemoveLogoActivity(ToolsRemoveLogoActivity toolsRemoveLogoActivity);
}
