/*
 * Declares Wrapper and its Nested interface, each extending Base on its own.
 */
package app.api

interface Wrapper : Base {
    interface Nested : Base
}
