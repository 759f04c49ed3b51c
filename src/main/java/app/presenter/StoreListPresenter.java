/*
 * Runs a store screen for a few fixed product ids, each offered as an in-app purchase ("inapp") or
 * a subscription ("subs"). On resume, for a signed-in user with an active session, it loads cached
 * product statuses once to choose a default product, restores purchases through BillingHelper, and
 * refreshes the store session; the restore's error callback reloads products and reports the
 * result. The selected id, product and offer type are shared state: selection methods, offer
 * toggles and loadProducts all adjust the type to an offer the product has. notifyProductResult
 * delivers each result to the view on the main thread.
 */
package app.presenter;

import app.util.MarketFormatUtils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;

import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.billing.BillingHelper;
import app.callbacks.CoinListView;
import app.common.callbacks.ErrorCallback;
import app.common.callbacks.ErrorOrCompleteCallback;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.AnalyticsEvents;
import app.util.DebugLog;

public class StoreListPresenter extends BasePresenter {

    /**
     * The controller provides session checks, settings, store URLs and the saved purchase token.
     */
    private BillingController sessionManager;
    /**
     * The helper restores purchases, makes purchases and supplies the cached product statuses.
     */
    private BillingHelper purchaseManager;
    /**
     * Holds the listener that onRestore adds, so release can remove that same instance; null until
     * onRestore runs.
     */
    private AppSettings.SettingsListener restoreListener;

    // Views
    private CoinListView view;
    protected Context context;
    protected MainRDActivity activity;
    protected Fragment fragment;

    /**
     * Default id until loadProducts picks one; selectProduct compares against it without regard to
     * case.
     */
    private String selectedProductId = "trading_bot_product";
    /**
     * Offer kind, either subs or inapp; it flips to the other kind when the selected product lacks
     * the current one.
     */
    private String selectedProductType = "subs";

    /**
     * Once true, later loads keep the user's selection instead of picking a default and calling
     * showCoins again.
     */
    private boolean productsLoaded = false;

    /**
     * Raw list filled from getCachedStatuses; findProduct walks it as CoinProduct items.
     */
    ArrayList products = null;
    CoinProduct selectedProduct = null;

    // Constructor
    public StoreListPresenter(CoinListView view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        // Set up the view
        this.view = view;

        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        sessionManager = new BillingController(AndroidSchedulers.mainThread(),Schedulers.io(), context);
        purchaseManager = new BillingHelper(AndroidSchedulers.mainThread(),Schedulers.io(), context);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }


    public void onResume() {
        refreshStoreState();
    }

    /**
     * Same refresh as onResume, with debug log lines before and after it.
     */
    public void onResumeLog() {
        DebugLog.log(activity, "NewStoreList resume -> start");
        refreshStoreState();
        DebugLog.log(activity, "NewStoreList resume -> finished");
    }

    public void openYoutubeLink() {
        Uri uri = Uri.parse(sessionManager.getStoreYoutubeUrl());
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        // A failure to start the activity is caught and ignored, and the analytics event is logged
        // either way.
        try {
            this.context.startActivity(launchBrowser);
        } catch(Exception e) {

        }
        AnalyticsEvents.logSimpleEvent(context, "store_youtube");
    }

    public void openStoreWebLink() {
        Uri uri = Uri.parse(sessionManager.getStoreWebUrl());
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.context.startActivity(launchBrowser);
        } catch(Exception e) {

        }
        AnalyticsEvents.logSimpleEvent(context, "store_web");
    }

    public void selectProduct(String productId) {

        // A null current id is treated as empty, so the comparison below cannot throw.
        String selectedProductId = this.selectedProductId != null ? this.selectedProductId : "";
        // Selecting the same id again, in any case, does nothing: no lookup and no view update.
        boolean productAlreadySelected = selectedProductId.equalsIgnoreCase(productId);

        // Check if it is not the same product
        if (!productAlreadySelected) {
            // When the id is not in the list, selectedProduct becomes null, selectedProductId
            // keeps its old value, and the view is sent a null product.
            selectedProduct = findProduct(productId);

            if (selectedProduct != null) {
                this.selectedProductId = selectedProduct.getProductId();

                // Example: type inapp with a product that has no in-app offer switches to subs,
                // and subs without a subscription offer switches to inapp.
                if (selectedProductType != null) {
                    if (selectedProductType.equalsIgnoreCase("inapp")) {
                        boolean productHasInApp = selectedProduct.hasInAppStatus();
                        if (!productHasInApp) {
                            selectedProductType = "subs";
                        }
                    } else if (selectedProductType.equalsIgnoreCase("subs")) {
                        boolean productHasSubs = selectedProduct.hasSubsStatus();
                        if (!productHasSubs) {
                            selectedProductType = "inapp";
                        }
                    }
                }
            }

            selectProduct(selectedProduct);
        }
    }

    private void selectProduct(CoinProduct product) {
        notifyProductResult(product, null);
    }

    private void notifyProductResult(CoinProduct product, GenericError productError) {
        // Runs at once on the main thread; from any other thread it posts to the main looper, so
        // the view is touched only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyProductResult(product, productError);
        } else {
            Handler refresh = new Handler(context.getMainLooper());
            refresh.post(new Runnable() {
                public void run() {
                    applyProductResult(product, productError);
                }
            });
        }
    }

    private void applyProductResult(CoinProduct product, GenericError productError) {
        String purchaseToken = sessionManager.getPurchaseToken();
        // The view always gets the product, the type and the saved token, even when there is an
        // error; a hint follows only for an error.
        view.onProductError(product, selectedProductType, purchaseToken, productError);

        if (productError != null) {
            String message = productError.getErrorMessage();

            // Example: an error with a null or empty message shows the validate_purchase_error
            // string instead.
            if (message == null || message.isEmpty()) {
                String validate_purchase_error = context.getString(R.string.validate_purchase_error);
                message = validate_purchase_error;
            }
            view.showHint(message);
        }
    }

    /**
     * When signed out, the token is dropped and nothing is saved.
     */
    public void validateAndPurchase(String purchaseToken) {
        if (sessionManager.isUserLoggedIn()) {
            validatePurchase(purchaseToken);
        }
    }

    /**
     * The token is saved before purchases are restored, so loadPurchases runs with it already
     * stored.
     */
    private void validatePurchase(String purchaseToken) {
        view.hideProgress();
        sessionManager.savePurchaseToken(purchaseToken);

        loadPurchases();
    }

    /**
     * Needs both a signed-in user and an active session; otherwise nothing loads, and products
     * stays null.
     */
    private void refreshStoreState() {
        boolean isLoggedOk = sessionManager.isUserLoggedIn();
        if (isLoggedOk && sessionManager.isSessionActive()) {
            // Only the first pass builds the selection; later passes rely on the restore callback
            // to reload products.
            if (!productsLoaded) {
                initProductSelection();
            }

            loadPurchases();

            refreshSession();
        }
    }

    private void loadPurchases() {
        // Only onError is handled. It reloads products with the error exactly as passed, so a null
        // error shows no hint.
        purchaseManager.restorePurchases(activity, new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                view.showProgress();
                // The app locale is applied to the activity's base context before the products are
                // reloaded.
                Context applyContext = activity.getBaseContext();
                MarketFormatUtils.applyAppLocale(applyContext);

                loadProducts(error);
            }
        });
    }

    public void onPurchaseClicked() {
        startPurchase();
    }

    /**
     * Before the first product load (signed out it never runs) selectedProduct is null: the
     * purchase is then handed no product and no status, and answers not completed.
     */
    private void startPurchase() {
        // The extension pack can only be bought with book trading enabled
        boolean selectedBotversePack1 = selectedProduct != null && selectedProduct.getProductId().equalsIgnoreCase("ext_pack1_product");
        boolean activateBotverse = true;

        // Pack 1 with book trading off is cancelled in the view, and the purchase is skipped.
        if (selectedBotversePack1 && !sessionManager.isBookTradeEnabled()) {
            view.onCancel();
            activateBotverse = false;
        }

        if (activateBotverse) {
            view.hideProgress();

            Bundle analyticsParams= new Bundle();
            AnalyticsEvents.trackEvent(context, "checkout_orders_notif", analyticsParams);

            // The status matches the selected offer kind; with no product it stays null.
            CoinStatus coinStatus = null;
            if (selectedProduct != null && selectedProductType.equalsIgnoreCase("inapp")) {
                coinStatus = selectedProduct.getInAppStatus();
            } else if (selectedProduct != null && selectedProductType.equalsIgnoreCase("subs")) {
                coinStatus = selectedProduct.getSubsStatus();
            }

            purchaseManager.purchase(activity, selectedProduct, coinStatus, new ErrorOrCompleteCallback() {
                @Override
                public void onError(GenericError error) {
                    view.showProgress();

                    if (error != null) {
                        String errorMessage = error.getErrorTitle();
                        String errorCode = error.getErrorCode();

                        // This code returns with no message, after showProgress has already run.
                        if (errorCode != null && errorCode.equalsIgnoreCase("ERROR_CODE_1010")) {
                            return;
                        }

                        // A missing or empty title falls back to purchase_not_completed_error.
                        if (errorMessage == null || errorMessage.isEmpty()) {
                            String purchase_not_completed_error = context.getString(R.string.purchase_not_completed_error);
                            errorMessage = purchase_not_completed_error;
                        }
                        view.showProgress();
                        view.showTitle(errorMessage);
                    } else {
                        // A null error calls loadPurchases again.
                        loadPurchases();
                    }
                }

                @Override
                public void onComplete() {
                    view.showProgress();
                }
            });
        }
    }

    private void refreshSession() {
        sessionManager.refreshStoreSession();
    }

    private void initProductSelection() {
        loadProducts(null);
    }

    private void loadProducts(GenericError error) {
        String welcomeName = sessionManager.getWelcomeName();
        view.showSubtitle(welcomeName);

        // Re-read from the helper on every call, so products holds the latest cached statuses.
        products = purchaseManager.getCachedStatuses();
        // First load only: choose a default id and show the coin list once.
        if (!productsLoaded) {
            selectedProductId = chooseDefaultProductId(products);
            view.showCoins(products, selectedProductId);

            productsLoaded = true;
        }
        // The id is looked up again even after the first load, so a selection kept from earlier is
        // matched against the new list.
        selectedProduct = findProduct(selectedProductId);

        if (selectedProduct != null) {
            selectedProductId = selectedProduct.getProductId();

            if (selectedProductType.equalsIgnoreCase("inapp")) {
                boolean productHasInApp = selectedProduct.hasInAppStatus();
                if (!productHasInApp) {
                    selectedProductType = "subs";
                }
            } else if (selectedProductType.equalsIgnoreCase("subs")) {
                boolean productHasSubs = selectedProduct.hasSubsStatus();
                if (!productHasSubs) {
                    selectedProductType = "inapp";
                }
            }
        }

        // The result reaches the view first, then the list is shown with the current id.
        notifyProductResult(selectedProduct, error);
        view.showList(products, selectedProductId);
    }

    /**
     * Matches the product id without regard to case and returns the first match; returns null when
     * the list is null or has no match.
     */
    private CoinProduct findProduct(String productId) {
        if (products != null) {
            for (Iterator<CoinProduct> i = products.iterator(); i.hasNext(); ) {
                CoinProduct item = i.next();
                if (item.getProductId().equalsIgnoreCase(productId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Two passes over the products found. Example: trading_bot_product purchased and
     * ext_pack1_product not purchased; the first pass picks trading_bot_product by order, then the
     * second pass picks ext_pack1_product as the first unpurchased one. When all are purchased the
     * first pass stands; a null list or no known id gives trading_bot_product.
     */
    private String chooseDefaultProductId(ArrayList products) {
        String selectedProductId = "trading_bot_product";
        if (products == null) {
            return selectedProductId;
        }

        boolean foundEaController = false;
        boolean foundControlledTrading = false;
        boolean foundBotversePack1 = false;
        boolean foundOrdersNotifications = false;

        boolean eaControllerPurchased = false;
        boolean controlledTradingPurchased = false;
        boolean botversePack1Purchased = false;
        boolean orderNotifPurchased = false;

        // Ids other than these four are ignored.
        for (Iterator<CoinProduct> i = products.iterator(); i.hasNext(); ) {
            CoinProduct item = i.next();

            if (item.getProductId().equalsIgnoreCase("ctme_product_1")) {
                if (item.isPurchased()) {
                    eaControllerPurchased = true;
                }
                foundEaController = true;
            } else if (item.getProductId().equalsIgnoreCase("trading_bot_product")) {
                if (item.isPurchased()) {
                    controlledTradingPurchased = true;
                }
                foundControlledTrading = true;
            } else if (item.getProductId().equalsIgnoreCase("ext_pack1_product")) {
                if (item.isPurchased()) {
                    botversePack1Purchased = true;
                }
                foundBotversePack1 = true;
            } else if (item.getProductId().equalsIgnoreCase("ord_notif_product")) {
                if (item.isPurchased()) {
                    orderNotifPurchased = true;
                }
                foundOrdersNotifications = true;
            }
        }

        // Show ea controller first, or controlled trading
        if (foundEaController) {
            selectedProductId = "ctme_product_1";
        } else if (foundControlledTrading) {
            selectedProductId = "trading_bot_product";
        } else if (foundBotversePack1) {
            selectedProductId = "ext_pack1_product";
        } else if (foundOrdersNotifications) {
            selectedProductId = "ord_notif_product";
        }

        // Give priority to non purchased product
        if (foundEaController && !eaControllerPurchased) {
            selectedProductId = "ctme_product_1";
        } else if (foundControlledTrading && !controlledTradingPurchased) {
            selectedProductId = "trading_bot_product";
        } else if (foundBotversePack1 && !botversePack1Purchased) {
            selectedProductId = "ext_pack1_product";
        } else if (foundOrdersNotifications && !orderNotifPurchased) {
            selectedProductId = "ord_notif_product";
        }

        return selectedProductId;
    }

    public void openManageSubscription() {

        // Only three ids open a tutorial; ctme_product_1 or any other id opens nothing, yet
        // store_tutorial is logged in every case.
        if (selectedProductId != null) {
            if (selectedProductId.equalsIgnoreCase("trading_bot_product")) {
                boolean isEnabledTic = false;
                Navigator.openRenteNixTutorial(activity, isEnabledTic);
            } else if (selectedProductId.equalsIgnoreCase("ext_pack1_product")) {
                Navigator.openTBPack1Tutorial(activity);
            } else if (selectedProductId.equalsIgnoreCase("ord_notif_product")) {
                Navigator.openOrdersNotifTutorial(activity);
            }
        }
        AnalyticsEvents.logSimpleEvent(context, "store_tutorial");
    }

    /**
     * Uses the SKU of the selected offer kind. Nothing opens when there is no status or the SKU is
     * empty, or no product is loaded (signed out).
     */
    public void openSubscriptionManagement() {
        if (selectedProduct == null) return;
        CoinStatus coinStatus = null;
        if (selectedProductType.equalsIgnoreCase("inapp")) {
            coinStatus = selectedProduct.getInAppStatus();
        } else if (selectedProductType.equalsIgnoreCase("subs")) {
            coinStatus = selectedProduct.getSubsStatus();
        }

        String subscriptionId = "";
        if (coinStatus != null) {
            subscriptionId = coinStatus.getSkuId();
        }

        if (subscriptionId != null && !subscriptionId.isEmpty()) {
            String apiUrl = "https://play.google.com/store/account/subscriptions?sku=%1$s&package=%2$s";
            // Example: SKU s1 and package p fill %1$s and %2$s in that order, opening the Play
            // Store subscriptions page for that SKU.
            Uri uri = Uri.parse(String.format(apiUrl, subscriptionId, context.getPackageName()));
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.context.startActivity(launchBrowser);
            } catch (Exception e) {

            }
            AnalyticsEvents.logSimpleEvent(context, "store_manage_subs");
        }
    }


    public void openMediumLink() {
        Uri uri = Uri.parse(sessionManager.getStoreMediumUrl());
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.context.startActivity(launchBrowser);
        } catch(Exception e) {

        }
        AnalyticsEvents.logSimpleEvent(context, "store_medium");
    }


    /**
     * Each of these methods shows the list with its fixed id, even when selectProduct finds no
     * match or skips an id that is already selected.
     */
    public void selectCtmeProduct() {
        selectProduct("ctme_product_1");
        view.showList(products, "ctme_product_1");
    }

    public void selectExtPackProduct() {
        selectProduct("ext_pack1_product");
        view.showList(products, "ext_pack1_product");
    }

    public void selectOrdNotifProduct() {
        selectProduct("ord_notif_product");
        view.showList(products, "ord_notif_product");
    }

    public void selectRenteNixProduct() {
        selectProduct("trading_bot_product");
        view.showList(products, "trading_bot_product");
    }


    /**
     * Switches to subs only when the type differs, then sends the current product again so the
     * view shows the other offer.
     */
    public void showSubscriptions() {
        if (selectedProductType != null && !selectedProductType.equalsIgnoreCase("subs")) {
            selectedProductType = "subs";
            selectProduct(selectedProduct);
        }
    }

    public void showInApp() {
        if (selectedProductType != null && !selectedProductType.equalsIgnoreCase("inapp")) {
            selectedProductType = "inapp";
            selectProduct(selectedProduct);
        }
    }

    public void onRestore() {
        checkPurchasesRestore();
    }

    /** Removes the listener onRestore added, so a destroyed store list is no longer refreshed. */
    public void release() {
        sessionManager.removeSettingsListener(restoreListener);
    }

    public void onStoreRefresh() {
        sessionManager.reloadSettings();
    }

    public void openFeatureVideo(CoinProductFeatureItem feature) {

        if (feature != null) {
            String videoLink = feature.getVideoLink();
            // With no link nothing opens, but the event is still logged; only
            // ActivityNotFoundException is caught here.
            if (videoLink != null && !videoLink.isEmpty()) {
                Uri uri = Uri.parse(videoLink);
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    this.context.startActivity(launchBrowser);
                } catch (ActivityNotFoundException e) {

                }
            }
            AnalyticsEvents.logSimpleEvent(context, "store_feature_video_link");
        }
    }

    public void openFeatureLink(CoinProductFeatureItem feature) {

        if (feature != null) {
            String link = feature.getLink();
            if (link != null && !link.isEmpty()) {
                Uri uri = Uri.parse(link);
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    this.context.startActivity(launchBrowser);
                } catch (Exception e) {

                }
            }
            AnalyticsEvents.logSimpleEvent(context, "store_feature_link");
        }
    }

    /**
     * Adds the listener that refreshes the store on login; release() removes it.
     */
    private void checkPurchasesRestore() {
        // onSettingsChanged runs the full refresh, which checks login and session again first;
        // resets are ignored.
        sessionManager.addSettingsListener(restoreListener = new AppSettings.SettingsListener() {
            @Override
            public void onSettingsReset() {

            }

            @Override
            public void onSettingsChanged() {
                refreshStoreState();
            }
        });
    }
}
