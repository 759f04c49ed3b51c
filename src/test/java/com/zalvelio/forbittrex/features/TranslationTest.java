package com.zalvelio.forbittrex.features;

import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import translation.TranslationService;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;

/** Translation of an exchange message (as the order paths use it) through the translation call. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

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

    @Test
    public void messageIsTranslated() throws Exception {
        server.addTranslation("en|es", "Insufficient balance", "Saldo insuficiente");
        Object[] text = new Object[1];
        TranslationService.getInstance(RuntimeEnvironment.getApplication()).translate("Insufficient balance", "en", "es")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> text[0] = t, e -> text[0] = e);
        waitFor(() -> text[0] != null);
        assertEquals("Saldo insuficiente", text[0]);
    }
}
