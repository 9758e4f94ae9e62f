package loginmvp

/** What a login manager (CSLoginManager) reports to its page; every event is optional. */
interface LoginListener {
    fun onLoginSuccess() {}

    fun onRegisterSuccess() {}

    fun onBindSuccess() {}

    fun onCodeSent() {}

    fun getLoginType(): Int = 1

    fun onCodeVerified() {}

    fun onLogoutSuccess() {}
}
