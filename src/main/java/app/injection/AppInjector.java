package app.injection;

import app.annotations.ClassList;
import com.elvivan.centerservice.app;
import entry.InjectorMarker;
import origin.GeneratedFrom;
import scope.RootComponent;

/**
 * Injects members into the application instance.
 */
@GeneratedFrom(topLevelClass = app.class)
@InjectorMarker
@ClassList(RootComponent.class)
public interface AppInjector {
    /**
     * Populates the injectable members of the given app instance in place, returning nothing.
     */
    void injectApp(app injector);
}
