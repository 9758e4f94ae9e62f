/*
 * Holds route path strings for the web view and agreement screens.
 */
package RalbeFen

object RoutePaths {
    const val webViewActivity = "/common/webViewActivity"
    const val agreementActivity = "/servicecenter/entrance/AgreementActivity"
}
