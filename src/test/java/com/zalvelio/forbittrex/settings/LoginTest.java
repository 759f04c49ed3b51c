package com.zalvelio.forbittrex.settings;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;
import com.zalvelio.forbittrex.trading.TradingTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.SettingsView;
import app.core.AppSettings;
import app.presenter.LoginPresenter;
import exchangestub.ExchangeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvelio.forbittrex.start.AppUnderTest.idleUntil;

/** The app account: register, sign out and sign in again through the login screen's presenter (Firebase Auth stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        String email = "ana@example.com";
        AppProcess.RecordingView view = new AppProcess.RecordingView();
        LoginPresenter login = new LoginPresenter(view.as(SettingsView.class), AppProcess.context(), host(), null, true);
        login.registerUser(email, "secret1", "secret1");
        assertTrue(AppProcess.waitUntil(() -> view.told("reset")));
        assertTrue(settings().isLoggedIn());
        assertEquals(email, settings().getCurrentUserEmail());

        login.cancelSession();
        assertFalse(settings().isLoggedIn());

        login.onLoginClicked(true, email, "secret1");
        assertTrue("the screen goes on to the main page", AppProcess.waitUntil(() -> view.told("refresh")));
        assertTrue(settings().isLoggedIn());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        String email = "typo@example.com";
        AppProcess.RecordingView view = new AppProcess.RecordingView();
        LoginPresenter login = new LoginPresenter(view.as(SettingsView.class), AppProcess.context(), host(), null, true);
        login.registerUser(email, "secret1", "secret1");
        assertTrue(AppProcess.waitUntil(() -> view.told("reset")));
        login.cancelSession();

        login.onLoginClicked(true, email, "secret2");
        assertTrue(AppProcess.waitUntil(() -> view.told("showToast")));
        assertEquals(String.format(AppProcess.context().getString(R.string.login_error_generic), "Bybit"), view.arg("showToast"));
        assertFalse(settings().isLoggedIn());
    }

    @Test
    public void aBlockedAccountIsRefusedAndLeftSignedOut() throws Exception {
        String email = "blocked@example.com";
        AppProcess.RecordingView view = new AppProcess.RecordingView();
        LoginPresenter login = new LoginPresenter(view.as(SettingsView.class), AppProcess.context(), host(), null, true);
        login.registerUser(email, "secret1", "secret1");
        assertTrue(AppProcess.waitUntil(() -> view.told("reset")));
        String uid = settings().getUserUid();
        login.cancelSession();
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/blocked").setValue(true);

        login.onLoginClicked(true, email, "secret1");
        assertTrue(AppProcess.waitUntil(() -> view.told("showMessage")));
        assertEquals(AppProcess.context().getString(R.string.can_not_login_this_account_error), view.arg("showMessage"));
        assertFalse(settings().isLoggedIn());
        assertFalse(view.told("refresh"));
    }

    /**
     * On the profile's sign-in form a touch on the password-reset control shows the reset form; an
     * email typed there and sent ends in the app's "email sent" message, an empty one in its email error; the reset's
     * send and back show with its form only, and its back leads to the sign-in form. The sign-in, reset and
     * register (touched from the sign-in form) forms' fields each show their hint: e-mail, password, repeated password.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void passwordResetIsReachedFromTheSignInFormAndSends() throws Exception {
        ExchangeServer server = new ExchangeServer();
        server.start();
        try {
            AppUnderTest.pointAtExchange(server);
            MainRDActivity main = AppUnderTest.fromLauncher(MainRDActivity.class);
            AppUnderTest.touch(main.findViewById(R.id.storeMenuView));
            idleUntil(main, () -> AppUnderTest.shownOnScreen(main.getWindow().getDecorView(), R.id.loginButton) != null);
            View form = main.findViewById(R.id.loginRootLayout);
            View email = ((TextInputLayout) form.findViewById(R.id.rememberPasswordEmailText)).getEditText();
            assertFalse("the reset's send is shown with the sign-in form", form.findViewById(R.id.rememberSendButton).isShown());
            assertFalse("the reset's back is shown with the sign-in form", form.findViewById(R.id.backRememberPasswordButton).isShown());
            hintsShown(form, R.id.loginEmailText, "Email", R.id.loginPasswordText, "Password");
            for (String typed : new String[]{"ana@example.com", ""}) {
                AppUnderTest.touch(form.findViewById(R.id.rememberPasswordButton));
                idleUntil(main, email::isShown, 20);
                assertTrue("the reset form is shown", email.isShown());
                assertFalse("the sign-in form is not", form.findViewById(R.id.loginButton).isShown());
                hintsShown(form, R.id.rememberPasswordEmailText, "Email");
                if (!typed.isEmpty()) TradingTabTest.typeByTouch(email, typed);
                AppUnderTest.touch(form.findViewById(R.id.rememberSendButton));
                String answer = main.getString(typed.isEmpty() ? R.string.email_format_error : R.string.remember_password_email_sent);
                idleUntil(main, () -> TradingTabTest.dialogText().contains(answer));
                assertTrue(TradingTabTest.dialogText(), TradingTabTest.dialogText().contains(answer));
                AppUnderTest.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE)); // Accept
                idleUntil(main, () -> !ShadowDialog.getLatestDialog().isShowing(), 20);
                // a sent email leaves the reset form for the sign-in form; the error leaves the reset form shown
                if (typed.isEmpty()) assertTrue(email.isShown());
                else assertTrue(form.findViewById(R.id.loginButton).isShown());
            }
            AppUnderTest.touch(form.findViewById(R.id.backRememberPasswordButton)); // the reset form's back
            idleUntil(main, () -> form.findViewById(R.id.loginButton).isShown(), 20);
            assertTrue(form.findViewById(R.id.loginButton).isShown());
            AppUnderTest.touch(form.findViewById(R.id.loginRegisterView));
            idleUntil(main, () -> form.findViewById(R.id.registerButton).isShown(), 20);
            hintsShown(form, R.id.registerEmailText, "Email", R.id.registerPasswordText, "Password",
                    R.id.registerRepeatPasswordText, "Repeat password");
        } finally {
            server.stop();
        }
    }

    /** Each TextInputLayout, by id, is shown with the hint following its id. */
    private static void hintsShown(View form, Object... idAndHint) {
        for (int i = 0; i < idAndHint.length; i += 2) {
            TextInputLayout field = form.findViewById((int) idAndHint[i]);
            assertTrue(form.getResources().getResourceEntryName((int) idAndHint[i]) + " hint '" + field.getHint() + "'", field.isShown()
                    && field.isHintEnabled() && idAndHint[i + 1].equals(String.valueOf(field.getHint())));
        }
    }

    /** The main screen that hosts the login tab (not yet created: the sign-in only registers its listener with it). */
    private static MainRDActivity host() {
        return Robolectric.buildActivity(MainRDActivity.class).create().get();
    }

    private static AppSettings settings() {
        return AppSettings.getInstance(AppProcess.context());
    }
}
