/*
 * Runs a subscription store screen: it pulls cached product statuses from a BillingHelper, chooses
 * a billing plan (inapp, subs or annualSubs), pushes the product list and each product's plan
 * details to the CoinSelectionView, and handles purchases, restores and manual trials. State
 * shared across calls lives in products, selectedPlan, productsLoaded and four per-product
 * duration strings. findProduct searches the last built products list, so product lookups return
 * null until buildProducts has run at least once. Results that arrive from callbacks are sent to
 * the main looper through postRefresh and postProductPlan before touching the view, and
 * refreshStore does nothing until billing and the session are both ready.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;

import de.cketti.mailto.EmailIntentBuilder;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.billing.BillingHelper;
import app.callbacks.CoinSelectionView;
import app.common.callbacks.ErrorCallback;
import app.common.callbacks.ErrorOrCompleteCallback;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.referral2.AffiliateManager;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.DialogHelper;
import app.util.MarketFormatUtils;

public class StorePresenter extends BasePresenter {
    protected Fragment fragment;
    protected MainRDActivity activity;
    protected Context context;

    private CoinSelectionView view;
    private BillingController storeRepository;
    private BillingHelper billingRepository;
    /**
     * The four duration fields start as "subs" and change only in setPlanDuration; the trading bot
     * field also drives the extension pack product.
     */
    private String signalsPlan = "subs";
    private String copyExpertsPlan = "subs";
    private String renteNixPlan = "subs";
    private String notificationsPlan = "subs";
    /**
     * Becomes true once buildProducts has shown a list and is reset when restored settings arrive;
     * onResumeStore reads it to pick a full refresh or only a purchases reload.
     */
    private boolean productsLoaded = false;
    /**
     * Null until the first build, then replaced by the cached statuses on every rebuild.
     */
    ArrayList<CoinProduct> products = null;
    /**
     * Starts empty; buildProducts fills in a default only while it is blank, so a choice made
     * through the select methods survives later rebuilds.
     */
    private String selectedPlan = "";

    public StorePresenter(CoinSelectionView view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
        this.storeRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.billingRepository = new BillingHelper(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onResume() {

    }

    /**
     * Rebuilds only when the plan actually changes; with selectedPlan already "subs" the call does
     * nothing.
     */
    public void selectSubsPlan() {
        if (selectedPlan != null && !selectedPlan.equalsIgnoreCase("subs")) {
            selectedPlan = "subs";
            refreshProducts();
        }
    }

    public void startTrial(CoinProduct product) {
        confirmTrialStart(product);
    }

    public void onViewCreated() {

    }

    /**
     * Position 0 picks the monthly plan and 1 the annual one; any other position keeps the
     * previous value but still redraws the product. An unmatched product id changes nothing.
     */
    public void setPlanDuration(String productId, int timePosition) {
        if(productId.equalsIgnoreCase("ctsg_product_1")) {
            if(timePosition == 0) {
                signalsPlan = "subs";
            } else if (timePosition == 1) {
                signalsPlan = "annualSubs";
            }

            // findProduct can return null here if products has not been built, and that null is
            // passed on to the view.
            CoinProduct signalsProduct = findProduct("ctsg_product_1");
            showProductPlanNow(signalsProduct, signalsPlan);
        } else if(productId.equalsIgnoreCase("ctme_product_1")) {
            if(timePosition == 0) {
                copyExpertsPlan = "subs";
            } else if (timePosition == 1) {
                copyExpertsPlan = "annualSubs";
            }

            CoinProduct copyExpertsProduct = findProduct("ctme_product_1");
            showProductPlanNow(copyExpertsProduct, copyExpertsPlan);
        } else if(productId.equalsIgnoreCase("trading_bot_product")) {
            if(timePosition == 0) {
                renteNixPlan = "subs";
            } else if (timePosition == 1) {
                renteNixPlan = "annualSubs";
            }

            CoinProduct renteNixProduct = findProduct("trading_bot_product");
            showProductPlanNow(renteNixProduct, renteNixPlan);

            // The extension pack is redrawn with the trading bot's duration, so both always show
            // the same plan after this branch.
            CoinProduct tradingPack1Product = findProduct("ext_pack1_product");
            showProductPlanNow(tradingPack1Product, renteNixPlan);
        } else if(productId.equalsIgnoreCase("ord_notif_product")) {
            if(timePosition == 0) {
                notificationsPlan = "subs";
            } else if (timePosition == 1) {
                notificationsPlan = "annualSubs";
            }

            CoinProduct notificationsProduct = findProduct("ord_notif_product");
            showProductPlanNow(notificationsProduct, notificationsPlan);
        }
    }

    public void purchase(final String productId) {
        purchaseProduct(productId);
    }

    /**
     * Unknown ids that still match a product get an empty plan type; ids with no matching product
     * show nothing.
     */
    public void showProductDetails(String productId) {
        CoinProduct model = findProduct(productId);

        if(model != null) {
            String signalsPlan = StorePresenter.this.signalsPlan;
            String copyExpertsPlan = StorePresenter.this.copyExpertsPlan;
            String renteNixPlan = StorePresenter.this.renteNixPlan;
            String notificationsPlan = StorePresenter.this.notificationsPlan;


            String planType = "";

            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                planType = signalsPlan;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                planType = copyExpertsPlan;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                planType = notificationsPlan;
            } else if (productId.equalsIgnoreCase("trading_bot_product")) {
                planType = renteNixPlan;
            } else if (productId.equalsIgnoreCase("ext_pack1_product")) {
                planType = renteNixPlan;
            }

            view.onProductSelected(model, planType);
        }
    }

    private void purchaseProduct(String productId) {
        if (productId == null) {
            return;
        }

        // When the pack is unavailable the view is cancelled and the method stops before
        // dismissing, logging or starting a purchase.
        if (productId.equalsIgnoreCase("ext_pack1_product") && !storeRepository.isPack1Available()) {
            view.onCancel();
            return;
        }

        view.dismiss();

        Bundle params = new Bundle();
        AnalyticsEvents.trackEvent(context, "checkout_orders_notif",
                params);

        // The status is picked by the global selectedPlan rather than the per-product duration
        // fields; while selectedPlan is still empty the status stays null.
        CoinProduct model = findProduct(productId);
        CoinStatus status = null;

        if (selectedPlan.equalsIgnoreCase("inapp")) {
            status = model.getInAppStatus();
        } else if (selectedPlan.equalsIgnoreCase("subs")) {
            status = model.getSubsStatus();
        } else if (selectedPlan.equalsIgnoreCase("annualSubs")) {
            status = model.getAnnualSubsStatus();
        }

        // A null error in onError means the purchase went through and purchases are reloaded;
        // onComplete only updates the view's progress.
        billingRepository.purchase(activity, model, status,
                new ErrorOrCompleteCallback() {
            @Override
            public void onError(GenericError error) {
                view.showProgress();
                if (error != null) {
                    String title = error.getErrorTitle();

                    String errorCode = error.getErrorCode();
                    if (errorCode != null) {
                        // This one error code ends the callback with no title shown to the user.
                        if (errorCode.equalsIgnoreCase("ERROR_CODE_1010")) {
                            return;
                        }
                    }

                    // A missing or empty title from the error falls back to the generic
                    // not-completed message.
                    if (title == null || title.isEmpty()) {
                        title = context.getString(R.string.purchase_not_completed_error);
                    }
                    view.showProgress();
                    view.showTitle(title);
                } else {
                    loadPurchases();
                }
            }

            @Override
            public void onComplete() {
                view.showProgress();
            }
        });
    }

    /**
     * Opens the store's subscription management page for this app's package; a failure to start
     * the activity is swallowed and the analytics event is logged either way.
     */
    public void openSubscriptions() {
        Uri uri = Uri.parse(String.format("https://play.google.com/store/account/subscriptions?package=%1$s", context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }

        AnalyticsEvents.logSimpleEvent(context, "store_manage_subs");
    }

    public void showStoreLoading() {
        view.clearSelection();
    }

    public void restore() {
        restorePurchases();
    }

    /**
     * On success the confirmation message is shown and the whole store is reloaded so the new
     * trial status appears; on failure only the error message is shown.
     */
    private void activateTrial(final CoinProduct product) {
        view.dismiss();

        storeRepository.startManualTrial(product, new AppSettings.CoinProductListener() {
            @Override
            public void onResult(boolean success) {
                view.showProgress();

                if (success) {
                    view.showCurrency(context.getString(R.string.manual_trial_subscription_ok_message));
                    reloadStore();
                } else {
                    view.showError(context.getString(R.string.manual_trial_generic_error));
                }
            }
        });
    }

    /**
     * A null product shows no dialog. The message is filled with the service name and the trial
     * end date formatted from now; accepting calls activateTrial, cancelling closes the dialog
     * with no further action.
     */
    private void confirmTrialStart(final CoinProduct product) {
        if (product != null) {
            String purchasedProductId = product.getProductId();
            String productName = serviceName(purchasedProductId);
            String formattedDate = product.getFormattedTrialEndFromNow();

            String message = String.format(context.getString(R.string.manual_trial_start_confirmation),
                    productName,
                    formattedDate);

            DialogHelper.INSTANCE.showConfirmDialog(context,
                    context.getString(R.string.attention),
                    message,
                    context.getString(R.string.accept), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            activateTrial(product);
                        }
                    },
                    context.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    },
                    null,
                    null);
        }
    }

    /**
     * The tutorial event is logged even for a null or unmatched id, when no tutorial opens.
     */
    public void openTutorial(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                Navigator.openWebTutorials(activity, 9);
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                Navigator.openWebTutorials(activity, 7);
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                Navigator.openRenteNixTutorial(activity, false);
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                Navigator.openTBPack1Tutorial(activity);
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                Navigator.openOrdersNotifTutorial(activity);
            }
        }

        AnalyticsEvents.logSimpleEvent(context, "store_tutorial");
    }

    /**
     * The link arrives asynchronously; when it is non-empty the email body frames it between
     * separator lines, otherwise the body is empty.
     */
    public void contactSupport() {
        storeRepository.requestAffiliateLink(new AffiliateManager.UrlCallback() {
            @Override
            public void onUrl(String url) {
                String body;

                if (url != null && !url.isEmpty()) {
                    body = "———————————————————————\n" +
                            String.format(context.getString(R.string.my_affiliate_link_colon), url) + "\n" +
                            "———————————————————————\n\n";
                } else {
                    body = "";
                }

                String email = "help@contact.example";

                EmailIntentBuilder.from(activity)
                        .to(email)
                        .subject(context.getString(R.string.support_email_subject) + " (Bybit)")
                        .body(body)
                        .start();
            }
        });
    }

    public void selectAnnualPlan() {
        if (selectedPlan != null && !selectedPlan.equalsIgnoreCase("annualSubs")) {
            selectedPlan = "annualSubs";
            refreshProducts();
        }
    }

    public void syncPurchases() {
        storeRepository.disposeResources();
    }

    /**
     * Like the other link openers, a failure to start the activity is swallowed and the event is
     * logged regardless.
     */
    public void openYoutube() {
        Uri uri = Uri.parse(storeRepository.getYoutubeUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }

        AnalyticsEvents.logSimpleEvent(context, "store_youtube");
    }

    public void openMedium() {
        Uri uri = Uri.parse(storeRepository.getMediumUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }

        AnalyticsEvents.logSimpleEvent(context, "store_medium");
    }

    public void openWebsite() {
        Uri uri = Uri.parse(storeRepository.getWebsiteUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }

        AnalyticsEvents.logSimpleEvent(context, "store_web");
    }

    public void onSupport() {
        contactSupport();
    }

    /**
     * A null item does nothing at all, while an item with an empty link still logs the
     * feature-link event.
     */
    public void openFeatureLink(CoinProductFeatureItem item) {
        if (item != null) {
            String link = item.getLink();
            if (link != null && !link.isEmpty()) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }

            AnalyticsEvents.logSimpleEvent(context, "store_feature_link");
        }
    }

    public void selectInAppPlan() {
        if (selectedPlan != null && !selectedPlan.equalsIgnoreCase("inapp")) {
            selectedPlan = "inapp";
            refreshProducts();
        }
    }

    public void openFeatureVideo(CoinProductFeatureItem item) {
        if (item != null) {
            String video = item.getVideoLink();
            if (video != null && !video.isEmpty()) {
                Uri uri = Uri.parse(video);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }

            AnalyticsEvents.logSimpleEvent(context, "store_feature_video_link");
        }
    }

    public void reloadStore() {
        refreshStore();
    }

    public void refresh() {
        refreshStore();
    }

    public void onStart() {

    }

    /**
     * The affiliate tip under the store opens the referral tutorial.
     */
    public void openAffiliateInfo() {
        Navigator.openOrdersReferralTutorial(activity);
    }

    /**
     * On the first resume, or after restored settings reset productsLoaded, the full store refresh
     * runs; later resumes only reload purchases. Memory usage is logged before and after.
     */
    public void onResumeStore() {
        DebugLog.logMemoryUsage(activity, "NewStoreList resume -> start");

        if(!productsLoaded) {
            refreshStore();
        } else {
            loadPurchases();
        }

        DebugLog.logMemoryUsage(activity, "NewStoreList resume -> finished");
    }

    public void onLoad() {

    }

    void refreshProducts() {
        postRefresh(null);
    }

    /**
     * Builds directly when already on the main looper, otherwise posts to a handler on the
     * context's main looper, so buildProducts always runs on the main thread.
     */
    void postRefresh(final GenericError error) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildProducts(error);
        } else {
            Handler mainThreadHandler = new Handler(context.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    buildProducts(error);
                }
            });
        }
    }

    private void buildProducts(GenericError error) {
        // The list is replaced wholesale on every build, so findProduct afterwards sees only the
        // latest cached statuses.
        products = billingRepository.getCachedStatuses();

        if (MarketFormatUtils.isBlank(selectedPlan)) {
            selectedPlan = defaultPlan(products);
        }

        // The annual plan button appears only when the repository reports annual plans as
        // available.
        boolean hasChooseAnnualPlanButton = storeRepository.isAnnualAvailable();
        view.showProducts(products, selectedPlan, hasChooseAnnualPlanButton);
        productsLoaded = true;

        // Each of the five known products that is present gets its plan details drawn with the
        // global selectedPlan, not its own duration field.
        CoinProduct signalsProduct = findProduct("ctsg_product_1");
        if(signalsProduct != null) {
            postProductPlan(signalsProduct, selectedPlan);
        }

        CoinProduct copyExpertsProduct = findProduct("ctme_product_1");
        if(copyExpertsProduct != null) {
            postProductPlan(copyExpertsProduct, selectedPlan);
        }

        CoinProduct renteNixProduct = findProduct("trading_bot_product");
        if(renteNixProduct != null) {
            postProductPlan(renteNixProduct, selectedPlan);
        }

        CoinProduct tradingPack1Product = findProduct("ext_pack1_product");
        if(tradingPack1Product != null) {
            postProductPlan(tradingPack1Product, selectedPlan);
        }

        CoinProduct notificationsProduct = findProduct("ord_notif_product");
        if(notificationsProduct != null) {
            postProductPlan(notificationsProduct, selectedPlan);
        }
    }

    /**
     * Passes the store currency and a null error to onProductError, which serves as the call that
     * draws a product's plan.
     */
    private void showProductPlanNow(CoinProduct product, String plan) {
        String region = storeRepository.getStoreCurrency();
        view.onProductError(product, plan, region, null);
    }

    private void postProductPlan(final CoinProduct product, final String plan) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showProductPlanNow(product, plan);
        } else {
            Handler mainThreadHandler = new Handler(context.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProductPlanNow(product, plan);
                }
            });
        }
    }

    /**
     * When restored settings come back reset, the handler returns to the main thread, clears
     * productsLoaded so the next resume rebuilds, dismisses the view and reloads purchases.
     */
    private void restorePurchases() {
        storeRepository.loadStoreSettings(new AppSettings.SettingsListener() {
            @Override
            public void onSettingsChanged() {

            }

            @Override
            public void onSettingsReset() {
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        productsLoaded = false;
                        view.dismiss();
                        loadPurchases();
                    }
                });
            }
        });
    }

    /**
     * The callback reapplies the app locale before rebuilding, swallows any exception from the
     * rebuild and updates the view's progress in every case.
     */
    private void loadPurchases() {
        billingRepository.restorePurchases(activity, new ErrorCallback() {
            @Override
            public void onError(GenericError error) {
                MarketFormatUtils.applyAppLocale(activity.getBaseContext());
                try {
                    postRefresh(error);
                } catch (Exception e) {

                }
                view.showProgress();
            }
        });
    }

    /**
     * Products are built only on the first ready call, while purchases and the account are
     * reloaded on every ready call.
     */
    private void refreshStore() {

        if (storeRepository.isBillingReady() && storeRepository.isSessionReady()) {
            if(!productsLoaded) {
                refreshProducts();
            }

            loadPurchases();
            refreshAccount();
        }
    }

    private void refreshAccount() {
        storeRepository.reloadAccount();
    }

    /**
     * Case-insensitive linear scan where the first match wins; returns null when products is null
     * or nothing matches.
     */
    private CoinProduct findProduct(String productId) {
        if(products != null) {
            for (CoinProduct model : products) {
                if (model.getProductId().equalsIgnoreCase(productId)) {
                    return model;
                }
            }
        }

        return null;
    }

    /**
     * Priority is inapp, then subs, then annualSubs across the whole list; for example, one
     * product with only annual and another with subs yields "subs", and an empty list also yields
     * "subs".
     */
    private String defaultPlan(ArrayList<CoinProduct> products) {
        for (CoinProduct model : products) {
            if (model.hasInAppStatus()) {
                return "inapp";
            }
        }

        for (CoinProduct model : products) {
            if (model.hasSubs()) {
                return "subs";
            }
        }

        for (CoinProduct model : products) {
            if (model.hasAnnualSubs()) {
                return "annualSubs";
            }
        }

        return "subs";
    }

    /**
     * A blank id returns an empty string; the trading bot and its extension pack share one service
     * name, and an unmatched id also returns an empty string.
     */
    private String serviceName(String productId) {
        if (MarketFormatUtils.isBlank(productId)) {
            return "";
        } else {
            String productName = "";

            if (productId.equalsIgnoreCase("trading_bot_product")) {
                productName = context.getString(R.string.trading_bots_service);
            } else if (productId.equalsIgnoreCase("ext_pack1_product")) {
                productName = context.getString(R.string.trading_bots_service);
            } else if (productId.equalsIgnoreCase("ord_notif_product")) {
                productName = context.getString(R.string.order_notifications_service);
            } else if (productId.equalsIgnoreCase("ctme_product_1")) {
                productName = context.getString(R.string.copy_experts_service);
            } else if (productId.equalsIgnoreCase("ctsg_product_1")) {
                productName = context.getString(R.string.copy_signals_service);
            }

            return productName;
        }
    }
}
