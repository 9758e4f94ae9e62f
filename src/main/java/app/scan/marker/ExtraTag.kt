/*
 * Member-less marker interface that inherits whatever ParentMarker declares.
 */
package app.scan.marker

interface ExtraTag : ParentMarker
