package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于由注入（路由参数等）赋值的字段的标记注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface InjectedField {
}
