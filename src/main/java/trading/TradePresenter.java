/*
 * Drives a trading screen whose prices, amounts and fill results come from fixed constants in this
 * class, not from the order or billing services, which are only created and disposed here. Screen
 * updates are calls on the ChartActionCallback view, and fields such as targetPrice, baseAmount,
 * filledQuantity and orderPrice carry numbers from one step to the next. onStart sets the price
 * and resets state, and onCoinSelected sets the amounts when the demo coin is chosen.
 * onOrderPlaced runs onBidFilled, and onOrderFilled later reports profit from what the bid step
 * stored. Delayed follow-ups are posted to the main looper.
 */
package trading;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.R;

import java.util.Locale;
import java.util.Timer;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.callbacks3.ChartActionCallback;
import app.chart.service.OrdersInteractor;
import app.util.AnalyticsEvents;
import app.util.TradingConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradePresenter extends BasePresenter {

    private ChartActionCallback view;
    protected Context appContext;
    protected Activity activity;
    private String coinName = "";
    /**
     * Set by showPrice during onStart and used by onBidFilled as the numerator of the filled
     * quantity.
     */
    private double targetPrice = 0;
    /**
     * Set only when the demo coin is selected. onBidFilled divides by it, so before that it is 0
     * and the quantity becomes Infinity, or NaN if targetPrice is also 0.
     */
    private double baseAmount = 0;
    /**
     * Written by onBidFilled and read by the delayed profit step in onOrderFilled. It stays 0
     * until a bid fill.
     */
    private double filledQuantity = 0;
    private double minAmount = 0;
    private boolean bidPlaced = false;
    private double orderPrice = 0;
    private double fillPrice = 0;
    private int attempts = 0;
    private OrdersInteractor orderService;
    private BillingController demoService;
    private Timer timer;

    public TradePresenter(ChartActionCallback view, Context context, Activity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.appContext = context;
        this.activity = activity;

        // Both services get main-thread delivery and io-thread work, matching the base presenter.
        // onResume disposes them.
        this.orderService = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.demoService = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    /**
     * Does nothing when no timer is held, so onStop, onStart and onDestroy can all call it without
     * a check.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showAskBid() {

        // The US locale keeps the decimal point a dot, giving "(ASK x1.20)" and "(BID x0.75)" on
        // any device locale.
        String ask = String.format(TradingConstants.LocaleConstants.US_LOCALE, "(ASK x%.2f)", 1.2f);
        view.onFilter(ask);
        String bid = String.format(TradingConstants.LocaleConstants.US_LOCALE, "(BID x%.2f)", 0.75f);
        view.onError(bid);
    }

    private void showPrice() {
        // The value is stored as well as shown because onBidFilled later divides it by baseAmount.
        // With eight decimals it prints as 0.15000001.
        targetPrice = 0.15000000596046448;
        String price = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.8f", targetPrice);
        view.onOrderPlaced(price);
    }

    private void resetState() {
        coinName = "";
        // These float literals widen to double. With eight decimals they print as 0.00024000, the
        // price shown in both fill messages.
        orderPrice = 0.00024f;
        fillPrice = 0.00024f;
        attempts = 0;
        // targetPrice, baseAmount, filledQuantity, minAmount and bidPlaced are not cleared here,
        // so values from an earlier round stay until they are overwritten.
        view.onDone();
        refreshViews();
    }

    private void refreshViews() {
        view.onReconnect();
        view.onSelectAll();
        view.onRefreshRequested();
        view.onStopStreaming();
        view.hideStep5View();
        view.onDestroyView();
    }

    private void refreshHistory() {
        view.onCloseSettings();
        view.onClearAll();
        view.onStartStreaming();
    }

    private void refreshDemoViews() {
        view.onSelectAll();
        view.onSaveState();
        view.onBack();
        view.onResume3();
    }

    private void refreshWalletViews() {
        view.onStop2();
        view.onPause3();
    }

    private void showProfitText(String eurValue, String rubValue) {
        view.onRename(eurValue, rubValue);
    }

    public void onBackPressed() {
        view.onDestroyView();
        activity.finish();
    }

    public void onStop() {
        cancelTimer();
    }

    /**
     * The ask/bid and price texts reach the view before resetState's onDone and refresh calls.
     * targetPrice survives resetState because that method does not touch it.
     */
    public void onStart() {
        showAskBid();
        showPrice();

        resetState();
        cancelTimer();
    }

    public void onOrderFilled() {
        // Show success message immediately
        Locale usLocale = TradingConstants.LocaleConstants.US_LOCALE;
        String priceStr = String.format(usLocale, "%.8f", orderPrice);
        String message = String.format(usLocale, "SUCCESS!! Order filled\nPrice: %s  Quantity: %.3f", priceStr, filledQuantity);
        view.onSymbolToggled(message, false);

        // The runnable reads orderPrice and filledQuantity when it runs 1.5 s later, not when it
        // is posted. With no earlier bid fill, filledQuantity is 0, so the profit is about -0.15
        // and the texts are "-0.15" and "-600.00".
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calculate profit
                double paidAmount = 0.15000000596046448;
                // After a demo bid fill the quantity is about 520.833 and orderPrice about
                // 0.00024, so the received amount is about 0.125 and the profit about -0.025.
                double receivedAmount = orderPrice * filledQuantity;
                double profit = receivedAmount - paidAmount;

                String eur = String.format(usLocale, "%.2f", profit);
                String rub = String.format(usLocale, "%.2f", profit * 4000.0);

                // Show profit info
                showProfitText(eur, rub);
            }
        }, 1500);
    }

    public void onBidFilled() {
        // Show success message
        Locale usLocale = TradingConstants.LocaleConstants.US_LOCALE;
        String priceStr = String.format(usLocale, "%.8f", fillPrice);

        // Calculate filled quantity
        filledQuantity = targetPrice / baseAmount;
        String message = String.format(usLocale, "SUCCESS!! Order filled\nPrice: %s  Quantity: %.3f", priceStr, filledQuantity);

        view.onMarketToggled(message, false);

        // Update UI
        String qtyStr = String.format(usLocale, "%.8f", filledQuantity);
        view.onPairAdded(qtyStr);
        // The bid is marked first. The wallet refresh is queued on the main looper to run 2 s
        // later.
        markBidPlaced();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshWalletViews();
            }
        }, 2000);
    }

    /**
     * coin must be non-null, since equalsIgnoreCase is called on it before anything else.
     */
    public void onCoinSelected(String coin) {
        coinName = coin;

        // Only the demo coin, matched case-insensitively against a string resource, sets
        // baseAmount and minAmount. Any other coin keeps the previous amounts and opens settings.
        if (coin.equalsIgnoreCase(activity.getString(R.string.demo_coin_name))) {
            refreshDemoViews();
            // Uses the same float literal as resetState, so the text reads 0.00024000.
            view.onSearch(String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.8f", 0.00024f));
            baseAmount = 0.00028800000416859955;
            view.onSelect(String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.8f", baseAmount));
            minAmount = 0.00017999999545281753;
            view.onRemove(String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.8f", minAmount));
        } else {
            view.onOpenSettings();
        }
        view.onUpdate();
        view.onReset();
    }

    public void onDemoInfoClicked() {
        AnalyticsEvents.logSimpleEvent(appContext, "show_demo");
    }

    public void onResume() {
        demoService.disposeResources();

        orderService.dispose();
    }

    /**
     * The coin name goes to the view even when it is empty. onInit is skipped only when the name
     * matches the demo coin.
     */
    public void onPause() {
        view.onUpdate();
        view.onReset();
        view.onTick();
        view.onPairRemoved(coinName);
        if (!activity.getString(R.string.demo_coin_name).equalsIgnoreCase(coinName))
            view.onInit();
    }

    public void markBidPlaced() {
        bidPlaced = true;
        view.onOrderCancelled("BID");
    }

    public void onRetry() {
        view.onInit();
        view.onRetry();
    }

    public void onRefresh() {
        refreshHistory();
    }

    public void onWalletChanged() {
        view.onSelectAll();
    }

    /**
     * Runs the bid-fill sequence straight away, so each placed order is reported as filled.
     */
    public void onOrderPlaced() {
        view.onRefreshRequested();
        onBidFilled();
    }

    public void onClose() {
        activity.finish();
    }

    /**
     * The coin field lost interest in the keyboard: the view clears focus and hides it.
     */
    public void onDismissKeyboard() {
        view.onTick();
    }

    public void onDestroy() {
        cancelTimer();
    }

    public void onBalanceUpdated() {
        view.hideStep5View();
    }
}
