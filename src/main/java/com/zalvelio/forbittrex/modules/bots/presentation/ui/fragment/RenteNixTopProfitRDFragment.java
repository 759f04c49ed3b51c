/*
 * Shows a list of top-profit bot items in a RecyclerView and acts as the view for a
 * TopProfitBotsPresenter, which it creates in onActivityCreated and drives through onResume,
 * onHiddenChanged, onPause and onDestroy. User actions are forwarded to the presenter: swipe
 * refresh, search text, search-button and close-button taps, and item, copy and aggregate clicks
 * in the adapter. The presenter answers through the BotSummaryListener callbacks, which toggle the
 * loading, empty and error views, show dialogs and feed the adapter. The largest method turns a
 * bot's '#'/';'/'/'-delimited operations string into a panel of cycles and operations, each with a
 * styled description and a per-cycle profit. ButterKnife binds the views in onCreateView and
 * releases them in onDestroy, so most callbacks null-check the views they touch.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.TopProfitBotsPresenter;

import android.content.Context;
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
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.base4.InflatedFragment;

import app.util.MarketFormatUtils;

import app.bots.view.BotSummaryListener;

import app.rentenix.adapter.RenteNixTopProfitAdapter;

import app.util.DialogHelper3;

/**
 * Must be hosted by MainRDActivity, because onActivityCreated casts getActivity() to it and later
 * uses it for the presenter and to inflate the aggregate rows.
 */
public class RenteNixTopProfitRDFragment extends InflatedFragment implements BotSummaryListener {

    /**
     * Made visible with text in mEmptyText by showMessage and hidden again by onDone.
     */
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    /**
     * Toggled by onSubmit (visible) and onFinish (gone); the swipe spinner is cleared at once in
     * its listener, so this view carries those loading phases.
     */
    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    /**
     * Made visible by onMenuOpen and hidden by onMenuClose.
     */
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;

    @BindView(R.id.searchView)
    SearchView mSearchView;
    
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;

    /**
     * Panel shown and filled by onBotDelete and hidden by hideAggregateView;
     * mAggregateContainerView below receives one inflated view per cycle.
     */
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;

    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;

    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;

    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    
    /**
     * Shown with a generic data-error text by onKeep and hidden again by onAttach.
     */
    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy after the presenter
     * has been stopped.
     */
    private Unbinder unbinder;
    /**
     * Mirrors the last value passed to onHiddenChanged and is set to false once the presenter has
     * been started.
     */
    private boolean hidden;
    private MainRDActivity mainActivity;
    /**
     * Null until onActivityCreated; lifecycle methods check it for null, while the listeners and
     * click handlers assume it already exists.
     */
    private TopProfitBotsPresenter presenter;
    /**
     * Created by the first onSummaryLoaded that finds the RecyclerView bound; until then
     * onBotsLoaded and onBotFavorite do nothing.
     */
    private RenteNixTopProfitAdapter adapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    
        // The view comes from InflatedFragment.getOrCreateView with this layout and is then bound,
        // so every @BindView field and @OnClick handler depends on ids in this layout.
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_top_profit_rd);
        this.unbinder = butterknife.ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onInit() {
    
        // Shows an accept/reject dialog with the copy-not-enabled message; the callback body is
        // empty, so the choice made in the dialog has no effect in this fragment.
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.copy_not_enabled_message), new MaterialDialog.SingleButtonCallback() {
        
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            
            }
        });
    }

    @Override
    public void onClose() {
    
        // Informs the user, through a message dialog, that the maximum number of bots has been
        // reached.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
    }

    @Override
    public void onWait() {
    
        // Shows the same copy-not-enabled text as onInit, but as a plain message dialog without a
        // choice.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.copy_not_enabled_message), false);
    }

    @Override
    public void onRefresh3() {
    
        // Shows the copy-not-available-for-user message in a plain dialog.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.copy_not_available_for_user_message), false);
    }

    @Override
    public void onSubmit() {
    
        // The null check ignores calls that arrive while the views are not bound.
        if (this.mLoadingView != null) {
        
            this.mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
    
        if (this.mLoadingView != null) {
        
            this.mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDone() {
    
        // Hides only the empty view; mEmptyText keeps its last message for the next showMessage.
        if (this.mEmptyView != null) {
        
            this.mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
    
        if (this.mEmptyView != null) {
        
            // The text is set only if the empty view itself is bound; otherwise the message is
            // dropped.
            this.mEmptyView.setVisibility(View.VISIBLE);
            if (this.mEmptyText != null) {
            
                this.mEmptyText.setText(message);
            }
        }
    }

    @Override
    public void showError(String message) {
    
        // Errors go to a dialog, unlike showMessage, which writes into the empty view.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void onResume() {
    
        super.onResume();
        // Guarded because the presenter is created in onActivityCreated and does not exist before
        // it.
        if (this.presenter != null) {
        
            this.presenter.onResume();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity is not a MainRDActivity.
        this.mainActivity = (MainRDActivity) getActivity();
        // The locale is applied to the activity's base context before the presenter is created
        // below.
        MarketFormatUtils.applyAppLocale(this.mainActivity.getBaseContext());
        // The same primary colour is passed three times, so the refresh spinner shows a single
        // colour.
        this.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorPrimary), ContextCompat.getColor(this.context, R.color.colorPrimary), ContextCompat.getColor(this.context, R.color.colorPrimary));
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        
            @Override
            public void onRefresh() {
            
                // The spinner is cleared immediately, before the presenter is asked to reload, so
                // it never stays on; loading feedback comes through onSubmit and onFinish instead.
                RenteNixTopProfitRDFragment.this.mSwipeRefreshLayout.setRefreshing(false);
                RenteNixTopProfitRDFragment.this.presenter.onSwipeRefresh();
            }
        });
        // setIconified(false) expands the field, and setFocusable(false) with clearFocus keeps it
        // unfocused when the screen opens; input is forced to upper-case characters.
        this.mSearchView.setFocusable(false);
        this.mSearchView.setIconified(false);
        this.mSearchView.setQueryHint(this.context.getString(R.string.search));
        this.mSearchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        this.mSearchView.clearFocus();
        // Any failure while restyling the inner search widgets is swallowed, leaving their default
        // look while search itself keeps working.
        try {
            // The inner text field, magnifier icon and close button are looked up by id; each is
            // styled only if found.
            EditText searchEditText = (EditText) this.mSearchView.findViewById(com.flask.colorpicker.R.id.search_src_text);
            if (searchEditText != null) {
                searchEditText.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                searchEditText.setHintTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textHintColor));
                try {
                    // Reflection sets the TextView's private cursor-drawable resource field to 0
                    // on the inner EditText; if the field is absent or inaccessible, the exception
                    // is printed and styling continues.
                    Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                    cursorField.setAccessible(true);
                    cursorField.set(searchEditText, 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            ImageView searchIcon = (ImageView) this.mSearchView.findViewById(com.flask.colorpicker.R.id.search_mag_icon);
            if (searchIcon != null) {
                ImageViewCompat.setImageTintList(searchIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textHintColor)));
            }
            ImageView closeIcon = (ImageView) this.mSearchView.findViewById(com.flask.colorpicker.R.id.search_close_btn);
            if (closeIcon != null) {
                ImageViewCompat.setImageTintList(closeIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor)));
            }
        } catch (Exception ex2) {
        }
        // Filtering is live: each text change, including clearing the field, is sent to the
        // presenter, and both methods return false so SearchView keeps its default handling.
        this.mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            
            @Override
            public boolean onQueryTextSubmit(String query) {
            
                return false;
            }
            
            @Override
            public boolean onQueryTextChange(String newText) {
            
                RenteNixTopProfitRDFragment.this.presenter.filterBots(newText);
                return false;
            }
        });
        // Created only after every listener above has been attached, then started; the fragment is
        // passed twice, once as view and once as listener.
        this.presenter = new TopProfitBotsPresenter(this, this.context, this.mainActivity, this);
        this.presenter.onStart();
        this.hidden = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    
        super.onHiddenChanged(hidden);
        // Every change is stored, but only becoming visible triggers a reload, and only once a
        // presenter exists.
        this.hidden = hidden;
        if (!hidden && this.presenter != null) {
        
            this.presenter.scheduleReload();
        }
    }

    @Override
    public void onPause() {
    
        super.onPause();
        // Pairs with presenter.onResume in onResume, so the presenter is detached whenever the
        // fragment is paused.
        if (this.presenter != null) {
        
            this.presenter.onDetach();
        }
    }

    @Override
    public void onDestroy() {
    
        super.onDestroy();
        // The presenter is stopped before the views are unbound, so its final callbacks can still
        // reach bound views.
        if (this.presenter != null) {
        
            this.presenter.onStop();
        }
        if (this.unbinder != null) {
        
            this.unbinder.unbind();
        }
    }

    @Override
    public void onKeep() {
    
        // Only mErrorView is null-checked; mErrorText is assumed bound whenever mErrorView is.
        if (this.mErrorView != null) {
        
            this.mErrorText.setText(this.context.getString(R.string.generic_data_error));
            this.mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMenuOpen() {
    
        // Called by the presenter to reveal the search container; onMenuClose hides it again.
        this.mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMenuClose() {
    
        this.mSearchContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.holder_close_button)
    public void onCloseAggregateButtonClicked() {
    
        // The aggregate panel's close button only calls presenter.onErrorRetry; hiding the panel
        // is left to hideAggregateView.
        this.presenter.onErrorRetry();
    }

    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
    
        // Lets the presenter switch the layout first, then moves focus into the search field so
        // typing can start at once.
        this.presenter.toggleLayout();
        this.mSearchView.requestFocusFromTouch();
    }
    
    @Override
    public void onSummaryLoaded(ArrayList tradingItems, boolean isPublic, boolean isUndraft) {
    
        // If the RecyclerView is not bound, the items are dropped and no adapter is created, so a
        // later call builds it.
        if (this.mTradingRecyclerView != null) {
        
            if (this.adapter == null) {
            
                // isPublic and isUndraft are used only here; later calls go through replaceItems
                // and ignore both flags.
                this.adapter = new RenteNixTopProfitAdapter(getActivity(), tradingItems, isPublic, isUndraft);
                // Adapter clicks map to three presenter actions: a row click opens the chart, the
                // copy button starts copying, and the aggregate button asks for the operations
                // panel.
                this.adapter.setListener(new RenteNixTopProfitAdapter.RenteNixClickListener() {
                
                    @Override
                    public void onItemClick(RenteNixItem bot) {
                    
                        RenteNixTopProfitRDFragment.this.presenter.openBotChart(bot);
                    }

                    @Override
                    public void onCopyClick(RenteNixItem bot) {
                    
                        RenteNixTopProfitRDFragment.this.presenter.onCopyBotClicked(bot);
                    }

                    @Override
                    public void onAggregateClick(RenteNixItem bot) {
                    
                        RenteNixTopProfitRDFragment.this.presenter.onBotClicked(bot);
                    }
                });
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                this.mTradingRecyclerView.setLayoutManager(llm);
                // Fixed size is declared, so item changes do not trigger a re-measure of the
                // RecyclerView itself.
                this.mTradingRecyclerView.setHasFixedSize(true);
                this.mTradingRecyclerView.setAdapter(this.adapter);
            } else {
            
                // Later summaries reuse the adapter and its click listener and only swap the list
                // contents.
                this.adapter.replaceItems(tradingItems);
            }
        }
    }
    
    @Override
    public void onBotsLoaded(ArrayList tradingItems) {
    
        // Ignored until onSummaryLoaded has created the adapter.
        if (this.adapter != null) {
        
            this.adapter.replaceItems(tradingItems);
        }
    }
    
    @Override
    public void onBotFavorite(RenteNixItem bot) {
    
        // Redraws only the given bot's row instead of the whole list.
        if (this.adapter != null) {
        
            this.adapter.refreshItem(bot);
        }
    }
    
    @Override
    public void onBotRenamed(String marketOrComment) {
    
        // A non-empty string is formatted into the exchange-specific message; null or empty falls
        // back to the generic market-not-available text.
        if (marketOrComment != null && !marketOrComment.isEmpty()) {
        
            DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.info), String.format(this.context.getString(R.string.copy_bot_market_not_available_exchange_text), marketOrComment), false);
        } else {
        
            DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.copy_bot_market_not_available_text), false);
        }
    }
    
    @Override
    public void onBotDelete(RenteNixItem renteNixItem) {
    
        // The container is cleared first so repeated calls replace the previous cycles instead of
        // appending to them.
        this.mBotAggregateView.setVisibility(View.VISIBLE);
        this.mAggregateContainerView.removeAllViews();
        // Cycles are separated by '#', operations by ';', and operation fields by '/'
        String operation = renteNixItem.getOperationsAggregate();
        // With no operations string the panel still becomes visible with no cycles, and the total
        // and count labels keep their previous text.
        if (operation != null) {
        
            int cycleIndex = 1;
            String userUnit = renteNixItem.getCurrency();
            // String.split drops trailing empty parts, so "a#b#" gives 2 cycles; an empty string
            // still gives one empty cycle.
            String[] cycleStrings = operation.split("#");
            int cycleCount = cycleStrings.length;
            // The header total comes from the item itself, not from summing the per-cycle profits
            // computed below.
            double totalProfit = renteNixItem.getTotalUsdtProfit();
            MarketFormatUtils.isFuturesMarket(renteNixItem.getMarketType());
            String totalProfitStr = MarketFormatUtils.formatFullAmount(totalProfit);
            this.mAggregateTotalProfit.setText("Total Profit: " + totalProfitStr);
            String countLabel;
            // Example: one cycle gives "(1 cycle)", three give "(3 cycles)".
            if (cycleCount == 1) {
            
                countLabel = "(" + cycleCount + " cycle)";
            } else {
            
                countLabel = "(" + cycleCount + " cycles)";
            }
            this.mAggregateCount.setText(countLabel);
            for (String cycle : cycleStrings) {
            
                // Per-cycle profit is the sum of sell-side totals minus buy-side totals within
                // this cycle only.
                double cycleProfit = 0.0;
                // Inflated with a null root, so it takes its layout parameters only when added to
                // mAggregateContainerView.
                View cycleView = this.mainActivity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);
                TextView cycleIndexView = (TextView) cycleView.findViewById(R.id.cycleIndex);
                ViewGroup cycleContainerView = (LinearLayout) cycleView.findViewById(R.id.cycleContainer);
                // Operations inside a cycle are numbered from OP1 again.
                String[] ops = cycle.split(";");
                int opIndex = 1;
                for (String op : ops) {
                
                    View opView = this.mainActivity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);
                    // Each operation must have at least three '/'-separated fields. The first is
                    // the type code, and the next two must parse as doubles. Otherwise the
                    // operation is skipped.
                    String[] opComps = op.split("/");
                    if (opComps.length < 3) {
                        continue;
                    }
                    String type = opComps[0];
                    double price;
                    double quantity;
                    try {
                        price = Double.valueOf(opComps[1]).doubleValue();
                        quantity = Double.valueOf(opComps[2]).doubleValue();
                    } catch (NumberFormatException e) {
                        // Skipped operations do not advance opIndex, so the OP numbers stay
                        // consecutive among the rows shown, and their inflated view is dropped.
                        continue;
                    }
                    // For ordinary markets the total is price times quantity in the item's
                    // currency; for example, 0.5 at 200 gives 100.
                    double total = price * quantity;
                    String currentUnit = userUnit;
                    // getMarketType() must be non-null here, because it is dereferenced for every
                    // parsed operation.
                    if (renteNixItem.getMarketType().equalsIgnoreCase("FUT_COIN_M")) {
                    
                        // For coin-margined futures the total is contract value times quantity
                        // divided by price, in the futures currency; for example, 100 × 5 / 50000
                        // = 0.01. A price of 0 gives 0 instead of dividing by zero.
                        total = price > 0.0d ? (renteNixItem.getContractValue() * quantity) / price : 0d;
                        currentUnit = renteNixItem.getFuturesCurrency();
                    }
                    String typeStr = "";
                    String quantityStr;
                    String priceStr;
                    String totalStr;
                    final ViewGroup opTypeView = (ViewGroup) opView.findViewById(R.id.opTypeView);
                    final TextView opIndexView = (TextView) opView.findViewById(R.id.opIndex);
                    final TextView opTypeText = (TextView) opView.findViewById(R.id.opType);
                    TextView opDescriptionView = (TextView) opView.findViewById(R.id.opDescription);
                    SpannableStringBuilder descriptionStr = new SpannableStringBuilder("");
                    priceStr = MarketFormatUtils.formatFullAmount(price);
                    // Quantity is formatted relative to the price with up to 8 digits, while price
                    // and total use the full-amount format.
                    quantityStr = MarketFormatUtils.formatByMagnitude(quantity, price, false, 8);
                    totalStr = MarketFormatUtils.formatFullAmount(total);

                    // An unknown type code matches no case, leaving an empty badge with its
                    // default background, an empty description and an unchanged profit, but the
                    // row is still added and numbered.
                    switch (type) {
                    
                        case "B":
                        
                            typeStr = this.context.getString(R.string.trading_bot_buy_title);
                            descriptionStr.append(typeStr + " " + quantityStr + " AT " + priceStr + " = -" + totalStr + " " + currentUnit);
                            cycleProfit -= total;
                            // Bold ranges are computed from the lengths of the parts already
                            // appended. With "Buy", 2, 10 and 20 the text "Buy 2 AT 10 = -20 USDT"
                            // gets bold at 4–5, 9–11 and 14–17.
                            int start = new String(typeStr + " ").length();
                            int end = start + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start2 = new String(typeStr + " " + quantityStr + " AT ").length();
                            int end2 = start2 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start3 = new String(typeStr + " " + quantityStr + " AT " + priceStr + " = ").length();
                            // The extra 1 extends the bold range over the leading minus sign
                            // before the buy total.
                            int end3 = start3 + totalStr.length() + 1;
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_positive_button));
                            break;
                        
                        case "TB":
                        
                            // The badge shows the trailing-buy title, while the description reads
                            // like a plain buy and subtracts its total the same way.
                            typeStr = this.context.getString(R.string.trading_bot_trailing_buy_title);
                            String buyTitleForTrailing = this.context.getString(R.string.trading_bot_buy_title);
                            descriptionStr.append(buyTitleForTrailing + " " + quantityStr + " AT " + priceStr + " = -" + totalStr + " " + currentUnit);
                            cycleProfit -= total;
                            int start4 = new String(buyTitleForTrailing + " ").length();
                            int end4 = start4 + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start5 = new String(buyTitleForTrailing + " " + quantityStr + " AT ").length();
                            int end5 = start5 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start5, end5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start6 = new String(buyTitleForTrailing + " " + quantityStr + " AT " + priceStr + " = ").length();
                            int end6 = start6 + totalStr.length() + 1;
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start6, end6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_positive_button));
                            break;
                        
                        case "S":
                        
                            typeStr = this.context.getString(R.string.trading_bot_sell_title);
                            descriptionStr.append(typeStr + " " + quantityStr + " AT " + priceStr + " = " + totalStr + " " + currentUnit);
                            // Sells add their total to the cycle profit and show it without a
                            // minus sign.
                            cycleProfit += total;
                            int start7 = new String(typeStr + " ").length();
                            int end7 = start7 + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start7, end7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start8 = new String(typeStr + " " + quantityStr + " AT ").length();
                            int end8 = start8 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start8, end8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start9 = new String(typeStr + " " + quantityStr + " AT " + priceStr + " = ").length();
                            // Unlike the buy branches there is no +1, because no minus sign
                            // precedes a sell total.
                            int end9 = start9 + totalStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start9, end9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            // Sell-side operations (S, TS, SL) use the negative badge background,
                            // and buy-side ones (B, TB, BS) use the positive one.
                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_negative_button));
                            break;
                        
                        case "TS":
                        
                            typeStr = this.context.getString(R.string.trading_bot_trailing_sell_title);
                            String sellTitleForTrailing = this.context.getString(R.string.trading_bot_sell_title);
                            descriptionStr.append(sellTitleForTrailing + " " + quantityStr + " AT " + priceStr + " = " + totalStr + " " + currentUnit);
                            cycleProfit += total;
                            int start10 = new String(sellTitleForTrailing + " ").length();
                            int end10 = start10 + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start10, end10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start11 = new String(sellTitleForTrailing + " " + quantityStr + " AT ").length();
                            int end11 = start11 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start11, end11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start12 = new String(sellTitleForTrailing + " " + quantityStr + " AT " + priceStr + " = ").length();
                            int end12 = start12 + totalStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start12, end12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_negative_button));
                            break;
                        
                        case "BS":
                        
                            // Buy-stop operations count and read as buys; only the badge title
                            // differs.
                            typeStr = this.context.getString(R.string.trading_bot_buystop_title);
                            String buyTitle = this.context.getString(R.string.trading_bot_buy_title);
                            descriptionStr.append(buyTitle + " " + quantityStr + " AT " + priceStr + " = -" + totalStr + " " + currentUnit);
                            cycleProfit -= total;
                            int start13 = new String(buyTitle + " ").length();
                            int end13 = start13 + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start13, end13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start14 = new String(buyTitle + " " + quantityStr + " AT ").length();
                            int end14 = start14 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start14, end14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start15 = new String(buyTitle + " " + quantityStr + " AT " + priceStr + " = ").length();
                            int end15 = start15 + totalStr.length() + 1;
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start15, end15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_positive_button));
                            break;
                        
                        case "SL":
                        
                            // Stop-loss operations count and read as sells; only the badge title
                            // differs.
                            typeStr = this.context.getString(R.string.trading_bot_stoploss_title);
                            String sellTitle = this.context.getString(R.string.trading_bot_sell_title);
                            descriptionStr.append(sellTitle + " " + quantityStr + " AT " + priceStr + " = " + totalStr + " " + currentUnit);
                            cycleProfit += total;
                            int start16 = new String(sellTitle + " ").length();
                            int end16 = start16 + quantityStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start16, end16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start17 = new String(sellTitle + " " + quantityStr + " AT ").length();
                            int end17 = start17 + priceStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start17, end17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int start18 = new String(sellTitle + " " + quantityStr + " AT " + priceStr + " = ").length();
                            int end18 = start18 + totalStr.length();
                            descriptionStr.setSpan(new StyleSpan(Typeface.BOLD), start18, end18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            opTypeText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_negative_button));
                            break;
                        
                    }
                    // With price and quantity both 0 the computed total is 0 on either market
                    // type, so the profit is unchanged and only the description is replaced by the
                    // red discarded label.
                    if (price == 0.0d && quantity == 0.0d) {
                    
                        descriptionStr.clear();
                        descriptionStr.append(this.context.getString(R.string.trading_bot_status_discarded));
                        int end19 = this.context.getString(R.string.trading_bot_status_discarded).length();
                        int textColor = MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed);
                        descriptionStr.setSpan(new ForegroundColorSpan(textColor), 0, end19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The badge title comes from the switch; the discarded case replaces only the
                    // description.
                    opIndexView.setText("OP" + opIndex + ".");
                    opTypeText.setText(typeStr);
                    opDescriptionView.setText(descriptionStr);
                    cycleContainerView.addView(opView);
                    opIndex++;
                }
                // The cycle header is written after all its operations so it can show their
                // accumulated profit.
                cycleIndexView.setText("Cycle " + cycleIndex + " - Profit: " + MarketFormatUtils.formatFullAmount(cycleProfit));
                this.mAggregateContainerView.addView(cycleView);
                cycleIndex++;
            }
        }
    }

    @Override
    public void hideAggregateView() {
    
        // Hides the panel without clearing its rows; the next onBotDelete clears them.
        this.mBotAggregateView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach() {
    
        // Reverses onKeep by hiding the error view; its text stays until onKeep sets it again.
        if (this.mErrorView != null) {
        
            this.mErrorView.setVisibility(View.GONE);
        }
    }
}
