/*
 * Declares the article endpoints: listing categories, paged article search, single-article detail,
 * and like and unlike. Each method only declares a request. The @GET or @POST annotation gives the
 * path and the entity the response is read into, and the passed observer receives the outcome. The
 * three empty entity classes exist only to fix the generic type of BaseDataEntity for each
 * response shape.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface ArticleMiners extends MinerFactory {
    class CategoriesEntity extends BaseDataEntity<ArrayList<ArticleCategory>> {

    }


    class ArticleListEntity extends BaseDataEntity<ArrayList<Article>> {

    }


    class ArticleEntity extends BaseDataEntity<Article> {

    }


    @Cache
    @NodeJS()
    @GET(uri = "/v1/article/categories", dataType = CategoriesEntity.class)
    DataMiner getArticleCategories(@Param("ac_id") String category, DataMiner.DataMinerObserver observer);


    /**
     * The parameter pageNo is sent as "curpage" and perPage as "page". The key named "page"
     * therefore carries the page size, not the page number.
     */
    @NodeJS()
    @GET(uri = "/v1/article/list", dataType = ArticleListEntity.class)
    DataMiner getArticleList(@Param("keyword") String keyword, @Param("ac_id") String category_id,
                             @Param("curpage") int pageNo,
                             @Param("page") int perPage, DataMiner.DataMinerObserver observer);

    @NodeJS()
    @GET(uri = "/v1/article/detail/:article_id", dataType = ArticleEntity.class)
    DataMiner getArticleDtail(@Param(":article_id") String article_id, DataMiner.DataMinerObserver observer);

    /**
     * Like and unlike use plain BaseDataEntity as their data type, so no typed payload is read
     * from their responses.
     */
    @NodeJS()
    @POST(uri = "/v1/article/like/:article_id", dataType = BaseDataEntity.class)
    DataMiner articleLike(@Param(":article_id") String article_id, DataMiner.DataMinerObserver observer);

    @NodeJS()
    @POST(uri = "/v1/article/unlike/:article_id", dataType = BaseDataEntity.class)
    DataMiner articleUnLike(@Param(":article_id") String article_id, DataMiner.DataMinerObserver observer);



}
