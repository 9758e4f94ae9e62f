/*
 * Defines a binding qualifier for methods, parameters and fields, with Java's default class
 * retention.
 */
package app.qualifiers;

import javax.inject.Qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Qualifier
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface MemberQualifier {}
