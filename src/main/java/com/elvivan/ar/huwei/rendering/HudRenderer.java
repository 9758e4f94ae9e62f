package com.elvivan.ar.huwei.rendering;

/**
 * The head-up text of the AR view: a message (or a label) with its screen position is handed to
 * the listener, which shows it in the activity's views.
 */
public class HudRenderer {

    public interface MessageListener {
        default void onMessage(String message, float x, float y) {
        }

        default void onLabel(String label, float x, float y) {
            onMessage(label, x, y);
        }
    }

    private MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void showMessage(String message, float x, float y) {
        if (listener != null) {
            listener.onMessage(message, x, y);
        }
    }

    public void showLabel(String label, float x, float y) {
        if (listener != null) {
            listener.onLabel(label, x, y);
        }
    }
}
