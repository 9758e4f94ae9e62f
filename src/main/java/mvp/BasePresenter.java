package mvp;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Presenter base: the view is set by {@link #attachView} and released by {@link #detachView}. Once
 * detached, calls on the view go to a stand-in that does nothing, so late network answers don't
 * touch a closed screen. Kotlin callers reach the view as {@code view}, {@code mView},
 * {@code mvpView}, {@code getView()} or {@code view()}.
 */
public class BasePresenter<V> implements BaseView2<V> {
    private V attached;
    private V detached;

    @Override
    public void attachView(V view) {
        attached = view;
        detached = null;
    }

    @Override
    public void detachView() {
        V view = attached;
        if (view == null) return;
        attached = null;
        detached = detachedStandIn(view);
    }

    public boolean isViewAttached() {
        return attached != null;
    }

    /** The view; after {@link #detachView} a stand-in that ignores every call. */
    public V getView() {
        if (attached != null) return attached;
        if (detached != null) return detached;
        throw new IllegalStateException("view not attached");
    }

    public V getMView() {
        return getView();
    }

    public V getMvpView() {
        return getView();
    }

    public V view() {
        return getView();
    }

    @SuppressWarnings("unchecked")
    private V detachedStandIn(V view) {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> type = view.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> i : type.getInterfaces()) interfaces.add(i);
        }
        return (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), (proxy, method, args) -> zeroOf(method));
    }

    private static Object zeroOf(Method method) {
        Class<?> t = method.getReturnType();
        if (t == Boolean.TYPE) return false;
        if (t == Integer.TYPE) return 0;
        if (t == Long.TYPE) return 0L;
        if (t == Short.TYPE) return (short) 0;
        if (t == Byte.TYPE) return (byte) 0;
        if (t == Float.TYPE) return 0f;
        if (t == Double.TYPE) return 0.0;
        if (t == Character.TYPE) return (char) 0;
        return null;
    }
}
