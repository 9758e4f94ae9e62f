package listener;

/**
 * What the AR screen's bottom buttons ask of the measuring fragment it hosts: add a point, undo
 * the last one, clear, and save a screenshot. The detection calls serve the AR Engine fragment.
 * Every action does nothing unless the fragment implements it.
 */
public interface ArActionListener {

    /** The "add point" button; by default it anchors a point where the screen centre hits. */
    default void onTapArena() {
        addAnchor();
    }

    default void undoLastPoint() {
    }

    default void removeLastPoint() {
    }

    default void saveScreenshot() {
    }

    default void addPointAtCenter() {
    }

    default void startDetection() {
    }

    default void stopDetection() {
    }

    default void addAnchor() {
    }
}
