/*
 * Handles a scanned QR code on a scanning screen by sending it to one OrdersInteractor operation,
 * chosen by flags fixed at construction. The flags are tested in a fixed order, so the first match
 * wins when several are set. The processing flag makes onQrCodeScanned ignore new scans until the
 * current result has been handled. On success the activity is finished. On failure an error is
 * shown, and a non-empty message from GenericError replaces the generic invalid-code string. In
 * the exchange path a success may also reload or enable accounts through BillingController and
 * start a balance update through WalletBalanceManager before closing.
 */
package app.qrcode;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoItem;

import app.base2.BasePresenter;
import app.settings.view.SimpleLoadingView;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.billing.BillingController;
import app.callbacks2.SecondFlagCallback;
import app.callbacks2.ThirdFlagCallback;
import app.callbacks2.BrokerInfoResultCallback;
import app.callbacks2.BrokerInfoNotifier;
import app.callbacks2.FourthFlagCallback;
import app.core.PurchaseManager;
import app.util.ExchangeFuturesList;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodePresenter extends BasePresenter {

    private Activity activity;
    private BillingController accountManager;
    private OrdersInteractor brokerApi;
    private WalletBalanceManager exchangeService;
    /**
     * onQrCodeScanned tests useCredentials, then useExchange, then useBroker (with useBrokerItem
     * picking its sub-path), then useBrokerItem alone, and otherwise falls back to the exchange
     * path.
     */
    private boolean useCredentials = false;
    private boolean useExchange = false;
    private boolean useBroker = false;
    private boolean useBrokerItem = false;
    /**
     * Used only by the two broker paths that also depend on useBrokerItem: processBrokerItemQrCode
     * and processBrokerInfoQrCode.
     */
    private int brokerId = 0;
    private SimpleLoadingView view;
    private Context context;
    /**
     * Set once a scan passes the guards and cleared when its result has been handled. While it is
     * true, onQrCodeScanned returns at once, so repeated scan events do not start a second
     * request.
     */
    private boolean processing = false;

    public QrCodePresenter(Scheduler observeOnScheduler, Scheduler subscribeOnScheduler,
                           Activity activity, SimpleLoadingView view, Context context,
                           boolean useCredentials, boolean useExchange, boolean useBroker, boolean useBrokerItem, int brokerId) {
        super(observeOnScheduler, subscribeOnScheduler);
        this.activity = activity;
        this.view = view;
        this.context = context;
        // The three services always get main-thread observation and IO subscription; the
        // schedulers passed to the constructor go only to BasePresenter.
        this.brokerApi = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.accountManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.exchangeService = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), this.context);
        this.useCredentials = useCredentials;
        this.useExchange = useExchange;
        this.useBroker = useBroker;
        this.useBrokerItem = useBrokerItem;
        this.brokerId = brokerId;
    }

    public void onStart() {
        // Do nothing
    }

    public void closeScreen() {
        // Every success path ends here by finishing the hosting activity.
        this.activity.finish();
    }

    /* Public methods */
    public void onQrCodeScanned(String qrCode) {

        // The guards run in this order: an in-flight scan, a destroyed activity, then an empty
        // code. processing is set only after all three pass, so a rejected scan never blocks later
        // ones.
        if (this.processing) {
            return;
        }

        // A destroyed activity is left alone, since the success paths would call finish on it.
        if (this.activity.isDestroyed()) {
            return;
        }

        // Null or empty?
        if (qrCode == null || qrCode.isEmpty()) {
            return;
        }

        // Toggle flag
        this.processing = true;

        // Hide loading
        this.view.hideLoading();

        // Hide empty state
        this.view.hideEmptyState();

        // Do we want API credentials?
        if (this.useCredentials) {

            // Check qr code
            APICredentials apiCredentials = this.brokerApi.getApiCredentials(qrCode);

            // Store the account
            this.accountManager.storeApiCredentials(apiCredentials);
            // This path is synchronous: getApiCredentials returns at once, so processing is
            // cleared before the method returns. A null result keeps the screen open with the
            // generic invalid-code message.
            if (apiCredentials != null) {
                this.closeScreen();
            } else {

                // Show error
                String errorMessage = this.context.getString(R.string.invalid_qr_code_error);
                this.view.showError(errorMessage);
                this.view.showLoading();
            }

            // Toggle flag
            this.processing = false;

        // Do we want to add a broker credentials (exchange credentials)?
        } else if (this.useExchange) {

            // Check qr code for the API Credentials
            this.brokerApi.processCredentialsQrCode(qrCode, new ThirdFlagCallback() {

                @Override
                public void onResult(boolean success, GenericError error) {
                    // The result may arrive later, after the screen's view has been released;
                    // processing is reset only inside this view check.
                    if (view != null) {

                        view.showEmptyState();

                        if (success) {
                            closeScreen();
                        } else {

                            // Error message
                            String errorMessage = context.getString(R.string.invalid_qr_code_error);
                            String incomingErrorMessage = null;
                            // A non-empty message from the error replaces the generic text; e.g.
                            // an error whose message is "Invalid key" is shown as is, while a null
                            // error or an empty message falls back to invalid_qr_code_error.
                            if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                incomingErrorMessage = error.getErrorMessage();
                                errorMessage = incomingErrorMessage;
                            }

                            // Show error
                            view.showError(errorMessage);
                            view.showLoading();
                        }

                        // Toggle flag
                        processing = false;
                    }
                }
            });

        // Do we want to add a broker config?
        } else if (this.useBroker) {

            // Add broker item?
            if (this.useBrokerItem) {

                // Just retrieve the broker data
                this.brokerApi.processBrokerItemQrCode(qrCode, this.brokerId, new BrokerInfoNotifier() {

                    // Success here means a non-null BrokerInfoItem rather than a boolean, and the
                    // error is consulted only when the item is null.
                    @Override
                    public void onResult(BrokerInfoItem brokerInfoItem, GenericError error) {

                        if (view != null) {

                            view.showEmptyState();

                            if (brokerInfoItem != null) {
                                closeScreen();
                            } else {

                                // Error message
                                String errorMessage = context.getString(R.string.invalid_qr_code_error);
                                String incomingErrorMessage = null;
                                if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                    incomingErrorMessage = error.getErrorMessage();
                                    errorMessage = incomingErrorMessage;
                                }

                                // Show error
                                view.showError(errorMessage);
                                view.showLoading();
                            }

                            // Toggle flag
                            processing = false;
                        }
                    }
                });
            } else {
                // Broker config path: reports a boolean result and, unlike the item path, does not
                // take brokerId.
                this.brokerApi.processBrokerQrCode(qrCode, new FourthFlagCallback() {

                    @Override
                    public void onResult(boolean success, GenericError error) {
                        if (view != null) {

                            view.showEmptyState();

                            if (success) {
                                closeScreen();
                            } else {

                                // Error message
                                String errorMessage = context.getString(R.string.invalid_qr_code_error);
                                String incomingErrorMessage = null;
                                if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                    incomingErrorMessage = error.getErrorMessage();
                                    errorMessage = incomingErrorMessage;
                                }

                                // Show error
                                view.showError(errorMessage);
                                view.showLoading();
                            }

                            // Toggle flag
                            processing = false;
                        }
                    }
                });
            }

        // Do we want a broker?
        } else if (this.useBrokerItem) {
            // Reached only when useBrokerItem is set without useBroker. It calls
            // processBrokerInfoQrCode with brokerId, whereas useBroker together with useBrokerItem
            // calls processBrokerItemQrCode.
            this.brokerApi.processBrokerInfoQrCode(qrCode, this.brokerId, new BrokerInfoResultCallback() {

                @Override
                public void onResult(BrokerInfoItem brokerInfoItem, GenericError error) {

                    if (view != null) {

                        view.showEmptyState();

                        if (brokerInfoItem != null) {
                            closeScreen();
                        } else {

                            // Error message
                            String errorMessage = context.getString(R.string.invalid_qr_code_error);
                            String incomingErrorMessage = null;
                            if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                incomingErrorMessage = error.getErrorMessage();
                                errorMessage = incomingErrorMessage;
                            }

                            // Show error
                            view.showError(errorMessage);
                            view.showLoading();
                        }

                        // Toggle flag
                        processing = false;
                    }
                }
            });

        // We will be looking for an exchange
        } else {

            // Process qr code
            this.brokerApi.processExchangeQrCode(qrCode, new SecondFlagCallback() {

                @Override
                public void onResult(boolean success, GenericError error) {

                    // Unlike the other callbacks, this one calls showEmptyState only on failure.
                    // processing is cleared at the end even while the delayed account reload below
                    // is still pending.
                    if (view != null) {

                        // Valid qr code?
                        if (success) {

                            // Check if we are using an exchange
                            if (accountManager.isUsingExchange()) {

                                // Using a list?
                                if (ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {

                                    // Add a delay
                                    final int delay = 100;
                                    // The no-argument Handler binds to the current thread's
                                    // Looper, so this callback must run on a thread that has one;
                                    // run executes on that same thread after 100 ms.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {

                                        public void run() {

                                            // Find out which one is
                                            accountManager.loadAccounts(new PurchaseManager.CompletionListener() {
                                                @Override
                                                public void onComplete() {

                                                    // Api key
                                                    int apiKeyIndex = accountManager.getApiKeyIndex();

                                                    // Get the balance
                                                    exchangeService.refreshAccount(apiKeyIndex);

                                                    // Close the screen
                                                    closeScreen();
                                                }
                                            });
                                        }
                                    }, delay);
                                } else {

                                    // Get the API Key
                                    int apiKeyIndex = accountManager.getApiKeyIndex();

                                    // Enable the account
                                    accountManager.setAccountEnabled(apiKeyIndex, "EXCHANGE", true);

                                    // Get the balance
                                    exchangeService.activateApiKey("EXCHANGE");

                                    // Close the screen
                                    closeScreen();
                                }
                            } else {
                                // When isUsingExchange is false, a valid code needs no account
                                // work and the screen just closes.
                                closeScreen();
                            }
                        } else {

                            view.showEmptyState();

                            // Error
                            String errorMessage = context.getString(R.string.invalid_qr_code_error);
                            String incomingErrorMessage = null;
                            if (error != null && error.getErrorMessage() != null && !error.getErrorMessage().isEmpty()) {
                                incomingErrorMessage = error.getErrorMessage();
                                errorMessage = incomingErrorMessage;
                            }

                            // Show error
                            view.showError(errorMessage);
                            view.showLoading();
                        }
                        // Cleared for both outcomes once the branches above have run, but only
                        // while a view is present.
                        processing = false;
                    }
                }
            });
        }
    }
}
