/*
 * Turns showLoading, hideLoading2 and onDone into no-ops, so hideLoading2 and onDone no longer
 * forward to hideLoading and unlocked.
 */
package RenmeRel

interface IntegralLoadView : IntegralView {
    override fun showLoading() {}
    override fun hideLoading2() {}
    override fun onDone() {}
}
