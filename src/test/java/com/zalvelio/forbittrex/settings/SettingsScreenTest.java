package com.zalvelio.forbittrex.settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import app.qrcode.SettingsPresenter2;
import app.settings.view.SettingsV2View;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.start.AppUnderTest;
import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The settings screen: what the user picks there is shown again after the app's process restarts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
        server = new ExchangeServer();
        server.start();
        server.setFiatRate("EUR", 0.9);
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void themeCurrencyLanguageAndNotificationsSurviveARestart() throws Exception {
        AppProcess.RecordingView first = new AppProcess.RecordingView();
        SettingsPresenter2 screen = open(first);
        List<?> currencies = currencyChoices(screen);
        assertTrue("the currency picker lists EUR", AppProcess.waitUntil(() -> currencies.contains("EUR")));

        assertEquals(true, ((Object[]) first.last.get("setFlags"))[4]);
        assertEquals(true, first.arg("setOpenFlag"));
        assertEquals(true, first.arg("setCheckedState"));
        screen.setDarkTheme(false);
        screen.setNotifications(false);
        screen.setSoundAlerts(false);
        screen.setVibrate(false);
        screen.setLanguage(1);
        screen.setSelectedSymbolIndex(currencies.indexOf("EUR"));

        AppProcess.restart();
        AppProcess.RecordingView second = new AppProcess.RecordingView();
        open(second);
        AppProcess.waitUntil(() -> second.told("setUserName"));

        assertEquals(false, ((Object[]) second.last.get("setFlags"))[4]);
        assertEquals("EUR", second.arg("setUserName"));
        assertEquals(TradingConstants.LanguageList.LANGUAGE_NAMES[1], second.arg("setSubtitleText"));
        assertEquals(false, second.arg("setNotifyState"));
        assertEquals("order sound switch", false, second.arg("setOpenFlag"));
        assertEquals("vibration switch", false, second.arg("setCheckedState"));
    }

    private static SettingsPresenter2 open(AppProcess.RecordingView view) throws Exception {
        SettingsPresenter2 screen = new SettingsPresenter2(view.as(SettingsV2View.class), AppProcess.context(), null, null);
        screen.onResume();
        assertTrue(AppProcess.waitUntil(() -> view.told("setFlags") && view.told("setSubtitleText")));
        return screen;
    }

    /** The list the screen's currency picker offers. */
    private static List<?> currencyChoices(SettingsPresenter2 screen) throws Exception {
        Field f = SettingsPresenter2.class.getDeclaredField("symbolNames");
        f.setAccessible(true);
        return (List<?>) f.get(screen);
    }
}
