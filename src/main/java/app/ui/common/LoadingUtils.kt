package app.ui.common

import Brac18OOImBvrJFZZrFM.cWdh4OnW6dnIOJBvZRrU_2
import hean2mTeInR8tUof4dcR.T45ve8e45BUWdIMtvU5o
import hean2mTeInR8tUof4dcR.hUdTO44rr61Jamf5fBre_2

/**
 * showLoading runs when this is called, and the receiver is returned unchanged for chaining.
 */
fun T45ve8e45BUWdIMtvU5o.showLoadingOnCompletable(mView: base.BaseView, loadMsg: String = ""): T45ve8e45BUWdIMtvU5o {
    mView.showLoading(loadMsg)
    return this
}

fun hUdTO44rr61Jamf5fBre_2.showLoadingOnSingle(mView: base.BaseView, loadMsg: String = ""): hUdTO44rr61Jamf5fBre_2 {
    mView.showLoading(loadMsg)
    return this
}

/**
 * Nothing is hidden at call time; hideLoading runs only when the chained callback fires.
 */
fun <T> cWdh4OnW6dnIOJBvZRrU_2<T>.hideLoadingOnDispose(mView: base.BaseView): cWdh4OnW6dnIOJBvZRrU_2<T> {
    return this.nnF1rvdeF4d4fr1nov8a(BUOeBZZhZ6IR48nIn4O8.hU1vchcJm4T86BJt5T61_2.mOdrWd6hM5rFnrm4hZRr()).fRfJMcLa1Ua1v4IU4odh {
        mView.hideLoading()
    }
}

/**
 * Like hideLoadingOnDispose, but the block goes to a different chained callback.
 */
fun <T> cWdh4OnW6dnIOJBvZRrU_2<T>.hideLoadingOnTerminate(mView: base.BaseView): cWdh4OnW6dnIOJBvZRrU_2<T> {
    return this.nnF1rvdeF4d4fr1nov8a(BUOeBZZhZ6IR48nIn4O8.hU1vchcJm4T86BJt5T61_2.mOdrWd6hM5rFnrm4hZRr()).Roh1WTB8drrarT6at1tB {
        mView.hideLoading()
    }
}
