/*
 * Shows a running hours:minutes:seconds countdown in three text views inflated from a layout,
 * driven by a CountDownLogic that startCountDown creates and replaces. The logic's callbacks write
 * zero-padded digits. Once every shown unit is zero, they stop and drop the logic and notify the
 * finish listener. Attaching to a window restarts a live logic and detaching stops it, so the
 * countDownLogic field is the state shared by the callbacks and the lifecycle hooks.
 */
package com.jalrator.textile.common.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.CountDownLogic;

public class CountDownView extends LinearLayout {
	CountDownLogic countDownLogic;
	private CountDownFinishListener finishListener;
	public TextView hourView;
	public TextView minuteView;
	public TextView secondView;

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		// getLayout is called from the constructor, so an override runs before a subclass's own
		// fields are set; the layout it returns should hold the ids looked up below.
		LinearLayout.inflate(context, getLayout(), this);

		hourView = ViewUtil.findView(this, R.id.count_down_tv_hour);
		minuteView = ViewUtil.findView(this, R.id.count_down_tv_minute);
		secondView = ViewUtil.findView(this, R.id.count_down_tv_second);
		TextView dotOneView = ViewUtil.findView(this, R.id.count_down_dot_one);
		TextView dotTwoView = ViewUtil.findView(this, R.id.count_down_dot_two);
	}

	public void startCountDown(long lastTime, long startTime) {
		if (lastTime > 0 && startTime > 0) {
			// Stopping the old logic first keeps two instances from writing to the same views.
			if (countDownLogic != null) {
				countDownLogic.stop();
			}

			countDownLogic = new CountDownLogic(lastTime);
			countDownLogic.setStartTime(startTime);
			countDownLogic.setCallback(new CountDownLogic.Callback() {
				@Override
				public void onCountDownUpdate(int day, int hour, int minute, int second) {
					// Only this overload with a day count treats all-zero as finished, and it does
					// not update the digits.
					if (day == 0 && hour == 0 && minute == 0 && second == 0) {
						if (countDownLogic != null) {
							countDownLogic.stop();
							countDownLogic = null;
						}
						if (null != finishListener) {
							finishListener.onCountDownFinish();
						}
					}
				}

				@Override
				public void onCountDownUpdate(int hour, int minute, int second) {
					hourView.setText(String.format("%02d", hour));
					minuteView.setText(String.format("%02d", minute));
					secondView.setText(String.format("%02d", second));

					// Nulling the field after stopping keeps onAttachedToWindow from restarting a
					// finished countdown.
					if (hour == 0 && minute == 0 && second == 0) {
						if (countDownLogic != null) {
							countDownLogic.stop();
							countDownLogic = null;
						}
						if (null != finishListener) {
							finishListener.onCountDownFinish();
						}
					}
				}
			});

			countDownLogic.start();
		} else {
			if (countDownLogic != null) {
				countDownLogic.stop();
				countDownLogic = null;
			}

			hourView.setText(String.format("%02d", 0));
			minuteView.setText(String.format("%02d", 0));
			secondView.setText(String.format("%02d", 0));

			if (null != finishListener) {
				finishListener.onCountDownFinish();
			}
		}
	}

	protected int getLayout() {
		return R.layout.count_down_view;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes the countdown kept from before a detach; the field is null once it finished or
		// was never started.
		if (null != countDownLogic) {
			countDownLogic.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (null != countDownLogic) {
			countDownLogic.stop();
		}
		super.onDetachedFromWindow();
	}

	public void setCountDown(long countDown) {
		// elapsedRealtime is the monotonic time since boot, so changes to the wall clock do not
		// shift the start time.
		startCountDown(countDown, SystemClock.elapsedRealtime());
	}

	public void setCountDownFinishListener(CountDownFinishListener countDownFinishListener) {
		this.finishListener = countDownFinishListener;
	}

	public interface CountDownFinishListener {
		void onCountDownFinish();
	}
}
