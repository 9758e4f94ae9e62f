/*
 * Declares a top-level version string constant in the rxhttp package.
 */
package rxhttp

/**
 * As a const val, its value is inlined into calling code at compile time.
 */
const val VERSION = "rxhttp/2.9.0"
