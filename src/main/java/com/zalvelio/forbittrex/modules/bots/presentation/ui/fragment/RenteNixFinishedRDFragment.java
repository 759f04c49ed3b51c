/*
 * Shows a scrollable list of finished bots with search, swipe-to-refresh, an options popup and a
 * panel that breaks one bot's recorded trades down by cycle. Views are bound through ButterKnife
 * in onCreateView, and the presenter is built at the end of onActivityCreated. From then on the
 * presenter calls back into the BotDetailCallbacks methods to toggle the loading, empty and error
 * views, show dialogs and hand over bot lists. Search text, swipes, clicks, adapter row actions,
 * end-of-list scrolls and lifecycle events of this fragment and its host are all forwarded to the
 * presenter. Only onDetailsLoaded creates the adapter, so the other list callbacks do nothing
 * until it has run.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.RenteNixFinishedPresenter;

import android.content.Context;
import android.graphics.Typeface;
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

import androidx.annotation.Nullable;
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

import app.rentenix.adapter.RenteNixAdapter;
import app.rentenix.adapter.RenteNixAdapter3;
import app.rentenix.adapter.TradingBotsAdapter;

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

import app.bots.view.BotDetailCallbacks;

import app.net.tls.EndlessScrollListener;

/**
 * Screen listing finished trading bots. It forwards user actions to RenteNixFinishedPresenter
 * and implements BotDetailCallbacks so the presenter can drive the views, dialogs and the
 * per-cycle breakdown panel.
 */
public class RenteNixFinishedRDFragment extends InflatedFragment implements BotDetailCallbacks {

    /**
     * Set in onCreateView and released in onDestroy, so the bound view fields are only usable
     * between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Mirrors the last value passed to onHiddenChanged; the parent start and visible hooks skip
     * presenter work while this is true.
     */
    private boolean hidden;
    /**
     * The hosting activity cast to ThemedActivity; the cast throws ClassCastException if the
     * fragment is attached to any other activity type. Its layout inflater builds the rows of the
     * aggregate panel.
     */
    private ThemedActivity activity;

    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.botsOptionsButton)
    FloatingActionButton mBotsOptionsButton;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.checkButton)
    TextView mCheckButton;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.searchFilter)
    EditText mSearchFilter;
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;
    @BindView(R.id.totalBotsView)
    ViewGroup mTotalBotsView;
    @BindView(R.id.totalBotsValue)
    TextView mTotalBotsValue;

    /**
     * Views of the per-cycle breakdown panel, which onBotDelete fills and onClearAll hides.
     */
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;
    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;
    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;


    /**
     * Stays null until the first onDetailsLoaded call. It is replaced with a new instance whenever
     * the requested layout style differs from useListLayout.
     */
    private RenteNixAdapter adapter;

    private RenteNixFinishedPresenter presenter;

    /**
     * Paging flags read by the endless scroll listener installed in onDetailsLoaded; loadMore sets
     * loadingMore and onItemsLoaded resets it.
     */
    private boolean loadingMore = false;
    private boolean hasNextPage = false;

    /**
     * Remembers which adapter type is installed (true selects RenteNixAdapter3, false
     * TradingBotsAdapter), so onDetailsLoaded can tell whether the adapter can be reused.
     */
    private boolean useListLayout = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Views are already bound by onCreateView at this point, so the setup below can touch the
        // view fields directly. The presenter is created last, and every listener registered here
        // dereferences presenter only when it fires.
        activity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // The same primary color is passed three times, so the refresh spinner cycles through a
        // single color.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when data arrives; the presenter
                // shows progress through onSubmit and onAttach instead.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onSearchCleared();
            }
        });


        // Keeps the soft keyboard closed when the window gains focus, so the search field does not
        // open it on entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Resolving the theme attributes can throw if the current theme lacks them. The exception
        // is swallowed, and the field then keeps its default text and hint colors.
        try {
            if (mSearchFilter != null) {
                mSearchFilter.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                mSearchFilter.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));
            }
        } catch (Exception ignored) {
        }

        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so the presenter receives the full current text after each
                // keystroke, not only when the user submits.
                presenter.applySearch(mSearchFilter.getText().toString());
            }
        });

        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Every editor action applies the search and is consumed by returning true. Only
                // IME_ACTION_DONE also hides the keyboard.
                presenter.applySearch(textView.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MarketFormatUtils.hideKeyboard(context, mSearchFilter);
                }
                return true;
            }
        });

        // The fragment is passed twice, once as the fragment and once as the callbacks interface
        // the presenter reports to. Construction must come before initialize, which may already
        // call back into the views set up above.
        presenter = new RenteNixFinishedPresenter(this, context, activity, this);
        presenter.initialize();
        hidden = false;
    }

    /**
     * Forwards the options button tap; the presenter is expected to answer through setSelected,
     * which builds and shows the popup.
     */
    @OnClick(R.id.botsOptionsButton)
    public void onBotsOptionsButtonClicked() {
        if (presenter != null) {
            presenter.updateBrokerMode();
        }
    }

    /**
     * Closing the aggregate panel asks the presenter for a refresh rather than hiding the panel
     * here; hiding happens when the presenter calls onClearAll.
     */
    @OnClick(R.id.closeAggregateButton)
    public void onCloseAggregateButtonClicked() {
        presenter.onRefreshRequested();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getOrCreateView comes from InflatedFragment and inflates the finished-bots layout.
        // Binding must happen on the returned view before any @BindView field is read.
        View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_finished_rd);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter services are stopped before the views are unbound, so late callbacks still
        // find bound fields. The null checks cover a destroy that happens before onActivityCreated
        // or onCreateView ran.
        if (presenter != null) {
            presenter.stopServices();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored even when the fragment becomes hidden, so later parent callbacks can
        // skip work. A refresh is only scheduled when the fragment becomes visible again.
        this.hidden = hidden;
        if (!hidden) {
            if (presenter != null) {
                presenter.refreshLater();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume this does not null-check presenter. It relies on onActivityCreated
        // having run before the first pause.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // Clearing focus on every resume stops the search field from taking focus and raising the
        // keyboard again.
        mSearchFilter.clearFocus();
    }

    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        // Toggles the search panel through the presenter first, then focuses the field so the user
        // can type at once.
        presenter.toggleOptionsPanel();
        mSearchFilter.requestFocusFromTouch();
    }

    @OnClick(R.id.checkButton)
    public void onCheckButtonClicked() {
        presenter.onTutorialClicked();
    }

    @Override
    public void setSelected(boolean selected) {
        // The themed wrapper gives the popup the PopupMenuStyle look; the popup is anchored to the
        // options button.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
        final PopupMenu popup = new PopupMenu(wrapper, mBotsOptionsButton);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The deleteAll item goes to presenter.onBotsChanged and the search item toggles
                // the options panel. Any other id returns false, leaving the click unhandled.
                switch (item.getItemId()) {
                    case R.id.deleteAll:
                        presenter.onBotsChanged();
                        return true;
                    case R.id.search:
                        presenter.toggleOptionsPanelState();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.inflate(R.menu.bot_finished_list_options_item_menu);
        Menu menu = popup.getMenu();
        // The popup is only shown when inflation produced a menu.
        if (menu != null) {
            if (selected) {
                menu.findItem(R.id.deleteAll).setVisible(true);
            } else {
                menu.findItem(R.id.deleteAll).setVisible(true);
            }
            popup.show();
        }
    }

    @Override
    public void showError(String message) {
        // Shows the presenter's message in a dialog titled with the attention string; the final
        // false argument is passed through to DialogHelper3 unchanged.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void onAddPair() {
        // Null-checked because the presenter may call this after onDestroy has unbound the views.
        if (mTotalBotsView != null) {
            mTotalBotsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAlertClick() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.trading_bot_broker_mode_not_available_error), false);
    }

    @Override
    public void onAttach() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBotDelete(RenteNixItem bot) {
        // The panel is shown and emptied before parsing, so rows from a previous bot never remain.
        // When the balance string is null, the panel stays visible but empty, and the header texts
        // keep their previous values.
        mBotAggregateView.setVisibility(View.VISIBLE);
        mAggregateContainerView.removeAllViews();

        // Upper-cased connector word placed between the price and quantity in every operation
        // line.
        String operationsAt = context.getString(R.string.at).toUpperCase();
        String quoteUnit = bot.getQuoteUnit();
        // Cycles are separated by '#', operations by ';' and operation fields by '/'
        String balanceByCycle = bot.getBalanceByCycle();
        if (balanceByCycle != null) {
            // Example: "B/2/100;S/2/110#B/1/50" splits into two cycles. The first cycle holds a
            // buy and a sell, and the second holds a single buy.
            String[] operations = balanceByCycle.split("#");

            int totalCycles = operations.length;
            // totalProfit first holds the bot's overall profit for the header. The header text is
            // set before the loop, because the loop reuses this variable as a per-cycle running
            // balance.
            double totalProfit = bot.getTotalUsdtProfit();

            boolean isFuturs = MarketFormatUtils.isFuturesMarket(bot.getMarketType());

            String totalBalPrice = isFuturs ? MarketFormatUtils.formatFullAmount(totalProfit) : MarketFormatUtils.formatFullAmount(totalProfit);

            mAggregateTotalProfit.setText(context.getString(R.string.total_balance) + ": " + totalBalPrice);

            String totalCyclesLabel = "";
            // Picks the singular or plural cycle word, so 1 gives "(1 cycle)" and 3 gives "(3
            // cycles)".
            if (totalCycles == 1) {
                totalCyclesLabel = "(" + totalCycles + " " + context.getString(R.string.cycle) + ")";
            } else {
                totalCyclesLabel = "(" + totalCycles + " " + context.getString(R.string.cycles) + ")";
            }
            mAggregateCount.setText(totalCyclesLabel);

            int cycle = 1;
            for (String balance : operations) {
                // A fresh cycle view is inflated without a parent. It gets its heading after all
                // of its operation rows have been added.
                View cyclesView = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);
                TextView cyclesLabel = cyclesView.findViewById(R.id.cycleIndex);
                LinearLayout clycleContainer = cyclesView.findViewById(R.id.cycleContainer);
                String[] balanceArray = balance.split(";");

                int totalCount = balanceArray.length;
                // Resetting here makes each cycle's balance independent of the others. With the
                // example above, cycle 1 ends at -200 + 220 = 20 and cycle 2 at -50.
                totalProfit = 0.0;
                int count = 1;
                for (String str : balanceArray) {
                    View row = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);
                    // Each operation must have a type code, a quantity and a price separated by
                    // '/'. Fewer than three fields throws ArrayIndexOutOfBoundsException, and a
                    // non-numeric field throws NumberFormatException; neither is caught here.
                    String rowArray[] = str.split("/");
                    String operation = rowArray[0];
                    Double op1 = Double.valueOf(rowArray[1]);
                    Double op2 = Double.valueOf(rowArray[2]);
                    Double result = op1 * op2;
                    Double total = result;
                    String quote = quoteUnit;

                    // For FUT_COIN_M the row total is contract size times op2 divided by op1, in
                    // the base unit. With a contract size of 100, op1 2 and op2 4 this gives 100 *
                    // 4 / 2 = 200. When op1 is 0 or negative the total is 0, which avoids dividing
                    // by zero. Every other market type multiplies op1 by op2 and uses the quote
                    // unit.
                    if (bot.getMarketType().equalsIgnoreCase("FUT_COIN_M")) {
                        total = op1 > 0.0 ? bot.getContractSize() * op2 / op1 : 0.0;
                        quote = bot.getBaseUnit();
                    } else {
                        boolean isFutures2 = MarketFormatUtils.isFuturesMarket(bot.getMarketType());
                        total = op1 * op2;
                        quote = quoteUnit;
                    }

                    final ViewGroup opTypeView = row.findViewById(R.id.opTypeView);
                    final TextView opIndex = row.findViewById(R.id.opIndex);
                    final TextView type = row.findViewById(R.id.opType);
                    final TextView description = row.findViewById(R.id.opDescription);

                    SpannableStringBuilder sb = new SpannableStringBuilder("");

                    String quantity = MarketFormatUtils.formatFullAmount(op1);
                    // The price is formatted with the quantity passed as a second argument and 8
                    // as the last one. Quantity and total use the full-amount format.
                    String price = MarketFormatUtils.formatByMagnitude(op2, op1, false, 8);
                    final String total2 = MarketFormatUtils.formatFullAmount(total);
                    String typeLabel = "";

                    // B, BS and TB are buys: the line shows a minus before the total, the row
                    // balance goes down, and the badge uses the positive background. S, SL and TS
                    // are sells: they add to the balance and use the negative background. An
                    // unknown code leaves the text empty, the label blank and the balance
                    // unchanged.
                    switch (operation) {
                        case "B":
                            typeLabel = context.getString(R.string.trading_bot_buy_title);
                            String buyStr = context.getString(R.string.trading_bot_buy_title);
                            sb.append(buyStr + " " + price + " " + operationsAt + " " + quantity + " = -" + total2 + " " + quote);
                            totalProfit -= total;
                            // Span offsets are rebuilt from the same pieces that were appended. If
                            // the buy label were "Buy" and the price "1.5", the price span would
                            // run from 4 to 7.
                            int pos = new String(buyStr + " ").length();
                            int len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            // The extra 1 widens the last bold span so it covers the minus sign
                            // written just before the total in buy lines.
                            len = total2.length() + pos + 1;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                            break;
                        case "S":
                            typeLabel = context.getString(R.string.trading_bot_sell_title);
                            String sellStr = context.getString(R.string.trading_bot_sell_title);
                            sb.append(sellStr + " " + price + " " + operationsAt + " " + quantity + " = " + total2 + " " + quote);
                            totalProfit += total;

                            pos = new String(sellStr + " ").length();
                            len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            // Sell lines have no minus sign before the total, so this span covers
                            // the total alone.
                            len = total2.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                            break;
                        case "SL":
                            typeLabel = context.getString(R.string.trading_bot_stoploss_title);
                            // The badge shows the stop-loss label, but the line text uses the
                            // plain sell wording.
                            String sellStr2 = context.getString(R.string.trading_bot_sell_title);
                            sb.append(sellStr2 + " " + price + " " + operationsAt + " " + quantity + " = " + total2 + " " + quote);
                            totalProfit += total;

                            pos = new String(sellStr2 + " ").length();
                            len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr2 + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr2 + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            len = total2.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                            break;
                        case "BS":
                            typeLabel = context.getString(R.string.trading_bot_buystop_title);
                            // The badge shows the buy-stop label, but the line text uses the plain
                            // buy wording.
                            String buyStr2 = context.getString(R.string.trading_bot_buy_title);
                            sb.append(buyStr2 + " " + price + " " + operationsAt + " " + quantity + " = -" + total2 + " " + quote);
                            totalProfit -= total;
                            pos = new String(buyStr2 + " ").length();
                            len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr2 + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr2 + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            len = total2.length() + pos + 1;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                            break;
                        case "TB":
                            typeLabel = context.getString(R.string.trading_bot_trailing_buy_title);
                            // The badge shows the trailing-buy label, but the line text uses the
                            // plain buy wording.
                            String buyStr3 = context.getString(R.string.trading_bot_buy_title);
                            sb.append(buyStr3 + " " + price + " " + operationsAt + " " + quantity + " = -" + total2 + " " + quote);
                            totalProfit -= total;
                            pos = new String(buyStr3 + " ").length();
                            len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr3 + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            pos = new String(buyStr3 + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            len = total2.length() + pos + 1;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

                            break;
                        case "TS":
                            typeLabel = context.getString(R.string.trading_bot_trailing_sell_title);
                            // The badge shows the trailing-sell label, but the line text uses the
                            // plain sell wording.
                            String sellStr3 = context.getString(R.string.trading_bot_sell_title);
                            sb.append(sellStr3 + " " + price + " " + operationsAt + " " + quantity + " = " + total2 + " " + quote);
                            totalProfit += total;

                            pos = new String(sellStr3 + " ").length();
                            len = price.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr3 + " " + price + " " + operationsAt + " ").length();
                            len = quantity.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            pos = new String(sellStr3 + " " + price + " " + operationsAt + " " + quantity + " = ").length();
                            len = total2.length() + pos;
                            sb.setSpan(new StyleSpan(Typeface.BOLD), pos, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            type.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

                            break;
                        default:
                            typeLabel = "";
                            break;
                    }

                    // Runs after the switch, so it replaces whatever line was built with the
                    // discarded label colored in the theme's negative red. The balance is
                    // unaffected, because a zero quantity and a zero price add 0 in both formulas.
                    if (op1 == 0.0 && op2 == 0.0) {
                        sb.clear();
                        sb.append(context.getString(R.string.trading_bot_status_discarded));
                        sb.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, context.getString(R.string.trading_bot_status_discarded).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Rows are numbered from 1 within each cycle, so every cycle starts again at
                    // OP1.
                    opIndex.setText("OP" + count + ".");
                    type.setText(typeLabel);
                    description.setText(sb);
                    clycleContainer.addView(row);
                    count++;
                }

                String sumUp = MarketFormatUtils.formatFullAmount(totalProfit);
                // The heading reads the cycle word, the cycle number, then the balance word and
                // the cycle's running total. Example: with the sample string, cycle 1 shows a
                // balance of 20.
                String cycleLabel = context.getString(R.string.cycle) + " " + cycle + " - " + context.getString(R.string.balance) + ": " + sumUp;
                cyclesLabel.setText(cycleLabel);
                mAggregateContainerView.addView(cyclesView);
                cycle++;
            }
        }
    }

    @Override
    public void onBottomReached() {
        // The callback passed here has no body, so a button press only dismisses the dialog.
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.bot_premium_not_enabled_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
            }
        });
    }

    @Override
    public void onBotFavorite(RenteNixItem bot) {
        if (adapter != null) {
            // Removes the given bot from the current list; nothing happens before the adapter
            // exists.
            adapter.removeItem(bot);
        }
    }

    @Override
    public void onJumpTop() {
        // Confirmation before removing all bots; presenter.onCancelAllClicked runs only from the
        // dialog's accept callback.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.delete_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.onCancelAllClicked();
            }
        });
    }

    @Override
    public void onClearAll() {
        // Counterpart of onBotDelete: it hides the breakdown panel but keeps the rows until the
        // next fill.
        mBotAggregateView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_free_virtual_bots_reached_error_text), false);
    }

    @Override
    public void onDone() {
        // Null-checked like the other visibility callbacks, because the presenter may call after
        // the views are unbound.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterChanged() {
        // onFilterChanged shows the options button and onHeaderClick hides it.
        if (mBotsOptionsButton != null) {
            mBotsOptionsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // Hides the error view; onKeep is the call that shows it.
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHeaderClick() {
        if (mBotsOptionsButton != null) {
            mBotsOptionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeep() {
        if (mErrorView != null) {
            // Always shows the generic data error text, whatever caused the failure.
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMenuClose() {
        // onMenuClose and onMenuOpen toggle the search container; unlike the other visibility
        // callbacks they are not null-checked.
        mSearchContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMenuOpen() {
        mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmit() {
        // Shows the loading view; onAttach hides it again.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInit() {
        // Shown when no user is logged in; confirming the dialog opens the settings screen through
        // the presenter.
        DialogHelper3.showInfoDialog(context, context.getString(R.string.attention), context.getString(R.string.user_not_logged_error_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.openSettingsScreen();
            }
        });
    }

    @Override
    public void onFlagChanged(String emptyText, boolean showCheck) {
        // Nothing is shown when the empty view is not bound. Otherwise the empty view appears with
        // the given text, and showCheck decides whether the check button is visible or gone.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (mEmptyText != null) {
                mEmptyText.setText(emptyText);
            }
            if (showCheck) {
                mCheckButton.setVisibility(View.VISIBLE);
            } else {
                mCheckButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBotStatusChanged(RenteNixItem bot, int index) {
        if (adapter != null) {
            // The index must be an adapter position. Only that row is redrawn, which keeps scroll
            // position and other rows untouched.
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onWarningShown() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.create_bot_only_from_master_account_error), false);
    }

    @Override
    public void onListChanged(ArrayList<RenteNixItem> bots, boolean showCoinPair) {
        if (adapter != null) {
            // Passes the new list and the coin-pair display flag to the existing adapter. Before
            // the first onDetailsLoaded this call has no effect.
            adapter.updateItems(bots, showCoinPair);
        }
    }

    @Override
    public void onClose() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
    }

    /**
     * Public entry points below only delegate to the presenter. Each one is ignored when called
     * before onActivityCreated has created it.
     */
    public void reloadBots() {
        if (presenter != null) {
            presenter.onStartBotClicked();
        }
    }

    public void loadAllBots() {
        if (presenter != null) {
            presenter.openMainSettings();
        }
    }

    public void loadNextPage() {
        if (presenter != null) {
            presenter.refreshLater();
        }
    }

    public void onScrollEnd() {
        if (presenter != null) {
            presenter.resetFilterAndReload();
        }
    }

    public void onSearchSubmitted() {
        if (presenter != null) {
            presenter.openSupport();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<RenteNixItem> bots, boolean hasNextPage) {
        if (adapter != null) {
            // The selection is cleared and loadingMore reset before new items are appended, so the
            // scroll listener may request another page.
            adapter.clearSelection();
            loadingMore = false;
            this.hasNextPage = hasNextPage;
            adapter.addItems(bots);
            if (!hasNextPage) {
                adapter.clearItems();
            }
        }
    }

    @Override
    public void onDetailsLoaded(ArrayList<RenteNixItem> bots, boolean showCoinPair, int cpp, int pageIndex, int pages, boolean showListLayout) {
        if (mTradingRecyclerView != null) {
            // The adapter is reused only when one exists and the requested layout style matches
            // the installed one. In that case only the items are replaced.
            if (adapter != null && (this.useListLayout == showListLayout)) {
                adapter.setItems(bots);
            } else {
                useListLayout = showListLayout;
                if (useListLayout) {
                    // True builds RenteNixAdapter3 and false builds TradingBotsAdapter. Both are
                    // then used through the RenteNixAdapter type.
                    adapter = new RenteNixAdapter3(getActivity(), bots, showCoinPair);
                } else {
                    adapter = new TradingBotsAdapter(getActivity(), bots, showCoinPair);
                }
                // Each adapter row action is routed to a presenter method. The listener goes on
                // every new adapter, because the previous adapter's listener is dropped with it.
                adapter.setListener(new RenteNixAdapter.RenteNixListener() {
                    @Override
                    public void onStart(RenteNixItem bot) {
                        presenter.showBotDetails(bot);
                    }

                    @Override
                    public void onStop(RenteNixItem bot) {
                        presenter.openBotChart(bot);
                    }

                    @Override
                    public void onEdit(RenteNixItem bot) {
                        if (presenter != null) {
                            presenter.openBotDetails(bot);
                        }
                    }

                    @Override
                    public void onDelete(RenteNixItem bot) {
                        presenter.startBot(bot);
                    }

                    @Override
                    public void onDuplicate(RenteNixItem bot) {
                        presenter.onStopBotClicked(bot);
                    }

                    @Override
                    public void onDetails(RenteNixItem bot) {
                        presenter.resumeBot(bot);
                    }
                });

                // A vertical linear layout with fixed size. The layout manager is shared with the
                // endless scroll listener so it can track the last visible position.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mTradingRecyclerView.setLayoutManager(linearLayoutManager);
                mTradingRecyclerView.setHasFixedSize(true);
                mTradingRecyclerView.setAdapter(adapter);
                // The overrides read this fragment's fields when they run, so later updates to
                // hasNextPage and loadingMore reach the listener without rebuilding it. The
                // visible threshold returns the pages argument captured from the call that created
                // this adapter.
                mTradingRecyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {

                    @Override
                    public int getVisibleThreshold() {
                        return pages;
                    }

                    @Override
                    public boolean isLoading() {
                        return hasNextPage;
                    }

                    @Override
                    public boolean isLastPage() {
                        return loadingMore;
                    }

                    @Override
                    protected void loadMore() {
                        // Marks a load in progress before asking the presenter for the next page;
                        // onItemsLoaded resets the flag.
                        loadingMore = true;
                        presenter.loadNextPage();
                    }
                });
            }

            if (pageIndex > 1) {
                adapter.clearItems();
                hasNextPage = false;
            } else {
                adapter.clearSelection();
                hasNextPage = true;
            }
        }
    }

    // Lifecycle of the hosting tab fragment, forwarded by TradingBotsTabPresenter.

    public void onParentStart() {
        // Host start resumes the presenter only while this fragment is not hidden. Host pause and
        // stop always stop it, whether hidden or not.
        if (presenter != null && !hidden) {
            presenter.onResume();
        }
    }

    public void onParentPause() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public void onParentVisible() {
        if (presenter != null && !hidden) {
            // Visibility of the host schedules a refresh only while this fragment is not hidden;
            // this matches what onHiddenChanged does when the fragment itself is shown.
            presenter.refreshLater();
        }
    }

    public void onParentStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }
}
