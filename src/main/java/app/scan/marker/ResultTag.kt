/*
 * Marker interface; through ScanTag, every ResultTag is also a BaseTag.
 */
package app.scan.marker

interface ResultTag : ScanTag
