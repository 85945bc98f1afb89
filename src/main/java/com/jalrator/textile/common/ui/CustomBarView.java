/*
 * Builds a settings-style row with a title, a subtitle, a remote-image icon, and either a switch
 * or an arrow, and configures it from XML attributes. The two-argument constructor inflates the
 * layout from getViewResId into this view. It then calls parseAttributes, which binds the child
 * fields and passes each styled value through the same public setters that code uses later.
 * Subclasses can override getViewResId to supply another layout with the same child ids.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;

public class CustomBarView extends RelativeLayout {

	@BindView(R2.id.title)
	TextView title;
	@BindView(R2.id.subTitle)
	TextView subTitle;
	@BindView(R2.id.tv_icon)
	ZImageView tvIcon;
	@BindView(R2.id.btn_switch)
	SwitchButton btnSwitch;
	@BindView(R2.id.iv_arrow)
	ImageView ivArrow;

	public CustomBarView(Context context) {
		this(context, null);
	}

	public CustomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getViewResId runs from inside the constructor, so an override executes before any
		// subclass fields are initialized and should return a constant.
		inflate(context, getViewResId(), this);
		parseAttributes(context, attrs);
	}

	private void parseAttributes(Context context, AttributeSet attrs) {
		// Binding happens before the attrs check, so the setters also work for rows created in
		// code with no attributes.
		ButterKnife.bind(CustomBarView.this, CustomBarView.this);

		if(attrs!=null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBarView);
			String contentText = ta.getString(R.styleable.CustomBarView_bContentText);
			String titleText = ta.getString(R.styleable.CustomBarView_bTitleText);
			String imageUrl = ta.getString(R.styleable.CustomBarView_bImageUrl);
			// A missing placeholder attribute yields 0, which setPlaceholder ignores.
			int placeholder = ta.getResourceId(R.styleable.CustomBarView_bPlaceholder, 0);


			// Defaults when an attribute is absent: the icon is shown, the switch is hidden (so
			// the arrow shows), and the switch is unchecked.
			boolean showIcon = ta.getBoolean(R.styleable.CustomBarView_bShowIcon, true);
			boolean showSwitchButton = ta.getBoolean(R.styleable.CustomBarView_bShowSwitchButton, false);
			boolean checked = ta.getBoolean(R.styleable.CustomBarView_bIsChecked, false);
			// Every value has already been copied out of the TypedArray, so it can be recycled
			// before the setters run.
			ta.recycle();
			setTitleText(titleText);
			setContentText(contentText);
			setChecked(checked);
			setPlaceholder(placeholder);
			setImageUrl(imageUrl);
			setSwitchButtonShown(showSwitchButton);
			setIconVisibility(showIcon);
		}
	}

	public void setTitleText(String text) {
		// Text that StringUtil.isEmpty rejects clears the label instead of leaving the previous
		// text in place.
		if (StringUtil.isEmpty(text)) {
			title.setText("");
		} else {
			title.setText(text);
		}
	}

	public void setContentText(String text) {
		if (StringUtil.isEmpty(text)) {
			subTitle.setText("");
		} else {
			subTitle.setText(text);
		}
	}

	public void setImageUrl(String url) {
		tvIcon.load(url);
	}

	public void setPlaceholder(int placeholder) {
		if (placeholder > 0) {
			tvIcon.placeholder(placeholder);
		}
	}

	public void setChecked(boolean checked) {
		btnSwitch.setChecked(checked);
	}

	/**
	 * The switch always gets a wrapper, so passing null is allowed and makes later toggles report
	 * to nobody.
	 */
	public void setOnCheckedChangeListener(final SwitchButton.OnCheckedChangeListener listener) {
		btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (listener != null) {
					listener.onCheckedChanged(view, isChecked);
				}
			}
		});
	}

	/**
	 * Exactly one of the switch and the arrow is visible at any time.
	 */
	public void setSwitchButtonShown(boolean shown) {
		if (shown) {
			btnSwitch.setVisibility(View.VISIBLE);
			ivArrow.setVisibility(View.GONE);
		} else {
			btnSwitch.setVisibility(View.GONE);
			ivArrow.setVisibility(View.VISIBLE);
		}
	}

	public void setIconVisibility(boolean visible) {
		// GONE instead of INVISIBLE, so the row reflows without reserving space for the icon.
		tvIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	protected int getViewResId() {
		return R.layout.custiom_bar_view;
	}
}
