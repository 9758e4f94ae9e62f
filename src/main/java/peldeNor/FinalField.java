/*
 * Runtime-visible field marker with no elements, itself tagged with ModifierAnnotation set to
 * ModifierType.FINAL.
 */
package peldeNor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import modifier.ModifierAnnotation;
import modifier.ModifierType;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD
})
@ModifierAnnotation( modifier = ModifierType.FINAL)
public @interface FinalField {

}
