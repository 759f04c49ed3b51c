/*
 * Renders each open leveraged position as a card in a RecyclerView and forwards the user's actions
 * on it to an OnPositionActionListener. bindPosition fills a row from an OpenPositionResponse:
 * side and size, leverage, unrealised and realised PnL, margin and value with optional fiat
 * conversions, a liquidation/entry/mark bar, a small close-price chart with order, entry, mark and
 * liquidation lines, and the close-order form. In the full layout each symbol gets one
 * OpenOrdersRDFragment, created on first bind, cached in a map and placed into the row through the
 * host activity's fragment manager; setItems and clearItems remove all of them first. Delayed
 * Handler posts read the fragment's measured height before the orders container is sized and
 * shown. The other public bind methods let the host refresh one part of a holder that is already
 * bound.
 */
package app.balance;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.AppSettings;
import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Items are kept in the adapter's own list, so later changes go through setItems or clearItems.
 * Every row uses the same view type, and reduced chooses both the inflated layout and which
 * sections are shown.
 */
public class OpenPositionsAdapter2 extends RecyclerView.Adapter {

    /**
     * Looks up every view of a row once. An id absent from the inflated layout leaves its field
     * null; the bind code checks some of these, such as limitButton, priceValue and the close
     * buttons, before use.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {

        public View container;

        public TextView typeLabel;
        public TextView marketTitle;
        public TextView tradingMarketTitle;
        public ImageView marketIcon;
        public TextView marketTag;

        public View priceChartContainer;
        LineChart priceChart;
        public TextView chartLoadingText;

        public TextView sizeValue;
        public ViewGroup leverageView;
        public TextView leverageButton;
        public TextView roeValue;
        public TextView upnlValue;
        public TextView upnlValueFiat;
        public TextView positionMarginValue;
        public TextView positionMarginFiat;
        public TextView positionValueValue;
        public TextView positionValueFiat;
        public TextView pnlValueValue;
        public TextView pnlValueFiat;

        public TextView showAddMarginButton;

        /**
         * Left marker of the position bar. The float and end groups below have the same four
         * parts, and all three groups are set together near the end of bindPosition.
         */
        public TextView progressStartTitle;
        public TextView progressStartValue;
        public ImageView progressStartColor;
        public ImageView progressStartPoint;

        public TextView progressFloatTitle;
        public TextView progressFloatValue;
        public ImageView progressFloatColor;
        public ImageView progressFloatPoint;

        public TextView progressEndTitle;
        public TextView progressEndValue;
        public ImageView progressEndColor;
        public ImageView progressEndPoint;

        /**
         * The two Left views take the start-side fill colour and AuxRight the end-side one.
         * floatingPointView and floatingPointAuxView are LinearLayout children whose weights,
         * adding up to 110, place the float marker along the bar.
         */
        public View floatingBackgroundLeft;
        public View floatingBackgroundAuxLeft;
        public View floatingBackgroundAuxRight;
        public RelativeLayout floatingPointView;
        public RelativeLayout floatingPointAuxView;

        public TextView showOrdersButton;
        public TextView noOrdersText;

        public TextView closeNowButton;
        public TextView closeOptionsButton;
        public TextView hideCloseOptionsButton;
        public TextView closeButton;
        public TextView closeOptionsDetailButton;
        public View closeOptionsView;

        public RelativeLayout updateValuesView;

        /**
         * Close-order form. Its listeners and initial values are set in bindPosition only when the
         * position carries a close request, and bindMarketValues, bindPriceField, bindCloseMode
         * and bindUnitsField update it afterwards.
         */
        public EditText priceValue;
        public TextView priceCurrencyLabel;

        public RelativeLayout unitsContainerView;
        public TextView unitsSign;
        public EditText unitsValue;
        public TextView unitsCurrencyLabel;

        public View limitButton;
        public View marketButton;

        public View units25Button;
        public View units50Button;
        public View units75Button;
        public View units100Button;

        /**
         * Holds the orders fragment. Its height is set in code from the fragment's measured
         * height, and the show-orders button shows or hides it.
         */
        public View ordersContainer;
        /**
         * Target of the fragment transaction; bindPosition gives it a freshly generated id on
         * every full-layout bind.
         */
        public FrameLayout openPositionsOrdersRootLayout;

        public PositionViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.containerView);

            typeLabel = itemView.findViewById(R.id.typeLabel);
            marketTitle = itemView.findViewById(R.id.marketTitle);
            tradingMarketTitle = itemView.findViewById(R.id.tradingMarketTitle);
            marketIcon = itemView.findViewById(R.id.marketIcon);
            marketTag = itemView.findViewById(R.id.marketTag);

            priceChartContainer = itemView.findViewById(R.id.priceChartContainer);
            priceChart = itemView.findViewById(R.id.priceChart);
            chartLoadingText = itemView.findViewById(R.id.chartLoadingText);

            sizeValue = itemView.findViewById(R.id.sizeValue);
            leverageView = itemView.findViewById(R.id.leverageView);
            leverageButton = itemView.findViewById(R.id.leverageButton);
            roeValue = itemView.findViewById(R.id.roeValue);
            upnlValue = itemView.findViewById(R.id.upnlValue);
            upnlValueFiat = itemView.findViewById(R.id.upnlValueFiat);
            positionMarginValue = itemView.findViewById(R.id.positionMarginValue);
            positionMarginFiat = itemView.findViewById(R.id.positionMarginFiat);
            positionValueValue = itemView.findViewById(R.id.positionValueValue);
            positionValueFiat = itemView.findViewById(R.id.positionValueFiat);
            pnlValueValue = itemView.findViewById(R.id.pnlValueValue);
            pnlValueFiat = itemView.findViewById(R.id.pnlValueFiat);

            showAddMarginButton = itemView.findViewById(R.id.showAddMarginButton);

            progressStartTitle = itemView.findViewById(R.id.progressStartTitle);
            progressStartValue = itemView.findViewById(R.id.progressStartValue);
            progressStartColor = itemView.findViewById(R.id.progressStartColor);
            progressStartPoint = itemView.findViewById(R.id.progressStartPoint);

            progressFloatTitle = itemView.findViewById(R.id.progressFloatTitle);
            progressFloatValue = itemView.findViewById(R.id.progressFloatValue);
            progressFloatColor = itemView.findViewById(R.id.progressFloatColor);
            progressFloatPoint = itemView.findViewById(R.id.progressFloatPoint);

            progressEndTitle = itemView.findViewById(R.id.progressEndTitle);
            progressEndValue = itemView.findViewById(R.id.progressEndValue);
            progressEndColor = itemView.findViewById(R.id.progressEndColor);
            progressEndPoint = itemView.findViewById(R.id.progressEndPoint);

            floatingBackgroundLeft = itemView.findViewById(R.id.floatingBackgroundLeft);
            floatingBackgroundAuxLeft = itemView.findViewById(R.id.floatingBackgroundAuxLeft);
            floatingBackgroundAuxRight = itemView.findViewById(R.id.floatingBackgroundAuxRight);
            floatingPointView = itemView.findViewById(R.id.floatingPointView);
            floatingPointAuxView = itemView.findViewById(R.id.floatingPointAuxView);

            showOrdersButton = itemView.findViewById(R.id.showOrdersButton);
            noOrdersText = itemView.findViewById(R.id.noOrdersText);

            closeNowButton = itemView.findViewById(R.id.closeNowButton);
            closeOptionsButton = itemView.findViewById(R.id.closeOptionsButton);
            hideCloseOptionsButton = itemView.findViewById(R.id.hideCloseOptionsButton);
            closeButton = itemView.findViewById(R.id.closeButton);
            closeOptionsDetailButton = itemView.findViewById(R.id.closeOptionsDetailButton);
            closeOptionsView = itemView.findViewById(R.id.closeOptionsView);

            updateValuesView = itemView.findViewById(R.id.updateValuesView);

            priceValue = itemView.findViewById(R.id.priceValue);
            priceCurrencyLabel = itemView.findViewById(R.id.priceCurrencyLabel);

            unitsContainerView = itemView.findViewById(R.id.unitsContainerView);
            unitsSign = itemView.findViewById(R.id.unitsSign);
            unitsValue = itemView.findViewById(R.id.unitsValue);
            unitsCurrencyLabel = itemView.findViewById(R.id.unitsCurrencyLabel);

            limitButton = itemView.findViewById(R.id.limitButton);
            marketButton = itemView.findViewById(R.id.marketButton);

            units25Button = itemView.findViewById(R.id.units25Button);
            units50Button = itemView.findViewById(R.id.units50Button);
            units75Button = itemView.findViewById(R.id.units75Button);
            units100Button = itemView.findViewById(R.id.units100Button);

            ordersContainer = itemView.findViewById(R.id.ordersContainer);
            openPositionsOrdersRootLayout = itemView.findViewById(R.id.openPositionsOrdersRootLayout);
        }
    }

    /**
     * Owned by the adapter: the constructor and setItems copy the given elements into it, so the
     * caller's list object is never held. Raw type; each element is cast to OpenPositionResponse
     * when it is bound.
     */
    private ArrayList items;

    private Context context;

    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat shortFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

    /**
     * Orders fragments keyed by position symbol, one entry per symbol, so rows that share a symbol
     * share a fragment. Only removeFragments empties it.
     */
    private HashMap fragments;

    /**
     * Optional. Every callback path checks it for null, so with no listener the buttons only
     * change their own selection state.
     */
    private OnPositionActionListener listener;

    /**
     * Chooses the compact row layout. In that mode the market tag and the orders section are
     * hidden, and so is the leverage view when the host is MainRDActivity.
     */
    private boolean reduced;

    /**
     * US-locale formats, so the decimal separator is a dot whatever the device locale; their
     * rounding and patterns are set in the constructor.
     */
    DecimalFormat priceFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat percentFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat quantityFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Every method receives the bound OpenPositionResponse. pos is the adapter position captured
     * when the row was bound, so a callback from a row that moved without being rebound carries
     * the old index.
     */
    public interface OnPositionActionListener {
        void onPositionClick(OpenPositionResponse item);

        void onLeverageClick(OpenPositionResponse item);

        void onPriceChanged(String value, OpenPositionResponse item, int pos);

        void onLimitSelected(OpenPositionResponse item, int pos);

        void onCloseDetailsClick(OpenPositionResponse item);

        void onClosePosition(OpenPositionResponse item, int pos, boolean andClose);

        void onUnitsChanged(String value, OpenPositionResponse item, int pos);

        void onUnitsPercentSelected(int percent, OpenPositionResponse item, int pos);

        void onSideSelected(OpenPositionResponse item, int pos);
    }

    /**
     * A null list gives an empty adapter. context also serves as the fragment host: it is cast to
     * AppCompatActivity for every fragment transaction, and when that cast fails the exception is
     * caught and no orders fragment is attached or removed.
     */
    public OpenPositionsAdapter2(Context context, ArrayList items, boolean reduced) {
        this.context = context;
        this.items = new ArrayList();
        if (items != null) {
            this.items.addAll(items);
        }
        this.fragments = new HashMap();
        this.reduced = reduced;
        // priceFormat gives up to ten fraction digits, rounded half-down, with no grouping.
        // percentFormat gives exactly two digits, truncated, so 12.349 becomes 12.34.
        // quantityFormat gives up to two digits, truncated, with trailing zeros dropped, so a
        // leverage of 20.00 prints as 20 and 12.50 prints as 12.5.
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");
        percentFormat.setRoundingMode(RoundingMode.DOWN);
        percentFormat.applyPattern("0.00");
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        quantityFormat.applyPattern("0.##");
    }

    /**
     * Returns null when no fragment is cached for the symbol, including after removeFragments.
     */
    private OpenOrdersRDFragment findFragment(String symbol) {
        if (fragments != null) {
            return (OpenOrdersRDFragment) fragments.get(symbol);
        }
        return null;
    }

    /**
     * Rebuilds the horizontal price lines on the chart's right axis. It adds one dashed line per
     * open order, then the entry price as a solid line, the mark price dashed and the liquidation
     * price solid, each coloured from the theme. Called by bindOrders and bindChart; it does
     * nothing without an item, a holder or a chart.
     */
    private void drawLimitLines(OpenPositionResponse item, RecyclerView.ViewHolder viewHolder) {
        if (item != null && viewHolder != null) {

            PositionViewHolder holder = (PositionViewHolder) viewHolder;

            if (holder.priceChart != null) {
                AxisBase leftAxis = holder.priceChart.getAxisRight();
                // Cleared first because holders are recycled. Without this, lines from an earlier
                // position or an earlier bind would stay on the chart next to the new ones.
                leftAxis.removeAllLimitLines();

                //Limit open orders level lines
                ArrayList openOrders = item.getOpenOrders();
                if (openOrders != null) {
                    for (Iterator it = openOrders.iterator(); it.hasNext(); ) {
                        OpenOrderResponse orderItem = (OpenOrderResponse) it.next();

                        // A failure on one order skips only that order's line; the other orders
                        // and the entry, mark and liquidation lines are still added.
                        try {
                            //draw line
                            float orderLimit = (float) orderItem.getLimit();
                            // A positive stop price replaces the limit as the line level: an order
                            // with limit 100 and stop 95 is drawn at 95, and one with stop 0 at
                            // 100. Buys are drawn green and sells red.
                            if (orderItem.getStopPrice() > 0) {
                                orderLimit = (float) orderItem.getStopPrice();
                            }

                            LimitLine orderLine = new LimitLine(orderLimit);
                            if (orderItem.isBuy()) {
                                orderLine.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                            } else {
                                orderLine.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                            }

                            orderLine.enableDashedLine(6f, 12f, 0f);
                            orderLine.setLineWidth(1f);
                            leftAxis.addLimitLine(orderLine);
                        } catch (Exception ex) {

                        }
                    }
                }

                //entry progress line
                LimitLine entryLine = new LimitLine((float) item.getLimit());
                // The entry line sits at the position's limit, which bindPosition also uses as the
                // entry price.
                entryLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressEntryColor));
                entryLine.setLineWidth(1f);
                leftAxis.addLimitLine(entryLine);

                //mark progress line
                LimitLine markLine = new LimitLine((float) item.getMarkPrice());
                markLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
                markLine.setLineWidth(1f);
                markLine.enableDashedLine(6f, 12f, 0f);
                leftAxis.addLimitLine(markLine);

                //mark liquidation line
                LimitLine liquidationLine = new LimitLine((float) item.getLiquidationPrice());
                liquidationLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressLiqColor));
                liquidationLine.setLineWidth(1f);
                leftAxis.addLimitLine(liquidationLine);

                // The chart redraws only after invalidate, so the new lines show without waiting
                // for a data change.
                holder.priceChart.invalidate();
            }
        }
    }

    /**
     * Removes the cached orders fragments before dropping the items. Unlike setItems it does not
     * notify the RecyclerView, so the caller must do that.
     */
    public void clearItems() {
        removeFragments();
        items.clear();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * viewType is ignored and the reduced flag alone picks the layout, so every row of one adapter
     * has the same shape.
     */
    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (reduced) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_reduced_rd_v7_row,
                    null);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_rd_v7_row,
                    null);
        }

        PositionViewHolder holder = new PositionViewHolder(v);

        return holder;
    }

    /**
     * Handlers read this field when clicked, not when bound, so a listener set after binding is
     * used without rebinding.
     */
    public void setListener(OnPositionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the close form to a market close of the whole request quantity. Market is selected,
     * the price field shows the localised market text and is disabled, the quantity is printed
     * with eight fixed digits, and the 100% button is selected. Skipped when there is no close
     * request or the layout has no limit button.
     */
    public void bindMarketValues(OpenPositionResponse position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && position != null) {
            ClosePositionRequest closeRequest = position.getClosePositionRequest();
            if (closeRequest != null) {
                PositionViewHolder holder = (PositionViewHolder) viewHolder;

                if (holder.limitButton != null) {
                    holder.limitButton.setSelected(false);
                    holder.marketButton.setSelected(true);

                    //price
                    String priceStr = context.getString(R.string.market);
                    holder.priceValue.setText(priceStr);
                    holder.priceValue.setEnabled(false);

                    //units
                    String qtyStr = MarketFormatUtils.formatFixedDigits(closeRequest.getQuantity(), 8, false);
                    holder.unitsValue.setText(qtyStr);

                    //units buttons
                    holder.units25Button.setSelected(false);
                    holder.units50Button.setSelected(false);
                    holder.units75Button.setSelected(false);
                    holder.units100Button.setSelected(true);
                }

            }
        }
    }

    /**
     * Refreshes only the price text from the close request's limit, using the same formatting call
     * as bindPosition and bindCloseMode. The enabled state and the toggles are left alone.
     */
    public void bindPriceField(OpenPositionResponse position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && position != null) {
            ClosePositionRequest closeRequest = position.getClosePositionRequest();
            if (closeRequest != null) {
                PositionViewHolder holder = (PositionViewHolder) viewHolder;
                String priceStr = MarketFormatUtils.formatAmountFull(closeRequest.getLimit(), false, false, 8, 2);
                holder.priceValue.setText(priceStr);
            }
        }
    }
    /**
     * Applies the close request's order type. "Market" in any letter case selects market and locks
     * the price field. Any other value, including null, selects limit and shows the limit price
     * for editing.
     */
    public void bindCloseMode(OpenPositionResponse position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && position != null) {
            ClosePositionRequest closeRequest = position.getClosePositionRequest();
            if (closeRequest != null) {
                PositionViewHolder holder = (PositionViewHolder) viewHolder;

                String orderType = closeRequest.getOrderType();
                if (orderType != null && orderType.equalsIgnoreCase("Market")) {
                    holder.limitButton.setSelected(false);
                    holder.marketButton.setSelected(true);

                    //price
                    String marketStr = context.getString(R.string.market);
                    holder.priceValue.setText(marketStr);
                    holder.priceValue.setEnabled(false);
                } else {
                    holder.limitButton.setSelected(true);
                    holder.marketButton.setSelected(false);

                    //price
                    String priceStr = MarketFormatUtils.formatAmountFull(closeRequest.getLimit(), false, false, 8, 2);
                    holder.priceValue.setText(priceStr);
                    holder.priceValue.setEnabled(true);
                    // Puts the cursor after the last character, so typing continues the shown
                    // price.
                    holder.priceValue.setSelection(holder.priceValue.getText().length());
                }
            }
        }
    }

    /**
     * Refreshes the quantity text from the close request through priceFormat, so the value has up
     * to ten fraction digits and no trailing zeros, whereas bindMarketValues prints eight fixed
     * digits.
     */
    public void bindUnitsField(OpenPositionResponse position, RecyclerView.ViewHolder viewHolder) {

        if (viewHolder != null && position != null) {
            ClosePositionRequest closeRequest = position.getClosePositionRequest();
            if (closeRequest != null) {
                PositionViewHolder holder = (PositionViewHolder) viewHolder;
                String qtyStr = priceFormat.format(closeRequest.getQuantity());
                holder.unitsValue.setText(qtyStr);
            }
        }
    }

    /**
     * Attaches or updates the orders fragment for the item's symbol, sets the show-orders and
     * no-orders views from the item's open orders, and redraws the chart's limit lines. The first
     * call for a symbol creates the fragment; later calls with the same symbol only pass it the
     * new order list.
     */
    public void bindOrders(OpenPositionResponse item, RecyclerView.ViewHolder viewHolder) {
        if (item != null && viewHolder != null) {

            final PositionViewHolder holder = (PositionViewHolder) viewHolder;


            final String symbol = item.getSymbol();

            OpenOrdersRDFragment ordersFragment = findFragment(symbol);

            if (ordersFragment == null) {
                ordersFragment = new OpenOrdersRDFragment();

                // Arguments handed to the fragment: three flags plus the item's trading market and
                // exchange. The order list itself is passed separately by setOrdersList below.
                final Bundle bundle = new Bundle();
                bundle.putBoolean("isHidden", false);
                bundle.putBoolean("isReduced", true);
                bundle.putBoolean("isExternalOrders", true);
                bundle.putString("tradingMarket", item.getTradingMarket());
                bundle.putString("market", item.getExchange());
                ordersFragment.setArguments(bundle);

                ordersFragment.setOrdersList(item.getOpenOrders());

                String tag = item.getSymbol();
                // The container id must be unique among the activity's views for replace to target
                // this row; bindPosition regenerates it just before calling here.
                int uid = holder.openPositionsOrdersRootLayout.getId();
                // A failed cast or transaction is swallowed, and the fragment is still cached and
                // given its listener below.
                try {
                    AppCompatActivity hostActivity = (AppCompatActivity) context;
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(uid, ordersFragment, tag);
                    // commit only schedules the transaction, so the fragment's views exist some
                    // time later; the delayed runnables further down read its height then.
                    transaction.commit();
                } catch (Exception ex) {

                }

                // The listener keeps this holder, so height and load events from the fragment
                // resize this row's container.
                ordersFragment.setListener2(new OrdersFragmentListener(this, holder, symbol));

                // Cached even when the transaction failed. A second position with the same symbol
                // reuses this fragment and never gets its own transaction.
                fragments.put(symbol, ordersFragment);
            } else {
                ordersFragment.setOrdersList(item.getOpenOrders());
            }

            // A null list hides both views and an empty one shows the no-orders text. Otherwise
            // the button shows the see-orders text followed by the count, such as "(3)" for three
            // orders.
            ArrayList orders = item.getOpenOrders();
            if (orders != null) {
                if (!orders.isEmpty()) {
                    holder.noOrdersText.setVisibility(View.GONE);
                    holder.showOrdersButton.setVisibility(View.VISIBLE);

                    String ordersStr = context.getString(R.string.see_orders) + " (" + orders.size() + ")";
                    holder.showOrdersButton.setText(ordersStr);
                } else {
                    holder.noOrdersText.setVisibility(View.VISIBLE);
                    holder.showOrdersButton.setVisibility(View.GONE);
                }

            } else {
                holder.showOrdersButton.setVisibility(View.GONE);
                holder.noOrdersText.setVisibility(View.GONE);
            }

            drawLimitLines(item, viewHolder);
        }
    }

    /**
     * Holders come from onCreateViewHolder, so every one is a PositionViewHolder and the cast
     * holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        bindPosition((PositionViewHolder) viewHolder, pos);
    }

    /**
     * Fills one row completely. The item at pos must exist and be non-null. Every view touched
     * here is reset on each call because the holder may still show a previous position, and the
     * listeners capture this item and pos.
     */
    public void bindPosition(final PositionViewHolder holder, final int pos) {
        OpenPositionResponse position = (OpenPositionResponse) items.get(pos);

        ExchangeInfoItem curItem = position.getInfoItem();

        final String fiatCurrency = AppSettings.getInstance(context).getFiatCurrency();

        // The mark price serves as the current price for the progress bar below.
        final double lastPrice = position.getMarkPrice();

        //qty
        String qtyStr = priceFormat.format(position.getQuantity());

        //type
        boolean isBuy = position.isBuy();
        // A long shows its size with a leading plus sign in the positive colour. A short shows the
        // formatted quantity with no sign added, in the negative colour.
        if (isBuy) {
            holder.typeLabel.setText(context.getString(R.string.long_title).toUpperCase());
            holder.typeLabel.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

            holder.sizeValue.setText("+" + qtyStr);
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));

        } else {
            holder.typeLabel.setText(context.getString(R.string.short_title).toUpperCase());
            holder.typeLabel.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

            holder.sizeValue.setText(qtyStr);
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        //leverage
        String leverageStr = null;
        // Cross margin shows a label instead of a number. Otherwise the leverage is rounded
        // half-down to two places and quantityFormat drops trailing zeros, so 20 becomes "20x" and
        // 12.5 becomes "12.5x".
        if (position.isCrossMargin()) {
            leverageStr = context.getString(R.string.cross);
        } else {
            leverageStr = quantityFormat.format(new BigDecimal(position.getLeverage()).setScale(2, RoundingMode.HALF_DOWN)) + "x";
        }

        holder.leverageButton.setText(leverageStr);
        holder.leverageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeverageClick(position);
                }
            }
        });

        // The leverage view is hidden only for a reduced row inside MainRDActivity; every other
        // host shows it.
        if (context instanceof MainRDActivity) {
            if (reduced) {
                holder.leverageView.setVisibility(View.GONE);
            } else {
                holder.leverageView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.leverageView.setVisibility(View.VISIBLE);
        }

        //market icon
        String currencyCode = "";
        // An info item without a currency code leaves the code empty, and the icon path is built
        // from whatever code results.
        if (curItem != null && curItem.getCurrencyCode() != null) {
            currencyCode = curItem.getCurrencyCode();
        }

        // In night mode EUR and USD switch to alternate icon codes. The comparison ignores case,
        // so "usd" matches too.
        if (currencyCode.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyCode = "eur_w";
        } else if (currencyCode.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyCode = "usd_w";
        }

        String iconPath = MarketFormatUtils.buildCoinIconPath(currencyCode, context);
        // A null or empty path hides the icon; otherwise Glide loads it into the view
        // asynchronously.
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.marketIcon);
            holder.marketIcon.setVisibility(View.VISIBLE);
        } else {
            holder.marketIcon.setVisibility(View.GONE);
        }

        //market title
        final String symbol = position.getSymbol();
        String tradingMarket;
        String market;
        String tag;

        // With exchange info, the title is the base currency and the quote is shown after a slash,
        // for example BTC and /USDT, with the info item's tag. Without exchange info, the
        // upper-cased exchange becomes the title, which requires a non-null exchange, and the tag
        // is empty.
        if (curItem != null) {
            tradingMarket = curItem.getQuoteCurrency();
            market = curItem.getBaseCurrency();
            tag = curItem.getTagText();
        } else {
            tradingMarket = position.getTradingMarket();
            market = position.getExchange().toUpperCase();
            tag = "";
        }

        // The slash is added only to a non-empty quote; a null quote is passed to setText as it
        // is.
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            tradingMarket = "/" + tradingMarket;
        }

        holder.marketTitle.setText(market);
        holder.tradingMarketTitle.setText(tradingMarket);
        // The reduced layout never shows the tag. The full layout keeps the tag's space with
        // INVISIBLE when there is no text.
        if (reduced) {
            holder.marketTag.setVisibility(View.GONE);
        } else {
            if (tag != null && !tag.isEmpty()) {
                holder.marketTag.setText(tag);
                holder.marketTag.setVisibility(View.VISIBLE);
            } else {
                holder.marketTag.setVisibility(View.INVISIBLE);
            }
        }

        //tag
        String tagName = "";
        if (curItem != null && curItem.getTagName() != null) {
            tagName = curItem.getTagName();
        }

        //suffix
        String suffix = "";
        // The suffix is appended, after a space, to the three prices on the progress bar; without
        // exchange info it stays empty.
        if (curItem != null && curItem.getSuffix() != null) {
            suffix = curItem.getSuffix();
        }

        if (suffix != null && !suffix.isEmpty()) {
            suffix = " " + suffix;
        }

        // The rate is USD to the user's fiat currency. Fiat lines are shown only when it is
        // positive, otherwise they are left blank.
        double fiatValue = CurrenciesRepository.getOrCreateInstance(context).convertAmount("USD", fiatCurrency);

        // Price decimals for the progress bar labels, eight when there is no exchange info.
        int decimals;
        if (curItem != null) {
            decimals = curItem.getDecimals();
        } else {
            decimals = 8;
        }

        //unrealised pnl
        double nonRealisedPnl = position.getUnrealisedPnl();
        // Unrealised PnL is printed with two decimals and a dollar sign. Its colour follows the
        // sign, and zero uses the primary text colour.
        String unrealisedPnl = MarketFormatUtils.formatAmountDecimals(nonRealisedPnl, 2);
        unrealisedPnl += " $";

        if (nonRealisedPnl > 0) {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (nonRealisedPnl < 0) {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        holder.upnlValue.setText(unrealisedPnl);

        // Each fiat line multiplies the dollar amount by the rate: a PnL of 10 at a rate of 0.9
        // shows 9, followed by the user's fiat currency code. With a rate of zero or less, all
        // four fiat lines are blanked.
        if (fiatValue > 0) {
            String fiatPnLStr = MarketFormatUtils.formatAmountRounded(nonRealisedPnl * fiatValue, true, false, 2);
            fiatPnLStr += " " + fiatCurrency;
            holder.upnlValueFiat.setText(fiatPnLStr);
        } else {
            holder.upnlValueFiat.setText("");
        }

        //pnl percent
        double pnlPcnt = position.getUnrealisedRoePcnt();
        // ROE is formatted with String.format in the US locale, rounding half-up to two places, so
        // 3.456 shows as 3.46%. It is coloured by sign like the PnL.
        String roePercentStr = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", pnlPcnt);

        String roePcntStr = roePercentStr + "%";
        if (pnlPcnt > 0) {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (pnlPcnt < 0) {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        holder.roeValue.setText(roePcntStr);

        //position value
        double posValue = position.getValue();
        // The position supplies its own decimal count, which is used for both digit arguments of
        // the formatting call.
        int precision = position.getPositionValueDecimals();

        String posValueStr = MarketFormatUtils.formatAmountFull(posValue, true, false, precision, precision);
        posValueStr += " $";
        holder.positionValueValue.setText(posValueStr);

        if (fiatValue > 0) {
            String fiatPosValueStr = MarketFormatUtils.formatAmountRounded(posValue * fiatValue, true, false, 2);
            fiatPosValueStr += " " + fiatCurrency;
            holder.positionValueFiat.setText(fiatPosValueStr);
        } else {
            holder.positionValueFiat.setText("");
        }

        if (fiatValue > 0) {
            String fiatPosValueStr = MarketFormatUtils.formatAmountRounded(posValue * fiatValue, true, false, 2);
            fiatPosValueStr += " " + fiatCurrency;
            holder.positionValueFiat.setText(fiatPosValueStr);
        } else {
            holder.positionValueFiat.setText("");
        }

        // The margin line shows the position's collateral with two decimals and no sign colouring.
        double positionMargin = position.getCollateral();
        String positionMarginStr = MarketFormatUtils.formatAmountFull(positionMargin, true, false, 2, 2);
        positionMarginStr += " $";
        holder.positionMarginValue.setText(positionMarginStr);
        if (fiatValue > 0) {
            String fiatMarginStr = MarketFormatUtils.formatAmountRounded(positionMargin * fiatValue, true, false, 2);
            fiatMarginStr += " " + fiatCurrency;
            holder.positionMarginFiat.setText(fiatMarginStr);
        } else {
            holder.positionMarginFiat.setText("");
        }

        // PNL
        double pnl = position.getRealisedPnl();
        // Realised PnL follows the same rules as the unrealised value: two decimals, a dollar sign
        // and a colour set by its sign.
        String pnlStr = MarketFormatUtils.formatAmountFull(pnl, true, false, 2, 2);
        pnlStr += " $";

        if (pnl > 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (pnl < 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        holder.pnlValueValue.setText(pnlStr);
        if (fiatValue > 0) {
            String fiatPnlStr = MarketFormatUtils.formatAmountRounded(pnl * fiatValue, true, false, 2);
            fiatPnlStr += " " + fiatCurrency;
            holder.pnlValueFiat.setText(fiatPnlStr);
        } else {
            holder.pnlValueFiat.setText("");
        }

        //Progress bar
        double liqPrice = position.getLiquidationPrice();
        // The bar runs from start to end with one marker in between. For a long, start is the
        // liquidation price, end is the higher of mark and entry, and float is the lower one. For
        // a short, start is the lower of mark and entry, float is the higher one, and end is the
        // liquidation price.
        double entryPrice = position.getLimit();

        String startTitle = null;
        String floatTitle = null;
        String endTitle = null;

        String startValue = null;
        String floatValue = null;
        String endValue = null;

        // These are theme attributes, not colours; they are resolved against the context when
        // applied.
        int startConfigColor = R.attr.textPrimaryColor;
        int floatConfigColor = R.attr.textPrimaryColor;
        int endConfigColor = R.attr.textPrimaryColor;

        int fillColor = R.attr.customBackground3;
        int fillAuxColor = R.attr.customBackground3;

        double startPointValue;
        double floatPointValue;
        double endPointValue;

        int startResId = R.drawable.position_progress_mark;
        int floatResId = R.drawable.position_progress_entry;
        int endResId = R.drawable.position_progress_mark;

        // Long: a mark above entry is a gain, so entry floats in green and the end-side fill turns
        // green. Otherwise mark floats, entry ends the bar in red, and the end-side fill turns
        // red. Example: liquidation 80, entry 100 and mark 110 give start 80, float 100 and end
        // 110.
        if (isBuy) {
            startPointValue = liqPrice;
            endPointValue = Math.max(lastPrice, entryPrice);

            if (lastPrice > entryPrice) {
                floatPointValue = entryPrice;
            } else {
                floatPointValue = lastPrice;
            }

            startTitle = context.getString(R.string.liq_minified_colon);
            startValue = MarketFormatUtils.formatAmountFull(liqPrice, true, false, decimals, decimals) + suffix;
            startConfigColor = R.attr.textPrimaryColor;
            startResId = R.drawable.position_progress_liquidation;

            if (lastPrice > entryPrice) {
                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false, decimals, decimals) + suffix;
                floatConfigColor = R.attr.positiveGreen;
                floatResId = R.drawable.position_progress_entry;

                endTitle = context.getString(R.string.mark_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(lastPrice, true, false, decimals, decimals) + suffix;
                endConfigColor = R.attr.textPrimaryColor;
                endResId = R.drawable.position_progress_mark;

                fillAuxColor = R.attr.positiveGreen;
            } else {
                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(lastPrice, true, false, decimals, decimals) + suffix;
                floatConfigColor = R.attr.textPrimaryColor;
                floatResId = R.drawable.position_progress_mark;

                endTitle = context.getString(R.string.entry_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false, decimals, decimals) + suffix;
                endConfigColor = R.attr.negativeRed;
                endResId = R.drawable.position_progress_entry;

                fillAuxColor = R.attr.negativeRed;
            }

        } else {
            // Short: a mark above entry is a loss, so entry starts the bar in red and the
            // start-side fill turns red. Otherwise mark starts the bar and entry floats in green
            // over a green fill. Example: entry 100, mark 95 and liquidation 120 give start 95,
            // float 100 and end 120.
            startPointValue = Math.min(lastPrice, entryPrice);
            endPointValue = liqPrice;

            // For a short the float point is the higher of entry and mark, which lies between
            // startPointValue and liquidation.
            if (lastPrice > entryPrice) {
                floatPointValue = lastPrice;
            } else {
                floatPointValue = entryPrice;
            }

            if (lastPrice > entryPrice) {
                startTitle = context.getString(R.string.entry_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false, decimals, decimals) + suffix;
                startConfigColor = R.attr.negativeRed;
                startResId = R.drawable.position_progress_entry;

                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(lastPrice, true, false, decimals, decimals) + suffix;
                floatConfigColor = R.attr.textPrimaryColor;
                floatResId = R.drawable.position_progress_mark;

                fillColor = R.attr.negativeRed;
            } else {
                startTitle = context.getString(R.string.mark_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(lastPrice, true, false, decimals, decimals) + suffix;
                startConfigColor = R.attr.textPrimaryColor;
                startResId = R.drawable.position_progress_mark;

                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false, decimals, decimals) + suffix;
                floatConfigColor = R.attr.positiveGreen;
                floatResId = R.drawable.position_progress_entry;

                fillColor = R.attr.positiveGreen;
            }

            endTitle = context.getString(R.string.liq_minified_colon);
            endValue = MarketFormatUtils.formatAmountFull(liqPrice, true, false, decimals, decimals) + suffix;
            endConfigColor = R.attr.textPrimaryColor;
            endResId = R.drawable.position_progress_liquidation;
        }

        // Each marker's drawable is used both for its colour swatch and for its point image.
        holder.progressStartTitle.setText(startTitle);
        holder.progressStartValue.setText(startValue);
        holder.progressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startConfigColor));
        holder.progressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startResId));
        holder.progressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startResId));

        holder.progressFloatTitle.setText(floatTitle);
        holder.progressFloatValue.setText(floatValue);
        holder.progressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatConfigColor));
        holder.progressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatResId));
        holder.progressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatResId));

        holder.progressEndTitle.setText(endTitle);
        holder.progressEndValue.setText(endValue);
        holder.progressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endConfigColor));
        holder.progressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endResId));
        holder.progressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endResId));

        // The two left fill views take the start-side colour and the right one takes the end-side
        // colour. A long tints only the end side and a short only the start side; the other side
        // keeps the neutral background attribute.
        holder.floatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, fillColor));
        holder.floatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, fillColor));
        holder.floatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, fillAuxColor));

        // the floating point and the remaining space share a total weight of 110
        int weight = (int) (1.1f * (((floatPointValue - startPointValue) / (endPointValue - startPointValue)) * 100));

        // The weight is the float marker's fraction of the start-to-end range, times 110,
        // truncated. Long example 80/100/110: (20 / 30) * 100 * 1.1 = 73.3, so the weight is 73
        // and the spacer gets 37. Short example 95/100/120: (5 / 25) * 100 * 1.1 = 22, so the
        // spacer gets 88. Zero is raised to 1 and anything over 104 is lowered to 104, so the
        // spacer keeps at least 6.
        if (weight == 0) {
            weight = 1;
        } else {
            if (weight > 104) {
                weight = 104;
            }
        }

        // The layout params are changed and then set back, so the LinearLayout lays out again with
        // the new weights.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.floatingPointView.getLayoutParams();
        params.weight = weight;
        holder.floatingPointView.setLayoutParams(params);

        LinearLayout.LayoutParams paramsAux = (LinearLayout.LayoutParams) holder.floatingPointAuxView.getLayoutParams();
        paramsAux.weight = 110 - params.weight;
        holder.floatingPointAuxView.setLayoutParams(paramsAux);

        if (!reduced) {
            // A fresh id on each bind keeps two rows from sharing an id, so the fragment
            // transaction in bindOrders lands in this row's container.
            holder.openPositionsOrdersRootLayout.setId(ViewCompat.generateViewId());

            ArrayList openOrders = position.getOpenOrders();
            if (openOrders != null) {
                if (!openOrders.isEmpty()) {
                    // The fragment is created or updated only when there are orders; the
                    // visibility lines after this call repeat bindOrders' settings for this case.
                    bindOrders(position, holder);

                    holder.noOrdersText.setVisibility(View.GONE);
                    holder.showOrdersButton.setVisibility(View.VISIBLE);

                    String ordersStr = context.getString(R.string.see_orders) + " (" + openOrders.size() + ")";
                    holder.showOrdersButton.setText(ordersStr);
                } else {
                    // With no orders, or a null list, the container is collapsed as well, because
                    // a recycled holder may have left it open.
                    holder.noOrdersText.setVisibility(View.VISIBLE);
                    holder.showOrdersButton.setVisibility(View.GONE);
                    holder.ordersContainer.setVisibility(View.GONE);
                }
            } else {
                holder.showOrdersButton.setVisibility(View.GONE);
                holder.noOrdersText.setVisibility(View.GONE);
                holder.ordersContainer.setVisibility(View.GONE);
            }

            // Replaced on every bind, so the toggle refers to this row's symbol and item.
            holder.showOrdersButton.setOnClickListener(new ShowOrdersClickListener(this, holder, symbol, position));
        } else {
            // The reduced layout has no orders section, so both views are hidden.
            holder.showOrdersButton.setVisibility(View.GONE);
            holder.noOrdersText.setVisibility(View.GONE);
        }

        // The chart is bound after the orders and redraws the limit lines again from this item.
        bindChart(position, holder);

        final OpenPositionResponse clickedItem = position;

        // The chart area and the whole card both report a tap as onPositionClick.
        holder.priceChartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(clickedItem);
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(clickedItem);
                }
            }
        });

        if (holder.limitButton != null) {

            holder.limitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit button marks limit as selected and market marks market. The
                    // listener callbacks are what update the close request.
                    holder.limitButton.setSelected(true);
                    holder.marketButton.setSelected(false);

                    if (listener == null) {
                        return;
                    }

                    listener.onLimitSelected(clickedItem, pos);
                }
            });
        }

        // The market button selects itself, clears limit, and reports through onSideSelected.
        if (holder.marketButton != null) {
            holder.marketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.limitButton.setSelected(false);
                    holder.marketButton.setSelected(true);

                    if (listener == null) {
                        return;
                    }

                    listener.onSideSelected(clickedItem, pos);
                }
            });
        }

        // The four percent buttons act as a single-choice group. Each one selects itself, clears
        // the other three, moves the units cursor to the end and reports its percent, 25, 50, 75
        // or 100, through onUnitsPercentSelected. The buttons do not change the units text
        // themselves.
        if (holder.units25Button != null) {
            holder.units25Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.units25Button.setSelected(true);
                    holder.units50Button.setSelected(false);
                    holder.units75Button.setSelected(false);
                    holder.units100Button.setSelected(false);

                    holder.unitsValue.setSelection(holder.unitsValue.getText().length());

                    if (listener == null) {
                        return;
                    }

                    listener.onUnitsPercentSelected(25, clickedItem, pos);
                }
            });
        }

        if (holder.units50Button != null) {
            holder.units50Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.units25Button.setSelected(false);
                    holder.units50Button.setSelected(true);
                    holder.units75Button.setSelected(false);
                    holder.units100Button.setSelected(false);

                    holder.unitsValue.setSelection(holder.unitsValue.getText().length());

                    if (listener == null) {
                        return;
                    }

                    listener.onUnitsPercentSelected(50, clickedItem, pos);
                }
            });
        }

        if (holder.units75Button != null) {
            holder.units75Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.units25Button.setSelected(false);
                    holder.units50Button.setSelected(false);
                    holder.units75Button.setSelected(true);
                    holder.units100Button.setSelected(false);

                    holder.unitsValue.setSelection(holder.unitsValue.getText().length());

                    if (listener == null) {
                        return;
                    }

                    listener.onUnitsPercentSelected(75, clickedItem, pos);
                }
            });
        }

        if (holder.units100Button != null) {
            holder.units100Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.units25Button.setSelected(false);
                    holder.units50Button.setSelected(false);
                    holder.units75Button.setSelected(false);
                    holder.units100Button.setSelected(true);

                    holder.unitsValue.setSelection(holder.unitsValue.getText().length());

                    if (listener == null) {
                        return;
                    }

                    listener.onUnitsPercentSelected(100, clickedItem, pos);
                }
            });
        }

        // The form is filled only when the position has a close request; otherwise its fields and
        // edit listeners stay as the holder had them.
        if (holder.priceValue != null) {

            ClosePositionRequest closeRequest = position.getClosePositionRequest();
            if (closeRequest != null) {
                String priceStr = MarketFormatUtils.formatAmountFull(closeRequest.getLimit(), false, false, 8, 2);
                String orderType = closeRequest.getOrderType();

                // Re-enabled first, because a recycled holder may still carry a disabled field
                // from a market close.
                holder.priceValue.setEnabled(true);

                // "Market" in any letter case replaces the price with the localised market text
                // and locks the field.
                if (orderType != null && orderType.equalsIgnoreCase("Market")) {
                    priceStr = context.getString(R.string.market);
                    holder.priceValue.setEnabled(false);
                }

                holder.priceValue.setText(priceStr);
                holder.priceCurrencyLabel.setText(position.getTradingMarket());

                // The sign shows the direction of the closing trade: minus when closing a long,
                // plus when closing a short.
                if (isBuy) {
                    holder.unitsSign.setVisibility(View.VISIBLE);
                    holder.unitsSign.setText("-");
                } else {
                    holder.unitsSign.setVisibility(View.VISIBLE);
                    holder.unitsSign.setText("+");
                }
                // Units start at the full position size, labelled with the same currency shown in
                // the title.
                holder.unitsValue.setText(qtyStr);
                holder.unitsCurrencyLabel.setText(market);


                holder.limitButton.setSelected(false);
                holder.marketButton.setSelected(true);

                holder.units25Button.setSelected(false);
                holder.units50Button.setSelected(false);
                holder.units75Button.setSelected(false);
                holder.units100Button.setSelected(true);

                //Clear focus
                holder.priceValue.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done clears focus and hides the keyboard. Losing focus then fires the
                        // focus listener below, which reports the text.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            holder.priceValue.clearFocus();
                            MarketFormatUtils.hideKeyboard(context, holder.priceValue);
                            return true;
                        }
                        return false;
                    }
                });

                // The price text is reported raw and unparsed whenever the field loses focus,
                // whether through Done or by touching elsewhere.
                holder.priceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus == false) {
                            String priceStr = holder.priceValue.getText().toString();

                            if (listener == null) {
                                return;
                            }

                            listener.onPriceChanged(priceStr, clickedItem, pos);
                        }
                    }
                });

                //Clear focus
                holder.unitsValue.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            holder.unitsValue.clearFocus();
                            MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
                            return true;
                        }
                        return false;
                    }
                });

                // After the typed units are reported, all percent buttons are deselected because
                // the value no longer matches a preset. This happens even when there is no
                // listener.
                holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus == false) {
                            String priceStr = holder.unitsValue.getText().toString();

                            if (listener != null) {
                                listener.onUnitsChanged(priceStr, clickedItem, pos);
                            }

                            holder.units25Button.setSelected(false);
                            holder.units50Button.setSelected(false);
                            holder.units75Button.setSelected(false);
                            holder.units100Button.setSelected(false);
                        }
                    }
                });
            }
        }

        // Opening the close options swaps the show button for the hide button and reveals the
        // options; the hide handler below reverses all three views.
        if (holder.closeOptionsButton != null) {
            holder.closeOptionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.closeOptionsButton.setVisibility(View.GONE);
                    holder.hideCloseOptionsButton.setVisibility(View.VISIBLE);
                    holder.closeOptionsView.setVisibility(View.VISIBLE);
                }
            });
        }

        if (holder.hideCloseOptionsButton != null) {
            holder.hideCloseOptionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.closeOptionsButton.setVisibility(View.VISIBLE);
                    holder.hideCloseOptionsButton.setVisibility(View.GONE);
                    holder.closeOptionsView.setVisibility(View.GONE);
                }
            });
        }

        if (holder.closeOptionsDetailButton != null) {
            holder.closeOptionsDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }

                    listener.onCloseDetailsClick(clickedItem);
                }
            });
        }

        // Both close buttons call onClosePosition. This one passes false as andClose, and
        // closeNowButton passes true.
        if (holder.closeButton != null) {
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }

                    listener.onClosePosition(clickedItem, pos, false);
                }
            });
        }

        if (holder.closeNowButton != null) {
            holder.closeNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }

                    listener.onClosePosition(clickedItem, pos, true);
                }
            });

        }
    }

    /**
     * Plots the item's close prices as a filled line, with the index as x and the close as y. A
     * recycled chart keeps its data set and only gets new values; a fresh chart is configured
     * once. The line is coloured by comparing the last close with the first, then the limit lines
     * are redrawn. A null history hides the chart but keeps its space.
     */
    public void bindChart(OpenPositionResponse item, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && item != null) {

            final PositionViewHolder holder = (PositionViewHolder) viewHolder;

            ArrayList historyTicker = item.getHistoryTicker();
            if (historyTicker != null) {

                LineChart lineChart = holder.priceChart;

                ArrayList<Entry> chartEntries = new ArrayList<>();

                float minValue = 999999;
                float maxValue = 0;
                float tempFloat;

                // Entries are numbered from zero in list order.
                int count = 0;
                for (Iterator history = historyTicker.iterator(); history.hasNext(); ) {
                    final ChartHistoryTickerItem orderItem = (ChartHistoryTickerItem) history.next();

                    tempFloat = (float) orderItem.getClose();
                    chartEntries.add(new Entry(count, tempFloat));
                    count++;

                    if (tempFloat < minValue) {
                        minValue = tempFloat;
                    }

                    if (tempFloat > maxValue) {
                        maxValue = tempFloat;
                    }
                }

                // An empty no-data text keeps an empty history from showing the chart's
                // placeholder message.
                holder.chartLoadingText.setVisibility(View.GONE);
                lineChart.setNoDataText("");

                LineDataSet dataSet;

                // reuse the existing dataset or create a new one
                if (lineChart.getData() != null &&
                        lineChart.getData().getDataSetCount() > 0) {
                    // Replacing the values and notifying both the data and the chart makes the
                    // chart recompute its range for the new prices.
                    dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    dataSet.setValues(chartEntries);
                    lineChart.getData().notifyDataChanged();
                    lineChart.notifyDataSetChanged();
                } else {
                    dataSet = new LineDataSet(chartEntries, "");
                    dataSet.setDrawIcons(false);

                    dataSet.setLineWidth(1f);

                    dataSet.setDrawCircleHole(false);

                    dataSet.setDrawCircles(false);
                    dataSet.setDrawValues(false);

                    dataSet.setDrawFilled(true);

                    // Zero offsets let the line fill the view. Labels, legend, description and
                    // grid are switched off, so only the line and its fill are drawn.
                    lineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
                    lineChart.setDescription(null);

                    lineChart.getAxisLeft().setDrawLabels(false);
                    lineChart.getAxisRight().setDrawLabels(false);
                    lineChart.getXAxis().setDrawLabels(false);
                    lineChart.getLegend().setEnabled(false);

                    lineChart.setDrawGridBackground(false);


                    // Touch, drag and zoom are off, so the chart only displays; taps are handled
                    // by the container listener set in bindPosition.
                    lineChart.setTouchEnabled(false);

                    lineChart.getAxisLeft().setEnabled(true);
                    lineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);

                    lineChart.getXAxis().setDrawAxisLine(false);


                    lineChart.getAxisLeft().setDrawGridLines(false);
                    lineChart.getXAxis().setDrawGridLines(false);
                    lineChart.getAxisRight().setDrawGridLines(false);


                    // Each axis leaves 30% of the value range free above and below the line, which
                    // keeps lines near the extremes inside the view.
                    lineChart.getAxisLeft().setSpaceTop(30f);
                    lineChart.getAxisLeft().setSpaceBottom(30f);
                    lineChart.getAxisRight().setSpaceTop(30f);
                    lineChart.getAxisRight().setSpaceBottom(30f);

                    lineChart.setDragEnabled(false);
                    lineChart.setScaleEnabled(false);
                    lineChart.setPinchZoom(false);
                    lineChart.setDoubleTapToZoomEnabled(false);

                    // set data
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(dataSet);

                    LineData lineData = new LineData(dataSets);
                    lineChart.setData(lineData);
                }


                // A last close at or above the first uses the bid colours and a lower one uses the
                // ask colours, so closes of 100, 98 and 103 end up bid-coloured. With fewer than
                // two points the bid colours are used.
                if (historyTicker.size() > 1) {
                    //get the first value to compare with the last one
                    double firstValue = ((ChartHistoryTickerItem) historyTicker.get(0)).getClose();

                    //check if the last value is greater than or equal to the first one
                    ChartHistoryTickerItem tempItem = ((ChartHistoryTickerItem) (historyTicker.get(historyTicker.size() - 1)));
                    boolean positiveIncrement = tempItem.getClose() >= firstValue;

                    if (positiveIncrement) {
                        dataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                        // Below API level 18, a flat fill colour replaces the gradient drawable.
                        if (Utils.getSDKInt() >= 18) {
                            dataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                        } else {
                            dataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                        }
                    } else {
                        dataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));

                        if (Utils.getSDKInt() >= 18) {
                            dataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks));
                        } else {
                            dataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                        }
                    }
                } else {
                    dataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                    if (Utils.getSDKInt() >= 18) {
                        dataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                    } else {
                        dataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    }
                }

                // Limit lines are redrawn here because the data change above does not touch them,
                // and the orders may have changed.
                drawLimitLines(item, holder);

                holder.priceChart.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the chart's space while the history is missing.
                holder.priceChart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Toggles the row's orders container. Expanding switches the button to the hide text and asks
     * for the fragment's height after a short delay. Collapsing hides the container and restores
     * the see-orders text with the current count, or an empty text when the item has no order
     * list.
     */
    private static class ShowOrdersClickListener implements View.OnClickListener {
        private OpenPositionsAdapter2 adapter;
        private PositionViewHolder holder;
        private String symbol;
        private OpenPositionResponse item;

        ShowOrdersClickListener(OpenPositionsAdapter2 adapter, PositionViewHolder holder, String symbol, OpenPositionResponse item) {
            this.adapter = adapter;
            this.holder = holder;
            this.symbol = symbol;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (holder.ordersContainer.getVisibility() == View.GONE) {
                String hideStr = adapter.context.getString(R.string.hide_orders);
                holder.showOrdersButton.setText(hideStr);
                // INVISIBLE rather than GONE, so the container takes part in layout and the
                // fragment inside can measure itself before its height is read.
                holder.ordersContainer.setVisibility(View.INVISIBLE);

                //Calculate the container layout
                new Handler().postDelayed(new ExpandOrdersRunnable(this), 100);

            } else {
                holder.ordersContainer.setVisibility(View.GONE);

                ArrayList openOrders = item.getOpenOrders();
                if (openOrders != null) {
                    String ordersStr = adapter.context.getString(R.string.see_orders) + " (" + openOrders.size() + ")";
                    holder.showOrdersButton.setText(ordersStr);
                } else {
                    holder.showOrdersButton.setText("");
                }
            }
        }
    }

    /**
     * Detaches every cached orders fragment and empties the cache. commitAllowingStateLoss lets
     * the removal go ahead even after the activity has saved its state. Any failure is swallowed
     * and the next fragment is still tried.
     */
    private void removeFragments() {
        if (fragments != null) {
            Set<Map.Entry<String, OpenOrdersRDFragment>> entrySet = fragments.entrySet();
            for (Map.Entry<String, OpenOrdersRDFragment> entry : entrySet) {
                try {
                    OpenOrdersRDFragment fragment = entry.getValue();

                    AppCompatActivity hostActivity = (AppCompatActivity) context;
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();

                } catch (Exception ex) {

                }
            }
            // Cleared even when some removals failed, so the next bindOrders call creates fresh
            // fragments.
            fragments.clear();
        }
    }

    /**
     * Drops all fragments, replaces the rows with the given ones, or with none for a null list,
     * and redraws the whole list.
     */
    public void setItems(ArrayList items) {
        removeFragments();
        if (this.items != null) {
            this.items.clear();

            if (items != null) {
                this.items.addAll(items);
            }

            this.notifyDataSetChanged();
        }
    }

    /**
     * First attempt to open the orders container. With a positive fragment height the container is
     * sized and shown; with no height yet, one retry is scheduled 300 ms later.
     */
    private static class ExpandOrdersRunnable implements Runnable {

        private ShowOrdersClickListener adapterListener;

        ExpandOrdersRunnable(ShowOrdersClickListener adapterListener) {
            this.adapterListener = adapterListener;
        }

        @Override
        public void run() {
            if (adapterListener.holder != null) {
                OpenOrdersRDFragment fragment = adapterListener.adapter.findFragment(adapterListener.symbol);
                // findFragment returns null when no fragment was cached for the symbol, for
                // example after removeFragments or when the row had no orders. Nothing is measured
                // then.
                if (fragment == null) {
                    return;
                }
                int height = fragment.getOpenOrdersHeight();

                if (height > 0) {
                    ViewGroup.LayoutParams params = adapterListener.holder.ordersContainer.getLayoutParams();
                    params.height = height;
                    adapterListener.holder.ordersContainer.setLayoutParams(params);
                    adapterListener.holder.ordersContainer.setVisibility(View.VISIBLE);
                } else {
                    new Handler().postDelayed(new ExpandOrdersRetryRunnable(this), 300);
                }
            }

        }
    }

    /**
     * Single retry of ExpandOrdersRunnable. When the height is still zero, the container stays
     * INVISIBLE and no further attempt is made.
     */
    private static class ExpandOrdersRetryRunnable implements Runnable {

        private ExpandOrdersRunnable parentRunnable;

        ExpandOrdersRetryRunnable(ExpandOrdersRunnable parentRunnable) {
            this.parentRunnable = parentRunnable;
        }

        @Override
        public void run() {
            if (parentRunnable.adapterListener.holder != null) {
                OpenOrdersRDFragment fragment = parentRunnable.adapterListener.adapter.findFragment(parentRunnable.adapterListener.symbol);
                int height = fragment.getOpenOrdersHeight();

                if (height > 0) {
                    ViewGroup.LayoutParams params = parentRunnable.adapterListener.holder.ordersContainer.getLayoutParams();
                    params.height = height;
                    parentRunnable.adapterListener.holder.ordersContainer.setLayoutParams(params);
                    parentRunnable.adapterListener.holder.ordersContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Receives events from a row's orders fragment and applies them to the holder captured in
     * bindOrders.
     */
    private static class OrdersFragmentListener implements OpenOrdersRDFragment.OpenOrdersListener {

        private OpenPositionsAdapter2 adapter;
        private PositionViewHolder holder;
        private String symbol;

        OrdersFragmentListener(OpenPositionsAdapter2 adapter, PositionViewHolder holder, String symbol) {
            this.adapter = adapter;
            this.holder = holder;
            this.symbol = symbol;
        }

        /**
         * Only a positive height is applied, and visibility is left unchanged, so a collapsed
         * container stays collapsed.
         */
        @Override
        public void onHeightChanged(int height) {
            if (height > 0) {
                ViewGroup.LayoutParams params = holder.ordersContainer.getLayoutParams();
                params.height = height;
                holder.ordersContainer.setLayoutParams(params);
            }
        }

        /** An action on one of the row's orders changes the position row, so it is redrawn. */
        @Override
        public void onAction(int position, String action) {
            // getAdapterPosition gives the holder's current row rather than the one it was bound
            // at. It returns NO_POSITION while the row is being removed or awaits layout, and
            // nothing is redrawn then.
            int row = holder.getAdapterPosition();
            if (row != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(row);
            }
        }

        /**
         * Zero orders switch the row to its no-orders state at once. Otherwise the container is
         * sized and shown 250 ms later, once the fragment has had time to lay out its list.
         */
        @Override
        public void onOrdersLoaded(int total, String orderQuantity) {
            if (total == 0) {
                holder.noOrdersText.setVisibility(View.VISIBLE);
                holder.showOrdersButton.setVisibility(View.GONE);
                holder.ordersContainer.setVisibility(View.GONE);
            } else {
                new Handler().postDelayed(new OrdersLoadedRunnable(this), 250);
            }
        }
    }

    /**
     * Sizes and shows the orders container once the fragment reports a positive height; a missing
     * fragment or a zero height leaves the row as it is.
     */
    private static class OrdersLoadedRunnable implements Runnable {

        private OrdersFragmentListener listener;

        OrdersLoadedRunnable(OrdersFragmentListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener.holder != null) {
                OpenOrdersRDFragment fragment = listener.adapter.findFragment(listener.symbol);
                if (fragment != null) {
                    int height = fragment.getOpenOrdersHeight();

                    if (height > 0) {
                        ViewGroup.LayoutParams params = listener.holder.ordersContainer.getLayoutParams();
                        params.height = height;
                        listener.holder.ordersContainer.setLayoutParams(params);
                        listener.holder.ordersContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
