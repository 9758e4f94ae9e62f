/*
 * Type-level marker annotation retained in class files but not at runtime, itself annotated with
 * d.
 */
package di.annotation;

import dagger.hilt.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@d
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ComponentMarker {
}
