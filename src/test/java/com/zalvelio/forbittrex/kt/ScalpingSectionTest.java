package com.zalvelio.forbittrex.kt;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity.KTScalpingSessionActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** The scalping section as a user with an exchange account reaches it from the main screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScalpingSectionTest {

    private final ExchangeServer server = new ExchangeServer();
    private Activity scalpingMain;

    @Before
    public void setUp() throws Exception {
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("SECTIONKEY", "SECTIONSECRET", true);
        server.setBalance("SECTIONKEY", "UNIFIED", "USDT", 50000);
        AppSettings.getInstance().setApiKey("SECTIONKEY", 1);
        AppSettings.getInstance().setSecretKey("SECTIONSECRET", 1);
        AppSettings.getInstance().setSelectedAccountIndex(1); // the settings singleton outlives a test's app
        AppSettings.getInstance().setDefaultCurrency("USD"); // a currency chosen by a test stays chosen
        server.setFiatRate("EUR", 0.9);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("section@example.com", "secret1");
        CurrenciesRepository.getOrCreateInstance(RuntimeEnvironment.getApplication());
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
        server.setPrice("BTCUSDT", 64000);
    }

    @After
    public void tearDown() throws Exception {
        AppSettings.getInstance().saveTradingMarket("USDT", "EXCHANGE"); // a trading market picked stays picked
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void searchedMarketOpensItsSessionWithTheOrderBook() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        assertEquals(server.lastPrice("linear", "BTCUSDT"), number(text(session, R.id.marketPrice)), 0.001);
        // the book's rows: seven asks, the last price, seven bids; the best ask and bid sit around the price
        idleUntil(session, () -> bookPrice(session, 8) > 0);
        assertTrue(bookPrice(session, 6) > 64000 && bookPrice(session, 8) < 64000);
        assertTrue(bookPrice(session, 0) > bookPrice(session, 6));

        server.setPrice("BTCUSDT", 65000);
        idleUntil(session, () -> bookPrice(session, 8) > 64500);
        assertTrue(bookPrice(session, 6) > 65000 && bookPrice(session, 8) < 65000);
    }

    @Test
    public void filledMarketBuyShowsItsPositionAndProfit() throws Exception {
        server.setPrice("BTCUSDT", 63500);
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        marketBuy(session, "0.02");
        server.setPrice("BTCUSDT", 63400);
        idleUntil(session, () -> number(text(session, R.id.marketPrice)) == 63400 && number(text(session, R.id.profitValue)) < 0);
        assertEquals(0.02, number(text(session, R.id.positionValue)), 1e-9);
        // the profit of the position at the new price (not the whole cost spent), less the fee
        double average = number(text(session, R.id.positionPrice));
        assertEquals((63400 - average) * 0.02, number(text(session, R.id.profitValue)), 0.2);
        // the profit scrolls into view on the screen with its own height
        View profit = session.findViewById(R.id.profitValue);
        profit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, profit.getWidth(), profit.getHeight()), true);
        AppUnderTest.layout(session.getWindow().getDecorView());
        int[] at = new int[2];
        profit.getLocationInWindow(at);
        assertTrue("profit at " + at[1] + " size " + profit.getHeight(), profit.getHeight() > 0 && at[1] >= 0 && at[1] + profit.getHeight() <= 1920);
    }

    /** A filled market buy ends in the session's filled message, not in the placed-not-filled one. */
    @Test
    public void filledMarketBuyEndsInTheFilledMessage() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        marketBuy(session, "0.02");
        idleUntil(session, () -> !texts(session.findViewById(R.id.topSheetContainerView)).isEmpty());
        String alert = texts(session.findViewById(R.id.topSheetContainerView));
        assertTrue(alert, alert.contains(session.getString(R.string.order_filled_price_quantity, "", "").trim() + " "));
        assertTrue(alert, !alert.contains(session.getString(R.string.buy_order_placed_not_filled)));
    }

    @Test
    public void closedSessionIsListedWithItsTotals() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        marketBuy(session, "0.02");
        MainRDActivity main = finishSession(session);
        showClosedSessions(main);
        idleUntil(main, () -> closedRow(main) != null);
        View row = closedRow(main);
        assertNotNull("no closed session listed", row);
        assertEquals("1", ((TextView) row.findViewById(R.id.filledValue)).getText().toString());
        assertEquals(0.02, number(((TextView) row.findViewById(R.id.maxPositionAmountValue)).getText().toString()), 1e-9);
    }

    /** A user with 25 closed sessions stored: the closed list swiped down past its first page ends in the loading row, not in a blank session row. */
    @Test
    public void closedListPagedDownEndsInItsLoadingRow() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("manyclosed@example.com", "secret1"); // its stored sessions stay its own
        java.util.Map<String, String> sessions = new java.util.HashMap<>();
        for (int i = 0; i < 25; i++) sessions.put(String.valueOf(1700000000000L + i), "avBP=64000&avSP=65000&lu=" + (1700000000 + i) + "&mPA=0.02&nClOr=2&pQ=20&pUSDT=20&sy=BTCUSDT&tm=ft");
        storedSessions("liteClosed", sessions);
        MainRDActivity main = showClosedSessions(openScalping());
        RecyclerView rows = closedList(main);
        idleUntil(main, () -> closedRow(main) != null && rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000); // as far as a user's swipes take it: the second page, and a loading row as a third follows
        idleUntil(main, () -> rows.getAdapter().getItemCount() == 21);
        rows.scrollToPosition(20);
        idleUntil(main, () -> rows.findViewHolderForAdapterPosition(20) != null);
        View last = rows.findViewHolderForAdapterPosition(20).itemView;
        assertTrue("the list ends in a session row: " + texts(last), last.findViewById(R.id.loadingView) != null && last.findViewById(R.id.containerView) == null);
    }

    /** A closed session of 22 filled orders stored: its detail's trades list swiped down past its first page ends in the loading row, not in a blank trade row. */
    @Test
    public void closedSessionTradesPagedDownEndInTheirLoadingRow() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("manytrades@example.com", "secret1"); // its stored session stays its own
        String id = "1700000000000";
        storedSessions("liteClosed", java.util.Collections.singletonMap(id, "avBP=64000&avSP=64100&lu=1700000000&mPA=0.01&nClOr=22&pQ=11&pUSDT=11&sy=BTCUSDT&tm=ft"));
        java.util.Map<String, String> orders = new java.util.HashMap<>();
        for (int i = 0; i < 22; i++) orders.put("o" + i, "am=0.01&ep=" + (i % 2 == 0 ? "64000" : "64100") + "&fAm=0.0352&fAs=USDT&fa=0.01&oId=o" + i + "&sd=" + (i % 2 == 0 ? "b" : "s") + "&st=f&sy=BTCUSDT&tm=ft&ty=mk");
        java.util.Map<String, Object> detail = new java.util.HashMap<>();
        detail.put("sy", "BTCUSDT");
        detail.put("tm", "ft");
        detail.put("qFp", 1.0);
        detail.put("fFp", 1.0);
        detail.put("clOr", orders);
        com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("scalping/closedDetail/users/" + AppSettings.getInstance().getUserId() + "/ac" + AppSettings.getInstance().getAccountNumber())
                .document(id).set(detail);
        MainRDActivity main = showClosedSessions(openScalping());
        idleUntil(main, () -> closedRow(main) != null);
        android.app.Dialog sheets = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(closedRow(main).findViewById(R.id.marketTitle)); // the row is taller than the list's part of the screen: a touch on its market
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheets && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.closedEntriesRecyclerView) != null);
        RecyclerView trades = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.closedEntriesRecyclerView);
        idleUntil(main, () -> trades.getAdapter().getItemCount() == 20 && trades.getChildCount() > 0);
        trades.scrollBy(0, 100000); // as far as a user's swipes take it: the second page (a trade and its fee a row each), and a loading row as a third follows
        idleUntil(main, () -> trades.getAdapter().getItemCount() == 41);
        trades.scrollToPosition(40);
        idleUntil(main, () -> trades.findViewHolderForAdapterPosition(40) != null);
        View last = trades.findViewHolderForAdapterPosition(40).itemView;
        assertTrue("the list ends in a trade row: " + texts(last), last.findViewById(R.id.loadingView) != null && last.findViewById(R.id.entryType) == null);
    }

    /** The signed-in user's stored scalping sessions of a kind (liteOpen or liteClosed) for the selected account, as the app stores them. */
    private static void storedSessions(String kind, java.util.Map<String, String> sessions) {
        com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("scalping/" + kind + "/users/" + AppSettings.getInstance().getUserId() + "/ac" + AppSettings.getInstance().getAccountNumber())
                .document("sessions").set(java.util.Collections.singletonMap("sessions", sessions));
    }

    /** The order form shows the account's available balance, follows a fill and a deposit, and a slider step takes its share. */
    @Test
    public void orderFormWorksFromTheAvailableBalance() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        idleUntil(session, () -> available(session) > 0);
        assertEquals("USDT", text(session, R.id.orderAvailableValue).split(" ")[1]);
        assertEquals(50000, available(session), 1e-6);
        // a limit buy at 64000: the 25 % mark gives a quarter of the balance at that price
        ((TextView) session.findViewById(R.id.priceField).findViewById(R.id.priceTextField)).setText("64000");
        AppUnderTest.touch(session.findViewById(R.id.seekBarStep2Button));
        idleUntil(session, () -> false, 2);
        assertEquals(50000 * 0.25 / 64000, number(((TextView) session.findViewById(R.id.amountField).findViewById(R.id.amountTextField)).getText().toString()), 1e-8);

        marketBuy(session, "0.02");
        idleUntil(session, () -> available(session) < 50000);
        double afterFill = available(session);
        assertTrue("the fill is not in the available balance: " + afterFill, afterFill < 50000);
        server.setBalance("SECTIONKEY", "UNIFIED", "USDT", server.balance("SECTIONKEY", "UNIFIED", "USDT") + 10000);
        idleUntil(session, () -> available(session) > afterFill + 1);
        assertEquals(afterFill + 10000, available(session), 1e-6);
    }

    /** Back in the section, the session's card gives its profit in fiat: at rate 1 the profit in USDT, not the cash the buy spent. */
    @Test
    public void sessionCardShowsItsProfitInFiat() throws Exception {
        cardShowsItsProfitIn(null, 1, "$", "card@example.com");
    }

    /** With EUR chosen in the settings, the card gives the profit in EUR at its rate, with its symbol. */
    @Test
    public void sessionCardShowsItsProfitInTheChosenCurrency() throws Exception {
        cardShowsItsProfitIn("EUR", 0.9, "€", "eurocard@example.com");
    }

    /** With a futures session open, the section shows its market, price and profit on the screen, above the bottom bar, without scrolling. */
    @Test
    public void sessionCardFiguresLieOnTheScreen() throws Exception {
        cardShowsItsProfitIn(null, 1, "$", "cardshown@example.com");
        View card = scalpingView((MainRDActivity) scalpingMain);
        idleUntil(scalpingMain, () -> number(text(card, R.id.marketPrice)) == 65000);
        assertEquals("BTC", text(card, R.id.marketTitle));
        AppUnderTest.layout(scalpingMain.getWindow().getDecorView());
        // the header names the market with its trading market, on one line, whole
        TextView market = card.findViewById(R.id.marketTitle), quote = card.findViewById(R.id.tradingMarketTitle);
        assertEquals("BTC / USDT", market.getText().toString() + quote.getText());
        assertEquals("the pair on one line", market.getTop() + market.getBaseline(), quote.getTop() + quote.getBaseline());
        AppUnderTest.readsWholeApartFromText(market, quote);
        int[] bar = new int[2];
        scalpingMain.findViewById(R.id.bottomNavigation).getLocationInWindow(bar);
        for (int id : new int[]{R.id.marketTitle, R.id.marketPrice, R.id.positionProfit, R.id.sessionProfitValue, R.id.sessionProfitFiatValue}) {
            View figure = card.findViewById(id);
            android.graphics.Rect drawn = new android.graphics.Rect();
            boolean shown = figure.getGlobalVisibleRect(drawn);
            assertTrue(text(card, id) + " drawn at " + drawn + " of " + figure.getHeight() + " px", shown && !text(card, id).isEmpty()
                    && figure.getHeight() > 0 && drawn.height() == figure.getHeight() && drawn.bottom <= bar[1]);
        }
    }

    private void cardShowsItsProfitIn(String currency, double rate, String symbol, String user) throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(user, "secret1"); // its open session stays its own
        KTScalpingSessionActivity session = openSession(openScalping(currency), "BTCUSDT");
        marketBuy(session, "0.02");
        server.setPrice("BTCUSDT", 65000);
        idleUntil(session, () -> number(text(session, R.id.marketPrice)) == 65000 && number(text(session, R.id.profitValue)) > 0);
        session.finish();
        View card = scalpingView((MainRDActivity) scalpingMain);
        idleUntil(scalpingMain, () -> number(text(card, R.id.sessionProfitValue)) > 0);
        double profit = number(text(card, R.id.sessionProfitValue));
        assertEquals((65000 - number(text(session, R.id.positionPrice))) * 0.02, profit, 0.2);
        assertEquals(profit * rate, number(text(card, R.id.sessionProfitFiatValue)), 0.01);
        assertEquals(symbol, text(card, R.id.sessionProfitFiatCurrency));
    }

    /** The session screen's wallet gives the USDT balance and its available part in fiat, and follows a deposit. */
    @Test
    public void sessionWalletShowsItsFiatValues() throws Exception {
        walletShowsItsFiatValuesIn(null, 1, "$");
    }

    /** With EUR chosen in the settings, the wallet's fiat values are in EUR at its rate, with its symbol. */
    @Test
    public void sessionWalletShowsItsFiatValuesInTheChosenCurrency() throws Exception {
        walletShowsItsFiatValuesIn("EUR", 0.9, "€");
    }

    private void walletShowsItsFiatValuesIn(String currency, double rate, String symbol) throws Exception {
        KTScalpingSessionActivity session = openSession(openScalping(currency), "BTCUSDT");
        idleUntil(session, () -> fiat(session, R.id.quoteBalanceFiat) > 0);
        assertEquals("USDT", text(session, R.id.quoteTitle));
        assertTrue(text(session, R.id.quoteBalanceFiat), text(session, R.id.quoteBalanceFiat).endsWith(symbol));
        assertEquals(50000 * rate, fiat(session, R.id.quoteBalanceFiat), 0.001);
        assertEquals(50000 * rate, fiat(session, R.id.quoteAvailableFiat), 0.001);
        server.setBalance("SECTIONKEY", "UNIFIED", "USDT", 60000);
        idleUntil(session, () -> fiat(session, R.id.quoteBalanceFiat) > 50000 * rate);
        assertEquals(60000, number(text(session, R.id.quoteBalance)), 0.001);
        assertEquals(60000 * rate, fiat(session, R.id.quoteBalanceFiat), 0.001);
        assertEquals(60000 * rate, fiat(session, R.id.quoteAvailableFiat), 0.001);
    }

    /** Two closed sessions, a loss and a gain: the list's closed and total profit are their sum, also after a restart. */
    @Test
    public void closedSessionsProfitsAddUpInTheListTotals() throws Exception {
        // a user of its own: the stored sessions outlive a test
        FirebaseAuth.getInstance().signInWithEmailAndPassword("totals@example.com", "secret1");
        MainRDActivity closed = showClosedSessions(closedSession(closedSession(openScalping(), 1, 63000), 1, 65000));
        RecyclerView rows = closedList(closed);
        idleUntil(closed, () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        double first = rowProfit(closed, rows, 0);
        double second = rowProfit(closed, rows, 1);
        assertTrue("a loss and a gain: " + first + ", " + second, first * second < 0);
        idleUntil(closed, () -> number(text(listView(closed), R.id.closedProfitValue)) != 0);
        assertEquals(first + second, number(text(listView(closed), R.id.closedProfitValue)), 0.02);
        assertEquals(first + second, number(text(listView(closed), R.id.profitTotalValue)), 0.02);

        AppUnderTest.restart();
        MainRDActivity again = openScalping();
        AppUnderTest.touch(scalpingView(again).findViewById(R.id.sessionsListButton));
        idleUntil(again, () -> listView(again) != null && number(text(listView(again), R.id.closedProfitValue)) != 0);
        assertEquals(first + second, number(text(listView(again), R.id.closedProfitValue)), 0.02);
        assertEquals(first + second, number(text(listView(again), R.id.profitTotalValue)), 0.02);
    }

    /** With a session open, its market header on the section's page opens the market search. */
    @Test
    public void marketHeaderOfTheOpenSessionOpensTheMarketSearch() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("header@example.com", "secret1"); // its open session stays its own
        MainRDActivity main = openScalping();
        openSession(main, "BTCUSDT").finish();
        idleUntil(main, () -> !scalpingView(main).findViewById(R.id.noSessionView).isShown() && scalpingView(main).findViewById(R.id.searchFilter) == null);
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.selectMarketView));
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.searchFilter) != null);
        assertNotNull("no market search", scalpingView(main).findViewById(R.id.searchFilter));
    }

    /**
     * With the rating prompt shown (the main page ends above it), the market search's Spot and Futures tabs
     * lie on the screen and switch by touch; BTCUSDT picked under Futures opens its session, whose buy is a futures order.
     * With frames drawn, a search matching nothing shows its message, and BTCUSDT's whole row lies above the prompt.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void searchTabsSwitchByTouchWithTheRatingPromptShown() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ratingsearch@example.com", "secret1"); // a user with no open session
        com.google.firebase.database.DatabaseReference config = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("config");
        config.child("ratingMinOpens").setValue(0);
        new app.billing.BillingController(null, null, RuntimeEnvironment.getApplication()).recordRatingAction(""); // not yet answered
        try {
            MainRDActivity main = openScalping();
            idleUntil(main, main.findViewById(R.id.ask_review_view)::isShown, 50);
            assertTrue("the rating prompt shows", main.findViewById(R.id.ask_review_view).isShown());
            AppUnderTest.touch(scalpingView(main).findViewById(R.id.noSessionView));
            idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") != null);
            View search = fragmentView(main, "scalpingSearchMarketFragment");
            com.google.android.material.tabs.TabLayout modes = search.findViewById(R.id.tradingModeTabLayout);
            TextView empty = search.findViewById(R.id.emptyText);
            TradingTabTest.typeByTouch(search.findViewById(R.id.searchFilter), "QQQQ");
            idleUntil(main, empty::isShown);
            AppUnderTest.slideIn(main);
            AppUnderTest.readsWhole(empty);
            assertTrue("no message for no match: '" + empty.getText() + "'", empty.isShown() && empty.getText().length() > 0 && empty.getGlobalVisibleRect(new android.graphics.Rect()));
            int[] at = new int[2], prompt = new int[2];
            for (int mode : new int[]{0, 1}) {
                AppUnderTest.touch(modes.getTabAt(mode).view);
                idleUntil(main, () -> modes.getSelectedTabPosition() == mode);
                assertEquals(mode, modes.getSelectedTabPosition());
                TradingTabTest.typeByTouch(search.findViewById(R.id.searchFilter), "BTCUSDT");
                idleUntil(main, () -> rowOf(main, "BTCUSDT", mode) != null);
                AppUnderTest.slideIn(main);
                View row = rowOf(main, "BTCUSDT", mode);
                main.findViewById(R.id.ask_review_view).getLocationOnScreen(prompt);
                row.getLocationOnScreen(at);
                assertTrue("the row ends at " + (at[1] + row.getHeight()) + ", the prompt starts at " + prompt[1], at[1] >= 0 && at[1] + row.getHeight() <= prompt[1]);
                for (int id : new int[]{R.id.marketTitle, R.id.tradingMarketTitle, R.id.price, R.id.priceIncrement}) AppUnderTest.readsWhole(row.findViewById(id));
            }
            AppUnderTest.touch(rowOf(main, "BTCUSDT", 1).findViewById(R.id.containerView));
            Intent[] started = new Intent[1];
            idleUntil(main, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertNotNull("no session screen started", started[0]);
            KTScalpingSessionActivity session = Robolectric.buildActivity(KTScalpingSessionActivity.class, started[0]).setup().get();
            idleUntil(session, () -> number(text(session, R.id.marketPrice)) > 0);
            marketBuy(session, "0.02");
            String done = historyOrders();
            assertTrue(done, done.contains("\"symbol\":\"BTCUSDT\"") && done.contains("\"orderType\":\"Market\""));
        } finally {
            config.child("ratingMinOpens").removeValue();
        }
    }

    /** The market search's trading-market pick touched (BTC under Spot) lists that quote's markets only. */
    @Test
    public void tradingMarketPickTouchedListsThatQuotesMarkets() throws Exception {
        MainRDActivity main = openScalping();
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.noSessionView));
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.searchFilter) != null);
        com.google.android.material.tabs.TabLayout modes = scalpingView(main).findViewById(R.id.tradingModeTabLayout);
        AppUnderTest.touch(modes.getTabAt(0).view);
        idleUntil(main, () -> modes.getSelectedTabPosition() == 0 && rowOf(main, "BTCUSDT", 0) != null);
        assertNotNull("no BTCUSDT row under the first pick", rowOf(main, "BTCUSDT", 0));
        ViewGroup picks = scalpingView(main).findViewById(R.id.tradingMarketsContainer);
        View btc = null;
        for (int i = 0; i < picks.getChildCount(); i++) if (texts(picks.getChildAt(i)).trim().equals("BTC")) btc = picks.getChildAt(i).findViewById(R.id.pickerView);
        assertNotNull("no BTC pick: " + texts(picks), btc);
        AppUnderTest.touch(btc);
        idleUntil(main, () -> rowOf(main, "ETHBTC", 0) != null && rowOf(main, "BTCUSDT", 0) == null);
        RecyclerView list = scalpingView(main).findViewById(R.id.marketsRecyclerView);
        assertNotNull("no ETHBTC row", rowOf(main, "ETHBTC", 0));
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(texts(list.getChildAt(i)), texts(list.getChildAt(i)).trim().endsWith("/ BTC"));
    }

    /**
     * The section's menu button draws and opens its drawer at the end; the drawer's New session row
     * opens the market search, Sessions list the session list and Close session, confirmed, ends the open session,
     * each closing the drawer.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void drawerRowsOpenTheSearchAndTheListAndCloseTheSession() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("scdrawer@example.com", "secret1"); // its open session stays its own
        MainRDActivity main = openScalping();
        openSession(main, "BTCUSDT").finish();
        idleUntil(main, () -> !scalpingView(main).findViewById(R.id.noSessionView).isShown() && scalpingView(main).findViewById(R.id.searchFilter) == null);
        draw(scalpingView(main).findViewById(R.id.menuButton));
        androidx.drawerlayout.widget.DrawerLayout drawer = scalpingView(main).findViewById(R.id.drawerLayout);

        AppUnderTest.touch(drawerRow(main, R.id.newSCSession));
        AppUnderTest.slideIn(main); // the drawer slides out as the screen is drawn
        idleUntil(main, () -> !drawer.isDrawerOpen(android.view.Gravity.END) && fragmentView(main, "scalpingSearchMarketFragment") != null);
        assertNotNull("no market search", fragmentView(main, "scalpingSearchMarketFragment").findViewById(R.id.searchFilter));
        AppUnderTest.touch(fragmentView(main, "scalpingSearchMarketFragment").findViewById(R.id.closeButton));
        idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") == null);

        AppUnderTest.touch(drawerRow(main, R.id.scSessionsList));
        AppUnderTest.slideIn(main);
        idleUntil(main, () -> !drawer.isDrawerOpen(android.view.Gravity.END) && listView(main) != null);
        assertNotNull("no session list", listView(main).findViewById(R.id.sessionsTabLayout));
        AppUnderTest.touch(listView(main).findViewById(R.id.closeButton));
        idleUntil(main, () -> listView(main) == null);

        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(drawerRow(main, R.id.closeSCSession));
        AppUnderTest.slideIn(main);
        idleUntil(main, () -> !drawer.isDrawerOpen(android.view.Gravity.END) && org.robolectric.shadows.ShadowDialog.getLatestDialog() != before
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        AppUnderTest.touch(((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE)); // the confirmation's one button, Accept
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.noSessionView).isShown());
        assertTrue("the session was not closed", scalpingView(main).findViewById(R.id.noSessionView).isShown());
    }

    /** A user with 25 open sessions stored: the session list swiped down past its first page ends in the loading row, not in a blank session row. */
    @Test
    public void openListPagedDownEndsInItsLoadingRow() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("manyopen@example.com", "secret1"); // its stored sessions stay its own
        java.util.Map<String, String> sessions = new java.util.HashMap<>();
        for (int i = 0; i < 25; i++) sessions.put(String.valueOf(1700000000000L + i), "lu=" + (1700000000 + i) + "&nClOr=0&pS=0&rPrS=0&sy=BTCUSDT&tm=ft");
        storedSessions("liteOpen", sessions);
        MainRDActivity main = openScalping();
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() > 0 && closedList(main).getAdapter().getItemCount() == 10);
        RecyclerView rows = closedList(main);
        rows.scrollBy(0, 100000); // as far as a user's swipes take it: the second page, and a loading row as a third follows
        idleUntil(main, () -> rows.getAdapter().getItemCount() == 21);
        rows.scrollToPosition(20);
        idleUntil(main, () -> rows.findViewHolderForAdapterPosition(20) != null);
        View last = rows.findViewHolderForAdapterPosition(20).itemView;
        assertTrue("the list ends in a session row: " + texts(last), last.findViewById(R.id.loadingView) != null && last.findViewById(R.id.containerView) == null);
    }

    /**
     * BTCUSDT opened (the list shows its session id), then ETHUSDT from the drawer's New session: the
     * session list lists both, a touch on each row makes it the section's session, and finishing one leaves the other listed.
     */
    @Test
    public void secondSessionIsListedBesideTheFirst() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("twosessions@example.com", "secret1"); // its open sessions stay its own
        MainRDActivity main = openScalping();
        openSession(main, "BTCUSDT").finish();
        idleUntil(main, () -> !scalpingView(main).findViewById(R.id.noSessionView).isShown());
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() == 1);
        String btc = text(closedList(main).getChildAt(0), R.id.sessionIdValue);
        AppUnderTest.touch(listView(main).findViewById(R.id.closeButton));
        idleUntil(main, () -> listView(main) == null);
        AppUnderTest.touch(drawerRow(main, R.id.newSCSession));
        AppUnderTest.slideIn(main);
        idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") != null);
        KTScalpingSessionActivity eth = openSession(main, "ETHUSDT");
        eth.finish();
        for (String base : new String[]{"BTC", "ETH"}) {
            AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
            idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() > 0 && closedList(main).getAdapter().getItemCount() == 2);
            assertEquals("open sessions listed", 2, closedList(main).getAdapter().getItemCount());
            // a row is taller than the list: the list scrolled to the session's row (BTCUSDT's by its id), a touch on its market
            RecyclerView rows = closedList(main);
            int first = rows.getChildAdapterPosition(rows.getChildAt(0));
            int at = text(rows.getChildAt(0), R.id.sessionIdValue).equals(btc) == base.equals("BTC") ? first : 1 - first;
            rows.scrollToPosition(at);
            idleUntil(main, () -> rows.findViewHolderForAdapterPosition(at) != null);
            // the row names its market as the market lists do, whole, and its last price
            View row = rows.findViewHolderForAdapterPosition(at).itemView;
            TextView market = row.findViewById(R.id.marketTitle), quote = row.findViewById(R.id.tradingMarketTitle);
            assertEquals(base + " / USDT", market.getText().toString() + quote.getText());
            assertEquals("the pair on one line", market.getTop() + market.getBaseline(), quote.getTop() + quote.getBaseline());
            AppUnderTest.readsWholeApartFromText(market, quote);
            assertTrue("the row's price: " + text(row, R.id.marketPrice), number(text(row, R.id.marketPrice)) > 0);
            AppUnderTest.touch(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.marketTitle));
            View section = fragmentView(main, "scalpingSessionFragment");
            idleUntil(main, () -> text(section, R.id.marketTitle).equals(base));
            assertEquals("the row opened no session", base, text(section, R.id.marketTitle));
            AppUnderTest.touch(listView(main).findViewById(R.id.closeButton));
            idleUntil(main, () -> listView(main) == null);
        }
        finishSession(eth);
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() > 0 && closedList(main).getAdapter().getItemCount() == 1);
        assertTrue("the other session is not listed", closedList(main).getAdapter().getItemCount() == 1 && text(closedList(main).getChildAt(0), R.id.sessionIdValue).equals(btc));
    }

    /**
     * A BTCUSDT session bought and sold back to flat, then an ETHUSDT one opened: Close picked in the BTCUSDT row's
     * options in the session list, and confirmed, moves that session to the closed sessions; the ETHUSDT one stays open and shown.
     */
    @Test
    public void sessionClosedFromTheListMovesToTheClosedSessions() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("listclose@example.com", "secret1"); // its sessions stay its own
        MainRDActivity main = openScalping();
        KTScalpingSessionActivity btc = openSession(main, "BTCUSDT");
        marketBuy(btc, "0.02");
        AppUnderTest.touch(((com.google.android.material.tabs.TabLayout) btc.findViewById(R.id.createOrderTabLayout)).getTabAt(1).view); // Sell
        TextView amount = btc.findViewById(R.id.amountField).findViewById(R.id.amountTextField);
        AppUnderTest.touch(amount);
        amount.setText("0.02");
        AppUnderTest.touch(confirmationOf(btc).findViewById(R.id.confirmButton));
        idleUntil(btc, () -> number(text(btc, R.id.positionValue)) == 0);
        btc.finish();
        idleUntil(main, () -> !scalpingView(main).findViewById(R.id.noSessionView).isShown());
        AppUnderTest.touch(drawerRow(main, R.id.newSCSession));
        AppUnderTest.slideIn(main);
        idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") != null);
        openSession(main, "ETHUSDT").finish();
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() > 0 && closedList(main).getAdapter().getItemCount() == 2);
        RecyclerView rows = closedList(main);
        View row = null;
        for (int at = 0; row == null && at < 2; at++) {
            int position = at;
            rows.scrollToPosition(position);
            idleUntil(main, () -> rows.findViewHolderForAdapterPosition(position) != null);
            View shown = rows.findViewHolderForAdapterPosition(position).itemView;
            if (text(shown, R.id.marketTitle).equals("BTC")) row = shown;
        }
        assertNotNull("no BTCUSDT row", row);
        AppUnderTest.touch(row.findViewById(R.id.optionsButton));
        double profit = number(text(row, R.id.sessionProfitFiatValue));
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        AppUnderTest.choosePopupItem("Close");
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > shown);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView asks = asked.findViewById(R.id.descriptionLabel);
        assertEquals(main.getString(R.string.close_session_confirmation_text), asks == null ? texts(asked.getWindow().getDecorView()) : asks.getText().toString());
        AppUnderTest.touch(asked.findViewById(R.id.confirmButton));
        idleUntil(main, () -> closedList(main).getChildCount() > 0 && closedList(main).getAdapter().getItemCount() == 1, 300);
        assertEquals("open sessions listed", 1, closedList(main).getAdapter().getItemCount());
        assertEquals("ETH", text(closedList(main).getChildAt(0), R.id.marketTitle));
        assertEquals("ETH", text(fragmentView(main, "scalpingSessionFragment"), R.id.marketTitle));
        showClosedSessions(main);
        idleUntil(main, () -> closedRow(main) != null);
        assertNotNull("no closed session listed", closedRow(main));
        assertEquals("BTC", text(closedRow(main), R.id.marketTitle));
        assertEquals("2", text(closedRow(main), R.id.filledValue));
        assertEquals(profit, number(text(closedRow(main), R.id.sessionProfitFiatValue)), 0.02);
    }

    /** The section's menu button touched, its drawer slid open at the end: the drawer's row of that menu item. */
    private static View drawerRow(MainRDActivity main, int item) throws Exception {
        androidx.drawerlayout.widget.DrawerLayout drawer = scalpingView(main).findViewById(R.id.drawerLayout);
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.menuButton));
        AppUnderTest.slideIn(main);
        assertTrue("the drawer did not open at the end", drawer.isDrawerOpen(android.view.Gravity.END));
        return com.zalvelio.forbittrex.mainscreen.DrawerTest.menuRow(scalpingView(main).findViewById(R.id.navView), item);
    }

    private static View fragmentView(MainRDActivity main, String tag) {
        androidx.fragment.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /** The fiat profit of the list's row at position, the list scrolled to it (on the phone's screen a closed session's row is taller than half the list). */
    private static double rowProfit(MainRDActivity main, RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        idleUntil(main, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return number(((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sessionProfitFiatValue)).getText().toString());
    }

    /** A futures session, then a spot one: the list's Futures tab totals the futures session, the first one closed; Spot the spot one, Overview both. */
    @Test
    public void futuresTabTotalHoldsTheFirstClosedSession() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("modetotals@example.com", "secret1");
        MainRDActivity main = showClosedSessions(closedSession(closedSession(openScalping(), 1, 65000), 0, 63000));
        com.google.android.material.tabs.TabLayout modes = listView(main).findViewById(R.id.tradingModeTabLayout);
        AppUnderTest.touch(modes.getTabAt(2).view);
        RecyclerView rows = closedList(main);
        java.util.function.DoubleSupplier firstRow = () -> number(((TextView) rows.getChildAt(0).findViewById(R.id.sessionProfitFiatValue)).getText().toString());
        // the filter applies a moment after the touch: until then the list may still show the spot row
        idleUntil(main, () -> rows.getChildCount() == 1 && firstRow.getAsDouble() > 0);
        double futures = firstRow.getAsDouble();
        assertTrue("the futures session's gain: " + futures, futures > 0);
        assertEquals(futures, number(text(listView(main), R.id.closedProfitValue)), 0.02);
        AppUnderTest.touch(modes.getTabAt(1).view);
        idleUntil(main, () -> number(text(listView(main), R.id.closedProfitValue)) < 0);
        double spot = number(text(listView(main), R.id.closedProfitValue));
        assertTrue("the spot session's loss: " + spot, spot < 0);
        AppUnderTest.touch(modes.getTabAt(0).view);
        idleUntil(main, () -> Math.abs(number(text(listView(main), R.id.closedProfitValue)) - (futures + spot)) < 0.02);
        assertEquals(futures + spot, number(text(listView(main), R.id.closedProfitValue)), 0.02);
    }

    /** With no session, the section's start view says what it is for (choose or create a session); a touch on it opens the market search. */
    @Test
    public void startViewSaysWhatToDoAndATouchOpensTheMarketSearch() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("start@example.com", "secret1"); // a user with no open session
        MainRDActivity main = openScalping();
        View start = scalpingView(main).findViewById(R.id.noSessionView);
        idleUntil(main, start::isShown);
        TextView says = start.findViewById(R.id.emptyText);
        assertTrue("start view's text not shown", says.isShown() && says.getHeight() > 0);
        assertEquals(main.getString(R.string.choose_or_create_session), says.getText().toString());
        AppUnderTest.touch(start);
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.searchFilter) != null);
        assertNotNull("no market search", scalpingView(main).findViewById(R.id.searchFilter));
    }

    /** After Finish the section shows its start-session view, also once the screen's timed redraw (every 4 s) has run. */
    @Test
    public void finishedSessionLeavesTheStartSessionViewShown() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("finish@example.com", "secret1"); // its open session stays its own
        MainRDActivity main = finishSession(openSessionFromMainScreen("BTCUSDT"));
        long until = System.currentTimeMillis() + 5000;
        idleUntil(main, () -> System.currentTimeMillis() > until, 1000);
        assertTrue("no start-session view", scalpingView(main).findViewById(R.id.noSessionView).isShown());
        assertTrue("a blank session card", !scalpingView(main).findViewById(R.id.containerScroll).isShown());
    }

    /** A session on BTCUSDT in the search's trading mode tab (0 spot, 1 futures): bought at 64000, ended once the price stands at next. */
    private MainRDActivity closedSession(MainRDActivity main, int mode, double next) throws Exception {
        server.setPrice("BTCUSDT", 64000);
        KTScalpingSessionActivity session = openSession(main, "BTCUSDT", mode);
        marketBuy(session, "0.02");
        server.setPrice("BTCUSDT", next);
        idleUntil(session, () -> number(text(session, R.id.marketPrice)) == next && number(text(session, R.id.profitValue)) * (next - 64000) > 0);
        return finishSession(session);
    }

    /** Also, the list's account row and the chooser's account row and options draw (each alone) and the account rows take a touch. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void secondAccountChosenInTheSectionTradesTheNextSession() throws Exception {
        server.createAccount("SECONDKEY", "SECONDSECRET", true);
        server.setBalance("SECONDKEY", "UNIFIED", "USDT", 50000);
        // the second account stored as the add-account screen stores it (settings/AccountsTest)
        com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository api =
                app.di.TradingRepositoryFactory.provideTradingRepository(new com.zalvelio.forbittrex.modules.network.domain.NetworkService());
        app.trading.domain.TradingPresenter2 accounts = new app.trading.domain.TradingPresenter2(
                app.di.SocketStreamFactory.provideSocketStream(app.di.WebSocketRepositoryFactory.provideWebSocketRepository(api), api),
                app.di.RepositoryProviderFactory.provideRepository(new affiliate2.AffiliateDatabaseRepository()));
        com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials second = accounts.createEmptyCredentials(false);
        second.setAccountIndex(accounts.getAccountInfo().getAccountIndex());
        second.setApiKey("SECONDKEY");
        second.setApiSecret("SECONDSECRET");
        accounts.setCredentials(second);

        MainRDActivity main = openScalping();
        // the session list's account row, its warning confirmed, opens the chooser
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        // the account row takes a touch once the list has loaded (its listener comes with the account)
        idleUntil(main, () -> listView(main) != null && listView(main).findViewById(R.id.accountContainer).hasOnClickListeners());
        AppUnderTest.touch(listView(main).findViewById(R.id.accountContainer));
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        Intent[] started = new Intent[1];
        idleUntil(main, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity.class.getName(), started[0].getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity.class, started[0]).setup().get();
        RecyclerView others = chooser.findViewById(R.id.accountsRecyclerView);
        idleUntil(chooser, () -> others.getChildCount() == 1);
        assertEquals("the chooser lists the other account", 1, others.getChildCount());
        // the active account's card, outlined as the selected one, holds the account's texts
        View active = chooser.findViewById(R.id.activeAccountView), card = active.findViewById(R.id.cardContainer);
        int[] cardAt = new int[2], keyAt = new int[2];
        card.getLocationInWindow(cardAt);
        active.findViewById(R.id.apiKeyTitle).getLocationInWindow(keyAt);
        assertTrue("api key at y " + keyAt[1] + ", card at y " + cardAt[1] + ", " + card.getHeight() + " px", card.getForeground() != null && keyAt[1] >= cardAt[1] && keyAt[1] < cardAt[1] + card.getHeight());
        draw(others.getChildAt(0).findViewById(R.id.accountContainer), others.getChildAt(0).findViewById(R.id.optionsButton));
        AppUnderTest.touch(others.getChildAt(0).findViewById(R.id.accountContainer));
        idleUntil(chooser, chooser::isFinishing);
        assertTrue(chooser.isFinishing());

        // the next session's order reaches the exchange under the second account's key
        listView(main).findViewById(R.id.closeButton).performClick();
        idleUntil(main, () -> listView(main) == null);
        KTScalpingSessionActivity session = openSession(main, "BTCUSDT");
        marketBuy(session, "0.02");
        assertTrue("no fee paid by the second account", server.balance("SECONDKEY", "UNIFIED", "USDT") < 50000);
        assertEquals(50000, server.balance("SECTIONKEY", "UNIFIED", "USDT"), 1e-9);
    }

    /** Limit picked by touch shows the price field; 60000 x 0.01 typed, post only ticked, Buy: a post-only limit buy at 60000 rests at the exchange and is in the session's open orders; Market locks the price again. */
    @Test
    public void limitBuyTakesTheTypedPriceAndItsOption() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("limit@example.com");
        String market = session.getString(R.string.order_type_market_title);
        TextView price = session.findViewById(R.id.priceField).findViewById(R.id.priceTextField);
        assertTrue("no price field for Limit", price.isShown() && price.isEnabled());
        View postOnly = session.findViewById(R.id.postOnlyParam).findViewById(R.id.parameterCheck);
        AppUnderTest.touch(postOnly);
        idleUntil(session, () -> ((android.widget.CompoundButton) postOnly).isChecked());
        typeLimitBuy(session, "60000", "0.01");
        String[] open = new String[1];
        idleUntil(session, () -> (open[0] = openOrders()).contains("\"price\":\"60000"));
        assertTrue(open[0], open[0].contains("\"orderType\":\"Limit\"") && open[0].contains("\"side\":\"Buy\"")
                && open[0].contains("\"qty\":\"0.01") && open[0].contains("\"timeInForce\":\"PostOnly\""));
        // the session's open orders, in their sheet
        idleUntil(session, () -> session.findViewById(R.id.showMoreOrdersContainer).isShown());
        AppUnderTest.touch(session.findViewById(R.id.showMoreOrdersContainer));
        idleUntil(session, () -> {
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            RecyclerView rows = sheet == null ? null : sheet.findViewById(R.id.ordersRecyclerView);
            return rows != null && rows.getChildCount() == 1 && texts(rows).replace(",", "").contains("60000");
        });
        RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ordersRecyclerView);
        assertTrue(texts(rows), rows.getChildCount() == 1 && texts(rows).replace(",", "").contains("60000"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel(); // closed as by Back
        closeOrderMessage(session);
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> text(session, R.id.orderTypeTitle).equals(market));
        assertTrue("the price is open for Market", !price.isShown() || !price.isEnabled());
    }

    /** A limit order's time-in-force row (GTC at first) opens the market's values in a list; IOC picked by touch shows on the row and the limit buy at the exchange carries it. */
    @Test
    public void limitBuyTakesTheTimeInForcePickedInItsList() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("tif@example.com");
        assertEquals("GTC", text(session.findViewById(R.id.timeInForceParam), R.id.selectorTitle));
        pickIoc(session);
        typeLimitBuy(session, "60000", "0.01");
        String[] orders = new String[1];
        idleUntil(session, () -> (orders[0] = historyOrders()).contains("\"price\":\"60000"));
        assertTrue(orders[0], orders[0].contains("\"orderType\":\"Limit\"") && orders[0].contains("\"side\":\"Buy\"")
                && orders[0].contains("\"qty\":\"0.01") && orders[0].contains("\"timeInForce\":\"IOC\""));
    }

    /** A limit buy 60000 x 0.01, then 59000 x 0.02 with IOC picked in its list: each reaches the exchange with its own values, and the next Create takes what the form shows. */
    @Test
    public void secondLimitBuyTakesItsOwnValues() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("second@example.com");
        typeLimitBuy(session, "60000", "0.01");
        String[] open = new String[1];
        idleUntil(session, () -> (open[0] = openOrders()).contains("\"price\":\"60000"));
        assertTrue(open[0], open[0].contains("\"qty\":\"0.01") && open[0].contains("\"timeInForce\":\"GTC\""));
        closeOrderMessage(session);
        pickIoc(session);
        typeLimitBuy(session, "59000", "0.02");
        String[] done = new String[1];
        idleUntil(session, () -> (done[0] = historyOrders()).contains("\"price\":\"59000"));
        assertTrue(done[0], done[0].contains("\"qty\":\"0.02") && done[0].contains("\"timeInForce\":\"IOC\""));
        assertEquals("IOC", text(session.findViewById(R.id.timeInForceParam), R.id.selectorTitle));
        String next = texts(confirmationOf(session).getWindow().getDecorView());
        assertTrue(next, next.contains("0.02 BTC @ 59000"));
    }

    /** 0.02 typed stays through an IOC pick and a Market -> Limit switch and goes to the exchange as typed; the slider's + step still sets the amount. */
    @Test
    public void typedAmountStaysThroughTheFormsRedraws() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("amount@example.com");
        TextView amount = session.findViewById(R.id.amountField).findViewById(R.id.amountTextField);
        typeLimit(session, "60000", "0.02");
        pickIoc(session);
        assertEquals("0.02", amount.getText().toString());
        marketAndBackToLimit(session);
        assertEquals("0.02", amount.getText().toString());
        AppUnderTest.touch(confirmationOf(session).findViewById(R.id.confirmButton));
        String[] done = new String[1];
        idleUntil(session, () -> (done[0] = historyOrders()).contains("\"price\":\"60000"));
        assertTrue(done[0], done[0].contains("\"qty\":\"0.02") && done[0].contains("\"timeInForce\":\"IOC\""));
        closeOrderMessage(session);
        AppUnderTest.touch(session.findViewById(R.id.amountField).findViewById(R.id.addSeekBarValue));
        idleUntil(session, () -> !amount.getText().toString().equals("0.02"));
        com.warkiz.widget.IndicatorSeekBar slider = session.findViewById(R.id.amountField).findViewById(R.id.seekBar);
        int percent = slider.getProgress();
        assertTrue("slider at " + percent, percent > 0);
        assertEquals(50000.0 / 60000 * percent / 100, number(amount.getText().toString()), 1e-8);
        AppUnderTest.touch(slider); // a touch on the track, as a drag's start, moves it to the middle
        idleUntil(session, () -> slider.getProgress() != percent);
        assertEquals(50000.0 / 60000 * slider.getProgress() / 100, number(amount.getText().toString()), 1e-8);
    }

    /** In Market mode the slider's + step and a touch on its track set the amount from the balance at the last price shown; the market buy placed with it reaches the exchange with that amount. */
    @Test
    public void marketAmountHelpersUseTheLastPrice() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("marketamount@example.com", "secret1");
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        idleUntil(session, () -> available(session) > 0);
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> text(session, R.id.orderTypeTitle).equals(session.getString(R.string.order_type_market_title)));
        TextView amount = session.findViewById(R.id.amountField).findViewById(R.id.amountTextField);
        com.warkiz.widget.IndicatorSeekBar slider = session.findViewById(R.id.amountField).findViewById(R.id.seekBar);
        AppUnderTest.touch(session.findViewById(R.id.amountField).findViewById(R.id.addSeekBarValue));
        idleUntil(session, () -> number(amount.getText().toString()) > 0);
        double last = number(text(session, R.id.marketPrice));
        assertEquals(50000 / last * slider.getProgress() / 100, number(amount.getText().toString()), 1e-8);
        AppUnderTest.touch(slider); // a touch on the track moves it to the middle
        idleUntil(session, () -> slider.getProgress() > 1);
        String qty = amount.getText().toString();
        assertEquals(50000 / last * slider.getProgress() / 100, number(qty), 1e-8);
        AppUnderTest.touch(confirmationOf(session).findViewById(R.id.confirmButton));
        String[] done = new String[1];
        idleUntil(session, () -> (done[0] = historyOrders()).contains("\"orderType\":\"Market\""));
        assertTrue(done[0], done[0].contains("\"side\":\"Buy\"") && done[0].contains("\"qty\":\"" + new java.math.BigDecimal(qty).setScale(3, java.math.RoundingMode.DOWN) + "\"")); // down to the 0.001 lot
    }

    /**
     * The session screen's icon and step controls, each drawn alone, show pixels (the amount and price steps
     * their word, the icons a placeholder), also the time-in-force list's close, the resting order's row and the orders
     * sheet's toggle; the price step, the list's close and the leave arrow take their touch.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sessionScreenControlsDrawAndTakeTheirTouch() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("controls@example.com");
        View amount = session.findViewById(R.id.amountField), steps = session.findViewById(R.id.priceField).findViewById(R.id.priceAdderContainer);
        draw(amount.findViewById(R.id.addSeekBarValue), amount.findViewById(R.id.removeSeekBarValue), steps.findViewById(R.id.addValue),
                steps.findViewById(R.id.removeValue), session.findViewById(R.id.selectMarketArrow), session.findViewById(R.id.toggleMiddleViewButton),
                ((com.google.android.material.navigation.NavigationView) session.findViewById(R.id.navView)).getHeaderView(0).findViewById(R.id.closeMenuButton));
        TextView price = session.findViewById(R.id.priceField).findViewById(R.id.priceTextField);
        String before = price.getText().toString();
        AppUnderTest.touch(steps.findViewById(R.id.addValue));
        idleUntil(session, () -> !price.getText().toString().equals(before));
        assertTrue("the price step changed nothing: " + before, !price.getText().toString().equals(before));

        AppUnderTest.touch(session.findViewById(R.id.timeInForceParam));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        draw(list.findViewById(R.id.closeButton));
        AppUnderTest.touch(list.findViewById(R.id.closeButton));
        idleUntil(session, () -> !list.isShowing());
        assertTrue("the list's close left it open", !list.isShowing());

        typeLimitBuy(session, "60000", "0.01");
        idleUntil(session, () -> session.findViewById(R.id.exchangeOrdersSmallButton).isShown() && session.findViewById(R.id.orderDateLabel) != null);
        draw(session.findViewById(R.id.exchangeOrdersSmallButton), session.findViewById(R.id.orderDateLabel));
        closeOrderMessage(session);
        AppUnderTest.touch(session.findViewById(R.id.showMoreOrdersContainer));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.auxButton) != null);
        draw(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.auxButton));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel(); // closed as by Back
        AppUnderTest.touch(session.findViewById(R.id.selectMarketView));
        idleUntil(session, session::isFinishing);
        assertTrue("the arrow did not leave the session", session.isFinishing());
    }

    /** The placed order's message reads on its own background above the form; CREATE ORDER and Close position lie free of it and Create still takes a touch. */
    @Test
    public void orderMessageHasItsBackgroundAndLeavesTheFormFree() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("message@example.com");
        typeLimitBuy(session, "60000", "0.01");
        ViewGroup message = session.findViewById(R.id.topSheetContainerView);
        idleUntil(session, () -> message.isShown() && message.getChildCount() > 0 && message.getAlpha() == 1);
        assertNotNull("the message has no background", message.getChildAt(0).getBackground());
        android.graphics.Rect drawn = new android.graphics.Rect(), control = new android.graphics.Rect();
        message.getGlobalVisibleRect(drawn);
        for (int id : new int[]{R.id.createOrderButton, R.id.closePositionButton}) {
            View form = session.findViewById(id);
            assertTrue(form + " under the message at " + drawn, !form.getGlobalVisibleRect(control) || !android.graphics.Rect.intersects(drawn, control));
        }
        assertTrue("the message is gone", message.isShown());
        assertTrue("Create opens no confirmation", confirmationOf(session).isShowing());
    }

    /**
     * The session screen's drawer, which its code opens and closes at Gravity.RIGHT and no control opens,
     * slides in by a swipe from the screen's right edge, shows no menu rows (nothing on that screen binds one) and a
     * touch beside it closes it.
     */
    @Test
    public void sessionDrawerSlidesInAtTheEndWithNoRows() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        androidx.drawerlayout.widget.DrawerLayout drawers = session.findViewById(R.id.drawerLayout);
        View nav = session.findViewById(R.id.navView), window = session.getWindow().getDecorView();
        AppUnderTest.layout(window);
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 20, action, 1075 - i * 60, 960, 0));
        }
        AppUnderTest.slideIn(session);
        assertTrue("the right-edge swipe opened no drawer there", drawers.isDrawerOpen(android.view.Gravity.RIGHT) && drawers.isDrawerOpen(nav));
        assertEquals("menu rows nothing binds", 0, ((com.google.android.material.navigation.NavigationView) nav).getMenu().size());
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100, 960, 0));
        }
        AppUnderTest.slideIn(session);
        assertTrue("a touch beside the drawer left it open", !drawers.isDrawerVisible(nav));
    }

    /**
     * The section's market search and session list show their close, account, filter and row options (each
     * drawn alone); the filter button and a closed session's row have their content's size; the search's close, the
     * filter button and the closed row (at its market) take a touch (search closed, filter sheet, the session's detail);
     * the open row's listener view holds that row.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sessionListControlsDrawAndTakeTheirTouch() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("listcontrols@example.com", "secret1"); // its sessions stay its own
        MainRDActivity main = openScalping();
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.noSessionView));
        idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") != null);
        View close = fragmentView(main, "scalpingSearchMarketFragment").findViewById(R.id.closeButton);
        draw(close);
        AppUnderTest.touch(close);
        idleUntil(main, () -> fragmentView(main, "scalpingSearchMarketFragment") == null);
        assertTrue("the search's close left it open", fragmentView(main, "scalpingSearchMarketFragment") == null);

        openSession(closedSession(main, 1, 65000), "BTCUSDT").finish();
        idleUntil(main, () -> !scalpingView(main).findViewById(R.id.noSessionView).isShown());
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> listView(main) != null && closedList(main).getChildCount() == 1);
        View list = listView(main), filters = list.findViewById(R.id.filtersButtonContainer);
        draw(list.findViewById(R.id.closeButton), list.findViewById(R.id.accountContainer), filters, closedList(main).getChildAt(0).findViewById(R.id.optionsButton));
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(filters);
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue("no filter sheet", org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        android.app.Dialog filterSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(filterSheet.findViewById(R.id.addMarketContainer)); // the session's market picked: the filter names it
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.selectorRecyclerView) != null);
        RecyclerView markets = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.selectorRecyclerView);
        idleUntil(main, () -> markets.getChildCount() > 0);
        AppUnderTest.touch(markets.getChildAt(0));
        idleUntil(main, () -> filterSheet.findViewById(R.id.market) != null);
        assertEquals("BTC - Futures", text(filterSheet.findViewById(R.id.marketFiltersContainer), R.id.market));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        filterSheet.cancel();
        View open = closedList(main).getChildAt(0); // picking the current session changes nothing on screen: its size is checked
        assertEquals("the open row's listener view holds the row", open.getHeight(), open.findViewById(R.id.containerView).getHeight());

        showClosedSessions(main);
        idleUntil(main, () -> closedRow(main) != null && closedRow(main).findViewById(R.id.finishedDateValue) != null);
        View row = closedRow(main), holder = row.findViewById(R.id.containerView);
        draw(row.findViewById(R.id.optionsButton));
        assertEquals("the row's listener view holds the row", row.getHeight(), holder.getHeight());
        android.app.Dialog sheets = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(row.findViewById(R.id.marketTitle)); // the row is taller than the list's part of the screen: a touch on its market
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheets && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue("the closed session's detail did not open", org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheets);
    }

    /**
     * "Show more orders" opens the session's orders list on its own opaque background, its title read whole
     * apart from its close; the close draws and a touch closes the list (the presenter opens no other list).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ordersListReadsOnItsBackgroundAndItsCloseClosesIt() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("orderslist@example.com");
        typeLimitBuy(session, "60000", "0.01");
        closeOrderMessage(session);
        AppUnderTest.touch(session.findViewById(R.id.showMoreOrdersContainer));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ordersRecyclerView) != null);
        android.app.Dialog orders = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.sheetIsOpaque(orders.findViewById(R.id.ordersContainerView));
        TextView title = orders.findViewById(R.id.titleLabel);
        assertNotNull("the list shows no title", title);
        assertEquals(session.getString(R.string.session_open_orders), title.getText().toString());
        AppUnderTest.readsWholeApartFrom(title, orders.findViewById(R.id.closeButton));
        draw(orders.findViewById(R.id.closeButton));
        AppUnderTest.touch(orders.findViewById(R.id.closeButton));
        idleUntil(session, () -> !orders.isShowing());
        assertTrue("the close left the list open or opened another", !orders.isShowing() && org.robolectric.shadows.ShadowDialog.getLatestDialog() == orders);
    }

    /** An order's detail opened from the list's row and closed, the list's close still closes the list. */
    @Test
    public void ordersListClosesAfterAnOrdersDetailWasClosed() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("detailclose@example.com");
        typeLimitBuy(session, "60000", "0.01");
        closeOrderMessage(session);
        android.app.Dialog orders = ordersList(session, 1);
        AppUnderTest.touch(((RecyclerView) orders.findViewById(R.id.ordersRecyclerView)).getChildAt(0).findViewById(R.id.orderDateLabel));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != orders && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no order detail", detail.findViewById(R.id.orderDetailParamsContainer));
        TextView market = detail.findViewById(R.id.marketTitle), quote = detail.findViewById(R.id.tradingMarketTitle);
        assertEquals("BTC / USDT", market.getText().toString() + quote.getText()); // the market as the market lists show it
        assertEquals("the pair on one line", market.getTop() + market.getBaseline(), quote.getTop() + quote.getBaseline());
        AppUnderTest.readsWholeApartFromText(market, quote);
        AppUnderTest.touch(detail.findViewById(R.id.closeButton));
        idleUntil(session, () -> !detail.isShowing());
        AppUnderTest.touch(orders.findViewById(R.id.closeButton));
        idleUntil(session, () -> !orders.isShowing());
        assertTrue("the list's close left it open", !detail.isShowing() && !orders.isShowing());
    }

    /** With five orders in the session's list, its switch to the exchange's orders lies on the screen and opens that list. */
    @Test
    public void ordersListSwitchLiesOnTheScreenWithFiveOrders() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("fiveorders@example.com");
        for (int i = 0; i < 5; i++) {
            typeLimitBuy(session, String.valueOf(60000 - 100 * i), "0.01");
            closeOrderMessage(session);
            AppUnderTest.slideIn(session); // the emptied form's scroll back ends as the screen is drawn
        }
        android.app.Dialog orders = ordersList(session, 5);
        AppUnderTest.touch(orders.findViewById(R.id.auxButton));
        String exchange = session.getString(R.string.exchange_open_orders);
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != orders
                && exchange.equals(text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.titleLabel)));
        assertEquals(exchange, text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.titleLabel));
    }

    /**
     * Each order placed shows its date in the session's row at once; with five orders in the session's list
     * the newest one's date touched opens its detail, and a cancel confirmed from its row takes the row off the list at once.
     */
    @Test
    public void placedOrdersShowTheirDateAndACancelledOneLeavesTheListAtOnce() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("cancelshown@example.com");
        View placed = session.findViewById(R.id.ordersValueContainerView);
        for (int i = 0; i < 5; i++) {
            String price = String.valueOf(60000 - 100 * i);
            typeLimitBuy(session, price, "0.01");
            idleUntil(session, () -> placed.findViewById(R.id.valuesSecondValue) != null && price.equals(text(placed, R.id.valuesSecondValue)));
            assertTrue("the placed order shows no date", text(placed, R.id.orderDateLabel).matches(".*\\d\\d:\\d\\d.*"));
            closeOrderMessage(session);
            AppUnderTest.slideIn(session);
        }
        android.app.Dialog orders = ordersList(session, 5);
        RecyclerView rows = orders.findViewById(R.id.ordersRecyclerView);
        View last = rows.getChildAt(0); // the newest order heads the list
        assertEquals("59600", text(last, R.id.valuesSecondValue));
        AppUnderTest.touch(last.findViewById(R.id.orderDateLabel));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.orderDetailParamsContainer) != null);
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the date opened no detail", detail.findViewById(R.id.orderDetailParamsContainer));
        AppUnderTest.touch(detail.findViewById(R.id.closeButton));
        idleUntil(session, () -> !detail.isShowing());
        AppUnderTest.touch(cancelAsked(session, rows).findViewById(R.id.confirmButton)); // the first row's Cancel
        idleUntil(session, () -> rows.getAdapter().getItemCount() == 4 && !text(rows.getChildAt(0), R.id.valuesSecondValue).equals("59600"));
        assertEquals("the cancelled order's row still shows", "59700", text(rows.getChildAt(0), R.id.valuesSecondValue));
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /**
     * With the session's orders list open, an order filled at the exchange leaves the shown list after the
     * session's sync.
     */
    @Test
    public void orderFilledAtTheExchangeLeavesTheShownList() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("syncshown@example.com");
        for (String price : new String[] {"59900", "60000"}) {
            typeLimitBuy(session, price, "0.01");
            closeOrderMessage(session);
            AppUnderTest.slideIn(session);
        }
        android.app.Dialog orders = ordersList(session, 2);
        RecyclerView rows = orders.findViewById(R.id.ordersRecyclerView);
        server.setPrice("BTCUSDT", 59950); // the newest, 60000, fills; 59900 rests
        idleUntil(session, () -> rows.getChildCount() == 1 && "59900".equals(text(rows.getChildAt(0), R.id.valuesSecondValue)), 300);
        assertEquals("the filled order's row still shows", "1 59900", rows.getChildCount() + " " + text(rows.getChildAt(0), R.id.valuesSecondValue));
    }

    /**
     * A 0.01 market buy placed by touch shows its row on the session screen at once, with its date, price and amount, and
     * its date opens its detail; with a limit buy resting, the Filled tab shows the filled order and Session orders (N)
     * lists the session's filled orders; the Open tab shows the open one, whose date opens its detail too.
     */
    @Test
    public void filledMarketBuyShowsItsRowAndTheFilledTabListsTheFilledOrders() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("filledrow@example.com");
        View row = session.findViewById(R.id.ordersValueContainerView);
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> text(session, R.id.orderTypeTitle).equals(session.getString(R.string.order_type_market_title)));
        TradingTabTest.typeByTouch(session.findViewById(R.id.amountField).findViewById(R.id.amountTextField), "0.01");
        idleUntil(session, () -> false, 10);
        AppUnderTest.touch(confirmationOf(session).findViewById(R.id.confirmButton));
        idleUntil(session, () -> row.findViewById(R.id.valuesSecondValue) != null && number(text(row, R.id.valuesSecondValue)) > 60000, 20);
        AppUnderTest.slideIn(session);
        assertTrue("the filled buy shows no row", row.findViewById(R.id.valuesFirstValue) != null);
        assertEquals(0.01, number(text(row, R.id.valuesFirstValue)), 1e-9);
        assertTrue("no price", number(text(row, R.id.valuesSecondValue)) > 60000);
        assertTrue("no date", text(row, R.id.orderDateLabel).matches(".*\\d\\d:\\d\\d.*"));
        closeOrderMessage(session);
        AppUnderTest.touch(row.findViewById(R.id.orderDateLabel));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.orderDetailParamsContainer) != null);
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the date opened no detail", detail.findViewById(R.id.orderDetailParamsContainer));
        AppUnderTest.touch(detail.findViewById(R.id.closeButton));
        idleUntil(session, () -> !detail.isShowing());
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton)); // back to Limit
        idleUntil(session, () -> !text(session, R.id.orderTypeTitle).equals(session.getString(R.string.order_type_market_title)));
        typeLimitBuy(session, "60000", "0.01");
        closeOrderMessage(session);
        AppUnderTest.slideIn(session);
        idleUntil(session, () -> "60000".equals(text(row, R.id.valuesSecondValue)));
        com.google.android.material.tabs.TabLayout tabs = session.findViewById(R.id.ordersTabLayout);
        AppUnderTest.touch(tabs.getTabAt(1).view);
        idleUntil(session, () -> number(text(row, R.id.valuesSecondValue)) > 60000);
        assertTrue("the Filled tab shows the open order", number(text(row, R.id.valuesSecondValue)) > 60000);
        assertEquals(session.getString(R.string.session_orders) + " ( 1 )", text(session, R.id.showMoreOrdersLabel));
        android.app.Dialog filled = ordersList(session, 1);
        assertEquals(session.getString(R.string.session_filled_orders), text(filled.getWindow().getDecorView(), R.id.titleLabel));
        assertEquals(0.01, number(text(((RecyclerView) filled.findViewById(R.id.ordersRecyclerView)).getChildAt(0), R.id.valuesFirstValue)), 1e-9);
        AppUnderTest.touch(filled.findViewById(R.id.closeButton));
        idleUntil(session, () -> !filled.isShowing());
        AppUnderTest.touch(tabs.getTabAt(0).view);
        idleUntil(session, () -> "60000".equals(text(row, R.id.valuesSecondValue)));
        assertEquals("the Open tab shows no open order", "60000", text(row, R.id.valuesSecondValue));
        AppUnderTest.touch(row.findViewById(R.id.orderDateLabel)); // the open order's date opens its detail as the filled one's
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != filled);
        android.app.Dialog openDetail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the open order's date opened no detail", openDetail != filled && openDetail.findViewById(R.id.orderDetailParamsContainer) != null);
        assertEquals("60000", text(openDetail.findViewById(R.id.marketHeaderContainer), R.id.valuesSecondValue));
    }

    /** Every control the session screen shows (a drawn view named as a button) has what a touch on it does. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sessionScreenShowsNoControlThatNothingBinds() throws Exception {
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        java.util.List<String> unbound = new java.util.ArrayList<>();
        unboundButtons(session.getWindow().getDecorView(), unbound);
        assertTrue("shown, bound to nothing: " + unbound, unbound.isEmpty());
    }

    /** The shown views under view that draw, whose id names a button and that take neither a click nor a touch. */
    private static void unboundButtons(View view, java.util.List<String> unbound) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (name.endsWith("Button") && !view.hasOnClickListeners() && shadowOf(view).getOnTouchListener() == null
                && view.getWidth() > 0 && view.getHeight() > 0 && AppUnderTest.drawsPixels(view)) unbound.add(name);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) unboundButtons(((ViewGroup) view).getChildAt(i), unbound);
    }

    /**
     * Two limit buys placed, one filled and the other cancelled at the exchange while the session's sync
     * runs: the session's open orders change on the main thread only, where the screen reads them.
     */
    @Test
    public void sessionOrdersChangeOnTheMainThreadOnly() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("onethread@example.com");
        com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem item = new androidx.lifecycle.ViewModelProvider(session)
                .get(com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter.class).getMViewData().getSession().getItem();
        Thread main = Thread.currentThread();
        java.util.List<String> elsewhere = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        java.lang.reflect.Field open = item.getClass().getDeclaredField("openOrders");
        open.setAccessible(true);
        open.set(item, new java.util.ArrayList<com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem>(item.getOpenOrders()) {
            // each change notes the thread it runs on (Kotlin's sortWith and reverse come through sort and set)
            private void changed() { if (Thread.currentThread() != main) elsewhere.add(Thread.currentThread().getName()); }
            @Override public boolean add(com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem o) { changed(); return super.add(o); }
            @Override public boolean remove(Object o) { changed(); return super.remove(o); }
            @Override public void sort(java.util.Comparator<? super com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem> c) { changed(); super.sort(c); }
            @Override public com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem set(int i, com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem o) { changed(); return super.set(i, o); }
        });
        typeLimitBuy(session, "63900", "0.01");
        closeOrderMessage(session);
        AppUnderTest.slideIn(session);
        typeLimitBuy(session, "60000", "0.01");
        idleUntil(session, () -> item.getOpenOrders().size() == 2);
        server.setPrice("BTCUSDT", 63800);
        String resting = item.copyOpenOrders().stream().filter(o -> o.getPrice().equals("60000")).findFirst().get().getOrderId();
        GridBotsTest.signed(server, "SECTIONKEY", "SECTIONSECRET", "/v5/order/cancel", "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\",\"orderId\":\"" + resting + "\"}");
        idleUntil(session, () -> !item.hasOpenOrders() && item.hasClosedOrders());
        assertTrue("the sync left " + item.getOpenOrders().size() + " open orders", !item.hasOpenOrders() && item.hasClosedOrders());
        assertTrue("the open orders changed on " + elsewhere, elsewhere.isEmpty());
    }

    /**
     * Cancel touched on a resting limit buy, on the session screen's row, in the session's orders list and in
     * the order's detail, opens only the cancel's confirmation, an opaque sheet whose close closes it; its confirm touched
     * cancels the order at the exchange and the screen lists it open no more.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void orderCancelConfirmedCancelsItAtTheExchange() throws Exception {
        KTScalpingSessionActivity session = limitFormOf("cancelorder@example.com");
        typeLimitBuy(session, "60000", "0.01");
        closeOrderMessage(session);
        android.app.Dialog asked = cancelAsked(session, session.findViewById(R.id.ordersValueContainerView));
        AppUnderTest.sheetIsOpaque(asked.findViewById(R.id.confirmButton));
        assertEquals(session.getString(R.string.cancel_order), text(asked.getWindow().getDecorView(), R.id.titleLabel));
        AppUnderTest.readsWholeApartFrom(asked.findViewById(R.id.titleLabel), asked.findViewById(R.id.closeButton));
        draw(asked.findViewById(R.id.closeButton));
        AppUnderTest.touch(asked.findViewById(R.id.closeButton));
        idleUntil(session, () -> !asked.isShowing());
        android.app.Dialog orders = ordersList(session, 1);
        android.app.Dialog notNow = cancelAsked(session, orders.findViewById(R.id.ordersRecyclerView));
        AppUnderTest.touch(notNow.findViewById(R.id.cancelButton));
        idleUntil(session, () -> !notNow.isShowing());
        AppUnderTest.touch(orders.findViewById(R.id.ordersRecyclerView).findViewById(R.id.orderDateLabel));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.orderDetailParamsContainer) != null);
        android.app.Dialog detailSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View detail = detailSheet.getWindow().getDecorView();
        AppUnderTest.slideIn(session); // the detail opens expanded, as the other sheets: the whole sheet and its Cancel on the screen
        for (int id : new int[]{com.google.android.material.R.id.design_bottom_sheet, R.id.cancelButton}) {
            View shown = AppUnderTest.shownOnScreen(detail, id);
            int[] at = new int[2];
            if (shown != null) shown.getLocationOnScreen(at);
            assertTrue(session.getResources().getResourceEntryName(id) + " at y " + at[1], shown != null && at[1] >= 0 && at[1] + shown.getHeight() <= 1920);
        }
        AppUnderTest.touch(cancelAsked(session, detail).findViewById(R.id.confirmButton));
        idleUntil(session, () -> !openOrders().contains("\"price\":\"60000"));
        assertTrue(openOrders(), !openOrders().contains("\"price\":\"60000") && historyOrders().contains("\"orderStatus\":\"Cancelled\""));
        RecyclerView rows = orders.findViewById(R.id.ordersRecyclerView);
        idleUntil(session, () -> rows.getAdapter().getItemCount() == 0 && session.findViewById(R.id.ordersValueContainerView).findViewById(R.id.cancelButton) == null);
        assertTrue("the cancelled order is still listed open", rows.getAdapter().getItemCount() == 0
                && session.findViewById(R.id.ordersValueContainerView).findViewById(R.id.cancelButton) == null);
        idleUntil(session, () -> !detailSheet.isShowing());
        assertTrue("the order's detail still shows the cancelled order open", !detailSheet.isShowing() && orders.isShowing());
    }

    /** Cancel touched on the first order row under rows: the one sheet it opens, which asks to confirm the cancel. */
    private static android.app.Dialog cancelAsked(KTScalpingSessionActivity session, View rows) throws Exception {
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        AppUnderTest.touch(rows.findViewById(R.id.cancelButton));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > shown);
        java.util.List<android.app.Dialog> opened = org.robolectric.shadows.ShadowDialog.getShownDialogs().subList(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        assertEquals("Cancel opened " + opened.size() + " sheets", 1, opened.size());
        TextView asks = opened.get(0).findViewById(R.id.descriptionLabel);
        assertEquals(session.getString(R.string.cancel_order_confirmation_text), asks == null ? "no cancel confirmation" : asks.getText().toString());
        return opened.get(0);
    }

    /** "Show more orders" touched: the session's orders list once it holds that many rows. */
    private static android.app.Dialog ordersList(KTScalpingSessionActivity session, int rows) throws Exception {
        AppUnderTest.touch(session.findViewById(R.id.showMoreOrdersContainer));
        idleUntil(session, () -> {
            RecyclerView list = org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null : org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ordersRecyclerView);
            return list != null && list.getAdapter().getItemCount() == rows;
        });
        android.app.Dialog orders = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(rows, ((RecyclerView) orders.findViewById(R.id.ordersRecyclerView)).getAdapter().getItemCount());
        return orders;
    }

    /** Fails unless each view, drawn alone at its laid-out size, shows a pixel. */
    private static void draw(View... views) {
        for (View view : views) assertTrue(view + " draws nothing", view.getWidth() > 0 && view.getHeight() > 0 && AppUnderTest.drawsPixels(view));
    }

    /** The user's own BTCUSDT session opened from the main screen, its type button touched to Market and back to Limit. */
    private KTScalpingSessionActivity limitFormOf(String user) throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(user, "secret1"); // its open session stays its own
        KTScalpingSessionActivity session = openSessionFromMainScreen("BTCUSDT");
        marketAndBackToLimit(session);
        return session;
    }

    /** The type button touched to Market and back to Limit. */
    private static void marketAndBackToLimit(KTScalpingSessionActivity session) throws Exception {
        String market = session.getString(R.string.order_type_market_title);
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> text(session, R.id.orderTypeTitle).equals(market));
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> !text(session, R.id.orderTypeTitle).equals(market));
    }

    /** The time-in-force row touched, IOC touched in the list it opens; the row shows it. */
    private static void pickIoc(KTScalpingSessionActivity session) throws Exception {
        View row = session.findViewById(R.id.timeInForceParam);
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppUnderTest.touch(row);
        String ioc = session.getString(R.string.time_in_force_ioc_title);
        View[] pick = new View[1];
        idleUntil(session, () -> {
            android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            RecyclerView values = list == null || list == before || !list.isShowing() ? null : list.findViewById(R.id.selectorRecyclerView);
            for (int i = 0; values != null && i < values.getChildCount(); i++) if (texts(values.getChildAt(i)).trim().equals(ioc)) pick[0] = values.getChildAt(i);
            return pick[0] != null;
        });
        assertNotNull("no list of time-in-force values", pick[0]);
        AppUnderTest.touch(pick[0].findViewById(R.id.containerView));
        idleUntil(session, () -> text(row, R.id.selectorTitle).equals("IOC"));
        assertEquals("IOC", text(row, R.id.selectorTitle));
    }

    /** Price and amount typed into the focused fields, Buy and its confirmation by touch. */
    private static void typeLimitBuy(KTScalpingSessionActivity session, String priceText, String amountText) throws Exception {
        typeLimit(session, priceText, amountText);
        AppUnderTest.touch(confirmationOf(session).findViewById(R.id.confirmButton));
    }

    /** Price and amount typed into the fields a touch focused. */
    private static void typeLimit(KTScalpingSessionActivity session, String priceText, String amountText) throws Exception {
        TradingTabTest.typeByTouch(session.findViewById(R.id.priceField).findViewById(R.id.priceTextField), priceText);
        TradingTabTest.typeByTouch(session.findViewById(R.id.amountField).findViewById(R.id.amountTextField), amountText);
        idleUntil(session, () -> false, 10); // the form's scroll after typing settles (a touch while it scrolls only stops it)
    }

    /** The placed order's message at the top, closed by its button. */
    private static void closeOrderMessage(KTScalpingSessionActivity session) throws Exception {
        idleUntil(session, () -> session.findViewById(R.id.topSheetContainerView).findViewById(R.id.closeButton) != null);
        AppUnderTest.touch(session.findViewById(R.id.topSheetContainerView).findViewById(R.id.closeButton));
        idleUntil(session, () -> !session.findViewById(R.id.topSheetContainerView).isShown());
    }

    /** The create button touched: the order's confirmation sheet. */
    private static android.app.Dialog confirmationOf(KTScalpingSessionActivity session) throws Exception {
        AppUnderTest.touch(session.findViewById(R.id.createOrderButton));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The account's linear orders of the exchange's history list (an IOC order that took nothing ends there). */
    private String historyOrders() {
        return orders("history");
    }

    /** The account's open linear orders as the exchange lists them. */
    private String openOrders() {
        return orders("realtime");
    }

    /** The account's linear orders of one of the exchange's order lists. */
    private String orders(String list) {
        try {
            return GridBotsTest.signed(server, "SECTIONKEY", "SECTIONSECRET", "/v5/order/" + list + "?category=linear&settleCoin=USDT", null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static View listView(MainRDActivity main) {
        return fragmentView(main, "scalpingSessionListFragment");
    }

    private static RecyclerView closedList(MainRDActivity main) {
        return scalpingView(main).findViewById(R.id.sessionsRecyclerView);
    }

    /** The closed tab's first row (an open session's row has no finish date), once shown. */
    private static View closedRow(MainRDActivity main) {
        RecyclerView list = closedList(main);
        return list == null || list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.finishedDateValue) == null ? null : list.getChildAt(0);
    }

    /** Leaves the session screen and ends the session with the section's finish button, confirmed. */
    private MainRDActivity finishSession(KTScalpingSessionActivity session) throws Exception {
        session.finish();
        MainRDActivity main = (MainRDActivity) scalpingMain;
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.finishSessionButton));
        // the touch's click runs once the looper idles: wait for its dialog, not an earlier one
        idleUntil(main, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.noSessionView).isShown());
        return main;
    }

    /** The section's session list, its closed tab. */
    private static MainRDActivity showClosedSessions(MainRDActivity main) throws Exception {
        AppUnderTest.touch(scalpingView(main).findViewById(R.id.sessionsListButton));
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.sessionsTabLayout) != null);
        AppUnderTest.touch(((com.google.android.material.tabs.TabLayout) scalpingView(main).findViewById(R.id.sessionsTabLayout)).getTabAt(1).view);
        return main;
    }

    /** The available balance the order form shows (its number before the currency). */
    private static double available(Activity session) {
        return number(text(session, R.id.orderAvailableValue).split(" ")[0]);
    }

    /** A fiat figure of the screen, its symbol left off. */
    private static double fiat(Activity session, int id) {
        return number(text(session, id).replaceAll("[^0-9.,-]", ""));
    }

    /** A market buy entered on the session screen's order form and confirmed in its sheet. */
    private static void marketBuy(KTScalpingSessionActivity session, String amount) throws Exception {
        AppUnderTest.touch(session.findViewById(R.id.orderTypeButton));
        idleUntil(session, () -> text(session, R.id.orderTypeTitle).equals(session.getString(R.string.order_type_market_title)));
        TextView field = session.findViewById(R.id.amountField).findViewById(R.id.amountTextField);
        AppUnderTest.touch(field);
        field.setText(amount);
        AppUnderTest.touch(session.findViewById(R.id.createOrderButton));
        idleUntil(session, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        AppUnderTest.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        idleUntil(session, () -> number(text(session, R.id.positionValue)) > 0);
    }

    private static double bookPrice(Activity session, int row) {
        ViewGroup book = session.findViewById(R.id.orderBookValuesContainerView);
        return number(((TextView) book.getChildAt(row).findViewById(R.id.price)).getText().toString());
    }

    private static double number(String text) {
        text = text.replace(",", "").trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** Main screen, scalping tab, the empty session view, a market row of the search; the session screen it starts. */
    private KTScalpingSessionActivity openSessionFromMainScreen(String symbol) throws Exception {
        return openSession(openScalping(), symbol);
    }

    private MainRDActivity openScalping() throws Exception {
        return openScalping(null);
    }

    /** The scalping tab, a currency (when given) first chosen in the settings the markets tab's drawer opens. */
    private MainRDActivity openScalping(String currency) throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        scalpingMain = main;
        if (currency != null) {
            main.findViewById(R.id.marketsMenuView).performClick();
            idleUntil(main, () -> false, 20);
            AppUnderTest.openShownDrawer(main).getMenu().performIdentifierAction(R.id.settings, 0);
            idleUntil(main, () -> main.findViewById(R.id.fiatSpinner) != null && ((android.widget.Spinner) main.findViewById(R.id.fiatSpinner)).getCount() > 1);
            android.widget.Spinner fiats = main.findViewById(R.id.fiatSpinner);
            for (int i = 0; i < fiats.getCount(); i++) if (currency.equals(fiats.getItemAtPosition(i))) fiats.setSelection(i);
            idleUntil(main, () -> currency.equals(AppSettings.getInstance().getFiatName()));
        }
        main.findViewById(R.id.scalpingMenuView).performClick();
        idleUntil(main, () -> scalpingView(main) != null);
        return main;
    }

    private KTScalpingSessionActivity openSession(MainRDActivity main, String symbol) throws Exception {
        return openSession(main, symbol, 1);
    }

    /** The market search (the start view touched unless the search is open already), a market row of it touched: the session screen it starts. */
    private KTScalpingSessionActivity openSession(MainRDActivity main, String symbol, int mode) throws Exception {
        if (scalpingView(main).findViewById(R.id.searchFilter) == null) AppUnderTest.touch(scalpingView(main).findViewById(R.id.noSessionView));
        idleUntil(main, () -> scalpingView(main).findViewById(R.id.searchFilter) != null);
        ((com.google.android.material.tabs.TabLayout) scalpingView(main).findViewById(R.id.tradingModeTabLayout)).getTabAt(mode).select();
        idleUntil(main, () -> false, 10);
        ((TextView) scalpingView(main).findViewById(R.id.searchFilter)).setText(symbol);
        idleUntil(main, () -> rowOf(main, symbol, mode) != null);
        assertNotNull("no market row " + symbol, rowOf(main, symbol, mode));
        AppUnderTest.touch(rowOf(main, symbol, mode).findViewById(R.id.containerView));
        Intent[] started = new Intent[1];
        idleUntil(main, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("no session screen started", started[0]);
        assertEquals(KTScalpingSessionActivity.class.getName(), started[0].getComponent().getClassName());
        KTScalpingSessionActivity session = Robolectric.buildActivity(KTScalpingSessionActivity.class, started[0]).setup().get();
        idleUntil(session, () -> number(text(session, R.id.marketPrice)) > 0);
        return session;
    }

    /** The search's row of a market in a trading mode tab: a spot row starts with the base, a futures row with its tag, then the base. */
    private static View rowOf(MainRDActivity activity, String symbol, int mode) {
        View search = scalpingView((MainRDActivity) activity);
        RecyclerView list = search == null ? null : search.findViewById(R.id.marketsRecyclerView);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = texts(list.getChildAt(i));
            if (symbol.startsWith(row.split("\n")[mode]) && symbol.endsWith(row.split("/ ")[1].trim())) return list.getChildAt(i);
        }
        return null;
    }

    /** The scalping section's session view on the main screen (its layout shares ids with other sections). */
    private static View scalpingView(MainRDActivity main) {
        androidx.fragment.app.Fragment session = main.getSupportFragmentManager().findFragmentByTag("SCALPING_FRAGMENT");
        return session == null ? null : session.getView();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
