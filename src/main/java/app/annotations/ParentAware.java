/*
 * Type annotation naming a parent class, plus a nested marker annotation; both are kept in class
 * files only.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pay.PayCallback;

/**
 * 指定 parent 类的标记注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@AnnotationTypeMarker
public @interface ParentAware {
  // Without an explicit value, the parent is PayCallback.
  Class<?> parent() default PayCallback.class;

  @Retention(RetentionPolicy.CLASS)
  @Target({ElementType.TYPE})
  @AnnotationTypeMarker
  @interface ParentAwareMarker {
  }
}
