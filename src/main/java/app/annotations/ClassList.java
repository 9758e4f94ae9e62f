/*
 * Type annotation holding an array of classes, recorded in class files but not kept for runtime
 * reflection.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记类数组
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@AnnotationTypeMarker
public @interface ClassList {
  Class<?>[] value();
}
