/*
 * Hilt entry point installed in the activity component and linked to WebViewCountActivity.
 */
package app.webview.injector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.web.WebViewCountActivity;

@OriginatingElement(topLevelClass = WebViewCountActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewCountActivityInjector {
    /**
     * The activity component implements this to fill the given activity's injected members.
     */
    void injectWebViewCountActivity(WebViewCountActivity webViewCountActivity);
}
