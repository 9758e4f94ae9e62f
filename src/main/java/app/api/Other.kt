/*
 * Declares Other, a memberless interface that extends Ext, like Leaf.
 */
package app.api

interface Other : Ext
