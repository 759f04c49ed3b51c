package com.zalvelio.forbittrex.exchange;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The API-key check of the settings screen (SettingsPresenter: save the keys, then checkExchangeApiKeys). */
@RunWith(RobolectricTestRunner.class)
public class ApiKeyCheckTest {

    private ExchangeServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        server.createAccount("KEYCHECK0000001", "secret-one", true);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Object[] check(String key, String secret) throws InterruptedException {
        BillingController settings = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settings.setApiKey(key);
        settings.setApiSecret(secret);
        AtomicReference<Object[]> result = new AtomicReference<>();
        new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context)
                .checkExchangeApiKeys((ok, error) -> result.set(new Object[]{ok, error}));
        return Exchange.await(result);
    }

    @Test
    public void goodKeyPasses() throws Exception {
        Object[] result = check("KEYCHECK0000001", "secret-one");
        assertEquals(true, result[0]);
        assertNull(result[1]);
    }

    /** A key the exchange doesn't know, or a secret that signs wrong, comes back as the invalid-keys message with the exchange's reason. */
    @Test
    public void wrongKeyOrSignatureShowsTheExchangesReason() throws Exception {
        Object[] unknown = check("NOSUCHKEY000001", "secret-one");
        assertEquals(false, unknown[0]);
        String message = ((GenericError) unknown[1]).getErrorMessage();
        assertTrue(message, message.startsWith(context.getString(R.string.settings_invalid_api_keys_error)));
        assertTrue(message, message.contains("API-key is invalid"));

        Object[] badSign = check("KEYCHECK0000001", "secret-two");
        assertEquals(false, badSign[0]);
        assertTrue(((GenericError) badSign[1]).getErrorMessage().contains("error sign"));
    }

    /** With the phone offline the check can't reach the exchange and says so: the connection-error message. */
    @Test
    public void offlineCheckShowsTheConnectionError() throws Exception {
        server.stop();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Object[] offline = check("KEYCHECK0000001", "secret-one");
        assertEquals(false, offline[0]);
        assertEquals(context.getString(R.string.connection_error), ((GenericError) offline[1]).getErrorMessage());
    }

    /** Where every TLS handshake fails (a network that cuts it), the check still answers: invalid, not a retry for ever. */
    @Test
    public void failingHandshakeStillAnswers() throws Exception {
        try (ServerSocket cutting = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            Thread cutter = new Thread(() -> {
                while (true) {
                    try {
                        cutting.accept().close();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            cutter.setDaemon(true);
            cutter.start();
            context.getSharedPreferences("exchange_endpoint", Context.MODE_PRIVATE).edit()
                    .putString("base_url", "https://127.0.0.1:" + cutting.getLocalPort() + "/").commit();
            assertEquals(false, check("KEYCHECK0000001", "secret-one")[0]);
        }
    }
}
