/*
 * Tests NewsActivity against the news server at Constants.SERVER. It checks seven tabs with custom
 * views in a fixed order, that selecting a tab moves the ViewPager and its indicator, that a
 * page's list fills from the server, and that a tapped row opens NewsWebActivity with its article
 * address. A second test points Constants.SERVER at a port with no server and expects the page's
 * failure text instead of the list. Both tests wait through Looping.idleUntil because the answers
 * arrive from a background request.
 */
package com.brarador.sjx.ad.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarador.sjx.Looping;
import com.brarador.sjx.R;
import com.brarador.sjx.ad.newsfragment.CaijingFragment;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Needs the stub server of stubs/server on Constants.SERVER, as .ci/run starts it. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * Reads a position's fragment straight from the ViewPagerAdapter, so a page can be checked
     * without swiping to it.
     */
    private static Fragment page(NewsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void tabsListTheServersNewsAndATapOpensTheArticle() throws InterruptedException {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        String[] titles = {"时尚", "娱乐", "头条", "财经", "科技", "社会", "体育"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.text1);
            assertEquals(titles[i], title.getText().toString());
        }
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // Selecting tab 3 shows its indicator and hides tab 0's, which is checked as INVISIBLE
        // rather than GONE.
        assertEquals(View.VISIBLE, tabs.getTabAt(3).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());

        Fragment caijing = page(activity, 3);
        assertTrue(caijing instanceof CaijingFragment);
        // The page's root is a ViewGroup; its first child is the list here, and in the other test
        // its second child is the failure text.
        ListView list = (ListView) ((ViewGroup) caijing.getView()).getChildAt(0);
        // The test treats the adapter being set as the end of loading, so it waits until the
        // adapter is non-null.
        Looping.idleUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("央行发布季度货币政策报告", ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));

        // Row 1 is the second article, and its url extra must reach the WebView unchanged.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/news/caijing/2.html", intent.getStringExtra("url"));
        NewsWebActivity article = Robolectric.buildActivity(NewsWebActivity.class, intent).setup().get();
        assertEquals("https://example.com/news/caijing/2.html", shadowOf(article.webView).getLastLoadedUrl());
        article.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void withoutServerAPageShowsTheFailure() throws InterruptedException {
        String server = Constants.SERVER;
        // Constants.SERVER is a mutable static, so it is restored in finally to keep later tests
        // on the real server.
        Constants.SERVER = "http://localhost:1/";
        try {
            NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
            ViewGroup page = (ViewGroup) page(activity, 0).getView();
            TextView message = (TextView) page.getChildAt(1);
            Looping.idleUntil(() -> message.getVisibility() == View.VISIBLE);
            assertEquals("新闻加载失败，请稍后再试", message.getText().toString());
            assertEquals(View.GONE, page.getChildAt(0).getVisibility());
        } finally {
            Constants.SERVER = server;
        }
    }
}
