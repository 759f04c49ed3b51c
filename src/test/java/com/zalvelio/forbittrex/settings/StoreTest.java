package com.zalvelio.forbittrex.settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingController;
import app.callbacks.CoinSelectionView;
import app.core.AppSettings;
import app.presenter.StorePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The store: the products are listed, the Play billing service answers unpaid, and the bots
 * licence opens only when the test itself adds a purchase record for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private MainRDActivity host;
    private String uid;

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
        FirebaseAuth.getInstance().signOut();
        host = Robolectric.buildActivity(MainRDActivity.class).create().get();
    }

    @Test
    public void productsAreListedAndTheBotsLicenceOpensOnlyWithAPurchase() throws Exception {
        signIn("buyer@example.com");
        AppProcess.RecordingView view = new AppProcess.RecordingView();
        StorePresenter store = open(view);
        assertEquals(List.of("trading_bot_product", "ext_pack1_product", "ord_notif_product"), ids(view).subList(0, 3));
        assertFalse(licence().isBasicPlanActive());
        assertFalse(settings().isLicenseValid());

        grant("renteNixPurchased");
        reload(store, view);
        assertTrue(licence().isBasicPlanActive());
        assertTrue(settings().isLicenseValid());
    }

    @Test
    public void aBannedAccountStaysLockedEvenWithAPurchase() throws Exception {
        signIn("banned@example.com");
        AppProcess.RecordingView view = new AppProcess.RecordingView();
        StorePresenter store = open(view);
        grant("renteNixPurchased");
        grant("renteNixBanned");
        reload(store, view);
        assertFalse(licence().isBasicPlanActive());
        assertFalse(settings().isLicenseValid());
    }

    private void signIn(String email) throws Exception {
        settings().login(email, "pw", host).subscribe();
        assertTrue(AppProcess.waitUntil(() -> settings().isSessionActive()));
        uid = settings().getUserUid();
    }

    /** The test's own call: a purchase record (or ban) for the account in the purchase database. */
    private void grant(String flag) {
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/" + flag).setValue(true);
    }

    private StorePresenter open(AppProcess.RecordingView view) throws Exception {
        StorePresenter store = new StorePresenter(view.as(CoinSelectionView.class), AppProcess.context(), host, null);
        store.onResumeStore();
        assertTrue(AppProcess.waitUntil(() -> view.told("showProducts") && view.told("showProgress")));
        return store;
    }

    /** The store is resumed again: the account is read anew, then the purchases are checked against it. */
    private void reload(StorePresenter store, AppProcess.RecordingView view) throws Exception {
        for (int pass = 0; pass < 2; pass++) {
            view.last.remove("showProgress");
            store.reloadStore();
            assertTrue(AppProcess.waitUntil(() -> view.told("showProgress")));
        }
    }

    private static List<String> ids(AppProcess.RecordingView view) {
        List<String> ids = new ArrayList<>();
        for (Object p : (ArrayList<?>) view.arg("showProducts")) ids.add(((CoinProduct) p).getProductId());
        return ids;
    }

    private static BillingController licence() {
        return new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), AppProcess.context());
    }

    private static AppSettings settings() {
        return AppSettings.getInstance(AppProcess.context());
    }
}
