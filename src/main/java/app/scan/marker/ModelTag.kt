/*
 * Empty marker interface with no supertype, outside the BaseTag hierarchy.
 */
package app.scan.marker

interface ModelTag
