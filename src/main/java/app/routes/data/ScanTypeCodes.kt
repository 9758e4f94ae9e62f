/*
 * Scan types as String constants covering "1" through "23", with each value used once; the two
 * named by meaning are "22" for contract review and "23" for sensitive content. Because they are
 * strings, they match only an equal string, so an Int 3 or the string "03" never equals scanType3.
 */
package app.routes.data

//  扫描类型
object ScanTypeCodes {
    const val scanType3: String = "3"
    const val scanType8: String = "8"
    const val scanType16: String = "16"

    const val scanType5: String = "5"

    const val scanType18: String = "18"

    const val scanTypeSensitive: String = "23"

    const val scanTypeContractReview: String = "22"

    const val scanType12: String = "12"

    const val scanType13: String = "13"

    const val scanType1: String = "1"

    const val scanType11: String = "11"

    const val scanType17: String = "17"

    const val scanType21: String = "21"

    const val scanType4: String = "4"
    const val scanType9: String = "9"
    const val scanType6: String = "6"
    const val scanType7: String = "7"
    const val scanType10: String = "10"
    const val scanType14: String = "14"
    const val scanType15: String = "15"
    const val scanType19: String = "19"
    const val scanType20: String = "20"

    const val scanType2: String = "2"
}
