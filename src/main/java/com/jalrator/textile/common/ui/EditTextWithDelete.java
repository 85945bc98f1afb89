/*
 * An EditText that shows a clear icon at its right end whenever it has text, and clears the text
 * when that icon is tapped. A TextWatcher calls refreshDeleteIcon after every edit. onTouchEvent
 * hit-tests each ACTION_UP against the icon area. A DeleteListener, if set, replaces the built-in
 * clearing and is also told whenever a refresh finds the text empty.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalrator.textile.common.R;

public class EditTextWithDelete extends EditText {

	private Drawable deleteIcon;
	private DeleteListener deleteListener;
	private Context context;

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// context is stored before init because init loads the icon through it.
		this.context=context;
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}

	public EditTextWithDelete(Context context) {
		super(context);
		this.context=context;
		init();
	}

	private void init() {
		deleteIcon = context.getResources().getDrawable(R.mipmap.ic_del_circle);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshDeleteIcon();
			}
		});
		// Sets the icon for any text applied by the superclass constructor, before the watcher
		// existed.
		refreshDeleteIcon();
	}

	private void refreshDeleteIcon() {
		if (length()==0) {
			if (deleteListener != null) {
				// This fires on every refresh that finds the text empty, not only on the change to
				// empty.
				deleteListener.onTextNull(this);
			}
			// Setting the drawable with intrinsic bounds gives deleteIcon the bounds that
			// onTouchEvent reads.
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (deleteIcon != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int eventX = (int) event.getX();
				// Horizontally, the hit area runs from where the right compound area begins to
				// where the inner right padding begins.
				boolean isInnerWidth = (eventX > (getWidth() - getTotalPaddingRight())) && (eventX < ((getWidth() - getPaddingRight())));
				int height = deleteIcon.getBounds().height();
				int eventY = (int)event.getY();
				// The icon is taken to be vertically centred. For example, in a view 120 high with
				// a 48 high icon, a hit needs y strictly between 36 and 84.
				int distance = (getHeight() - height) / 2;
				boolean isInnerHeight = eventY > distance  && eventY < (distance + height);
				if (isInnerHeight && isInnerWidth) {
					// When a listener is set, it takes over and must clear the text itself.
					if(deleteListener == null) {
						this.setText("");
					} else {
						deleteListener.onDelete(this);
					}
				}
			}
		}
		// The event still reaches EditText, so focus and cursor handling go on as usual.
		return super.onTouchEvent(event);
	}

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}


	public interface DeleteListener {
		public void onTextNull(View view);
		public void onDelete(View view);
	}

	public void setImageDrawable(int resId) {
		// Replaces the icon with the drawable resId and redraws it right away for the current
		// text.
		deleteIcon = context.getResources().getDrawable(resId);
		refreshDeleteIcon();
	}
}
