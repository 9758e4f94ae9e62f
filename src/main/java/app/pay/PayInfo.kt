package app.pay

/**
 * WeChat Pay order parameters (as the server returns them) for WechatPay.
 */
class PayInfo : thirdparty.PayInfo {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null

    // The server's field names, used by the presenters that fill this in.
    var appid: String? by ::appId
    var partnerid: String? by ::partnerId
    var prepayid: String? by ::prepayId
    var wxPackage: String? by ::packageValue
    var noncestr: String? by ::nonceStr
    var timestamp: String? by ::timeStamp
}
