/*
 * Deprecated method annotation with a string array of names, retained in class files only, not at
 * runtime.
 */
package peldeNor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 获取方法注解名字
 */
@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.METHOD
})
public @interface MethodNames {
    String[] value();
}
