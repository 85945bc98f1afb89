package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * Two-pane category screen: the top-level list, plus a sub-category list with an optional banner
 * header. Pulling the refresh layout steps between categories.
 */
public class GoodsCategoryMainViewNew  extends SimpleDataView<ArrayList<GoodsCategory>> {

    private SmartRefreshLayout srf;
    private GoodsSubCategoryAdapterNew subCategoryAdapter;
    private ImageSlider imageSlider;
    private MinerProvider minerProvider;

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // With no provider set, no miner is created. The provider must be set before loading
        // starts.
        if (minerProvider != null) {
            return minerProvider.createRefreshMiner(observer);
        } else {
            return null;
        }
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_goods_category_main_new, null);
    }


    public void setMinerProvider(MinerProvider minerProvider) {
        this.minerProvider = minerProvider;
    }

    public interface MinerProvider {
        DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer);
    }

    public GoodsCategoryMainViewNew(Context context) {
        this(context, null);
    }

    public GoodsCategoryMainViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept across reloads so the same category stays selected. It must fall within the next list's
     * range, so callers reset it before loading a different list.
     */
    private int mCurIndex = 0;

    public void initCurIndex() {
        mCurIndex = 0;
    }

    @Override
    protected void bindView(View rootView, final ArrayList<GoodsCategory> data) {
        // An empty or null list leaves the views as they were.
        if (ListUtil.isEmpty(data)) {
            return;
        }
        int dividerColor = getContext().getResources().getColor(R.color.line_color);

        ZRecyclerView rvCategory = ViewUtil.findView(rootView, R.id.rv_category);
        srf = ViewUtil.findView(rootView, R.id.srf);
        RecyclerViewUtil.setupWithDivider(rvCategory, dividerColor);
        final ZRecyclerView rvSubCategory = ViewUtil.findView(rootView, R.id.rv_sub_category);
        RecyclerViewUtil.setupLinear(rvSubCategory, 1, new ListDivider(getContext(), 1, DensityUtil.dp2px(getContext(), 5), 0));
        final GoodsCategoryAdapterNew categoryAdapter = new GoodsCategoryAdapterNew();

        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.dataSetAndNotify(data);

        categoryAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsCategory>() {
            @Override
            public void onItemClick(View view, GoodsCategory data, int position) {
                // The index is updated before setSelected so later pulls step from the clicked
                // row.
                mCurIndex = position;

                initSubCategoryData(rvSubCategory, data);

                categoryAdapter.setSelected(mCurIndex);
            }
        });

        // Reads the retained index. On first load it is 0, the first category.
        GoodsCategory selectedCategory = data.get(mCurIndex);
        categoryAdapter.setSelected(mCurIndex);

        initSubCategoryData(rvSubCategory, selectedCategory);

        srf.f(false);

        ClassicsHeader header = new ClassicsHeader(rootView.getContext());
        header.v(false);
        srf.setRefreshHeader(header);
        srf.setRefreshFooter(new ClassicsFooter(rootView.getContext()));
        // pulling up/down switches to the next/previous category
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurIndex++;
                // Clamped to the last category. For example, with 5 categories at index 4, pulling
                // up keeps index 4 and re-shows it.
                if (mCurIndex >= ListUtil.size(data)) {
                    mCurIndex = ListUtil.size(data) - 1;
                }

                GoodsCategory selectedCategory = data.get(mCurIndex);
                categoryAdapter.setSelected(mCurIndex);

                initSubCategoryData(rvSubCategory, selectedCategory);
                srf.p();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurIndex--;
                // Clamped to 0, so pulling down on the first category re-shows it.
                if (mCurIndex < 0) {
                    mCurIndex = 0;
                }

                GoodsCategory selectedCategory = data.get(mCurIndex);
                categoryAdapter.setSelected(mCurIndex);

                initSubCategoryData(rvSubCategory, selectedCategory);
                srf.u();
            }
        });
    }

    private void initSubCategoryData(ZRecyclerView rvSubCategory, GoodsCategory selectedCategory) {

        // Created and attached only once. Later calls reuse it.
        if (subCategoryAdapter == null) {
            subCategoryAdapter = new GoodsSubCategoryAdapterNew();
            rvSubCategory.setAdapter(subCategoryAdapter);
        }

        // Cleared before the new data, so a category without banners does not keep the previous
        // category's slider.
        subCategoryAdapter.clearHeaderView();
        subCategoryAdapter.dataSetAndNotify(selectedCategory.getSubclass());

        // Without banners the sub-category list shows no header.
        if(ListUtil.isEmpty(selectedCategory.getBanners())){
            return;
        }

        // One slider instance is created lazily and reused for every category that has banners.
        if(imageSlider==null){
            imageSlider=new ImageSlider(getContext(),null);
            imageSlider.setRatio(2f);
        }

        subCategoryAdapter.addHeaderView(imageSlider);

        int count=ListUtil.size(selectedCategory.getBanners());
        ArrayList<String> imgUrlList=new ArrayList<>(count+1);
        for(int i=0;i<count;i++){
            imgUrlList.add(selectedCategory.getBanners().get(i).getImgUrl());
        }

        imageSlider.setImages(imgUrlList);
        imageSlider.setImageSliderAsRoundRect(true);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int pos) {
                Router.open(getContext(), data.get(pos).getHref());
            }
        });

    }
}
