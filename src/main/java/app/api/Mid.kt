/*
 * Declares Mid, a memberless interface that extends Base directly.
 */
package app.api

interface Mid : Base
