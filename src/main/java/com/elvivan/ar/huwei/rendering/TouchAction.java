package com.elvivan.ar.huwei.rendering;

import android.view.MotionEvent;

/**
 * A touch on the AR view queued for the GL thread: type 3 drag (first and second event are the
 * start and the current position), 4 tap, 5 clear; the events are copies owned by the action.
 */
public class TouchAction {
    private final int type;
    private final MotionEvent firstEvent;
    private final MotionEvent secondEvent;

    public TouchAction(int type, MotionEvent event) {
        this(type, event, event);
    }

    public TouchAction(int type, MotionEvent firstEvent, MotionEvent secondEvent) {
        this.type = type;
        this.firstEvent = firstEvent == null ? null : MotionEvent.obtain(firstEvent);
        this.secondEvent = secondEvent == null ? null : MotionEvent.obtain(secondEvent);
    }

    public int getType() {
        return type;
    }

    public MotionEvent getEvent() {
        return firstEvent;
    }

    public MotionEvent getFirstEvent() {
        return firstEvent;
    }

    public MotionEvent getSecondEvent() {
        return secondEvent;
    }

    public MotionEvent getMoveEvent() {
        return secondEvent;
    }
}
