package com.zalvelio.forbittrex.trading;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.kt.GridBotsTest;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.MarketFormatUtils;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The futures Trading tab's positions page, reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PositionsPageTest {
    private ExchangeServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    /**
     * With a BTC and an ETH position open, the positions page lists both with their PnL; the BTC one, closed from
     * its row's close options, is closed at the exchange and leaves the list.
     */
    @Test
    public void positionsPageListsBothPositionsAndClosesOneFromItsRow() throws Exception {
        MainRDActivity main = positionsPage("0.1");
        assertEquals(2, count(main));
        int btcAt = row(main, 0).contains("|BTC|") ? 0 : 1;
        String btc = row(main, btcAt);
        String eth = row(main, 1 - btcAt);
        assertTrue(btc, btc.contains("Unrealized pnl|9.93 $|"));
        assertTrue(eth, eth.contains("|ETH|") && eth.contains("Unrealized pnl|9.96 $|"));

        // the BTC row's close options, then the close panel's confirm button
        row(main, btcAt);
        rows(main).findViewHolderForAdapterPosition(btcAt).itemView.findViewById(R.id.closeOptionsButton).performClick();
        idleUntil(main, () -> main.findViewById(R.id.confirmCloseButton) != null, 50);
        main.findViewById(R.id.confirmCloseButton).performClick();
        idleUntil(main, () -> server.lastClosedPnl(Trading.KEY) != null && count(main) == 1, 150);
        assertTrue(String.valueOf(server.lastClosedPnl(Trading.KEY)), String.valueOf(server.lastClosedPnl(Trading.KEY)).contains("\"BTCUSDT\""));
        assertEquals(1, count(main));
        assertTrue(row(main, 0).contains("|ETH|"));
    }

    /**
     * With BTC 0.01 and ETH 0.5 open, Close now on the ETH row asks about ETH only and, accepted, closes ETH alone:
     * BTC stays listed with its PnL. The page's own close-all, from its options button, then closes BTC too.
     */
    @Test
    public void closeNowOnOneRowClosesThatPositionOnlyAndCloseAllClosesTheRest() throws Exception {
        MainRDActivity main = positionsPage("0.5");
        int ethAt = row(main, 0).contains("|ETH|") ? 0 : 1;
        Dialog before = ShadowDialog.getLatestDialog();
        row(main, ethAt);
        rows(main).findViewHolderForAdapterPosition(ethAt).itemView.findViewById(R.id.closeNowButton).performClick();
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != before, 50);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        String asked = texts(confirm.getView(), "|");
        assertTrue(asked, asked.contains("ETH") && !asked.contains("BTC"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> server.lastClosedPnl(Trading.KEY) != null && count(main) < 2, 150);
        idleUntil(main, () -> false, 30);
        assertTrue(String.valueOf(server.lastClosedPnl(Trading.KEY)), server.lastClosedPnl(Trading.KEY).contains("\"ETHUSDT\""));
        assertEquals(1, count(main));
        assertTrue(row(main, 0), row(main, 0).contains("|BTC|") && row(main, 0).contains("Unrealized pnl|9.93 $|"));

        View options = main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.optionsButton);
        assertTrue(options.isShown() && options.getWidth() > 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        options.performClick();
        AppUnderTest.choosePopupItem(main.getString(R.string.close_all));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != shown, 50);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> count(main) == 0, 150);
        assertEquals(0, count(main));
        assertTrue(server.lastClosedPnl(Trading.KEY).contains("\"BTCUSDT\""));
    }

    /**
     * With two positions open, each row's shown labels lie apart and none of the panels the page opens on demand
     * (close options, update leverage, transfer margin, TP/SL) is shown; a row's Close options opens the close panel
     * and the panel's close button hides it again.
     */
    @Test
    public void rowsReadApartAndTheClosePanelShowsOnlyWhenOpened() throws Exception {
        MainRDActivity main = positionsPage("0.1");
        View page = main.getSupportFragmentManager().findFragmentByTag("f3").getView();
        int[] panels = {R.id.closePositionsContainer, R.id.updateLeverageView, R.id.transferMarginContainerView, R.id.updateTpSlContainer};
        for (int panel : panels) assertFalse(page.findViewById(panel).isShown());
        for (int at = 0; at < 2; at++) {
            String texts = row(main, at);
            List<Rect> labels = labels(rows(main).findViewHolderForAdapterPosition(at).itemView, new ArrayList<>());
            for (int i = 0; i < labels.size(); i++)
                for (int j = i + 1; j < labels.size(); j++) assertFalse(texts, Rect.intersects(labels.get(i), labels.get(j)));
            assertTrue(texts, (texts.contains("|BTC|/USDT|") || texts.contains("|ETH|/USDT|")) && texts.contains("Close now|") && labels.size() > 15);
        }

        row(main, 0);
        rows(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.closeOptionsButton).performClick();
        idleUntil(main, () -> page.findViewById(R.id.closePositionsContainer).isShown(), 50);
        View hide = page.findViewById(R.id.closePositionContainerButton);
        assertTrue(page.findViewById(R.id.confirmCloseButton).isShown() && hide.isShown());
        hide.performClick();
        idleUntil(main, () -> !page.findViewById(R.id.closePositionsContainer).isShown(), 50);
        assertFalse(page.findViewById(R.id.closePositionsContainer).isShown());
    }

    /**
     * On the BTC long's TP/SL panel, opened from its row: TP 70000 gives its percent beside the TP field, and with SL
     * 60000 the confirm sets the position's take profit at 70000 and its stop loss at 60000 at the exchange.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void takeProfitAndStopLossReachTheExchangeAsTyped() throws Exception {
        MainRDActivity main = positionsPage("0.1");
        View page = main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.updateTpSlContainer);
        AppUnderTest.touch(rowOf(main, "BTC").findViewById(R.id.takeStopView));
        idleUntil(main, () -> page.findViewById(R.id.tpFieldValue) != null, 50);
        TradingTabTest.typeByTouch(page.findViewById(R.id.tpFieldValue), "70000");
        ((TextView) page.findViewById(R.id.tpFieldValue)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        idleUntil(main, () -> false, 3);
        assertEquals("7.7", ((TextView) page.findViewById(R.id.tpPercValue)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.slPercValue)).getText().toString());
        TradingTabTest.typeByTouch(page.findViewById(R.id.slFieldValue), "60000");
        ((TextView) page.findViewById(R.id.slFieldValue)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppUnderTest.touch(page.findViewById(R.id.confirmCloseButton));
        idleUntil(main, () -> !page.isShown(), 100);
        String btc = GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/position/list?category=linear&symbol=BTCUSDT", null);
        assertTrue(btc, btc.contains("\"takeProfit\":\"70000") && btc.contains("\"stopLoss\":\"60000"));
    }

    /** Close options, 50 % and confirm on the BTC 0.01 row: at the page's next refresh the row shows size 0.005 and its value. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void afterAHalfCloseTheRowShowsTheNewSizeAndValue() throws Exception {
        MainRDActivity main = positionsPage("0.1");
        String before = texts(rowOf(main, "BTC"), "|");
        assertTrue(before, before.contains("|+0.01|") && before.contains("|650.06 $|"));
        AppUnderTest.touch(rowOf(main, "BTC").findViewById(R.id.closeOptionsButton));
        idleUntil(main, () -> main.findViewById(R.id.units50Button) != null && main.findViewById(R.id.units50Button).isShown(), 50);
        AppUnderTest.touch(main.findViewById(R.id.units50Button));
        AppUnderTest.touch(main.findViewById(R.id.confirmCloseButton));
        idleUntil(main, () -> server.lastClosedPnl(Trading.KEY) != null, 150);
        idleUntil(main, () -> texts(rowOf(main, "BTC"), "|").contains("|+0.005|"), 150);
        String after = texts(rowOf(main, "BTC"), "|");
        assertTrue(after, after.contains("|+0.005|") && after.contains("|325.03 $|"));
    }

    /** The rows' mark, entry and liquidation prices read in the quote currency, USDT. */
    @Test
    public void rowPricesReadInTheQuoteCurrency() throws Exception {
        MainRDActivity main = positionsPage("0.1");
        int[] prices = {R.id.positionMarkValue, R.id.progressStartValue, R.id.progressFloatValue, R.id.progressEndValue};
        for (int at = 0; at < 2; at++) {
            row(main, at);
            View shown = rows(main).findViewHolderForAdapterPosition(at).itemView;
            for (int id : prices) {
                String price = ((TextView) shown.findViewById(id)).getText().toString();
                assertTrue(row(main, at), price.endsWith(" USDT"));
            }
        }
    }

    /** A BTC short 0.01 from 65000 with the price at 66000 is losing, and its row's price bar reads red, not green. */
    @Test
    public void aLosingShortsPriceBarReadsRed() throws Exception {
        server = Trading.exchange("FUTURES");
        server.setPrice("BTCUSDT", 65000);
        GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\",\"side\":\"Sell\",\"orderType\":\"Market\",\"qty\":\"0.01\"}");
        server.setPrice("BTCUSDT", 66000);
        MainRDActivity main = positionsPage(1);
        View bar = rowOf(main, "BTC").findViewById(R.id.floatingBackgroundLeft);
        int color = ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor();
        assertEquals(texts(rowOf(main, "BTC"), "|"), MarketFormatUtils.resolveThemeColor(main, R.attr.negativeRed), color);
    }

    /** The BTC row's value, margin and unrealized PnL carry the unit of the settle coin, USDT. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rowFiguresCarryTheSettleCoinsUnit() throws Exception {
        View btc = rowOf(positionsPage("0.1"), "BTC");
        String unit = " " + MarketFormatUtils.currencySymbolForCode("USDT");
        for (int id : new int[]{R.id.positionValueValue, R.id.positionMarginValue, R.id.upnlValue})
            assertTrue(texts(btc, "|"), ((TextView) btc.findViewById(id)).getText().toString().endsWith(unit));
    }

    /**
     * With the BTC position and two open linear BTC orders, Close now on its row offers to close the open
     * orders too; that box ticked and accepted by touch, the orders are gone at the exchange.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void closeNowOffersToCancelTheOpenOrdersAndCancelsThem() throws Exception {
        MainRDActivity main = positionsPage("0.1", "50000", "52000");
        assertEquals(2, openOrders().split("\"orderId\"").length - 1);
        idleUntil(main, () -> texts(rowOf(main, "BTC"), "|").contains(main.getString(R.string.see_orders) + " (2)"), 150);
        Dialog before = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(rowOf(main, "BTC").findViewById(R.id.closeNowButton));
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != before, 50);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView offer = confirm.getView().findViewById(R.id.checkbox);
        assertTrue(texts(confirm.getView(), "|"), offer != null && offer.getText().toString().equals(main.getString(R.string.close_open_orders)));
        AppUnderTest.touch(offer);
        AppUnderTest.touch(confirm.getActionButton(DialogAction.POSITIVE));
        idleUntil(main, () -> openOrders().contains("\"list\":[]"), 150);
        assertTrue(openOrders(), openOrders().contains("\"list\":[]"));
        assertTrue(String.valueOf(server.lastClosedPnl(Trading.KEY)).contains("\"BTCUSDT\""));
    }

    /** The open linear orders of the account at the exchange stand-in, as it answers them. */
    private String openOrders() {
        try {
            return GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/realtime?category=linear&settleCoin=USDT", null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The on-screen rects of the shown, non-empty text views under view. */
    private static List<Rect> labels(View view, List<Rect> rects) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return rects;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            rects.add(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) labels(((ViewGroup) view).getChildAt(i), rects);
        return rects;
    }

    /**
     * BTC 0.01 and ETH of this amount opened as the buy form opens them, then linear limit buys of BTC 0.01 at these
     * prices placed; the launcher's main screen on the futures Trading tab's positions page.
     */
    private MainRDActivity positionsPage(String ethAmount, String... btcLimits) throws Exception {
        server = Trading.exchange("FUTURES");
        for (String coin : new String[]{"BTC", "ETH"}) {
            Trading.Calls form = Trading.calls();
            boolean btc = coin.equals("BTC");
            Trading.buy(form, "USDT", coin, R.string.order_type_market_title, btc ? "65000" : "3200", btc ? "0.01" : ethAmount);
            Trading.await(() -> Trading.call(form, "showOrderMessage") != null || Trading.call(form, "showMessage") != null, form);
        }
        server.setPrice("BTCUSDT", 66000);
        server.setPrice("ETHUSDT", 3300);
        for (String price : btcLimits)
            GridBotsTest.signed(server, Trading.KEY, Trading.SECRET, "/v5/order/create", "{\"category\":\"linear\",\"symbol\":\"BTCUSDT\",\"side\":\"Buy\",\"orderType\":\"Limit\",\"qty\":\"0.01\",\"price\":\"" + price + "\"}");
        return positionsPage(2);
    }

    /** The launcher's main screen on the futures Trading tab's positions page, once it lists this many positions. */
    private static MainRDActivity positionsPage(int positions) throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        idleUntil(main, () -> main.getSupportFragmentManager().findFragmentByTag("f0") != null, 150);
        View pager = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        while (!(pager instanceof ViewPager2)) pager = (View) pager.getParent();
        ((TabLayout) ((View) pager.getParent()).findViewById(R.id.tab_layout)).getTabAt(3).select();
        idleUntil(main, () -> count(main) == positions, 150);
        return main;
    }

    /** The texts of the list's row at this position, scrolled into view. */
    private static String row(MainRDActivity main, int position) throws InterruptedException {
        rows(main).scrollToPosition(position);
        idleUntil(main, () -> false, 2);
        return texts(rows(main).findViewHolderForAdapterPosition(position).itemView, "|");
    }

    /** The row of that coin's position, scrolled into view; null while none shows. */
    private static View rowOf(MainRDActivity main, String coin) {
        for (int at = 0; at < count(main); at++) {
            rows(main).scrollToPosition(at);
            AppUnderTest.layout(main.getWindow().getDecorView());
            RecyclerView.ViewHolder holder = rows(main).findViewHolderForAdapterPosition(at);
            if (holder != null && texts(holder.itemView, "|").contains("|" + coin + "|")) return holder.itemView;
        }
        return null;
    }

    private static int count(MainRDActivity main) {
        return rows(main) == null || rows(main).getAdapter() == null ? 0 : rows(main).getAdapter().getItemCount();
    }

    private static RecyclerView rows(MainRDActivity main) {
        return main.findViewById(R.id.openPositionsRecyclerView);
    }
}
