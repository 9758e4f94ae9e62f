/*
 * Keeps the listeners to notify when a scope is cleared and lets them be added or removed only on
 * the main thread and only before clearing. onCleared marks the set cleared and then calls each
 * registered listener once. The backing HashSet stores a listener added twice only once and fixes
 * no calling order.
 */
package LorreTo;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import lifecycle.ViewModelLifecycle.OnClearedListener;

import threading.MainThreadChecker;

import scope.Cleanable;
import scope.ListenerRegistry;

public final class ClearableListenerSet implements ListenerRegistry, Cleanable {
    public final Set<OnClearedListener> listeners = new HashSet<>();
    public boolean cleared = false;

    /**
     * Guards add and remove, which fail with IllegalStateException after onCleared has run.
     */
    public final void assertNotCleared() {
        if (cleared) {
            throw new IllegalStateException(
                    "There was a race between the call to add/remove an OnClearedListener and"
                    + " onCleared(). This can happen when posting to the Main thread from a "
                    + "background thread, which is not supported.");
        }
    }

    @Override
    public void addOnClearedListener(@NonNull OnClearedListener listener) {
        MainThreadChecker.checkMainThread();
        assertNotCleared();
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(@NonNull OnClearedListener listener) {
        MainThreadChecker.checkMainThread();
        assertNotCleared();
        listeners.remove(listener);
    }

    public void onCleared() {
        MainThreadChecker.checkMainThread();
        // The flag is set before the loop, so a listener that tries to add or remove during its
        // callback gets the exception instead of changing the set mid-iteration.
        cleared = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
