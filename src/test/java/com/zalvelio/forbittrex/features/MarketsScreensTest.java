package com.zalvelio.forbittrex.features;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.AddFavoriteItemActivity;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.FavoritesActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexIndicatorsDetailRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRD2Activity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.AddHodlItemActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.billing.BillingController;
import app.core.AppSettings;
import app.navigation.Navigator;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.marketsLoaded;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Markets, favourites, HODL and charts, driven through their screens against the exchange replacement. */
@RunWith(RobolectricTestRunner.class)
public class MarketsScreensTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setDefaultCurrency("USD");
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).removeNewsSource("coindesk");
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).saveTradingMarket("USDT", "EXCHANGE");
        new BillingController(null, null, RuntimeEnvironment.getApplication()).saveQuoteCurrency("USDT");
        new BillingController(null, null, RuntimeEnvironment.getApplication()).setChartIntervalIndex(0);
        server.stop();
    }

    @Test
    public void marketsScreenListsTheExchangesMarketsWithPriceAndChange() throws Exception {
        server.setPrice("ETHUSDT", 3333.33);
        marketsLoaded();
        Activity markets = Robolectric.buildActivity(MarketsRDActivity.class).setup().get();
        idleUntil(markets, () -> markets.findViewById(R.id.tab_layout) != null);
        ((TabLayout) markets.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(markets, () -> row(markets.findViewById(R.id.marketsRecyclerView), "ETH").contains("3333.33"));

        String eth = row(markets.findViewById(R.id.marketsRecyclerView), "ETH");
        assertTrue(texts(markets.findViewById(R.id.marketsRecyclerView)), eth.contains("3333.33"));
        assertEquals(eth, change("ETHUSDT"), percent(eth), 0.1);
    }

    @Test
    public void twoFavouritesShowTheirOwnPricesAndDeletingOneKeepsTheOther() throws Exception {
        server.setPrice("SOLUSDT", 151.5);
        server.setPrice("ETHUSDT", 3333.33);
        marketsLoaded();
        addFavourite("SOL");
        addFavourite("ETH");

        FavoritesActivity list = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView favorites = list.findViewById(R.id.favoritesRecyclerView);
        idleUntil(list, () -> row(favorites, "SOLUSDT").contains("151.5") && row(favorites, "ETHUSDT").contains("3333.33"));
        String sol = row(favorites, "SOLUSDT");
        String eth = row(favorites, "ETHUSDT");
        assertTrue(texts(favorites), sol.contains("151.5") && eth.contains("3333.33"));
        assertEquals(sol, change("SOLUSDT"), percent(sol), 0.1);
        assertEquals(eth, change("ETHUSDT"), percent(eth), 0.1);

        holder(favorites, "SOLUSDT").findViewById(R.id.containerView).performLongClick();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.delete_favorites));
        idleUntil(list, () -> favorites.getAdapter().getItemCount() == 1);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertTrue(texts(favorites), row(favorites, "ETHUSDT").contains("3333.33"));
        assertEquals("USDT/ETH/ETHUSDT", AppSettings.getInstance(list).getFavoritesText("EXCHANGE"));
    }

    private void addFavourite(String coin) throws Exception {
        AddFavoriteItemActivity add = Robolectric.buildActivity(AddFavoriteItemActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        idleUntil(add, () -> markets.getAdapter() != null && markets.getAdapter().getItemCount() > 0);
        ((EditText) add.findViewById(R.id.searchFilter)).setText(coin);
        idleUntil(add, () -> markets.getAdapter().getItemCount() == 1);
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addButton).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void holdingsAddedOnTheAddScreenShowValueProfitAndTotalInTheChosenFiat() throws Exception {
        server.setFiatRate("EUR", 0.5);
        server.setPrice("SOLUSDT", 150);
        server.setPrice("ETHUSDT", 3000);
        marketsLoaded();
        fiatRatesLoaded();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setDefaultCurrency("EUR");
        addHolding("USDT", "SOL", "100", "2");
        addHolding("USDT", "ETH", "2500", "1");

        Activity markets = Robolectric.buildActivity(MarketsRDActivity.class).setup().get();
        RecyclerView hodls = markets.findViewById(R.id.hodlRecyclerView);
        idleUntil(markets, () -> row(hodls, "SOL/USDT").contains("150") && row(hodls, "ETH/USDT").contains("3000"));
        // 2 SOL bought at 100 and worth 150: +100 USDT, 50 EUR; 1 ETH bought at 2500 and worth 3000: +500 USDT, 250 EUR.
        assertTrue(row(hodls, "SOL/USDT"), row(hodls, "SOL/USDT").contains("+50\nEUR"));
        assertTrue(row(hodls, "ETH/USDT"), row(hodls, "ETH/USDT").contains("+250\nEUR"));
        assertEquals("+300.00", text(markets, R.id.fiatTotalBalance));
        assertEquals("EUR", text(markets, R.id.fiatTotalBalanceSymbol));
        assertEquals("600.00", text(markets, R.id.btcTotalBalance));

        // Edit: the SOL holding becomes 4 units.
        holder(hodls, "SOL/USDT").findViewById(R.id.optionsIcon).performClick();
        chooseInDialog(markets, "Edit");
        View sheet = latestDialogView();
        ((EditText) sheet.findViewById(R.id.unitsEditText)).setText("4");
        sheet.findViewById(R.id.confirmButton).performClick();
        idleUntil(markets, () -> row(hodls, "SOL/USDT").contains("+100\nEUR"));
        assertTrue(texts(hodls), row(hodls, "SOL/USDT").contains("+100\nEUR"));
        assertEquals("+350.00", text(markets, R.id.fiatTotalBalance));

        // Delete: the ETH holding goes, the SOL holding stays.
        holder(hodls, "ETH/USDT").findViewById(R.id.optionsIcon).performClick();
        chooseInDialog(markets, "Delete");
        idleUntil(markets, () -> hodls.getAdapter().getItemCount() == 1);
        assertEquals(1, hodls.getAdapter().getItemCount());
        assertTrue(texts(hodls), row(hodls, "SOL/USDT").contains("+100\nEUR"));
        assertEquals("+100.00", text(markets, R.id.fiatTotalBalance));
    }

    private void addHolding(String quote, String coin, String price, String units) throws Exception {
        AddHodlItemActivity add = Robolectric.buildActivity(AddHodlItemActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        idleUntil(add, () -> markets.getAdapter() != null && markets.getAdapter().getItemCount() > 0);
        Spinner quotes = add.findViewById(R.id.marketSpinner);
        assertEquals("USDT", String.valueOf(quotes.getSelectedItem()));
        for (int i = 0; i < quotes.getCount(); i++) if (quote.equals(String.valueOf(quotes.getItemAtPosition(i)))) quotes.setSelection(i);
        idleUntil(add, () -> quote.equals(String.valueOf(quotes.getSelectedItem())));
        ((EditText) add.findViewById(R.id.searchFilter)).setText(coin);
        idleUntil(add, () -> markets.getAdapter().getItemCount() == 1);
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectButton).performClick();
        ((EditText) add.findViewById(R.id.priceValue)).setText(price);
        ((EditText) add.findViewById(R.id.unitsValue)).setText(units);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        assertTrue(add.isFinishing());
    }

    /** A holding bought with BTC: its profit in BTC is valued at BTC's USD (USDT) price. */
    @Test
    public void holdingBoughtWithBtcShowsItsProfitAtBtcsUsdPrice() throws Exception {
        server.setPrice("BTCUSDT", 60000);
        server.setPrice("ETHBTC", 0.05);
        marketsLoaded();
        addHolding("BTC", "ETH", "0.04", "1");

        Activity markets = marketsFromTheDrawer();
        RecyclerView hodls = markets.findViewById(R.id.hodlRecyclerView);
        // 1 ETH bought at 0.04 BTC and worth 0.05 BTC: +0.01 BTC, at 60000 USD a BTC +600 USD.
        idleUntil(markets, () -> row(hodls, "ETH/BTC").contains("+600\nUSD"));
        assertTrue(texts(hodls), row(hodls, "ETH/BTC").contains("+600\nUSD"));
    }

    /** The markets screen as the drawer's Markets entry opens it, on the main screen started from the launcher. */
    private static Activity marketsFromTheDrawer() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppUnderTest.openShownDrawer(main).getMenu().performIdentifierAction(R.id.markets, 0);
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MarketsRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The drawer's markets screen with its tab touched: 1 the markets, 2 the news. */
    private static Activity marketsPageFromTheDrawer(int tab) throws Exception {
        Activity markets = marketsFromTheDrawer();
        idleUntil(markets, () -> ((TabLayout) markets.findViewById(R.id.tab_layout)).getTabCount() > tab);
        AppUnderTest.touch(((TabLayout) markets.findViewById(R.id.tab_layout)).getTabAt(tab).view);
        // the pager slides to the page as the screen is drawn
        AppUnderTest.slideIn(markets);
        return markets;
    }

    /**
     * On the drawer's markets page Volume sorts down, then up; BTC and then ETH touched each open their own
     * chart. (The search's clear icon draws and clears a typed filter.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawersMarketsPageSortsByVolumeBothWaysAndItsRowsOpenTheirCharts() throws Exception {
        Activity markets = marketsPageFromTheDrawer(1);
        RecyclerView list = markets.findViewById(R.id.marketsRecyclerView);
        idleUntil(markets, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        View clear = markets.findViewById(R.id.clearIcon);
        assertTrue("the clear icon draws nothing", AppUnderTest.drawsPixels(clear));
        TradingTabTest.typeByTouch(markets.findViewById(R.id.searchFilter), "ETH");
        idleUntil(markets, () -> list.getAdapter().getItemCount() == 1);
        AppUnderTest.touch(clear);
        idleUntil(markets, () -> list.getAdapter().getItemCount() > 3);
        List<String> coins = new ArrayList<>();
        for (int way : new int[]{-1, 1}) {
            AppUnderTest.touch(markets.findViewById(R.id.volumeTitleView));
            idleUntil(markets, () -> true);
            List<Double> volumes = new ArrayList<>();
            coins.clear();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = rowAt(markets, list, i);
                volumes.add(compact(texts(row.findViewById(R.id.volume), "")));
                coins.add(texts(row.findViewById(R.id.currencySymbol), "").split(" ")[0]);
            }
            List<Double> sorted = new ArrayList<>(volumes);
            sorted.sort(way < 0 ? Comparator.reverseOrder() : Comparator.naturalOrder());
            assertEquals(coins.toString(), sorted, volumes);
        }
        for (String coin : new String[]{"BTC", "ETH"}) {
            shadowOf(markets).clearNextStartedActivities();
            AppUnderTest.touch(rowAt(markets, list, coins.indexOf(coin)).findViewById(R.id.containerView));
            idleUntil(markets, () -> shadowOf(markets).peekNextStartedActivity() != null);
            Intent chart = shadowOf(markets).getNextStartedActivity();
            assertEquals(String.valueOf(chart), JalneBexRDActivity.class.getName(), chart.getComponent().getClassName());
            assertEquals(coin, chart.getStringExtra("CHART_CURRENCY_EXTRA"));
            assertFalse(Robolectric.buildActivity(JalneBexRDActivity.class, chart).setup().get().isFinishing());
        }
    }

    /** The list's row at that position, scrolled into view. */
    private static View rowAt(Activity activity, RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idleUntil(activity, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A compact amount as the rows show it ("14.61M", "512.3K", "7.5"). */
    private static double compact(String amount) {
        double unit = amount.endsWith("B") ? 1e9 : amount.endsWith("M") ? 1e6 : amount.endsWith("K") ? 1e3 : 1;
        return Double.parseDouble(unit == 1 ? amount : amount.substring(0, amount.length() - 1)) * unit;
    }

    /** On the drawer's markets screen a news item touched opens its article. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void drawersNewsItemTouchedOpensItsArticle() throws Exception {
        String title = "ETF inflows reach a record";
        server.addNews("coindesk", title, "<p>Funds took in more than ever.</p>");
        // CoinDesk chosen earlier among the news sources
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).addNewsSource("coindesk");
        Activity markets = marketsPageFromTheDrawer(2);
        AppUnderTest.touch(markets.findViewById(R.id.newsButton));
        idleUntil(markets, () -> !row(markets.findViewById(R.id.newsRecyclerView), title).isEmpty());
        shadowOf(markets).clearNextStartedActivities();
        AppUnderTest.touch(holder(markets.findViewById(R.id.newsRecyclerView), title).findViewById(R.id.containerView));
        idleUntil(markets, () -> shadowOf(markets).peekNextStartedActivity() != null);
        Intent article = shadowOf(markets).getNextStartedActivity();
        String rss;
        try (java.util.Scanner in = new java.util.Scanner(new URL(server.baseUrl().replaceAll("/$", "") + "/feeds/coindesk").openStream(), "UTF-8")) {
            rss = in.useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("<title>" + title + "</title>\\s*<link>([^<]+)</link>").matcher(rss);
        assertTrue(rss, link.find());
        assertTrue(String.valueOf(article), article != null && Intent.ACTION_VIEW.equals(article.getAction()) && link.group(1).equals(article.getDataString()));
    }

    private static void fiatRatesLoaded() throws Exception {
        // rates an earlier test's app start kept (for a day) give way to this exchange's
        AppUnderTest.restart();
        CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(RuntimeEnvironment.getApplication());
        Object[] rates = new Object[1];
        currencies.fetchFiatRates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> rates[0] = r, e -> rates[0] = e);
        for (int i = 0; i < 100 && rates[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        assertEquals(0.5, currencies.getFiatRate("EUR"), 0);
    }

    @Test
    public void marketChartHoldsTheExchangesCandlesAndTheIndicatorsScreenDrawsItsIndicators() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        marketsLoaded();
        Activity chart = Robolectric.buildActivity(JalneBexRD2Activity.class, chartIntent()).setup().get();
        idleUntil(chart, () -> candles(chart.findViewById(R.id.indicatorsChart)) > 10);
        CombinedChart candles = chart.findViewById(R.id.indicatorsChart);
        assertTrue(candles(candles) + " candles", candles(candles) > 10);
        CandleDataSet set = (CandleDataSet) candles.getData().getCandleData().getDataSetByIndex(0);
        assertEquals(70123.45, set.getEntryForIndex(set.getEntryCount() - 1).getClose(), 0.01);

        Navigator.openNewChart(chart, "USDT", "BTC", "EXCHANGE");
        Intent next = shadowOf(chart).getNextStartedActivity();
        Activity indicators = Robolectric.buildActivity(JalneBexIndicatorsDetailRDActivity.class, next).setup().get();
        // The candles and the volume indicator the screen computes from them, in its sub-chart.
        idleUntil(indicators, () -> candles(indicators.findViewById(R.id.indicatorsChart)) > 10
                && bars(indicators.findViewById(R.id.subIndicatorsChart)) > 10);
        int shown = candles(indicators.findViewById(R.id.indicatorsChart));
        assertTrue(shown + " candles", shown > 10);
        assertEquals(shown, bars(indicators.findViewById(R.id.subIndicatorsChart)));
    }

    /** An MA line enabled on the indicators screen is saved where the chart reads it: it shows after reopening. */
    @Test
    public void indicatorEnabledOnTheIndicatorsScreenShowsOnTheChartAfterReopening() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        marketsLoaded();
        // A saved MA(7) line, switched off.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).putList("indicators_MA", Arrays.asList("MA001/MA/#F0B90B/1/false/false/7"));
        // Main screen, drawer Markets, the BTC row, the chart button of its detail screen.
        Activity markets = marketsFromTheDrawer();
        // Choose MA as the main indicator, open its settings, switch the line on and save.
        Activity indicators = maSettingsOfBtcChart(markets);
        indicators.findViewById(R.id.createIndicatorContainer).findViewById(R.id.enabledCheckBox).performClick();
        indicators.findViewById(R.id.saveCreateIndicatorViewButton).performClick();
        indicators.findViewById(R.id.closeUpdateIndicatorsViewButton).performClick();

        Activity reopened = Robolectric.buildActivity(JalneBexIndicatorsDetailRDActivity.class, indicators.getIntent()).setup().get();
        idleUntil(reopened, () -> texts(reopened.findViewById(R.id.mainIndicatorsValuesView)).contains("MA(7)"));
        assertTrue(texts(reopened.findViewById(R.id.mainIndicatorsValuesView)), texts(reopened.findViewById(R.id.mainIndicatorsValuesView)).contains("MA(7)"));
    }

    /**
     * From the drawer's markets page, BTC's chart and its indicators screen reached by touch: the market
     * header shows BTC with its arrow; a touch on it opens the market search, and ETH touched there becomes the screen's
     * market. A search matching nothing shows its message. Drawn, the picker's search row (icon, field, clear,
     * close) and its column titles with their sort icons each lie on one row, the first market on the screen; the clear
     * icon draws and, touched, empties the search.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void indicatorsScreenMarketHeaderTouchedSwitchesToTheMarketPicked() throws Exception {
        Activity indicators = btcIndicatorsByTouch();
        View header = indicators.findViewById(R.id.headerTitleView);
        idleUntil(indicators, () -> indicators.findViewById(R.id.selectMarketArrow).isShown() && text(indicators, R.id.marketTitle).equals("BTC"));
        assertTrue("the header holds no market and arrow", find(header, "BTC") != null && ((ViewGroup) header).indexOfChild(indicators.findViewById(R.id.selectMarketArrow)) >= 0
                && AppUnderTest.drawsPixels(indicators.findViewById(R.id.selectMarketArrow)));
        AppUnderTest.touch(header);
        idleUntil(indicators, () -> indicators.findViewById(R.id.chartDetailSearchMarketRootLayout).findViewById(R.id.searchFilter) != null);
        View search = indicators.findViewById(R.id.chartDetailSearchMarketRootLayout);
        TextView empty = search.findViewById(R.id.emptyText), field = search.findViewById(R.id.searchFilter);
        RecyclerView found = search.findViewById(R.id.marketsRecyclerView);
        idleUntil(indicators, () -> found.getChildCount() > 0);
        AppUnderTest.slideIn(indicators); // drawn: the search row and the titles row each on one row, the first market on the screen
        int[] lead = new int[2], at = new int[2];
        for (int[] row : new int[][]{{R.id.searchFilter, R.id.searchIcon, R.id.clearIcon, R.id.closeButton},
                {R.id.coinTitleView, R.id.coinSortIcon, R.id.incrementTitleView, R.id.incrementSortIcon, R.id.priceTitleView, R.id.priceSortIcon}}) {
            search.findViewById(row[0]).getLocationOnScreen(lead);
            for (int id : row) {
                View v = search.findViewById(id);
                v.getLocationOnScreen(at);
                assertTrue(v.getResources().getResourceEntryName(id) + " at y " + at[1] + " off its row at " + lead[1], v.isShown()
                        && Math.abs(at[1] + v.getHeight() / 2 - lead[1] - search.findViewById(row[0]).getHeight() / 2) <= v.getHeight() / 2);
            }
        }
        found.getChildAt(0).getLocationOnScreen(at);
        assertTrue("the first market at y " + at[1], at[1] > lead[1] && at[1] + found.getChildAt(0).getHeight() <= 1920);
        assertTrue("the clear icon draws nothing", AppUnderTest.drawsPixels(search.findViewById(R.id.clearIcon)));
        TradingTabTest.typeByTouch(field, "QQQQ");
        idleUntil(indicators, empty::isShown);
        AppUnderTest.slideIn(indicators);
        AppUnderTest.readsWhole(empty);
        assertTrue("no message for no match: '" + empty.getText() + "'", empty.isShown() && empty.getText().length() > 0 && empty.getGlobalVisibleRect(new android.graphics.Rect()));
        AppUnderTest.touch(search.findViewById(R.id.clearIcon));
        idleUntil(indicators, () -> field.length() == 0 && !empty.isShown());
        assertTrue("the clear icon left '" + field.getText() + "'", field.length() == 0 && !empty.isShown());
        TradingTabTest.typeByTouch(field, "ETH");
        idleUntil(indicators, () -> !row(found, "ETH").isEmpty() && row(found, "BTC").isEmpty()); // the search applied: ETH found, BTC gone
        // a touch on the coin title sorts the markets found and keeps the search
        AppUnderTest.touch(search.findViewById(R.id.coinTitleView));
        AppUnderTest.idleUntil(indicators, () -> !row(found, "BTC").isEmpty(), 20);
        assertTrue("the sort dropped the search: " + texts(found), row(found, "BTC").isEmpty() && !row(found, "ETH").isEmpty());
        AppUnderTest.touch(holder(found, "ETH").findViewById(R.id.containerView));
        idleUntil(indicators, () -> text(indicators, R.id.marketTitle).equals("ETH") && !indicators.findViewById(R.id.searchMarketContainerView).isShown());
        assertEquals("ETH", text(indicators, R.id.marketTitle));
        assertFalse("the search stays open", indicators.findViewById(R.id.searchMarketContainerView).isShown());
    }

    /**
     * ETH picked by touch in the indicators screen's market picker, under its BTC market, reads its dollar value
     * at the exchange's BTC price (0.049 BTC at 65000 $: 3,185.00 $); under USDT, its own price (3,300.00 $).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void indicatorsScreenShowsTheDollarValueOfTheMarketPicked() throws Exception {
        server.setPrice("BTCUSDT", 65000);
        server.setPrice("ETHBTC", 0.049);
        server.setPrice("ETHUSDT", 3300);
        Activity indicators = btcIndicatorsByTouch();
        for (String[] pick : new String[][]{{"BTC", "(3,185.00 $)"}, {"USDT", "(3,300.00 $)"}}) {
            AppUnderTest.touch(indicators.findViewById(R.id.headerTitleView));
            View search = indicators.findViewById(R.id.chartDetailSearchMarketRootLayout);
            idleUntil(indicators, () -> search.findViewById(R.id.tradingMarketsContainer) != null && find(search.findViewById(R.id.tradingMarketsContainer), pick[0]) != null);
            AppUnderTest.touch(((View) find(search.findViewById(R.id.tradingMarketsContainer), pick[0]).getParent()).findViewById(R.id.pickerView));
            RecyclerView found = search.findViewById(R.id.marketsRecyclerView);
            idleUntil(indicators, () -> !row(found, "ETH").isEmpty());
            AppUnderTest.slideIn(indicators);
            AppUnderTest.touch(holder(found, "ETH").findViewById(R.id.containerView));
            idleUntil(indicators, () -> text(indicators, R.id.currentValueFiat).equals(pick[1]));
            assertEquals(text(indicators, R.id.currentValue), pick[1], text(indicators, R.id.currentValueFiat));
        }
    }

    /**
     * On BTC's chart screen from the Markets page of the launcher's "Positions and markets" section, ETH picked by
     * touch in the header's market picker under BTC reads its own price, dollar value, high and low (0.049, 3,185.00 $),
     * then under USDT its own (3300, 3,300.00 $), not BTC/USDT's.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void chartScreenMarketPickedInTheHeaderShowsItsOwnPriceHighAndLow() throws Exception {
        server.setPrice("BTCUSDT", 65000);
        server.setPrice("ETHBTC", 0.049);
        server.setPrice("ETHUSDT", 3300);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        RecyclerView list = MarketsFromMainScreenTest.sectionPage(main, 3).findViewById(R.id.marketsRecyclerView);
        idleUntil(main, () -> !row(list, "BTC").isEmpty());
        AppUnderTest.touch(holder(list, "BTC").findViewById(R.id.containerView));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chart = Robolectric.buildActivity(JalneBexRD2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (String[] pick : new String[][]{{"BTC", "ETHBTC", "0.049", "(3,185.00 $)"}, {"USDT", "ETHUSDT", "3300", "(3,300.00 $)"}}) {
            AppUnderTest.touch(chart.findViewById(R.id.headerTitleView));
            View picker = popupRoot();
            idleUntil(chart, () -> find(picker.findViewById(R.id.tradingMarketsContainer), pick[0]) != null);
            AppUnderTest.touch(((View) find(picker.findViewById(R.id.tradingMarketsContainer), pick[0]).getParent()).findViewById(R.id.pickerView));
            RecyclerView found = picker.findViewById(R.id.marketsRecyclerView);
            idleUntil(chart, () -> {
                AppUnderTest.layout(picker);
                return row(found, "ETH").contains("/ " + pick[0]);
            });
            AppUnderTest.touch(holder(found, "ETH").findViewById(R.id.containerView));
            com.google.gson.JsonObject ticker = ticker(pick[1]);
            double high = ticker.get("highPrice24h").getAsDouble(), low = ticker.get("lowPrice24h").getAsDouble();
            idleUntil(chart, () -> text(chart, R.id.currentValueFiat).equals(pick[3]) && Math.abs(number(chart, R.id.highPriceValue) - high) < high / 100);
            AppUnderTest.slideIn(chart);
            String shown = texts(chart.findViewById(R.id.headerTitleView), "") + " " + text(chart, R.id.currentValue) + " " + text(chart, R.id.currentValueFiat)
                    + " high " + text(chart, R.id.highPriceValue) + " low " + text(chart, R.id.lowPriceValue);
            assertEquals(shown, Double.parseDouble(pick[2]), number(chart, R.id.currentValue), 1e-9);
            assertEquals(shown, pick[3], text(chart, R.id.currentValueFiat));
            assertEquals(shown, high, number(chart, R.id.highPriceValue), high / 100);
            assertEquals(shown, low, number(chart, R.id.lowPriceValue), low / 100);
            assertTrue(shown, AppUnderTest.shownOnScreen(chart.getWindow().getDecorView(), R.id.currentValueFiat) != null);
        }
    }

    /** The number a text view of the screen reads ("3,300.00"); NaN if none. */
    private static double number(Activity activity, int id) {
        try {
            return Double.parseDouble(text(activity, id).replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * A chart interval picked by touch in the indicators screen's interval list switches the chart to it (with
     * the screen drawn, its candles are then the exchange's klines of that interval).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void indicatorsScreenIntervalPickedByTouchSwitchesTheInterval() throws Exception {
        Activity indicators = btcIndicatorsByTouch();
        TextView interval = indicators.findViewById(R.id.chartIntervalButton);
        CombinedChart chart = indicators.findViewById(R.id.indicatorsChart);
        idleUntil(indicators, () -> interval.isShown() && candles(chart) > 10);
        AppUnderTest.slideIn(indicators);
        String label = interval.getText().toString().equals("1D") ? "4H" : "1D";
        AppUnderTest.touch(interval);
        AppUnderTest.touch(((View) find(popupRoot(), label).getParent()).findViewById(R.id.pickerView)); // the pick's listener view
        idleUntil(indicators, () -> interval.getText().toString().equals(label));
        assertEquals(label, interval.getText().toString());
        int index = Arrays.asList(app.util.ChartIntervalList.INTERVAL_LABELS).indexOf(label);
        assertEquals(index, new BillingController(null, null, RuntimeEnvironment.getApplication()).getChartIntervalIndex());
        // the last closed candle: the exchange's klines list the newest first
        JsonArray kline = klines(app.util.ChartIntervalList.INTERVAL_CODES[index]).get(1).getAsJsonArray();
        idleUntil(indicators, () -> candles(chart) > 2 && Math.abs(set(chart).getEntryForIndex(set(chart).getEntryCount() - 2).getHigh() - kline.get(2).getAsDouble()) < 0.01);
        assertEquals(kline.get(2).getAsDouble(), set(chart).getEntryForIndex(set(chart).getEntryCount() - 2).getHigh(), 0.01);
        assertEquals(kline.get(3).getAsDouble(), set(chart).getEntryForIndex(set(chart).getEntryCount() - 2).getLow(), 0.01);
    }

    /**
     * Drawn, the indicators screen shows its header, price, chart and the interval, Line/Candles and
     * indicators controls whole on the screen and none of its on-demand panels; RSI picked by touch in the indicators
     * panel, its first line switched on in its settings and saved, shows on the screen, and no loading view stays over
     * the chart. No empty lower chart shows before an indicator is picked for it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void indicatorsScreenShowsItsChartAndControlsAndAnRsiAddedByTouch() throws Exception {
        Activity indicators = btcIndicatorsByTouch();
        idleUntil(indicators, () -> candles(indicators.findViewById(R.id.indicatorsChart)) > 10);
        AppUnderTest.slideIn(indicators);
        View screen = indicators.getWindow().getDecorView();
        for (int id : new int[]{R.id.headerTitleView, R.id.currentValue, R.id.indicatorsChart, R.id.chartIntervalButton,
                R.id.chartLineButton, R.id.chartCandleButton, R.id.showChooseIndicatorsViewButtonContainer}) {
            View shown = AppUnderTest.shownOnScreen(screen, id);
            Rect seen = new Rect();
            assertTrue(screen.getResources().getResourceEntryName(id) + " is not whole on the screen",
                    shown != null && shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight() && seen.bottom <= 1920);
        }
        for (int id : new int[]{R.id.updateIndicatorsView, R.id.createIndicatorView, R.id.closeCreateIndicatorViewButton,
                R.id.enhancedChartDetailInfoContainer, R.id.depthContainer, R.id.ordersContainer, R.id.searchMarketContainerView,
                R.id.subIndicators2ChartContainer, R.id.chartLoadingView}) {
            assertFalse(screen.getResources().getResourceEntryName(id) + " shows unasked", indicators.findViewById(id).isShown());
        }
        // RSI picked in the indicators panel, its settings opened from there, its first line switched on and saved
        AppUnderTest.touch(indicators.findViewById(R.id.showChooseIndicatorsViewButtonContainer));
        AppUnderTest.touch(find(popupRoot(), "RSI"));
        AppUnderTest.touch(popupRoot().findViewById(R.id.showUpdateIndicatorsViewButton));
        idleUntil(indicators, () -> find(indicators.findViewById(R.id.updateIndicatorsViewContainer), "RSI") != null);
        AppUnderTest.touch(find(indicators.findViewById(R.id.updateIndicatorsViewContainer), "RSI"));
        idleUntil(indicators, () -> find(indicators.findViewById(R.id.createIndicatorContainer), "RSI1") != null);
        AppUnderTest.touch(indicators.findViewById(R.id.createIndicatorContainer).findViewById(R.id.enabledCheckBox));
        AppUnderTest.touch(indicators.findViewById(R.id.saveCreateIndicatorViewButton));
        idleUntil(indicators, () -> !indicators.findViewById(R.id.createIndicatorView).isShown());
        AppUnderTest.touch(indicators.findViewById(R.id.closeUpdateIndicatorsViewButton));
        idleUntil(indicators, () -> texts(indicators.findViewById(R.id.subIndicators2ValuesContainer)).contains("RSI(6)"));
        AppUnderTest.slideIn(indicators);
        assertTrue(texts(indicators), texts(indicators.findViewById(R.id.subIndicators2ValuesContainer)).contains("RSI(6)")
                && AppUnderTest.shownOnScreen(screen, R.id.subIndicators2Chart) != null && !indicators.findViewById(R.id.updateIndicatorsView).isShown());
        // the loading view shown while the indicators are worked out goes once they are, leaving the chart shown
        idleUntil(indicators, () -> !indicators.findViewById(R.id.chartLoadingView).isShown());
        assertTrue("the chart's loading view stays", !indicators.findViewById(R.id.chartLoadingView).isShown()
                && AppUnderTest.shownOnScreen(screen, R.id.indicatorsChart) != null);
    }

    /** The classic chart's chart detail button draws on the screen, and a touch on it opens the indicators screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classicChartsDetailButtonDrawsAndOpensTheIndicatorsScreen() throws Exception {
        Activity detail = btcChartByTouch();
        AppUnderTest.slideIn(detail);
        View button = AppUnderTest.shownOnScreen(detail.getWindow().getDecorView(), R.id.chartDetailButton);
        assertTrue("the chart detail button draws nothing", button != null && AppUnderTest.drawsPixels(button));
        AppUnderTest.touch(button);
        idleUntil(detail, () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(String.valueOf(next), JalneBexIndicatorsDetailRDActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The classic chart of BTC (drawer, Markets, Markets tab, BTC), drawn: its header, price, candle chart, interval
     * picker and volume chart each lie whole on the screen or are scrolled there; an interval picked by touch switches
     * the candles to the exchange's klines of that interval; the Order book, Last trades and Analysis panes open by
     * touch with room for their content, and Timechart brings the chart back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classicChartShowsItsChartsAndIntervalsAndItsPanesOpenByTouch() throws Exception {
        Activity detail = btcChartByTouch();
        View screen = detail.getWindow().getDecorView();
        idleUntil(detail, () -> classicCandles(detail) > 10 && text(detail, R.id.currentValue).matches("[0-9.,]+"));
        AppUnderTest.slideIn(detail);
        assertEquals("BTC / USDT", texts(detail.findViewById(R.id.headerView), ""));
        assertTrue("the price reads '" + text(detail, R.id.currentValue) + "'", text(detail, R.id.currentValue).matches("[0-9.,]+"));
        for (int id : new int[]{R.id.headerView, R.id.currentValue, R.id.timeChartRD, R.id.timePickerScrollView, R.id.volumeChartRD}) {
            View view = detail.findViewById(id);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            AppUnderTest.slideIn(detail);
            Rect seen = new Rect();
            assertTrue(detail.getResources().getResourceEntryName(id) + " is not whole on the screen", view.isShown() && view.getHeight() > 0
                    && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.bottom <= 1920);
        }
        View picker = detail.findViewById(R.id.timePickerView);
        String label = ((View) find(picker, "4H").getParent()).isSelected() ? "1D" : "4H";
        View pick = (View) find(picker, label).getParent(); // the pick's listener view
        AppUnderTest.touch(pick);
        // the last closed candle: the exchange's klines list the newest first
        JsonArray kline = klines(app.util.ChartIntervalList.INTERVAL_CODES[Arrays.asList(app.util.ChartIntervalList.INTERVAL_LABELS).indexOf(label)]).get(1).getAsJsonArray();
        idleUntil(detail, () -> classicCandles(detail) > 2 && Math.abs(lastClosed(detail).getHigh() - kline.get(2).getAsDouble()) < 0.01);
        assertTrue(label + " is not shown picked", pick.isSelected());
        assertEquals(kline.get(2).getAsDouble(), lastClosed(detail).getHigh(), 0.01);
        assertEquals(kline.get(3).getAsDouble(), lastClosed(detail).getLow(), 0.01);
        // each pane by touch, its content (for Analysis the frame of its web page) laid out over much of the screen
        Object[][] panes = {{R.id.orderBookButton, R.id.ordersRecyclerView, "."}, {R.id.lastTradesButton, R.id.lastTradesRecyclerView, "."},
                {R.id.analysisButton, R.id.chartView, "BTCUSDT"}, {R.id.timechartButton, R.id.timeChartRD, "C: "}};
        for (Object[] pane : panes) {
            AppUnderTest.touch(detail.findViewById((int) pane[0]));
            idleUntil(detail, () -> AppUnderTest.shownOnScreen(screen, (int) pane[1]) != null
                    && texts(detail.findViewById(R.id.rootLayout)).contains((String) pane[2]));
            AppUnderTest.slideIn(detail);
            View shown = AppUnderTest.shownOnScreen(screen, (int) pane[1]);
            assertTrue(detail.getResources().getResourceEntryName((int) pane[1]) + " does not show: " + texts(detail.findViewById(R.id.rootLayout)),
                    shown != null && shown.getHeight() >= 600 && texts(detail.findViewById(R.id.rootLayout)).contains((String) pane[2]));
        }
        assertTrue(classicCandles(detail) + " candles back", classicCandles(detail) > 10);
    }

    /** BTC's classic chart, opened again, shows the interval picked by touch before as picked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void classicChartOpenedAgainShowsTheIntervalPickedBefore() throws Exception {
        Activity detail = btcChartByTouch();
        idleUntil(detail, () -> classicCandles(detail) > 10);
        String label = ((View) find(detail.findViewById(R.id.timePickerView), "4H").getParent()).isSelected() ? "1D" : "4H";
        View pick = (View) find(detail.findViewById(R.id.timePickerView), label).getParent();
        AppUnderTest.touch(pick);
        idleUntil(detail, pick::isSelected);
        detail.finish();
        Activity again = Robolectric.buildActivity(JalneBexRDActivity.class, detail.getIntent()).setup().get();
        idleUntil(again, () -> classicCandles(again) > 10);
        assertTrue(label + " is not shown picked", ((View) find(again.findViewById(R.id.timePickerView), label).getParent()).isSelected());
    }

    private static int classicCandles(Activity detail) {
        CandleStickChart chart = detail.findViewById(R.id.timeChartRD);
        return chart == null || chart.getData() == null ? 0 : chart.getData().getEntryCount();
    }

    /** The classic chart's candle before the newest, the last closed one. */
    private static com.github.mikephil.charting.data.CandleEntry lastClosed(Activity detail) {
        CandleStickChart chart = detail.findViewById(R.id.timeChartRD);
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(classicCandles(detail) - 2);
    }

    /** From the markets page by touch: BTC searched, its row, its detail's chart button; the indicators screen. */
    private Activity btcIndicatorsByTouch() throws Exception {
        Activity detail = btcChartByTouch();
        AppUnderTest.touch(detail.findViewById(R.id.chartDetailButton));
        idleUntil(detail, () -> shadowOf(detail).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(JalneBexIndicatorsDetailRDActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** From the markets page by touch: BTC searched, its row; the classic chart of BTC. */
    private Activity btcChartByTouch() throws Exception {
        Activity markets = marketsPageFromTheDrawer(1);
        RecyclerView list = markets.findViewById(R.id.marketsRecyclerView);
        idleUntil(markets, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        TradingTabTest.typeByTouch(markets.findViewById(R.id.searchFilter), "BTC");
        idleUntil(markets, () -> !row(list, "BTC").isEmpty());
        AppUnderTest.touch(holder(list, "BTC").findViewById(R.id.containerView));
        idleUntil(markets, () -> shadowOf(markets).peekNextStartedActivity() != null);
        Activity detail = Robolectric.buildActivity(JalneBexRDActivity.class, shadowOf(markets).getNextStartedActivity()).setup().get();
        idleUntil(detail, () -> true);
        return detail;
    }

    /** The root view of the window last shown (the popup). */
    static View popupRoot() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = AppUnderTest.windowRoots();
        return roots.get(roots.size() - 1);
    }

    @Test
    public void chartHeaderShowsTheMarkets24hChange() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        marketsLoaded();
        Activity chart = Robolectric.buildActivity(JalneBexRD2Activity.class, chartIntent()).setup().get();
        idleUntil(chart, () -> text(chart, R.id.increasePerc).endsWith("%") && !text(chart, R.id.increasePerc).equals("+0.00%"));
        assertEquals(text(chart, R.id.increasePerc), change("BTCUSDT"), percent(text(chart, R.id.increasePerc)), 0.1);
    }

    /** BTC's chart switched to Line by touch: a new BTC price reaches the line's last point on the next refresh. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void lineChartsLastPointFollowsANewPrice() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        marketsLoaded();
        Activity chart = Robolectric.buildActivity(JalneBexRD2Activity.class, chartIntent()).setup().get();
        CombinedChart line = chart.findViewById(R.id.indicatorsChart);
        idleUntil(chart, () -> candles(line) > 10);
        AppUnderTest.touch(chart.findViewById(R.id.chartLineTitleContainer));
        AppUnderTest.idleUntil(chart, () -> Math.abs(lastLineY(line) - 70123.45) < 0.01, 400);
        assertEquals(70123.45, lastLineY(line), 0.01);
        server.setPrice("BTCUSDT", 71234.56);
        AppUnderTest.idleUntil(chart, () -> Math.abs(lastLineY(line) - 71234.56) < 0.01, 400);
        assertEquals(71234.56, lastLineY(line), 0.01);
    }

    /** The y of the price line's last point; NaN while the chart shows no line. */
    private static double lastLineY(CombinedChart chart) {
        if (chart.getData() == null || chart.getData().getLineData() == null) return Double.NaN;
        com.github.mikephil.charting.interfaces.datasets.ILineDataSet set = chart.getData().getLineData().getDataSetByLabel("mainLine", true);
        return set == null || set.getEntryCount() == 0 ? Double.NaN : set.getEntryForIndex(set.getEntryCount() - 1).getY();
    }

    private static CandleDataSet set(CombinedChart chart) {
        return (CandleDataSet) chart.getData().getCandleData().getDataSetByIndex(0);
    }

    /** The exchange's klines of BTCUSDT spot at that interval code, the newest first. */
    private JsonArray klines(String interval) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl().replaceAll("/$", "") + "/v5/market/kline?category=spot&symbol=BTCUSDT&interval=" + interval).openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list");
        }
    }

    private static Intent chartIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), JalneBexRD2Activity.class)
                .putExtra("CHART_CURRENCY_EXTRA", "BTC").putExtra("CHART_TRADING_MARKET_EXTRA", "USDT")
                .putExtra("SELECTED_TRADING_MODE_EXTRA", "EXCHANGE");
    }

    static int candles(View view) {
        CombinedChart chart = (CombinedChart) view;
        if (chart == null || chart.getData() == null || chart.getData().getCandleData() == null) return 0;
        return chart.getData().getCandleData().getEntryCount();
    }

    private static int bars(View view) {
        CombinedChart chart = (CombinedChart) view;
        if (chart == null || chart.getData() == null || chart.getData().getBarData() == null) return 0;
        return chart.getData().getBarData().getEntryCount();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : String.valueOf(view.getText());
    }

    public static View holder(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasLine(texts(list.getChildAt(i)), label)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    static View latestDialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks an entry of the list dialog last shown, by its label. */
    public static void chooseInDialog(Activity activity, String label) throws InterruptedException {
        View root = latestDialogView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View entry = find(root, label);
        if (entry == null) throw new AssertionError("no entry " + label + " in " + texts(root));
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View) entry = (View) entry.getParent();
        entry.performClick();
        idleUntil(activity, () -> true);
    }

    public static View find(View view, String label) {
        if (view instanceof TextView && label.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasLine(String text, String label) {
        for (String line : text.split("\n")) {
            if (line.equals(label) || line.startsWith(label + "/") || line.startsWith(label + " /")) return true;
        }
        return false;
    }

    public static String row(RecyclerView list, String label) {
        if (list == null) return "";
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = texts(list.getChildAt(i));
            if (hasLine(text, label)) return text;
        }
        return "";
    }

    /** The change in percent a row shows, e.g. "+8.07%" or "(-3.83%)". */
    private static double percent(String row) {
        Matcher m = Pattern.compile("([+-]?[0-9]+\\.[0-9]+)%").matcher(row);
        assertTrue(row, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The exchange's own 24 h change of a spot market, in percent, read a moment after the screen's (the stub's price 24 h back moves with the clock, so rows are compared within 0.1). */
    private double change(String symbol) throws Exception {
        return ticker(symbol).get("price24hPcnt").getAsDouble() * 100;
    }

    /** The exchange's own ticker of a spot market. */
    private com.google.gson.JsonObject ticker(String symbol) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl().replaceAll("/$", "") + "/v5/market/tickers?category=spot&symbol=" + symbol).openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        }
    }

    /** Runs at least one step, then on until done holds (at most 100 steps in all). */
    static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        AppUnderTest.idleUntil(activity, () -> false, 1);
        AppUnderTest.idleUntil(activity, done, 99);
    }

    /**
     * From the markets screen: the BTC row, the chart button of its detail screen, the indicators screen once its chart
     * has candles, MA chosen as the main indicator and its settings opened, showing MA1. The indicators screen.
     */
    static Activity maSettingsOfBtcChart(Activity markets) throws Exception {
        return settingsOfBtcChart(markets, "MA");
    }

    /** As {@link #maSettingsOfBtcChart}, for the indicator of that name (its settings showing its first line). */
    static Activity settingsOfBtcChart(Activity markets, String indicator) throws Exception {
        ((TabLayout) markets.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(markets, () -> !row(markets.findViewById(R.id.marketsRecyclerView), "BTC").isEmpty());
        holder(markets.findViewById(R.id.marketsRecyclerView), "BTC").findViewById(R.id.containerView).performClick();
        Activity detail = Robolectric.buildActivity(JalneBexRDActivity.class, shadowOf(markets).getNextStartedActivity()).setup().get();
        idleUntil(detail, () -> true);
        detail.findViewById(R.id.chartDetailButton).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity indicators = Robolectric.buildActivity(JalneBexIndicatorsDetailRDActivity.class, next).setup().get();
        idleUntil(indicators, () -> candles(indicators.findViewById(R.id.indicatorsChart)) > 10);

        indicators.findViewById(R.id.showChooseIndicatorsViewButtonContainer).performClick();
        idleUntil(indicators, () -> true);
        find(popupRoot(), indicator).performClick();
        popupRoot().findViewById(R.id.showUpdateIndicatorsViewButton).performClick();
        idleUntil(indicators, () -> true);
        find(indicators.findViewById(R.id.updateIndicatorsViewContainer), indicator).performClick();
        idleUntil(indicators, () -> find(indicators.findViewById(R.id.createIndicatorContainer), indicator + "1") != null);
        return indicators;
    }
}

