package errors

/** The same WeChat error messages as app.wechat.error.WxErrorMessages. */
typealias ErrorMessages = app.wechat.error.WxErrorMessages
