/*
 * Implements android.view.Menu over a plain list of TitleBarMenuItem, so code or a MenuInflater
 * can fill it and TitleBar can draw it. Adding, removing, group flags, lookup and size do real
 * work. Checking, shortcuts, intent options, closing and qwerty mode are accepted but do nothing.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;

/**
 * The items shown on the right of a {@link TitleBar}. Items come from a menu resource (through a
 * MenuInflater) or from {@link #add(View)}; sub menus are not supported.
 */
public class TitleBarMenu implements Menu {
    private final Context context;
    /**
     * Kept in insertion order. That position is the display order in TitleBar and the id its popup
     * uses.
     */
    private final ArrayList<TitleBarMenuItem> items = new ArrayList<>();

    public TitleBarMenu(Context context) {
        this.context = context;
    }

    /**
     * Adds an item shown as the given view.
     */
    public MenuItem add(View actionView) {
        // The item gets group 0 and id 0, so findItem(0) can return a different id-0 item added
        // earlier.
        TitleBarMenuItem item = new TitleBarMenuItem(context, 0, 0, null);
        item.setActionView(actionView);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Title-only adds also use group 0 and id 0.
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(0, 0, 0, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // The order argument is dropped, so items stay in the order they were added.
        TitleBarMenuItem item = new TitleBarMenuItem(context, groupId, itemId, title);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        // The title resource is turned into text now, with the menu's context.
        return add(groupId, itemId, order, context.getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // Every addSubMenu overload ends here, so a menu resource containing a sub menu throws
        // while it is being inflated.
        throw new UnsupportedOperationException("TitleBarMenu has no sub menus");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(null);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return addSubMenu(title);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(null);
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // No items are added, so the count returned is 0.
        return 0;
    }

    @Override
    public void removeItem(int id) {
        // Removes the first item with that id. For an unknown id, findItem gives null and
        // remove(null) leaves the list unchanged.
        items.remove(findItem(id));
    }

    @Override
    public void removeGroup(int groupId) {
        // Walking backwards means a removal does not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getGroupId() == groupId) items.remove(i);
        }
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    }

    /**
     * Changes only the item flags; a TitleBar showing this menu needs invalidateMenu before the
     * change appears.
     */
    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (TitleBarMenuItem item : items) {
            if (item.getGroupId() == group) item.setVisible(visible);
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (TitleBarMenuItem item : items) {
            if (item.getGroupId() == group) item.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasVisibleItems() {
        // TitleBar uses this to decide whether to show its more button.
        for (TitleBarMenuItem item : items) {
            if (item.isVisible()) return true;
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        for (TitleBarMenuItem item : items) {
            // A linear scan, so with duplicate ids the item added first wins.
            if (item.getItemId() == id) return item;
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size()-1.
        return items.get(index);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }
}
