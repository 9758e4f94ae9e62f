/*
 * Empty marker type that bounds the info AppletLauncher implementations accept.
 */
package thirdparty

interface BaseInfo
