/*
 * Declares AltLeaf, a memberless interface one level below Alt.
 */
package app.api

interface AltLeaf : Alt
