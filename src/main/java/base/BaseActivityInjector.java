package base;

import me.charity.core.base.activity.BaseMvpActivityInjector;

/** Members injector of the base screens' presenter field (same as {@link BaseMvpActivityInjector}). */
public final class BaseActivityInjector {
    private BaseActivityInjector() {
    }

    public static void injectBase(Object instance, Object presenter) {
        BaseMvpActivityInjector.injectPresenter(instance, presenter);
    }
}
