package app.injectors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.tool.ToolsLinkToTextActivity;

/**
 * Hilt entry point of the scanner's link-to-text screen (its presenter is set here).
 */
@OriginatingElement(topLevelClass = ToolsLinkToTextActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ToolsLinkToTextActivityInjector {
    void injectToolsLinkToTextActivity(ToolsLinkToTextActivity toolsLinkToTextActivity);
}
