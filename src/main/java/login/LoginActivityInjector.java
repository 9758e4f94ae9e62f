package login;

import com.elvivan.implement_module_scanner.ui.function.login.LoginActivity;

/**
 * Hilt entry point in the activity component through which the scanner module's LoginActivity
 * receives its injected members.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
