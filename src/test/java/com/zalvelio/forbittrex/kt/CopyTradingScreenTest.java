package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.AppSettings;
import app.util.TradingConstants;
import exchangestub.ExchangeServer;

/** The main screen's "Copytrading & Signals" section: the experts' ranking, copying experts, the signals page. */
@RunWith(RobolectricTestRunner.class)
public class CopyTradingScreenTest {

    private final ExchangeServer server = new ExchangeServer();
    /** A resting spot limit buy of 0.01 BTC at 20000. */
    private static final String SPOT_BUY = "{\"category\":\"spot\",\"symbol\":\"BTCUSDT\",\"side\":\"Buy\",\"orderType\":\"Limit\",\"qty\":\"0.01\",\"price\":\"20000\"}";

    @Before
    public void setUp() throws Exception {
        server.start();
        AppUnderTest.pointAtExchange(server);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("copier@example.com", "secret1");
        OrdersRepository.getInstance(RuntimeEnvironment.getApplication()).requestExchangeInfo().toBlocking().first();
        // the section reopens on the page last shown (kept in the settings, which outlive a test): each test starts on the ranking
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setLastSelectedRalvoVoScreen(TradingConstants.CopyTradeSection.CTME_RANKING);
        // the experts the copy-experts database publishes: the ranking and each master's record
        Map<String, Object> ranking = new HashMap<>();
        ranking.put("exNetProfitFiat", "{\"1\":" + expert("ALPHA1", "Alpha", 1520.5, 320.25)
                + ",\"2\":" + expert("BETA22", "Beta", 870.0, -15.5) + "}");
        meStore().collection("ralvoVoMETest").document("rankingBYB").set(ranking);
        for (String k5 : new String[]{"ALPHA1", "BETA22"}) {
            Map<String, Object> data = new HashMap<>();
            data.put("alias", k5.startsWith("A") ? "Alpha" : "Beta");
            data.put("exSrc", "BYB");
            Map<String, Object> master = new HashMap<>();
            master.put("data", data);
            masterDoc(k5).set(master);
        }
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().child("config").child("ctBrokerStatus").removeValue();
    }

    /**
     * The ranking fills the page under its controls on the 1080x1920 screen, each expert's row whole on screen with its
     * profit; Futures, then Spot, by touches, list the futures ranking (none published) and the spot one again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rankingShowsEachExpertsProfit() throws Exception {
        Activity main = openSection();
        assertTrue(idleUntil(main, () -> rows(main) > 0));
        RecyclerView ranking = main.findViewById(R.id.rankingRecyclerView);
        int[] at = new int[2];
        ranking.getLocationInWindow(at);
        int bottom = Math.min(at[1] + ranking.getHeight(), 1920);
        for (int i = 0; i < 2; i++) {
            View row = ranking.getChildAt(i);
            int[] r = new int[2];
            if (row != null) row.getLocationInWindow(r);
            assertTrue("row " + i + (row == null ? " not laid out" : " at y " + r[1] + " to " + (r[1] + row.getHeight()))
                    + ", ranking to " + bottom, row != null && r[1] >= at[1] && r[1] + row.getHeight() <= bottom);
        }
        assertEquals("Alpha", text(ranking.getChildAt(0), R.id.alias));
        assertEquals("1,520.50", text(ranking.getChildAt(0), R.id.nProfitValue));
        assertEquals("870.00", text(ranking.getChildAt(1), R.id.nProfitValue));
        AppUnderTest.touch(main.findViewById(R.id.futuresButton));
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.notFoundContainerView).isShown()));
        assertEquals(main.getString(R.string.user_not_found), text(main.findViewById(R.id.notFoundContainerView), R.id.notFoundText));
        AppUnderTest.touch(main.findViewById(R.id.spotButton));
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        assertEquals("1,520.50", text(ranking.getChildAt(0), R.id.nProfitValue));
    }

    @Test
    public void copyUserOnTheRankingOpensTheCopyOfThatExpert() throws Exception {
        Activity main = openSection();
        TabLayout tabs = main.findViewById(R.id.ralvoVoMEMainTabLayout);
        showMyCopies(main);
        showRanking(main);
        ((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(1).findViewById(R.id.copyUserButton).performClick();
        // not "Error | Generic error": My copies opens the new copy's sheet on the expert's record
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        assertEquals(1, tabs.getSelectedTabPosition());
        String sheet = dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("|Beta|") && sheet.contains("|BETA22|"));
    }

    /** A new user's Copy user, before My copies was ever shown: the page it opens shows the new copy's sheet. */
    @Test
    public void copyUserBeforeMyCopiesWasEverShownOpensTheCopyOfThatExpert() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        main.findViewById(R.id.ralvoVoMenuView).performClick();
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        ((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(1).findViewById(R.id.copyUserButton).performClick();
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        String sheet = dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("|Beta|") && sheet.contains("|BETA22|"));
    }

    @Test
    public void twoCopiesStayAfterMovingBetweenTabsAndStoppingOneLeavesTheOther() throws Exception {
        Activity main = openSection();
        TabLayout tabs = main.findViewById(R.id.ralvoVoMEMainTabLayout);
        showMyCopies(main);
        copyExpert(main, 0, "Copy of Alpha");
        // a copy's creation date counts seconds: the second copy is made in a later second, as a user makes it
        for (long made = System.currentTimeMillis() / 1000; System.currentTimeMillis() / 1000 == made; ) Thread.sleep(50);
        copyExpert(main, 1, "Copy of Beta");
        showRanking(main);
        tabs.getTabAt(1).select();
        idleUntil(main, () -> copies(main).startsWith("Copy of Beta|"));
        assertEquals("(2)", ((TextView) main.findViewById(R.id.copiersNumLabel)).getText().toString());
        assertEquals("newest first", "Copy of Beta|", copies(main).substring(0, 13));
        // stop Beta's copy (the first row): its card, Delete, Accept
        ((RecyclerView) main.findViewById(R.id.copiersRecyclerView)).getChildAt(0).findViewById(R.id.userConfigView).performClick();
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.deleteUserButton) != null));
        latestDialogView(R.id.deleteUserButton).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(main, () -> "(1)".contentEquals(((TextView) main.findViewById(R.id.copiersNumLabel)).getText()));
        assertEquals("Copy of Alpha|", copies(main));
        tabs.getTabAt(0).select();
        idle();
        tabs.getTabAt(1).select();
        idleUntil(main, () -> copies(main).equals("Copy of Alpha|"));
        assertEquals("Copy of Alpha|", copies(main));
        String stored = String.valueOf(FirebaseFirestore.getInstance().collection("ralvoVoME/users/copiers")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult().getData());
        assertTrue(stored, stored.contains("ALPHA1") && !stored.contains("BETA22"));
    }

    /** The new copy's card in My copies names the expert it copies. */
    @Test
    public void newCopysCardShowsItsExpert() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("cardcopier@example.com", "secret1"); // copies of its own
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        main.findViewById(R.id.ralvoVoMenuView).performClick();
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        showMyCopies(main);
        copyExpert(main, 0, "Copy of Alpha");
        assertTrue(idleUntil(main, () -> copies(main).contains("Copy of Alpha|")));
        View card = ((RecyclerView) main.findViewById(R.id.copiersRecyclerView)).getChildAt(0);
        assertEquals("ALPHA1", text(card, R.id.masterK5LabelValue));
        assertEquals("Alpha", text(card, R.id.masterAlias));
    }

    /** A real copy: Set api keys, the typed keys checked by Save, then the copy's Save stores it with them. */
    @Test
    public void realCopyWithTypedKeysIsSavedWithThem() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("realcopier@example.com", "secret1");
        server.createAccount("REALCOPYKEY0123456", "REALCOPYSECRET01234567890123456789AB", true);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        realCopy(main, "REALCOPYKEY0123456", "REALCOPYSECRET01234567890123456789AB");
        String stored = String.valueOf(FirebaseFirestore.getInstance().collection("ralvoVoME/users/copiers")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult().getData());
        assertTrue(stored, stored.contains("k5Sh=REALCOP"));
    }

    /** Copy user, Set api keys: the keys form shows no api error (nor permissions) before a check; a key the check refuses (too short), Save, shows it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void keysFormShowsTheApiErrorOnlyAfterARefusedCheck() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("refusedcopier@example.com", "secret1");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        Dialog form = keysFormByTouch(main);
        assertFalse("an api error shows before any check", form.findViewById(R.id.apiErrorContainer).isShown());
        assertFalse("permissions show before any check", form.findViewById(R.id.apiPermissionsContainer).isShown());
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(form.findViewById(R.id.apiKeyTextField), "SHORTKEY");
        AppUnderTest.touch(form.findViewById(R.id.saveButton));
        assertTrue(dump(form.getWindow().getDecorView()), idleUntil(main, () -> form.findViewById(R.id.apiErrorContainer).isShown()
                && main.getString(R.string.api_key_length_error).equals(text(form.getWindow().getDecorView(), R.id.apiErrorMessage))));
    }

    /** The keys form, a read-only key typed and checked by Save: its permissions listed, trading crossed; no restricted IPs, no copy button; Cancel and Save then dragged onto the screen, a full key checked by Save (trading ticked), Cancel closes the form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keysFormListsTheCheckedKeysPermissions() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("readonlycopier@example.com", "secret1");
        String key = "READONLYKEY0123456", secret = "READONLYSECRET01234567890123456789AB";
        server.createAccount(key, secret, true);
        server.setReadOnly(key, true);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        Dialog form = keysFormByTouch(main);
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(form.findViewById(R.id.apiKeyTextField), key);
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(form.findViewById(R.id.apiSecretTextField), secret);
        AppUnderTest.touch(form.findViewById(R.id.saveButton));
        assertTrue(dump(form.getWindow().getDecorView()), idleUntil(main, () -> form.findViewById(R.id.apiPermissionsContainer).isShown()));
        String listed = permissionRows(form);
        assertTrue(listed, listed.contains("+" + main.getString(R.string.reading_enabled) + "|")
                && listed.contains("-" + main.getString(R.string.trading_disabled) + "|"));
        assertFalse("the copy button shows with no restricted IPs", form.findViewById(R.id.restrictedIPsCopyButton).isShown());
        BotsSectionTest.dragOnto(main, form.getWindow().getDecorView(), null, form.findViewById(R.id.cancelButton)); // the checked form's Cancel and Save reached
        BotsSectionTest.dragOnto(main, form.getWindow().getDecorView(), null, form.findViewById(R.id.saveButton));
        String fullKey = "FULLCOPYKEY0123456", fullSecret = "FULLCOPYSECRET01234567890123456789AB";
        server.createAccount(fullKey, fullSecret, true);
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(form.findViewById(R.id.apiKeyTextField), fullKey);
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(form.findViewById(R.id.apiSecretTextField), fullSecret);
        BotsSectionTest.dragOnto(main, form.getWindow().getDecorView(), null, form.findViewById(R.id.saveButton));
        AppUnderTest.touch(form.findViewById(R.id.saveButton));
        assertTrue(dump(form.getWindow().getDecorView()), idleUntil(main, () -> permissionRows(form).contains("+" + main.getString(R.string.trading_enabled) + "|")));
        BotsSectionTest.dragOnto(main, form.getWindow().getDecorView(), null, form.findViewById(R.id.cancelButton));
        AppUnderTest.touch(form.findViewById(R.id.cancelButton));
        assertTrue("Cancel left the form open", idleUntil(main, () -> !form.isShowing()));
    }

    /** The keys form's permission rows, each as + (green tick) or - and its label, then |. */
    private static String permissionRows(Dialog form) {
        ViewGroup rows = form.findViewById(R.id.apiPermissionsValuesContainer);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            boolean tick = shadowOf(((android.widget.ImageView) rows.getChildAt(i).findViewById(R.id.apiPermissionStatusImage)).getDrawable())
                    .getCreatedFromResId() == R.drawable.green_tick;
            listed.append(tick ? "+" : "-").append(text(rows.getChildAt(i), R.id.apiPermissionValue)).append('|');
        }
        return listed.toString();
    }

    /** My copies, the real copy's options, Open orders, All markets: its open limit order, Edit, new price and amount, Confirm. */
    @Test
    public void copysOpenOrderEditedInItsSheetReachesTheExchange() throws Exception {
        String key = "ORDERCOPYKEY012345", secret = "ORDERCOPYSECRET0123456789012345678AB";
        MainRDActivity main = copyWithOrder("ordercopier@example.com", key, secret, SPOT_BUY);
        copysOrders(main, R.id.openOrdersButton);
        assertTrue(idleUntil(main, CopyTradingScreenTest::listsOneOrder));
        AppUnderTest.touch(((RecyclerView) latestDialogView(R.id.ordersRecyclerView)).getChildAt(0));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.orderDetailParamsContainer) != null));
        AppUnderTest.touch(latestDialogView(R.id.editButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.priceContainer) != null && latestDialogView(R.id.priceContainer).isShown()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView price = sheet.findViewById(R.id.priceContainer).findViewById(R.id.priceTextField);
        TextView amount = sheet.findViewById(R.id.amountContainer).findViewById(R.id.priceTextField);
        AppUnderTest.touch(price);
        price.setText("21000");
        AppUnderTest.touch(amount);
        amount.setText("0.02");
        AppUnderTest.touch(sheet.findViewById(R.id.confirmButton));
        assertTrue(idleUntil(main, () -> openOrder(key, secret).contains("\"price\":\"21000")
                && openOrder(key, secret).contains("\"qty\":\"0.02")));
    }

    /** My copies, the real copy's options, Closed orders, All markets: the copy's filled market order is listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void copysFilledOrderShowsInItsClosedOrders() throws Exception {
        MainRDActivity main = copyWithOrder("closedcopier@example.com", "CLOSEDCOPYKEY01234", "CLOSEDCOPYSECRET012345678901234567AB",
                "{\"category\":\"spot\",\"symbol\":\"BTCUSDT\",\"side\":\"Buy\",\"orderType\":\"Market\",\"qty\":\"100\"}");
        copysOrders(main, R.id.closedOrdersButton);
        assertTrue(idleUntil(main, CopyTradingScreenTest::listsOneOrder));
    }

    /** Broker: the master's options, Edit, Set api keys: the picker offers the stored account. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerMastersSetApiKeysOffersTheStoredAccounts() throws Exception {
        AppSettings.getInstance().setApiKey("BROKERKEY012345678", 1);
        AppSettings.getInstance().setSecretKey("BROKERSECRET01234567890123456789ABCD", 1);
        MainRDActivity main = brokerMastersOptions();
        mastersApiKeysPicker(main);
        String picker = dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(picker, picker.contains(" - BROKER"));
    }

    /** Broker: the master's Edit, Set api keys, the stored account picked: the form stays with its keys; Save stores the master with them (futures enabled), whose Open orders are that account's linear ones. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerMastersPickedAccountIsSavedAndItsOrdersListed() throws Exception {
        String key = "BKPICKKEY012345678", secret = "BKPICKSECRET01234567890123456789ABCD";
        accountWithOrder("bkpicker@example.com", key, secret, SPOT_BUY.replace("spot", "linear"));
        AppSettings.getInstance().setApiKey(key, 1);
        AppSettings.getInstance().setSecretKey(secret, 1);
        MainRDActivity main = brokerMastersOptions();
        Dialog form = mastersApiKeysPicker(main);
        AppUnderTest.touch(((RecyclerView) latestDialogView(R.id.selectorRecyclerView)).getChildAt(0));
        assertTrue(dump(form.getWindow().getDecorView()), idleUntil(main, () -> form.isShowing() && dump(form.getWindow().getDecorView()).contains("BKPICKK")));
        ((TextView) form.findViewById(R.id.accountAliasTextField)).setText("Master");
        AppUnderTest.touch(form.findViewById(R.id.saveButton));
        DocumentReference master = FirebaseFirestore.getInstance().collection("ralvoVoBK/users/masters").document(AppSettings.getInstance().getUserId());
        boolean saved = idleUntil(main, () -> !form.isShowing() && String.valueOf(master.get().getResult().getData()).contains("k5Sh=BKPICKK"));
        assertTrue(form.isShowing() + " " + master.get().getResult().getData() + " " + dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()), saved);
        AppUnderTest.touch(main.findViewById(R.id.ctMasterUserView).findViewById(R.id.cardContainer));
        mastersOpenOrdersListOneOrder(main);
    }

    /** Broker: the master's options, Open orders, All markets: the master's own open order is listed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerMastersOpenOrdersAreItsOwn() throws Exception {
        String key = "BKMASTERKEY0123456", secret = "BKMASTERSECRET0123456789012345678ABC";
        accountWithOrder("bkmaster@example.com", key, secret, SPOT_BUY);
        AppSettings.getInstance().saveRalvoVoApiKey(key, "BKMASTERK5", true);
        AppSettings.getInstance().saveRalvoVoApiSecret(secret, "BKMASTERK5", true);
        Map<String, Object> info = new HashMap<>();
        info.put("alias", "Master");
        info.put("k5Sh", "BKMASTERK5");
        info.put("spotEnabled", true);
        FirebaseFirestore.getInstance().collection("ralvoVoBK/users/masters").document(AppSettings.getInstance().getUserId())
                .set(Collections.singletonMap("masterInfo", info));
        MainRDActivity main = brokerMastersOptions();
        mastersOpenOrdersListOneOrder(main);
    }

    /** Broker, Orders: the Closed tab, shown first, lists the master's filled order, Open its open one, Canceled none (it has none); the records name no trading mode, as the page finds no market for one that does. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerOrdersTabsListEachTheirOwnOrders() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("bkorders@example.com", "secret1");
        FirebaseDatabase.getInstance().getReference("users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/ralvoVoPurchased").setValue(true);
        Map<String, Object> closed = new HashMap<>(Collections.singletonMap("closed", Collections.singletonMap("m1", "sy=BTCUSDT&ty=mk&sd=b&st=f&am=0.01&oId=m1")));
        closed.put("open", Collections.singletonMap("m2", "sy=BTCUSDT&ty=lm&sd=b&st=o&pr=20000&am=0.01&oId=m2"));
        FirebaseFirestore.getInstance().collection("ralvoVoBK/users/masters").document(AppSettings.getInstance().getUserId())
                .set(Collections.singletonMap("masterOrders", closed));
        MainRDActivity main = brokerPage();
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoBkMainTabLayout)).getTabAt(1).view);
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.orderStatusTabLayout) != null && main.findViewById(R.id.orderStatusTabLayout).isShown()));
        View page = (View) main.findViewById(R.id.orderStatusTabLayout).getParent();
        RecyclerView list = page.findViewById(R.id.ordersRecyclerView);
        Object[] before = {null}; // each tab's render sets a new adapter
        for (int tab = 0; tab < 2; tab++) {
            if (tab > 0) AppUnderTest.touch(((TabLayout) page.findViewById(R.id.orderStatusTabLayout)).getTabAt(tab).view);
            assertTrue(tab + " " + dump(page), idleUntil(main, () -> list.getAdapter() != before[0] && list.isShown() && list.getChildCount() == 1));
            before[0] = list.getAdapter();
        }
        AppUnderTest.touch(((TabLayout) page.findViewById(R.id.orderStatusTabLayout)).getTabAt(2).view);
        assertTrue(dump(page), idleUntil(main, () -> page.findViewById(R.id.notFoundContainerView).isShown()
                && main.getString(R.string.no_canceled_orders).equals(text(page, R.id.notFoundText))));
    }

    /** The broker page, its Orders tab, then its Users tab shown, the screen closed; the same opened again from the launcher by touch: the closed screen's broker section, users page and orders page leave no settings listener behind. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void closedBrokerPageLeavesNoListenerBehind() throws Exception {
        ActivityController<MainRDActivity> first = AppUnderTest.launch(MainRDActivity.class);
        bothBrokerTabs(brokerPage(first.get()));
        String before = brokerListeners();
        first.pause().stop().destroy();
        bothBrokerTabs(brokerPage());
        assertEquals("the broker section's, users page's and orders page's listeners", before, brokerListeners());
    }

    /** The copiers' section, its My copies tab, then its Ranking tab shown, the screen closed; the same opened again from the launcher by touch: the closed screen's section, ranking and My copies pages leave no settings listener behind. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void closedCopierPagesLeaveNoListenerBehind() throws Exception {
        ActivityController<MainRDActivity> first = AppUnderTest.launch(MainRDActivity.class);
        bothCopierTabs(first.get());
        String before = copierListeners();
        first.pause().stop().destroy();
        bothCopierTabs(AppUnderTest.fromLauncher(MainRDActivity.class));
        assertEquals("the section's, ranking's and My copies page's listeners", before, copierListeners());
    }

    /** Broker: Add copier opens the copier form; its name typed, Save lists the copier on screen under the master, whose card still opens its options. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerAddCopierListsTheSavedCopier() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("bkcopier@example.com", "secret1"); // copiers of its own
        FirebaseDatabase.getInstance().getReference().child("config").child("ctBrokerStatus").setValue(5); // up to 5 copiers
        MainRDActivity main = brokerPage();
        AppUnderTest.touch(main.findViewById(R.id.addCopierButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        Dialog form = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(form.findViewById(R.id.accountAliasTextField));
        ((TextView) form.findViewById(R.id.accountAliasTextField)).setText("First copier");
        AppUnderTest.touch(form.findViewById(R.id.saveButton));
        assertTrue(copies(main), idleUntil(main, () -> !form.isShowing() && copies(main).equals("First copier|")));
        View master = main.findViewById(R.id.ctMasterUserView), copier = ((RecyclerView) main.findViewById(R.id.copiersRecyclerView)).getChildAt(0);
        int[] m = new int[2], c = new int[2];
        master.getLocationInWindow(m);
        copier.getLocationInWindow(c);
        assertTrue(m[1] + "+" + master.getHeight() + " > " + c[1], master.getHeight() > 0 && c[1] >= m[1] + master.getHeight() && copier.getGlobalVisibleRect(new Rect()));
        AppUnderTest.touch(master.findViewById(R.id.cardContainer));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.updateUserButton) != null));
    }

    /**
     * From the launcher, Copy user touched on Alpha's ranking row opens Alpha's sheet, whose CANCEL closes
     * it, and again, whose close closes it; back on the Ranking, Copy user touched on Beta's row opens Beta's sheet,
     * where a name typed, a virtual copy ticked and Save store the copy of Beta, which My copies lists.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void copyUserAfterACancelledSheetOpensTheNextMastersSheet() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("cancelcopier@example.com", "secret1"); // copies of its own
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppUnderTest.touch(main.findViewById(R.id.ralvoVoMenuView));
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        for (int i = 0; i < 3; i++) {
            String master = i < 2 ? "ALPHA1" : "BETA22";
            TabLayout tabs = main.findViewById(R.id.ralvoVoMEMainTabLayout);
            AppUnderTest.touch(tabs.getTabAt(0).view);
            assertTrue(idleUntil(main, () -> rows(main) == 2));
            AppUnderTest.touch(((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(i < 2 ? 0 : 1).findViewById(R.id.copyUserButton));
            assertTrue(master, idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
            Dialog sheet = ShadowDialog.getLatestDialog();
            String shown = dump(sheet.getWindow().getDecorView());
            assertTrue(shown, shown.contains("|" + master + "|"));
            if (i < 2) {
                AppUnderTest.touch(sheet.findViewById(i == 0 ? R.id.cancelButton : R.id.closeButton));
                assertTrue(idleUntil(main, () -> !sheet.isShowing()));
                continue;
            }
            com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(sheet.findViewById(R.id.accountAliasTextField), "Copy of Beta");
            AppUnderTest.touch(sheet.findViewById(R.id.isVirtualEnabledCheckBox));
            AppUnderTest.touch(sheet.findViewById(R.id.saveButton));
            assertTrue(copies(main), idleUntil(main, () -> !sheet.isShowing() && copies(main).equals("Copy of Beta|")));
        }
        String stored = String.valueOf(FirebaseFirestore.getInstance().collection("ralvoVoME/users/copiers")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult().getData());
        assertTrue(stored, stored.contains("BETA22") && !stored.contains("ALPHA1"));
    }

    /**
     * A new copy's sheet, its master search (whose only close lay in the error strip) and its Set api keys
     * form, then the saved copy's card options (taller than the screen: its Edit is scrolled to) and the sheet its Edit
     * opens each show their title and a close that draws and closes them, and no error.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void copySheetsShowTheirTitleAndACloseThatClosesThem() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("sheetcopier@example.com", "secret1");
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        AppUnderTest.touch(main.findViewById(R.id.ralvoVoMenuView));
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        showMyCopies(main);
        showRanking(main);
        AppUnderTest.touch(((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(0).findViewById(R.id.copyUserButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        Dialog copy = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(copy.findViewById(R.id.searchContainer));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.searchFilter) != null));
        closesByItsClose(main, ShadowDialog.getLatestDialog(), main.getString(R.string.search_master_user));
        AppUnderTest.touch(copy.findViewById(R.id.setApiKeysButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.apiKeyTextField) != null));
        closesByItsClose(main, ShadowDialog.getLatestDialog(), main.getString(R.string.configure_api_keys));
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(copy.findViewById(R.id.accountAliasTextField), "Copy of Alpha");
        AppUnderTest.touch(copy.findViewById(R.id.isVirtualEnabledCheckBox));
        AppUnderTest.touch(copy.findViewById(R.id.saveButton));
        assertTrue(idleUntil(main, () -> !copy.isShowing() && copies(main).contains("Copy of Alpha|")));
        AppUnderTest.touch(((RecyclerView) main.findViewById(R.id.copiersRecyclerView)).getChildAt(0).findViewById(R.id.userConfigView));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.updateUserButton) != null));
        Dialog options = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(options.findViewById(R.id.updateUserButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        closesByItsClose(main, ShadowDialog.getLatestDialog(), main.getString(R.string.configure_copier_account));
        closesByItsClose(main, options, main.getString(R.string.copier_options));
    }

    /** The sheet shows this title whole (unless null) and no error strip; its close draws and, touched, closes it. */
    static void closesByItsClose(Activity main, Dialog sheet, String title) throws InterruptedException {
        TextView label = sheet.findViewById(R.id.titleLabel);
        assertTrue("no title", title == null || label != null);
        AppUnderTest.layout(sheet.getWindow().getDecorView());
        if (title != null) {
            assertTrue(label.getText() + " shown " + label.isShown(), label.isShown() && title.contentEquals(label.getText()));
            AppUnderTest.readsWhole(label);
        }
        View error = sheet.findViewById(R.id.bottomSheetErrorView);
        assertTrue("an error strip shows: " + dump(error), error == null || !error.isShown());
        View close = sheet.findViewById(R.id.closeButton);
        assertTrue("the close draws nothing", AppUnderTest.drawsPixels(close));
        AppUnderTest.touch(close);
        assertTrue("the close left " + title + " open", idleUntil(main, () -> !sheet.isShowing()));
    }

    @Test
    public void signalsButtonOpensTheSignalsPage() throws Exception {
        Activity main = openSection(false);
        View signals = main.findViewById(R.id.signalsButton);
        assertTrue("signals are enabled, so their page is offered", signals.isShown());
        signals.performClick();
        // (the screen's own layout passes: the signals page sits beside the experts' page in the pager)
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.ralvoVoSGMainTabLayout) != null
                && main.findViewById(R.id.ralvoVoSGMainTabLayout).isShown(), 100, false));
        assertEquals("Marketplace|My channels|Signals|", dump(main.findViewById(R.id.ralvoVoSGMainTabLayout)));
    }

    /** The main screen, once its start has shown the first section, then its "Copytrading & Signals" tab. */
    private Activity openSection() throws Exception {
        return openSection(true);
    }

    private Activity openSection(boolean fullScreen) throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        assertTrue(idleUntil(main, () -> !main.getSupportFragmentManager().getFragments().isEmpty(), 100, fullScreen));
        main.findViewById(R.id.ralvoVoMenuView).performClick();
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.ralvoVoButton) != null, 100, fullScreen));
        return main;
    }

    /** Copy user on the ranking's row, then the new copy's sheet: its name, a virtual copy, Save. */
    private static void copyExpert(Activity main, int row, String alias) throws InterruptedException {
        showRanking(main);
        ((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(row).findViewById(R.id.copyUserButton).performClick();
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        ((TextView) latestDialogView(R.id.accountAliasTextField)).setText(alias);
        latestDialogView(R.id.isVirtualEnabledCheckBox).performClick();
        AppUnderTest.touch(latestDialogView(R.id.saveButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) == null));
    }

    /** From the launcher: Copytrading, Broker, the master's card (its options sheet). */
    private static MainRDActivity brokerMastersOptions() throws Exception {
        MainRDActivity main = brokerPage();
        AppUnderTest.touch(main.findViewById(R.id.ctMasterUserView).findViewById(R.id.cardContainer));
        return main;
    }

    /** From the launcher: Copytrading, Broker, until the master's page shows. */
    private static MainRDActivity brokerPage() throws Exception {
        return brokerPage(AppUnderTest.fromLauncher(MainRDActivity.class));
    }

    /** The launched main screen's Copytrading, Broker, until the master's page shows. */
    private static MainRDActivity brokerPage(MainRDActivity main) throws Exception {
        AppUnderTest.touch(main.findViewById(R.id.ralvoVoMenuView));
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.brokerButton) != null && main.findViewById(R.id.brokerButton).isShown()));
        AppUnderTest.touch(main.findViewById(R.id.brokerButton));
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.ctMasterUserView) != null && main.findViewById(R.id.ctMasterUserView).isShown()));
        return main;
    }

    /** The broker page's Orders tab touched, until its orders page shows; then its Users tab, until the master's page shows. */
    private static void bothBrokerTabs(MainRDActivity main) throws Exception {
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoBkMainTabLayout)).getTabAt(1).view);
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.orderStatusTabLayout) != null && main.findViewById(R.id.orderStatusTabLayout).isShown()));
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoBkMainTabLayout)).getTabAt(0).view);
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.ctMasterUserView) != null && main.findViewById(R.id.ctMasterUserView).isShown()));
    }

    /** The settings listeners that the broker section's, users page's and orders page's presenters hold. */
    private static String brokerListeners() {
        return listeners("RalvoVoBkPresenter$") + " " + listeners("RalvoVoBkUsersPresenter$") + " " + listeners("RalvoVoBkOrdersPresenter$");
    }

    /** The launched main screen's Copytrading, until the ranking shows; its My copies tab touched, until its page shows; then its Ranking tab, until the ranking shows. */
    private static void bothCopierTabs(MainRDActivity main) throws Exception {
        AppUnderTest.touch(main.findViewById(R.id.ralvoVoMenuView));
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoMEMainTabLayout)).getTabAt(1).view);
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.addCopierButton) != null && main.findViewById(R.id.addCopierButton).isShown()));
        AppUnderTest.touch(((TabLayout) main.findViewById(R.id.ralvoVoMEMainTabLayout)).getTabAt(0).view);
        assertTrue(idleUntil(main, () -> rows(main) == 2));
    }

    /** The settings listeners that the copiers' section's, ranking's and My copies page's presenters hold. */
    private static String copierListeners() {
        return listeners("RalvoVoMEPresenter$") + " " + listeners("RalvoVoMERankingPresenter$") + " " + listeners("RalvoVoMEMyCopiesPresenter$");
    }

    /** The settings listeners that the named presenter's instances hold. */
    private static long listeners(String presenter) {
        return AppSettings.getInstance().getSettingsListeners().stream().filter(l -> l.getClass().getName().contains(presenter)).count();
    }

    /** The master's options sheet shown: its Edit, then the form's Set api keys, until the picker of stored accounts shows; returns the form. */
    private static Dialog mastersApiKeysPicker(MainRDActivity main) throws InterruptedException {
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.updateUserButton) != null));
        idle(); // the sheet, shown at once, laid out in its window
        drawnOpaque(ShadowDialog.getLatestDialog());
        AppUnderTest.touch(latestDialogView(R.id.updateUserButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.setApiKeysButton) != null));
        Dialog form = ShadowDialog.getLatestDialog();
        drawnOpaque(form);
        AppUnderTest.touch(form.findViewById(R.id.setApiKeysButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.selectorRecyclerView) != null));
        return form;
    }

    /** A sheet over the broker page draws its page opaque, so the broker page's labels don't show through its own. */
    private static void drawnOpaque(Dialog sheet) {
        android.graphics.drawable.Drawable page = ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0).getBackground();
        assertTrue(String.valueOf(page), page != null && page.getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    /** Signs the user in; the exchange holds an account of these keys with 20000 USDT and this order placed. */
    private void accountWithOrder(String user, String key, String secret, String order) throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(user, "secret1");
        server.createAccount(key, secret, true);
        server.setBalance(key, "UNIFIED", "USDT", 20000);
        GridBotsTest.signed(server, key, secret, "/v5/order/create", order);
    }

    /** A signed-in user's real copy, made from the launcher, of an account holding 20000 USDT and this order; the main screen on My copies. */
    private MainRDActivity copyWithOrder(String user, String key, String secret, String order) throws Exception {
        accountWithOrder(user, key, secret, order);
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        realCopy(main, key, secret);
        return main;
    }

    /** The first copy's options, this orders button, All markets. */
    private static void copysOrders(MainRDActivity main, int button) throws InterruptedException {
        AppUnderTest.touch(((RecyclerView) main.findViewById(R.id.copiersRecyclerView)).getChildAt(0).findViewById(R.id.userConfigView));
        assertTrue(idleUntil(main, () -> latestDialogView(button) != null));
        allMarketsOf(main, button);
    }

    /** The master's options sheet, once shown: Open orders, All markets lists the master's one order. */
    private static void mastersOpenOrdersListOneOrder(MainRDActivity main) throws InterruptedException {
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.openOrdersButton) != null));
        idle(); // the sheet, shown at once, laid out in its window
        allMarketsOf(main, R.id.openOrdersButton);
        assertTrue(idleUntil(main, CopyTradingScreenTest::listsOneOrder));
    }

    /** Touches this orders button of the sheet shown, then the orders page's All markets. */
    private static void allMarketsOf(MainRDActivity main, int button) throws InterruptedException {
        AppUnderTest.touch(latestDialogView(button));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.allMarketsContainer) != null));
        AppUnderTest.touch(latestDialogView(R.id.allMarketsContainer));
    }

    /** The orders page, laid out on the 1080 x 1920 screen, lists one order. */
    private static boolean listsOneOrder() {
        View list = latestDialogView(R.id.ordersRecyclerView);
        if (list != null) AppUnderTest.layout(list.getRootView());
        return list != null && list.isShown() && ((RecyclerView) list).getChildCount() == 1;
    }


    /** Copy user on the ranking's first expert, then its Set api keys, by touches: the keys form, laid out. */
    private static Dialog keysFormByTouch(MainRDActivity main) throws InterruptedException {
        AppUnderTest.touch(main.findViewById(R.id.ralvoVoMenuView));
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        AppUnderTest.touch(((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(0).findViewById(R.id.copyUserButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.setApiKeysButton) != null));
        AppUnderTest.touch(latestDialogView(R.id.setApiKeysButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.apiKeyTextField) != null));
        Dialog form = ShadowDialog.getLatestDialog();
        AppUnderTest.layout(form.getWindow().getDecorView());
        return form;
    }

    /** A real copy of the ranking's first expert, its keys typed in Set api keys and checked, saved from its sheet. */
    private static void realCopy(MainRDActivity main, String key, String secret) throws InterruptedException {
        main.findViewById(R.id.ralvoVoMenuView).performClick();
        assertTrue(idleUntil(main, () -> rows(main) == 2));
        showMyCopies(main);
        showRanking(main);
        ((RecyclerView) main.findViewById(R.id.rankingRecyclerView)).getChildAt(0).findViewById(R.id.copyUserButton).performClick();
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.accountAliasTextField) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.accountAliasTextField)).setText("Real copy");
        AppUnderTest.touch(sheet.findViewById(R.id.setApiKeysButton));
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.apiKeyTextField) != null));
        ((TextView) latestDialogView(R.id.apiKeyTextField)).setText(key);
        ((TextView) latestDialogView(R.id.apiSecretTextField)).setText(secret);
        AppUnderTest.touch(latestDialogView(R.id.saveButton));
        String valid = main.getString(R.string.valid_api_keys);
        assertTrue(idleUntil(main, () -> latestDialogView(R.id.apiKeyGeneralStatus) != null
                && valid.contentEquals(((TextView) latestDialogView(R.id.apiKeyGeneralStatus)).getText())));
        AppUnderTest.touch(latestDialogView(R.id.cancelButton));
        assertTrue(idleUntil(main, () -> !ShadowDialog.getLatestDialog().isShowing()));
        AppUnderTest.touch(sheet.findViewById(R.id.saveButton));
        boolean saved = idleUntil(main, () -> copies(main).contains("Real copy|"));
        assertTrue(dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()), saved);
    }

    /** The account's open BTCUSDT spot order as the exchange holds it. */
    private String openOrder(String key, String secret) {
        try {
            return GridBotsTest.signed(server, key, secret, "/v5/order/realtime?category=spot&symbol=BTCUSDT", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The names of the copies My copies lists. */
    private static String copies(Activity main) {
        RecyclerView list = main.findViewById(R.id.copiersRecyclerView);
        StringBuilder b = new StringBuilder();
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) b.append(text(list.getChildAt(i), R.id.alias)).append('|');
        return b.toString();
    }

    private static String expert(String k5, String alias, double netProfit, double openProfit) {
        return "{\"k5Label\":\"" + k5 + "\",\"userId\":\"u-" + k5 + "\",\"alias\":\"" + alias + "\",\"exSrc\":\"BYB\","
                + "\"exNPF\":" + netProfit + ",\"exGOPF\":" + openProfit + ",\"exNROE\":12.5,\"exWR\":60,\"exNPos\":3}";
    }

    private static FirebaseFirestore meStore() {
        return FirebaseFirestore.getInstance(FirebaseApp.getInstance("ctMEDatabase"));
    }

    private static DocumentReference masterDoc(String k5) {
        return meStore().collection("ralvoVoMETest").document("users").collection("masters").document(k5);
    }

    private static View latestDialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    static String dump(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The Ranking tab, tapped (after My copies, should the section open there), until its rows show. */
    private static void showRanking(Activity main) throws InterruptedException {
        TabLayout tabs = main.findViewById(R.id.ralvoVoMEMainTabLayout);
        if (tabs.getSelectedTabPosition() == 0) tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        assertTrue(idleUntil(main, () -> rows(main) == 2));
    }

    /** The My copies tab, until its page shows. */
    private static void showMyCopies(Activity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.ralvoVoMEMainTabLayout)).getTabAt(1).select();
        assertTrue(idleUntil(main, () -> main.findViewById(R.id.addCopierButton) != null && main.findViewById(R.id.addCopierButton).isShown()));
    }

    /** The ranking's rows on screen. */
    private static int rows(Activity main) {
        RecyclerView ranking = main.findViewById(R.id.rankingRecyclerView);
        return ranking == null || !ranking.isShown() ? -1 : ranking.getChildCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean idleUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
        return idleUntil(activity, done, 100, true);
    }

    private static boolean idleUntil(Activity activity, BooleanSupplier done, int rounds, boolean fullScreen) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (!fullScreen) continue;
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return done.getAsBoolean();
    }
}
