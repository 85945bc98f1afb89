/*
 * A plain data holder for MenuItem: setters store a value and return this for chaining, and
 * getters hand it back. TitleBar reads title, icon, action view, visibility and enabled to draw
 * items and route taps. Setters notify no one, so what is shown changes only after TitleBar's
 * invalidateMenu. Expanding action views, action providers, sub menus and show-as-action flags are
 * accepted and ignored.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * One item of a {@link TitleBarMenu}: an icon, a title or a view of its own (the action view).
 */
public class TitleBarMenuItem implements MenuItem {
    private final Context context;
    /**
     * Fixed at creation; TitleBarMenu's group methods match on it.
     */
    private final int groupId;
    /**
     * TitleBarMenu.findItem and removeItem match on this id.
     */
    private int itemId;
    /**
     * May be null, as for items added with only an action view.
     */
    private CharSequence title;
    private CharSequence titleCondensed;
    private Drawable icon;
    /**
     * When set, TitleBar shows this view in place of the icon or title.
     */
    private View actionView;
    private Intent intent;
    /**
     * Hidden items get no view in TitleBar or its popup.
     */
    private boolean visible = true;
    /**
     * TitleBar ignores taps on disabled items.
     */
    private boolean enabled = true;
    /**
     * Stored only for MenuItem callers; TitleBar draws no check mark.
     */
    private boolean checkable;
    private boolean checked;
    /**
     * Stored only; TitleBarMenu.performShortcut always returns false.
     */
    private char numericShortcut;
    private char alphabeticShortcut;
    /**
     * Tried first on a tap, through invoke.
     */
    private OnMenuItemClickListener clickListener;

    /**
     * Package-private, so code outside this package gets items through TitleBarMenu's add methods.
     */
    TitleBarMenuItem(Context context, int groupId, int itemId, CharSequence title) {
        this.context = context;
        this.groupId = groupId;
        this.itemId = itemId;
        this.title = title;
    }

    /**
     * Lets an item made by add(View), which starts with id 0, get an id that findItem and
     * removeItem can reach.
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Runs the item's own click listener; true when that listener handled the click.
     */
    boolean invoke() {
        // With no listener the click counts as not handled, so TitleBar hands it to its own
        // listener.
        return clickListener != null && clickListener.onMenuItemClick(this);
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        // Order is not stored; TitleBarMenu keeps insertion order.
        return 0;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The resource is resolved to text at once, with the item's context.
        return setTitle(context.getString(title));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title, so after only setTitle("Share") this returns "Share".
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Resource id 0 clears the icon instead of looking it up; TitleBar then shows the title
        // text.
        return setIcon(iconRes == 0 ? null : context.getResources().getDrawable(iconRes));
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        numericShortcut = numericChar;
        alphabeticShortcut = alphaChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        alphabeticShortcut = alphaChar;
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Takes effect in TitleBar only on its next invalidateMenu, including whether the more
        // button appears.
        this.visible = visible;
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // TitleBar reads this on each tap; the popup copies it when it opens.
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasSubMenu() {
        // Always false, in line with TitleBarMenu refusing sub menus.
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        // Null removes the listener, and taps then go to TitleBar's OnMenuSelectedListener.
        clickListener = menuItemClickListener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Ignored; TitleBar places an item by which of its two menus holds it.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        // TitleBar adds this view as it is but sets its own click listener on it, replacing any
        // earlier one.
        actionView = view;
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        // Inflated with no parent, so the layout root's XML layout params are dropped and TitleBar
        // adds the view with the container's default params.
        return setActionView(View.inflate(context, resId, null));
    }

    @Override
    public View getActionView() {
        return actionView;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        // Expansion is not supported, so expand and collapse report false.
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        return this;
    }
}
