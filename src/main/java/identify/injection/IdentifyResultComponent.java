/*
 * Declares one injection method that takes the identify-result activity. The Hilt
 * generated-entry-point and originating-element annotations tie this interface to that activity
 * class.
 */
package identify.injection;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_scanner.ui.function.identify.IdentifyResultActivity;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = IdentifyResultActivity.class)
@ClassList(ActivityComponent.class)
public interface IdentifyResultComponent {

    void inject(IdentifyResultActivity target);
}
