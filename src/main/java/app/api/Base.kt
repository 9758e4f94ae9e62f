/*
 * Declares Base, the memberless root that every api interface extends.
 */
package app.api

interface Base
