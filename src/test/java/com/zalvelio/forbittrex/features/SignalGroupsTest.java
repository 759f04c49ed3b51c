package com.zalvelio.forbittrex.features;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.modules.markets.domain.model.SignalGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core.AppSettings;
import app.signals.SignalGroupLoader;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signal channels: the list the remote config carries, as the start loads it. */
@RunWith(RobolectricTestRunner.class)
public class SignalGroupsTest {

    @Test
    public void groupsComeFromTheRemoteConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseDatabase.getInstance().getReference("config/signalGroupData")
                .setValue("Alpha#1200#a.png#https://t.me/alpha#telegram#free;Beta#80#b.png#https://t.me/beta#telegram#paid#Partner#Daily calls");
        boolean[] ready = new boolean[1];
        AppSettings.initialize(context, () -> ready[0] = true);
        waitFor(() -> ready[0]);
        ArrayList<?> groups = new SignalGroupLoader(AndroidSchedulers.mainThread(), Schedulers.io(), context).loadSignalGroups();
        assertEquals(2, groups.size());
        SignalGroup beta = (SignalGroup) groups.get(1);
        assertEquals("Beta", beta.getName());
        assertEquals("https://t.me/beta", beta.getUrl());
        assertTrue(((SignalGroup) groups.get(0)).isFree());
        assertFalse(beta.isFree());
    }
}
