package model;

import android.graphics.RectF;

/**
 * One edit of the counting marks, kept for undo and redo: type 0 removed a mark, type 1 added
 * one; isCountPoint tells a detected mark from one the user added; rect is the mark's box.
 */
public class PointOperation {
    public int type;
    public boolean isCountPoint;
    public RectF rect;
}
