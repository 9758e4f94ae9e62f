package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于类型的标记注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@AnnotationTypeMarker
public @interface TypeMarker {
}
