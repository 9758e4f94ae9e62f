package helpers

import com.elvivan.lib_common_new.bean.ReloadingBean

/** A function item picked before home was shown (e.g. on the guide); the home tab opens it once. */
object PendingAction {
    @JvmStatic
    var pendingFunction: ReloadingBean? = null
}
