/*
 * Bottom-anchored menu dialog that lists strings in a vertical RecyclerView above a cancel row.
 * The constructor inflates the dialog layout through DialogView and builds the adapter, so
 * setMenus and setOnItemClickListener only forward to that adapter. The dialog window itself is
 * created when show runs DialogView.build.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomMenuView extends DialogView {

	public BottomMenuView(Context context) {
		super(context, R.style.DialogThemeDefalut, R.layout.view_bottom_dialog);
		initViews(context, getView());
	}
	public void setMenus(String[] menus){
		// Null menus are ignored and the current list stays; the array is copied into a new
		// ArrayList, so the adapter holds a resizable list that is independent of the caller's
		// array.
		if (adapter == null || menus == null) {
			return;
		}
		adapter.dataSetAndNotify(new ArrayList<>(Arrays.asList(menus)));
	}

	private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;

	private void initViews(Context context, View view) {
		// Animation and gravity must be set before DialogView.build runs, because build reads them
		// only when it first creates the window.
		setAnimation(R.style.BottomToTopAnim);
		setGravity(Gravity.BOTTOM);
		final ZRecyclerView recyclerView = ViewUtil.findView(view, R.id.rv_menus);

		//取消
		ViewUtil.findView(view, R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		ListDivider divider = new ListDivider(context, 1, context.getResources().getColor(R.color.line_color));
		// A divider is drawn after every item, including the last, but not above the first.
		divider.setShowLastDivider(true);
		divider.setShowFirstDivider(false);
		RecyclerViewUtil.setupLinear(recyclerView, 1, divider);
		recyclerView.setAdapter(adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
			@Override
			protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
				Context itemContext = parent.getContext();
				// Each row is a plain TextView built in code: full width, 45dp tall, with 16sp
				// centred text in the common text color.
				TextView textView = new TextView(itemContext);
				RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(itemContext, 45));
				textView.setTextColor(context.getResources().getColor(R.color.common_text));
				textView.setTextSize(16);
				textView.setLayoutParams(layoutParams);
				textView.setGravity(Gravity.CENTER);
				return new SimpleViewHolder(textView);
			}

			@Override
			protected void onBindDataViewHolder(SimpleViewHolder holder, String item, int position) {
				TextView textView = (TextView) holder.itemView;
				textView.setText(item);

			}
		});
	}


	public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<String> mOnItemClickListener) {
		// The listener is typed by String items to match the adapter; the call does nothing when
		// no adapter exists.
		if (adapter == null) {
			return;
		}
		adapter.setOnItemClickListener(mOnItemClickListener);
	}

}
