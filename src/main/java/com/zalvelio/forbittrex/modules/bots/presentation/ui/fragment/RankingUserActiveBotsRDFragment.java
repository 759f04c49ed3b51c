/*
 * Shows one user's active bots in a searchable list, plus a panel that breaks a single bot's
 * trades into cycles and operations. The fragment implements BotMenuCallbacks and builds a
 * RankingUserBotsPresenter in onActivityCreated. Lifecycle events, pull-to-refresh, search text
 * and list clicks go to that presenter, and the callback methods toggle the loading, empty and
 * error views, open dialogs and fill the list and panel. Views bound in onCreateView must exist
 * before onActivityCreated runs. The presenter and adapter stay null until their first creation,
 * which is why most entry points check for null first.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.RankingUserBotsPresenter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.RankingUserBotsRDActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.base4.InflatedFragment;

import app.rentenix.adapter.RenteNixTopActiveAdapter;

import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

import app.bots.view.BotMenuCallbacks;

/**
 * Mostly a passive view: apart from the aggregate panel, the methods below only show, hide or fill
 * views, or forward events to the presenter.
 */
public class RankingUserActiveBotsRDFragment extends InflatedFragment implements BotMenuCallbacks
{

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Null until onActivityCreated, so lifecycle hooks and public entry points check for null
     * before using it.
     */
    private RankingUserBotsPresenter presenter;
    /**
     * Made visible by onSubmit and hidden again by onAttach.
     */
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    /**
     * Shown with a text by showMessage and hidden by onDone.
     */
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    /**
     * Shown with a generic error text by onKeep and hidden by onFinish.
     */
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    /**
     * Shown by onMenuOpen and hidden by onMenuClose.
     */
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Null until the first onBotsFiltered call, which replaces it with a new instance each time;
     * onBotsLoaded and onBotFavorite do nothing while it is null.
     */
    private RenteNixTopActiveAdapter adapter;
    /**
     * Holds the cycle breakdown filled by onBotAggregateLoaded and hidden by onAggregateClose.
     */
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;
    /**
     * Receives one inflated view per cycle; it is cleared before each fill.
     */
    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;
    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;

    /**
     * The host activity, obtained by a cast in onActivityCreated, so a host of any other type
     * throws ClassCastException. Its layout inflater builds the aggregate rows.
     */
    private RankingUserBotsRDActivity activity;
    /**
     * Set to false in onActivityCreated, then mirrors the value last passed to onHiddenChanged.
     */
    private boolean hidden;

    /**
     * Android recreates fragments through a public no-argument constructor, so input arrives only
     * through getArguments().
     */
    public RankingUserActiveBotsRDFragment() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (RankingUserBotsRDActivity) getActivity();


        // The same primary color is passed three times, so every step of the refresh spinner
        // animation has one color.
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary)
        );

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than left running until data arrives; the
                // gesture only asks the presenter to retry.
                RankingUserActiveBotsRDFragment.this.mSwipeRefreshLayout.setRefreshing(false);
                presenter.onRetryClick();
            }
        });


        // Making the view unfocusable and clearing focus stops the field from taking focus when
        // the screen opens. setIconified(false) keeps it expanded instead of collapsed to an icon.
        mSearchView.setFocusable(false);
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(context.getString(R.string.search));
        mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mSearchView.clearFocus();

        // Any exception while restyling the search widget is swallowed, leaving that part with its
        // default look.
        try
        {
            // search_src_text, search_mag_icon and search_close_btn are the inner view ids of the
            // AppCompat SearchView. Each lookup can return null, so each result is checked before
            // use.
            EditText searchPlate = (EditText) mSearchView.findViewById(R.id.search_src_text);


            if (searchPlate != null)
            {
                searchPlate.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                searchPlate.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));

                // Reset the cursor drawable so the text color is used for the cursor
                try {
                    // mCursorDrawableRes is a private TextView field reached by reflection. If it
                    // is missing or blocked, the exception is printed and the colors already set
                    // on the text stay in place.
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(searchPlate, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ImageView mag = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);

            if (mag != null)
            {
                // The magnifier takes the hint color and the close button takes the primary text
                // color.
                ImageViewCompat.setImageTintList(mag, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context,R.attr.textHintColor)));
            }
            ImageView close = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
            if (close != null)
            {
                ImageViewCompat.setImageTintList(close, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor)));
            }

        }
        catch (Exception e){}



        // Every change to the query, including clearing it, is passed to presenter.filterBots.
        // Submitting does nothing extra, and both methods return false so SearchView keeps its
        // default handling.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                presenter.filterBots(s);

                return false;
            }
        });

        // With no arguments the presenter gets an empty userId and false. Bundle.getString returns
        // null if the key is missing.
        String userId = "";
        boolean otherExchange = false;

        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            otherExchange = getArguments().getBoolean("otherExchange");
        }

        // The fragment is passed as two of the constructor arguments. loadRanking starts the first
        // load right after construction.
        presenter = new RankingUserBotsPresenter(this, context, activity, this, userId, otherExchange);
        presenter.loadRanking();

        hidden = false;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding here, before onActivityCreated runs, is what makes the @BindView fields usable
        // in the rest of the class.
        View mView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_ranking_user_active_bots_rd);
        this.unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Releases the presenter first and then unbinds. After unbind, ButterKnife resets the bound
     * fields to null, which the null checks in the callbacks guard against.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.releaseResources();
        }

        if (this.unbinder != null)
        {
            unbinder.unbind();
        }

    }

    /**
     * Reloads through the presenter each time the fragment becomes visible again, but not when it
     * becomes hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;

        if (!hidden && presenter != null ) {
            presenter.onSwipeRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            // Pausing is reported to the presenter as onPageSelected.
            presenter.onPageSelected();
        }
    }

    /**
     * onActivityCreated runs before the first onResume, so on first display the presenter already
     * exists, and both loadRanking and onSwipeRefresh are called.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onSwipeRefresh();
        }

    }

    /**
     * This is the BotMenuCallbacks method without parameters, not the Fragment lifecycle onAttach.
     * It only hides the loading view.
     */
    @Override
    public void onAttach() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading view; onAttach hides it again.
     */
    @Override
    public void onSubmit() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the presenter's message in a dialog with the attention title, passing false as the
     * last flag.
     */
    @Override
    public void showError(String error_msg)
    {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), error_msg, false);
    }

    @Override
    public void onDone() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The text is always the generic data error; no message from the caller is shown.
     */
    @Override
    public void onKeep() {
        if (mErrorView != null) {
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike most callbacks here, this method and onMenuClose do not check for null, so they need
     * the views still bound.
     */
    @Override
    public void onMenuOpen() {
        mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMenuClose() {
        mSearchContainer.setVisibility(View.GONE);
    }

    /**
     * Public retry entry point; it does nothing before onActivityCreated has created the
     * presenter.
     */
    public void retryLoading() {
        if (presenter != null)
        {
            presenter.onRetryClick();
        }
    }

    /**
     * Shows the empty view and puts the given message in it when the text view is bound.
     */
    @Override
    public void showMessage(String message) {

        if (mEmptyView != null)
        {
            mEmptyView.setVisibility(View.VISIBLE);

            if (mEmptyText != null)
            {
                mEmptyText.setText(message);
            }
        }
    }

    /**
     * The button callback has an empty body, so neither choice triggers any further action from
     * this fragment.
     */
    @Override
    public void onInit() {
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.copy_not_enabled_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
    }

    @Override
    public void onClose()
    {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
    }

    /**
     * Same text as onInit, but shown as a plain message dialog rather than an accept/reject one.
     */
    @Override
    public void onWait()
    {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.copy_not_enabled_message), false);
    }

    /**
     * Only updates an adapter that already exists. A list delivered before the first
     * onBotsFiltered call is dropped.
     */
    @Override
    public void onBotsLoaded(ArrayList<RenteNixItem> bots) {

        if (adapter != null)
        {
            adapter.replaceItems(bots);
        }

    }

    /**
     * Builds a new adapter and layout manager on each call, so items and the followed flag both
     * come from this call. The adapter's row clicks are routed to the presenter.
     */
    @Override
    public void onBotsFiltered(ArrayList<RenteNixItem> bots, boolean followed) {
        if (mTradingRecyclerView != null)
        {
            adapter = new RenteNixTopActiveAdapter(getActivity(), bots, followed);
            adapter.setListener(new RenteNixTopActiveAdapter.RenteNixActionListener() {
                @Override
                public void onAggregateClick(RenteNixItem item) {
                    presenter.showBotDetail(item);
                }

                @Override
                public void onItemClick(RenteNixItem item) {
                    presenter.openTraderProfile(item);
                }

                @Override
                public void onCopyClick(RenteNixItem item) {
                    presenter.onCopyClick(item);
                }
            });
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mTradingRecyclerView.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that item changes never resize the list view itself.
            mTradingRecyclerView.setHasFixedSize(true);
            mTradingRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBotFavorite(RenteNixItem botItem) {
        if (adapter != null)
        {
            // Asks the adapter to redraw just the given bot.
            adapter.refreshItem(botItem);
        }
    }

    /**
     * A null or empty exchange name gives the generic not-available text; otherwise the name is
     * put into the exchange-specific text with String.format.
     */
    @Override
    public void onBotRenamed(String exchangeName) {
        if (exchangeName == null || exchangeName.isEmpty()) {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.copy_bot_market_not_available_text), false);
        }
        else
        {
            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), String.format(context.getString(R.string.copy_bot_market_not_available_exchange_text), exchangeName), false);
        }
    }

    @Override
    public void onAggregateClose()
    {
        // No null check, so this needs the views still bound.
        mBotAggregateView.setVisibility(View.GONE);
    }

    @OnClick(R.id.closeAggregateButton)
    public void onCloseAggregateButtonClicked()
    {
        // The close button only notifies the presenter through onFilterClick; it does not hide the
        // panel directly.
        presenter.onFilterClick();
    }


    /**
     * Shows the panel and rebuilds it from the bot's aggregate string. For "B/2/10;S/2/12#B/1/5"
     * there are two cycles: cycle 1 buys 2 at 10 (-20) and sells 2 at 12 (+24) for a balance of 4;
     * cycle 2 buys 1 at 5 for -5. The count reads "(2 cycles)".
     */
    @Override
    public void onBotAggregateLoaded(RenteNixItem renteNixItem)
    {
        mBotAggregateView.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated load from stacking cycle views under the old ones.
        mAggregateContainerView.removeAllViews();

        String aggregate = renteNixItem.getOperationsAggregate();


        // With a null aggregate the panel stays visible but empty, and the total and count texts
        // keep their previous values.
        if (aggregate != null) {


            String unitCurrency = renteNixItem.getCurrency();
            // The localized word placed between the price and the quantity, in upper case.
            String atText = context.getString(R.string.at).toUpperCase();

            // Cycles are separated by '#', operations by ';', operation fields by '/'
            String[] bot_cycles = aggregate.split("#");
            int cycle_count = bot_cycles.length;

            int cycle_index = 1;
            // The header shows the total balance taken from getAggregateProfit(); it is not the sum of the
            // per-cycle balances computed below.
            double total_balance = renteNixItem.getAggregateProfit();

            MarketFormatUtils.isFuturesMarket(renteNixItem.getAccountType());

            String total_balance_str = MarketFormatUtils.formatFullAmount(total_balance);

            mAggregateTotalProfit.setText(context.getString(R.string.total_balance) + ": " + total_balance_str);

            // Only a count of exactly 1 takes the singular word; any other count, zero included,
            // takes the plural.
            if (cycle_count == 1)
            {
                mAggregateCount.setText("(" + cycle_count + " " + context.getString(R.string.cycle) + ")");
            }
            else
            {
                mAggregateCount.setText("(" + cycle_count + " " + context.getString(R.string.cycles) + ")");
            }


            for (String cycle : bot_cycles) {

                // Each cycle's balance starts at zero, so balances never carry from one cycle to
                // the next.
                double cycle_balance = 0;


                // Inflated with no parent and attached later through addView.
                View cycle_view = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);

                TextView cycleNumber = (TextView) cycle_view.findViewById(R.id.cycleIndex);
                ViewGroup opContainerView = (LinearLayout) cycle_view.findViewById(R.id.cycleContainer);

                // The operations of one cycle, each rendered as a numbered row below it.
                String[] operations = cycle.split(";");

                // Only rendered operations are numbered. Skipped ones come before the increment,
                // so numbering stays continuous.
                int operation_index = 1;

                for (String operation : operations) {

                    // Operation fields are read by position: op_data[0] is the type code,
                    // op_data[1] the quantity, op_data[2] the price. An operation with fewer than
                    // three fields, or a non-numeric quantity or price, is skipped.
                    String unitCurrencyOperation = unitCurrency;


                    // Inflated before the field checks, so an operation that is skipped discards
                    // its view unused.
                    View op_view = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);

                    String op_type_str = "", op_description_str = "";
                    String op_type = "";
                    String[] op_data = operation.split("/");
                    double op_qty = 0, op_price = 0;
                    double op_traded_quantity = 0;

                    if (op_data.length < 3) {
                        continue;
                    }
                    op_type = op_data[0];
                    try {
                        op_qty = Double.valueOf(op_data[1]);
                        op_price = Double.valueOf(op_data[2]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // The spot amount is quantity times price: 0.5 at 30000 gives 15000.
                    op_traded_quantity = op_qty * op_price;

                    // For FUT_COIN_M markets the amount is recomputed as getContractValue() times price divided
                    // by quantity, and shown in getFuturesCurrency() instead of unitCurrency. With getContractValue() = 100, price 20000
                    // and quantity 4, the amount is 500000. A zero quantity yields 0 rather than a
                    // division by zero.
                    if (renteNixItem.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                        op_traded_quantity = (op_qty > 0 ? ((renteNixItem.getContractValue() * op_price) / op_qty) : 0);
                        unitCurrencyOperation = renteNixItem.getFuturesCurrency();
                    }

                    ViewGroup opTypeView = (ViewGroup) op_view.findViewById(R.id.opTypeView);


                    TextView operationNumberTextView = (TextView) op_view.findViewById(R.id.opIndex);
                    TextView operationTypeTextView = (TextView) op_view.findViewById(R.id.opType);
                    TextView operationDescriptionTextView = (TextView) op_view.findViewById(R.id.opDescription);


                    // Receives the description text and the bold ranges set inside the switch.
                    SpannableStringBuilder str = new SpannableStringBuilder("");

                    String op_qty_str = MarketFormatUtils.formatFullAmount(op_qty);
                    String op_price_str = MarketFormatUtils.formatByMagnitude(op_price, op_qty, false, 8);
                    String op_traded_quantity_str = MarketFormatUtils.formatFullAmount(op_traded_quantity);

                    // Each span offset is the length of the exact prefix used to build the
                    // description. Any change to the spacing or word order of the description text
                    // must be mirrored in these offsets, or the bold ranges will shift.
                    int start;
                    int end;

                    // An unknown type code leaves the label and description empty and the cycle
                    // balance unchanged, but the row is still added and numbered.
                    switch (op_type) {
                        // Buys subtract the amount from the cycle balance, show a minus sign
                        // before it and use the positive button background.
                        case "B":

                            op_type_str = context.getString(R.string.trading_bot_buy_title);
                            String op_buy_type_str = context.getString(R.string.trading_bot_buy_title);

                            op_description_str = op_buy_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = -" + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance - op_traded_quantity;

                            // If the buy word is "Buy", the price "10", the at-word "AT" and the
                            // quantity "2", the text is "Buy 10 AT 2 = -20 ...". The price spans 4
                            // to 6, the quantity 10 to 11, and the amount 14 to 17, which includes
                            // the minus.
                            start = new String(op_buy_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_buy_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // The extra character covers the leading minus sign
                            start = new String(op_buy_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length() + 1;
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));


                            break;
                        // Sells add the amount to the cycle balance with no sign and use the
                        // negative button background, so the last span needs no extra character.
                        case "S":

                            op_type_str = context.getString(R.string.trading_bot_sell_title);
                            String op_sell_type_str = context.getString(R.string.trading_bot_sell_title);
                            op_description_str = op_sell_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = " + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance + op_traded_quantity;

                            start = new String(op_sell_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_sell_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_sell_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));


                            break;
                        // The badge shows the stop-loss title, but the description uses the sell
                        // word, and the operation counts as a sell in the balance.
                        case "SL":

                            op_type_str = context.getString(R.string.trading_bot_stoploss_title);
                            String op_stoploss_type_str = context.getString(R.string.trading_bot_sell_title);
                            op_description_str = op_stoploss_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = " + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance + op_traded_quantity;

                            start = new String(op_stoploss_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_stoploss_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_stoploss_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                            break;
                        // The badge shows the buy-stop title; the description, the minus sign, the
                        // balance change and the background follow the buy case.
                        case "BS":

                            op_type_str = context.getString(R.string.trading_bot_buystop_title);
                            String op_buystop_type_str = context.getString(R.string.trading_bot_buy_title);
                            op_description_str = op_buystop_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = -" + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance - op_traded_quantity;

                            start = new String(op_buystop_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_buystop_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_buystop_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length() + 1;
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                            break;
                        // The badge shows the trailing-buy title; otherwise the row is handled
                        // like a plain buy.
                        case "TB":

                            op_type_str = context.getString(R.string.trading_bot_trailing_buy_title);
                            String op_trailing_buy_type_str = context.getString(R.string.trading_bot_buy_title);
                            op_description_str = op_trailing_buy_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = -" + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance - op_traded_quantity;

                            start = new String(op_trailing_buy_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_trailing_buy_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_trailing_buy_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length() + 1;
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                            break;
                        // The badge shows the trailing-sell title; otherwise the row is handled
                        // like a plain sell.
                        case "TS":

                            op_type_str = context.getString(R.string.trading_bot_trailing_sell_title);
                            String op_trailing_sell_type_str = context.getString(R.string.trading_bot_sell_title);
                            op_description_str = op_trailing_sell_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = " + op_traded_quantity_str + " " + unitCurrencyOperation;

                            str.append(op_description_str);

                            cycle_balance = cycle_balance + op_traded_quantity;

                            start = new String(op_trailing_sell_type_str + " ").length();
                            end = start + op_price_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_trailing_sell_type_str + " " + op_price_str + " " + atText + " ").length();
                            end = start + op_qty_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            start = new String(op_trailing_sell_type_str + " " + op_price_str + " " + atText + " " + op_qty_str + " = ").length();
                            end = start + op_traded_quantity_str.length();
                            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            operationTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                            break;
                    }

                    // A zero quantity and zero price replace the description with the red
                    // discarded status. The balance is not affected, since the amount for such an
                    // operation is 0.
                    if (op_qty == 0 && op_price == 0)
                    {
                        str.clear();
                        str.append(context.getString(R.string.trading_bot_status_discarded));
                        end = context.getString(R.string.trading_bot_status_discarded).length();
                        str.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Rows are labeled "OP1.", "OP2." and so on within each cycle.
                    operationNumberTextView.setText("OP" + operation_index + ".");
                    operationTypeTextView.setText(op_type_str);
                    operationDescriptionTextView.setText(str);

                    operation_index++;

                    opContainerView.addView(op_view);
                }

                // The sum of this cycle's signed operation amounts; see the cycle 1 example above,
                // where it comes to 4.
                String cycle_balance_str = MarketFormatUtils.formatFullAmount(cycle_balance);

                // The header reads like "Cycle 1 - Balance: 4" with the localized words.
                cycleNumber.setText(context.getString(R.string.cycle) + " " + cycle_index + " - " + context.getString(R.string.balance) + ": " + cycle_balance_str);

                mAggregateContainerView.addView(cycle_view);

                // Cycle numbers start at 1 and grow by one for each cycle, with no skipping.
                cycle_index++;
            }

        }

    }

    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        // The presenter decides what to toggle; focus is then requested on the search field from
        // touch mode.
        presenter.toggleView();
        mSearchView.requestFocusFromTouch();
    }


    /**
     * Reloads the user's bots; does nothing before onActivityCreated has created the presenter.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.loadRanking();
        }
    }
}
