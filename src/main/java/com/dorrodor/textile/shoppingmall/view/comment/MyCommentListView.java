/*
 * Shows the user's own goods comments as a pull-to-refresh list that pages through CommentMiners
 * results ten at a time. Refresh and load-more miners share the pageIndex counter, and the hasMore
 * flag read by hasMoreData is whatever getDataFromMiner last copied from a response entity. Each
 * row shows the comment text, date, an optional reply, optional pictures, and the commented goods'
 * image, name and price.
 */
package com.dorrodor.textile.shoppingmall.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.comment.GoodsComment;
import com.dorrodor.textile.shoppingmall.service.CommentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.ImageGridView;

import java.util.ArrayList;

public class MyCommentListView extends PTRListDataView<GoodsComment> {

    /**
     * Page number for the next request; refresh resets it to 1, and each load-more raises it
     * before asking.
     */
    private int pageIndex = 1;
    /**
     * Starts false, so until a response is parsed, hasMoreData reports no further pages.
     */
    private boolean hasMore;

    public MyCommentListView(Context context) {
        this(context, null);
    }

    public MyCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        asList(0);
    }

    @Override protected RecyclerViewBaseAdapter<GoodsComment, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsComment, SimpleViewHolder>() {
            @Override protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_mine_comment, null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }

            // Views are looked up on every bind rather than cached in the holder.
            @Override protected void onBindDataViewHolder(SimpleViewHolder viewHolder, GoodsComment item, int position) {
                TextView tvUserName = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_user_name);
                TextView tvTime = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_time);
                TextView tvComment = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_comment);
                TextView tvReplay = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_replay);
                ImageGridView gvImages = (ImageGridView) ViewUtil.findView(viewHolder.itemView, R.id.gv_images);

                ZImageView ivGoodsImage = (ZImageView) ViewUtil.findView(viewHolder.itemView, R.id.iv_goods_image);
                TextView tvGoodsName = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_name);
                TextView tvGoodsPrice = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_price);

                tvUserName.setText(item.getGeval_storename());
                tvTime.setText(item.getGeval_addtime());
                tvComment.setText(item.getGeval_content());
                // Visibility is set in both branches because rows are recycled: a row without a
                // reply must hide a reply view that an earlier item left visible.
                if(StringUtil.isNotEmpty(item.getGeval_explain())){
                    tvReplay.setVisibility(VISIBLE);
                    tvReplay.setText(item.getGeval_explain());
                }else{
                    tvReplay.setVisibility(GONE);
                }

                // The same applies to the picture grid: it is hidden when the image list is empty,
                // so a recycled row shows no stale pictures.
                if(ListUtil.isNotEmpty(item.getGeval_image())){
                    gvImages.setVisibility(VISIBLE);
                    gvImages.setImages(item.getGeval_image());
                }else{
                    gvImages.setVisibility(GONE);
                }

                ivGoodsImage.load(item.getGeval_goodsimage());
                tvGoodsName.setText(item.getGeval_goodsname());
                tvGoodsPrice.setText(item.getGeval_goodsprice());
            }
        };
    }

    @Override protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter is raised before the request, so after a refresh that fetched page 1, the
        // first load-more asks for page 2 and the next for page 3.
        pageIndex++;
        return ZData.getMiner(CommentMiners.class).getMyCommentList(pageIndex, 10, observer);
    }

    @Override protected boolean hasMoreData(ArrayList<GoodsComment> data) {
        return hasMore;
    }

    @Override protected ArrayList<GoodsComment> getDataFromMiner(DataMiner dataMiner) {
        // The miner data is cast to CommentEntity, so a result of any other type here fails with a
        // ClassCastException.
        CommentMiners.CommentEntity entity = (CommentMiners.CommentEntity) dataMiner.getData();
        // Records the response's more-pages flag for hasMoreData; the list itself still comes from
        // the base implementation.
        hasMore = entity.hasMore();

        return super.getDataFromMiner(dataMiner);
    }

    @Override protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        return ZData.getMiner(CommentMiners.class).getMyCommentList(pageIndex, 10, observer);
    }

}
