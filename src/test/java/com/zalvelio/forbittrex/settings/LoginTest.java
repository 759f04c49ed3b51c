package com.zalvelio.forbittrex.settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.SettingsView;
import app.core.AppSettings;
import app.presenter.LoginPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /** The main screen that hosts the login tab (not yet created: the sign-in only registers its listener with it). */
    private static MainRDActivity host() {
        return Robolectric.buildActivity(MainRDActivity.class).create().get();
    }

    private static AppSettings settings() {
        return AppSettings.getInstance(AppProcess.context());
    }
}
