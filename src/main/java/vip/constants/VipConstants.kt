/*
 * Groups VIP constants in a single object: integer values, including a level of 3, and string
 * codes for states such as paid, unpaid, signed, unsigned, canceled, terminated, received and not
 * received.
 */
package vip.constants

object VipConstants {

    const val VIP_LEVEL_THREE = 3

    const val HIGH_PRICE = "highPrice"

    const val RING = "ring"

    const val UNSIGNED = "unsigned"

    const val CANCELED = "canceled"

    const val TERMINATED = "terminated"

    const val PAID = "paid"

    const val SIGNED = "signed"

    const val ONE = 1

    const val MEMBER = "member"

    const val COMMON = "common"

    const val INTEGRAL = "integral"

    const val UNPAID = "unpaid"

    const val RECEIVED = "received"

    const val TWO = 2

    const val ALIJX = "alijx"


    const val UPGRADE = "upgrade"


    const val NOT_RECEIVED = "notReceived"

}
