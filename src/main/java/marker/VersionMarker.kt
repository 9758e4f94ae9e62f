/*
 * Declares an empty function that carries the version "1.6" annotation.
 */
package marker

import ZUaWcR4odcMcO8a2W6FM.n8cvRBZZTtT4eBhMLcre_2

@n8cvRBZZTtT4eBhMLcre_2(version = "1.6")
fun versionMarker() {
}
