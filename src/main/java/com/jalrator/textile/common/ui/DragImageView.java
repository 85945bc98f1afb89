/*
 * An image view the user can drag around inside its parent, which then glides to the left or right
 * edge on release. ACTION_DOWN records the finger position and the parent size and stops the
 * parent from intercepting the gesture. ACTION_MOVE shifts the view by the raw-coordinate delta,
 * clamped to the parent. ACTION_UP animates x to 0 or to the right limit, depending on which half
 * of the parent the finger was in. The touch fields carry state from one event to the next.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.jalrator.android.framework.image.ZImageView;

public class DragImageView extends ZImageView {
	private int parentWidth, parentHeight;
	private int touchX, touchY;
	private boolean dragging;
	private long touchDownTime = 0;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isAtEdge() {
		// Counts as at an edge only when no drag is in progress and x is exactly 0 or exactly the
		// right limit.
		return !dragging && ((getX() == 0) || (getX() == parentWidth - getWidth()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw screen coordinates keep deltas stable even though the view moves under the finger.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);

				dragging = false;
				getParent().requestDisallowInterceptTouchEvent(true);
				touchX = x;
				touchY = y;

				if (getParent() != null) {
					ViewGroup parent = (ViewGroup) getParent();
					parentHeight = parent.getHeight();
					parentWidth = parent.getWidth();
				}

				touchDownTime = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_MOVE:
				// If the parent size is unknown, for example because the parent had not been laid
				// out at touch-down, the view does not move.
				if ((parentHeight <= 0) || (parentWidth == 0)) {
					dragging = false;
					break;
				}
				dragging = true;
				int offsetX = x - touchX;
				int offsetY = y - touchY;
				int distance = (int) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
				if (distance == 0) {
					dragging = false;
				} else {
					// Example: with a parent 1080 wide, a view 200 wide, x at 900, and a 50 px
					// move right, newX is 950, which is clamped to 880.
					float newX = getX() + offsetX;
					float newY = getY() + offsetY;
					if (newX < 0) {
						newX = 0;
					} else if (newX > parentWidth - getWidth()) {
						newX = parentWidth - getWidth();
					}
					if (newY < 0) {
						newY = 0;
					} else if (newY + getHeight() > parentHeight) {
						newY = parentHeight - getHeight();
					}
					setX(newX);
					setY(newY);
					// The reference point is reset so that the next move applies only its own
					// delta.
					touchX = x;
					touchY = y;
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release within 500 ms of touch-down counts as a tap rather than a drag, so a
				// view already resting at an edge passes the event to super.
				if (System.currentTimeMillis() - touchDownTime < 500) {
					dragging = false;
				}

				if (!isAtEdge()) {
					setPressed(false);
					// Raw screen x is compared with half the parent width. For example, with a
					// parent 1080 wide, releasing at x 600 sends the view to the right edge.
					if (x >= (parentWidth / 2)) {
						// xBy moves the view the remaining distance to the right limit over 500
						// ms, decelerating.
						animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(
								parentWidth - getWidth() - getX()).start();
					} else {
						ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "x", getX(), 0);
						xAnim.setInterpolator(new DecelerateInterpolator());
						xAnim.setDuration(500);
						xAnim.start();
					}
				}
				break;
		}
		// Only a view resting at an edge passes the event on to the default handling.
		return !isAtEdge() || super.onTouchEvent(event);
	}

}
