/*
 * Declares Ext, a memberless interface extending Mid and therefore Base.
 */
package app.api

interface Ext : Mid
