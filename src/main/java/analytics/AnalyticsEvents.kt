/*
 * Holds string constants that name analytics events and the words sent with them. Every member is
 * a const val, so the compiler inlines each string at its use sites, and a changed value reaches
 * only callers that are recompiled. The object has no state and no methods; it only gives the
 * strings one home.
 */
package analytics

object AnalyticsEvents {

    /**
     * Most IDs take a dotted form ending in an action such as open.show, button.click or pay; the
     * string is passed on verbatim, so case and punctuation are part of the ID.
     */
    const val REMOVEVM_OPEN_SHOW: String = "removevm.open.show"
    const val REMOVEVM_BUTTON_CLICK: String = "removevm.button.click"
    const val DEWMARK_BUTTON_CLICK: String = "deWmark.button.click"
    const val DEWMARK_OPEN_SHOW: String = "deWmark.open.show"
    const val VM_POPUP_OPEN_SHOW: String = "vmPopup.open.show"
    /**
     * Single words with no dots, unlike the event IDs around them.
     */
    const val PATTERN: String = "Pattern"
    const val VIP_ICON: String = "Vipicon"
    /**
     * Ad events use underscores instead of dots, as do START_HOME_ENTER and the native and inter
     * ad constants below.
     */
    const val INTER_AD_EXPOSURE: String = "inter_ad_exposure"

    /**
     * Several entry points have both an order and a pay ID under one prefix, such as vipcenter
     * here and Newuserpop below.
     */
    const val VIPCENTER_ORDER: String = "vipcenter.order"
    const val VIPCENTER_PAY: String = "vipcenter.pay"

    const val VIP_EXIT_PAY: String = "vipexit.pay"

    const val NEW_USER_POP_PAY: String = "Newuserpop.pay"
    const val NEW_USER_POP_ORDER: String = "Newuserpop.order"

    const val NEW_USER_ENT_PAY: String = "NewuserENT.pay"
    const val NEW_USER_ENT_ORDER: String = "NewuserENT.order"

    const val APP_OPEN_PAYLOSE1_PAY: String = "Appopenpaylose1.pay"

    const val RETURN_ORDER: String = "Return.order"

    const val VIPCENTER_OPEN_SHOW: String = "vipcenter.open.show"
    const val VIPCENTER_BUTTON_CLICK: String = "vipcenter.button.click"
    const val VIPCENTER_OPENLAW_CLICK: String = "vipcenter.openlaw.click"
    const val VIPCENTER_OPENLAW_SHOW: String = "vipcenter.openlaw.show"

    const val VIP_EXIT_OPEN_SHOW: String = "vipexit.open.show"
    const val VIP_EXIT_BUTTON_CLICK: String = "vipexit.button.click"

    const val NEW_USER_POP_SHOW: String = "Newuserpop.show"
    const val NEW_USER_POP_CLICK: String = "Newuserpop.click"

    const val NEW_USER_ENT_LIFTUP: String = "NewuserENT.Liftup"
    const val NEW_USER_ENT_SHOW: String = "NewuserENT.show"
    const val NEW_USER_ENT_CLICK: String = "NewuserENT.click"

    const val APP_OPEN_PAYLOSE1_OPEN_SHOW: String = "Appopenpaylose1.open.show"
    const val APP_OPEN_PAYLOSE1_BUTTON_CLICK: String = "Appopenpaylose1.button.click"

    const val RETURN_OPEN_SHOW: String = "Return.open.show"

    const val VIP_PAYLOSE1_BUTTON_CLICK: String = "vippaylose1.button.click"
    const val VIP_PAYLOSE1_OPEN_SHOW: String = "vippaylose1.open.show"
    const val VIP_PAYLOSE1_PAY: String = "vippaylose1.pay"

    const val START_HOME_ENTER: String = "start_home_enter"

    /**
     * These names keep the casing of their values instead of the upper-case style used elsewhere;
     * the Kotlin name has no effect on what is reported.
     */
    const val Ewuserfirstpop_show: String = "Ewuserfirstpop.show"
    const val Ewuserfirstpop_click: String = "Ewuserfirstpop.click"
    const val Ewuserlastpop_show: String = "Ewuserlastpop.show"
    const val Ewuserlastpop_click: String = "Ewuserlastpop.click"
    const val VIPCENTER_BUTTON_LIFTUP: String = "vipcenter.button.Liftup"
    const val APP_OPEN_EXIT_BUTTON_CLICK: String = "Appopenexit.button.click"
    const val VIP_BUTTON_BUTTON_CLICK: String = "vipbutton.button.click"

    const val Return_button_Liftup: String = "Return.button.Liftup"

    const val leadPopup_open_show: String = "leadPopup.open.show"
    const val leadvm_button_click: String = "leadvm.button.click"

    const val offbutton_button_click: String = "offbutton.button.click"

    /**
     * Holds the same string as VIPCENTER_BUTTON_LIFTUP, so events sent through either constant
     * arrive under one ID and cannot be told apart.
     */
    const val VIPCENTER_BUTTON_LIFTUP_ALT: String = "vipcenter.button.Liftup"

    const val lookbutton_button_click: String = "lookbutton.button.click"

    const val Appopenexit_open_show: String = "Appopenexit.open.show"
    const val APP_OPEN_EXIT_PAY: String = "Appopenexit.pay"

    const val native_ad_request_success: String = "native_ad_request_success"
    const val native_ad_request: String = "native_ad_request"
    const val native_ad_exposure: String = "native_ad_exposure"
    const val inter_ad_request:String = "inter_ad_request"

    const val COUPON2:String = "coupon2"
    const val INTER_AD_REQUEST_SUCCESS:String = "inter_ad_request_success"

    /**
     * No type is written; String is inferred from the literal, which a const val permits.
     */
    const val NEW_USER_POP_LIFTUP = "Newuserpop.Liftup"

    const val ZNGQ_ERROR: String = "zngq.error"
    const val ZNGQ_RETRY_ERROR: String = "zngq.retry.error"
    const val RETURN_BUTTON_CLICK_ALT: String = "Return..button.click"

    const val UNLOAD_DETAINMENT_UNPACK: String = "Unload.detainment.unpack"

    const val SOURCE: String = "source"
    const val BANNER: String = "Banner"

    const val ME_RIGHTS: String = "Me_rights"
    const val FILE_CONVERT: String = "Fileconvert"
    const val MEASURE: String = "Measure"
    const val SHARE: String = "Share"

    /**
     * Split over two lines, it is still one compile-time constant.
     */
    const val BUTTON_NAME: String =
        "button_name"
    const val BUTTON_CLICK: String = "button_click"

    const val Scan:String = "Scan"
    const val Counting:String = "Counting"
    const val ID_CARD:String = "Idcard"
    const val Height:String = "Height"
    const val OCR = "OCR"
    const val Idphoto:String = "Idphoto"
    const val Recognize:String = "Recognize"
    const val Toexecl:String = "Toexecl"
    const val Toword:String = "Toword"
    const val Topdf:String = "Topdf"
    const val Coldstartup:String = "Coldstartup"
    /**
     * The name MD5 and the value Md5 differ in case; only the value is sent.
     */
    const val MD5:String = "Md5"
    const val AR:String = "Ar"
    const val HOMEWORK = "Homework"
}
