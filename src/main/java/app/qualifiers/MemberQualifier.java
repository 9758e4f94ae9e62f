package app.qualifiers;

import inject.QualifierMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * With no Retention meta-annotation this defaults to class retention, invisible to runtime
 * reflection.
 */
@QualifierMarker
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface MemberQualifier {}
