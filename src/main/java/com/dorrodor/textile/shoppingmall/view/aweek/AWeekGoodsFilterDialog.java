/*
 * Bottom dialog that filters a week's goods by a price range and one chosen category. setData
 * gives it the category list, which the dialog and its grid adapter share and change in place
 * through each bean's check flag; setFilterData restores an earlier choice into that list and the
 * price fields. The sure button gathers the trimmed prices and the checked category id, passes
 * them to the callback, then dismisses; reset clears every check and both prices; close only
 * dismisses. setData must come before reset, sure or a category tap, since those loop over
 * mCategoryList.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.GoodsCategoryModel.CategoryListBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class AWeekGoodsFilterDialog extends DialogView implements View.OnClickListener {
    private RecyclerViewBaseAdapter adapter;
    private EditText et_min_price;
    private EditText et_max_price;
    private ArrayList<CategoryListBean> mCategoryList;
    private AWeekGoodsFilterCallBack mAWeekGoodsFilterCallBack;

    /**
     * Protected; BuildDialog inflates the layout and passes it in as contentView.
     */
    protected AWeekGoodsFilterDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId, contentView);

        View iv_close = ViewUtil.findView(contentView, R.id.iv_close);
        ZRecyclerView rcv_category_list = ViewUtil.findView(contentView, R.id.rcv_category_list);
        TextView tv_reset = ViewUtil.findView(contentView, R.id.tv_reset);
        TextView tv_sure = ViewUtil.findView(contentView, R.id.tv_sure);
        et_min_price = ViewUtil.findView(contentView, R.id.et_min_price);
        et_max_price = ViewUtil.findView(contentView, R.id.et_max_price);

        iv_close.setOnClickListener(this);
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the check flag on the shared beans, then re-notifies the adapter so the
                // grid redraws unselected.
                for (CategoryListBean categoryListBean : mCategoryList) {
                    if (categoryListBean != null) {
                        categoryListBean.setCheck(false);
                    }
                }

                adapter.dataSetAndNotify(mCategoryList);
                et_min_price.setText("");
                et_max_price.setText("");
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min_price = et_min_price.getText().toString().trim();
                String max_price = et_max_price.getText().toString().trim();

                // An empty string means no category was chosen. If several beans were checked, the
                // last one in list order wins.
                String category_id = "";
                for (CategoryListBean categoryListBean : mCategoryList) {
                    if (categoryListBean != null && categoryListBean.isCheck()) {
                        // The id is turned into text by concatenation, the same form setFilterData
                        // compares against.
                        category_id = "" + categoryListBean.getGc_id();
                    }
                }

                if (mAWeekGoodsFilterCallBack != null) {
                    mAWeekGoodsFilterCallBack.onAWeekGoodsFilterCallBack(min_price, max_price, category_id);
                }

                // Dismisses whether or not a callback is set.
                dismiss();
            }
        });

        adapter = new RecyclerViewBaseAdapter<CategoryListBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_a_week_goods_filter_dialog, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final CategoryListBean categoryListBean, int position) {
                // A new listener is set on every bind, so a recycled cell always acts on the bean
                // it currently shows.
                final TextView tv_content = (TextView) holder.itemView.findViewById(R.id.tv_content);
                tv_content.setText(categoryListBean.getGc_name());
                tv_content.setSelected(categoryListBean.isCheck());
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_content.setSelected(true);
                        categoryListBean.setCheck(true);
                        // single choice: uncheck every other category
                        for (CategoryListBean bean : mCategoryList) {
                            // Beans are compared by gc_id, so only beans whose id differs from the
                            // tapped one are unchecked.
                            if (bean != null && categoryListBean != null && bean.getGc_id() != categoryListBean.getGc_id()) {
                                bean.setCheck(false);
                            }
                        }

                        // A full refresh redraws every cell, so the previously selected cell loses
                        // its highlight.
                        adapter.dataSetAndNotify(mCategoryList);
                    }
                });
            }
        };

        rcv_category_list.setAdapter(adapter);
        // Lays the categories out in a three-column grid.
        RecyclerViewUtil.setGridLayout(rcv_category_list, 3);
    }

    /**
     * Inflates the dialog layout, applies the default dialog theme and the alpha animation style,
     * and anchors the dialog to the bottom of the screen.
     */
    public static AWeekGoodsFilterDialog BuildDialog(Context context) {
        View contentView = View.inflate(context, R.layout.a_week_goods_filter_dialog, null);
        AWeekGoodsFilterDialog dialog = new AWeekGoodsFilterDialog(context, R.style.DialogThemeDefalut, contentView);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only iv_close registers this listener, so this handles the close button.
        dismiss();
    }

    /**
     * Returns this so the builder calls can be chained.
     */
    public AWeekGoodsFilterDialog setAWeekGoodsFilterCallBack(AWeekGoodsFilterCallBack aWeekGoodsFilterCallBack) {
        mAWeekGoodsFilterCallBack = aWeekGoodsFilterCallBack;

        return this;
    }

    /**
     * Keeps the caller's list itself, so check changes made in the dialog show up in the caller's
     * beans.
     */
    public AWeekGoodsFilterDialog setData(ArrayList<CategoryListBean> categoryList) {
        this.mCategoryList = categoryList;
        adapter.dataSetAndNotify(categoryList);

        return this;
    }

    /**
     * Checks the bean whose gc_id as text equals category_id and unchecks all others; for example,
     * "12" checks the bean with gc_id 12. An unmatched id leaves nothing checked. With an empty
     * list, only the prices are set.
     */
    public AWeekGoodsFilterDialog setFilterData(String min_price, String max_price, String category_id) {
        if (ListUtil.isNotEmpty(mCategoryList)) {
            for (CategoryListBean bean : mCategoryList) {
                if (bean != null) {
                    if (StringUtil.isEqual(category_id, "" + bean.getGc_id())) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
            }
        }

        et_min_price.setText(min_price);
        et_max_price.setText(max_price);
        adapter.dataSetAndNotify(mCategoryList);

        return this;
    }

    /**
     * Receives the trimmed price texts, which may be empty, and the chosen category id, or an
     * empty string when none was picked.
     */
    public interface AWeekGoodsFilterCallBack {
        void onAWeekGoodsFilterCallBack(String min_price, String max_price, String category_id);
    }
}
