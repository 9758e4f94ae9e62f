/*
 * Empty marker type that bounds the info PayLauncher implementations accept.
 */
package thirdparty

interface PayInfo
