package com.zalvelio.forbittrex.settings;

import android.content.Context;

import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import affiliate2.AffiliateDatabaseRepository;
import app.billing.BillingController;
import app.core.AppSettings;
import app.di.RepositoryProviderFactory;
import app.di.SocketStreamFactory;
import app.di.TradingRepositoryFactory;
import app.di.WebSocketRepositoryFactory;
import app.trading.domain.TradingPresenter2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exchange accounts (storage side): add two accounts, switch between them and delete one; all kept over a restart. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void setUp() throws Exception {
        AppProcess.restart();
    }

    @Test
    public void accountsAddedSwitchedAndDeletedStaySoAfterARestart() throws Exception {
        TradingPresenter2 accounts = interactor();
        add(accounts, "KEY-ONE", "SECRET-ONE");
        add(accounts, "KEY-TWO", "SECRET-TWO");
        add(accounts, "KEY-THREE", "SECRET-THREE");
        List<Integer> told = new ArrayList<>();
        new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), AppProcess.context()).addAccountListener(new AppSettings.AccountListener() {
            @Override
            public void onAccountChanged(InfoAccountItem item) {
                told.add(item.getAccountIndex());
            }

            @Override
            public void onAccountChanged(boolean changed) {
            }
        });
        ChooseAccountPresenter list = new ChooseAccountPresenter(accounts);
        list.onSelectAccountClick(accounts.getAccountInfo(2));
        assertEquals("the screens watching the account are told the new one", List.of(2), told);
        accounts.setAccountInfo(accounts.getAccountInfo(3)); // what the list's confirmed delete does

        AppProcess.restart();
        AppSettings settings = AppSettings.getInstance(AppProcess.context());
        assertEquals(2, settings.getSelectedAccountIndex());
        assertEquals("KEY-TWO", settings.getApiKey());
        assertEquals("SECRET-TWO", settings.getApiSecret());
        assertEquals(List.of(1, 2), indexes(interactor().getAccountsInfo().getStatusList()));
        String plain = AppProcess.context().getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE).getAll().toString();
        assertFalse("secrets stay out of the plain preferences", plain.contains("SECRET-TWO"));
    }

    /** What the add-account screen does with a new key pair: it takes the next free account and stores the keys there. */
    private static void add(TradingPresenter2 accounts, String key, String secret) {
        InfoAccountItem free = accounts.getAccountInfo();
        APICredentials credentials = accounts.createEmptyCredentials(false);
        credentials.setAccountIndex(free.getAccountIndex());
        credentials.setApiKey(key);
        credentials.setApiSecret(secret);
        accounts.setCredentials(credentials);
        assertTrue(accounts.getApiCredentialsForAccount("", free.getAccountIndex()).getApiKey().equals(key));
    }

    /** The accounts interactor as the app's component builds it. */
    private static TradingPresenter2 interactor() {
        TradingRepository api = TradingRepositoryFactory.provideTradingRepository(new NetworkService());
        return new TradingPresenter2(SocketStreamFactory.provideSocketStream(WebSocketRepositoryFactory.provideWebSocketRepository(api), api),
                RepositoryProviderFactory.provideRepository(new AffiliateDatabaseRepository()));
    }

    private static List<Integer> indexes(ArrayList<InfoAccountItem> items) {
        List<Integer> out = new ArrayList<>();
        for (InfoAccountItem item : items) out.add(item.getAccountIndex());
        return out;
    }
}
