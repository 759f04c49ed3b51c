package com.zalvelio.forbittrex.features;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.ReferralRDFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.referral2.AffiliateManager;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;

/** Referral page: the signed-in user's rebate and connects from the referral database. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void referralPageShowsTheUsersReferralData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("referrer@example.test", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference user = FirebaseDatabase.getInstance("https://referral-db.example/").getReference("referralUsers").child(uid);
        user.child("totalRebate").setValue(12.349);
        user.child("connects").child("count").setValue(3);
        AffiliateManager.getOrCreate(context).sync();

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReferralRDFragment()).commitNow();
        TextView rebate = host.get().findViewById(R.id.rebateAmountValue);
        waitFor(() -> "12.34$".contentEquals(rebate.getText()));
        assertEquals("12.34$", rebate.getText().toString());
        assertEquals("3", ((TextView) host.get().findViewById(R.id.connectsValue)).getText().toString());
    }
}
