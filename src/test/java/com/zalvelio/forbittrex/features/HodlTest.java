package com.zalvelio.forbittrex.features;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import app.core.AppSettings;
import app.melsatra.HodlManager;
import app.rallaro.HodlItemManager;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.marketsLoaded;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** HODL portfolio: a holding added as the add screen does, valued from the exchange's price; fiat rates. */
@RunWith(RobolectricTestRunner.class)
public class HodlTest {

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
    public void holdingIsValuedFromTheExchangePrice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field cached = OrdersRepository.class.getDeclaredField("instance"); // as in a new process: no prices an earlier test loaded
        cached.setAccessible(true);
        cached.set(null, null);
        marketsLoaded();
        server.setPrice("BTCUSDT", 60000);
        HodlManager hodl = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        hodl.createItem("BTC", "Bitcoin", 50000, 2, "USDT", new Date(), "EXCHANGE");
        ArrayList<?> items = hodl.getItems("EXCHANGE");
        assertEquals(1, items.size());
        ArrayList<?>[] result = new ArrayList<?>[1];
        hodl.recalculateProfits(items, "EXCHANGE", (list, error) -> result[0] = list);
        waitFor(() -> result[0] != null);
        assertNotNull(result[0]);
        HodlItem item = (HodlItem) result[0].get(0);
        assertEquals(2, item.getAmount(), 0);
        assertEquals(60000, item.getLast(), 0);
        assertEquals(20, item.getIncrement(), 1e-9);
    }

    /**
     * In futures mode, a backup picked for restore that is no longer stored (deleted from another device, or not
     * readable) restores nothing: the restore reports an error and the futures holding stays.
     */
    @Test
    public void failedRestoreKeepsTheHoldings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings settings = AppSettings.getInstance(context);
        settings.setTradingMode("FUTURES");
        HodlManager hodl = new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        hodl.createItem("BTC", "Bitcoin", 50000, 2, "USDT", new Date(), "FUTURES");
        Object[] answer = new Object[1];
        try {
            hodl.restoreBackup(new HodlBackupItem(settings.getSelectedAccountIndex(), "futures", 0L, "otherDevice"), error -> answer[0] = error == null ? "none" : error);
            waitFor(() -> answer[0] != null);
            assertEquals(1, hodl.getItems("FUTURES").size());
            assertTrue("the failed restore was answered as done: " + answer[0], answer[0] instanceof GenericError);
        } finally {
            HodlItemManager.getInstance(context).removeItems(settings.getCurrentMode(), "FUTURES"); // the other cases count their own holdings
            settings.setTradingMode("EXCHANGE");
        }
    }

    /**
     * On the section's HODL page, from the launcher, 3 SOL bought at 100 and worth 200: the total profit
     * reads "300.00" whole, in one line, apart from its arrow.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void totalProfitReadsApartFromItsArrow() throws Exception {
        server.setPrice("SOLUSDT", 200);
        new HodlManager(AndroidSchedulers.mainThread(), Schedulers.io(), RuntimeEnvironment.getApplication())
                .createItem("SOL", "Solana", 100, 3, "USDT", new Date(), "EXCHANGE");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        View hodl = MarketsFromMainScreenTest.sectionPage(main, 4);
        TextView total = hodl.findViewById(R.id.btcTotalBalance);
        AppUnderTest.idleUntil(main, () -> "300.00".contentEquals(total.getText()));
        assertEquals("300.00", total.getText().toString());
        AppUnderTest.readsWholeApartFrom(total, hodl.findViewById(R.id.arrowImage));
    }

    /**
     * HODL › + › the market picker, with frames drawn: its search field and Spot/Futures tabs lie on the
     * screen; Futures touched lists futures markets, "ETH" typed narrows the list, and ETHUSDT picked there, bought at
     * 3000 and worth 3300, is added under Futures with its profit.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pickerShowsItsSearchAndTabsAndAFuturesPickIsAddedUnderFutures() throws Exception {
        server.setPrice("ETHUSDT", 3300);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        Dialog sheet = addSheetByTouch(main);
        AppUnderTest.touch(sheet.findViewById(R.id.selectMarketView));
        AppUnderTest.idleUntil(main, () -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.searchFilter) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = picker.findViewById(R.id.marketsRecyclerView);
        AppUnderTest.idleUntil(main, () -> list.getChildCount() > 0);
        AppUnderTest.slideIn(main);
        TabLayout modes = picker.findViewById(R.id.tradingModeTabLayout);
        EditText search = picker.findViewById(R.id.searchFilter);
        for (View control : new View[]{search, modes}) {
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            assertTrue(control + " lies off the screen at y " + at[1], control.isShown() && control.getHeight() > 0 && at[1] + control.getHeight() <= 1920);
        }
        assertFalse("the header shows a label nothing sets", AppUnderTest.texts(picker).contains("Title\n"));
        assertFalse("an empty panel or message shows", picker.findViewById(R.id.emptyText).isShown() || picker.findViewById(R.id.topSheetContainerView).isShown());
        AppUnderTest.touch(modes.getTabAt(1).view);
        AppUnderTest.idleUntil(main, () -> MarketsScreensTest.row(list, "BTC").contains("(Perp.)"));
        TradingTabTest.typeByTouch(search, "ETH");
        AppUnderTest.idleUntil(main, () -> list.getChildCount() == 1);
        assertEquals(AppUnderTest.texts(list), 1, list.getChildCount());
        assertTrue(AppUnderTest.texts(list), MarketsScreensTest.row(list, "ETH").contains("(Perp.)"));
        AppUnderTest.touch(MarketsScreensTest.holder(list, "ETH").findViewById(R.id.containerView));
        AppUnderTest.idleUntil(main, () -> !picker.isShown());
        TradingTabTest.typeByTouch(sheet.findViewById(R.id.priceEditText), "3000");
        TradingTabTest.typeByTouch(sheet.findViewById(R.id.unitsEditText), "2");
        AppUnderTest.touch(sheet.findViewById(R.id.confirmButton));
        AppUnderTest.idleUntil(main, () -> !sheet.isShowing());
        View hodl = MarketsFromMainScreenTest.sectionPage(main, 4);
        TabLayout hodlModes = (TabLayout) AppUnderTest.shownOnScreen(hodl, R.id.tradingModeTabLayout);
        AppUnderTest.touch(hodlModes.getTabAt(1).view);
        RecyclerView hodls = (RecyclerView) AppUnderTest.shownOnScreen(hodl, R.id.hodlRecyclerView);
        // 2 ETH bought at 3000 and worth 3300: +600 USD
        AppUnderTest.idleUntil(main, () -> MarketsScreensTest.row(hodls, "ETH/USDT").contains("+600\nUSD"));
        assertTrue(AppUnderTest.texts(hodls), MarketsScreensTest.row(hodls, "ETH/USDT").contains("+600\nUSD"));
    }

    /**
     * Positions and markets › HODL › + from the launcher: the add sheet reads on its own opaque background;
     * its market picker's close and its own draw, and each closes its sheet by a touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addSheetIsOpaqueAndItsClosesShowAndClose() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        Dialog sheet = addSheetByTouch(main);
        AppUnderTest.sheetIsOpaque(sheet.findViewById(R.id.priceEditText));
        AppUnderTest.touch(sheet.findViewById(R.id.selectMarketView));
        AppUnderTest.idleUntil(main, () -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.searchFilter) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the picker's close draws nothing", AppUnderTest.drawsPixels(picker.findViewById(R.id.closeButton)));
        AppUnderTest.touch(picker.findViewById(R.id.closeButton));
        AppUnderTest.idleUntil(main, () -> !picker.isShowing());
        assertFalse("the picker's close left it open", picker.isShowing());
        View close = sheet.findViewById(R.id.closeButton);
        assertTrue("the close draws nothing", AppUnderTest.drawsPixels(close));
        AppUnderTest.touch(close);
        AppUnderTest.idleUntil(main, () -> !sheet.isShowing());
        assertFalse("the close left the sheet open", sheet.isShowing());
    }

    /** The fiat rates the splash loads come from daily/usd.json, with USD itself at 1. */
    @Test
    public void fiatRatesAreLoaded() throws Exception {
        server.setFiatRate("EUR", 0.5);
        CurrenciesRepository currencies = CurrenciesRepository.getOrCreateInstance(RuntimeEnvironment.getApplication());
        Object[] rates = new Object[1];
        currencies.fetchFiatRates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> rates[0] = r, e -> rates[0] = e);
        waitFor(() -> rates[0] != null);
        assertEquals(0.5, currencies.getFiatRate("EUR"), 0);
        assertEquals(1, currencies.getFiatRate("USD"), 0);
    }

    /** The HODL section's add sheet, opened by a touch on its add button. */
    private static Dialog addSheetByTouch(MainRDActivity main) throws Exception {
        AppUnderTest.touch(MarketsFromMainScreenTest.sectionPage(main, 4).findViewById(R.id.addHodlButton));
        AppUnderTest.idleUntil(main, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
