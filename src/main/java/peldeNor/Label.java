/*
 * Annotation for fields and methods carrying one name string, stored in class files but not
 * readable at runtime.
 */
package peldeNor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 获取方法或字段注解名字
 */
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.FIELD,
        ElementType.METHOD
})
public @interface Label {
    String value();
}
