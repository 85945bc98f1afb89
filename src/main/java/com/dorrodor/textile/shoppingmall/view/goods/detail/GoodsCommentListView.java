package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;

import com.dorrodor.textile.shoppingmall.service.CommentMiners;
import com.dorrodor.textile.shoppingmall.view.comment.MyCommentListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;

/**
 * The comments of one goods: the comment list's items and paging, asked with getGoodsCommentList.
 * As a pager page it loads when the pager first puts it in.
 */
public class GoodsCommentListView extends MyCommentListView implements Page {

    private String goodsId;
    private int pageIndex = 1;

    public GoodsCommentListView(Context context) {
        super(context);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex++;
        return ZData.getMiner(CommentMiners.class).getGoodsCommentList(goodsId, pageIndex, 10, observer);
    }

    @Override protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        return ZData.getMiner(CommentMiners.class).getGoodsCommentList(goodsId, pageIndex, 10, observer);
    }

    @Override public void onPageInit() {
        startLoad();
    }

    @Override public void onPageShow() {
    }

    @Override public void onPageHide() {
    }
}
