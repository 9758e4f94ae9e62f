/*
 * Empty marker type that bounds the info LoginLauncher implementations accept.
 */
package thirdparty

interface LoginInfo
