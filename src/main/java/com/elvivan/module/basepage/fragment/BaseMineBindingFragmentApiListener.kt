/*
 * Adapts CSBaseMineApiManager.MineApiListener callbacks to the fragment, forwarding each result
 * unchanged to the open method of the same name, so subclasses change behaviour by overriding
 * those methods. It holds no state beyond the fragment reference.
 */
package com.elvivan.module.basepage.fragment

import com.elvivan.module.basepage.util.CSBaseMineApiManager

class BaseMineBindingFragmentApiListener(val fragment: BaseMineBindingFragment<*>) :
    CSBaseMineApiManager.MineApiListener {

    override fun onSubscribeInfoLoaded(result: String) {
        fragment.onSubscribeInfoLoaded(result)
    }

    override fun onAppVersionLoaded(result: String) {
        fragment.onAppVersionLoaded(result)
    }

    override fun onUserInfoLoaded(result: String?) {
        fragment.onUserInfoLoaded(result)
    }

    override fun onNormalSubscribeStatusLoaded(result: String?) {
        fragment.onNormalSubscribeStatusLoaded(result)
    }

    override fun onAccountCancelled() {
        fragment.onAccountCancelled()
    }
}
