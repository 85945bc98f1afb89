/*
 * Lets a grid's items be reordered by dragging. startEditMode marks the item being dragged, and
 * while edit mode is on, each finger move over another cell asks the adapter to move that item
 * there. Reordering only happens when the adapter is a BaseDynamicGridAdapter. Lifting or
 * cancelling the touch ends edit mode.
 */
package com.jalrator.android.framework.ui.widget.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/** A grid whose items can be dragged to new places while in edit mode. */
public class DynamicGridView extends GridView {

    private boolean editMode;
    private int dragPosition = INVALID_POSITION;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts dragging the item at position; it follows the finger until it is lifted. */
    public void startEditMode(int position) {
        editMode = true;
        dragPosition = position;
        // Keeps ancestors such as a scrolling container from taking over the drag gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void stopEditMode() {
        editMode = false;
        dragPosition = INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This is the cell under the finger, or INVALID_POSITION between cells and outside
                // the grid.
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (target != INVALID_POSITION && dragPosition != INVALID_POSITION && target != dragPosition
                        && getAdapter() instanceof BaseDynamicGridAdapter) {
                    ((BaseDynamicGridAdapter) getAdapter()).reorder(dragPosition, target);
                    // The dragged item now sits at the target, so later moves start from there.
                    // For example, dragging from 2 over 5 moves the item from 2 to 5 and then
                    // tracks 5.
                    dragPosition = target;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopEditMode();
                break;
            default:
                break;
        }
        // In edit mode every event is consumed, so the base grid neither scrolls nor clicks items.
        return true;
    }
}
