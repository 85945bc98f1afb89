/*
 * Builds a title bar entirely in code: a vertical layout holding a horizontal row (back arrow,
 * stretching title area, menu area) above a one-pixel divider. The screen hands in TitleBarMenu
 * objects, but the row reflects them only after invalidateMenu, which rebuilds the right side from
 * scratch. Items of the more menu appear in a PopupMenu built on each tap.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A screen's title bar: back button, title (or a custom title view), menu items on the right and
 * a divider line below. The more menu, when it has items, opens from a "⋮" button.
 */
public class TitleBar extends LinearLayout {
    private final ImageView back;
    private final FrameLayout titleContainer;
    private final TextView title;
    private final LinearLayout menuContainer;
    private final View divider;
    /**
     * Its visible items become buttons in the row; changes show only after invalidateMenu.
     */
    private TitleBarMenu menu;
    /**
     * Popup entries carry their index in this menu as id, which the click handler uses to find the
     * item again.
     */
    private TitleBarMenu moreMenu;
    /**
     * Fallback for taps that the item's own listener does not handle; may be null.
     */
    private OnMenuSelectedListener onMenuSelectedListener;

    public interface OnMenuSelectedListener {
        void onMenuSelected(TitleBarMenuItem item);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The title_bar_height dimension also sizes the back button and each generated menu item
        // as squares.
        int height = context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Height 0 with weight 1 gives the row all the height the divider leaves.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setImageResource(R.drawable.common_title_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is reached only when the bar's context is an Activity itself; in
                // any other context the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        bar.addView(back, new LayoutParams(height, height));

        titleContainer = new FrameLayout(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(getResources().getColor(R.color.common_text));
        titleContainer.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 makes the title area fill the space between the back button and
        // the menu items.
        bar.addView(titleContainer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        menuContainer = new LinearLayout(context);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(menuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.line_color));
        // A one-pixel line under the row. showDivider hides it with GONE, which gives that pixel
        // back to the row.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public static int getTitleBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }

    /**
     * Returns LinearLayout params, which match the menu container that action views are added to.
     */
    public static ViewGroup.LayoutParams createMenuLayoutParam(int width, int height) {
        return new LayoutParams(width, height);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    /**
     * Shows the view in place of the title text.
     */
    public void setCustomTitle(View view) {
        // This also removes the built-in title TextView; setTitle then changes text on a view that
        // is no longer shown.
        titleContainer.removeAllViews();
        titleContainer.addView(view);
    }

    public void setBackIcon(int resId) {
        back.setImageResource(resId);
    }

    public void showBack(boolean show) {
        // INVISIBLE rather than GONE keeps the back button's slot, so the title area does not
        // shift.
        back.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void showDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Only stores the menu; call invalidateMenu to show it.
     */
    public void setMenu(TitleBarMenu menu) {
        this.menu = menu;
    }

    public void setMoreMenu(TitleBarMenu menu) {
        this.moreMenu = menu;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        onMenuSelectedListener = listener;
    }

    /**
     * Rebuilds the items on the right from the menus.
     */
    public void invalidateMenu() {
        // Emptying first keeps repeated calls from adding the same items twice.
        menuContainer.removeAllViews();
        int height = getTitleBarHeight(getContext());
        // The loop condition lets a null menu through, leaving only the more button, if any.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            final TitleBarMenuItem item = (TitleBarMenuItem) menu.getItem(i);
            // Hidden items get no view, so showing one later needs another invalidateMenu.
            if (!item.isVisible()) continue;
            // An action view is used as given, with its own layout params; only generated icon or
            // text views get square bar-height params.
            View view = item.getActionView();
            if (view == null) {
                // When an item has both, the icon is shown instead of the title.
                if (item.getIcon() != null) {
                    ImageView icon = new ImageView(getContext());
                    icon.setScaleType(ImageView.ScaleType.CENTER);
                    icon.setImageDrawable(item.getIcon());
                    view = icon;
                } else {
                    view = createTextItem(item.getTitle());
                }
                view.setLayoutParams(new LayoutParams(height, height));
            }
            // A view can have only one parent, so an action view still attached elsewhere is
            // detached before it is added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // This replaces any click listener the action view had. The enabled flag is read at
            // tap time, so setEnabled works without a rebuild.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isEnabled()) select(item);
                }
            });
            menuContainer.addView(view);
        }
        // The more button appears only if at least one more-menu item is visible when this runs.
        if (moreMenu != null && moreMenu.hasVisibleItems()) {
            final View more = createTextItem("⋮");
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu(more);
                }
            });
            menuContainer.addView(more, new LayoutParams(height, height));
        }
    }

    private TextView createTextItem(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_text));
        textView.setText(text);
        return textView;
    }

    private void showMoreMenu(View anchor) {
        // Anchoring to the more button places the popup under it; the entries are read from
        // moreMenu at tap time.
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < moreMenu.size(); i++) {
            TitleBarMenuItem item = (TitleBarMenuItem) moreMenu.getItem(i);
            // Each entry's id and order are its index in moreMenu, so hidden items leave gaps but
            // ids still map back; disabled items are added greyed out.
            if (item.isVisible()) popup.getMenu().add(0, i, i, item.getTitle()).setEnabled(item.isEnabled());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem popupItem) {
                // The index stored as id fetches the same TitleBarMenuItem, which holds only while
                // moreMenu is unchanged during the popup. Returning true marks the click as
                // handled.
                select((TitleBarMenuItem) moreMenu.getItem(popupItem.getItemId()));
                return true;
            }
        });
        popup.show();
    }

    private void select(TitleBarMenuItem item) {
        // The item's own OnMenuItemClickListener comes first. The bar listener runs only when
        // there is none or it returns false.
        if (!item.invoke() && onMenuSelectedListener != null) {
            onMenuSelectedListener.onMenuSelected(item);
        }
    }
}
