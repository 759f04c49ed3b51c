/*
 * Shows a list of trading bots in a RecyclerView and serves as the view for TradingBotsPresenter,
 * which calls back into the BotDetailActions methods to toggle panels, open dialogs and push items
 * into the adapter. The presenter is created in onActivityCreated with the listId argument. After
 * that, swipe-to-refresh, the search box, the options popup, the button clicks and the adapter's
 * row callbacks all forward into it. onDetailsLoaded builds a new adapter only when none exists or
 * the banner flag changes, and an endless scroll listener asks the presenter for further pages.
 * The most involved path decodes an item's operation string into cycle and operation rows, each
 * cycle with its own running balance. The update broadcast receiver and the presenter listeners
 * are attached in onResume and detached in onPause, while onDestroy stops the presenter and
 * unbinds the views.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.TradingBotsPresenter;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import app.rentenix.adapter.ActiveBotAdapter;
import app.rentenix.adapter.RenteNixAdapter4;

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

import app.bots.view.BotDetailActions;

import app.net.tls.EndlessScrollListener;

public class RenteNixMixedRDFragment extends InflatedFragment implements BotDetailActions {
    @BindView(R.id.aggregateContainerView)
    LinearLayout mAggregateContainerView;
    @BindView(R.id.aggregateCount)
    TextView mAggregateCount;
    @BindView(R.id.aggregateTotalProfit)
    TextView mAggregateTotalProfit;
    @BindView(R.id.botAggregateView)
    ViewGroup mBotAggregateView;
    @BindView(R.id.botsOptionsButton)
    FloatingActionButton mBotsOptionsButton;
    @BindView(R.id.checkButton)
    TextView mCheckButton;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.remainingValue)
    TextView mRemainingValue;
    @BindView(R.id.remainingView)
    ViewGroup mRemainingView;
    @BindView(R.id.searchContainer)
    ViewGroup mSearchContainer;
    @BindView(R.id.searchFilter)
    EditText mSearchFilter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.totalBotsValue)
    TextView mTotalBotsValue;
    @BindView(R.id.totalBotsView)
    ViewGroup mTotalBotsView;
    @BindView(R.id.tradingRecyclerView)
    RecyclerView mTradingRecyclerView;
    /**
     * Holds the last value passed to onHiddenChanged and is reset to false once the presenter is
     * built.
     */
    private boolean hidden;
    /**
     * Null until the first onDetailsLoaded, so every callback here that checks it does nothing
     * before a page has arrived. It is typed as ActiveBotAdapter but is assigned a
     * RenteNixAdapter4.
     */
    private ActiveBotAdapter adapter;
    /**
     * Host activity, cast to ThemedActivity in onActivityCreated and used for its layout inflater
     * and base context. The cast throws ClassCastException if the host is any other activity type.
     */
    private ThemedActivity activity;
    /**
     * Set true when the scroll listener requests a page, and back to false when onItemsLoaded
     * delivers one.
     */
    private boolean loadingMore = false;
    /**
     * Written by onItemsLoaded from the presenter's value, and by onDetailsLoaded when it builds
     * an adapter: true on page 1, false past it.
     */
    private boolean hasMore = false;
    private Unbinder unbinder;
    private TradingBotsPresenter presenter;
    /**
     * Non-null only between a registerUpdateReceiver call and the next unregisterUpdateReceiver.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Banner flag the current adapter was built with; a different toggleBanners value in
     * onDetailsLoaded forces a new adapter.
     */
    private boolean lastModeFlag = false;

    /**
     * Listens for the update_trading_bot broadcast and asks the presenter for a silent reload
     * keyed by the bot_key extra. It is called from onResume so that it pairs with the unregister
     * call in onPause.
     */
    private void registerUpdateReceiver() {
        try {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing intent or missing extras gives an empty key. Extras that lack
                    // bot_key still give null from getString.
                    String botKey = intent == null || intent.getExtras() == null ? "" : intent.getExtras().getString("bot_key");
                    if (presenter != null) presenter.reloadBotsSilently(botKey);
                }
            };
            // From API 33 a receiver registered at runtime must declare whether it is exported.
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Older platforms
            // have no overload that takes the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(updateReceiver, new IntentFilter("update_trading_bot"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(updateReceiver, new IntentFilter("update_trading_bot"));
            }
        } catch (Exception e) {
            // Any failure here is only printed, and the fragment then receives no update
            // broadcasts until the next resume.
            e.printStackTrace();
        }
    }

    private void unregisterUpdateReceiver() {
        try {
            // Repeated calls do nothing once the field is null, so an onPause without a matching
            // successful register does not throw through this path.
            if (updateReceiver != null && context != null) context.unregisterReceiver(updateReceiver);
            // The field is cleared whether or not unregister ran, so the next onResume always
            // creates a fresh receiver.
            updateReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the aggregate panel with the item's operation history and makes it visible. The
     * operations string is split into cycles on '#', each cycle into operations on ';', and each
     * operation into code/price/amount on '/'. One inflated row per operation goes into one
     * inflated container per cycle. Each cycle header shows the signed sum of that cycle's
     * operations. Does nothing when the aggregate view is not bound.
     */
    @Override
    public void onBotDelete(RenteNixItem renteNixItem) {
        if (mBotAggregateView != null) {
            mBotAggregateView.setVisibility(View.VISIBLE);
            // Drops the rows from an earlier call so that cycles are not appended twice.
            mAggregateContainerView.removeAllViews();

            // Upper-cased connector word placed between the amount and the price in every
            // description.
            String at = context.getString(R.string.at).toUpperCase();
            String operations = renteNixItem.getOperations();
            // With null operations the panel is shown but stays empty, and the total and count
            // keep whatever text they had before.
            if (operations != null) {
                String priceSymbol = renteNixItem.getPriceSymbol();
                // Example: "B/100/2;S/110/2#B/90/1" gives two cycles, the first with two
                // operations and the second with one, so cycleCount is 2.
                String[] cycles = operations.split("#");
                int cycleCount = cycles.length;
                double profit = renteNixItem.getProfit();
                MarketFormatUtils.isFuturesMarket(renteNixItem.getMarketType());
                String profitStr = MarketFormatUtils.formatFullAmount(profit);
                // The header total is the item's own profit, not the sum of the per-cycle balances
                // computed below.
                mAggregateTotalProfit.setText(context.getString(R.string.total_balance) + ": " + profitStr);

                // The singular cycle string is used only for exactly one cycle, so 1 shows as "(1
                // …)" with the singular and 0 or 3 use the plural.
                String text = cycleCount == 1 ? "(" + cycleCount + " " + context.getString(R.string.cycle) + ")" : "(" + cycleCount + " " + context.getString(R.string.cycles) + ")";
                mAggregateCount.setText(text);

                int cycleNumber = 1;
                for (String cycle : cycles) {
                    // Inflated without a parent so that each container is attached explicitly by
                    // addView below.
                    View cycleContainerView = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, null, false);
                    TextView textView = cycleContainerView.findViewById(R.id.cycleIndex);
                    ViewGroup viewGroup = cycleContainerView.findViewById(R.id.cycleContainer);
                    String[] ops = cycle.split(";");

                    // opNumber labels the rows OP1., OP2. and so on, and restarts for every cycle.
                    // opProfit is this cycle's signed running sum.
                    int opNumber = 1;
                    double opProfit = 0;
                    for (String op : ops) {
                        View opContainerView = activity.getLayoutInflater().inflate(R.layout.trading_bot_aggregate_op_rd_view, null, false);
                        String[] params = op.split("/");
                        // params[0] is the operation code, params[1] the price and params[2] the
                        // amount. Double.valueOf throws NumberFormatException on text that is not
                        // numeric, and nothing here catches it.
                        String type = params[0];
                        double purchase = Double.valueOf(params[1]);
                        double amount = Double.valueOf(params[2]);
                        // Default operation value is price times amount, shown in the item's price
                        // symbol. Example: price 100 and amount 2 give 200.
                        double total = purchase * amount;
                        String currency = priceSymbol;
                        // getMarketType must be non-null here. For FUT_COIN_M the value becomes
                        // contract size times amount divided by price, in the base currency.
                        // Example: contract size 100, amount 3 and price 50 give 6. A price of 0
                        // or below gives 0 instead of dividing.
                        if (renteNixItem.getMarketType().equalsIgnoreCase("FUT_COIN_M")) {
                            // Coin-margined futures: value expressed in the coin, derived from the contract size
                            total = purchase > 0 ? ((renteNixItem.getContractSize() * amount) / purchase) : 0D;
                            currency = renteNixItem.getBaseCurrency();
                        } else {
                            MarketFormatUtils.isFuturesMarket(renteNixItem.getMarketType());
                        }

                        String title;
                        ViewGroup opTypeView = opContainerView.findViewById(R.id.opTypeView);
                        TextView opIndexView = opContainerView.findViewById(R.id.opIndex);
                        TextView opTypeTextView = opContainerView.findViewById(R.id.opType);
                        TextView opDescriptionView = opContainerView.findViewById(R.id.opDescription);

                        // The builder starts empty and each case appends the whole sentence. The
                        // amount, price and total are then bolded at offsets rebuilt from the same
                        // string pieces, so any change to the sentence layout must be repeated in
                        // those offset expressions.
                        String message = "";
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message);
                        String strPurchase = MarketFormatUtils.formatFullAmount(purchase);
                        String strAmount = MarketFormatUtils.formatByMagnitude(amount, purchase, false, 8);
                        String strTotal = MarketFormatUtils.formatFullAmount(total);
                        int start;
                        int end;

                        // B, BS and TB are buys: the total is shown with a minus sign, subtracted
                        // from opProfit and drawn with the positive badge background. S, SL and TS
                        // are sells: the total is added to opProfit and drawn with the negative
                        // badge. The badge title differs per code, while the sentence uses only
                        // the plain buy or sell string. Any other code gets an empty title, no
                        // sentence and no change to opProfit.
                        switch (type) {
                            case "B":
                                title = context.getString(R.string.trading_bot_buy_title);
                                message = context.getString(R.string.trading_bot_buy_title);
                                String messageRef = message;
                                // Example with buy string "Buy", amount "2", connector "AT", price
                                // "100", total "200" and currency "EUR": "Buy 2 AT 100 = -200
                                // EUR".
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + "-" + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit -= total;

                                // Traced on the example: amount span [4,5) covers "2", price span
                                // [9,12) covers "100", and the total starts at 16, just after the
                                // minus sign.
                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = -").length();
                                // The extra 1 makes the buy total span [16,20) on the example,
                                // which covers "200" and the space after it.
                                end = strTotal.length() + start + 1;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            case "S":
                                title = context.getString(R.string.trading_bot_sell_title);
                                message = context.getString(R.string.trading_bot_sell_title);
                                messageRef = message;
                                // Sell example: "Sell 2 AT 100 = 200 EUR". With no minus sign, the
                                // total span starts right after "= " and ends exactly at the
                                // total.
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit += total;

                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = ").length();
                                end = strTotal.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;
                            // Buy-stop gets its own badge title but the plain buy sentence, and
                            // its sign, spans and background match case B.
                            case "BS":
                                title = context.getString(R.string.trading_bot_buystop_title);
                                message = context.getString(R.string.trading_bot_buy_title);
                                messageRef = message;
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + "-" + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit -= total;

                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = -").length();
                                end = strTotal.length() + start + 1;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            // Trailing buy differs from B only in its badge title.
                            case "TB":
                                title = context.getString(R.string.trading_bot_trailing_buy_title);
                                message = context.getString(R.string.trading_bot_buy_title);
                                messageRef = message;
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + "-" + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit -= total;

                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = -").length();
                                end = strTotal.length() + start + 1;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
                                break;
                            // Stop-loss is a sell for the sentence, the running sum and the badge
                            // colour; only the title differs from S.
                            case "SL":
                                title = context.getString(R.string.trading_bot_stoploss_title);
                                message = context.getString(R.string.trading_bot_sell_title);
                                messageRef = message;
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit += total;

                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = ").length();
                                end = strTotal.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;
                            // Trailing sell matches S apart from its badge title.
                            case "TS":
                                title = context.getString(R.string.trading_bot_trailing_sell_title);
                                message = context.getString(R.string.trading_bot_sell_title);
                                messageRef = message;
                                message = message + " " + strAmount + " " + at + " " + strPurchase + " = " + strTotal + " " + currency;
                                stringBuilder.append(message);
                                opProfit += total;

                                start = new String(messageRef + " ").length();
                                end = strAmount.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " ").length();
                                end = strPurchase.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                start = new String(messageRef + " " + strAmount + " " + at + " " + strPurchase + " = ").length();
                                end = strTotal.length() + start;
                                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                opTypeTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
                                break;
                            default:
                                // An unknown code leaves the description empty, yet the row is
                                // still added with its OP index and no badge text.
                                title = "";
                                break;
                        }

                        // Zero price and zero amount mark a discarded operation. The sentence is
                        // replaced by the discarded status in the theme's negative colour. Its
                        // total is 0 on both value paths, so opProfit is unchanged.
                        if (purchase == 0 && amount == 0) {
                            stringBuilder.clear();
                            stringBuilder.append(context.getString(R.string.trading_bot_status_discarded));
                            message = context.getString(R.string.trading_bot_status_discarded);
                            stringBuilder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        String opIndex = "OP" + opNumber + ".";
                        opIndexView.setText(opIndex);
                        opTypeTextView.setText(title);
                        opDescriptionView.setText(stringBuilder);
                        viewGroup.addView(opContainerView);
                        opNumber++;
                    }
                    // Example: a buy of 200 followed by a sell of 220 gives a cycle balance of 20,
                    // shown in this cycle's header.
                    String profitText = MarketFormatUtils.formatFullAmount(opProfit);
                    textView.setText(context.getString(R.string.cycle) + " " + cycleNumber + " - " + context.getString(R.string.total_balance) + ": " + profitText);
                    mAggregateContainerView.addView(cycleContainerView);
                    cycleNumber++;
                }
            }
        }
    }

    /**
     * Opens an accept/reject dialog with a notice. The callback it passes does nothing, so the
     * dialog only informs.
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
    public void onBotFavorite(RenteNixItem renteNixItem) {
        // Takes the given item out of the adapter; the call is ignored before an adapter exists.
        if (adapter != null) adapter.removeItem(renteNixItem);
    }

    /**
     * Handles a page from the presenter. It first calls startLoading on the adapter, then clears
     * loadingMore so the scroll listener may ask again, stores hasMore and appends the items. When
     * hasMore is false, clearItems runs after the append.
     */
    @Override
    public void onItemsLoaded(ArrayList<RenteNixItem> renteNixItems, boolean hasMore) {
        if (adapter != null) {
            adapter.startLoading();
            loadingMore = false;
            this.hasMore = hasMore;
            adapter.addItems(renteNixItems);
            if (!hasMore) adapter.clearItems();
        }
    }

    @Override
    public void onBotStatusChanged(RenteNixItem renteNixItem, int adapterPosition) {
        // Redraws a single row; adapterPosition must be a current position in the adapter.
        if (adapter != null) adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void onHeaderToggle() {
        // Information dialog with no callback; the false argument is passed through to
        // DialogHelper3.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.expanded_bots_first_interaction_text), false);
    }

    @Override
    public void onItemClick() {
        // Same kind of information dialog, with the maximum free virtual bots text.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_free_virtual_bots_reached_error_text), false);
    }

    @Override
    public void onItemMenu() {
        // The confirmation shows the pause-all message, and accepting calls resumeAllBots on the
        // presenter. The presenter is not null-checked here.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.pause_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.resumeAllBots();
            }
        });
    }

    @Override
    public void onAddPair() {
        // Hides the total-bots row; onUndo shows it again.
        if (mTotalBotsView != null) mTotalBotsView.setVisibility(View.GONE);
    }

    @Override
    public void onClearAll() {
        // Hides the aggregate panel that onBotDelete fills.
        if (mBotAggregateView != null) mBotAggregateView.setVisibility(View.GONE);
    }

    @Override
    public void onMoreActions() {
        // Shows the remaining-bots row; onTimerTick hides it.
        if (mRemainingView != null) mRemainingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNavigate() {
        // Informational accept/reject dialog whose callback does nothing.
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.tb_pause_not_available_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
    }

    @Override
    public void onViewChanged() {
        // The confirmation shows the finish-all message, and accepting calls onCancelAll on the
        // presenter.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.finish_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.onCancelAll();
            }
        });
    }

    @Override
    public void onZoomReset() {
        // Tells the adapter to leave its loading state.
        if (adapter != null) adapter.stopLoading();
    }

    @Override
    public void onAttach() {
        // Hides the loading overlay; onSubmit shows it.
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSubmit() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBottomReached() {
        // Accept/reject notice with an empty callback, so neither choice triggers an action.
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention), context.getString(R.string.bot_premium_not_enabled_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
    }

    @Override
    public void onBotChanged(RenteNixItem renteNixItem, int position, boolean needsReload) {
        // Rebinds one item in place. findViewHolderForAdapterPosition returns null when that row
        // is off screen or not yet laid out, and in that case bindItem receives a null holder.
        if (adapter != null) {
            RecyclerView.ViewHolder viewHolder = mTradingRecyclerView.findViewHolderForAdapterPosition(position);
            adapter.bindItem(renteNixItem, viewHolder, needsReload);
        }
    }

    @Override
    public void onDone() {
        // Hides the empty state shown by onFlagChanged.
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Skipped when context is null. Otherwise the presenter's message is shown as given.
        if (context != null) DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void onFinish() {
        // Hides the error panel shown by onKeep.
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onFilterChanged() {
        // Shows the floating options button; onHeaderClick hides it.
        if (mBotsOptionsButton != null) mBotsOptionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGroupToggle() {
        // Information dialog with the pause-needed-for-edit text.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.pause_needed_for_edit_message), false);
    }

    @Override
    public void onHeaderClick() {
        if (mBotsOptionsButton != null) mBotsOptionsButton.setVisibility(View.GONE);
    }

    /**
     * Shows the empty state with the given message. showTutorial decides whether the check button
     * appears; tapping it reaches onTutorialClicked. mCheckButton is assumed bound whenever
     * mEmptyView is.
     */
    @Override
    public void onFlagChanged(String message, boolean showTutorial) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (mEmptyText != null) mEmptyText.setText(message);
            if (showTutorial) {
                mCheckButton.setVisibility(View.VISIBLE);
            } else {
                mCheckButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onKeep() {
        // Shows the error panel with the generic data error text and ignores any message from the
        // caller.
        if (mErrorView != null) {
            mErrorText.setText(context.getString(R.string.generic_data_error));
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListChanged(ArrayList<RenteNixItem> renteNixItems, boolean hasMore) {
        // Replaces the adapter contents and passes hasMore straight through; ignored before an
        // adapter exists.
        if (adapter != null) adapter.updateItems(renteNixItems, hasMore);
    }

    @Override
    public void onMenuOpen() {
        // Shows the search container; onMenuClose hides it.
        if (mSearchContainer != null) mSearchContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and shows the options popup, anchored to the floating button. When selected is true
     * only the search entry stays visible; otherwise all four entries show. Each entry forwards to
     * a presenter call: search to showFilterOpen, continue-all to refreshList, pause-all to
     * onOpenSettings and finish-all to onRefreshRequested.
     */
    @Override
    public void setSelected(boolean selected) {
        // Wraps the context in PopupMenuStyle so the popup takes that theme.
        Context contextWrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(contextWrapper, mBotsOptionsButton);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.search:
                        presenter.showFilterOpen();
                        return true;
                    case R.id.continueAll:
                        presenter.refreshList();
                        return true;
                    case R.id.pauseAll:
                        presenter.onOpenSettings();
                        return true;
                    case R.id.finishAll:
                        presenter.onRefreshRequested();
                        return true;
                }
                // Ids outside the four handled ones are not consumed.
                return false;
            }
        });
        // The menu must be inflated before its items can be looked up. Each of the three ids must
        // exist in bot_list_options_item_menu, or setVisible is called on null.
        popupMenu.inflate(R.menu.bot_list_options_item_menu);
        Menu menu = popupMenu.getMenu();
        if (menu != null) {
            if (selected) {
                menu.findItem(R.id.pauseAll).setVisible(false);
                menu.findItem(R.id.continueAll).setVisible(false);
                menu.findItem(R.id.finishAll).setVisible(false);
            } else {
                menu.findItem(R.id.pauseAll).setVisible(true);
                menu.findItem(R.id.continueAll).setVisible(true);
                menu.findItem(R.id.finishAll).setVisible(true);
            }
            popupMenu.show();
        }
    }

    @Override
    public void onMenuClose() {
        if (mSearchContainer != null) mSearchContainer.setVisibility(View.GONE);
    }

    /**
     * Wires the screen once the host activity exists: it stores the activity, applies the locale,
     * and configures pull-to-refresh and the search box. It then creates and initializes the
     * presenter. Because the presenter is created last, the listeners set up above read the field
     * only when they fire, by which time it is set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        // The same primary colour is used for all three spinner colours.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than waiting for the presenter's refresh to
                // finish.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.refreshOnResume();
            }
        });

        // Failures resolving the theme colours are swallowed and leave the field's default
        // colours.
        try {
            if (mSearchFilter != null) {
                mSearchFilter.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                mSearchFilter.setHintTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textHintColor));
            }
        } catch (Exception ignored) {
        }

        // Every edit refilters, so the list follows each keystroke.
        mSearchFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                presenter.filterBots(mSearchFilter.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Editor actions also refilter. Only DONE hides the keyboard, and returning true consumes
        // every action, including ones the system would otherwise handle.
        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                presenter.filterBots(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MarketFormatUtils.hideKeyboard(context, mSearchFilter);
                }
                return true;
            }
        });

        Bundle arguments = getArguments();
        // Missing arguments give an empty list id; arguments without a listId key give null.
        String listId = arguments != null ? arguments.getString("listId") : "";
        presenter = new TradingBotsPresenter(this, context, activity, this, listId);
        presenter.initialize();
        hidden = false;
    }

    /**
     * The floating button only asks the presenter to refreshBanner; the popup itself is built in
     * setSelected.
     */
    @OnClick(R.id.botsOptionsButton)
    public void onBotsOptionsButtonClicked() {
        if (presenter != null) presenter.refreshBanner();
    }

    @OnClick(R.id.checkButton)
    public void onCheckButtonClicked() {
        // Assumes the presenter exists, which holds once onActivityCreated has run.
        presenter.onTutorialClicked();
    }

    @OnClick(R.id.closeAggregateButton)
    public void onCloseAggregateButtonClicked() {
        // The close button on the aggregate panel goes to the presenter's hideLoading rather than
        // hiding the panel directly.
        presenter.hideLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_running_rd);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped before the views are unbound.
        if (presenter != null) presenter.onStop();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Each time the fragment becomes visible again with a presenter, it asks for a delayed
        // reload.
        if (!hidden && presenter != null) presenter.reloadAfterDelay();
    }

    @OnClick(R.id.showSearchViewButton)
    public void onShowSearchViewButtonClicked() {
        // Toggles the filter through the presenter, then moves focus into the search box.
        presenter.toggleFilterVisibility();
        mSearchFilter.requestFocusFromTouch();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches presenter listeners and the broadcast receiver while paused, mirroring
        // onResume.
        if (presenter != null) presenter.detachListeners();
        unregisterUpdateReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app locale on every resume. This needs activity to be set, which
        // onActivityCreated does.
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        if (presenter != null) presenter.registerListener();
        // Re-registers the receiver that onPause removed, so reloads from broadcasts happen only
        // while the fragment is resumed.
        registerUpdateReceiver();
    }

    /**
     * Receives a full page from the presenter. If an adapter exists and the banner flag is
     * unchanged, only its items are replaced. Otherwise a new RenteNixAdapter4 is built with the
     * premium and tutorial flags, its listener routes every row action to the presenter, and the
     * RecyclerView gets a fresh vertical layout manager and scroll listener. In both cases the
     * remaining-bots and total counters are refreshed.
     */
    @Override
    public void onDetailsLoaded(ArrayList<RenteNixItem> renteNixItems, boolean isPremiumUser, int remainingBots, int pageNumber, int maxItemsPerPage, boolean toggleBanners, boolean isTutorialVisible) {
        if (mTradingRecyclerView != null) {
            // Example: a first call with false builds an adapter because none exists; a second
            // call with false only calls setItems; a later call with true builds a new adapter.
            if (adapter != null && lastModeFlag == toggleBanners) {
                adapter.setItems(renteNixItems);
            } else {
                lastModeFlag = toggleBanners;
                adapter = new RenteNixAdapter4(getActivity(), renteNixItems, isPremiumUser, isTutorialVisible);
                // Each callback maps one row action to one presenter call. Only onItemOpened
                // checks the presenter for null.
                adapter.setListener(new ActiveBotAdapter.ActiveBotListener() {
                    @Override
                    public void onItemSelected(RenteNixItem renteNixItem) {
                        presenter.onBotSelected(renteNixItem);
                    }

                    @Override
                    public void onStatisticsClicked(RenteNixItem renteNixItem) {
                        presenter.openBotStatistics(renteNixItem);
                    }

                    @Override
                    public void onItemOpened(RenteNixItem renteNixItem) {
                        if (presenter != null) presenter.onBotOpened(renteNixItem);
                    }

                    @Override
                    public void onStartClicked(RenteNixItem renteNixItem) {
                        presenter.onStartBot(renteNixItem);
                    }

                    @Override
                    public void onArchiveClicked(RenteNixItem renteNixItem) {
                        presenter.archiveBot(renteNixItem);
                    }

                    @Override
                    public void onContinueClicked(RenteNixItem renteNixItem) {
                        presenter.continueBot(renteNixItem);
                    }

                    @Override
                    public void onCancelOrderClicked(RenteNixItem renteNixItem) {
                        presenter.cancelOrderAndReload(renteNixItem);
                    }

                    @Override
                    public void onDeleteClicked(RenteNixItem renteNixItem) {
                        presenter.deleteBot(renteNixItem);
                    }

                    @Override
                    public void onCancelOrdersClicked(RenteNixItem renteNixItem) {
                        presenter.cancelBotOrders(renteNixItem);
                    }

                    @Override
                    public void onResetClicked(RenteNixItem renteNixItem) {
                        presenter.resetBot(renteNixItem);
                    }

                    @Override
                    public void onAmountChanged(RenteNixItem renteNixItem, boolean isTrailing, String newValue, boolean isStopLoss) {
                        presenter.updateBotAmount(renteNixItem, isTrailing, newValue, isStopLoss);
                    }

                    @Override
                    public void onEditClicked(RenteNixItem renteNixItem) {
                        presenter.onEditBot(renteNixItem);
                    }

                    @Override
                    public void onLaunchClicked(RenteNixItem renteNixItem) {
                        presenter.startBot(renteNixItem);
                    }

                    @Override
                    public void onPauseClicked(RenteNixItem renteNixItem) {
                        presenter.pauseBot(renteNixItem);
                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mTradingRecyclerView.setLayoutManager(linearLayoutManager);
                // Declares that the RecyclerView's size does not depend on the adapter contents.
                mTradingRecyclerView.setHasFixedSize(true);
                mTradingRecyclerView.setAdapter(adapter);
                // The visible threshold is fixed to this call's page size and captured by the
                // listener.
                final int itemName = maxItemsPerPage;
                // addOnScrollListener adds rather than replaces, so listeners from earlier
                // rebuilds stay attached, and all of them read the same loadingMore and hasMore
                // fields.
                mTradingRecyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
                    public int getVisibleThreshold() {
                        return itemName;
                    }

                    public boolean isLoading() {
                        return hasMore;
                    }

                    public boolean isLastPage() {
                        return loadingMore;
                    }

                    protected void loadMore() {
                        // Marks a request in flight before calling the presenter; onItemsLoaded
                        // clears it.
                        loadingMore = true;
                        presenter.loadNextPage();
                    }
                });

                // Past the first page, the new adapter's clearItems runs and hasMore becomes
                // false. On page 1, hasMore starts as true.
                if (pageNumber > 1) {
                    adapter.clearItems();
                    hasMore = false;
                } else {
                    hasMore = true;
                }
            }
            mRemainingValue.setText(String.valueOf(remainingBots));
            // The total shows the size of this delivered list, so renteNixItems must be non-null.
            mTotalBotsValue.setText(String.valueOf(renteNixItems.size()));
        }
    }

    @Override
    public void onRefreshAll() {
        // The confirmation shows the continue-all message, and accepting calls stopAllBots on the
        // presenter.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), context.getString(R.string.continue_all_bots_confirmation_message), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                presenter.stopAllBots();
            }
        });
    }

    @Override
    public void onTimerTick() {
        // Hides the remaining-bots row that onMoreActions shows.
        if (mRemainingView != null) mRemainingView.setVisibility(View.GONE);
    }

    @Override
    public void onUndo() {
        // Shows the total-bots row that onAddPair hides.
        if (mTotalBotsView != null) mTotalBotsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        // Information dialog with the maximum bots reached text.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.info), context.getString(R.string.max_bots_reached_error_text), false);
    }
}
