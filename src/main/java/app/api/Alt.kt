/*
 * Declares Alt, a memberless interface that extends Base.
 */
package app.api

interface Alt : Base
