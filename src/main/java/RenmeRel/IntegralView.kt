package RenmeRel

import com.elvivan.export_module_servicecenter.bean.IntegralInfoBean

/**
 * Only showLoading, hideLoading2 and onDone must be implemented. The other callbacks default to
 * doing nothing.
 */
interface IntegralView {
    fun showLoading()
    fun otherError() {}
    fun authFailed() {}
    fun requestIntegralInfoSuccess(info: IntegralInfoBean) {}
    fun requestIntegralInfoFailed(it: Throwable) {}
    fun unLockFailed(it: Throwable) = onFailed(it.message)
    /** A failed unlock, as the link-to-text presenter names it. */
    fun onFailed(message: String?) {}
    fun showMessage(message: String?) {}
    fun hideLoading2() = hideLoading()
    fun onDone() = unlocked()
    /** The names the scanner's OCR and edit screens implement. */
    fun hideLoading() {}
    fun unlocked() = unLockSuccess()
    /** The unlock as the edit screen names it (called from [unlocked]). */
    fun unLockSuccess() {}
}
