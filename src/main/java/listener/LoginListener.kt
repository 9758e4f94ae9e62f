package listener

/**
 * BaseLoginActivity's names for the login manager's events: a sent code is onSendCodeSuccess, a
 * bound phone counts as logged in, the page type is getType.
 */
interface LoginListener : loginmvp.LoginListener {
    fun onLoginFailed()

    fun onSendCodeSuccess()

    fun getType(): Int

    fun showLoading()

    fun hideLoading()

    override fun onCodeSent() = onSendCodeSuccess()

    override fun onBindSuccess() = onLoginSuccess()

    override fun getLoginType(): Int = getType()
}
