// Stand-in for the JiGuang one-key verification SDK (cn.jiguang.verifysdk): one-key login is unavailable here.
package cn.jiguang.verifysdk.api;

public class JVerificationInterface {
    private JVerificationInterface() {
    }

    /** No authorization page is ever opened, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
