/*
 * Defines the codes CS_1 to CS_5 and their shared prefix.
 */
package WelvaNix

object ServiceCodes {
    const val csCode1 = "CS_1"
    const val csCode2 = "CS_2"
    const val csCode3 = "CS_3"
    const val csCode4 = "CS_4"
    const val csCode5 = "CS_5"

    const val csCodeBase = "CS_"
}
