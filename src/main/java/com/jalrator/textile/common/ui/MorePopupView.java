/*
 * A popup menu with message, home, user-centre and feedback entries, where each entry opens a
 * destination and then dismisses the popup. Both factories inflate the same layout. The one that
 * takes an action stores it before initView runs, so onPopupInit can add extra entries to the
 * ll_other container. initView also aligns the content to the right with an 8 dp margin and makes
 * the cover view transparent.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

public class MorePopupView extends ZPopwindow implements View.OnClickListener {

	public interface OnMorePopupAction {
		void onPopupInit(MorePopupView popup, ViewGroup rootLayout);
	}

	private OnMorePopupAction action;

	@BindView(R2.id.tv_msg_num)
	NumberBadge tvMsgNum;
	private LinearLayout otherLayout;

	public static MorePopupView createPopup(Context context) {
		View view = View.inflate(context, R.layout.view_more_popup, null);
		return new MorePopupView(context, view);
	}

	public static MorePopupView createPopupWithAction(Context context, OnMorePopupAction action) {
		View view = View.inflate(context, R.layout.view_more_popup, null);
		return new MorePopupView(context, view, action);
	}

	private MorePopupView(Context context, View view) {
		super(context, view);

		initView(context, view);
	}

	private MorePopupView(Context context, View view, OnMorePopupAction action) {
		super(context, view);
		// action must be assigned before initView, which is where onPopupInit is called.
		this.action = action;

		initView(context, view);
	}

	private void initView(Context context, View view) {

		NumberBadge badge = ViewUtil.findView(getContentView(), R.id.tv_msg_num);

		ViewUtil.findView(getContentView(), R.id.ll_msg).setOnClickListener(this);
		ViewUtil.findView(getContentView(), R.id.ll_home).setOnClickListener(this);
		ViewUtil.findView(getContentView(), R.id.ll_user_center).setOnClickListener(this);
		ViewUtil.findView(getContentView(), R.id.ll_feedback).setOnClickListener(this);
		otherLayout = ViewUtil.findView(getContentView(), R.id.ll_other);

		// The cast needs the view to already carry RelativeLayout params when this runs.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0, DensityUtil.dp2px(context, 8), 0);

		view.setLayoutParams(params);
		getContentView().findViewById(R.id.cover_view).setBackgroundColor(Color.TRANSPARENT);

		if (action != null) {
			// The caller receives this popup and the ll_other container, so it can add its own
			// entries before the popup is shown.
			action.onPopupInit(this, otherLayout);
		}
	}

	@Override
	public void onClick(View v) {
		// A click from any other view does nothing, and the popup stays open.
		if (v.getId() == R.id.ll_msg) {
			Router.open(getContentView().getContext(), "MessageActivity");
			dismiss();
		} else if (v.getId() == R.id.ll_home) {
			// Home and user centre are opened by route name through Router.
			Router.open(getContentView().getContext(), "Home.Main");
			dismiss();
		} else if (v.getId() == R.id.ll_user_center) {
			Router.open(getContentView().getContext(), "Home.Mine");
			dismiss();
		} else if (v.getId() == R.id.ll_feedback) {
			// Feedback opens a web page through Router.openUrl instead of a named route.
			Router.openUrl(getContentView().getContext(), "http://mall.example/wap/tmpl/member/member_feedback.html");
			dismiss();
		}

	}
}
