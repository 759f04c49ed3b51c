package com.zalvelio.forbittrex.features;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRD2Activity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.features.MarketsScreensTest.candles;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.find;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.holder;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.idleUntil;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.latestDialogView;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.maSettingsOfBtcChart;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.popupRoot;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.row;
import static com.zalvelio.forbittrex.features.MarketsScreensTest.settingsOfBtcChart;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.marketsLoaded;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The markets screen as a new user reaches it from the launcher's main screen (its Markets entry, MainRDActivity.showMarkets):
 * HODL's market picker, the chart's default MA lines, fiat values of BTC-quoted markets.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsFromMainScreenTest {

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

    /** The markets screen that the main screen, started from the launcher, opens for its Markets entry. */
    private static Activity marketsFromTheMainScreen() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        marketsLoaded();
        main.showMarkets();
        Activity markets = Robolectric.buildActivity(MarketsRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(markets, () -> markets.findViewById(R.id.tab_layout) != null);
        return markets;
    }

    /** On the phone screen, with the real fonts, the markets screen's tabs (the news section's among them) each read whole in one line. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void marketsScreensTabLabelsReadWhole() throws Exception {
        TabLayout tabs = marketsFromTheMainScreen().findViewById(R.id.tab_layout);
        assertTrue("tabs: " + tabs.getTabCount(), tabs.getTabCount() > 1);
        com.zalvelio.forbittrex.trading.PositionsTest.labelsReadWhole(tabs);
    }

    /** On the markets screen's HODL page, a market picked in the add sheet is added and listed with its profit; the sheet's market strip draws and takes a touch. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void holdingAddedOnTheMarketsScreensHodlPageIsListedWithItsProfit() throws Exception {
        server.setPrice("SOLUSDT", 150);
        Activity markets = marketsFromTheMainScreen();
        markets.findViewById(R.id.addHodlButton).performClick();
        View sheet = latestDialogView();
        AppUnderTest.layout(sheet.getRootView());
        assertTrue("the market strip draws nothing", AppUnderTest.drawsPixels(sheet.findViewById(R.id.selectMarketView)));
        AppUnderTest.touch(sheet.findViewById(R.id.selectMarketView));
        idleUntil(markets, () -> true);
        // The market picker (TradingSearchMarketFragment): search SOL and pick its USDT market.
        View picker = popupRoot();
        RecyclerView found = picker.findViewById(R.id.marketsRecyclerView);
        idleUntil(markets, () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.searchFilter)).setText("SOL");
        idleUntil(markets, () -> {
            AppUnderTest.layout(picker);
            return !row(found, "SOL").isEmpty();
        });
        AppUnderTest.touch(holder(found, "SOL").findViewById(R.id.containerView));
        idleUntil(markets, () -> true);

        ((EditText) sheet.findViewById(R.id.priceEditText)).setText("100");
        ((EditText) sheet.findViewById(R.id.unitsEditText)).setText("2");
        sheet.findViewById(R.id.confirmButton).performClick();
        RecyclerView hodls = markets.findViewById(R.id.hodlRecyclerView);
        // 2 SOL bought at 100 and worth 150: +100 USD.
        idleUntil(markets, () -> row(hodls, "SOL/USDT").contains("+100\nUSD"));
        assertTrue(texts(hodls), row(hodls, "SOL/USDT").contains("150") && row(hodls, "SOL/USDT").contains("+100\nUSD"));
    }

    /** A new user (no saved line) switches on MA's first default line, MA(7): the chart computes it, the mean of the last 7 closes. */
    @Test
    public void newUsersDefaultMaLineSwitchedOnIsComputedOnTheChart() throws Exception {
        server.setPrice("BTCUSDT", 70123.45);
        // The BTC row of the markets screen, the chart button of its detail screen.
        Activity markets = marketsFromTheMainScreen();
        // MA as the main indicator, its settings: MA1 is 7, switched off; switch it on and save.
        Activity indicators = maSettingsOfBtcChart(markets);
        View ma1 = find(indicators.findViewById(R.id.createIndicatorContainer), "MA1");
        while (!(ma1.getParent() instanceof RecyclerView)) ma1 = (View) ma1.getParent();
        assertEquals("7", String.valueOf(((EditText) ma1.findViewById(R.id.unitsValue)).getText()));
        CompoundButton enabled = ma1.findViewById(R.id.enabledCheckBox);
        assertFalse(enabled.isChecked());
        enabled.performClick();
        indicators.findViewById(R.id.saveCreateIndicatorViewButton).performClick();
        indicators.findViewById(R.id.closeUpdateIndicatorsViewButton).performClick();

        idleUntil(indicators, () -> texts(indicators.findViewById(R.id.mainIndicatorsValuesView)).contains("MA(7)"));
        String legend = texts(indicators.findViewById(R.id.mainIndicatorsValuesView));
        CandleDataSet set = (CandleDataSet) ((CombinedChart) indicators.findViewById(R.id.indicatorsChart)).getData().getCandleData().getDataSetByIndex(0);
        double mean = 0;
        for (int i = set.getEntryCount() - 7; i < set.getEntryCount(); i++) mean += set.getEntryForIndex(i).getClose() / 7;
        Matcher value = Pattern.compile("MA\\(7\\):([0-9,.]+)").matcher(legend);
        assertTrue(legend, value.find() && !legend.contains("MA(25)"));
        assertEquals(legend, mean, Double.parseDouble(value.group(1).replace(",", "")), 0.01);
    }

    /** RSI picked for the lower chart, its first line switched on and saved: the lower chart shows RSI(6). */
    @Test
    public void rsiLineSwitchedOnShowsInTheLowerChart() throws Exception {
        Activity markets = marketsFromTheMainScreen();
        Activity indicators = settingsOfBtcChart(markets, "RSI");
        indicators.findViewById(R.id.createIndicatorContainer).findViewById(R.id.enabledCheckBox).performClick();
        indicators.findViewById(R.id.saveCreateIndicatorViewButton).performClick();
        indicators.findViewById(R.id.closeUpdateIndicatorsViewButton).performClick();

        idleUntil(indicators, () -> texts(indicators.findViewById(R.id.subIndicators2ValuesContainer)).contains("RSI(6)"));
        assertTrue(texts(indicators), texts(indicators.findViewById(R.id.subIndicators2ValuesContainer)).contains("RSI(6)"));
    }

    /** The markets ranking with quote BTC values ETH/BTC at its price times BTC's USD (BTC/USDT) price. */
    @Test
    public void btcQuotedMarketShowsItsPriceTimesBtcsUsdPrice() throws Exception {
        server.setPrice("BTCUSDT", 60000);
        server.setPrice("ETHBTC", 0.05);
        Activity markets = marketsFromTheMainScreen();
        ((TabLayout) markets.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView list = markets.findViewById(R.id.marketsRecyclerView);
        idleUntil(markets, () -> !row(list, "ETH").isEmpty());
        Spinner quotes = markets.findViewById(R.id.marketSpinner);
        for (int i = 0; i < quotes.getCount(); i++) if ("BTC".equals(String.valueOf(quotes.getItemAtPosition(i)))) quotes.setSelection(i);
        idleUntil(markets, () -> row(list, "ETH").contains("0.05") && row(list, "ETH").contains(" USD"));
        // 0.05 BTC at 60000 USD a BTC: 3000 USD.
        assertTrue(texts(list), row(list, "ETH").contains("3,000.00 USD"));
    }

    /**
     * The chart screen opened from the BTC row of the markets section's Markets page heads "BTC / USDT",
     * its compact header leaves the Order book, Trades and Chart tabs in the screen's upper part, and each tab touched shows
     * its page: the order book's rows (at least four on the screen, under its ask, bid and gap in one row), the trades (a
     * row's time, price and amount in one line) and the chart (the candle chart whole on the screen, at least 700 px tall).
     * The header's price reads apart from its arrow.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chartScreensTabsShowTheirPagesByTouchUnderTheMarketsHeader() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        marketsLoaded();
        View page = sectionPage(main, 3);
        RecyclerView list = page.findViewById(R.id.marketsRecyclerView);
        ((EditText) page.findViewById(R.id.searchFilter)).setText("BTC");
        idleUntil(main, () -> !row(list, "BTC").isEmpty());
        AppUnderTest.touch(holder(list, "BTC").findViewById(R.id.containerView));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity chart = Robolectric.buildActivity(JalneBexRD2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(chart, () -> texts(chart.findViewById(R.id.headerTitleView), "").endsWith("USDT"));
        assertEquals("BTC / USDT", texts(chart.findViewById(R.id.headerTitleView), ""));
        // The price reads apart from its arrow
        AppUnderTest.idleUntil(chart, () -> chart.findViewById(R.id.arrowImage).isShown(), 300); // the header refreshes every 3 s
        assertTrue("the price's arrow shows", chart.findViewById(R.id.arrowImage).isShown());
        AppUnderTest.readsWholeApartFrom(chart.findViewById(R.id.currentValue), chart.findViewById(R.id.arrowImage), 2);

        TabLayout tabs = chart.findViewById(R.id.tab_layout);
        AppUnderTest.layout(chart.getWindow().getDecorView());
        int[] tabsAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        assertTrue("the tabs at y " + tabsAt[1] + ", height " + tabs.getHeight(), tabs.getHeight() > 0 && tabsAt[1] + tabs.getHeight() <= 800);
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(chart, () -> shownTexts(chart, R.id.ordersRecyclerView).contains("."));
        assertTrue(texts(chart), shownTexts(chart, R.id.ordersRecyclerView).contains("."));
        RecyclerView book = chart.findViewById(R.id.ordersRecyclerView);
        assertTrue(book.getChildCount() + " rows, " + rowsOnScreen(book) + " on the screen", rowsOnScreen(book) >= 4);
        assertEquals("ask, bid and gap in one row", 1, tops(chart.getWindow().getDecorView(), R.id.askValue, R.id.bidValue, R.id.gapView));
        // the even rows are shaded: on the dark screen with a shade that keeps the rows' light text readable
        int shade = ((ColorDrawable) book.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).getBackground()).getColor();
        assertTrue(String.format("row shade %08X", shade), ColorUtils.calculateLuminance(shade) < 0.5);
        AppUnderTest.touch(tabs.getTabAt(2).view);
        idleUntil(chart, () -> shownTexts(chart, R.id.lastTradesRecyclerView).contains("."));
        assertTrue(texts(chart), shownTexts(chart, R.id.lastTradesRecyclerView).contains("."));
        View trade = ((RecyclerView) chart.findViewById(R.id.lastTradesRecyclerView)).getChildAt(0);
        assertEquals("a trade's time, price and amount in one line", 1, tops(trade, R.id.time, R.id.price, R.id.amount));
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(chart, () -> candles(chart.findViewById(R.id.indicatorsChart)) > 10);
        assertTrue(texts(chart), shownTexts(chart, R.id.mainSrollView).contains("Candles") && candles(chart.findViewById(R.id.indicatorsChart)) > 10);
        View candles = chart.findViewById(R.id.indicatorsChart);
        idleUntil(chart, () -> onScreen(candles));
        int[] at = new int[2];
        candles.getLocationInWindow(at);
        Rect shown = new Rect();
        boolean visible = candles.getGlobalVisibleRect(shown);
        assertTrue("the candle chart at y " + at[1] + ", height " + candles.getHeight() + (visible ? ", shows " + shown : ", nothing shown"),
                onScreen(candles) && shown.height() >= 700);
    }

    /** Whether the view is shown and lies whole on the 1080x1920 screen, with a height. */
    private static boolean onScreen(View view) {
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && at[1] >= 0 && at[1] + view.getHeight() <= 1920;
    }

    /** How many different heights on the screen the tops of these views (under root) stand at. */
    private static long tops(View root, int... ids) {
        return java.util.Arrays.stream(ids).map(id -> {
            int[] at = new int[2];
            root.findViewById(id).getLocationInWindow(at);
            return at[1];
        }).distinct().count();
    }

    /** How many of the list's rows lie whole on the screen. */
    private static int rowsOnScreen(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (onScreen(list.getChildAt(i))) rows++;
        return rows;
    }

    /** The texts under the view of that id if it is shown and lies on the screen, in part at least; "" if not. */
    private static String shownTexts(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect()) ? texts(view) : "";
    }

    /**
     * The launcher's main screen (a spot user's), its bottom bar's "Positions and markets" section, the page of that
     * tab touched in the section's tab strip. The section's view.
     */
    public static View sectionPage(MainRDActivity main, int tab) throws Exception {
        View bar = main.findViewById(R.id.marketsMenuView);
        idleUntil(main, () -> bar.isShown() && bar.getWidth() > 0);
        bar.performClick();
        idleUntil(main, () -> main.getSupportFragmentManager().findFragmentByTag("MARKETS_FRAGMENT") != null);
        View section = main.getSupportFragmentManager().findFragmentByTag("MARKETS_FRAGMENT").getView();
        TabLayout tabs = section.findViewById(R.id.tab_layout);
        idleUntil(main, () -> tabs.getTabCount() > tab);
        AppUnderTest.touch(tabs.getTabAt(tab).view);
        idleUntil(main, () -> ((ViewPager) section.findViewById(R.id.viewpager)).getCurrentItem() == tab);
        // the pager slides to the page as the screen is drawn
        AppUnderTest.slideIn(main);
        return section;
    }

    /**
     * On the section's Markets page a real touch on the BTC row opens BTC's chart screen; the page's
     * market type button lists the types and Futures picked shows there, its quote button lists the quotes. The
     * section's header takes one row, so its pages start high on the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void marketsPageRowAndPickersTakeRealTouches() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = sectionPage(main, 3);
        int[] pager = new int[2];
        page.findViewById(R.id.viewpager).getLocationInWindow(pager);
        assertTrue("the section's pages start at y " + pager[1], pager[1] < 400);
        RecyclerView list = page.findViewById(R.id.marketsRecyclerView);
        idleUntil(main, () -> !row(list, "BTC").isEmpty());
        AppUnderTest.touch(holder(list, "BTC").findViewById(R.id.containerView));
        idleUntil(main, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(String.valueOf(chart), JalneBexRD2Activity.class.getName(), chart.getComponent().getClassName());
        assertEquals("BTC", chart.getStringExtra("CHART_CURRENCY_EXTRA"));
        assertFalse(Robolectric.buildActivity(JalneBexRD2Activity.class, chart).setup().get().isFinishing());

        AppUnderTest.touch(page.findViewById(R.id.tradingModeButton));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        idleUntil(main, () -> types.getRecyclerView().getChildCount() == 2);
        AppUnderTest.touch(find(types.getRecyclerView(), "Futures"));
        idleUntil(main, () -> "Futures".equals(texts(page.findViewById(R.id.tradingModeValue), "")));
        assertEquals("Futures", texts(page.findViewById(R.id.tradingModeValue), ""));
        AppUnderTest.touch(page.findViewById(R.id.tradingMarketButton));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != types);
        MaterialDialog quotes = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(quotes != types && quotes.isShowing());
        idleUntil(main, () -> quotes.getRecyclerView().getChildCount() > 0);
        assertTrue(texts(quotes.getRecyclerView()), texts(quotes.getRecyclerView()).contains("USDT"));
    }
}
