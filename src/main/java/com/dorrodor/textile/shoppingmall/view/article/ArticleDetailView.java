/*
 * Shows one article's detail: the title, view and like counts, the HTML body in a web view, a
 * share button and a like toggle. createDataMiner builds the request for the id given to
 * setArticleId, and bindView fills the layout from the resulting Article. The like button changes
 * the counts and background at once and then sends a like or unlike request; the shared observer
 * undoes that change if the request fails. The web view is rebuilt on each bind and destroyed when
 * the view leaves the window.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.WebViewUtil;

public class ArticleDetailView extends SimpleDataView<Article> {
    /**
     * Starts as an empty string; setArticleId must be called before the data is requested, because
     * the detail, like and unlike requests all read it.
     */
    private String article_id;
    WebView webView = null;

    /**
     * Share image used when the article has no images, built from the shared base endpoint.
     */
    public static String getAppIcon(){
        return Endpoint.BASE_URL + "/public/image/icons/icon_app.png";
    }



    public ArticleDetailView(Context context) {
        this(context, null);
    }


    public ArticleDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.article_id = "";
    }

    /**
     * The article bound most recently. The like click handler and the error observer both read and
     * change its like state, so that state stays in step with the screen.
     */
    private Article data;
    /**
     * Kept as fields rather than locals so the observer's error handler can rewrite the counts and
     * background after a failed request.
     */
    private TextView tvLike,tvBottomLike;
    private LinearLayout rlLike;
    @Override
    protected void bindView(View view, Article article) {
        data = article;
        TextView tvTitle = ViewUtil.findView(view, R.id.tv_title);
        TextView tvBrowse = ViewUtil.findView(view, R.id.tv_browse);
        tvLike = ViewUtil.findView(view, R.id.tv_like);
        FrameLayout rl_web = ViewUtil.findView(view, R.id.fl_web);

        rlLike = ViewUtil.findView(view, R.id.rl_bottom_like);
        tvBottomLike = ViewUtil.findView(view, R.id.tv_bottom_like);

        ImageView ivShare = ViewUtil.findView(view, R.id.iv_share);
        if(StringUtil.isNotEmpty(article.getArticle_share())) {
            ivShare.setVisibility(VISIBLE);
            ivShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AppStoreManager reports available, the share uses the share string, the
                    // title and the first article image, falling back to getAppIcon. Otherwise it
                    // sends plain text made of the title, two spaces and the share string.
                    if (AppStoreManager.getInstance().isAvailable()) {
                        String url = ListUtil.isNotEmpty(article.getArticle_images())?article.getArticle_images().get(0):getAppIcon();
                        ShareUtil.shareByOneKey(getContext(), article.getArticle_share(), article.getArticle_title(), article.getArticle_title(), url, null);
                    } else {
                        ShareUtil.shareText(getContext(),article.getArticle_title() + "  " + article.getArticle_share());
                    }
                }
            });
        }else{
            ivShare.setVisibility(GONE);
        }
        // Clears the container before loadWebView adds a fresh web view, so rebinding never stacks
        // web views.
        rl_web.removeAllViews();
        loadWebView(rl_web,view.getContext(),article.getArticle_content());
        tvTitle.setText(article.getArticle_title());
        tvBrowse.setText(String.valueOf(article.getBrowse()));
        tvLike.setText(String.valueOf(article.getLikes()));
        // Islike 0 selects the orange drawable and any other value the gray one; the click and
        // error handlers apply the same rule.
        rlLike.setBackgroundResource(article.getIslike()==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
        tvBottomLike.setText(String.valueOf(article.getLikes()));
        rlLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data == null) return;
                int likes = data.getLikes();
                int isLikes = data.getIslike();
                // Worked example: likes 5 with islike 0 become islike 1 and likes 6, and then
                // like(1) sends a like request. From islike 1 and likes 6 the result is islike 0,
                // likes 5 and an unlike request.
                isLikes=isLikes==0?1:0;
                likes = likes+(isLikes==0?-1:1);
                tvLike.setText(String.valueOf(likes));
                tvBottomLike.setText(String.valueOf(likes));
                rlLike.setBackgroundResource(isLikes==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
                data.setIslike(isLikes);
                data.setLikes(likes);

                like(isLikes);
            }
        });
    }

    /**
     * The miner is tagged with the new state, 0 for unlike and 1 for like, so the shared observer
     * can tell which request failed and reverse it.
     */
    private void like(int isLike){
        DataMiner miner;
        if (isLike==0) {
            miner = ZData.create(ArticleMiners.class).articleUnLike(this.article_id, this.observer);
            miner.setTag(0);
            miner.start();
        } else {
            miner = ZData.create(ArticleMiners.class).articleLike(this.article_id, this.observer);
            miner.setTag(1);
            miner.start();
        }
    }

    // on failure, reverts the optimistic like/unlike shown by the click handler
    private DataMiner.DataMinerObserver observer =new DataMiner.DataMinerObserver() {
        @Override
        public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(data==null)  return;
                    // Uses the tag to undo the optimistic change. A failed unlike (tag 0) sets
                    // islike back to 1 and adds one like; a failed like (tag 1) sets it back to 0
                    // and removes one. Example: a failed like after 5 became 6 restores 5.
                    data.setIslike(dataMiner.getTag()==0?1:0);
                    int likes=0;
                    if (dataMiner.getTag()==0) {
                        likes=data.getLikes()+1;
                    }else{
                        likes=data.getLikes()-1;
                    }
                    data.setLikes(likes);
                    tvLike.setText(String.valueOf(likes));
                    tvBottomLike.setText(String.valueOf(likes));
                    rlLike.setBackgroundResource(data.getIslike()==0?R.drawable.bg_rect_orange_40:R.drawable.bg_rect_gary_40);
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            }
            });
        }
    };

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_article_detail, null);
    }


    public void loadWebView(FrameLayout rlWeb, Context context, String content){
        // An earlier web view is destroyed before a new one is made; its parent's removeAllViews
        // clears every child of that parent, not only the web view.
        if (webView != null) {
            if (webView.getParent()!=null) {
                ((ViewGroup) webView.getParent()).removeAllViews();
            }
            WebViewUtil.destroyWebView(webView);
        }
        webView = new WebView(context);
        WebViewUtil.initWebView(webView);
        webView.loadDataWithBaseURL("fake://not/needed", content, "text/html", "utf-8", "");
        rlWeb.addView(webView);
    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(ArticleMiners.class).getArticleDtail(article_id, observer);
    }

    public void setArticleId(String article_id) {
        this.article_id = article_id;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
        }
    }
}
