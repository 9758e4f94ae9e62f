/*
 * Empty marker sitting between BaseTag and ResultTag in the tag hierarchy.
 */
package app.scan.marker

interface ScanTag : BaseTag
