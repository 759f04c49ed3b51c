package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.PositionsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

/** The signals page of "Copytrading & Signals": the channel marketplace, subscribing, My channels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = BotsSectionTest.SCREEN)
public class SignalsScreenTest {

    private final ExchangeServer server = new ExchangeServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppUnderTest.pointAtExchange(server);
        signIn("subscriber@example.com", "700100");
        // the remote config skips the Telegram membership check (the functions stand-in knows no Telegram channel)
        FirebaseDatabase.getInstance().getReference("config/channelCheckBypassed").setValue(true);
        // and asks for a rating late: the tests start the app from the launcher many times in one process, and the prompt would lie over the page's foot
        FirebaseDatabase.getInstance().getReference("config/ratingMinOpens").setValue(1000);
        AppSettings.initialize(RuntimeEnvironment.getApplication(), null);
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
        // the store outlives a test: the marketplace holds these two channels only
        FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase")).collection("ralvoVoSGBYB").document("marketplace").delete();
        publishChannel("ALPHA7", "Alpha Calls", "-1001", "spt=true&fut=true");
        publishChannel("BETA8", "Beta Calls", "-1002", "spt=true&fut=true");
    }

    /** A channel the signals database publishes: its marketplace entry (beside those published before) and its detail. */
    private static void publishChannel(String k5, String name, String tgChId, String kinds) {
        FirebaseFirestore store = FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase"));
        Map<String, Object> marketplace = new HashMap<>();
        marketplace.put("data", Collections.singletonMap(k5, "nm=" + name + "&shDesc=Daily BTC calls&tgChId=" + tgChId + "&frPl=true&" + kinds + "&sPCSg=true"));
        store.collection("ralvoVoSGBYB").document("marketplace").set(marketplace, SetOptions.merge());
        Map<String, Object> data = new HashMap<>();
        data.put("k5Label", k5);
        data.put("tgChId", tgChId);
        data.put("desc", "Daily BTC calls");
        Map<String, Object> channel = new HashMap<>();
        channel.put("data", data);
        store.collection("ralvoVoSGBYB").document("channels").collection("detail").document(k5).set(channel);
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void subscribingToAMarketplaceChannelShowsItInMyChannels() throws Exception {
        MainRDActivity main = subscribe(R.id.virtualButton);
        AppUnderTest.touch(dialogView(R.id.saveButton));
        TabLayout tabs = main.findViewById(R.id.ralvoVoSGMainTabLayout);
        assertTrue(dialogTexts(), idleUntil(main, () -> texts(main.findViewById(R.id.channelsRecyclerView)).contains("Alpha Calls|")));
        assertEquals("My channels", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(texts(main.findViewById(R.id.channelsRecyclerView)), texts(main.findViewById(R.id.channelsRecyclerView)).contains("Virtual|"));
    }

    /** Subscribed as Real: Set api keys, a stored account picked, Save: the copier is stored with that account's keys. */
    @Test
    public void realSubscriptionWithAPickedAccountIsSavedWithItsKeys() throws Exception {
        signIn("realsubscriber@example.com", "700200"); // copiers of its own
        server.createAccount("REALSIGKEY01234567", "REALSIGSECRET0123456789012345678901A", true);
        AppSettings.getInstance().setApiKey("REALSIGKEY01234567", 1);
        AppSettings.getInstance().setSecretKey("REALSIGSECRET0123456789012345678901A", 1);
        MainRDActivity main = subscribe(R.id.realButton);
        saveWithAccount(main, 0, "REALSIG", "Alpha Calls");
        assertTrue(storedCopiers(), storedCopiers().contains("k5Sh=REALSIG"));
    }

    /** Two channels subscribed as Real one after the other: each opens its copier's sheet and is saved with the account picked there. */
    @Test
    public void secondChannelSubscribedOpensItsOwnSheetAndBothAreSaved() throws Exception {
        signIn("twosubscriber@example.com", "700300"); // copiers of its own
        String[] keys = {"FIRSTSGKEY01234567", "SECNDSGKEY01234567"};
        for (int i = 0; i < 2; i++) {
            server.createAccount(keys[i], keys[i] + "SECRET012345678", true);
            AppSettings.getInstance().setApiKey(keys[i], i + 1);
            AppSettings.getInstance().setSecretKey(keys[i] + "SECRET012345678", i + 1);
        }
        MainRDActivity main = signalsPage();
        subscribe(main, "Alpha Calls", R.id.realButton);
        saveWithAccount(main, 0, "FIRSTSG", "Alpha Calls");
        // a copier's creation date counts seconds: the second is made in a later second, as a user makes it, so it shows first
        for (long made = System.currentTimeMillis() / 1000; System.currentTimeMillis() / 1000 == made; ) Thread.sleep(50);
        subscribe(main, "Beta Calls", R.id.realButton);
        saveWithAccount(main, 1, "SECNDSG", "Beta Calls");
        assertTrue(storedCopiers(), storedCopiers().contains("k5Sh=FIRSTSG") && storedCopiers().contains("k5Sh=SECNDSG"));
    }

    /** Marketplace: its list fills the page under the section's controls, with a whole channel card in view, its texts readable inside its outline; its Sort by, by a real touch, opens the sort choices. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void marketplacesSortByTakesATouch() throws Exception {
        MainRDActivity main = signalsPage();
        ((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).select();
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        // the list fills the page under the section's controls: 900 px at least on the screen, with a whole channel card in it
        RecyclerView list = main.findViewById(R.id.marketplaceRecyclerView);
        View card = list.getChildAt(0).findViewById(R.id.cardContainer);
        int[] listAt = new int[2], cardAt = new int[2];
        list.getLocationInWindow(listAt);
        card.getLocationInWindow(cardAt);
        int listBottom = Math.min(listAt[1] + list.getHeight(), 1920);
        assertTrue("list at y " + listAt[1] + " to " + listBottom, listAt[1] >= 0 && listBottom - listAt[1] >= 900);
        assertTrue("card at y " + cardAt[1] + ", " + card.getHeight() + " px, in the list at y " + listAt[1] + " to " + listBottom,
                cardAt[1] >= listAt[1] && cardAt[1] + card.getHeight() <= listBottom);
        // the card's outline (its foreground) leaves the card's texts readable: its title's area, drawn, shows more than one colour
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        View title = card.findViewById(R.id.title);
        Rect at = new Rect(0, 0, title.getWidth(), title.getHeight());
        ((ViewGroup) card).offsetDescendantRectToMyCoords(title, at);
        int[] px = new int[at.width() * at.height()];
        drawn.getPixels(px, 0, at.width(), at.left, at.top, at.width(), at.height());
        assertTrue("title at " + at + " one colour " + Integer.toHexString(px[0]), Arrays.stream(px).distinct().count() > 1);
        AppUnderTest.touch(main.findViewById(R.id.sortContainer));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.selectorRecyclerView) != null
                && ((RecyclerView) dialogView(R.id.selectorRecyclerView)).getChildCount() > 1));
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.sort_by) + "|"));
    }

    /** Marketplace › Filters, Futures touched, Save: the spot-only channel leaves the list; Filters, Private touched, Save: only the private futures channel stays; reopened, the sheet shows both checked. */
    @Test
    public void marketplaceFiltersPickedAreAppliedAndKept() throws Exception {
        publishChannel("GAMMA9", "Gamma Spot", "-1003", "spt=true");
        publishChannel("DELTA1", "Delta Futures", "-1004", "fut=true&priv=true");
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        RecyclerView list = main.findViewById(R.id.marketplaceRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        for (int[] pick : new int[][]{{R.id.radioTradingModeFutures, 3}, {R.id.radioAvailabilityPrivate, 1}}) {
            AppUnderTest.touch(main.findViewById(R.id.filtersContainer));
            assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(pick[0]) != null));
            AppUnderTest.touch(dialogView(pick[0]));
            assertTrue(idleUntil(main, () -> ((RadioButton) dialogView(pick[0])).isChecked()));
            AppUnderTest.touch(dialogView(R.id.saveButton));
            assertTrue(texts(list), idleUntil(main, () -> dialogView(R.id.saveButton) == null && list.getAdapter().getItemCount() == pick[1]));
        }
        assertTrue(texts(list), card(list, "Delta Futures") != null);
        AppUnderTest.touch(main.findViewById(R.id.filtersContainer));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.saveButton) != null));
        assertTrue(((RadioButton) dialogView(R.id.radioTradingModeFutures)).isChecked() && ((RadioButton) dialogView(R.id.radioAvailabilityPrivate)).isChecked());
    }

    /** With the real fonts, the page's tabs (Marketplace, My channels, Signals) each read whole in one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabLabelsReadWhole() throws Exception {
        MainRDActivity main = signalsPage();
        PositionsTest.labelsReadWhole(main.findViewById(R.id.ralvoVoSGMainTabLayout));
    }

    /** Marketplace: a channel's card, its Open signals: the channel's open signal shows as a card whose outline (its foreground) holds the signal's texts. */
    @Test
    public void channelsOpenSignalShowsInsideItsCard() throws Exception {
        FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase")).collection("ralvoVoSGBYB").document("channels").collection("detail").document("ALPHA7")
                .collection("signals").document("open").set(Collections.singletonMap("ftOpenSignals", Collections.singletonMap("S1", "sgId=S1&sy=BTCUSDT&tm=ft&exc=BYB&op1=64000")));
        AppSettings.getInstance().setTradingMode("FUTURES"); // the user trades futures: the signal's market is looked up among them
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(card(main.findViewById(R.id.marketplaceRecyclerView), "Alpha Calls"));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.openSignalsButton) != null));
        AppUnderTest.touch(dialogView(R.id.openSignalsButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.signalsRecyclerView) != null && ((RecyclerView) dialogView(R.id.signalsRecyclerView)).getChildCount() > 0));
        View card = ((RecyclerView) dialogView(R.id.signalsRecyclerView)).getChildAt(0).findViewById(R.id.cardContainer);
        java.util.ArrayList<View> entry = new java.util.ArrayList<>();
        card.getRootView().findViewsWithText(entry, "64000", View.FIND_VIEWS_WITH_TEXT);
        int[] cardAt = new int[2], entryAt = new int[2];
        card.getLocationInWindow(cardAt);
        entry.get(0).getLocationInWindow(entryAt);
        assertTrue("entry price at y " + entryAt[1] + ", card at y " + cardAt[1] + ", " + card.getHeight() + " px", card.getForeground() != null && entryAt[1] >= cardAt[1] && entryAt[1] < cardAt[1] + card.getHeight());
    }

    /** Marketplace: a channel's Open signals lists an open signal whose ops hold a close-all not yet filled. */
    @Test
    public void channelsOpenSignalWithACloseAllShowsItsCard() throws Exception {
        FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase")).collection("ralvoVoSGBYB").document("channels").collection("detail").document("ALPHA7")
                .collection("signals").document("open").set(Collections.singletonMap("ftOpenSignals", Collections.singletonMap("S1", "sgId=S1&sy=BTCUSDT&tm=ft&exc=BYB&op1=64000&cl1=66000&oSq=op1-cl1-clA")));
        AppSettings.getInstance().setTradingMode("FUTURES");
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(card(main.findViewById(R.id.marketplaceRecyclerView), "Alpha Calls"));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.openSignalsButton) != null));
        AppUnderTest.touch(dialogView(R.id.openSignalsButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.signalsRecyclerView) != null && ((RecyclerView) dialogView(R.id.signalsRecyclerView)).getChildCount() > 0));
        assertTrue(dialogTexts(), dialogTexts().contains("64000"));
    }

    /** Marketplace: a paid channel's card with a discount shows, struck through, the price before the discount (40 at 20% off was 50). */
    @Test
    public void discountedChannelsCardShowsItsPriceBeforeTheDiscount() throws Exception {
        publishChannel("GAMMA9", "Gamma Calls", "-1003", "spt=true&fut=true&priv=true&pr=40&prCu=USDT&prDsc=20");
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(main.findViewById(R.id.searchFilter));
        ((TextView) main.findViewById(R.id.searchFilter)).setText("Gamma Calls");
        RecyclerView list = main.findViewById(R.id.marketplaceRecyclerView);
        assertTrue("no card shows Gamma Calls: " + texts(list), idleUntil(main, () -> card(list, "Gamma Calls") != null));
        TextView old = (TextView) ((View) card(list, "Gamma Calls").getParent()).findViewById(R.id.priceOld);
        assertTrue(texts(list), old != null && old.isShown());
        assertEquals(app.util.MarketFormatUtils.formatSmallValue(50.0), old.getText().toString());
    }

    /**
     * The marketplace's Filters (its Cancel and its close each close it) and a channel's options each show
     * their title and a close that draws and closes them, and no error.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void marketplaceSheetsShowTheirTitleAndACloseThatClosesThem() throws Exception {
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(main.findViewById(R.id.filtersContainer));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.saveButton) != null));
        Dialog filters = ShadowDialog.getLatestDialog();
        assertTrue("Save lies below the screen", AppUnderTest.shownOnScreen(filters.getWindow().getDecorView(), R.id.saveButton) != null);
        AppUnderTest.touch(filters.findViewById(R.id.cancelButton));
        assertTrue("Cancel left the filters open", idleUntil(main, () -> !filters.isShowing()));
        AppUnderTest.touch(main.findViewById(R.id.filtersContainer));
        assertTrue(dialogTexts(), idleUntil(main, () -> ShadowDialog.getLatestDialog() != filters && dialogView(R.id.saveButton) != null));
        CopyTradingScreenTest.closesByItsClose(main, ShadowDialog.getLatestDialog(), main.getString(R.string.filters));
        AppUnderTest.touch(card(main.findViewById(R.id.marketplaceRecyclerView), "Alpha Calls"));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.openSignalsButton) != null));
        CopyTradingScreenTest.closesByItsClose(main, ShadowDialog.getLatestDialog(), null);
    }

    /** Signals: its type filter, by a real touch, offers the types; the type picked there shows on the filter. The type reads apart from its arrow. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signalsTypeFilterTakesATouch() throws Exception {
        MainRDActivity main = signalsPage();
        ((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(2).select();
        assertTrue(texts(main), idleUntil(main, () -> shown(main.findViewById(R.id.filterVirtualView))));
        AppUnderTest.readsWholeApartFrom(main.findViewById(R.id.virtualTypeTitle), main.findViewById(R.id.virtualTypeArrow));
        AppUnderTest.touch(main.findViewById(R.id.filterVirtualView));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.selectorRecyclerView) != null
                && ((RecyclerView) dialogView(R.id.selectorRecyclerView)).getChildCount() > 1));
        View second = ((RecyclerView) dialogView(R.id.selectorRecyclerView)).getChildAt(1);
        String type = texts(second);
        AppUnderTest.touch(second);
        assertTrue(type, idleUntil(main, () -> type.equals(texts(main.findViewById(R.id.virtualTypeTitle)))));
    }

    /** My channels, by a touch, of a user with no channels: no sheet lies over the page, which says no channels are configured. */
    @Test
    public void myChannelsTabShowsItsPageAndNoSheet() throws Exception {
        signIn("nochannels@example.com", "700400");
        MainRDActivity main = signalsPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(1).view);
        String none = main.getString(R.string.no_channels_configured);
        assertTrue(texts(main), idleUntil(main, () -> texts(main.findViewById(R.id.channelsEmptyView)).contains(none + "|")));
        assertTrue("a sheet lies over the page: " + dialogTexts(), dialogView(android.R.id.content) == null);
    }

    /** My channels: a channel's options, its Open signals, the signals sheet closed as the back key closes it: the closed sheet leaves no settings listener behind. */
    @Test
    public void closedSignalsSheetLeavesNoListenerBehind() throws Exception {
        signIn("sheetcloser@example.com", "700500"); // copiers of its own
        MainRDActivity main = subscribe(R.id.virtualButton);
        AppUnderTest.touch(dialogView(R.id.saveButton));
        RecyclerView channels = main.findViewById(R.id.channelsRecyclerView);
        assertTrue(dialogTexts(), idleUntil(main, () -> texts(channels).contains("Alpha Calls|")));
        long before = signalsListeners();
        AppUnderTest.touch(channels.getChildAt(0).findViewById(R.id.configureUserButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.openSignalsButton) != null));
        AppUnderTest.touch(dialogView(R.id.openSignalsButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.signalStatusTabLayout) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.cancel();
        assertTrue("the signals sheet's listeners: " + signalsListeners(), idleUntil(main, () -> !sheet.isShowing() && signalsListeners() == before));
    }

    /** The signals page, its Marketplace and My channels shown, the screen closed; the page opened again from the launcher by touch: the closed screen's marketplace and My channels leave no settings listener behind. */
    @Test
    public void closedSignalsPageLeavesNoListenerBehind() throws Exception {
        ActivityController<MainRDActivity> first = AppUnderTest.launch(MainRDActivity.class);
        bothTabs(signalsPage(first.get()));
        long marketplace = listeners("RalvoVoSGMarketplacePresenter"), channels = listeners("RalvoVoSGMyChannelsPresenter");
        first.pause().stop().destroy();
        bothTabs(signalsPage());
        assertEquals("the marketplace's listeners", marketplace, listeners("RalvoVoSGMarketplacePresenter"));
        assertEquals("My channels' listeners", channels, listeners("RalvoVoSGMyChannelsPresenter"));
    }

    /** The new copier's sheet shown: Set api keys, the picker's row of this stored account (shortKey: the start of its key, shown on the sheet once picked), a fixed 10 a trade and 100 at most, Save; until My channels lists the channel. */
    private static void saveWithAccount(MainRDActivity main, int row, String shortKey, String channel) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(sheet.findViewById(R.id.setApiKeysButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.selectorRecyclerView) != null
                && ((RecyclerView) dialogView(R.id.selectorRecyclerView)).getChildCount() > row));
        AppUnderTest.touch(((RecyclerView) dialogView(R.id.selectorRecyclerView)).getChildAt(row));
        assertTrue(texts(sheet.getWindow().getDecorView()), idleUntil(main, () -> texts(sheet.getWindow().getDecorView()).contains(shortKey + "...|")));
        // a real copier trades a fixed amount of its own balance: 10 a trade, 100 at most
        for (int[] field : new int[][]{{R.id.maxOpenFiatField, 100}, {R.id.fixedBalanceField, 10}}) {
            assertTrue(sheet.findViewById(field[0]).isShown());
            ((TextView) sheet.findViewById(field[0])).setText(String.valueOf(field[1]));
        }
        AppUnderTest.touch(sheet.findViewById(R.id.saveButton));
        assertTrue(dialogTexts(), idleUntil(main, () -> !sheet.isShowing() && texts(main.findViewById(R.id.channelsRecyclerView)).contains(channel + "|")));
    }

    /** The signals page's Marketplace tab touched, until its list shows; then its My channels tab, until its page shows. */
    private static void bothTabs(MainRDActivity main) throws Exception {
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(1).view);
        assertTrue(texts(main), idleUntil(main, () -> shown(main.findViewById(R.id.channelsEmptyView)) || shown(main.findViewById(R.id.channelsRecyclerView))));
    }

    /** The settings listeners that the signals sheets' presenters hold. */
    private static long signalsListeners() {
        return listeners("RalvoVoSGMySignalsPresenter");
    }

    /** The settings listeners that the named presenter's instances hold. */
    private static long listeners(String presenter) {
        return AppSettings.getInstance().getSettingsListeners().stream().filter(l -> l.getClass().getName().contains(presenter)).count();
    }

    /** The user's copiers as the signals store holds them. */
    private static String storedCopiers() {
        return String.valueOf(FirebaseFirestore.getInstance().collection("ralvoVoSG/users/copiers")
                .document(AppSettings.getInstance().getUserId()).get().getResult().getData());
    }

    /** The marketplace's channel, its Subscribe, the mode's button, the disclaimer, Subscribe: until My channels shows the new copier's sheet. */
    private static MainRDActivity subscribe(int modeButton) throws Exception {
        MainRDActivity main = signalsPage();
        subscribe(main, "Alpha Calls", modeButton);
        return main;
    }

    /** From the launcher: the main screen's "Copytrading & Signals", its Signals button touched: the signals page. */
    private static MainRDActivity signalsPage() throws Exception {
        return signalsPage(AppUnderTest.fromLauncher(MainRDActivity.class));
    }

    /** The launched main screen's "Copytrading & Signals", its Signals button touched: the signals page. */
    private static MainRDActivity signalsPage(MainRDActivity main) throws Exception {
        BotsSectionTest.loadPurchases(main);
        View section = main.findViewById(R.id.ralvoVoMenuView);
        // the bottom bar lies outside the window
        assertTrue(section.isShown() && section.getWidth() > 0 && section.getHeight() > 0);
        section.performClick();
        assertTrue(idleUntil(main, () -> shown(main.findViewById(R.id.signalsButton))));
        AppUnderTest.touch(main.findViewById(R.id.signalsButton));
        assertTrue(texts(main), idleUntil(main, () -> shown(main.findViewById(R.id.ralvoVoSGMainTabLayout))));
        return main;
    }

    /** The Marketplace tab, the channel's name in its search, the channel's card, its Subscribe, the mode's button, the disclaimer, Subscribe: until My channels shows the new copier's sheet for it. */
    private static void subscribe(MainRDActivity main, String channel, int modeButton) throws Exception {
        // (the page reopens on the tab last shown: the Marketplace tab)
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoSGMainTabLayout)).getTabAt(0).view);
        // the channel's name typed in the marketplace's search; its card opens the channel, whose Subscribe opens the subscription sheet
        assertTrue(texts(main), idleUntil(main, () -> rows(main) > 0));
        AppUnderTest.touch(main.findViewById(R.id.searchFilter));
        ((TextView) main.findViewById(R.id.searchFilter)).setText(channel);
        RecyclerView list = main.findViewById(R.id.marketplaceRecyclerView);
        assertTrue("no card shows " + channel + ": " + texts(list), idleUntil(main, () -> list.getAdapter().getItemCount() == 1 && card(list, channel) != null));
        AppUnderTest.touch(card(list, channel));
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.subscribeButton) != null));
        AppUnderTest.touch(dialogView(R.id.subscribeButton));
        // the mode, the disclaimer accepted, Subscribe
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.confirmDisclaimerCheckBox) != null));
        AppUnderTest.touch(dialogView(modeButton));
        AppUnderTest.touch(dialogView(R.id.confirmDisclaimerContainer));
        AppUnderTest.touch(dialogView(R.id.subscribeButton));
        // My channels opens the new copier's sheet for the channel
        assertTrue(dialogTexts(), idleUntil(main, () -> dialogView(R.id.channelTitle) != null));
        assertEquals(channel, ((TextView) dialogView(R.id.channelTitle)).getText().toString());
    }

    /** Signs the user in, with the test's own purchase record of the signals product and the Telegram account linked to the user. */
    private static void signIn(String email, String telId) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/signalsPurchased").setValue(true);
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/telId").setValue(telId);
    }

    /** The card showing the channel's name among the marketplace rows laid out; null if none. */
    private static View card(RecyclerView list, String channel) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i).findViewById(R.id.cardContainer);
            if (texts(card).contains(channel + "|")) return card;
        }
        return null;
    }

    private static int rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.marketplaceRecyclerView);
        return list == null || !list.isShown() ? -1 : list.getChildCount();
    }

    private static boolean shown(View v) {
        return v != null && v.isShown();
    }

    private static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "(no dialog)" : (dialog.isShowing() ? "" : "(closed) ") + texts(dialog.getWindow().getDecorView());
    }

    private static String texts(Activity main) {
        return texts(main.getWindow().getDecorView());
    }

    static String texts(View v) {
        if (v == null || !v.isShown()) return "";
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return done.getAsBoolean();
    }
}
