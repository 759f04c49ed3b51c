package com.zalvelio.forbittrex.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenChooseActivity;
import com.zalvelio.forbittrex.modules.settings.presentation.ui.activity.APIKeysQRReaderActivity2;
import com.zalvelio.forbittrex.modules.share.presentation.ui.activity.ShareRDActivity;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.ProfileFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.ReferralRDFragment;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.RenteNixTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.WebTutorialsRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.billing.BillingController;
import app.core.AppSettings;
import app.referral2.AffiliateManager;
import app.util.NavDrawerHelper;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.start.AppUnderTest.layout;
import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings section, the app account, the store and the notices of the main screen, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsScreenTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    @Test
    public void settingsScreenStaysStill() throws Exception {
        MainRDActivity main = open(R.id.settingsMenuView);
        Spinner accounts = main.findViewById(R.id.selectSubaccountSpinner);
        Object shown = accounts.getAdapter();
        idle(main, 20);
        assertSame("the sub-account list is not set again while the screen is open", shown, accounts.getAdapter());
    }

    @Test
    public void everySwitchKeepsTheChoiceAcrossARestart() throws Exception {
        // Not here: brokerMode, testnet, securityAccess (a refusal, a dialog and the lock: see the next test).
        int[] switches = {R.id.useBKIPsSwitch, R.id.showOldBrokerModeSwitch, R.id.skipProxiesSwitch, R.id.skipProxyValidationSwitch,
                R.id.forceUseProxiesSwitch, R.id.priceAnimationsSwitch, R.id.smallDeviceSwitch, R.id.askTradeConfirmationSwitch,
                R.id.realTimePricesSwitch, R.id.oldTradingInterfaceSwitch, R.id.localFilledOrdersNotificationsSwitch, R.id.tbPayFeesSwitch,
                R.id.tbNotifDefaultSwitch, R.id.tbRepeatWithLossSwitch, R.id.tbNotifSoundSwitch, R.id.tbNotifVibrationSwitch,
                R.id.favoriteAtLaunchSwitch, R.id.brokerModeUpdateSubAccountsLeverageSwitch, R.id.brokerModeSellUnitsFromPrevBuySwitch,
                R.id.chartShowTradeLinesSwitch, R.id.tbBotsExpandedSwitch, R.id.tbBotsOldDesignSwitch, R.id.tbShowAccountsSwitch,
                R.id.oldChartDetailsSwitch, R.id.nightModeSwitch}; // night mode last: the theme change starts the screen again
        ActivityController<MainRDActivity> first = Robolectric.buildActivity(MainRDActivity.class).setup();
        select(first.get(), R.id.settingsMenuView);
        boolean[] chosen = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            SwitchCompat s = first.get().findViewById(switches[i]);
            s.performClick();
            idle(first.get(), 1);
            chosen[i] = s.isChecked();
        }
        first.pause().stop().destroy();

        AppProcess.restart();
        MainRDActivity second = open(R.id.settingsMenuView);
        StringBuilder lost = new StringBuilder();
        for (int i = 0; i < switches.length; i++) {
            if (((SwitchCompat) second.findViewById(switches[i])).isChecked() != chosen[i]) lost.append(second.getResources().getResourceEntryName(switches[i])).append(' ');
        }
        assertEquals("switches that came back otherwise", "", lost.toString());
        assertTrue("the exchange client reads the proxy setting", settings().isProxyEnabled());
        assertTrue("the bots list reads the expanded setting", new BillingController(null, null, AppProcess.context()).isDetailsExpanded());
    }

    @Test
    public void tradingTestnetAndLockSwitchesKeepTheChoiceAcrossARestart() throws Exception {
        signIn("switches@example.com");
        BillingController lock = new BillingController(null, null, AppProcess.context());
        lock.savePin("0124");
        lock.setLockEnabled(true);
        MainRDActivity first = open(R.id.settingsMenuView);
        assertTrue("the lock in use is shown", ((SwitchCompat) first.findViewById(R.id.securityAccessSwitch)).isChecked());
        first.findViewById(R.id.brokerModeSwitch).performClick(); // trading on by default: off
        idle(first, 3);
        first.findViewById(R.id.testnetSwitch).performClick();
        idle(first, 3);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle(first, 3);
        first.findViewById(R.id.securityAccessSwitch).performClick();
        idle(first, 3);

        AppProcess.restart();
        MainRDActivity second = open(R.id.settingsMenuView);
        assertFalse(((SwitchCompat) second.findViewById(R.id.brokerModeSwitch)).isChecked());
        assertFalse("the trading modules read it", settings().isTradingEnabled());
        assertTrue(((SwitchCompat) second.findViewById(R.id.testnetSwitch)).isChecked());
        assertTrue("the exchange client reads it", settings().isTestnet());
        assertFalse(((SwitchCompat) second.findViewById(R.id.securityAccessSwitch)).isChecked());
        assertFalse("the lock is off", lock.isDemoSessionActive());

        second.findViewById(R.id.securityAccessSwitch).performClick();
        idle(second, 3);
        assertEquals("turning it on opens the lock's setup", LockScreenChooseActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingASubAccountIsHandledOnce() throws Exception {
        settings().setBrokerApiKey("SUBKEY3", 3);
        MainRDActivity main = open(R.id.settingsMenuView);
        Spinner accounts = main.findViewById(R.id.selectSubaccountSpinner);
        Object before = accounts.getAdapter();
        accounts.setSelection(3); // the user's pick from the list
        idle(main, 5);
        Object chosen = accounts.getAdapter();
        assertTrue("the choice is handled", chosen != before);
        assertEquals("3", ((TextView) main.findViewById(R.id.subaccountValue)).getText().toString());
        assertEquals("SUBKEY3", ((TextView) main.findViewById(R.id.brokerApiKeyEditText)).getText().toString());
        idle(main, 20);
        assertSame("and not again", chosen, accounts.getAdapter());
    }

    @Test
    public void registeringLeavesTheAppOnTheSignedInProfile() throws Exception {
        MainRDActivity main = open(R.id.storeMenuView);
        View form = main.findViewById(R.id.loginRootLayout);
        form.findViewById(R.id.loginRegisterView).performClick();
        idle(main, 1);
        type(form, R.id.registerEmailText, "new@example.com");
        type(form, R.id.registerPasswordText, "secret1");
        type(form, R.id.registerRepeatPasswordText, "secret1");
        form.findViewById(R.id.registerButton).performClick();
        idleUntil(main, () -> settings().isLoggedIn() && !signInForm(main));

        assertTrue(settings().isLoggedIn());
        assertFalse("the sign-in form is gone", signInForm(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutShowsTheSignInFormAndSigningInHidesItAgain() throws Exception {
        signIn("back@example.com");
        MainRDActivity main = open(R.id.storeMenuView);
        assertFalse(signInForm(main));

        // What the profile drawer's logout item calls.
        NavDrawerHelper.Companion.showLogoutDialog(main);
        idle(main, 3);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle(main, 10);
        assertFalse(settings().isLoggedIn());
        View form = main.findViewById(R.id.loginRootLayout);
        assertTrue("the sign-in form is shown", signInForm(main));

        type(form, R.id.loginEmailText, "back@example.com");
        type(form, R.id.loginPasswordText, "secret1");
        form.findViewById(R.id.conditions_check).performClick();
        idle(main, 1);
        form.findViewById(R.id.loginButton).performClick();
        idleUntil(main, () -> settings().isLoggedIn());
        assertTrue(settings().isLoggedIn());
        assertFalse(signInForm(main));
    }

    @Test
    public void storeOpensOnceAndAPurchaseAttemptIsAnsweredOnce() throws Exception {
        signIn("shopper@example.com");
        MainRDActivity main = open(R.id.storeMenuView);
        idle(main, 10);
        int answers = ShadowDialog.getShownDialogs().size();
        assertTrue("the restore of purchases is answered once", answers <= 1);
        idle(main, 30);
        assertEquals("the store is not loaded again", answers, ShadowDialog.getShownDialogs().size());

        main.findViewById(R.id.purchaseButton).performClick();
        idle(main, 20);
        assertEquals(answers + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.purchase_not_completed_error)));
        assertFalse("features stay locked", settings().isLicenseValid());
    }

    /**
     * Signed out, under the sign-in form, the Store, Trade and win and Referral pages each scroll their
     * controls whole onto the screen and take touches: Purchase gets the unpaid answer, the store's Medium, tutorial,
     * web and YouTube icons draw and open their page, Month shows the points and hides the rewards and Total the
     * reverse, Get coupon is touched, the referral points' info draws and, like Program details, opens the tutorial.
     * The two pages, whose header the pager hides, show no close button.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void signedOutStorePagesScrollTheirControlsOntoTheScreen() throws Exception {
        DatabaseReference config = FirebaseDatabase.getInstance().getReference("config");
        config.child("affiliateProgramTutorialUrl").setValue("https://tutorial.example/");
        String[] links = {"mediumUrl", "webUrl", "youtubeUrl"};
        for (String link : links) config.child(link).setValue("https://" + link + ".example/");
        try {
            MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
            AppUnderTest.touch(main.findViewById(R.id.storeMenuView));
            AppUnderTest.idleUntil(main, () -> AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), R.id.loginButton) != null);
            View store = page(main, 0);
            for (int control : new int[] {R.id.ralvoVoContainer, R.id.extPack1Container, R.id.manageSubsButton, R.id.monthlyButton,
                    R.id.onePayButton, R.id.ordNotifContainer, R.id.renteNixContainer}) {
                scrollInAndTouch(main, store.findViewById(control));
            }
            scrollInAndTouch(main, store.findViewById(R.id.purchaseButton));
            String unpaid = main.getString(R.string.purchase_not_completed_error);
            AppUnderTest.idleUntil(main, () -> dialogText(ShadowDialog.getLatestDialog()).contains(unpaid));
            assertTrue(dialogText(ShadowDialog.getLatestDialog()), dialogText(ShadowDialog.getLatestDialog()).contains(unpaid));
            ShadowDialog.getLatestDialog().dismiss();
            int[] icons = {R.id.mediumIcon, R.id.webIcon, R.id.youtubeIcon, R.id.tutorialIcon};
            for (int i = 0; i < icons.length; i++) {
                View icon = store.findViewById(icons[i]);
                scrollInAndTouch(main, icon);
                assertTrue(icon + " draws", AppUnderTest.drawsPixels(icon));
                Intent opened = shadowOf(main).getNextStartedActivity();
                assertEquals(i < 3 ? "https://" + links[i] + ".example/" : RenteNixTutorialRDActivity.class.getName(),
                        opened == null ? null : i < 3 ? opened.getDataString() : opened.getComponent().getClassName());
            }

            View points = page(main, 1);
            TabLayout type = points.findViewById(R.id.typeTabLayout);
            for (int tab : new int[] {1, 0}) {
                scrollInAndTouch(main, type.getTabAt(tab).view);
                View own = points.findViewById(tab == 0 ? R.id.tradeTargetTitle : R.id.usdtGiveawaysLabel);
                scrollInAndTouch(main, own);
                assertTrue(type.getTabAt(tab).getText() + " shows its part", AppUnderTest.drawsPixels(own));
                assertFalse(type.getTabAt(tab).getText() + " hides the other part",
                        points.findViewById(tab == 0 ? R.id.usdtGiveawaysLabel : R.id.tradeTargetTitle).isShown());
            }
            assertFalse("no close without its header", points.findViewById(R.id.closeButton).isShown());

            View referral = page(main, 2);
            assertFalse("no close without its header", referral.findViewById(R.id.closeButton).isShown());
            scrollInAndTouch(main, referral.findViewById(R.id.getCouponButton));
            for (int control : new int[] {R.id.affiliatePointsInfo, R.id.programDetailsButton}) {
                View shown = referral.findViewById(control);
                scrollInAndTouch(main, shown);
                assertTrue("the info draws", AppUnderTest.drawsPixels(shown));
                Intent tutorial = shadowOf(main).getNextStartedActivity();
                assertEquals(WebTutorialsRDActivity.class.getName(), tutorial == null ? null : tutorial.getComponent().getClassName());
            }
        } finally {
            config.child("affiliateProgramTutorialUrl").removeValue();
            for (String link : links) config.child(link).removeValue();
        }
    }

    @Test
    public void noticesTabShowsTheAnnouncementOfTheRemoteConfig() throws Exception {
        FirebaseDatabase.getInstance().getReference("config/announcement").setValue("Maintenance on Sunday");
        AppSettings.initialize(AppProcess.context(), null);
        MainRDActivity main = open(R.id.storeMenuView);
        ViewPager pages = main.findViewById(R.id.viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle(main, 10);
        assertTrue(texts(main.findViewById(R.id.announcementsContainer)).contains("Maintenance on Sunday"));
    }

    /** The remote config's announcement and support message, shown at the start, each close by a close that draws. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void announcementAndSupportMessageCloseByTheirClose() throws Exception {
        DatabaseReference config = FirebaseDatabase.getInstance().getReference("config");
        config.child("announcement").setValue("tit=Maintenance;msg=On Sunday");
        config.child("supportMessage").setValue("tit=Need help;msg=Write to us");
        AppSettings.initialize(AppProcess.context(), null);
        try {
            MainRDActivity main = futuresMainScreen();
            for (String title : new String[] {"Need help", "Maintenance"}) {
                Dialog sheet = ShadowDialog.getShownDialogs().stream()
                        .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(title + "\n")).findFirst().orElseThrow();
                View close = sheet.findViewById(R.id.closeButton);
                layout(sheet.getWindow().getDecorView());
                assertTrue(title + ": the close draws nothing", AppUnderTest.drawsPixels(close));
                AppUnderTest.touch(close);
                AppUnderTest.idleUntil(main, () -> !sheet.isShowing());
                assertFalse(title + ": the close left it open", sheet.isShowing());
            }
        } finally {
            config.child("announcement").removeValue();
            config.child("supportMessage").removeValue();
        }
    }

    @Test
    public void referralPageShowsTheAccountsFiguresAndItsShareLink() throws Exception {
        signIn("referrer@example.com");
        DatabaseReference user = FirebaseDatabase.getInstance("https://referral-db.example/").getReference("referralUsers").child(settings().getUserUid());
        user.child("totalRebate").setValue(12.349);
        user.child("connects").child("count").setValue(3);
        MainRDActivity main = open(R.id.storeMenuView);
        // No section of the app hosts the referral page (StoreRDFragment is never created): it is shown on the main screen.
        main.getSupportFragmentManager().beginTransaction().add(new ReferralRDFragment(), "referral").commitNow();
        ReferralRDFragment page = (ReferralRDFragment) main.getSupportFragmentManager().findFragmentByTag("referral");
        idle(main, 5);
        assertEquals("12.34$", ((TextView) page.getView().findViewById(R.id.rebateAmountValue)).getText().toString());
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.connectsValue)).getText().toString());
        String link = ((TextView) page.getView().findViewById(R.id.referralLinkValue)).getText().toString();
        assertTrue(link, link.startsWith("https://links.example/"));
    }

    @Test
    public void shareShowsTheReferralLinkOnTheCoupon() throws Exception {
        signIn("sharer@example.com");
        MainRDActivity main = open(R.id.storeMenuView);
        main.showShareSection(); // what the drawer's share item calls
        ShareRDActivity coupon = Robolectric.buildActivity(ShareRDActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(coupon, 3);
        String link = ((TextView) coupon.findViewById(R.id.referralLinkValue)).getText().toString();
        assertTrue(link, link.startsWith("https://links.example/"));
    }

    @Test
    public void supportStartsTheMailWhenTheAffiliateManagerWasStartedWithoutAContext() throws Exception {
        java.lang.reflect.Field instance = AffiliateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AffiliateManager.getInstance(); // as the drawer's affiliate repository may do first, without a context

        MainRDActivity main = open(R.id.settingsMenuView);
        main.findViewById(R.id.supportContainer).performClick();
        idle(main, 5);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    /** The default-buy percentage and the units field come back as typed after a restart; 250 % is refused with the app's message. */
    @Test
    public void defaultBuyPercentageAndUnitsComeBackAfterARestart() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        MainRDActivity first = AppUnderTest.fromLauncher(MainRDActivity.class);
        select(first, R.id.settingsMenuView);
        EditText percentage = first.findViewById(R.id.defaultBuyAmountPercEditText);
        typeAndDone(first, percentage, "40");
        typeAndDone(first, first.findViewById(R.id.brokerTradesDelayEditText), "5");
        typeAndDone(first, percentage, "250");
        assertEquals(first.getString(R.string.invalid_percentage), ShadowToast.getTextOfLatestToast());
        assertEquals("40", percentage.getText().toString());

        AppProcess.restart();
        MainRDActivity second = AppUnderTest.fromLauncher(MainRDActivity.class);
        select(second, R.id.settingsMenuView);
        assertEquals("40", ((EditText) second.findViewById(R.id.defaultBuyAmountPercEditText)).getText().toString());
        assertEquals("5", ((EditText) second.findViewById(R.id.brokerTradesDelayEditText)).getText().toString());
    }

    /** A signal buy amount with a fraction, within 0-100, is taken as its whole part instead of stopping the app. */
    @Test
    public void signalBuyAmountWithAFractionIsTakenAsItsWholePart() throws Exception {
        MainRDActivity main = open(R.id.settingsMenuView);
        EditText amount = main.findViewById(R.id.tbSignalBuyAmountPercEditText);
        typeAndDone(main, amount, "12.5");
        assertEquals("12", amount.getText().toString());
    }

    /** Settings tapped on the futures bottom bar shows its views, not the loading overlay, and a switch takes a touch. */
    @Test
    public void settingsFromTheBottomBarIsShownAndTakesATouch() throws Exception {
        MainRDActivity main = futuresMainScreen();
        View tab = main.findViewById(R.id.settingsMenuView);
        assertTrue("the bottom bar shows Settings", tab.isShown() && tab.getWidth() > 0);
        select(main, R.id.settingsMenuView);
        assertFalse("the loading overlay is gone", main.findViewById(R.id.mainLoadingView).isShown());
        SwitchCompat confirm = (SwitchCompat) AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), R.id.askTradeConfirmationSwitch);
        boolean was = confirm.isChecked();
        Rect place = new Rect();
        confirm.getGlobalVisibleRect(place);
        touch(main, place);
        idle(main, 1);
        assertTrue("the switch took the touch", confirm.isChecked() != was);
    }

    /** The page scrolls, so the night-mode switch below the first screen can be brought onto the screen and touched. */
    @Test
    public void nightModeIsScrolledIntoViewAndTakesATouch() throws Exception {
        MainRDActivity main = futuresMainScreen();
        select(main, R.id.settingsMenuView);
        SwitchCompat night = main.findViewById(R.id.nightModeSwitch);
        ScrollView scroll = main.findViewById(R.id.scrollView);
        assertFalse("the page's loading view is hidden", ((View) scroll.getParent()).findViewById(R.id.loadingView).isShown());
        scroll.scrollTo(0, night.getTop()); // the switch to the top of the page
        idle(main, 1);
        Rect place = new Rect();
        assertTrue("the switch is on screen", night.getGlobalVisibleRect(place) && place.height() == night.getHeight());
        boolean was = night.isChecked();
        touch(main, place);
        idle(main, 1);
        assertTrue("the switch took the touch", night.isChecked() != was);
    }

    /**
     * The bot keys' accounts 1–4, the broker's master account and the language row hold their labels and
     * take a touch: each account touched is the one picked, the master account brings back its own key after a
     * sub-account was chosen, and the language picker opens with the app's languages.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accountRowsAndTheLanguageRowTakeATouch() throws Exception {
        settings().setBrokerApiKey("MASTERKEY", 0);
        settings().setBrokerApiKey("SUBKEY3", 3);
        MainRDActivity main = futuresMainScreen();
        select(main, R.id.settingsMenuView);
        int[] accounts = {R.id.botApiKeysAccount1Button, R.id.botApiKeysAccount2Button, R.id.botApiKeysAccount3Button, R.id.botApiKeysAccount4Button};
        for (int i = accounts.length - 1; i >= 0; i--) {
            AppUnderTest.touch(main.findViewById(accounts[i]));
            idle(main, 2);
            assertTrue("account " + (i + 1) + " is picked", main.findViewById(accounts[i]).isSelected()
                    && new BillingController(null, null, AppProcess.context()).getMultiplierIndex() == i);
        }

        ((Spinner) main.findViewById(R.id.selectSubaccountSpinner)).setSelection(3);
        idle(main, 5);
        assertEquals("SUBKEY3", ((TextView) main.findViewById(R.id.brokerApiKeyEditText)).getText().toString());
        AppUnderTest.touch(main.findViewById(R.id.brokerMasterAccountButton));
        idle(main, 2);
        assertEquals("MASTERKEY", ((TextView) main.findViewById(R.id.brokerApiKeyEditText)).getText().toString());

        // With valid exchange keys, made-up bot keys typed under accounts 2 and 3 are called invalid
        // and each row shows its own again; the exchange account keeps its own.
        server.createAccount("EXKEY0001", "EXSECRET0001", true);
        settings().setApiKey("EXKEY0001", settings().getSelectedAccountIndex());
        settings().setSecretKey("EXSECRET0001", settings().getSelectedAccountIndex());
        EditText botKey = main.findViewById(R.id.botApiKeyEditText);
        for (int i = 1; i <= 2; i++) {
            AppUnderTest.touch(main.findViewById(accounts[i]));
            idle(main, 2);
            botKey.setText("BOTKEY" + (i + 1) + "A");
            typeAndDone(main, main.findViewById(R.id.botApiSecretEditText), "BOTSECRET" + (i + 1) + "A");
            idleUntil(main, () -> main.getString(R.string.not_valid_api_keys).equals(String.valueOf(botKey.getError())));
            assertEquals(main.getString(R.string.not_valid_api_keys), String.valueOf(botKey.getError()));
        }
        AppUnderTest.touch(main.findViewById(accounts[1]));
        idle(main, 2);
        assertEquals("BOTKEY2A", botKey.getText().toString());
        AppUnderTest.touch(main.findViewById(accounts[2]));
        idle(main, 2);
        assertEquals("BOTKEY3A", botKey.getText().toString());
        assertEquals("EXKEY0001", settings().getApiKey());

        Dialog before = ShadowDialog.getLatestDialog();
        AppUnderTest.touch(main.findViewById(R.id.languageButton));
        idle(main, 2);
        assertTrue("the language picker opens", ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Español"));
        // Español picked, the screen is built again in Spanish.
        java.util.ArrayList<View> spanish = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(spanish, "Español", View.FIND_VIEWS_WITH_TEXT);
        AppUnderTest.touch(spanish.get(0));
        idle(main, 10);
        Activity rebuilt = ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(main), "controller")).get();
        assertTrue("the screen is built again", rebuilt != main);
        assertEquals("es", rebuilt.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** After a restart Settings marks the chosen row 2 and shows its stored bot pair; passing through the fields keeps it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void storedBotKeysOfTheChosenRowComeBackAfterARestart() throws Exception {
        BillingController stored = new BillingController(null, null, AppProcess.context());
        stored.setMultiplierIndex(1); // as a previous run leaves row 2 chosen with its pair
        stored.setBotKey("BOTKEY2");
        stored.setBotSecret("BOTSECRET2");
        MainRDActivity main = futuresMainScreen();
        idle(main, 10);
        AppUnderTest.touch(main.findViewById(R.id.settingsMenuView));
        idle(main, 10);
        EditText key = main.findViewById(R.id.botApiKeyEditText), secret = main.findViewById(R.id.botApiSecretEditText);
        assertTrue("row 2 is marked", main.findViewById(R.id.botApiKeysAccount2Button).isSelected());
        assertEquals("BOTKEY2 BOTSECRET2", key.getText() + " " + secret.getText());
        for (EditText field : new EditText[] {key, secret, key}) { // into each field and out again, typing nothing
            AppUnderTest.touch(field);
            idle(main, 2);
        }
        assertFalse("the secret field was left", secret.hasFocus());
        assertEquals("BOTKEY2 BOTSECRET2", stored.getBotKey() + " " + stored.getBotSecret());
    }

    /**
     * The exchange account's and the bot row's names, typed after their edit buttons and committed, come back
     * after a restart. The main screen's toolbar then reads "Main Bybit" whole, in one line, apart from its image.
     * Each name's edit button (the broker account's too) lies beside its field, which its touch focuses.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void renamedAccountsComeBackAfterARestart() throws Exception {
        MainRDActivity first = futuresMainScreen();
        int[] edits = {R.id.editApiKeyAccountButton, R.id.editBotApiKeyAccountButton, R.id.editBrokerAccountNameButton},
                fields = {R.id.apiKeyAccountLabel, R.id.botApiKeyAccountLabel, R.id.brokerAccountNameLabel};
        String[] names = {"Main Bybit", "Grid bots"};
        idle(first, 10);
        AppUnderTest.touch(first.findViewById(R.id.settingsMenuView));
        idle(first, 10);
        for (int i = 0; i < edits.length; i++) {
            View edit = first.findViewById(edits[i]);
            AppUnderTest.touch(edit);
            idle(first, 2);
            EditText name = first.findViewById(fields[i]);
            assertTrue("the name field takes typing", name.isEnabled() && name.hasFocus());
            int[] editAt = new int[2], nameAt = new int[2];
            edit.getLocationInWindow(editAt);
            name.getLocationInWindow(nameAt);
            assertTrue("edit button at " + editAt[0] + "," + editAt[1] + ", its field at " + nameAt[0] + "," + nameAt[1] + " (" + name.getWidth() + "x" + name.getHeight() + ")",
                    editAt[1] < nameAt[1] + name.getHeight() && nameAt[1] < editAt[1] + edit.getHeight() && editAt[0] >= nameAt[0] + name.getWidth());
            if (i < names.length) typeAndDone(first, name, names[i]);
        }

        AppProcess.restart();
        MainRDActivity second = AppUnderTest.fromLauncher(MainRDActivity.class);
        idle(second, 10);
        TextView toolbarName = second.findViewById(R.id.accountTitle);
        assertEquals(names[0], toolbarName.getText().toString());
        AppUnderTest.readsWholeApartFrom(toolbarName, second.findViewById(R.id.accountImage));
        AppUnderTest.touch(second.findViewById(R.id.settingsMenuView));
        idle(second, 10);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((EditText) second.findViewById(fields[i])).getText().toString());
        }
    }

    /** The stored key the exchange knows shows no error on Settings; an unknown key typed over it brings the exchange's reason. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aKnownExchangeKeyShowsNoErrorAndAnUnknownOneItsMessage() throws Exception {
        MainRDActivity main = futuresMainScreen();
        server.createAccount("EXKEY0001", "EXSECRET0001", true);
        settings().setApiKey("EXKEY0001", settings().getSelectedAccountIndex());
        settings().setSecretKey("EXSECRET0001", settings().getSelectedAccountIndex());
        idle(main, 10);
        AppUnderTest.touch(main.findViewById(R.id.settingsMenuView));
        idle(main, 10);
        EditText key = main.findViewById(R.id.apiKeyEditText);
        assertEquals("EXKEY0001", key.getText().toString());
        assertEquals("the known key shows no error", null, key.getError());

        TradingTabTest.typeByTouch(key, "NOSUCHKEY000001");
        AppUnderTest.touch(main.findViewById(R.id.apiSecretEditText));
        idle(main, 1);
        AppUnderTest.touch(key); // the focus leaves the secret: the pair is sent
        Dialog before = ShadowDialog.getLatestDialog();
        idleUntil(main, () -> ShadowDialog.getLatestDialog() != before);
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("API-key is invalid"));
    }

    /**
     * Settings lists the exchange accounts; a row touched shows that account's key and name, and the main screen's title follows.
     * The first row's labels read apart from the second row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anExchangeAccountPickedOnSettingsShowsItsKeysAndName() throws Exception {
        MainRDActivity main = futuresMainScreen();
        String[] names = {"Main Bybit", "Second Bybit"};
        for (int i = 1; i <= 2; i++) {
            server.createAccount("EXKEY000" + i, "EXSECRET000" + i, true);
            settings().setApiKey("EXKEY000" + i, i);
            settings().setSecretKey("EXSECRET000" + i, i);
            settings().setAccountName(names[i - 1], i);
        }
        idle(main, 10);
        AppUnderTest.touch(main.findViewById(R.id.settingsMenuView));
        idle(main, 10);
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.accountsRecyclerView);
        assertEquals("both accounts are listed", 2, list.getChildCount());
        for (int label : new int[] {R.id.accountLabel, R.id.apiKeysAccountButtonText}) {
            AppUnderTest.readsWholeApartFromText(list.getChildAt(0).findViewById(label), list.getChildAt(1).findViewById(label));
        }
        for (int i : new int[] {2, 1}) {
            AppUnderTest.touch(list.getChildAt(i - 1).findViewById(R.id.apiKeysAccountButton));
            idle(main, 5);
            assertEquals(names[i - 1] + " EXKEY000" + i + " EXSECRET000" + i, ((TextView) main.findViewById(R.id.apiKeyAccountLabel)).getText() + " "
                    + ((TextView) main.findViewById(R.id.apiKeyEditText)).getText() + " " + ((TextView) main.findViewById(R.id.apiSecretEditText)).getText());
            assertEquals("the main screen switched to it", names[i - 1], ((TextView) main.findViewById(R.id.accountTitle)).getText().toString());
        }
    }

    /** After a broker key check, the validation label's info button shows what its states mean on the screen; its close hides them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerValidationInfoShowsItsWordsAndCloses() throws Exception {
        MainRDActivity main = futuresMainScreen();
        server.createAccount("BROKERKEY01", "BROKERSECRET01", true);
        AppUnderTest.touch(main.findViewById(R.id.settingsMenuView));
        idle(main, 10);
        EditText key = main.findViewById(R.id.brokerApiKeyEditText), secret = main.findViewById(R.id.brokerApiSecretEditText);
        TradingTabTest.typeByTouch(key, "BROKERKEY01");
        TradingTabTest.typeByTouch(secret, "BROKERSECRET01");
        secret.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        idleUntil(main, () -> main.findViewById(R.id.brokerValidationLabel).isShown());

        AppUnderTest.touch(main.findViewById(R.id.brokerValidationInfoButton));
        idle(main, 2);
        View panel = main.findViewById(R.id.brokerInfoView);
        for (int state : new int[] {R.string.valid_api_keys, R.string.not_valid_api_keys, R.string.ip_restricted}) { // what the label can say
            java.util.ArrayList<View> shown = new java.util.ArrayList<>();
            panel.findViewsWithText(shown, main.getString(state), View.FIND_VIEWS_WITH_TEXT);
            Rect place = new Rect();
            assertTrue(main.getString(state) + " is read whole on the screen", !shown.isEmpty() && shown.get(0).isShown()
                    && shown.get(0).getGlobalVisibleRect(place) && place.height() > 0 && place.height() == shown.get(0).getHeight() && place.bottom <= 1920);
        }
        AppUnderTest.touch(main.findViewById(R.id.closeBrokerInfoButton));
        idle(main, 1);
        assertFalse("its close hides it", panel.isShown());
    }

    /**
     * Signed in, Broker mode touched off on Settings hides the bottom bar and leaves Settings on the screen
     * with its switch; touched on, the bar comes back; off again, it reads off after a restart.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void brokerModeOffLeavesSettingsOnTheScreenAndOnBringsTheBarBack() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("broker66@example.com", "secret1");
        MainRDActivity main = futuresMainScreen();
        idle(main, 10);
        AppUnderTest.touch(main.findViewById(R.id.settingsMenuView));
        idle(main, 10);
        SwitchCompat broker = main.findViewById(R.id.brokerModeSwitch);
        View bar = main.findViewById(R.id.bottomNavigation), page = main.findViewById(R.id.scrollView);
        for (boolean on : new boolean[] {false, true, false}) {
            AppUnderTest.touch(broker); // fails unless the switch is on the screen
            idle(main, 10);
            Rect shown = new Rect();
            assertTrue("Settings is on the screen", page.isShown() && page.getGlobalVisibleRect(shown) && shown.height() > 0);
            assertEquals("Broker mode " + on + ", the bar shown " + on, on + " " + on, broker.isChecked() + " " + bar.isShown());
        }

        AppProcess.restart();
        MainRDActivity second = AppUnderTest.fromLauncher(MainRDActivity.class);
        idle(second, 10);
        AppUnderTest.touch(second.findViewById(R.id.settingsMenuView));
        idle(second, 10);
        assertFalse("Broker mode reads off", ((SwitchCompat) second.findViewById(R.id.brokerModeSwitch)).isChecked());
        assertFalse(settings().isTradingEnabled());
    }

    /**
     * The Profile page's menu button, a Settings QR button and the privacy-policy link, each drawn alone, show
     * pixels; a touch on each does its job: the drawer opens, the QR reader starts, the link's page opens.
     * The Profile page's tabs each read whole in one line.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void iconAndLinkControlsShowAndTakeATouch() throws Exception {
        FirebaseDatabase.getInstance().getReference("config/privacyUrl").setValue("https://privacy.example/");
        MainRDActivity main = futuresMainScreen();
        select(main, R.id.storeMenuView);
        View profile = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileFragment).findFirst().get().getView();
        com.zalvelio.forbittrex.trading.PositionsTest.labelsReadWhole(profile.findViewById(R.id.tab_layout));
        View menu = profile.findViewById(R.id.menuButton);
        assertTrue("the menu button draws", AppUnderTest.drawsPixels(menu));
        AppUnderTest.touch(menu);
        AppUnderTest.slideIn(main);
        View drawers = menu;
        while (!(drawers instanceof androidx.drawerlayout.widget.DrawerLayout)) drawers = (View) drawers.getParent();
        assertTrue("the drawer is open", ((androidx.drawerlayout.widget.DrawerLayout) drawers).isDrawerOpen(android.view.Gravity.RIGHT));

        select(main, R.id.settingsMenuView);
        View qr = main.findViewById(R.id.apiKeyQRButton), link = main.findViewById(R.id.privacyPolicyLink);
        assertTrue("the QR button draws", AppUnderTest.drawsPixels(qr));
        AppUnderTest.touch(qr);
        idle(main, 2);
        assertEquals("the QR reader starts", APIKeysQRReaderActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the privacy link draws", AppUnderTest.drawsPixels(link));
        AppUnderTest.touch(link);
        idle(main, 2);
        assertEquals("its page opens", "https://privacy.example/", shadowOf(main).getNextStartedActivity().getStringExtra("WEB_URL_EXTRA"));
    }

    // ---- helpers ----

    /** The launcher's main screen in futures mode, against the exchange stand-in. */
    private MainRDActivity futuresMainScreen() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        settings().setTradingMode("FUTURES");
        return AppUnderTest.fromLauncher(MainRDActivity.class);
    }

    /** A real down/up touch through the window at the centre of place. */
    private static void touch(MainRDActivity main, Rect place) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, place.exactCenterX(), place.exactCenterY(), 0));
        }
    }

    /** Touches the profile page's tab at index; the page's view once its frames are drawn. */
    private static View page(MainRDActivity main, int index) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        AppUnderTest.touch(tabs.getTabAt(index).view);
        AppUnderTest.slideIn(main);
        ViewPager pages = main.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.Fragment) pages.getAdapter().instantiateItem(pages, index)).getView();
    }

    /** Scrolls the control's page to it, as a touch does, and touches it; it lies whole above the bottom bar. */
    private static void scrollInAndTouch(MainRDActivity main, View control) throws Exception {
        AppUnderTest.touch(control);
        TradingTabTest.aboveTheBar(main, control);
    }

    private static AppSettings settings() {
        return AppSettings.getInstance(AppProcess.context());
    }

    private static void signIn(String email) throws Exception {
        Activity host = Robolectric.buildActivity(MainRDActivity.class).create().get();
        settings().login(email, "secret1", host).subscribe();
        assertTrue(AppProcess.waitUntil(() -> settings().isSessionActive()));
    }

    /** The main screen with one of its sections tapped. */
    private static MainRDActivity open(int section) throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        select(main, section);
        return main;
    }

    private static void select(MainRDActivity main, int section) throws Exception {
        idle(main, 10);
        main.findViewById(section).performClick();
        idle(main, 10);
    }

    private static String dialogText(Dialog d) {
        MaterialDialog m = (MaterialDialog) d;
        return texts(d.getWindow().getDecorView()) + (m.getContentView() == null ? "" : m.getContentView().getText());
    }

    /** The profile shows the sign-in form. */
    private static boolean signInForm(MainRDActivity main) {
        View button = main.findViewById(R.id.loginRootLayout).findViewById(R.id.loginButton);
        return button != null && button.isShown();
    }

    private static void type(View form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    /** Types into the field and taps the keyboard's Done. */
    private static void typeAndDone(Activity screen, EditText field, String text) throws InterruptedException {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(screen, 2);
    }

    /**
     * Lets the screen run for steps of 100 ms, laid out as on a phone. Each step runs a bounded
     * number of tasks, so a screen that never goes idle fails instead of hanging.
     */
    static void idle(Activity activity, int steps) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < steps; i++) {
            for (int ms = 0; ms < 100; ms += 10) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                int tasks = 0;
                for (; tasks < 5000 && !looper.isIdle(); tasks++) looper.runOneTask();
                assertTrue("the main thread goes idle", tasks < 5000);
            }
            layout(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    static void idleUntil(Activity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(activity, 1);
            Thread.sleep(30);
        }
        idle(activity, 5);
    }
}
