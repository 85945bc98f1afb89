package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article home lists the stand-in server's articles per category, and a tapped article opens its detail by id. */
@RunWith(RobolectricTestRunner.class)
public class ArticleHomeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static ArticleListView findList(View view) {
        if (view instanceof ArticleListView && ((ArticleListView) view).getRecyclerView() != null) {
            return (ArticleListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ArticleListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsArticlesAndOpensDetail() throws Exception {
        ArticleHomeActivity activity = Robolectric.buildActivity(ArticleHomeActivity.class,
                ArticleHomeActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();
        ArticleListView list = null;
        for (int i = 0; i < 100 && (list == null || list.getData() == null || list.getData().size() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(root);
        }
        assertNotNull(list);
        assertEquals(2, list.getData().size());
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("article_id"));
    }
}
