/*
 * Runtime-kept annotation for fields, methods and parameters that is itself a type qualifier with
 * when set to UNKNOWN and is annotated Nonnull.
 */
package app.annotation;

import qualifier.TypeQualifier;

import meta.Nonnull;
import meta.When;

import compat.Marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method, field or parameter whose nullness is unknown.
 */
@TypeQualifier(when = When.UNKNOWN)
@Nonnull
@Retention(RetentionPolicy.RUNTIME)
@Target({
  ElementType.FIELD,
  ElementType.METHOD,
  ElementType.PARAMETER
})
@Marker
public @interface UnknownNullness {}
