/*
 * Shows a list of top active trading bots and drives it through a TopActiveBotsPresenter, which
 * this fragment creates in onActivityCreated and steps through its lifecycle: onStart at creation,
 * onSwipeRefresh on resume, onDetach on pause and onStop on destroy. The fragment passes itself to
 * the presenter and implements BotSummaryCallbacks, whose methods fill or refresh the adapter,
 * toggle the loading, empty, error, aggregate and search views, and open message dialogs. User
 * input goes the other way: search text goes to filterBots, swipe-to-refresh to
 * presenter.onResume, and row clicks to the presenter's bot handlers. onBotDelete parses a bot's
 * aggregate string into cycles and operations, with a bold-spanned description per operation and a
 * running balance per cycle.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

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

import app.base4.InflatedFragment;
import app.bots.presenter.TopActiveBotsPresenter;
import app.bots.view.BotSummaryCallbacks;
import app.rentenix.adapter.RenteNixAdapter7;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

/**
 * Requires a MainRDActivity host, because onActivityCreated casts getActivity() to that type and
 * would throw ClassCastException under any other activity.
 */
public class RenteNixTopActiveRDFragment extends InflatedFragment implements BotSummaryCallbacks {


    public RenteNixTopActiveRDFragment() {
        super();
    }

    /**
     * ButterKnife fills these view fields in onCreateView and sets them back to null on unbind in
     * onDestroy, which is why several callbacks null-check a view before touching it.
     */
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.searchView)
    SearchView mSearchView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;
    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;
    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;

    // recycler view and adapter
    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set in onCreateView and released in onDestroy after the presenter has been stopped.
     */
    private Unbinder unbinder;
    /**
     * Null until onActivityCreated runs, so onResume, onPause, onDestroy and onHiddenChanged check
     * it, while the click and text listeners assume it already exists.
     */
    private TopActiveBotsPresenter presenter;
    private MainRDActivity activity;
    private boolean hidden;

    /**
     * Created lazily by the first onSummaryLoaded call and reused afterwards, so later data only
     * swaps its items.
     */
    private RenteNixAdapter7 adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view through the InflatedFragment helper, and the result is bound to this
        // fragment's annotated fields right after.
        final View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_top_active_rd);


        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // The activity field is used later to get a layout inflater for the aggregate rows in
        // onBotDelete.
        activity = (MainRDActivity) getActivity();

        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // The same primary colour is passed three times, so the refresh spinner stays one colour
        // through its animation cycle.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,
                R.color.colorPrimary), ContextCompat.getColor(context,
                R.color.colorPrimary), ContextCompat.getColor(context,
                R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once instead of waiting for data; this
                // fragment's own loading view is toggled by onSubmit and onAttach instead.
                mSwipeRefreshLayout.setRefreshing(false);
                // Reads the presenter field when the user swipes, so this works only because the
                // presenter is assigned later in this same method, before any swipe can happen.
                presenter.onResume();
            }
        });

        // Expands the search field without giving it focus, so the soft keyboard stays closed when
        // the screen opens; the query is typed in capitals.
        mSearchView.setFocusable(false);
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(context.getString(R.string.search));
        mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mSearchView.clearFocus();
        // ersetze Farbe des SearchFeldes

        try {
            // Search Text
            EditText searchEditText = (EditText) mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
            // The search view's inner text field, magnifier and close icon are looked up by
            // appcompat ids, and each lookup that returns null is skipped, so styling is applied
            // only to the parts that are found.
            if (searchEditText != null) {
                searchEditText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                searchEditText.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));
                // Sets the private cursor drawable field of TextView through reflection; any
                // failure is printed and ignored, and the text colours set above stay applied.
                try {
                    Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableRes.setAccessible(true);
                    mCursorDrawableRes.set(searchEditText, 0); // For Custom Cursor then pass Custom Cursor Drawable
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Search Icon
            ImageView searchIcon = (ImageView) mSearchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            // The magnifier takes the hint colour and the close icon takes the primary text
            // colour, matching the hint and typed text of the field.
            if (searchIcon != null) {
                ImageViewCompat.setImageTintList(searchIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor)));
            }

            // Close Icon
            ImageView closeIcon = (ImageView) mSearchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            if (closeIcon != null) {
                ImageViewCompat.setImageTintList(closeIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
            }
        } catch (Exception e) {
        }

        // Only text changes are acted on: each keystroke passes the full current text to
        // presenter.filterBots, and returning false leaves the default SearchView behaviour in
        // place for both submit and change.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                RenteNixTopActiveRDFragment.this.presenter.filterBots(newText);
                return false;
            }
        });

        // start presenter
        this.presenter = new TopActiveBotsPresenter(this, context, activity, this);
        // The presenter is started before hidden is reset, and because the listeners above are
        // registered first, they must not fire before this assignment.
        this.presenter.onStart();
        this.hidden = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            // Each resume, including the first one after onActivityCreated, asks the presenter for
            // the same reload that a swipe gesture would trigger.
            this.presenter.onSwipeRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.presenter != null) {
            // Pause detaches the presenter, and the next onResume asks it to refresh again.
            this.presenter.onDetach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.presenter != null) {
            // The presenter is stopped before the views are unbound, so any callback it sends
            // while stopping still finds bound views.
            this.presenter.onStop();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored on every change, and a reload is scheduled only when the fragment
        // becomes visible again.
        this.hidden = hidden;

        if (!hidden) {
            // start reloading
            if (this.presenter != null) {
                this.presenter.scheduleReload();
            }
        }
    }

    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        // Focus is requested after the toggle because a view that is GONE cannot take focus; if
        // the toggle shows the search container, the field then receives focus.
        presenter.toggleLayout();

        mSearchView.requestFocusFromTouch();
    }

    @OnClick(R.id.closeAggregateButton)
    public void onCloseAggregateButtonClicked() {
        // The close button on the aggregate panel routes to presenter.onErrorRetry, and hiding the
        // panel happens only when onClearAll is called.
        this.presenter.onErrorRetry();
    }

    @Override
    public void onSummaryLoaded(ArrayList<RenteNixItem> renteNixItems, boolean swipeEnable, boolean loadMoreEnable) {
        // Returns without doing anything if data arrives after the views were unbound.
        if (mTradingRecyclerView == null) {
            return;
        }

        // The swipe and load-more flags take effect only when the adapter is first created; later
        // calls pass only the new list to setItems.
        if (this.adapter == null) {
            this.adapter = new RenteNixAdapter7(this.getActivity(), renteNixItems, swipeEnable, loadMoreEnable);
            // Row actions are forwarded to the presenter: the aggregate info tap opens the bot
            // through onBotClicked, a row tap opens its chart, and copy goes to onCopyBotClicked.
            this.adapter.setListener(new RenteNixAdapter7.RenteNixActionListener() {
                @Override
                public void onAggregateInfoClick(RenteNixItem renteNixItem) {
                    presenter.onBotClicked(renteNixItem);
                }

                @Override
                public void onItemClick(RenteNixItem renteNixItem) {
                    presenter.openBotChart(renteNixItem);
                }

                @Override
                public void onCopyClick(RenteNixItem renteNixItem) {
                    presenter.onCopyBotClicked(renteNixItem);
                }
            });

            RecyclerView.LayoutManager uLayoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
            mTradingRecyclerView.setLayoutManager(uLayoutManager);
            // Fixed size is set because list updates change the items but not the recycler's own
            // bounds.
            mTradingRecyclerView.setHasFixedSize(true);
            mTradingRecyclerView.setAdapter(this.adapter);

        } else {
            this.adapter.setItems(renteNixItems);
        }



    }

    @Override
    public void onBotsLoaded(ArrayList<RenteNixItem> renteNixItems) {

        // A list that arrives before the first onSummaryLoaded is dropped, because no adapter
        // exists yet to receive it.
        if (this.adapter != null) {
            this.adapter.setItems(renteNixItems);
        }



    }

    @Override
    public void onBotFavorite(RenteNixItem renteNixItem) {

        if (this.adapter != null) {
            // Only the given item is refreshed in the adapter, not the whole list.
            this.adapter.refreshItem(renteNixItem);
        }
    }

    @Override
    public void onBotDelete(RenteNixItem renteNixItem) {
        // primo step : visualizzare il pannello con l'aggregato
        mBotAggregateView.setVisibility(View.VISIBLE);
        // Old cycle rows are cleared before the null check, so a null aggregate leaves the panel
        // visible with an empty container and the previous total and count text unchanged.
        mAggregateContainerView.removeAllViews();

        String botAggregate = renteNixItem.getAggregate();
        if (botAggregate == null) {
            return;
        }

        String message = "";

        // Upper-cased once and placed between price and quantity in every operation sentence.
        String language = context.getString(R.string.at).toUpperCase();

        String theBotCurrencyCompleteName = renteNixItem.getCurrency();
        String theBotCurrencyFullName = theBotCurrencyCompleteName;

        // The aggregate string is split on "#" into cycles and each cycle on ";" into ops.
        // String.split drops trailing empty pieces, so "a#b#" yields two cycles, but an empty
        // aggregate still yields one empty cycle whose single empty op is then skipped by the field
        // check below.
        String[] ali = botAggregate.split("#");

        // The cycle count is the number of "#" pieces; for example "B/1/2;S/1/3#B/1/2" gives 2
        // cycles and the caption "(2 cycles)", while a single piece uses the singular cycle
        // string.
        int nAli = ali.length;
        int nCicli = nAli;

        // profitti
        double botProfit = renteNixItem.getProfit();

        MarketFormatUtils.isFuturesMarket(renteNixItem.getMarketType());
        // The total shown is the bot's reported profit, not the sum of the per-cycle balances
        // computed below.
        String residualProfit = MarketFormatUtils.formatFullAmount(botProfit);

        String title = context.getString(R.string.total_balance) + ": " + residualProfit;
        mAggregateTotalProfit.setText(title);

        String mCicliTotal = "";
        if (nCicli == 1) {
            mCicliTotal += "(" + nCicli + " " + context.getString(R.string.cycle) + ")";
        } else {
            mCicliTotal += "(" + nCicli + " " + context.getString(R.string.cycles) + ")";
        }

        mAggregateCount.setText(mCicliTotal);

        int mCurrentCiclo = 1;

        for (String ali2 : ali) {

            // Each cycle gets its own inflated block, with a caption and a container that the
            // operation rows of that cycle are added to.
            View cycleView = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);

            TextView caption = cycleView.findViewById(R.id.cycleIndex);
            ViewGroup cycleContainer = cycleView.findViewById(R.id.cycleContainer);

            // The balance restarts at zero for each cycle: sells add their amount and buys
            // subtract it, so for "B/1/2;S/1/3" the caption balance is -2 + 3 = 1.
            String[] ops = ali2.split(";");
            double balance = 0;

            // Operations are numbered within their cycle starting at OP1, and skipped tokens do
            // not use up a number.
            int mCurrentOp = 1;

            for (String optionItem : ops) {

                View opView = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);

                String separator = "/";
                // Each op token must hold at least three "/"-separated fields (type, quantity,
                // price); tokens with fewer fields are skipped.
                String[] info = optionItem.split(separator);
                if (info.length < 3) {
                    continue;
                }

                String opType = info[0];
                String quantity = info[1];
                String price = info[2];

                // Double.valueOf throws NumberFormatException on a non-numeric or empty field; such
                // an op is skipped so the later ops and cycles still render.
                double qty;
                double pri;
                try {
                    qty = Double.valueOf(quantity);
                    pri = Double.valueOf(price);
                } catch (NumberFormatException e) {
                    continue;
                }

                // The spot value is quantity times price, for example 2 × 0.5 = 1.
                double amount = qty * pri;

                // per futures coin-m convertiamo: m * P / qty

                String verbose = "";

                if (renteNixItem.getMarketType().equalsIgnoreCase("FUT_COIN_M")) {
                    // Coin-M futures use multiplier × price / quantity instead; with multiplier
                    // 10, price 5 and quantity 2 this gives 25, and a quantity of zero or less
                    // gives 0, so the amount is never Infinity or NaN.
                    amount = qty > 0 ? renteNixItem.getMultiplier() * pri / qty : 0;
                    verbose = renteNixItem.getFuturesCurrency();
                } else {
                    verbose = theBotCurrencyFullName;
                }

                ViewGroup opTypeView = opView.findViewById(R.id.opTypeView);
                TextView opIndex = opView.findViewById(R.id.opIndex);
                TextView opTypeLabel = opView.findViewById(R.id.opType);
                TextView opDescription = opView.findViewById(R.id.opDescription);

                // Starts empty, so a type that matches no case leaves the description blank unless
                // the discarded override below applies.
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");

                int start;
                int end;

                String qtyDescr = MarketFormatUtils.formatFullAmount(qty);
                String priDescr = MarketFormatUtils.formatByMagnitude(pri, qty, false, 8);
                String amountDescr = MarketFormatUtils.formatFullAmount(amount);

                // Only the type codes S, SL, TS, BS, B and TB are matched. The three sell-side
                // codes share the sell sentence and the red badge and add the amount to the
                // balance. The three buy-side codes share the buy sentence with a minus sign
                // before the amount, use the green badge and subtract the amount. The codes differ
                // only in the badge label.
                switch (opType) {
                    case "S":

                        opType = context.getString(R.string.trading_bot_sell_title);

                        message = context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = " + amountDescr + " " + verbose;
                        spanBuilder.append(message);

                        // Balance
                        balance += amount;

                        // Each bold span's start is the length of the text that comes before the
                        // field, rebuilt from the same pieces as the message. For example, with
                        // "Sell", price "0.5", connective "AT", quantity "2" and amount "1", the
                        // spans cover 5–8, 12–13 and 16–17.
                        start = new String(context.getString(R.string.trading_bot_sell_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Any change to the wording or spacing of the message must be repeated in
                        // these prefix strings, or the bold spans will cover the wrong characters.
                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        end = start + amountDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                        break;
                    case "SL":

                        opType = context.getString(R.string.trading_bot_stoploss_title);

                        // The stop-loss sentence uses the sell title text, while the badge above
                        // uses the stop-loss title.
                        message = context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = " + amountDescr + " " + verbose;
                        spanBuilder.append(message);

                        // Balance
                        balance += amount;

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        end = start + amountDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                        break;
                    case "TS":

                        opType = context.getString(R.string.trading_bot_trailing_sell_title);

                        // The trailing sell sentence uses the sell title text, while the badge
                        // uses the trailing sell title.
                        message = context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = " + amountDescr + " " + verbose;
                        spanBuilder.append(message);

                        // Balance
                        balance += amount;

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_sell_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        end = start + amountDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                        break;
                    case "BS":

                        opType = context.getString(R.string.trading_bot_buystop_title);

                        // Buy sentences put a minus before the amount, for example "Buy 0.5 AT 2 =
                        // -1", because the amount is subtracted from the cycle balance.
                        message = context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = -" + amountDescr + " " + verbose;
                        spanBuilder.append(message);

                        // Balance
                        balance -= amount;

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        // The extra 1 makes the bold span include the leading minus; in "Buy 0.5
                        // AT 2 = -1" the start is 15 and the end is 17, which covers "-1".
                        end = start + amountDescr.length() + 1;
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                        break;
                    case "B":

                        opType = context.getString(R.string.trading_bot_buy_title);

                        message = context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = -" + amountDescr + " " + verbose;
                        spanBuilder.append(message);

                        // Balance
                        balance -= amount;

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        end = start + amountDescr.length() + 1;
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                        break;
                    case "TB":

                        opType = context.getString(R.string.trading_bot_trailing_buy_title);

                        message = context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = -" + amountDescr + " " + verbose;

                        spanBuilder.append(message);

                        // Balance
                        balance -= amount;

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " ").length();
                        end = start + priDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " ").length();
                        end = start + qtyDescr.length();
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        start = new String(context.getString(R.string.trading_bot_buy_title) + " " + priDescr + " " + language + " " + qtyDescr + " = ").length();
                        end = start + amountDescr.length() + 1;
                        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        opTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                        break;
                    default:
                        // An unknown code gets an empty label and leaves the balance unchanged,
                        // but still gets a row and an OP number.
                        opType = "";
                        break;
                }

                // An operation with zero quantity and zero price replaces whatever sentence was
                // built with the discarded status in the theme's negative red; its amount was 0,
                // so the balance is unaffected.
                if (qty == 0 && pri == 0) {
                    message = context.getString(R.string.trading_bot_status_discarded);

                    spanBuilder.clear();

                    spanBuilder.append(message);

                    start = 0;
                    end = message.length();
                    spanBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The index label has the form "OP1.", "OP2." and so on within each cycle.
                opIndex.setText("OP" + mCurrentOp + ".");
                opTypeLabel.setText(opType);
                opDescription.setText(spanBuilder);

                cycleContainer.addView(opView);

                mCurrentOp++;

            }

            String balanceFormatted = MarketFormatUtils.formatFullAmount(balance);

            // The caption has the form "Cycle N - Balance: X", with N counted from 1 across the
            // "#" pieces in order.
            String cycleCaption = context.getString(R.string.cycle) + " " + mCurrentCiclo + " - " + context.getString(R.string.balance) + ": " + balanceFormatted;
            caption.setText(cycleCaption);

            mAggregateContainerView.addView(cycleView);

            mCurrentCiclo++;
        }
    }

    @Override
    public void onRefresh2() {
        // Shown in a message dialog titled with the attention string.
        String message = context.getString(R.string.copy_not_available_for_user_message);
        DialogHelper3.showMessageDialog(this.context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void onClose() {
        // Shown in a message dialog titled with the info string.
        String message = context.getString(R.string.max_bots_reached_error_text);
        DialogHelper3.showMessageDialog(this.context, context.getString(R.string.info), message, false);
    }

    @Override
    public void onClearAll() {
        // The only shown code that hides the aggregate panel again after onBotDelete has made it
        // visible.
        mBotAggregateView.setVisibility(View.GONE);
    }

    @Override
    public void onBotRenamed(String users) {

        // A non-empty users string is inserted into the exchange-specific message with
        // String.format, so that resource must contain a matching format specifier; a null or
        // empty value falls back to the plain message.
        if (users != null && !users.isEmpty()) {

            String message = context.getString(R.string.copy_bot_market_not_available_exchange_text);
            message = String.format(message, users);

            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), message, false);
        } else {

            String message = context.getString(R.string.copy_bot_market_not_available_text);

            DialogHelper3.showMessageDialog(context, context.getString(R.string.info), message, false);
        }
    }

    @Override
    public void onWait() {
        // Shown in a message dialog titled with the attention string.
        String message = context.getString(R.string.copy_not_enabled_message);
        DialogHelper3.showMessageDialog(this.context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void onAttach() {
        // Hides the loading view, with a null check so that calls arriving after unbind are
        // ignored.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmit() {
        // Shows the loading view; it is the counterpart of onAttach.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDone() {
        // Hides the empty-state view; showMessage is what makes it visible again.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError(String e) {
        // The error text is shown as given in an attention dialog.
        DialogHelper3.showMessageDialog(this.context, context.getString(R.string.attention), e, false);
    }

    @Override
    public void onInit() {

        String message = context.getString(R.string.bot_premium_not_enabled_message);

        // The callback body is empty, so choosing a button runs no further action in this
        // fragment.
        DialogHelper3.showAcceptRejectDialog(context,
                context.getString(R.string.attention),
                message,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }
        );
    }

    @Override
    public void onFinish() {
        if (mErrorView != null) {
            // Hides the error view; onKeep is what shows it.
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeep() {
        if (mErrorView != null) {
            // The message is always the generic data error; mErrorText is bound together with
            // mErrorView, so the single null check covers both.
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {

        if (mEmptyView != null) {

            // The empty view is made visible even when mEmptyText is null, in which case its
            // previous text stays.
            mEmptyView.setVisibility(View.VISIBLE);

            if (mEmptyText != null) {
                mEmptyText.setText(message);
            }
        }
    }

    @Override
    public void onMenuOpen() {
        // mSearchContainer is not null-checked here, unlike the loading, empty and error views.
        mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMenuClose() {
        // Hides the search container; the search query is left as it was.
        mSearchContainer.setVisibility(View.GONE);
    }
}
