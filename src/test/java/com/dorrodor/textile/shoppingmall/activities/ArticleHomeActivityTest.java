/*
 * Drives ArticleHomeActivity under Robolectric with an ac_id and a keyword, then idles the main
 * looper until the pager's current page holds an ArticleListView with rows. Once it does, the test
 * checks the selected tab index, the row count and the request line the StandIn rule recorded for
 * the category, then clicks the first row and checks the ArticleDetailActivity intent it starts.
 * findPager is re-run on every polling pass, because the pager may not exist or have an adapter
 * before the first idle.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The article home opens on the category of its ac_id, lists that category's articles for its
 * keyword (each category asked for once), and a tapped article opens its detail by id.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleHomeActivityTest {

    /**
     * JUnit only applies a rule held in a public field; the test also reads the request lines made
     * during the run back through this field.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Depth-first search returning the first ViewPager that already has an adapter. A pager
     * without one is not returned, but its children are still searched because it is a ViewGroup.
     * Returns null when nothing matches, as before the first idle.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsArticlesAndOpensDetail() throws Exception {
        Intent intent = ArticleHomeActivity.getIntent(RuntimeEnvironment.getApplication())
                .putExtra("ac_id", "2").putExtra("keyword", "春季");
        ArticleHomeActivity activity = Robolectric.buildActivity(ArticleHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ViewPager pager = null;
        ArticleListView list = null;
        // At most 100 rounds 50 ms apart, about 5 s. Each round idles the main looper so posted
        // work runs. The loop stops once the list has a RecyclerView and at least one row. If that
        // never happens, list can stay null and the assertNotNull below fails instead of looping
        // forever.
        for (int i = 0; i < 100 && (list == null || list.getRecyclerView() == null || list.getData().size() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            pager = findPager(root);
            if (pager != null && pager.getChildCount() == pager.getAdapter().getCount()) {
                // every page is in the pager: the current one is read, not made
                list = (ArticleListView) ((BasePagerAdapter) pager.getAdapter()).getCachedView(activity, pager.getCurrentItem());
            }
        }
        assertNotNull(list);
        // the tab of ac_id 2 (流行趋势), its list asked for with the keyword
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, list.getData().size());
        String request = standIn.request("ac_id=2");
        assertTrue(request, request.contains("keyword=春季"));
        RecyclerView rows = list.getRecyclerView();
        // A RecyclerView has no child rows until it is measured and laid out. A 0 spec is
        // UNSPECIFIED, and a 1080x1920 layout gives the first row room to bind, so getChildAt(0)
        // is not null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("article_id"));
        // Counting every recorded line that contains ac_id=2 shows this category's list was
        // requested exactly once over the whole run, including all the polling rounds above.
        assertEquals(1, standIn.requests().stream().filter(line -> line.contains("ac_id=2")).count());
    }
}
