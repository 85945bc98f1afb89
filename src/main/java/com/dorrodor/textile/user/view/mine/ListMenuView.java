/*
 * Renders a MenuModel's entries as a plain list of icon-and-title rows and opens each entry's href
 * once the login gate allows it. bind builds a ListMenuCardAdapter over the model's content list
 * and installs a click listener. The listener reads from that same list by position, so the
 * adapter and the click handling must share one list. If bind receives null, the current adapter
 * and listener stay as they are.
 */
package com.dorrodor.textile.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.MenuModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MListView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class ListMenuView extends MListView implements Bindable<MenuModel> {

    public ListMenuView(Context context) {
        this(context, null);
    }

    public ListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(final MenuModel data) {
        // A null model leaves the previously bound rows in place instead of clearing them.
        if (data != null) {
            ListMenuCardAdapter listMenuCardAdapter = new ListMenuCardAdapter(getContext(), data.getContent());
            setAdapter(listMenuCardAdapter);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes data.getContent() directly, the same list that was
                    // handed to the adapter, so each row maps to its own Menu.
                    final Menu bean = data.getContent().get(position);
                    // Routing is wrapped in LoginManager.runWithLogin, so the href is opened only
                    // through that login gate.
                    LoginManager.runWithLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            Router.open(getContext(), bean.getHref());
                        }
                    });
                }
            });
        }
    }


    /**
     * Fills item_mine_list_menu for each Menu, using the icon and content views.
     */
    public static class ListMenuCardAdapter extends CommonAdapter<Menu> {
        public ListMenuCardAdapter(Context context, ArrayList<Menu> mDatas) {
            super(context, R.layout.item_mine_list_menu, mDatas);
        }

        @Override
        public void convert(ViewHolder holder, Menu menu) {
            ZImageView ivIcon = holder.getView(R.id.icon);
            ivIcon.load(menu.getIcon());

            TextView tvName = holder.getView(R.id.content);
            tvName.setText(menu.getTitle());
        }
    }
}
