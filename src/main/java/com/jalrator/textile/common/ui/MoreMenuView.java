/*
 * A "more" icon with a number badge that opens a MorePopupView as a drop-down below itself. The
 * popup is created on the first showMorePopup call, using the action set at that moment, and is
 * then reused. So setOnMorePopupAction must be called before the first show to have any effect.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;

public class MoreMenuView extends RelativeLayout {
	private MorePopupView morePopup;
	private MorePopupView.OnMorePopupAction onMorePopupAction;

	@BindView(R2.id.iv_more)
	ImageView ivMore;
	@BindView(R2.id.tv_more_num)
	NumberBadge tvMoreNum;

	public MoreMenuView(Context context) {
		this(context, null);
	}

	public MoreMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.view_more_menu, this);
		// Binds ivMore and tvMoreNum from the layout that was just inflated into this view.
		ButterKnife.bind(this);
	}

	public void showMorePopup() {
		if (morePopup == null) {
			morePopup = MorePopupView.createPopupWithAction(getContext(), onMorePopupAction);
		}

		// The popup is raised 8 dp so it overlaps the anchor, and it is aligned top-right against
		// it.
		morePopup.showAsDropDown(this, 0, -DensityUtil.dp2px(getContext(), 8), Gravity.TOP | Gravity.RIGHT);
	}

	public void setIconBackgroundResource(int resId) {
		if (ivMore != null) {
			ivMore.setBackgroundResource(resId);
		}
	}

	public void setIconImageResource(int resId) {
		if (ivMore != null) {
			ivMore.setImageResource(resId);
		}
	}

	public void setNumber(int number) {
		if (tvMoreNum != null) {
			// Passes the count straight to the badge, which decides how to display it.
			tvMoreNum.setNumber(number);
		}
	}

	public void setOnMorePopupAction(MorePopupView.OnMorePopupAction onMorePopupAction) {
		this.onMorePopupAction = onMorePopupAction;
	}
}
