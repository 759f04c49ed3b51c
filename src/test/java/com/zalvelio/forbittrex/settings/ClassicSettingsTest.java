package com.zalvelio.forbittrex.settings;

import androidx.appcompat.widget.SwitchCompat;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The classic settings section of the main screen: a switch the user turns off is off again after the app's process restarts. */
@RunWith(RobolectricTestRunner.class)
public class ClassicSettingsTest {

    @Test
    public void tradeConfirmationAndSmallDeviceSwitchesSurviveARestart() throws Exception {
        AppProcess.restart();
        ActivityController<MainRDActivity> first = openSettings();
        SwitchCompat confirm = first.get().findViewById(R.id.askTradeConfirmationSwitch);
        SwitchCompat small = first.get().findViewById(R.id.smallDeviceSwitch);
        assertTrue("trade confirmation is on by default", confirm.isChecked());
        confirm.performClick();
        small.performClick();
        assertTrue(small.isChecked());
        first.pause().stop().destroy();

        AppProcess.restart();
        MainRDActivity second = openSettings().get();
        assertFalse("trade confirmation switch", ((SwitchCompat) second.findViewById(R.id.askTradeConfirmationSwitch)).isChecked());
        assertTrue("small device switch", ((SwitchCompat) second.findViewById(R.id.smallDeviceSwitch)).isChecked());
    }

    /** The main screen, with its settings tab tapped. */
    private static ActivityController<MainRDActivity> openSettings() throws Exception {
        ActivityController<MainRDActivity> host = Robolectric.buildActivity(MainRDActivity.class).setup();
        host.get().findViewById(R.id.settingsMenuView).performClick();
        assertTrue(AppProcess.waitUntil(() -> host.get().findViewById(R.id.askTradeConfirmationSwitch) != null));
        return host;
    }
}
