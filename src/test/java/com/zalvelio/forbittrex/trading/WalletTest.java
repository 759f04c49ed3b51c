package com.zalvelio.forbittrex.trading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.AddVirtualBalanceActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.TransferBalanceV2Activity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.WalletHistoryActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.BorrowBalanceFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.RepayBalanceFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDV2Fragment;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import app.navigation.Navigator;
import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as the main screen routes it: the Wallet tab of the futures Trading tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        // runs what the last taps posted before Robolectric drops the queue: ButterKnife's click debouncer re-enables
        // its static flag in a posted runnable, and a dropped one swallows every ButterKnife tap of the next test
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) server.stop();
        // the settings core outlives a test: the next one starts with the newer main layout again
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("newUi", true);
        // and with a unified account (the transfer test's key check stores a classic one)
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setUnifiedAccountSelected(true);
        // and with the real wallet, the virtual one emptied (the virtual-balance tests turn it on and fill it)
        AppSettings settings = AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        if (settings.isVirtualMode()) {
            com.zalvelio.forbittrex.modules.trading.domain.repository.VirtualWalletRepository.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearWallet();
            settings.setVirtualMode(false);
        }
        // and with nobody signed in
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    /** The Trading tab's Wallet tab, tapped, lists the account's coins with their amounts from the exchange. */
    @Test
    public void walletTabOfTheTradingTabShowsTheAccountsBalances() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 2);
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        Fragment wallet = walletPage(main, "BTC|");
        assertTrue(wallet instanceof WalletRDFragment);
        String shown = texts(wallet.getView());
        assertTrue(shown, shown.contains("USDT|") && shown.contains("BTC|"));
        assertTrue(shown, shown.contains("$230,000.00|"));
    }

    /**
     * The virtual balance screen, opened by its launcher in the app's navigation, rejects 0 with the amount
     * error on the amount field.
     */
    @Test
    public void addVirtualBalanceRejectsZeroWithItsMessage() throws Exception {
        server = Trading.exchange("EXCHANGE");
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle(main, 500);
        Navigator.openAddVirtualBalance(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        AddVirtualBalanceActivity screen = Robolectric.buildActivity(AddVirtualBalanceActivity.class, started).setup().get();
        RecyclerView coins = screen.findViewById(R.id.marketsRecyclerView);
        idleUntil(screen, () -> coins.getChildCount() > 0);
        coins.getChildAt(0).findViewById(R.id.containerView).performClick();
        idle(screen, 200);
        EditText amount = screen.findViewById(R.id.unitsValue);
        amount.setText("0");
        screen.findViewById(R.id.addButton).performClick();
        idle(screen, 200);
        assertEquals(screen.getString(R.string.invalid_amount_error), String.valueOf(amount.getError()));
    }

    /**
     * With the older main layout (the stored "newUi" flag off), the bottom bar's Wallet tab opens the wallet
     * section, which lists the account's coins and amounts; its add-virtual-balance button opens AddVirtualBalanceActivity.
     */
    @Test
    public void walletSectionOfTheOlderMainLayoutShowsBalancesAndOpensAddVirtualBalance() throws Exception {
        server = Trading.exchange("EXCHANGE");
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("newUi", false);
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle(main, 500);
        main.findViewById(R.id.walletMenuView).performClick();
        idleUntil(main, () -> texts(balances(main)).contains("USDT|"));
        String shown = texts(balances(main));
        assertTrue(shown, shown.contains("USDT|") && shown.contains("100000.00|"));

        while (shadowOf(main).getNextStartedActivity() != null) ;
        walletSection(main).findViewById(R.id.customIconButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddVirtualBalanceActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Signed in, the Trading tab's wallet menu item "Virtual wallet" turns virtual mode on; a coin added on the
     * add-virtual-balance screen (opened by the older layout wallet's add button) then shows in that wallet.
     */
    @Test
    public void virtualBalanceAddedInVirtualModeShowsInTheWallet() throws Exception {
        server = Trading.exchange("FUTURES");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("virtual@example.test", "secret1");
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        Fragment wallet = walletPage(main, "USDT|");
        menuItem(main, wallet, R.id.virtual);
        idleUntil(main, () -> wallet.getView().findViewById(R.id.virtualWalletLabel).getVisibility() == View.VISIBLE);

        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("newUi", false);
        MainRDActivity older = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle(older, 500);
        older.findViewById(R.id.walletMenuView).performClick();
        idleUntil(older, () -> walletSection(older) != null);
        while (shadowOf(older).getNextStartedActivity() != null) ;
        walletSection(older).findViewById(R.id.customIconButton).performClick();
        Intent started = shadowOf(older).getNextStartedActivity();
        AddVirtualBalanceActivity screen = Robolectric.buildActivity(AddVirtualBalanceActivity.class, started).setup().get();
        RecyclerView coins = screen.findViewById(R.id.marketsRecyclerView);
        idleUntil(screen, () -> row(coins, "BTC") != null);
        row(coins, "BTC").findViewById(R.id.containerView).performClick();
        idle(screen, 200);
        ((EditText) screen.findViewById(R.id.unitsValue)).setText("2");
        screen.findViewById(R.id.addButton).performClick();
        idle(screen, 200);

        menuItem(main, wallet, R.id.refresh_wallet);
        idleUntil(main, () -> texts(wallet.getView()).contains("BTC|"));
        String shown = texts(wallet.getView());
        assertTrue(shown, shown.contains("BTC|") && shown.contains("2.00"));
    }

    /**
     * In margin mode the older layout's wallet section, reached from the launcher, offers Borrow and Repay in its
     * options menu: each opens its page, and a borrow of 500 USDT and a repay of 200 move the exchange's balance.
     */
    @Test
    public void borrowAndRepayOpenFromTheWalletSectionInMarginMode() throws Exception {
        server = Trading.exchange("MARGIN");
        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("newUi", false);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        main.findViewById(R.id.walletMenuView).performClick();
        idleUntil(main, () -> walletSection(main) != null);
        borrow500AndRepay200(main, walletSection(main));
    }

    /**
     * Signed in, on the futures Trading tab's wallet page reached from the launcher, each control takes a
     * touch: "Wallet history reduced not enabled" starts the tracking (once accepted), the increment switches from the
     * last to the all-time one, the wallet history button opens the wallet history; the balance choice hides DOGE (which
     * the exchange values at 0, having no DOGE market) and All lists it again. The wallet history's sort
     * headers (coin, holdings) read their word, each drawn alone, and a touch sorts by it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void walletPageHistoryAndBalanceChoicesTakeTouches() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "DOGE", 5);
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("wallet48@example.test", "secret1");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "DOGE|").getView();
        AppUnderTest.touch(page.findViewById(R.id.walletHistoryNotEnabledView));
        idle(main, 300);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idleUntil(main, () -> page.findViewById(R.id.walletHistoryLastIncrementView).isShown());
        AppUnderTest.touch(page.findViewById(R.id.walletHistoryIncrementView));
        idle(main, 300);
        assertTrue(page.findViewById(R.id.walletHistoryAllTimeIncrementView).isShown() && !page.findViewById(R.id.walletHistoryLastIncrementView).isShown());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        AppUnderTest.touch(page.findViewById(R.id.walletHistoryButton));
        idle(main, 300);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletHistoryActivity.class.getName(), history.getComponent().getClassName());

        View list = page.findViewById(R.id.walletRecyclerView);
        AppUnderTest.touch(page.findViewById(R.id.walletTypeSplit));
        idleUntil(main, () -> !texts(list).contains("DOGE|"));
        assertTrue(texts(list), texts(list).contains("USDT|") && !texts(list).contains("DOGE|"));
        AppUnderTest.touch(page.findViewById(R.id.walletTypeAll));
        idleUntil(main, () -> texts(list).contains("DOGE|"));
        assertTrue(texts(list), texts(list).contains("USDT|") && texts(list).contains("DOGE|"));
        // All and Split are choices, not one toggle: touched again, each keeps what it shows.
        AppUnderTest.touch(page.findViewById(R.id.walletTypeAll));
        idle(main, 300);
        assertTrue("All again still lists DOGE: " + texts(list), texts(list).contains("DOGE|"));
        AppUnderTest.touch(page.findViewById(R.id.walletTypeSplit));
        AppUnderTest.touch(page.findViewById(R.id.walletTypeSplit));
        idle(main, 300);
        assertTrue("Split twice hides DOGE: " + texts(list), !texts(list).contains("DOGE|"));

        Activity sorts = Robolectric.buildActivity(WalletHistoryActivity.class, history).setup().get();
        AppUnderTest.layout(sorts.getWindow().getDecorView());
        for (int[] header : new int[][]{{R.id.coinTitleView, R.id.coinSortIcon}, {R.id.holdingsTitleView, R.id.holdingsSortIcon}}) {
            assertTrue("a sort header draws nothing", AppUnderTest.drawsPixels(sorts.findViewById(header[0])));
            AppUnderTest.touch(sorts.findViewById(header[0]));
            idleUntil(sorts, () -> sorts.findViewById(header[1]).getVisibility() == View.VISIBLE);
            assertEquals("the header did not sort", View.VISIBLE, sorts.findViewById(header[1]).getVisibility());
        }
    }

    /**
     * On a unified account the futures Trading tab's wallet page, reached from the launcher by touch,
     * offers Borrow and Repay in its options menu, and on each the coin, the amount field and the confirm button take
     * touches: a borrow of 500 USDT and a repay of 200 move the exchange's balances.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void borrowAndRepayOpenFromTheFuturesWalletPageOfAUnifiedAccount() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "USDT|").getView();
        assertTrue(page.findViewById(R.id.optionsButton).isShown() && page.findViewById(R.id.optionsButton).getWidth() > 0);
        Activity borrow = touchedOption(main, page, BorrowRepayBalanceActivity.ACTION_BORROW, BorrowRepayBalanceActivity.class);
        typeAndConfirm(borrow, HistoryAndModesTest.page(borrow, BorrowBalanceFragment.class), R.id.borrowButton, "500");
        idleUntil(borrow, () -> server.liability(Trading.KEY, "USDT") > 0);
        assertEquals(500, server.liability(Trading.KEY, "USDT"), 1e-9);
        assertEquals(100500, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);
        Activity repay = touchedOption(main, page, BorrowRepayBalanceActivity.ACTION_REPAY, BorrowRepayBalanceActivity.class);
        typeAndConfirm(repay, HistoryAndModesTest.page(repay, RepayBalanceFragment.class), R.id.repayButton, "200");
        idleUntil(repay, () -> server.liability(Trading.KEY, "USDT") < 500);
        assertEquals(300, server.liability(Trading.KEY, "USDT"), 1e-9);
        assertEquals(100300, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);
    }

    /**
     * On a classic account the same page's Transfer, by touch: 120 USDT typed and confirmed move from
     * the exchange (spot) wallet to the futures (contract) wallet.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void transferAmountIsTypedByTouch() throws Exception {
        server = Trading.exchange("FUTURES");
        server.createAccount(Trading.KEY, Trading.SECRET, false);
        server.setBalance(Trading.KEY, "SPOT", "USDT", 500);
        server.setBalance(Trading.KEY, "CONTRACT", "USDT", 100);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "USDT|").getView();
        Activity transfer = touchedOption(main, page, main.getString(R.string.transfer), TransferBalanceV2Activity.class);
        typeAndConfirm(transfer, transfer.getWindow().getDecorView(), R.id.transferButton, "120");
        idleUntil(transfer, () -> server.balance(Trading.KEY, "SPOT", "USDT") < 500);
        assertEquals(380, server.balance(Trading.KEY, "SPOT", "USDT"), 1e-9);
        assertEquals(220, server.balance(Trading.KEY, "CONTRACT", "USDT"), 1e-9);
    }

    /**
     * On the futures Trading tab's wallet page, reached from the launcher by touch, a touch on the Price
     * header lists the coins by their price, highest first (BTC 65000, ETH 3200, USDT 1), a second touch lowest first.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void priceHeaderOrdersTheFuturesWalletByPriceBothWays() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 0.1);
        server.setBalance(Trading.KEY, "UNIFIED", "ETH", 1);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "ETH|").getView();
        RecyclerView list = page.findViewById(R.id.walletRecyclerView);
        AppUnderTest.touch(page.findViewById(R.id.priceTitleView));
        idleUntil(main, () -> coins(list).equals("BTC ETH USDT "));
        assertEquals("BTC ETH USDT ", coins(list));
        AppUnderTest.touch(page.findViewById(R.id.priceTitleView));
        idleUntil(main, () -> coins(list).equals("USDT ETH BTC "));
        assertEquals("USDT ETH BTC ", coins(list));
    }

    /**
     * On the futures Trading tab's wallet page, reached from the launcher by touch, a coin row's price
     * names the user's currency (USD, shown as "$" as in the page's total).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void walletRowPriceNamesTheUsersCurrency() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 0.1);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        RecyclerView list = walletPage(main, "BTC|").getView().findViewById(R.id.walletRecyclerView);
        assertEquals("65000.00 $", ((TextView) row(list, "BTC").findViewById(R.id.fiatPrice)).getText().toString());
    }

    /**
     * With euros chosen (0.92 a dollar), the futures Trading tab's wallet page values 2 BTC at 65000 in euros:
     * 119,600.00, not the dollars' 130,000.00.
     */
    @Test
    public void walletTotalIsInTheUsersCurrency() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "USDT", 0);
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 2);
        AppSettings settings = AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        settings.setDefaultCurrency("EUR");
        try {
            MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
            View page = walletPage(main, "BTC|").getView();
            idleUntil(main, () -> texts(page).contains("119,600.00|"));
            assertTrue(texts(page), texts(page).contains("119,600.00|"));
        } finally {
            settings.setDefaultCurrency("USD");
        }
    }

    /**
     * Signed in, with the older main layout, the wallet section reached from the launcher by touch opens
     * the add-virtual-balance screen by its add button; BTC picked by touch, its Units field takes a touch and 0.5, and Add
     * saves it: the futures Trading tab's virtual wallet lists 0.5 BTC.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void virtualBalanceUnitsAreTypedByTouchAfterACoinIsPicked() throws Exception {
        server = Trading.exchange("FUTURES");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("virtual63@example.test", "secret1");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "USDT|").getView();
        touchOption(main, page, main.getString(R.string.virtual_wallet));
        idleUntil(main, () -> page.findViewById(R.id.virtualWalletLabel).getVisibility() == View.VISIBLE);

        AppSettings.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).put("newUi", false);
        MainRDActivity older = AppUnderTest.fromLauncher(MainRDActivity.class);
        older.findViewById(R.id.walletMenuView).performClick(); // the older layout's bottom bar is not laid out on the screen
        idleUntil(older, () -> walletSection(older) != null);
        while (shadowOf(older).getNextStartedActivity() != null) ;
        AppUnderTest.touch(walletSection(older).findViewById(R.id.customIconButton));
        idle(older, 300);
        Intent started = shadowOf(older).getNextStartedActivity();
        AddVirtualBalanceActivity screen = Robolectric.buildActivity(AddVirtualBalanceActivity.class, started).setup().get();
        RecyclerView coins = screen.findViewById(R.id.marketsRecyclerView);
        idleUntil(screen, () -> row(coins, "BTC") != null);
        AppUnderTest.touch(row(coins, "BTC").findViewById(R.id.selectButton));
        idle(screen, 300);
        TradingTabTest.typeByTouch(screen.findViewById(R.id.unitsValue), "0.5");
        AppUnderTest.touch(screen.findViewById(R.id.addButton));
        idle(screen, 300);

        touchOption(main, page, main.getString(R.string.update));
        idleUntil(main, () -> texts(page).contains("BTC|"));
        String shown = texts(page);
        assertTrue(shown, shown.contains("BTC|") && shown.contains("0.50|") && shown.contains("$32,500.00|"));
    }

    /**
     * Signed in, the futures Trading tab's wallet page reached from the launcher, Virtual wallet touched
     * and the exchange's wallet cloned into it: the since line reads the sync's date, today's, as the page writes it (HH:mm dd/MM/yyyy), not a day of 1970.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void virtualWalletSinceReadsTheSyncsDate() throws Exception {
        server = Trading.exchange("FUTURES");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("virtual66@example.test", "secret1");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd/MM/yyyy");
        String before = day.format(new java.util.Date(System.currentTimeMillis()));
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "USDT|").getView();
        touchOption(main, page, main.getString(R.string.virtual_wallet));
        idleUntil(main, () -> page.findViewById(R.id.virtualWalletLabel).getVisibility() == View.VISIBLE);
        touchOption(main, page, main.getString(R.string.clone_virtual_wallet)); // the exchange's coins into the virtual wallet
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TextView since = page.findViewById(R.id.sinceBTCIncrement);
        idleUntil(main, () -> since.isShown() && since.length() > 0);
        String after = day.format(new java.util.Date(System.currentTimeMillis())), shown = since.getText().toString();
        assertTrue("since reads " + shown, shown.endsWith(" " + before) || shown.endsWith(" " + after)); // a run across midnight
    }

    /**
     * Signed in, the futures Trading tab's virtual wallet takes a clone of the exchange's wallet (2 BTC); with
     * the exchange then out of reach, a second clone, confirmed by touch, fails and leaves the virtual wallet as it was:
     * updated, it still lists the BTC.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCloneThatCannotReachTheExchangeKeepsTheVirtualWallet() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setBalance(Trading.KEY, "UNIFIED", "BTC", 2);
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("virtual88@example.test", "secret1");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View page = walletPage(main, "BTC|").getView();
        touchOption(main, page, main.getString(R.string.virtual_wallet));
        idleUntil(main, () -> page.findViewById(R.id.virtualWalletLabel).getVisibility() == View.VISIBLE);
        touchOption(main, page, main.getString(R.string.clone_virtual_wallet));
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TextView since = page.findViewById(R.id.sinceBTCIncrement);
        idleUntil(main, () -> since.isShown() && since.length() > 0 && texts(page).contains("BTC|"));
        assertTrue(texts(page), texts(page).contains("BTC|"));

        server.stop(); // the exchange out of reach
        Dialog first = ShadowDialog.getLatestDialog();
        touchOption(main, page, main.getString(R.string.clone_virtual_wallet));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != first);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        idle(main, 1000);
        touchOption(main, page, main.getString(R.string.update));
        idleUntil(main, () -> texts(page).contains("BTC|"));
        assertTrue(texts(page), texts(page).contains("BTC|"));
    }

    /** The coins the list's rows show, top to bottom. */
    private static String coins(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(((TextView) list.getChildAt(i).findViewById(R.id.currencySymbol)).getText()).append(' ');
        }
        return b.toString();
    }

    /** Touches the page's options button, then the menu's item of that title: the screen it starts. */
    private static <T extends Activity> T touchedOption(MainRDActivity main, View page, String title, Class<T> screen) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        touchOption(main, page, title);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Touches the page's options button, then the menu's item of that title (the menu dragged up if it lies below). */
    private static void touchOption(MainRDActivity main, View page, String title) throws Exception {
        AppUnderTest.touch(page.findViewById(R.id.optionsButton));
        idle(main, 300);
        List<View> roots = AppUnderTest.windowRoots();
        View menu = roots.get(roots.size() - 1);
        ArrayList<View> item = new ArrayList<>();
        menu.findViewsWithText(item, title, View.FIND_VIEWS_WITH_TEXT);
        if (item.isEmpty()) { // a finger's drag up from the menu's foot
            float x = menu.getWidth() / 2f, y = menu.getHeight() - 20;
            for (int i = 0; i <= 10; i++) {
                menu.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
            }
            idle(main, 300);
            menu.findViewsWithText(item, title, View.FIND_VIEWS_WITH_TEXT);
        }
        AppUnderTest.touch(item.get(0));
        idle(main, 300);
    }

    /** On the screen's page, touches the USDT row, types the units into the touched field, touches the button, accepts. */
    private static void typeAndConfirm(Activity screen, View page, int button, String units) throws Exception {
        RecyclerView list = page.findViewById(R.id.balancesRecyclerView);
        idleUntil(screen, () -> usdtRow(list) != null);
        AppUnderTest.touch(usdtRow(list));
        idle(screen, 1000);
        EditText field = page.findViewById(R.id.unitsValue);
        AppUnderTest.touch(field);
        field.setText(units);
        Dialog before = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(page.findViewById(button));
        idleUntil(screen, () -> ShadowDialog.getLatestDialog() != before);
        AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    private static View usdtRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("USDT|")) return list.getChildAt(i).findViewById(R.id.containerView);
        }
        return null;
    }

    /** Borrow from the page's options menu, 500 USDT; then Repay, 200: the exchange's liability and balance follow. */
    private void borrow500AndRepay200(MainRDActivity main, View page) throws Exception {
        Activity borrow = optionsItem(main, page, R.id.borrow);
        View borrowPage = HistoryAndModesTest.page(borrow, BorrowBalanceFragment.class);
        HistoryAndModesTest.tapRow(borrow, borrowPage, "USDT");
        HistoryAndModesTest.submit(borrow, borrowPage, R.id.borrowButton, "500");
        HistoryAndModesTest.idle(borrow, () -> server.liability(Trading.KEY, "USDT") > 0);
        assertEquals(100500, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);

        Activity repay = optionsItem(main, page, R.id.repay);
        View repayPage = HistoryAndModesTest.page(repay, RepayBalanceFragment.class);
        HistoryAndModesTest.tapRow(repay, repayPage, "USDT");
        HistoryAndModesTest.submit(repay, repayPage, R.id.repayButton, "200");
        HistoryAndModesTest.idle(repay, () -> server.liability(Trading.KEY, "USDT") < 500);
        assertEquals(300, server.liability(Trading.KEY, "USDT"), 1e-9);
        assertEquals(100300, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);
    }

    /** The wallet page's options menu, its item tapped: the screen it starts. */
    private static Activity optionsItem(MainRDActivity main, View page, int id) throws InterruptedException {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        page.findViewById(R.id.optionsButton).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        idle(main, 300);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BorrowRepayBalanceActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BorrowRepayBalanceActivity.class, started).setup().get();
    }

    /** Opens the wallet's options menu and taps one of its items. */
    private static void menuItem(MainRDActivity main, Fragment wallet, int id) throws InterruptedException {
        wallet.getView().findViewById(R.id.optionsButton).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        idle(main, 300);
    }

    private static View row(RecyclerView coins, String coin) {
        for (int i = 0; i < coins.getChildCount(); i++) {
            TextView symbol = coins.getChildAt(i).findViewById(R.id.currencySymbol);
            if (coin.contentEquals(symbol.getText())) return coins.getChildAt(i);
        }
        return null;
    }

    /** The futures Trading tab's Wallet tab, tapped, once it shows the given text. */
    private static Fragment walletPage(MainRDActivity main, String shows) throws InterruptedException {
        idleUntil(main, () -> page(main, 0) != null && page(main, 0).getView() != null);
        View pager = page(main, 0).getView();
        while (!(pager instanceof ViewPager2)) pager = (View) pager.getParent();
        TabLayout tabs = ((View) pager.getParent()).findViewById(R.id.tab_layout);
        AppUnderTest.touch(tabs.getTabAt(4).view);
        idleUntil(main, () -> page(main, 4) != null && texts(page(main, 4).getView()).contains(shows));
        return page(main, 4);
    }

    private static View walletSection(MainRDActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletRDV2Fragment) return f.getView();
        }
        return null;
    }

    private static View balances(MainRDActivity main) {
        View section = walletSection(main);
        return section != null ? section.findViewById(R.id.walletRecyclerView) : null;
    }

    /** The texts a view shows, joined. */
    static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    private static Fragment page(MainRDActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(activity, 100);
        }
    }

    /** Runs the main looper with layout passes, as the screen draws. */
    static void idle(Activity activity, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }
}
