package mvp.login;

import contract.LoginContract;

/**
 * The login page as LoginActivity implements it: the presenter's LoginContract.View events are
 * answered by the page's own steps.
 */
public interface LoginView extends LoginContract.View {
    /** Back to the login form, with the hint shown: the login failed. */
    void showContent();

    void onLoginSuccess();

    /** The code was sent: the resend button counts down. */
    void startCountdown();

    @Override
    default void showLoginLoading() {
        showLoading();
    }

    @Override
    default void onCaptchaSent() {
        startCountdown();
    }

    @Override
    default void onLoginFailed() {
        showContent();
    }

    @Override
    default void navigateNext() {
        onLoginSuccess();
    }
}
