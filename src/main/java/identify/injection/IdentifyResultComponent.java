package identify.injection;

import origin.ContainerAnnotation;

import entrypoint.InjectorMarker;

import app.annotations.ClassList;

import components.ComponentContainer;

import com.elvivan.implement_module_scanner.ui.function.identify.IdentifyResultActivity;

@InjectorMarker
@ContainerAnnotation(topLevelClass = IdentifyResultActivity.class)
@ClassList(ComponentContainer.class)
public interface IdentifyResultComponent {

    /**
     * Accepts only IdentifyResultActivity, the class named as topLevelClass above.
     */
    void inject(IdentifyResultActivity target);
}
