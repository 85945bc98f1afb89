/*
 * Adds a more button to the title bar menu; selecting it opens a popup. Subclasses add their own
 * rows to that popup in onCreateOtherMoreItem, which runs when the popup is initialised.
 */
package com.jalrator.textile.common.activity;

import android.view.ViewGroup;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.ui.MoreMenuView;
import com.jalrator.textile.common.ui.MorePopupView;

abstract public class MoreMenuTitleBarActivity extends TitleBarActivity {
	/**
	 * Replaced by a new view each time the menu is rebuilt through invalidateMenu.
	 */
	private MoreMenuView moreMenuView;

	public MoreMenuView getMoreMenuView() {
		return moreMenuView;
	}

	/**
	 * A subclass that overrides this must call super to keep the more button.
	 */
	@Override
	public void onCreateMenu(TitleBarMenu menu) {
		moreMenuView = new MoreMenuView(this);
		TitleBarMenuItem titleBarMenuItem = (TitleBarMenuItem) menu.add(moreMenuView);
		titleBarMenuItem.setItemId(R.id.title_bar_more_menu);
		moreMenuView.setOnMorePopupAction(new MorePopupView.OnMorePopupAction() {
			@Override
			public void onPopupInit(MorePopupView view, ViewGroup more_popup_container) {
				onCreateOtherMoreItem(view, more_popup_container);
			}
		});
	}

	protected void onCreateOtherMoreItem(MorePopupView view, ViewGroup more_popup_container) {
	}

	/**
	 * The popup comes from the action view of the item registered under title_bar_more_menu; an
	 * override must call super, or the more button no longer opens its popup.
	 */
	@Override
	public void onMenuSelected(TitleBarMenuItem item) {
		if (item.getItemId() == R.id.title_bar_more_menu) {
			MoreMenuView moreMenuView = (MoreMenuView) item.getActionView();
			moreMenuView.showMorePopup();
		}
	}
}
