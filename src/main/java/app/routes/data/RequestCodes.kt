/*
 * Int request codes whose numbers do not follow their names. The values run from 0 to 10, plus 99
 * and 100, and many repeat: for example, 0 is used by requestCode3, requestCode12 and
 * requestCode15.
 */
package app.routes.data

/**
 * 请求码常量
 */
object RequestCodes {
    const val requestCode2: Int = 2

    const val requestCode20: Int = 1

    const val requestCode3: Int = 0

    const val requestCode4: Int = 3

    const val requestCode5: Int = 4

    const val requestCode6: Int = 5

    const val requestCode7: Int = 6

    const val requestCode8: Int = 7

    const val requestCode9: Int = 8

    const val requestCode10: Int = 9

    const val requestCode11: Int = 10

    const val requestCode12: Int = 0

    const val requestCode13: Int = 1

    const val requestCode16: Int = 2

    const val requestCode17: Int = 3

    const val requestCode19: Int = 4

    const val requestCode21: Int = 5

    const val requestCode22: Int = 6

    const val requestCode24: Int = 7

    const val requestCode14: Int = 8

    const val requestCode15: Int = 0

    const val requestCode18: Int = 2

    /**
     * This value (99) and requestCode25 (100) are the only ones above 10.
     */
    const val requestCode: Int = 99

    const val requestCode25: Int = 100

    const val requestCode23: Int = 1
}
