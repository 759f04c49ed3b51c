package com.zalvelio.forbittrex.settings;

import android.app.Activity;
import android.content.Intent;

import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenActivity;
import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.BillingController;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app lock: a pattern set on the confirm screen, unlocking with it, and what wrong patterns lead to. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private static final String PATTERN = "0124678";

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void theConfirmedPatternLocksTheAppAndUnlocksIt() throws Exception {
        LockScreenConfirmActivity confirm = confirmScreen(PATTERN);
        confirm.presenter.verify("0125");
        assertFalse("a pattern that differs from the first drawing is refused", lock().isDemoSessionActive());
        confirm.presenter.verify(PATTERN);
        assertTrue(confirm.isFinishing());

        AppProcess.restart();
        assertTrue("the lock screen comes up when the app starts again", lock().isDemoSessionActive());
        LockScreenActivity unlock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        unlock.presenter.verify(PATTERN);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void wrongPatternsAreCountedOverRestartsAndTheLastOneTurnsTheLockOff() throws Exception {
        confirmScreen(PATTERN).presenter.verify(PATTERN);
        LockScreenActivity unlock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        unlock.presenter.verify("0");
        unlock.presenter.verify("1");
        assertEquals(3, lock().getRemainingAttempts());

        AppProcess.restart();
        unlock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        unlock.presenter.verify("2");
        unlock.presenter.verify("3");
        assertTrue(lock().isDemoSessionActive());
        unlock.presenter.verify("4");
        assertFalse(unlock.isFinishing());
        assertFalse("the lock and its pattern are dropped", lock().isDemoSessionActive());
        assertEquals("", lock().getPattern());
        assertEquals(5, lock().getRemainingAttempts());
    }

    private static LockScreenConfirmActivity confirmScreen(String firstDrawing) {
        Intent intent = new Intent(AppProcess.context(), LockScreenConfirmActivity.class).putExtra("lockPattern", firstDrawing);
        return Robolectric.buildActivity(LockScreenConfirmActivity.class, intent).setup().get();
    }

    private static BillingController lock() {
        return new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), AppProcess.context());
    }
}
