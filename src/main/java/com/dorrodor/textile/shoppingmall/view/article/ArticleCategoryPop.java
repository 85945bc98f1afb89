/*
 * Shows article categories as a four-column grid in a full-screen popup and opens the article list
 * for the tapped category. BuildView inflates the popup layout and hands it to the private
 * constructor, which sets up the window and creates the adapter. setData then fills the grid, and
 * show places the popup below an anchor view. Tapping an item starts ArticleListActivity with that
 * category's id and dismisses the popup.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ArticleListActivity;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ArticleCategoryPop extends PopupWindow {

    /**
     * Created once in the constructor, so setData can be called at any point after BuildView,
     * before or after show.
     */
    private RecyclerViewBaseAdapter<ArticleCategory, SimpleViewHolder> adapter;

    /**
     * Private so that instances come from BuildView, which supplies the inflated layout; rootView
     * must contain a ZRecyclerView with id data_view.
     */
    private ArticleCategoryPop(Context context, final View rootView) {
        super(context);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        // A non-null background lets a focusable PopupWindow close on outside touches and the Back
        // key on older platform versions; being transparent, it leaves the layout's own look
        // unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ZRecyclerView recyclerView = ViewUtil.findView(rootView, R.id.data_view);
        RecyclerViewUtil.setGridLayout(recyclerView, 4);
        adapter = new RecyclerViewBaseAdapter<ArticleCategory, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_article_category, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ArticleCategory item, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_name)).setText(item.getAc_name());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ArticleCategory>() {
            @Override
            public void onItemClick(View view, ArticleCategory data, int position) {
                // The list activity receives null as its second argument and the category id as
                // its third; the popup is dismissed after the activity is started.
                view.getContext().startActivity(ArticleListActivity.getIntent(view.getContext(), null, data.getAc_id()));
                ArticleCategoryPop.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public static ArticleCategoryPop BuildView(Context context) {
        View contentView = View.inflate(context, R.layout.view_article_category_popup, null);
        return new ArticleCategoryPop(context, contentView);
    }

    public void setData(ArrayList<ArticleCategory> categorys) {
        adapter.dataSet(categorys);
    }

    public void show(View anchor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(anchor);
        } else {
            // from API 24 a full-height popup covers the anchor, so limit it to the space below
            Rect windowVisibleDisplayFrame = new Rect();
            anchor.getGlobalVisibleRect(windowVisibleDisplayFrame);
            // Worked example: on a display 1920 pixels high, with the anchor's visible bottom edge
            // at 300, the popup height becomes 1620, which fills the area below the anchor.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - windowVisibleDisplayFrame.bottom;
            setHeight(height);
            showAsDropDown(anchor, 0, 0);
        }
    }
}
