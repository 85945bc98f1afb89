/*
 * Declares two paged GET calls for reviews: one for a given goods item, and one on the /v1/member
 * path that takes no id. Both responses are read into an ArrayList of GoodsComment.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.comment.GoodsComment;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface CommentMiners extends MinerFactory {

    class CommentEntity extends BaseDataEntity<ArrayList<GoodsComment>> {

    }

    /**
     * As in the article list, pageNo is sent as "curpage" and perPage as "page". goods_id uses the
     * key ":goods_id", the same token as the placeholder in the uri.
     */
    @NodeJS()
    @GET(uri = "/v1/goods/comments/:goods_id", dataType = CommentEntity.class)
    DataMiner getGoodsCommentList(@Param(":goods_id") String goods_id, @Param("curpage") int pageNo,
                                  @Param("page") int perPage, DataMiner.DataMinerObserver observer);
    @NodeJS()
    @GET(uri = "/v1/member/comments", dataType = CommentEntity.class)
    DataMiner getMyCommentList(@Param("curpage") int pageNo,
                               @Param("page") int perPage, DataMiner.DataMinerObserver observer);

}
