/*
 * Declares a members-injection method for the app class, marked so the generated singleton
 * component supplies its bindings.
 */
package app.injection;

import app.annotations.ClassList;
import com.elvivan.centerservice.app;
import entry.InjectorMarker;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Injects members into the application instance.
 */
@OriginatingElement(topLevelClass = app.class)
@InjectorMarker
@ClassList(SingletonComponent.class)
public interface AppInjector {
    /**
     * Fills the injectable members of an application instance that already exists.
     */
    void injectApp(app application);
}
