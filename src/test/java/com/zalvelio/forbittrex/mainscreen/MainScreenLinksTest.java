package com.zalvelio.forbittrex.mainscreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;
import com.zalvelio.forbittrex.modules.common.presentation.ui.activity.AppLinkActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;
import com.zalvelio.forbittrex.modules.settings.presentation.ui.activity.APIKeysQRReaderActivity2;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;
import app.billing.BillingHelper;
import app.core.AppSettings;
import exchangestub.ExchangeServer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.start.AppUnderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's ways into other screens: the drawer's account entries, app links, API keys read from a QR code. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLinksTest {

    private ExchangeServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
        app = RuntimeEnvironment.getApplication();
        server.createAccount("LINKKEY01", "LINKSECRET01", true);
        AppSettings.getInstance(app).setApiKey("LINKKEY01", 1);
        AppSettings.getInstance(app).setSecretKey("LINKSECRET01", 1);
        // What the splash loads before the main screen opens.
        OrdersRepository.getInstance(app).requestExchangeInfo().toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void drawerAccountEntriesOpenTheChooserAndTheAccount() throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        idle(5);
        // the main screen's own drawer (a section's layout may hold another navView)
        ViewGroup drawerLayout = main.findViewById(R.id.drawerLayout);
        NavigationView drawer = null;
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            if (drawerLayout.getChildAt(i) instanceof NavigationView) drawer = (NavigationView) drawerLayout.getChildAt(i);
        }

        drawer.getMenu().performIdentifierAction(R.id.switchAccount, 0);
        Intent chooser = next(main);
        assertEquals(KTChooseAccountActivity.class.getName(), chooser.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(KTChooseAccountActivity.class, chooser).setup().get();
        // the chooser lists the exchange accounts, the selected one active
        assertTrue(texts(list), waitFor(() -> texts(list).contains("Exchange accounts") && texts(list).contains("Active")));

        drawer.getMenu().performIdentifierAction(R.id.exchangeAccount, 0);
        Intent account = next(main);
        assertEquals(KTAddAccountActivity.class.getName(), account.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(KTAddAccountActivity.class, account).setup().get();
        assertTrue(waitFor(() -> text(screen, R.id.apiKeyTextField).equals("LINKKEY01")));
    }

    @Test
    public void createBotLinkLandsOnBotCreationColdAndRunning() throws Exception {
        licensedUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.CREATE_SIGNAL_BOT_GENERIC_PREFIX) + "?tm=exchange&pair=USDT-ETH"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(link.setPackage(app.getPackageName()), 0);
        assertEquals(AppLinkActivity.class.getName(), handlers.get(0).activityInfo.name);

        // cold: the link goes through the splash
        com.zalvelio.forbittrex.modules.main.presentation.Application.setInitialized(false);
        Intent splash = next(Robolectric.buildActivity(AppLinkActivity.class, link).setup().get());
        Activity splashScreen = Robolectric.buildActivity(Class.forName(splash.getComponent().getClassName()).asSubclass(Activity.class), splash).setup().get();
        Intent main = null;
        for (int i = 0; i < 150 && main == null; i++) {
            idle(1);
            Intent started = shadowOf(splashScreen).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(MainRDActivity.class.getName())) main = started;
        }
        assertNotNull("the splash did not hand on", main);
        assertEquals("ETH", marketOfCreatedBot(main));

        // running: the link goes straight to the main screen
        Intent running = next(Robolectric.buildActivity(AppLinkActivity.class, link).setup().get());
        assertEquals(MainRDActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("ETH", marketOfCreatedBot(running));
    }

    /**
     * The drawer's Bybit Account row opens the account's form, which scrolls: Scan QR, Support, Switch
     * and Tutorial come onto the screen with their words. Scan QR touched, a QR holding a key and a secret fills the form
     * and Save keeps the pair for the account once the exchange accepts it; a QR without a secret is refused.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedKeysFillTheAccountFormAndSaveKeepsThem() throws Exception {
        server.createAccount("QRKEY0001", "QRSECRET0001", true);
        ActivityController<KTAddAccountActivity> screen = accountFormFromTheDrawer();
        Activity add = screen.get();
        int account = AppSettings.getInstance(app).getSelectedAccountIndex();
        for (int id : new int[]{R.id.scanQRContainer, R.id.supportButton, R.id.switchAccountContainer, R.id.tutorialButton}) {
            View control = add.findViewById(id);
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true); // scrolled to
            AppUnderTest.layout(add.getWindow().getDecorView());
            Rect shown = new Rect();
            assertTrue(add.getResources().getResourceEntryName(id) + " on the screen", control.getGlobalVisibleRect(shown) && shown.height() == control.getHeight());
            assertFalse(add.getResources().getResourceEntryName(id) + " shows its words", texts(control).isBlank());
        }
        View scanQr = add.findViewById(R.id.scanQRContainer);
        AppUnderTest.touch(scanQr);
        scan(next(add), "{\"apiKey\":\"QRKEY0001\",\"secretKey\":\"QRSECRET0001\"}");
        screen.pause().stop().restart().start().resume(); // the form comes back to the front
        AppUnderTest.idleUntil(add, () -> text(add, R.id.apiSecretTextField).equals("QRSECRET0001"));
        assertEquals("QRKEY0001", text(add, R.id.apiKeyTextField));

        AppUnderTest.touch(add.findViewById(R.id.saveButton));
        // ready keys are stored before the exchange's check answers, so the wait is for the check's permissions too
        AppUnderTest.idleUntil(add, () -> "QRKEY0001".equals(AppSettings.getInstance(app).getApiKeyAt(account)) && add.findViewById(R.id.apiPermissionsContainer).isShown());
        assertEquals("QRSECRET0001", AppSettings.getInstance(app).getApiSecretAt(account));
        assertFalse("the exchange accepted the keys", add.findViewById(R.id.apiErrorContainer).isShown());

        AppUnderTest.touch(scanQr);
        APIKeysQRReaderActivity2 reader = shown(next(add), "{\"apiKey\":\"QRKEY0002\"}");
        assertEquals(app.getString(R.string.invalid_qr_code_error), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertFalse("the reader stays open", reader.isFinishing());
        screen.pause().stop().restart().start().resume();
        AppUnderTest.idleUntil(add, () -> false, 5);
        assertEquals("QRKEY0001 QRSECRET0001", text(add, R.id.apiKeyTextField) + " " + text(add, R.id.apiSecretTextField));
        assertEquals("QRKEY0001", AppSettings.getInstance(app).getApiKeyAt(account));
    }

    /** Scan QR touched on the account form before the camera is allowed: once the user allows it, the reader opened again still fills the form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void scannedKeysFillTheAccountFormOnceTheCameraIsAllowed() throws Exception {
        server.createAccount("QRKEY0003", "QRSECRET0003", true);
        ActivityController<KTAddAccountActivity> screen = accountFormFromTheDrawer();
        Activity add = screen.get();
        AppUnderTest.touch(add.findViewById(R.id.scanQRContainer));
        APIKeysQRReaderActivity2 asking = Robolectric.buildActivity(APIKeysQRReaderActivity2.class, next(add)).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA); // the user allows the camera
        asking.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(next(asking), "{\"apiKey\":\"QRKEY0003\",\"secretKey\":\"QRSECRET0003\"}");
        screen.pause().stop().restart().start().resume(); // the form comes back to the front
        AppUnderTest.idleUntil(add, () -> text(add, R.id.apiSecretTextField).equals("QRSECRET0003"));
        assertEquals("QRKEY0003 QRSECRET0003", text(add, R.id.apiKeyTextField) + " " + text(add, R.id.apiSecretTextField));
    }

    /** The account form lists the stored key's checked permissions, with no IP copy button for a key without IPs; its error message stays hidden on opening; Save with the exchange out of reach shows it on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accountFormShowsItsErrorOnTheScreenOnlyOnceSaveFails() throws Exception {
        Activity add = accountFormFromTheDrawer().get();
        View error = add.findViewById(R.id.bottomSheetErrorView);
        assertFalse("the error shows before anything failed", error.isShown());
        assertEquals("the checked key's six permissions are listed, two a row", 3, ((ViewGroup) add.findViewById(R.id.apiPermissionsValuesContainer)).getChildCount());
        assertFalse("no copy button without restricted IPs", add.findViewById(R.id.restrictedIPsCopyButton).isShown());
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(add.findViewById(R.id.apiKeyTextField), "KEY0003");
        com.zalvelio.forbittrex.trading.TradingTabTest.typeByTouch(add.findViewById(R.id.apiSecretTextField), "SECRET0003");
        server.stop();
        AppUnderTest.touch(add.findViewById(R.id.saveButton));
        AppUnderTest.idleUntil(add, error::isShown);
        Rect shown = new Rect();
        assertTrue("the error is on the screen", error.getGlobalVisibleRect(shown) && shown.height() == error.getHeight());
    }

    /** The account form's name sheet, opened by its edit button, shows no error text before anything failed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void accountNameSheetShowsNoErrorBeforeOneHappened() throws Exception {
        Activity add = accountFormFromTheDrawer().get();
        AppUnderTest.touch(add.findViewById(R.id.editAccountNameButton));
        AppUnderTest.idleUntil(add, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.accountNameTextField) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppUnderTest.layout(sheet);
        assertFalse(texts(sheet), texts(sheet).toLowerCase().contains("error"));
    }

    /** The account form the main screen's drawer opens (its Bybit Account row), once the stored keys are checked. */
    private ActivityController<KTAddAccountActivity> accountFormFromTheDrawer() throws Exception {
        MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
        shadowOf(main).clearNextStartedActivities();
        AppUnderTest.openShownDrawer(main).getMenu().performIdentifierAction(R.id.exchangeAccount, 0);
        ActivityController<KTAddAccountActivity> screen = Robolectric.buildActivity(KTAddAccountActivity.class, next(main)).setup();
        AppUnderTest.idleUntil(screen.get(), () -> screen.get().findViewById(R.id.apiPermissionsContainer).isShown());
        return screen;
    }

    @Test
    public void botKeysQrIsStoredAndTheReaderCloses() throws Exception {
        server.createAccount("BOTQRKEY01", "BOTQRSECRET01", true);
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        main.findViewById(R.id.settingsMenuView).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.botApiKeyQRButton) != null));
        main.findViewById(R.id.botApiKeyQRButton).performClick();
        Intent reader = next(main);

        scan(reader, "{\"apiKey\":\"BOTQRKEY01\",\"secretKey\":\"BOTQRSECRET01\"}");

        assertEquals("BOTQRKEY01", AppSettings.getInstance(app).getApiKeyAt(0));
        assertEquals("BOTQRSECRET01", AppSettings.getInstance(app).getApiSecretAt(0));
    }

    /** The reader opened by the screen sees the QR code of the text; it closes once it has handled it. */
    private void scan(Intent reader, String content) throws Exception {
        APIKeysQRReaderActivity2 camera = shown(reader, content);
        assertTrue("the reader closes", waitFor(camera::isFinishing));
    }

    /** The reader opened by the screen, shown the QR code of the text. */
    private APIKeysQRReaderActivity2 shown(Intent reader, String content) throws Exception {
        assertEquals(APIKeysQRReaderActivity2.class.getName(), reader.getComponent().getClassName());
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        APIKeysQRReaderActivity2 camera = Robolectric.buildActivity(APIKeysQRReaderActivity2.class, reader).setup().get();
        Field scanner = APIKeysQRReaderActivity2.class.getDeclaredField("codeScanner");
        scanner.setAccessible(true);
        Bitmap code = new QRGEncoder(content, null, QRGContents.Type.TEXT, 400).getBitmap();
        assertTrue(((CodeScanner) scanner.get(camera)).onPreviewFrame(code));
        idle(3);
        return camera;
    }

    /** A signed-in user whose purchase record holds the bots licence, as the store restores it. */
    private void licensedUser() throws Exception {
        Activity host = Robolectric.buildActivity(MainRDActivity.class).setup().get();
        AppSettings.getInstance(app).login("links@example.com", "secret1", host).subscribe();
        assertTrue(waitFor(() -> AppSettings.getInstance(app).isSessionActive()));
        FirebaseDatabase.getInstance().getReference("users/" + AppSettings.getInstance(app).getUserUid() + "/renteNixPurchased").setValue(true);
        assertTrue(waitFor(() -> AppSettings.getInstance(app).isRenteNixPurchased()));
        boolean[] restored = {false};
        new BillingHelper(AndroidSchedulers.mainThread(), Schedulers.io(), app).restorePurchases(host, error -> restored[0] = true);
        assertTrue(waitFor(() -> restored[0] && AppSettings.getInstance(app).isLicenseValid()));
    }

    /** Opens the main screen the link was handed to; returns the market of the bot creation screen it leads to. */
    private String marketOfCreatedBot(Intent mainIntent) throws Exception {
        MainRDActivity main = Robolectric.buildActivity(MainRDActivity.class, mainIntent).setup().get();
        Intent create = null;
        for (int i = 0; i < 100 && create == null; i++) {
            idle(1);
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(CreateRenteNixNewRDActivity.class.getName())) create = started;
            }
        }
        assertNotNull("no bot creation", create);
        Activity screen = Robolectric.buildActivity(CreateRenteNixNewRDActivity.class, create).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.marketTitle)).getText().length() > 0);
        return ((TextView) screen.findViewById(R.id.marketTitle)).getText().toString();
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] found = {null};
        waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("nothing was opened", found[0]);
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper (up to 10 s) until the condition holds. */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) return true;
            idle(1);
        }
        return done.getAsBoolean();
    }
}
