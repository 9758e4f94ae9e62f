package com.elvivan.scan.entrance.presenter;

/**
 * The presenter that HiltComponentsFactory injects into LoginActivity: the entrance LoginPresenter.
 */
public class UserLoginPresenter extends LoginPresenter {
}
