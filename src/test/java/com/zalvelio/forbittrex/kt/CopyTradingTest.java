package com.zalvelio.forbittrex.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.auth.FirebaseAuth;
import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierInfoItem;
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMECopierUserItem;
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem;
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest;
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEMyCopiesPresenter;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import affiliate2.AffiliateDatabaseRepository;
import app.core.AppSettings;
import app.di.RepositoryModule;
import app.di.TradingRepositoryFactory;
import app.ralvovo.RalvoVoUseCase;
import ralvovo.data.RalvoVoFirestoreRepository;
import ralvovo.data.RalvoVoMERepository;

/** Copying a trader from My copies stores the copy; the list of my copies reads it back. */
@RunWith(RobolectricTestRunner.class)
public class CopyTradingTest {

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void followedTraderIsListedInMyCopies() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("copier@example.com", "secret1");
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        RalvoVoFirestoreRepository store = RepositoryModule.INSTANCE.provideCtDatabaseRepository();
        RalvoVoUseCase useCase = new RalvoVoUseCase(RepositoryModule.INSTANCE.provideCtRepository(api, store, new RalvoVoMERepository()),
                new RalvoVoMERepository(), store, RepositoryModule.INSTANCE.provideCtFactory(),
                RepositoryModule.INSTANCE.provideAffiliateRepository(new AffiliateDatabaseRepository()));
        RalvoVoMEMyCopiesPresenter presenter = new RalvoVoMEMyCopiesPresenter(useCase);
        presenter.initializeSession();
        shadowOf(Looper.getMainLooper()).idle();

        CTMEUserItem trader = new CTMEUserItem();
        trader.getData().setK5Label("trader7");
        trader.getData().setAlias("Seven");
        CTMECopierInfoItem copy = new CTMECopierInfoItem(AppSettings.getInstance().getUserId(), "copy1");
        copy.setAlias("my copy");
        CTMEUpdateCopierInfoRequest request = new CTMEUpdateCopierInfoRequest(copy, false);
        request.setMasterUser(trader);
        assertNull(Await.on(c -> presenter.createCopierInfo(request, c)));

        CTMECopierUserItem mine = Await.on(c -> useCase.loadRalvoVoSettings(true, c));
        assertEquals(1, mine.getCopiersCount());
        CTMECopierInfoItem listed = mine.getCopiersInfo().get(0);
        assertEquals("copy1", listed.getK5Label());
        assertEquals("trader7", listed.getMasterK5Label());
        assertEquals("my copy", listed.getAlias());
    }
}
