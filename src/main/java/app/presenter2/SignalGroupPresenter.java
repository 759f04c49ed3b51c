package app.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.markets.domain.model.SignalGroup;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.service.OrdersInteractor;
import app.signals.SignalGroupLoader;
import app.navigation.Navigator;
import app.ui.callbacks.AccountListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignalGroupPresenter extends BasePresenter {

    /**
     * The interface callback to manage the view
     */
    private AccountListener view;

    //parent values
    protected Context context;
    protected AppCompatActivity activity;
    protected Fragment fragment;

    private SignalGroupLoader signalGroupRepository;
    private BillingController settingsRepository;
    private OrdersInteractor marketRepository;

    /**
     * Main constructor
     *
     * @param view     the {@link AccountListener} used on the callbacks
     * @param context  the calling context for the presenter
     * @param activity the calling activity of the presenter
     * @param fragment the calling fragment of the presenter
     */
    public SignalGroupPresenter(AccountListener view, Context context, AppCompatActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        //init the other objects
        signalGroupRepository = new SignalGroupLoader(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        settingsRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        marketRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Loads the signal group list
     */
    private void loadSignalGroups() {

        ArrayList signalGroups = signalGroupRepository.loadSignalGroups();

        // Null and empty results are treated the same and show one fixed message instead of the
        // list.
        if (signalGroups != null && !signalGroups.isEmpty()) {
            //show list
            view.onRefresh();
            view.showAccounts(signalGroups);

        } else {
            view.onAccountSelected("Currently there are not any signal group in the list");
        }


    }

    /**
     * Opens the BTC market for the default futures type
     */
    public void openBtcMarket() {

        String futuresType = settingsRepository.getDefaultFuturesType();
        String exchange = marketRepository.getExchangeRate("BTC", futuresType);
        String quoteName = "USDT";
        //coin-m futures have no quote
        if (futuresType.equalsIgnoreCase("FUT_COIN_M")) {
            quoteName = "";
        }

        Navigator.openJalneBexRD(activity, exchange, quoteName, futuresType);
    }

    /**
     * Page is shown
     */
    public void onPageShown() {

    }

    /**
     * Marks the presenter as disposed
     */
    public void markDisposed() {
        loading = true;
    }

    /**
     * Help has been clicked
     */
    public void onHelpClicked() {
        view.onAccountLoaded();
    }

    /**
     * Signal adapter click item
     */
    public void openSignalGroup(SignalGroup signalGroup) {
        //show url
        Navigator.openUrl(activity, signalGroup.getUrl());
    }

    /**
     * Page is hidden
     */
    public void onPageHidden() {
    }

    /**
     * Reload request received
     */
    public void onRefreshRequested() {

        //load the data
        this.loadSignalGroups();
    }
}
