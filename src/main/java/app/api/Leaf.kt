/*
 * Declares Leaf, a memberless interface extending Ext, below Mid and Base.
 */
package app.api

interface Leaf : Ext
