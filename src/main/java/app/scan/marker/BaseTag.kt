/*
 * Empty marker interface at the root of the tag hierarchy; ScanTag extends it.
 */
package app.scan.marker

interface BaseTag
