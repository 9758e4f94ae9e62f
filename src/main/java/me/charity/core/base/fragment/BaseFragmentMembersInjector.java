package me.charity.core.base.fragment;

import mvp.BasePresenter;

/**
 * Hand-written members injector (the form of Dagger's *_MembersInjector): sets the presenter
 * that the component built into the screen's mPresenter field.
 */
public final class BaseFragmentMembersInjector {
    private BaseFragmentMembersInjector() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectPresenter(Object instance, Object presenter) {
        if (instance instanceof BaseMvpFragment) {
            ((BaseMvpFragment) instance).mPresenter = (BasePresenter) presenter;
        } else if (instance instanceof BasePreloadFragment) {
            ((BasePreloadFragment) instance).mPresenter = (BasePresenter) presenter;
        }
        else {
            throw new IllegalArgumentException("no presenter field on " + instance.getClass().getName());
        }
    }

    public static void injectMPresenter(Object instance, Object presenter) {
        injectPresenter(instance, presenter);
    }
}
