package me.charity.core.base.activity;

import mvp.BasePresenter;

/**
 * Hand-written members injector (the form of Dagger's *_MembersInjector): sets the presenter
 * that the component built into the screen's mPresenter field.
 */
public final class BasePresenterActivityInjector {
    private BasePresenterActivityInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectPresenter(Object instance, Object presenter) {
        if (instance instanceof BaseMvpActivity) {
            ((BaseMvpActivity) instance).mPresenter = (BasePresenter) presenter;
        } else if (instance instanceof BasePreloadActivity) {
            ((BasePreloadActivity) instance).mPresenter = (BasePresenter) presenter;
        }
        else {
            throw new IllegalArgumentException("no presenter field on " + instance.getClass().getName());
        }
    }

    public static void injectMPresenter(Object instance, Object presenter) {
        injectPresenter(instance, presenter);
    }
}
