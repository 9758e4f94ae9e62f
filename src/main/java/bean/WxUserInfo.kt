package bean

import java.io.Serializable

/** The user's info as /open/common/user/getUserInfo (type "wx") returns it; only the id is read. */
class WxUserInfo : Serializable {
    var userId: String = ""
}
