/*
 * Empty marker type that bounds the info ShareLauncher implementations accept.
 */
package thirdparty

interface ShareInfo
