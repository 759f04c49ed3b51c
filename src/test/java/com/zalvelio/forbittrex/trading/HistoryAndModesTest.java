package com.zalvelio.forbittrex.trading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.BorrowBalanceFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.RepayBalanceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.OrderDetailViews;
import utils.MarketOptionsSheet;


import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.layout;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transactions and wallet history screens, borrow and repay, position and margin modes, against the local exchange. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndModesTest {
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        // spinners report a selection after layout, as on a device, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        if (server != null) server.stop();
    }

    /** The main screen, then the drawer's item tapped; answers the screen it starts. */
    private static Activity fromDrawer(int item) throws Exception {
        Activity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle((View) null, () -> ((NavigationView) main.findViewById(R.id.navView)).getMenu().findItem(item).getActionView() != null);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().findItem(item).getActionView().findViewById(R.id.itemContainer).performClick();
        Intent[] next = new Intent[1];
        idle((View) null, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    @Test
    public void transactionsHistoryListsTheAccountsRecords() throws Exception {
        server = Trading.exchange("EXCHANGE");
        Activity screen = fromDrawer(R.id.showTransactions);
        // the deposit the account was given, as the exchange logs it
        idle(screen, () -> texts(screen.getWindow().getDecorView()).contains("TRANSFER_IN"));
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("100000.00000000\nUSDT"));
    }

    @Test
    public void walletHistoryListsTheAccountsBalance() throws Exception {
        server = Trading.exchange("EXCHANGE");
        Activity screen = fromDrawer(R.id.showWallet);
        idle(screen, () -> texts(screen.getWindow().getDecorView()).contains("Total (USD)"));
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("100000 Total (USD)"));
    }

    /** The page (fragment) of the screen: its list row showing the coin, tapped. */
    static void tapRow(Activity screen, View page, String coin) throws Exception {
        RecyclerView list = page.findViewById(R.id.balancesRecyclerView);
        idle(screen, () -> row(list, coin) != null);
        row(list, coin).performClick();
        settle(screen);
    }

    private static View row(RecyclerView list, String coin) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("\n" + coin + "\n")) return list.getChildAt(i).findViewById(R.id.containerView);
        }
        return null;
    }

    /** Types the units on the page, taps its button and accepts the confirmation. */
    static void submit(Activity screen, View page, int button, String units) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) page.findViewById(R.id.unitsValue)).setText(units);
        page.findViewById(button).performClick();
        idle(screen, () -> ShadowDialog.getLatestDialog() != before);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static View page(Activity screen, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Borrow, then repay, on the screen the wallet opens (Navigator.openBorrowRepayBalance): the
     * exchange's liability and balance move, and the repay page shows what is borrowed.
     */
    @Test
    public void borrowRaisesTheLiabilityAndRepayLowersIt() throws Exception {
        server = Trading.exchange("EXCHANGE");
        Intent borrow = new Intent(RuntimeEnvironment.getApplication(), BorrowRepayBalanceActivity.class)
                .putExtra(BorrowRepayBalanceActivity.ACTION_TYPE, BorrowRepayBalanceActivity.ACTION_BORROW);
        Activity screen = Robolectric.buildActivity(BorrowRepayBalanceActivity.class, borrow).setup().get();
        View borrowPage = page(screen, BorrowBalanceFragment.class);
        tapRow(screen, borrowPage, "USDT");
        submit(screen, borrowPage, R.id.borrowButton, "500");
        idle(screen, () -> texts(borrowPage.findViewById(R.id.borrowedValue)).equals("500\n"));
        assertEquals("500\n", texts(borrowPage.findViewById(R.id.borrowedValue)));
        assertEquals(500, server.liability(Trading.KEY, "USDT"), 1e-9);
        assertEquals(100500, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View repayPage = page(screen, RepayBalanceFragment.class);
        tapRow(screen, repayPage, "USDT");
        assertTrue(texts(repayPage), texts(repayPage).contains("Borrowed\n500\n"));
        submit(screen, repayPage, R.id.repayButton, "200");
        idle(screen, () -> server.liability(Trading.KEY, "USDT") < 500);
        assertEquals(300, server.liability(Trading.KEY, "USDT"), 1e-9);
        assertEquals(100300, server.balance(Trading.KEY, "UNIFIED", "USDT"), 1e-9);
        idle(screen, () -> texts(repayPage).contains("Borrowed\n300\n"));
        assertTrue(texts(repayPage), texts(repayPage).contains("Borrowed\n300\n"));
    }

    /** A negative amount on the borrow page gets the invalid-amount message instead of the borrow confirmation. */
    @Test
    public void borrowRefusesANegativeAmount() throws Exception {
        server = Trading.exchange("EXCHANGE");
        Intent borrow = new Intent(RuntimeEnvironment.getApplication(), BorrowRepayBalanceActivity.class)
                .putExtra(BorrowRepayBalanceActivity.ACTION_TYPE, BorrowRepayBalanceActivity.ACTION_BORROW);
        Activity screen = Robolectric.buildActivity(BorrowRepayBalanceActivity.class, borrow).setup().get();
        View borrowPage = page(screen, BorrowBalanceFragment.class);
        tapRow(screen, borrowPage, "USDT");
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) borrowPage.findViewById(R.id.unitsValue)).setText("-500");
        borrowPage.findViewById(R.id.borrowButton).performClick();
        idle(screen, () -> ShadowDialog.getLatestDialog() != before);
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(screen.getString(R.string.invalid_amount_error)));
        assertEquals(0, server.liability(Trading.KEY, "USDT"), 1e-9);
    }

    /**
     * Hedge mode picked on the settings screen (as OrderDetailViews.showSettings opens it), then on
     * the market's options sheet (as the open positions list opens it) leverage 7 and isolated
     * margin: both modes switch at the exchange and the leverage stays 7.
     */
    @Test
    public void positionModeAndIsolatedMarginSwitchAndTheLeverageStays() throws Exception {
        server = Trading.exchange("FUTURES");
        // shown over a plain host: the main screen's futures trading tab does not lay out yet (another job)
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderDetailViews.Companion.showSettings(main.getSupportFragmentManager());
        // the screen loads its settings, the position modes among them, half a second after it opens
        HistoryAndModesTest.idle((View) null, () -> shown(main, "settings") != null);
        long loaded = System.currentTimeMillis() + 1500;
        idle((View) null, () -> System.currentTimeMillis() > loaded);
        shown(main, "settings").findViewById(R.id.positionModeButton).performClick();
        idle((View) null, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        idle(picker.getWindow().getDecorView(), () -> picker.getRecyclerView().getChildCount() > 1);
        picker.getRecyclerView().getChildAt(1).performClick();
        Trading.await(() -> server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("hedge"));

        MarketOptionsSheet.Companion.show(main.getSupportFragmentManager(), null, "BTCUSDT", null, true, true, null);
        idle((View) null, () -> shown(main, "MarketOptionsSheet") != null);
        ViewGroup sheet = (ViewGroup) shown(main, "MarketOptionsSheet");
        ((EditText) sheet.getChildAt(4)).setText("7");
        sheet.getChildAt(5).performClick();
        Trading.await(() -> server.positionSettings(Trading.KEY, "BTCUSDT").endsWith("7.0/7.0"));

        MarketOptionsSheet.Companion.show(main.getSupportFragmentManager(), null, "BTCUSDT", null, true, false, null);
        idle((View) null, () -> shown(main, "MarketOptionsSheet") != null && shown(main, "MarketOptionsSheet") != sheet);
        ((ViewGroup) ((ViewGroup) shown(main, "MarketOptionsSheet")).getChildAt(2)).getChildAt(1).performClick();
        Trading.await(() -> server.positionSettings(Trading.KEY, "BTCUSDT").contains("isolated"));
        assertEquals("hedge isolated 7.0/7.0", server.positionSettings(Trading.KEY, "BTCUSDT"));
    }

    /**
     * From the launcher, on the futures buy page's position mode row: Hedge picked switches the account and the row
     * shows Hedge, One sided picked switches back and shows it; picking the mode already set asks nothing.
     */
    @Test
    public void buyPageShowsThePositionModePicked() throws Exception {
        server = Trading.exchange("FUTURES");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppUnderTest.idleUntil(main, () -> TradingTabTest.page(main, 0) != null, 150);
        View buy = TradingTabTest.page(main, 0).getView();
        TextView shown = buy.findViewById(R.id.positionModeValue);
        pickMode(main, buy, 1);
        Trading.await(() -> server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("hedge"));
        AppUnderTest.idleUntil(main, () -> false, 3);
        assertEquals(main.getString(R.string.hedge), shown.getText().toString());
        pickMode(main, buy, 0);
        Trading.await(() -> server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("one-way"));
        AppUnderTest.idleUntil(main, () -> false, 3);
        assertEquals(main.getString(R.string.one_sided), shown.getText().toString());
        pickMode(main, buy, 0);
        AppUnderTest.idleUntil(main, () -> false, 10);
        assertEquals(main.getString(R.string.one_sided), shown.getText().toString());
        assertEquals("", TradingTabTest.dialogText());
        assertTrue(server.positionSettings(Trading.KEY, "BTCUSDT").startsWith("one-way"));
    }

    /** Taps the position mode row, which opens the modes, and picks one. */
    private static void pickMode(Activity main, View buy, int index) throws InterruptedException {
        View row = buy.findViewById(R.id.positionModeButton);
        assertTrue(row.isShown() && row.getWidth() > 0);
        row.performClick();
        ((Spinner) buy.findViewById(R.id.positionModeSpinner)).setSelection(index);
        AppUnderTest.idleUntil(main, () -> false, 3);
    }

    /** The view of the fragment shown under this tag, or null. */
    private static View shown(AppCompatActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isAdded() ? null : f.getView();
    }

    /** Idles the main looper, laying the screen out, until the condition holds (at most 20 s). */
    static void idle(Activity activity, BooleanSupplier done) throws InterruptedException {
        idle(activity == null ? null : activity.getWindow().getDecorView(), done);
    }

    static void idle(View root, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (root == null || done.getAsBoolean()) continue;
            layout(root);
        }
    }

    /** Lets the screen take what has arrived: one second of looper time, laid out. */
    private static void settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        idle(activity, () -> System.currentTimeMillis() > end);
    }
}
