package com.zalvelio.forbittrex.features;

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

import java.util.ArrayList;

import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** News: the first source of news.json is read from the RSS replacement into news items. */
@RunWith(RobolectricTestRunner.class)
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
}
