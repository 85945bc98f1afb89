/*
 * Adds a TitleBar to the BaseActivity root during onCreate, builds its more menu and its main menu
 * from overridable hooks, and forwards selections to onMenuSelected. The bar is added right after
 * BaseActivity.onCreate, so a layout the subclass sets afterwards sits below it in the vertical
 * root. The other methods pass their calls to the bar, so they need onCreate to have run first.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBar;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

abstract public class TitleBarActivity extends BaseActivity {
	private TitleBar titleBar;

	/**
	 * Builds fresh menus on each call, so invalidateMenu runs both hooks again and recreates
	 * anything they set up.
	 */
	private void initMenu() {
		TitleBarMenu menu = new TitleBarMenu(this);
		onCreateMoreMenu(menu);
		titleBar.setMoreMenu(menu);
		menu = new TitleBarMenu(this);
		onCreateMenu(menu);
		titleBar.setMenu(menu);
		titleBar.setOnMenuSelectedListener(new TitleBar.OnMenuSelectedListener() {
			@Override
			public void onMenuSelected(TitleBarMenuItem item) {
				TitleBarActivity.this.onMenuSelected(item);
			}
		});
		titleBar.invalidateMenu();
	}

	protected ViewGroup.LayoutParams createMenuLayoutParam(int width, int height) {
		return TitleBar.createMenuLayoutParam(width, height);
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}

	protected int getTitleBarHeight(){
		return TitleBar.getTitleBarHeight(this);
	}

	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}

	public void invalidateMenu() {
		initMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar = new TitleBar(this, null);
		titleBar.setBackgroundColor(getResources().getColor(R.color.common_bg));
		// The bar fills the root's width, and its height comes from the title_bar_height
		// dimension.
		titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
		getRootView().addView(titleBar);
		initMenu();
	}

	public void onCreateMenu(TitleBarMenu menu) {}
	public void onCreateMoreMenu(TitleBarMenu menu) {}

	public void onMenuSelected(TitleBarMenuItem item) {}
	public void setBackIcon(int resId) {
		titleBar.setBackIcon(resId);
	}

	public void setCustomTitle(View v) {
		titleBar.setCustomTitle(v);
	}

	/**
	 * Titles go to the bar, not to the window title.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleBar.setTitle(title);
	}

	@Override
	public void setTitle(int titleId) {
		titleBar.setTitle(titleId);
	}

	public void showBack(boolean b) {
		titleBar.showBack(b);
	}

	public void showTitleBar() {
		titleBar.setVisibility(View.VISIBLE);
	}

	public void showTitleBarDivider(boolean b) {
		titleBar.showDivider(b);
	}
}
