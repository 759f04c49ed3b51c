/*
 * Shows position history entries in a RecyclerView, each row with leverage, market icons and
 * title, a settle tag, the mark price, the previous realised PnL in its settle unit and in the
 * user's fiat currency, and a small price line chart. The chart carries horizontal limit lines for
 * each closed order and a dashed line at the mark price. The reduced flag, fixed at construction,
 * picks a smaller layout and skips the settle tag and the orders button. Binding flows from
 * onBindViewHolder to bindPosition, then to bindChart, which calls addLimitLines; bindOrdersButton
 * also refreshes the limit lines. Row, chart and orders taps go to an optional
 * OnPositionActionListener.
 */
package app.balance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.AppSettings;
import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class PositionAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list of PositionHistoryResponse items; the constructor and replaceItems
     * copy callers' lists into it.
     */
    private ArrayList items;
    private OnPositionActionListener listener;
    /**
     * Used for strings, theme colours, settings, the currencies repository and Glide image loads.
     */
    private Context context;
    /**
     * Chosen once in the constructor; it selects the row layout and, in bindPosition, hides the
     * tag and leaves the orders button unbound.
     */
    private boolean reduced;

    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Built in the constructor with the US locale: leverage "0.##" and price "0.00" both round
     * DOWN, and amount keeps up to 10 decimals with HALF_DOWN.
     */
    DecimalFormat leverageFormat, amountFormat, priceFormat;

    /**
     * Sets the orders area to one of three states: a non-empty closed-order list shows the button
     * labelled with the count, an empty list shows the no-orders text, and a null list hides both
     * with GONE. Returns early on a null position or holder, and always ends by redrawing the
     * limit lines.
     */
    public void bindOrdersButton(final PositionHistoryResponse position, RecyclerView.ViewHolder holder) {
        if (position == null || holder == null) {
            return;
        }

        final PositionViewHolder positionHolder = (PositionViewHolder) holder;

        ArrayList closeOrders = position.getClosedOrders();

        if (closeOrders != null) {
            if (!closeOrders.isEmpty()) {
                positionHolder.noOrdersText.setVisibility(View.GONE);
                positionHolder.showOrdersButton.setVisibility(View.VISIBLE);
                int nOrders = closeOrders.size();
                // For example, three closed orders show the localized "see orders" text followed
                // by " (3)".
                String ordersText = context.getString(R.string.see_orders) + " (" + nOrders + ")";
                positionHolder.showOrdersButton.setText(ordersText);
            } else {
                positionHolder.noOrdersText.setVisibility(View.VISIBLE);
                positionHolder.showOrdersButton.setVisibility(View.GONE);
            }
        } else {
            positionHolder.showOrdersButton.setVisibility(View.GONE);
            positionHolder.noOrdersText.setVisibility(View.GONE);
        }

        addLimitLines(position, holder);
    }

    /**
     * Rebuilds the chart's limit lines for one position: old lines are removed first so a recycled
     * chart does not keep the previous item's lines, then one solid line per closed order is
     * added, then the dashed mark price line. Does nothing when the holder has no chart.
     */
    private void addLimitLines(PositionHistoryResponse position, RecyclerView.ViewHolder holder) {
        if (position == null || holder == null) {
            return;
        }

        final PositionViewHolder positionHolder = (PositionViewHolder) holder;
        LineChart lineChart = positionHolder.priceChart;

        if (lineChart == null) {
            return;
        }

        // The lines are placed on the chart's right axis, held here in xAxis.
        AxisBase xAxis = lineChart.getAxisRight();

        xAxis.removeAllLimitLines();
        ArrayList closeOrders = position.getClosedOrders();
        if (closeOrders != null) {
            for (OrderHistoryResponse order : (ArrayList<OrderHistoryResponse>)closeOrders) {
                // An exception while building one order's line skips only that order; the
                // remaining orders and the mark price line are still added.
                try {
                    float price = (float) order.getPrice();
                    LimitLine limitLine = new LimitLine(price);
                    // Buy orders draw green and other orders red, so the side of each close can be
                    // read from the chart.
                    if (order.isBuy()) {
                        limitLine.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    } else {
                        limitLine.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }
                    limitLine.setLineWidth(1f);
                    xAxis.addLimitLine(limitLine);
                } catch (Exception e) {
                }
            }
        }

        // Add mark price line
        LimitLine limitLine = new LimitLine((float)position.getMarkPrice());
        limitLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
        limitLine.setLineWidth(1f);
        // A 6-on, 12-off dash sets the mark price apart from the solid order lines.
        limitLine.enableDashedLine(6f, 12f, 0);
        xAxis.addLimitLine(limitLine);
        // invalidate makes the chart redraw with the new lines.
        lineChart.invalidate();

    }

    /**
     * Binds one position row. A null infoItem is handled throughout, with fallbacks for the title,
     * units and precision.
     */
    public void bindPosition(PositionViewHolder holder, int position) {
        final PositionHistoryResponse item = (PositionHistoryResponse) items.get(position);
        ExchangeInfoItem infoItem = item.getInfoItem();
        // Read on every bind, so a fiat change in settings shows up the next time a row binds.
        String fiatCurrency = AppSettings.getInstance(context).getFiatCurrency();
        double markPrice = item.getMarkPrice();
        String leverage = "";
        // Cross-margin positions show the localized cross label; others show the leverage with up
        // to two decimals and an "x", e.g. 10 shows as "10x".
        if (item.isCrossMargin()) {
            leverage = context.getString(R.string.cross);
        } else {
            BigDecimal leverageBD = new BigDecimal(item.getLeverage());
            leverageBD = leverageBD.setScale(2, RoundingMode.HALF_DOWN);
            leverage = leverageFormat.format(leverageBD) + "x";
        }
        holder.leverageButton.setText(leverage);

        String iconAsset = "";
        // The settle-currency icon appears only when infoItem asks for it and a path is found;
        // otherwise it is GONE.
        if (infoItem != null && infoItem.isShowSettleCurrencyIcon()) {
            iconAsset = infoItem.getSettleCurrency();
            String path = MarketFormatUtils.buildCoinIconPath(iconAsset, context);
            if (path == null || path.isEmpty()) {
                holder.marketSettleIcon.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(path).into(holder.marketSettleIcon);
                holder.marketSettleIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.marketSettleIcon.setVisibility(View.GONE);
        }

        // Without infoItem or a coin icon the key is "", and buildCoinIconPath's result alone
        // decides whether the market icon shows.
        if (infoItem != null && infoItem.getCoinIcon() != null) {
            iconAsset = infoItem.getCoinIcon();
        } else {
            iconAsset = "";
        }
        // In night mode the EUR and USD keys switch to "eur_w" and "usd_w".
        if (iconAsset.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconAsset = "eur_w";
        } else
        if (iconAsset.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconAsset = "usd_w";
        }
        String path = MarketFormatUtils.buildCoinIconPath(iconAsset, context);
        if (path == null || path.isEmpty()) {
            holder.marketIcon.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(path).into(holder.marketIcon);
            holder.marketIcon.setVisibility(View.VISIBLE);
        }

        item.getSymbol();

        String marketBase = "";
        String marketQuote = "";
        String marketSettle = "";

        // Without infoItem, base falls back to the item's trading market and quote to the
        // uppercased exchange name; settle stays "", so no settle tag shows.
        if (infoItem != null) {
            marketBase = infoItem.getBaseCurrency();
            marketQuote = infoItem.getQuoteCurrency();
            marketSettle = infoItem.getSettleCurrency();
        } else {
            marketBase = item.getTradingMarket();
            marketQuote = item.getExchange().toUpperCase();
        }

        // A non-empty base gets a leading "/", e.g. quote "BTC" and base "USD" give the titles
        // "BTC" and "/USD".
        if (marketBase != null && !marketBase.isEmpty()) {
            marketBase = "/" + marketBase;
        }

        // When the title is the symbol, the display market fills the first title and the second is
        // cleared so recycled rows show no stale base.
        if (infoItem != null && infoItem.isTitleIsSymbol()) {
            holder.marketTitle.setText(infoItem.getDisplayMarket());
            holder.tradingMarketTitle.setText("");
        } else {
            holder.marketTitle.setText(marketQuote);
            holder.tradingMarketTitle.setText(marketBase);
        }

        // The type label is hidden on every bind.
        holder.typeLabel.setVisibility(View.GONE);

        // In full mode a row with no settle currency uses INVISIBLE, which keeps the tag's space,
        // rather than GONE.
        if (reduced) {
            holder.marketTag.setVisibility(View.GONE);
        } else {
            if (marketSettle != null && !marketSettle.isEmpty()) {
                holder.marketTag.setText(marketSettle);
                holder.marketTag.setVisibility(View.VISIBLE);
            } else {
                holder.marketTag.setVisibility(View.INVISIBLE);
            }
        }

        String quantity = "";
        if (infoItem != null) {
            infoItem.getUnitLabel();
        }

        // A non-empty quote unit gets a leading space before it is appended to the mark price,
        // e.g. "USD" becomes " USD".
        String quantityQuoteUnit = infoItem != null ? infoItem.getQuoteCurrencyDisplay() : "";
        if (quantityQuoteUnit != null && !quantityQuoteUnit.isEmpty()) {
            quantityQuoteUnit = " " + quantityQuoteUnit;
        }

        // The ticker market is "USDT" or "USDC" when the settle currency matches either, ignoring
        // case, and "USD" for anything else, including a null settle currency.
        String tradingMarketBase = infoItem != null ? infoItem.getSettleCurrency() : null;
        String prevRealisedPnlUnit = "$";
        String tickerMarket = "USD";
        if (tradingMarketBase != null && (tradingMarketBase.equalsIgnoreCase("USDT"))) {
            tickerMarket = "USDT";
        } else if (tradingMarketBase != null && (tradingMarketBase.equalsIgnoreCase("USDC"))) {
            tickerMarket = "USDC";
        } else {
            tickerMarket = "USD";
        }
        CurrenciesRepository.getOrCreateInstance(context).convertAmount(tickerMarket, "USD");
        // Rate from the settle ticker to the user's fiat currency. It is used to show the PnL in
        // that currency, and rows with a non-positive rate leave that text empty.
        double conversionRate = CurrenciesRepository.getOrCreateInstance(context).convertAmount(tickerMarket, fiatCurrency);
        // The PnL unit is "$" when MarketFormatUtils reports the ticker market as fiat, and "₿"
        // otherwise.
        if (MarketFormatUtils.isFiatCurrency(tickerMarket)) {
            prevRealisedPnlUnit = "$";
        } else {
            prevRealisedPnlUnit = "₿";
        }

        // By the same test, fiat ticker markets show the PnL with 2 decimals and the rest with 6.
        int precision = 2;
        if (MarketFormatUtils.isFiatCurrency(tickerMarket)) {
            precision = 2;
        } else {
            precision = 6;
        }

        // The mark price uses infoItem's price precision when present, otherwise the PnL
        // precision, followed by the quote unit.
        int basePrecision = infoItem != null ? infoItem.getPricePrecision() : precision;
        quantity = MarketFormatUtils.formatAmountFull(markPrice, true, false, basePrecision, basePrecision) + quantityQuoteUnit;

        double prevRealisedPnl = item.getPrevRealisedPnl();
        String realizedText = MarketFormatUtils.formatAmountFull(prevRealisedPnl, true, false, precision, precision);
        realizedText = realizedText + " " + prevRealisedPnlUnit;

        // PnL colour follows its sign, and zero uses the primary text colour so recycled rows
        // never keep a gain or loss colour.
        if (prevRealisedPnl > 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else
        if (prevRealisedPnl < 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        holder.markValue.setText(quantity);
        holder.pnlValueValue.setText(realizedText);

        // The fiat line is PnL times the rate, rounded to 2 decimals, e.g. a PnL of 10 at a rate
        // of 0.9 gives 9 shown with 2 decimals and the fiat code; otherwise the text is cleared to
        // drop the previous row's value.
        if (conversionRate > 0) {
            double realizedBudgetFiat = prevRealisedPnl * conversionRate;
            String realizedBudgetText = MarketFormatUtils.formatAmountRounded(realizedBudgetFiat, true, false, 2);
            realizedBudgetText = realizedBudgetText + " " + fiatCurrency;
            holder.pnlValueFiat.setText(realizedBudgetText);
        } else {
            holder.pnlValueFiat.setText("");
        }

        // In full mode only: an empty list shows the no-orders text and keeps the button's space
        // with INVISIBLE, and a null list hides the text with GONE.
        if (!reduced) {
            ArrayList closeOrders = item.getClosedOrders();
            if (closeOrders != null) {
                if (!closeOrders.isEmpty()) {
                    bindOrdersButton(item, holder);
                    holder.noOrdersText.setVisibility(View.GONE);
                    holder.showOrdersButton.setVisibility(View.VISIBLE);
                    int nOrders = closeOrders.size();
                    String ordersText = context.getString(R.string.see_orders) + " (" + nOrders + ")";
                    holder.showOrdersButton.setText(ordersText);
                } else {
                    holder.noOrdersText.setVisibility(View.VISIBLE);
                    holder.showOrdersButton.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.showOrdersButton.setVisibility(View.INVISIBLE);
                holder.noOrdersText.setVisibility(View.GONE);
            }
            // The orders tap passes the item and the index this row was bound at.
            holder.showOrdersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrdersClick(item, position);
                    }
                }
            });
        }
        // Binding the chart also redraws the limit lines for this item.
        bindChart(item, holder);

        // The chart container and the whole row both report onPositionClick with the same item.
        holder.priceChartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(item);
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(item);
                }
            }
        });

    }

    /**
     * Draws the close price history as a line chart. A null history makes the chart INVISIBLE,
     * keeping its space. If the chart already holds a data set from an earlier bind, its values
     * are replaced; otherwise a new data set is created and the chart is styled once.
     */
    public void bindChart(PositionHistoryResponse position, RecyclerView.ViewHolder holder) {
        if (holder == null || position == null) {
            return;
        }

        PositionViewHolder positionHolder = (PositionViewHolder) holder;
        ArrayList tickerItems = position.getHistoryTicker();
        if (tickerItems != null) {
            // draw chart line
            LineChart lineChart = positionHolder.priceChart;
            ArrayList<Entry> chartValues = new ArrayList();
            float min = 999999, max = 0;
            int index = 0;
            for (ChartHistoryTickerItem tickerItem : (ArrayList<ChartHistoryTickerItem>)tickerItems) {
                float price = (float)tickerItem.getClose();
                // The x value is the item's index in the history, so points are evenly spaced
                // whatever their times.
                chartValues.add(new Entry(index++, price));
                if (price < min) {
                    min = price;
                }
                if (price > max) {
                    max = price;
                }
            }

            // Hides the loading text and blanks the no-data text once a history is present.
            positionHolder.chartLoadingText.setVisibility(View.GONE);
            lineChart.setNoDataText("");

            LineDataSet set1 = null;
            boolean newDataset = false;
            // On a recycled chart both the data and the chart are notified so bounds are
            // recomputed for the new values; styling from the first bind is kept.
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                set1.setValues(chartValues);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                set1 = new LineDataSet(chartValues, "");
                newDataset = true;
            }

            // First-time setup turns off circles, values, labels, grid, legend and every touch and
            // zoom gesture, uses zero viewport offsets so the line fills the view, and leaves 30
            // percent space above and below on both Y axes.
            if (newDataset) {
                set1.setDrawIcons(false);
                set1.setLineWidth(1f);
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);
                set1.setDrawValues(false);
                set1.setDrawFilled(true);

                lineChart.setViewPortOffsets(0, 0, 0, 0);
                lineChart.setDescription(null);
                lineChart.getAxisLeft().setDrawLabels(false);
                lineChart.getAxisRight().setDrawLabels(false);
                lineChart.getXAxis().setDrawLabels(false);
                lineChart.getLegend().setEnabled(false);
                lineChart.setDrawGridBackground(false);
                lineChart.setTouchEnabled(false);

                lineChart.getAxisLeft().setEnabled(true);
                lineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                lineChart.getXAxis().setDrawAxisLine(false);

                lineChart.getAxisLeft().setDrawGridLines(false);
                lineChart.getXAxis().setDrawGridLines(false);
                lineChart.getAxisRight().setDrawGridLines(false);

                lineChart.getAxisLeft().setSpaceTop(30);
                lineChart.getAxisLeft().setSpaceBottom(30);
                lineChart.getAxisRight().setSpaceTop(30);
                lineChart.getAxisRight().setSpaceBottom(30);
                lineChart.setDragEnabled(false);
                lineChart.setScaleEnabled(false);
                lineChart.setPinchZoom(false);
                lineChart.setDoubleTapToZoomEnabled(false);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData data = new LineData(dataSets);
                lineChart.setData(data);
            }

            // Set chart fill and line color
            bg:
            {
                // Colour follows the trend: when the last close is below the first, ask colours
                // are used and the block is left; otherwise, including one point or equal ends,
                // bid colours apply. For example, 100 then 95 is ask, 100 then 100 is bid.
                if (tickerItems.size() > 1) {
                    double firstData = ((ChartHistoryTickerItem) tickerItems.get(0)).getClose();
                    if (!(((ChartHistoryTickerItem) tickerItems.get(tickerItems.size() - 1)).getClose() >= firstData)) {
                        set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                        // From SDK 18 the fill is a gradient drawable; older versions get a solid
                        // fill colour.
                        if (Utils.getSDKInt() >= 18) {
                            set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks));
                        } else {
                            set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                        }
                        break bg;
                    }
                }

                set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                if (Utils.getSDKInt() >= 18) {
                    set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                } else {
                    set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                }
            }

            // Limit lines are added after the data is set, and the chart is made visible again for
            // recycled rows.
            addLimitLines(position, holder);
            positionHolder.priceChart.setVisibility(View.VISIBLE);
        } else {
            positionHolder.priceChart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null itemList gives an empty adapter.
     */
    public PositionAdapter(Context context, ArrayList itemList, boolean reduced) {
        this.context = context;
        this.items = new ArrayList();
        if (itemList != null) {
            this.items.addAll(itemList);
        }
        this.reduced = reduced;
        amountFormat = (DecimalFormat)NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat = (DecimalFormat)NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        leverageFormat = (DecimalFormat)NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        amountFormat.applyPattern("########.##########");
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");
        leverageFormat.setRoundingMode(RoundingMode.DOWN);
        leverageFormat.applyPattern("0.##");
    }

    /**
     * The reduced flag picks the layout; inflating with a null parent means the root's layout
     * attributes are not turned into layout params.
     */
    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemRow = null;
        if (this.reduced) {
            itemRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_position_reduced_rd_v5_row, null);
        } else {
            itemRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_position_rd_v5_row, null);
        }
        PositionViewHolder viewHolder = new PositionViewHolder(itemRow);
        return viewHolder;
    }

    public void setListener(OnPositionActionListener listener) {
        this.listener = listener;
    }

    /**
     * onOrdersClick gets the position item and the index of its row at bind time.
     */
    public static interface OnPositionActionListener {
        void onPositionClick(PositionHistoryResponse position);
        void onOrdersClick(PositionHistoryResponse position, int positionChartHolder);
    }

    /**
     * A null argument empties the list; either way every visible row is rebound.
     */
    public void replaceItems(ArrayList items) {
        if (this.items != null) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            PositionAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Empties the list only; unlike replaceItems it sends no change notification.
     */
    public void clear() {
        items.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PositionViewHolder instances.
        bindPosition((PositionViewHolder) holder, position);
    }

    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once per inflated row; priceChart is package-private, unlike the
     * other fields.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView typeLabel;
        public TextView marketTitle;
        public TextView tradingMarketTitle;
        public ImageView marketSettleIcon;
        public ImageView marketIcon;
        public TextView marketTag;
        public View priceChartContainer;
        LineChart priceChart;
        public TextView chartLoadingText;
        public TextView markValue;
        public TextView leverageButton;
        public TextView pnlValueValue;
        public TextView pnlValueFiat;
        public TextView showOrdersButton;
        public TextView noOrdersText;

        public PositionViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.containerView);
            typeLabel = (TextView)view.findViewById(R.id.typeLabel);
            marketTitle = (TextView)view.findViewById(R.id.marketTitle);
            tradingMarketTitle = (TextView)view.findViewById(R.id.tradingMarketTitle);
            marketSettleIcon = (ImageView)view.findViewById(R.id.marketSettleIcon);
            marketIcon = (ImageView)view.findViewById(R.id.marketIcon);
            marketTag = (TextView)view.findViewById(R.id.marketTag);
            priceChartContainer = view.findViewById(R.id.priceChartContainer);
            priceChart = (LineChart)view.findViewById(R.id.priceChart);
            chartLoadingText = (TextView)view.findViewById(R.id.chartLoadingText);
            markValue = (TextView)view.findViewById(R.id.markValue);
            leverageButton = (TextView)view.findViewById(R.id.leverageButton);
            pnlValueValue = (TextView)view.findViewById(R.id.pnlValueValue);
            pnlValueFiat = (TextView)view.findViewById(R.id.pnlValueFiat);
            showOrdersButton = (TextView)view.findViewById(R.id.showOrdersButton);
            noOrdersText = (TextView)view.findViewById(R.id.noOrdersText);
        }
    }
}
