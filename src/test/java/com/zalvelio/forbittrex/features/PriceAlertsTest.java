package com.zalvelio.forbittrex.features;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.AddPriceAlertActivity;
import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.PriceAlertsActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import exchangestub.ExchangeServer;
import pricealerts.AppSettings;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price alerts: add one on the add screen, see it in the list, delete it from its row menu. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertsTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("alerts@example.test", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        FirebaseAuth.getInstance().signOut();
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the splash does before any screen: the exchange's markets are loaded. */
    static void marketsLoaded() throws InterruptedException {
        OrdersRepository repository = OrdersRepository.getInstance(RuntimeEnvironment.getApplication());
        waitFor(repository::isMarketsLoaded);
        assertTrue(repository.isMarketsLoaded());
    }

    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void addListAndDeleteAnAlert() throws Exception {
        AddPriceAlertActivity add = Robolectric.buildActivity(AddPriceAlertActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        waitFor(() -> markets.getAdapter().getItemCount() > 0);
        assertTrue(markets.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, add.findViewById(R.id.errorView).getVisibility());
        ((EditText) add.findViewById(R.id.searchFilter)).setText("BTC");
        layout(markets);
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).performClick();
        ((EditText) add.findViewById(R.id.priceValue)).setText("125000");
        ((SwitchCompat) add.findViewById(R.id.sideSwitch)).setChecked(true);
        add.findViewById(R.id.priceLabel).performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        PriceAlertsActivity list = Robolectric.buildActivity(PriceAlertsActivity.class).setup().get();
        RecyclerView alerts = list.findViewById(R.id.alertsRecyclerView);
        waitFor(() -> alerts.getAdapter().getItemCount() > 0);
        assertEquals(1, alerts.getAdapter().getItemCount());
        ArrayList<?> onChart = new AppSettings(AndroidSchedulers.mainThread(), Schedulers.io(), list).getTradeHistory("USDT", "BTC", "EXCHANGE");
        assertEquals(1, onChart.size());
        assertTrue(((PriceAlertItem) onChart.get(0)).isAbove());
        assertEquals(125000, ((PriceAlertItem) onChart.get(0)).getPrice(), 0);
        layout(alerts);
        alerts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.optionsIcon).performClick();
        AppUnderTest.choosePopupItem("Delete");
        assertEquals(0, alerts.getAdapter().getItemCount());

        PriceAlertsActivity again = Robolectric.buildActivity(PriceAlertsActivity.class).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.alertsRecyclerView);
        waitFor(() -> again.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, reloaded.getAdapter().getItemCount());
    }
}
