/*
 * Type-only annotation, kept at runtime, that declares itself a type qualifier and a qualifier
 * default for the fields, methods and parameters of the annotated type.
 */
package app.annotation;

import qualifier.TypeQualifier;

import meta.TypeQualifierDefault;

import compat.Marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifierDefault({
    ElementType.FIELD,
    ElementType.METHOD,
    ElementType.PARAMETER,
})
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier
@Target(ElementType.TYPE)
@Marker
public @interface NonnullByDefault {}
