/*
 * Shows a list of running trading bots and acts as the view that RenteNixRunningPresenter drives
 * through the BotDetailViewActions callbacks. User input, such as swipe refresh, search text, the
 * floating options menu and row actions from the adapter listener, goes to the presenter, which
 * answers by calling methods here that show or hide panels, open dialogs or pass lists to a
 * BotGridAdapter. Views are bound in onCreateView and the presenter is built in onActivityCreated.
 * A refresh broadcast receiver exists only between onResume and onPause, and onDestroy releases
 * the presenter before dropping the view bindings. The flags hidden, hasMore, loading and
 * compactMode are shared by the lifecycle callbacks, the scroll listener and the list callbacks,
 * and one callback turns a bot's encoded operations history into nested cycle and operation rows
 * with per-cycle balances.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.BotManager;
import app.bots.presenter.RenteNixRunningPresenter;
import app.navigation.Navigator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.rentenix.adapter.BotGridAdapter;
import app.rentenix.adapter.RenteNixAdapter5;
import app.rentenix.adapter.RenteNixAdapter6;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;

import app.base3.ThemedActivity;

import app.base4.InflatedFragment;

import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

import app.bots.view.BotDetailViewActions;

import app.net.tls.EndlessScrollListener;

/**
 * Fragment side of the running-bots screen: it owns the views, the list adapter and the broadcast
 * receiver, and holds no bot data itself beyond what it passes straight to the adapter.
 */
public class RenteNixRunningRDFragment extends InflatedFragment implements
    BotDetailViewActions {

    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;

    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;

    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;

    /**
     * Panel filled by onBotDelete with one view per cycle, and hidden again by onClearAll.
     */
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;

    /**
     * Anchor for the popup built in setSelected. onHeaderClick hides it and onBotsOptionsFabClosed
     * shows it again.
     */
    @BindView(R.id.botsOptionsButton)
    FloatingActionButton mBotsOptionsButton;

    /**
     * Visibility follows the remainVisible argument of onFlagChanged, and a click opens
     * presenter.openStoreMenu().
     */
    @BindView(R.id.checkButton)
    TextView mCheckButton;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    /**
     * Shown with a generic data error by onKeep and hidden by onFinish.
     */
    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    /**
     * Made visible by onSubmit and hidden by onAttach.
     */
    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.remainingValue)
    TextView mRemainingValue;

    /**
     * Shown by onMoreActions and hidden by onTimerTick. Its value is rewritten on every
     * onDetailsLoaded.
     */
    @BindView(R.id.remainingView)
    ViewGroup mRemainingView;

    /**
     * Shown by onMenuOpen and hidden by onMenuClose, which also dismisses the keyboard.
     */
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;

    @BindView(R.id.searchFilter)
    EditText mSearchFilter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.totalBotsValue)
    TextView mTotalBotsValue;

    /**
     * Hidden by onAddPair. Its value shows the size of the list passed to onDetailsLoaded.
     */
    @BindView(R.id.totalBotsView)
    ViewGroup mTotalBotsView;

    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;

    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    private Unbinder butterKnifeUnbinder;

    /**
     * Stays null until the first onDetailsLoaded. It is replaced by a new RenteNixAdapter5 or
     * RenteNixAdapter6 whenever the compact flag changes. Until then, the list callbacks that
     * check it do nothing.
     */
    private BotGridAdapter adapter;

    /**
     * Non-null only between a successful registerBotUpdateReceiver and the next
     * unregisterBotUpdateReceiver.
     */
    private BroadcastReceiver botUpdateReceiver;

    /**
     * hidden mirrors onHiddenChanged and gates onParentStart and onParentVisible. hasMore and
     * loading carry the paging state between onDetailsLoaded, the scroll listener and
     * onItemsLoaded. compactMode records which adapter type is currently installed.
     */
    private boolean hidden, hasMore = false, loading = false, compactMode = false;

    /**
     * Assigned near the end of onActivityCreated. Callbacks that can run earlier, such as the
     * receiver or lifecycle forwarding, check it for null.
     */
    private RenteNixRunningPresenter presenter;

    private ThemedActivity hostActivity;

    /**
     * Builds a new receiver on each call and registers it for the "update_trading_bot" action.
     * onResume calls this and onPause reverses it. An exception during registration is printed and
     * swallowed, and the field then still holds the new receiver.
     */
    private void registerBotUpdateReceiver() {
        try {
            botUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String tmp = "";
                    // The intent or its extras may be missing. In that case tmp stays at its
                    // initial value, and Bundle.getString returns null when "bot_key" is absent.
                    if (intent != null && intent.getExtras() != null) {
                        tmp = intent.getExtras().getString("bot_key");
                    }
                    String key = tmp;

                    // The refresh does not depend on the key read above, so every matching
                    // broadcast asks the presenter to refresh. The null check covers a broadcast
                    // that arrives before onActivityCreated has created the presenter.
                    if (presenter != null) {
                        presenter.refresh();
                    }
                }
            };

            // The flags overload of registerReceiver exists from API 33. RECEIVER_NOT_EXPORTED
            // restricts delivery to broadcasts sent from inside this app. Older versions fall back
            // to the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(botUpdateReceiver, new IntentFilter("update_trading_bot"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(botUpdateReceiver, new IntentFilter("update_trading_bot"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters only when both the receiver and the context exist, then clears the field so the
     * next onResume registers a fresh receiver. If unregisterReceiver throws, for example
     * IllegalArgumentException for a receiver that is not registered, the catch prints it and the
     * field keeps its old value.
     */
    private void unregisterBotUpdateReceiver() {
        try {
            if(botUpdateReceiver != null && context != null) {
                context.unregisterReceiver(botUpdateReceiver);
            }
            botUpdateReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreateView, so the bound views are available. The order is: apply the locale,
     * set up swipe refresh, set the keyboard mode, style and wire the search field, then create
     * and initialize the presenter. initialize() is the call that starts data flowing back into
     * the view callbacks below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity is not a ThemedActivity.
        // Later code depends on hostActivity for inflating views and navigating.
        hostActivity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(hostActivity.getBaseContext());

        // All three spinner colours are the same resource, so the refresh indicator stays one
        // colour while it runs.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once instead of waiting for a result. Progress for the
                // reload is therefore not tied to this gesture.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.refreshIfUnfiltered();
            }
        });
        // Keeps the soft keyboard from opening by itself when the window gains focus, even though
        // the screen contains an EditText.
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Theme colour lookup failures are swallowed, and the field keeps its default colours.
        try{
            if(mSearchFilter != null) {
                mSearchFilter.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                mSearchFilter.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));
            }
        }
        catch(Exception e){}

        // Each change to the text, including one made in code, triggers presenter.search with the
        // full current text, so the filter follows every keystroke.
        mSearchFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.search(mSearchFilter.getText().toString());
            }

        });
        // Any editor action repeats the search with the field's text, but the keyboard is hidden
        // only for IME_ACTION_DONE. Returning true consumes every action, so the IME's default
        // handling, such as moving focus, does not happen.
        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                presenter.search(v.getText().toString());
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    MarketFormatUtils.hideKeyboard(context, mSearchFilter);
                }
                return true;
            }
        });

        // Created only after all listeners are attached. The presenter is null until this line,
        // and the null checks in the receiver and lifecycle methods account for that. hidden is
        // then reset because the fragment is on screen.
        presenter = new RenteNixRunningPresenter(this, context, hostActivity, this);
        presenter.initialize();
        hidden = false;
    }

    /**
     * Asks the presenter to update the trading mode choice. onPanelRequested makes the same call,
     * and the options popup in setSelected is anchored to this button.
     */
    @OnClick(R.id.botsOptionsButton)
    public void onBotsOptionsButtonClicked() {
        if(presenter != null) {
            presenter.updateTradingModeSelectable();
        }
    }

    /**
     * Opens the store menu through the presenter. The button is only visible when onFlagChanged
     * was called with remainVisible true.
     */
    @OnClick(R.id.checkButton)
    public void onCheckButtonClicked() {
        presenter.openStoreMenu();
    }

    /**
     * Closing the aggregate panel goes through presenter.onClearAll rather than hiding the view
     * directly.
     */
    @OnClick(R.id.closeAggregateButton)
    public void onCloseAggregateButtonClicked() {
        presenter.onClearAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getOrCreateView from the base fragment supplies the root view for the given layout. The
     * ButterKnife binding made on it is stored so onDestroy can undo it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_running_rd);
        butterKnifeUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.releaseResources();
        }
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    /**
     * Stores the flag that onParentStart and onParentVisible consult. Becoming visible again
     * schedules a delayed refresh, and becoming hidden does nothing more here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && presenter != null) {
            presenter.refreshDelayed();
        }
    }

    /**
     * Pauses the presenter and removes the broadcast receiver, so no refresh broadcast reaches the
     * fragment while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null) {
            presenter.pause();
        }
        unregisterBotUpdateReceiver();
    }

    /**
     * Mirrors onPause: resumes the presenter, takes focus away from the search field so the
     * keyboard does not reappear, and registers a new receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null) {
            presenter.resume();
        }
        mSearchFilter.clearFocus();
        registerBotUpdateReceiver();
    }

    /**
     * requestFocusFromTouch moves focus into the search field right after the presenter toggles
     * the search UI, even in touch mode.
     */
    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        presenter.toggleMenu();
        mSearchFilter.requestFocusFromTouch();
    }

    /**
     * Hides the total bots counter.
     */
    @Override
    public void onAddPair() {
        if(mTotalBotsView != null) {
            mTotalBotsView.setVisibility(View.GONE);
        }
    }

    /**
     * Informs the user that broker mode is not available.
     */
    @Override
    public void onAlertClick() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.trading_bot_broker_mode_not_available_error), false);
    }

    /**
     * Hides the loading view. onSubmit is the call that shows it.
     */
    @Override
    public void onAttach() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null when the row at that position is not laid out,
     * for example when it is scrolled off screen. The holder is passed to bindItem as it is,
     * together with the isChart flag, so only the visible row is rebound rather than the whole
     * list.
     */
    @Override
    public void onBotChanged(final RenteNixItem bot, int position, boolean isChart) {
        if(adapter != null) {
            RecyclerView.ViewHolder holder = mTradingRecyclerView.findViewHolderForAdapterPosition(position);
            adapter.bindItem(bot, holder, isChart);
        }
    }

    /**
     * Fills the aggregate panel from bot.getOperationsAggregate(). The string is split into cycles
     * on "#", each cycle into operations on ";", and each operation into fields on "/" (code,
     * quantity, price). For example, "B/2/10;S/2/12#B/1/5" gives two cycles: the first holds a buy
     * of 2 at 10 and a sell of 2 at 12, and the second holds one buy of 1 at 5.
     */
    @Override
    public void onBotDelete(final RenteNixItem bot) {

        if(mBotAggregateView != null) {
            mBotAggregateView.setVisibility(View.VISIBLE);
            // Existing cycle views are removed first so that each call rebuilds the panel instead
            // of adding to it.
            mAggregateContainerView.removeAllViews();
            // Uppercased joiner placed between price and quantity in each operation line.
            String at = context.getString(R.string.at).toUpperCase();

            String ops = bot.getOperationsAggregate();
            // With a null aggregate the panel is made visible but stays empty, and the count and
            // total texts keep whatever an earlier call set.
            if (ops != null) {
                String currency = bot.getCurrency();
                String[] cycleEntries = ops.split("#");
                // String.split drops trailing empty parts. An empty string gives one empty cycle,
                // "a#b#" gives 2, and "#" alone gives 0 cycles.
                int cycles = cycleEntries.length;
                // The header total comes straight from bot.getAggregateProfit(), not from the
                // per-cycle totals computed below.
                double totalAmount = bot.getAggregateProfit();

                MarketFormatUtils.isFuturesMarket(bot.getAccountType());
                String totalBalanceAmountText = MarketFormatUtils.formatFullAmount(totalAmount);
                mAggregateTotalProfit.setText(context.getString(R.string.total_balance) + ": " + totalBalanceAmountText);

                String cycleCounter = "";
                // Exactly 1 uses the singular resource, as in "(1 cycle)". Any other count,
                // including 0, uses the plural resource.
                if (cycles == 1) {
                    cycleCounter = "(" + cycles + " " + context.getString(R.string.cycle) + ")";
                } else {
                    cycleCounter = "(" + cycles + " " + context.getString(R.string.cycles) + ")";
                }
                mAggregateCount.setText(cycleCounter);

                int cycle = 1;
                for (String tmpCycle : cycleEntries) {
                    // Inflating with a null parent means the layout parameters in the XML root are
                    // not applied. addView below then gives the view default LinearLayout
                    // parameters.
                    View cycleView = hostActivity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);
                    TextView cycleIndex = cycleView.findViewById(R.id.cycleIndex);
                    LinearLayout cycleContainerView = (LinearLayout) cycleView.findViewById(R.id.cycleContainer);
                    String[] opEntries = tmpCycle.split(";");
                    // opNumber advances only after a row is added, so entries skipped by the
                    // continue statements do not use up an "OPn." label. totalCycle is the signed
                    // net of all buys and sells in the cycle.
                    int opNumber = 1;
                    double totalCycle = 0.00;
                    for (String tmpOp : opEntries) {
                        View opView = hostActivity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);
                        String[] opFields = tmpOp.split("/");
                        // Each operation needs at least three "/"-separated fields with numeric
                        // quantity and price. A shorter or non-numeric entry is skipped.
                        if (opFields.length < 3) {
                            continue;
                        }
                        String operation = opFields[0];
                        double qty;
                        double price;
                        try {
                            qty = Double.valueOf(opFields[1]);
                            price = Double.valueOf(opFields[2]);
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        // The default value is quantity times price in the bot's currency. For
                        // example, 2 at 10 gives 20.
                        double totalValue = qty * price;
                        String tmpCurrency = currency;
                        // For "FUT_COIN_M" the value is price times bot.getContractValue() divided by qty, and
                        // the currency comes from bot.getFuturesCurrency(). A zero or negative qty gives a value of
                        // 0 instead of dividing by zero.
                        if (bot.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                            // Worked example: price 100, contract value 10 and qty 4 give 1000 / 4
                            // = 250, shown in the futures currency.
                            totalValue = qty > 0 ? (price * bot.getContractValue()) / qty : 0;
                            tmpCurrency = bot.getFuturesCurrency();
                        } else if (MarketFormatUtils.isFuturesMarket(bot.getAccountType())) {
                            tmpCurrency = currency;
                        }
                        ViewGroup opTypeView = opView.findViewById(R.id.opTypeView);
                        TextView opIndex = opView.findViewById(R.id.opIndex);
                        TextView opType = opView.findViewById(R.id.opType);
                        TextView opDescription = opView.findViewById(R.id.opDescription);
                        // For any code other than the six cases below, operationType and the
                        // description stay empty, the badge background is left unchanged and the
                        // cycle total is not affected. The row is still added.
                        String operationType = "";
                        SpannableStringBuilder builder = new SpannableStringBuilder("");
                        String buyText = "";
                        String sellText = "";

                        // Quantity and total use the full-amount formatter. Price uses
                        // formatByMagnitude with the quantity and 8 passed as extra arguments, so
                        // its digit count can differ from the other two.
                        String qtyText = MarketFormatUtils.formatFullAmount(qty);
                        String priceText = MarketFormatUtils.formatByMagnitude(price, qty, false, 8);
                        String totalValueText = MarketFormatUtils.formatFullAmount(totalValue);
                        // Buy-side codes B, BS and TB subtract the value from the cycle total,
                        // show a "-" before the total and use the positive badge. Sell-side codes
                        // S, SL and TS add the value and use the negative badge.
                        switch (operation) {
                            case "B":
                                buyText = context.getString(R.string.trading_bot_buy_title) + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " + "-" +
                                    totalValueText + " " +
                                    tmpCurrency;
                                totalCycle = totalCycle - totalValue;
                                operationType = context.getString(R.string.trading_bot_buy_title);
                                // Bold spans are located by measuring the text that comes before
                                // each part. If the title were "Buy" and priceText "10", first is
                                // "Buy " with length 4, so the price span covers indices 4 to 6.
                                // The "at" prefix and the " = -" prefix locate the quantity and
                                // the total in the same way.
                                String first = new String(operationType + " ");
                                int start = first.length();
                                int end = start + priceText.length();
                                builder.append(buyText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second = new String(operationType + " " + priceText + " " + at + " ");
                                start = second.length();
                                end = start + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // This prefix ends with the minus sign, so the total's span starts
                                // just after it. Its end adds one character beyond the total text,
                                // which also covers the following space.
                                String third = new String(operationType + " " + priceText + " " + at + " " + qtyText + " = " + "-");
                                start = third.length();
                                end = start + totalValueText.length() + 1;
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The badge background is set on the opType view, while the bold
                                // spans apply only to the description text.
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            case "S":
                                sellText = context.getString(R.string.trading_bot_sell_title) + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " +
                                    totalValueText + " " +
                                    tmpCurrency;
                                // Sell proceeds raise the cycle balance. For example, after a buy
                                // of 2 at 10, a sell of 2 at 12 brings totalCycle from -20 to 4.
                                totalCycle = totalCycle + totalValue;
                                operationType = context.getString(R.string.trading_bot_sell_title);
                                String first2 = new String(operationType + " ");
                                int start2 = first2.length();
                                int end2 = start2 + priceText.length();
                                builder.append(sellText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second2 = new String(operationType + " " + priceText + " " + at + " ");
                                start2 = second2.length();
                                end2 = start2 + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // There is no minus sign on the sell side, so the span covers
                                // exactly the length of the total text.
                                String third2 = new String(operationType + " " + priceText + " " + at + " " + qtyText + " = ");
                                start2 = third2.length();
                                end2 = start2 + totalValueText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;
                            case "BS":
                                // The description uses the plain buy title, the badge shows the order kind
                                String descriptionTitle3 = context.getString(R.string.trading_bot_buy_title);
                                buyText = descriptionTitle3 + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " + "-" +
                                    totalValueText + " " +
                                    tmpCurrency;
                                totalCycle = totalCycle - totalValue;
                                operationType = context.getString(R.string.trading_bot_buystop_title);
                                String first3 = new String(descriptionTitle3 + " ");
                                int start3 = first3.length();
                                int end3 = start3 + priceText.length();
                                builder.append(buyText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second3 = new String(descriptionTitle3 + " " + priceText + " " + at + " ");
                                start3 = second3.length();
                                end3 = start3 + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String third3 = new String(descriptionTitle3 + " " + priceText + " " + at + " " + qtyText + " = " + "-");
                                start3 = third3.length();
                                end3 = start3 + totalValueText.length() + 1;
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            case "SL":
                                // The description uses the plain sell title, the badge shows the order kind
                                String descriptionTitle4 = context.getString(R.string.trading_bot_sell_title);
                                sellText = descriptionTitle4 + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " +
                                    totalValueText + " " +
                                    tmpCurrency;
                                totalCycle = totalCycle + totalValue;
                                operationType = context.getString(R.string.trading_bot_stoploss_title);
                                String first4 = new String(descriptionTitle4 + " ");
                                int start4 = first4.length();
                                int end4 = start4 + priceText.length();
                                builder.append(sellText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second4 = new String(descriptionTitle4 + " " + priceText + " " + at + " ");
                                start4 = second4.length();
                                end4 = start4 + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String third4 = new String(descriptionTitle4 + " " + priceText + " " + at + " " + qtyText + " = ");
                                start4 = third4.length();
                                end4 = start4 + totalValueText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;
                            // Trailing buy follows the buy layout: the description uses the plain
                            // buy title, the badge shows the trailing-buy title and the value is
                            // subtracted.
                            case "TB":
                                String descriptionTitle5 = context.getString(R.string.trading_bot_buy_title);
                                buyText = descriptionTitle5 + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " + "-" +
                                    totalValueText + " " +
                                    tmpCurrency;
                                totalCycle = totalCycle - totalValue;
                                operationType = context.getString(R.string.trading_bot_trailing_buy_title);
                                String first5 = new String(descriptionTitle5 + " ");
                                int start5 = first5.length();
                                int end5 = start5 + priceText.length();
                                builder.append(buyText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second5 = new String(descriptionTitle5 + " " + priceText + " " + at + " ");
                                start5 = second5.length();
                                end5 = start5 + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String third5 = new String(descriptionTitle5 + " " + priceText + " " + at + " " + qtyText + " = " + "-");
                                start5 = third5.length();
                                end5 = start5 + totalValueText.length() + 1;
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            // Trailing sell follows the sell layout: the description uses the
                            // plain sell title, the badge shows the trailing-sell title and the
                            // value is added.
                            case "TS":
                                String descriptionTitle6 = context.getString(R.string.trading_bot_sell_title);
                                sellText = descriptionTitle6 + " " +
                                    priceText + " " +
                                    at + " " +
                                    qtyText +
                                    " = " +
                                    totalValueText + " " +
                                    tmpCurrency;
                                totalCycle = totalCycle + totalValue;
                                operationType = context.getString(R.string.trading_bot_trailing_sell_title);
                                String first6 = new String(descriptionTitle6 + " ");
                                int start6 = first6.length();
                                int end6 = start6 + priceText.length();
                                builder.append(sellText);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start6, end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String second6 = new String(descriptionTitle6 + " " + priceText + " " + at + " ");
                                start6 = second6.length();
                                end6 = start6 + qtyText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start6, end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                String third6 = new String(descriptionTitle6 + " " + priceText + " " + at + " " + qtyText + " = ");
                                start6 = third6.length();
                                end6 = start6 + totalValueText.length();
                                builder.setSpan(new StyleSpan(Typeface.BOLD), start6, end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                opType.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;

                        }
                        // An entry with both quantity and price exactly zero is shown as
                        // discarded. The built description is cleared and replaced with the
                        // discarded text, coloured negativeRed over its full length, while the
                        // badge keeps the operation title. Its value is 0 in both branches above,
                        // so the cycle total does not change.
                        if (qty == 0.00 && price == 0.00) {
                            builder.clear();
                            builder.append(context.getString(R.string.trading_bot_status_discarded));
                            int stop = context.getString(R.string.trading_bot_status_discarded).length();
                            builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Labels read "OP1.", "OP2." and so on within each cycle, restarting at 1
                        // for every cycle.
                        opIndex.setText("OP" + opNumber + ".");
                        opType.setText(operationType);
                        opDescription.setText(builder);
                        cycleContainerView.addView(opView);

                        opNumber++;
                    }
                    // With the example cycle "B/2/10;S/2/12", the label shows the cycle number 1
                    // and a total balance of 4, formatted by formatFullAmount.
                    String cycleTotalBalanceText = MarketFormatUtils.formatFullAmount(totalCycle);
                    String totalLabel = context.getString(R.string.cycle) + " " + cycle + " - " + context.getString(R.string.total_balance) + ": " + cycleTotalBalanceText;
                    cycleIndex.setText(totalLabel);
                    mAggregateContainerView.addView(cycleView);
                    cycle++;
                }
            }
        }
    }

    /**
     * Shows the options button again after the presenter reports that the options were closed.
     */
    @Override
    public void onBotsOptionsFabClosed() {
        if(mBotsOptionsButton != null){
            mBotsOptionsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds only the row at the given position, using the data the adapter already holds.
     */
    @Override
    public void onBotStatusChanged(RenteNixItem bot, int position) {
        if(adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The dialog callback body is empty, so neither button leads to any further action from this
     * fragment.
     */
    @Override
    public void onBottomReached() {
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.bot_premium_not_enabled_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
    }

    /**
     * Skipped when there is no context.
     */
    @Override
    public void showError(final String error) {
        if(context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), error, false);
        }
    }

    @Override
    public void onClearAll() {
        if(mBotAggregateView != null) {
            mBotAggregateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
    }

    /**
     * Hides the empty-state view that onFlagChanged shows.
     */
    @Override
    public void onDone() {
        if(mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the current adapter when one exists and the compact flag matches the one it was built
     * for, and only swaps its items. Otherwise it builds a new adapter: RenteNixAdapter5 for
     * compact mode, RenteNixAdapter6 otherwise, which also receives the duplicate flag. It then
     * wires row actions to the presenter and installs a fresh layout manager and scroll listener.
     * For example, a call with compact true while a RenteNixAdapter6 is installed replaces it with
     * a RenteNixAdapter5.
     */
    @Override
    public void onDetailsLoaded(ArrayList<RenteNixItem> bots, boolean isVirtual, int remainingBots, int userRole, int visibleThreshold, boolean compact, boolean isDuplicateEnabled) {
        if(mTradingRecyclerView != null) {
            if (adapter != null && compactMode == compact) {
                adapter.setItems(bots);
            } else {
                // Recorded before the adapter is built so the next call can tell whether the same
                // type can be reused.
                compactMode = compact;
                if (compact) {
                    adapter = new RenteNixAdapter5(getActivity(), bots, isVirtual);
                } else {
                    adapter = new RenteNixAdapter6(getActivity(), bots, isVirtual, isDuplicateEnabled);
                }
                // Most row actions go straight to a presenter method. onExpandChanged instead
                // stores the bot through the BotManager singleton, and onSeeBrokerBotsClicked
                // navigates with the bot's list id.
                adapter.setListener(new BotGridAdapter.BotGridListener() {

                    @Override
                    public void onItemClicked(RenteNixItem bot) {
                        presenter.openBotSymbolChart(bot);
                    }

                    @Override
                    public void onEditClicked(RenteNixItem bot) {
                        presenter.editBot(bot);
                    }

                    @Override
                    public void onFinishClicked(RenteNixItem bot) {
                        presenter.stopBot(bot);
                    }

                    @Override
                    public void onPauseClicked(RenteNixItem bot) {
                        presenter.pauseBot(bot);
                    }

                    @Override
                    public void onContinueClicked(RenteNixItem bot) {
                        presenter.continueBot(bot);
                    }

                    @Override
                    public void onRecreateClicked(RenteNixItem bot) {
                        presenter.onStartBotClicked(bot);
                    }

                    @Override
                    public void onRepeatOptionsSaved(RenteNixItem bot, boolean repeatWithLoss, String maxLossCycles, boolean maxLossCyclesConsecutive) {
                        // Non-numeric cycle text counts as no limit.
                        int cycles = 0;
                        try {
                            cycles = Integer.parseInt(maxLossCycles.trim());
                        } catch (Exception e) {
                        }
                        bot.setRepeatWithLoss(repeatWithLoss ? "true" : "false");
                        // The second argument is the inverse of the consecutive flag. The
                        // repeat-with-loss choice is stored as the string "true" or "false".
                        bot.setRepeatConditionsLossCycles(cycles, !maxLossCyclesConsecutive);
                        presenter.requestBotUpdate(bot);
                    }

                    @Override
                    public void onRepeatChanged(RenteNixItem bot) {
                        presenter.requestBotUpdate(bot);
                    }

                    @Override
                    public void onNotificationsChanged(RenteNixItem bot) {
                        presenter.requestBotUpdate(bot);
                    }

                    @Override
                    public void onPreviousRunsInfoClicked(RenteNixItem bot) {
                        presenter.onDeleteBot(bot);
                    }

                    @Override
                    public void onExpandChanged(RenteNixItem bot) {
                        BotManager.getInstance(context).updateRunningBot(bot);
                    }

                    @Override
                    public void onSeeBrokerBotsClicked(RenteNixItem bot) {
                        Navigator.openBmRenteNixListItems(hostActivity, bot.getListId());
                    }
                });


                // Vertical, not reversed. setHasFixedSize tells the RecyclerView that changes to
                // the adapter's contents do not change its own size, so item updates do not
                // trigger a relayout of the list view itself.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mTradingRecyclerView.setLayoutManager(layoutManager);
                mTradingRecyclerView.setHasFixedSize(true);
                mTradingRecyclerView.setAdapter(adapter);

                // This listener is created only when a new adapter is built. Its threshold is
                // therefore the visibleThreshold of that call, and later calls that reuse the
                // adapter do not change it.
                mTradingRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                    @Override
                    public int getVisibleThreshold() {
                        return visibleThreshold;
                    }

                    @Override
                    public boolean isLoading() {
                        return hasMore;
                    }

                    @Override
                    public boolean isLastPage() {
                        return loading;
                    }

                    @Override
                    protected void loadMore() {
                        // loading is set before the request so it stays true while the next page
                        // is fetched. onItemsLoaded clears it.
                        loading = true;
                        presenter.loadNextPage();
                    }
                });
            }

            // Runs for both the reused and the new adapter, so the paging state follows the latest
            // page count: more than one page adds the loading row and lets scrolling ask for the
            // next page, a single page ends paging.
            if (userRole > 1) {
                adapter.clearItems();
                hasMore = false;
            } else {
                hasMore = true;
            }
            // Both counters come from the arguments rather than the adapter. The total shows
            // bots.size() even when the branch above has cleared the adapter.
            mRemainingValue.setText(String.valueOf(remainingBots));
            mTotalBotsValue.setText(String.valueOf(bots.size()));
        }
    }

    /**
     * Hides the error view that onKeep shows.
     */
    @Override
    public void onFinish() {
        if(mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty state with the given message. The check button is shown only when
     * remainVisible is true and hidden otherwise. Nothing changes if the empty view is not bound.
     */
    @Override
    public void onFlagChanged(String message, boolean remainVisible) {
        if(mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            if(mEmptyText != null) {
                mEmptyText.setText(message);
            }
            if(remainVisible){
                mCheckButton.setVisibility(View.VISIBLE);
            }
            else{
                mCheckButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tells the user the bot must be paused before it can be edited. This is skipped when there is
     * no context.
     */
    @Override
    public void onGroupToggle() {
        if(context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.pause_needed_for_edit_message), false);
        }
    }

    /**
     * Hides the options button. onBotsOptionsFabClosed brings it back.
     */
    @Override
    public void onHeaderClick() {
        if(mBotsOptionsButton != null) {
            mBotsOptionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHeaderToggle() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.expanded_bots_first_interaction_text), false);
    }

    /**
     * Tells the user they are not logged in. Confirming the dialog opens the trading section
     * through the presenter.
     */
    @Override
    public void onInit() {
        DialogHelper3.showInfoDialog(context, context.getString(R.string.attention), context.getString(R.string.user_not_logged_error_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.openTradingSection();
            }
        });
    }

    /**
     * Builds and shows the options popup anchored to the floating button each time it is called.
     * In broker mode the pause, continue and finish items are hidden. The visibility is set on
     * every call because the popup is inflated fresh each time.
     */
    @Override
    public void setSelected(boolean isBrokerMode) {

        // The theme wrapper applies PopupMenuStyle only to this popup, not to the host activity.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(wrapper, mBotsOptionsButton);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true for handled items and false for any other id. The finish item does
                // not call the presenter directly; it opens this fragment's own confirmation
                // dialog in onViewChanged.
                switch (item.getItemId()) {
                    case R.id.pauseAll:
                        presenter.showItemMenu();
                        return true;
                    case R.id.continueAll:
                        presenter.refreshAll();
                        return true;
                    case R.id.finishAll:
                        onViewChanged();
                        return true;
                    case R.id.search:
                        presenter.onMenuToggleClicked();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The menu is inflated after the listener is set, and item visibility is adjusted before
        // show().
        popup.inflate(R.menu.bot_list_options_item_menu);

        Menu menu = popup.getMenu();
        // The popup is shown only when the menu exists.
        if(menu != null) {
            if(isBrokerMode){
                menu.findItem(R.id.pauseAll).setVisible(false);
                menu.findItem(R.id.continueAll).setVisible(false);
                menu.findItem(R.id.finishAll).setVisible(false);
            }
            else{
                menu.findItem(R.id.pauseAll).setVisible(true);
                menu.findItem(R.id.continueAll).setVisible(true);
                menu.findItem(R.id.finishAll).setVisible(true);
            }
            popup.show();
        }
    }

    /**
     * Shows the error panel with the generic data error text. mErrorText is used without its own
     * null check, inside the check on the panel.
     */
    @Override
    public void onKeep() {
        if(mErrorView != null) {
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the list and the broker flag to the adapter. It is ignored until onDetailsLoaded has
     * created an adapter.
     */
    @Override
    public void onListChanged(ArrayList<RenteNixItem> items, boolean isBrokerMode) {
        if(adapter != null) {
            adapter.updateItems(items, isBrokerMode);
        }
    }

    @Override
    public void onMenuOpen() {
        if(mSearchContainer != null) {
            mSearchContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyboard is hidden together with the search container so no keyboard is left open for a
     * field that is gone.
     */
    @Override
    public void onMenuClose() {
        if(mSearchContainer != null) {
            mSearchContainer.setVisibility(View.GONE);
            MarketFormatUtils.hideKeyboard(context, mSearchFilter);
        }
    }

    /**
     * Shows the remaining-bots counter. onTimerTick hides it.
     */
    @Override
    public void onMoreActions() {
        if(mRemainingView != null) {
            mRemainingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Informational only: the callback body is empty, so the answer leads to no action here.
     */
    @Override
    public void onNavigate() {
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.tb_pause_not_available_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
    }

    /**
     * Shows the continue-all confirmation. Accepting calls presenter.onStopAll().
     */
    @Override
    public void onRefreshAll() {
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.continue_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.onStopAll();
            }
        });
    }

    /**
     * Shows the loading view until onAttach hides it.
     */
    @Override
    public void onSubmit() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimerTick() {
        if(mRemainingView != null) {
            mRemainingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the finish-all confirmation, reached from the popup's finish item. Accepting calls
     * presenter.onCancelAllOrders().
     */
    @Override
    public void onViewChanged() {
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.finish_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.onCancelAllOrders();
            }
        });
    }

    @Override
    public void onWarningShown() {
        // Tells the user that bots can only be created from the master account.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.create_bot_only_from_master_account_error), false);
    }

    /**
     * Clears the adapter's selection, and does nothing before an adapter exists.
     */
    @Override
    public void onZoomReset() {
        if(adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * Informational only: the callback body is empty, so neither button triggers anything from
     * this fragment.
     */
    @Override
    public void onDetailsOpen() {
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.any_tb_pause_not_available_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
    }

    @Override
    public void onItemClick() {
        // Tells the user the free virtual bot limit has been reached.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_free_virtual_bots_reached_error_text), false);
    }

    /**
     * Shows the pause-all confirmation. Accepting calls presenter.onPauseAll().
     */
    @Override
    public void onItemMenu() {
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.pause_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.onPauseAll();
            }
        });
    }

    /**
     * Public entry point for code outside this fragment. It forwards to presenter.onStartAll() and
     * does nothing before the presenter exists.
     */
    public void cancelPendingAction() {
        if (presenter != null) {
            presenter.onStartAll();
        }
    }

    /**
     * Forwards to presenter.createBot(). It is a no-op before onActivityCreated.
     */
    public void refreshBots() {
        if(presenter != null) {
            presenter.createBot();
        }
    }

    /**
     * Forwards to presenter.reloadWithSavedFilter(). It is a no-op before onActivityCreated.
     */
    public void refreshBotsList() {
        if(presenter != null) {
            presenter.reloadWithSavedFilter();
        }
    }

    /**
     * Forwards to presenter.openGuide(). It is a no-op before onActivityCreated.
     */
    public void reloadBots() {
        if(presenter != null) {
            presenter.openGuide();
        }
    }

    /**
     * Schedules the same delayed refresh that onHiddenChanged uses when the fragment becomes
     * visible.
     */
    public void refreshData() {
        if(presenter != null) {
            presenter.refreshDelayed();
        }
    }

    /**
     * Forwards to presenter.onPanelClicked(). It is a no-op before onActivityCreated.
     */
    public void resumeBots() {
        if(presenter != null) {
            presenter.onPanelClicked();
        }
    }

    /**
     * Handles a loaded page: stops the adapter's loading state, clears the loading flag so the
     * scroll listener can ask again, stores the new hasMore, then appends the items. When no pages
     * remain, clearItems is called after appending, the same call onDetailsLoaded makes when
     * userRole is above 1. Before an adapter exists the page is dropped and the flags are left
     * unchanged.
     */
    @Override
    public void onItemsLoaded(ArrayList<RenteNixItem> items, boolean hasMore) {
        if(adapter != null) {
            adapter.stopLoading();
            loading = false;
            this.hasMore = hasMore;
            adapter.addItems(items);
            if (!hasMore) {
                adapter.clearItems();
            }
        }
    }

    @Override
    public void onBotFavorite(final RenteNixItem item) {
        if (adapter != null) {
            // Removes the item's row from the list. It is ignored before an adapter exists.
            adapter.removeItem(item);
        }
    }

    // Lifecycle of the hosting tab fragment, forwarded by TradingBotsTabPresenter.

    public void onParentStart() {
        // Resumes the presenter only while this fragment is not hidden, so a hidden fragment stays
        // paused when its parent starts.
        if (presenter != null && !hidden) {
            presenter.resume();
        }
    }

    /**
     * Pauses whether or not the fragment is hidden. Pausing twice in a row is left to the
     * presenter.
     */
    public void onParentPause() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    /**
     * Schedules a delayed refresh only while this fragment is not hidden.
     */
    public void onParentVisible() {
        if (presenter != null && !hidden) {
            presenter.refreshDelayed();
        }
    }

    /**
     * Same effect as onParentPause: the presenter is paused regardless of the hidden flag.
     */
    public void onParentStop() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    /**
     * Calls presenter.onPauseAll() directly, without the confirmation dialog that onItemMenu shows
     * before making the same call.
     */
    public void pauseRunningBots() {
        if (presenter != null) {
            presenter.onPauseAll();
        }
    }

    @Override
    public void showBotStopNotice() {
        // Tells the user the bot was finished by the user. It is skipped when there is no context.
        if (context != null) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.finished_by_user), false);
        }
    }

    @Override
    public void onPanelRequested() {
        // Same action as the options button click: asks the presenter to update the trading mode
        // choice.
        if (presenter != null) {
            presenter.updateTradingModeSelectable();
        }
    }
}
