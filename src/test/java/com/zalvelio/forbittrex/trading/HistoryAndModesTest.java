package com.zalvelio.forbittrex.trading;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import exchangestub.ExchangeServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Position and margin modes, closed positions, the history screens, borrow and repay, cached partial trades. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndModesTest {
    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        // spinners report a selection after layout, as on a device, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("EXCHANGE");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
    }

    /** The main screen, then the drawer's item tapped; answers the screen it starts. */
    private static Activity fromDrawer(int item) throws Exception {
        Activity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle(null, () -> ((NavigationView) main.findViewById(R.id.navView)).getMenu().findItem(item).getActionView() != null);
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().findItem(item).getActionView().findViewById(R.id.itemContainer).performClick();
        Intent[] next = new Intent[1];
        idle(null, () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    @Test
    public void transactionsHistoryListsTheAccountsRecords() throws Exception {
        Activity screen = fromDrawer(R.id.showTransactions);
        // the deposit the account was given, as the exchange logs it
        idle(screen, () -> texts(screen.getWindow().getDecorView()).contains("TRANSFER_IN"));
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("100000.00000000\nUSDT"));
    }

    @Test
    public void walletHistoryListsTheAccountsBalance() throws Exception {
        Activity screen = fromDrawer(R.id.showWallet);
        idle(screen, () -> texts(screen.getWindow().getDecorView()).contains("Total (USD)"));
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("100000 Total (USD)"));
    }

    /** Idles the main looper, laying the screen out, until the condition holds (at most 20 s). */
    private static void idle(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (activity == null) continue;
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    private static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
