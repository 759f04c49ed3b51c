/*
 * Shows a ranked list of bots with pull-to-refresh and a search box, and serves as the view that a
 * RankingUserBotsPresenter2 drives through the BotMenuListener callbacks. onActivityCreated wires
 * up the widgets, builds the presenter and asks it to load the ranking. From then on, the
 * presenter calls back here to fill the list, toggle the loading, empty, error and search views,
 * and show dialogs. onBotDelete turns an item's operations-aggregate string into a panel of cycles
 * and operations, each with its own balance. Lifecycle events are passed to the presenter: resume
 * and un-hide call onRetry, pause calls onStop, and destroy releases its services and the view
 * bindings.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.RankingUserBotsPresenter2;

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
import app.rentenix.adapter.RenteNixAdapter2;
import app.bots.view.BotMenuListener;

import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

/**
 * Fragment whose BotMenuListener methods each do one UI job, such as hiding a view or opening a
 * dialog; the presenter decides when each one runs.
 */
public class RankingUserProfitBotsRDFragment extends InflatedFragment implements BotMenuListener {

    /**
     * Kept from onCreateView so that onDestroy can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    /**
     * Stays null until the first onBotsFiltered call creates it and attaches it to the
     * RecyclerView; onBotsLoaded and onBotFavorite do nothing while it is null.
     */
    private RenteNixAdapter2 adapter;
    /**
     * The host activity, cast in onActivityCreated; onBotDelete uses its layout inflater to build
     * the cycle and operation rows.
     */
    private RankingUserBotsRDActivity activity;
    private boolean hidden;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;
    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;
    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;

    /**
     * Null until onActivityCreated, so onResume, onPause, onDestroy, onHiddenChanged and refresh
     * all check for null before using it.
     */
    private RankingUserBotsPresenter2 presenter;

    @Override
    public void onAttach() {
        // The bound views are null before onCreateView runs or after unbind, so the check keeps
        // this callback from failing if the presenter calls it then.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBotsLoaded(ArrayList<RenteNixItem> items) {
        // Items that arrive before onBotsFiltered has created the adapter are not shown by this
        // method.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onDone() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClearAll() {
        // Hides the aggregate panel that onBotDelete fills; unlike the callbacks around it, this
        // one does not check for a null view.
        mBotAggregateView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInit() {
        // Shows an accept/reject dialog whose confirm callback does nothing, so both buttons just
        // close it; onWait shows the same text as a plain message dialog.
        DialogHelper3.showAcceptRejectDialog (context,
                context.getString(R.string.attention),
                context.getString(R.string.copy_not_enabled_message),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // No action on confirmation
                    }
                });
    }

    @Override
    public void onSubmit() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWait() {
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                context.getString(R.string.copy_not_enabled_message),
                false);

    }

    @Override
    public void onClose() {
        // Shows the message for the maximum bot count as an info dialog.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.info),
                context.getString(R.string.max_bots_reached_error_text),
                false);
    }

    @Override
    public void showError(String error) {
        // Shows the presenter's error text as-is under the attention title.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                error,
                false);
    }

    @Override
    public void showMessage(String message) {
        // Shows the empty view and puts the presenter's message into it; onDone hides it again.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);

            if (mEmptyText != null) {
                mEmptyText.setText(message);
            }
        }
    }

    @Override
    public void onKeep() {
        // Shows the error view with a generic data-error text; onFinish hides it.
        if (mErrorView != null) {
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBotRenamed(String errorMarket) {
        // With a non-empty market, it is formatted into the exchange-specific text; with null or
        // an empty string, the generic "market not available" text is shown.
        if (errorMarket != null && !errorMarket.isEmpty()) {
            DialogHelper3.showMessageDialog(context,
                    context.getString(R.string.info),
                    String.format(context.getString(R.string.copy_bot_market_not_available_exchange_text), errorMarket),
                    false);
        } else {
            DialogHelper3.showMessageDialog(context,
                    context.getString(R.string.info),
                    context.getString(R.string.copy_bot_market_not_available_text),
                    false);
        }
    }

    @Override
    public void onMenuOpen() {
        // onMenuOpen and onMenuClose only show or hide the search container; the query text is
        // left as it is.
        mSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMenuClose() {
        mSearchContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be a RankingUserBotsRDActivity; any other host throws
        // ClassCastException here.
        activity = (RankingUserBotsRDActivity) getActivity();

        // Initialize the SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));
        // Set the pull to refresh listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, before the presenter reloads, so the gesture never
                // leaves the indicator running.
                mSwipeRefreshLayout.setRefreshing(false);

                presenter.onRefresh();
            }
        });

        // Expands the SearchView (not iconified) but clears its focus, so it is visible without
        // opening the keyboard; typed text is shown in capitals.
        mSearchView.setFocusable(false);
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(context.getString(R.string.search));
        mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mSearchView.clearFocus();

        // Style modification
        try{
            // The EditText and icons inside the SearchView are found by the support library's
            // internal ids; each one is styled only if it is found.
            EditText editText = mSearchView.findViewById(R.id.search_src_text);
            if(editText != null){
                editText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                editText.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));

                // Reset the cursor drawable through reflection
                try {
                    // Sets TextView's private cursor drawable resource field on the query field to
                    // 0 through reflection; if it fails, for example because the field does not
                    // exist, the error is printed and styling goes on.
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(editText, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ImageView imgV = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
            if(imgV != null){
                ImageViewCompat.setImageTintList(imgV, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor)));
            }

            imgV = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
            if(imgV != null){
                ImageViewCompat.setImageTintList(imgV, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));
            }
        } catch (Exception ex){}

        mSearchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submission to the SearchView's default handling;
                        // filtering already happens as the text changes.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every edit, including clearing the field, is sent to the presenter to
                        // filter the list, so filtering is live and there is no submit step.
                        presenter.filterBots(newText);
                        return false;
                    }
                }
        );

        // The presenter is built only after the views and listeners above are ready, because
        // loadRankingUser can call back into this fragment.
        presenter = new RankingUserBotsPresenter2(this, context, activity, this);
        presenter.loadRankingUser();

        hidden = false;
    }

    @Override
    public void onBotsFiltered(ArrayList<RenteNixItem> items, boolean online) {
        // The first call creates the adapter with the online flag, wires item clicks to the
        // presenter and sets up a vertical list. Later calls only replace the items, so the online
        // flag of later calls is not passed to the adapter.
        if (mTradingRecyclerView != null) {
            if (adapter == null) {
                adapter = new RenteNixAdapter2(getActivity(), items, online);
                adapter.setListener(new RenteNixAdapter2.RenteNixItemListener() {
                    @Override
                    public void onItemClick(RenteNixItem item) {
                        presenter.openBotChart(item);
                    }

                    @Override
                    public void onAggregateClick(RenteNixItem item) {
                        presenter.openBotDetail(item);
                    }

                    @Override
                    public void onCopyClick(RenteNixItem item){
                        presenter.copyBot(item);
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false);
                mTradingRecyclerView.setLayoutManager(layoutManager);
                // Declares that the RecyclerView's size does not depend on the adapter contents.
                mTradingRecyclerView.setHasFixedSize(true);
                mTradingRecyclerView.setAdapter(adapter);
            } else {
                adapter.setItems(items);
            }
        }
    }

    @Override
    public void onBotFavorite(RenteNixItem item) {
        if (adapter != null) {
            // Asks the adapter to redraw the one changed item instead of reloading the whole list.
            adapter.refreshItem(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter's services before unbinding, while the views are still bound.
        if (presenter != null) {
            presenter.releaseServices();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Fills the aggregate panel from the item's operations string: "#" separates cycles, ";"
     * separates operations in a cycle, and "/" separates the fields of an operation. Example:
     * "B/2/100;S/2/110" is one cycle with a buy total of 200 and a sell total of 220, so its
     * balance is 20.
     */
    @Override
    public void onBotDelete(RenteNixItem item) {
        // Mostro el resumen de los ciclos
        // y las operaciones en cada uno de ellos
        mBotAggregateView.setVisibility(View.VISIBLE);
        // Clears the rows of any item shown earlier, so opening the panel again does not append to
        // the old rows.
        mAggregateContainerView.removeAllViews();
        String summary = item.getOperationsAggregate();

        // With a null summary, the panel is shown but the total, count and cycle rows are left as
        // they were and not refilled.
        if (summary != null) {
            String at = context.getString(R.string.at).toUpperCase();
            String quoteCurrency = item.getCurrency();
            int i = 1;

            // Cicles are splited by #
            String[] cicles = summary.split("#");
            // String.split drops trailing empty parts, so "x#y#" counts 2 cycles. An empty summary
            // still gives 1 cycle whose only operation token is skipped, leaving a header with
            // balance 0.
            int ciclesNumber = cicles.length;

            // The total shown comes from the item's aggregate profit, not from summing the cycle
            // balances computed below.
            double tb = item.getAggregateProfit();
            MarketFormatUtils.isFuturesMarket(item.getAccountType());
            String tbsStr = MarketFormatUtils.formatFullAmount(tb);
            mAggregateTotalProfit.setText(context.getString(R.string.total_balance) + ": " + tbsStr);

            String cyclesInfo;
            // Picks the singular or plural cycle label: 1 gives "(1 <cycle>)", and 3 gives "(3
            // <cycles>)".
            if (ciclesNumber == 1) {
                cyclesInfo = "(" + ciclesNumber + " " + context.getString(R.string.cycle) + ")";
            } else {
                cyclesInfo = "(" + ciclesNumber + " " + context.getString(R.string.cycles) + ")";
            }

            mAggregateCount.setText(cyclesInfo);

            for (String cicle : cicles) {
                // Net of this cycle: the buy types (B, BS, TB) subtract their total and the sell
                // types (S, SL, TS) add it.
                double cicleBalance = 0;
                // Inflated with no parent and then added to the container, so the row's layout
                // params are set when it is added.
                View aggregateCycleView = activity.getLayoutInflater().inflate (
                        R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);
                TextView tvCycleIndex = (TextView) aggregateCycleView.findViewById(R.id.cycleIndex);
                ViewGroup opContainerView = (LinearLayout) aggregateCycleView.findViewById(R.id.cycleContainer);
                String[] operations = cicle.split(";");

                // The index only advances for tokens that get a row, so tokens skipped below leave
                // no gap in the OP1, OP2 numbering.
                int j = 1;

                for (String operation : operations) {
                    View aggregateOperationView = activity.getLayoutInflater().inflate (
                            R.layout.trading_bot_aggregate_op_rd_view, null, false);
                    ViewGroup vgOpType = (ViewGroup) aggregateOperationView.findViewById(R.id.opTypeView);
                    TextView tvOpIndex = (TextView) aggregateOperationView.findViewById(R.id.opIndex);
                    TextView tvOpType = (TextView) aggregateOperationView.findViewById(R.id.opType);
                    TextView tvOpDescription = (TextView) aggregateOperationView.findViewById(R.id.opDescription);
                    String opTitleText = "";
                    SpannableStringBuilder opDescriptionText = new SpannableStringBuilder("");

                    // Each operation is "type/quantity/price" split on '/'. A token with fewer
                    // than three fields, or a non-numeric quantity or price, is skipped.
                    String[] opData = operation.split("/");
                    if (opData.length < 3) {
                        continue;
                    }

                    String type = opData[0];
                    double quantity;
                    double price;
                    try {
                        quantity = Double.valueOf(opData[1]);
                        price = Double.valueOf(opData[2]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    double total = quantity * price;
                    String dataCurrency = quoteCurrency;

                    if(item.getAccountType().equalsIgnoreCase("FUT_COIN_M")) {
                        // For FUT_COIN_M markets the total is item.getContractValue() * price / quantity instead
                        // of quantity * price, and it is shown in item.getFuturesCurrency() rather than the quote
                        // currency. Example: getContractValue()=100, price=20000, quantity=2 gives 1,000,000. A
                        // zero or negative quantity yields 0, which also avoids dividing by zero.
                        total = quantity > 0 ? (item.getContractValue()*price/quantity) : 0;
                        dataCurrency = item.getFuturesCurrency();
                    }

                    String quantityText = MarketFormatUtils.formatFullAmount(quantity);
                    // The price is formatted using the quantity as well, with what appears to be
                    // an 8-digit limit, while quantity and total use formatFullAmount.
                    String priceText = MarketFormatUtils.formatByMagnitude(price, quantity, false, 8);
                    String totalText = MarketFormatUtils.formatFullAmount(total);

                    // The six cases differ in title, the sign in front of the total, the balance
                    // direction and the badge background. An unknown type leaves the title and
                    // description empty and the balance unchanged, but the row is still added and
                    // numbered.
                    switch (type) {
                        case "B": {
                            opTitleText = context.getString(R.string.trading_bot_buy_title);
                            String opType = context.getString(R.string.trading_bot_buy_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = -" + totalText + " " + dataCurrency;

                            cicleBalance -= total;
                            opDescriptionText.append(descriptionText);
                            // Worked example with opType "Buy", price "20000", at "AT", quantity
                            // "2" and total "40000" in "Buy 20000 AT 2 = -40000 USDT". The first
                            // span is 4 to 9 ("20000"). The second starts at 9+4=13 and ends at
                            // 4+9+1=14 ("2"). The third starts at 17 and ends at 17+5+1=23,
                            // covering "-40000".
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            // The extra 1 in the end index is there because buy descriptions put
                            // "-" before the total, so the bold covers the sign too; sell cases
                            // leave it out.
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                            break;
                        }
                        case "S": {
                            opTitleText = context.getString(R.string.trading_bot_sell_title);
                            // Sell variants all use the plain sell label in the description, while
                            // the title shows the specific kind. The same is true of the buy
                            // variants.
                            String opType = context.getString(R.string.trading_bot_sell_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = " + totalText + " " + dataCurrency;

                            cicleBalance += total;

                            opDescriptionText.append(descriptionText);
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            // There is no "-" before the total in sell text, so the bold span is
                            // exactly the total's length.
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                            break;
                        }
                        case "BS": {
                            // The badge reads buy-stop, but the description line is written like a
                            // plain buy.
                            opTitleText = context.getString(R.string.trading_bot_buystop_title);
                            String opType = context.getString(R.string.trading_bot_buy_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = -" + totalText + " " + dataCurrency;

                            cicleBalance -= total;

                            opDescriptionText.append(descriptionText);
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                            break;
                        }
                        case "SL": {
                            // The badge reads stop-loss; the description and balance are handled
                            // like a sell.
                            opTitleText = context.getString(R.string.trading_bot_stoploss_title);
                            String opType = context.getString(R.string.trading_bot_sell_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = " + totalText + " " + dataCurrency;

                            cicleBalance += total;

                            opDescriptionText.append(descriptionText);
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                            break;
                        }
                        case "TB": {
                            // The badge reads trailing buy; the total is subtracted from the cycle
                            // balance like any buy.
                            opTitleText = context.getString(R.string.trading_bot_trailing_buy_title);
                            String opType = context.getString(R.string.trading_bot_buy_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = -" + totalText + " " + dataCurrency;

                            cicleBalance -= total;

                            opDescriptionText.append(descriptionText);
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                            break;
                        }
                        case "TS": {
                            // The badge reads trailing sell; the total is added to the cycle
                            // balance like any sell.
                            opTitleText = context.getString(R.string.trading_bot_trailing_sell_title);
                            String opType = context.getString(R.string.trading_bot_sell_title);
                            String descriptionText = opType + " " + priceText + " " + at + " " + quantityText + " = " + totalText + " " + dataCurrency;

                            cicleBalance += total;

                            opDescriptionText.append(descriptionText);
                            int opTypeOffset = (opType + " ").length();
                            int tokenOffset = opTypeOffset + priceText.length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), opTypeOffset, tokenOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset += (" " + at + " ").length();
                            opTypeOffset += (priceText + " " + at + " ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, opTypeOffset + quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tokenOffset = (opType + " " + priceText + " " + at + " " + quantityText + " = ").length();
                            opDescriptionText.setSpan(new StyleSpan(Typeface.BOLD), tokenOffset, tokenOffset + totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvOpType.setBackground (ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                            break;
                        }
                    }

                    // An operation with zero quantity and zero price is shown as discarded in the
                    // theme's negative red instead of the price line. Its total is 0 in both the
                    // normal and the FUT_COIN_M path, so the balance is not changed.
                    if (quantity == 0 && price == 0) {
                        opDescriptionText.clear();
                        opDescriptionText.append(context.getString(R.string.trading_bot_status_discarded));
                        opDescriptionText.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)),
                                0, context.getString(R.string.trading_bot_status_discarded).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Numbers rows per cycle, starting at "OP1." again in each cycle.
                    tvOpIndex.setText("OP" + j + ".");
                    tvOpType.setText(opTitleText);
                    tvOpDescription.setText(opDescriptionText);

                    opContainerView.addView(aggregateOperationView);
                    j++;
                }

                String cicleBalanceText = MarketFormatUtils.formatFullAmount(cicleBalance);
                // The cycle header, e.g. "<cycle> 1 - <balance>: 20", is written after all its
                // operations so that it includes the finished balance.
                tvCycleIndex.setText(context.getString(R.string.cycle) + " " + i + " - " + context.getString(R.string.balance) + ": " + cicleBalanceText);

                mAggregateContainerView.addView(aggregateCycleView);
                i++;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            // Tells the presenter to stop while the fragment is paused; onResume calls onRetry to
            // start again.
            presenter.onStop();
        }
    }

    @OnClick (R.id.aggregateCloseButton)
    public void onCloseAggregateButtonClicked() {
        // Only calls the presenter's showProgress; in this class, onClearAll is the method that
        // hides the panel.
        presenter.showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        if ((presenter != null)) {
            // Every resume, including the first one after creation, asks the presenter to retry.
            presenter.onRetry();
        }
    }

    @OnClick (R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        // Lets the presenter toggle the filter, which it shows through onMenuOpen or onMenuClose,
        // then moves focus into the search field.
        presenter.toggleFilter();
        mSearchView.requestFocusFromTouch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records the new visibility; when the fragment becomes visible again, the presenter
        // retries just as it does on resume.
        this.hidden = hidden;

        if (!hidden) {
            if (presenter != null) {
                presenter.onRetry();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the profit-ranking layout through the base class helper; the views are bound
        // before any code that uses them runs.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_ranking_user_profit_bots_rd);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Lets the host start a reload; before the presenter exists, the call does nothing.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }
}
