package com.zalvelio.forbittrex.trading;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.ui.OpenOrderCallback;
import app.trading.presenter.OpenOrdersPresenter;
import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Trading tab of the main screen in futures mode, driven by its views. */
@RunWith(RobolectricTestRunner.class)
public class TradingTabTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        if (server != null) server.stop();
    }

    /** The tab opens with its buy page; a limit buy typed there and sent with its button rests at the exchange. */
    @Test
    public void futuresTabOpensAndItsBuyButtonPlacesALimitOrder() throws Exception {
        // spinners report a selection after layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Trading.exchange("FUTURES");
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idleUntil(main, () -> page(main, 0) != null && page(main, 1) != null);
        View buy = page(main, 0).getView();
        type(buy.findViewById(R.id.priceEditText), "60000");
        type(buy.findViewById(R.id.amountTextField), "0.01");
        buy.findViewById(R.id.buyButton).performClick();

        Trading.Calls calls = Trading.calls();
        OpenOrdersPresenter orders = new OpenOrdersPresenter(Trading.view(OpenOrderCallback.class, calls),
                RuntimeEnvironment.getApplication(), null, null, false, false, false, null, false, false, false, "USDT", "BTC");
        orders.initialize();
        List<?> shown = null;
        for (int i = 0; i < 20 && (shown == null || shown.isEmpty()); i++) {
            idle(main, 500);
            calls.clear();
            orders.onResume();
            Trading.await(() -> Trading.call(calls, "populateOrders") != null);
            shown = (List<?>) calls.arg("populateOrders", 0);
        }
        assertEquals(1, shown.size());
        OpenOrderResponse order = (OpenOrderResponse) shown.get(0);
        assertEquals(60000, order.getLimit(), 1e-9);
        assertEquals(0.01, order.getQuantity(), 1e-9);
    }

    private static Fragment page(MainRDActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Types into a field; then the focus moves on, which hands the text to the form. */
    private static void type(View field, String text) {
        ((TextView) field).setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    private static void idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(activity, 100);
        }
    }

    /** Runs the main looper with layout passes, as the screen draws. */
    private static void idle(Activity activity, long millis) throws InterruptedException {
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
