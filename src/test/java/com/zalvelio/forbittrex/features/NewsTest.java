package com.zalvelio.forbittrex.features;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;
import com.zalvelio.forbittrex.modules.news.domain.repository.NewsRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.shownOnScreen;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News: the first source of news.json is read from the RSS replacement into news items; the News page of the
 * Positions and markets section, reached from the launcher: its Blogs, News and Videos buttons, the blogs and videos
 * of the remote config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewsTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseDatabase.getInstance().getReference().child("config").child("blogs").removeValue();
        FirebaseDatabase.getInstance().getReference().child("config").child("videos").removeValue();
    }

    @Test
    public void feedIsReadIntoNewsItems() throws Exception {
        server.addNews("coindesk", "ETF inflows reach a record", "<p>Funds took in more than ever.</p>");
        NewsRepository news = NewsRepository.getInstance(RuntimeEnvironment.getApplication());
        news.loadNewsConfig();
        NewsConfigItem feed = null;
        for (Object item : news.getNewsConfigItems()) {
            if ("CoinDesk".equals(((NewsConfigItem) item).getName())) feed = (NewsConfigItem) item;
        }
        assertNotNull(feed);
        ArrayList<?>[] items = new ArrayList<?>[1];
        news.fetchNews(feed)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> items[0] = (ArrayList<?>) list);
        waitFor(() -> items[0] != null);
        assertNotNull(items[0]);
        NewsItem first = (NewsItem) items[0].get(0);
        assertEquals("ETF inflows reach a record", first.getTitle());
        assertEquals("CoinDesk", first.getSourceTitle());
        assertNotNull(first.getPubDate());
    }

    /** The News page's Blogs, News and Videos buttons stand in one row above its page, labelled, and a touch on each shows its page. */
    @Test
    public void newsPagesButtonsEachShowTheirPage() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = newsPage(main);
        View shown = page.findViewById(R.id.newsRootLayout);
        int[][] buttons = {{R.id.newsButton, R.string.news_section_title, R.id.newsRecyclerView},
                {R.id.videosButton, R.string.videos_section_title, R.id.videosRecyclerView},
                {R.id.blogsButton, R.string.blogs_section_title, R.id.blogsRecyclerView}};
        for (int[] button : buttons) {
            View view = page.findViewById(button[0]);
            AppUnderTest.touch(view);
            idleUntil(main, () -> shownOnScreen(shown, button[2]) != null);
            assertEquals(main.getString(button[1]) + "\n", texts(view));
            assertTrue("above the page", top(view) == top(page.findViewById(R.id.blogsButton)) && top(view) + view.getHeight() <= top(shown));
            assertNotNull(main.getResources().getResourceEntryName(button[2]) + " is shown", shownOnScreen(shown, button[2]));
        }
    }

    /** Two blogs and two videos of the remote config are listed on their pages, and a touch on one opens its url. */
    @Test
    public void remoteConfigsBlogsAndVideosAreListedAndOpenTheirUrl() throws Exception {
        DatabaseReference config = FirebaseDatabase.getInstance().getReference().child("config");
        config.child("blogs").setValue(Arrays.asList(entry("Bybit blog", "https://blog.bybit.com/"), entry("Crypto weekly", "https://weekly.example/")));
        config.child("videos").setValue(Arrays.asList(entry("Trading basics", "https://videos.example/basics"), entry("Futures explained", "https://videos.example/futures")));
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = newsPage(main);
        // Blogs is the page shown first
        listsAndOpens(main, page, R.id.blogsRecyclerView, "Bybit blog", "Crypto weekly", "https://weekly.example/");
        AppUnderTest.touch(page.findViewById(R.id.videosButton));
        listsAndOpens(main, page, R.id.videosRecyclerView, "Trading basics", "Futures explained", "https://videos.example/futures");
    }

    /** With no blogs in the remote config, the Blogs page (shown first) shows its empty text on the screen, not under its list. */
    @Test
    public void blogsPageShowsItsEmptyTextWithNoBlogsConfigured() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View blogs = (View) shownOnScreen(newsPage(main), R.id.blogsRecyclerView).getParent().getParent();
        TextView empty = blogs.findViewById(R.id.empty_text);
        idleUntil(main, () -> empty.getText().length() > 0);
        assertEquals(main.getString(R.string.blogs_empty_text), empty.getText().toString());
        assertTrue("at " + top(empty) + " height " + empty.getHeight(), shownOnScreen(blogs, R.id.empty_text) == empty && empty.getHeight() > 0 && top(empty) + empty.getHeight() <= 1920);
    }

    /** The News page of the Positions and markets section: the bottom bar's entry, then the section's News tab touched. */
    private static View newsPage(MainRDActivity main) throws Exception {
        View section = main.findViewById(R.id.marketsMenuView);
        // the bottom bar lies outside the window
        assertTrue(section.isShown() && section.getWidth() > 0 && section.getHeight() > 0);
        section.performClick();
        View screen = main.getWindow().getDecorView();
        idleUntil(main, () -> shownOnScreen(screen, R.id.tab_layout) != null);
        AppUnderTest.touch(((TabLayout) shownOnScreen(screen, R.id.tab_layout)).getTabAt(5).view);
        // the pager scrolls to the page as the screen is drawn
        AppUnderTest.slideIn(main);
        idleUntil(main, () -> shownOnScreen(screen, R.id.newsRootLayout) != null);
        return (View) shownOnScreen(screen, R.id.newsRootLayout).getParent();
    }

    /** The page's list shows both entries by name; a touch on the second's row starts the view of its url. */
    private static void listsAndOpens(MainRDActivity main, View page, int id, String first, String second, String url) throws Exception {
        idleUntil(main, () -> shownOnScreen(page, id) != null && texts(shownOnScreen(page, id)).contains(second + "\n"));
        RecyclerView list = (RecyclerView) shownOnScreen(page, id);
        assertTrue(texts(page), list != null && texts(list).contains(first + "\n") && texts(list).contains(second + "\n"));
        View row = list.getChildAt(1);
        assertEquals(second, texts(row.findViewById(R.id.groupTitle), ""));
        shadowOf(main).clearNextStartedActivities();
        AppUnderTest.touch(row.findViewById(R.id.containerView));
        Intent[] opened = {null};
        idleUntil(main, () -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null, 20);
        assertTrue(String.valueOf(opened[0]), opened[0] != null && Intent.ACTION_VIEW.equals(opened[0].getAction()) && url.equals(opened[0].getDataString()));
    }

    /** A blog or video entry of the remote config. */
    private static Map<String, Object> entry(String name, String url) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("name", name);
        entry.put("description", "About " + name);
        entry.put("icon", url + "icon.png");
        entry.put("url", url);
        entry.put("partner", "false");
        return entry;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
