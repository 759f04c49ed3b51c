/*
 * Turns a list of open trading positions into RecyclerView rows and fills each row with the
 * position's side and size, market title and icon, P&L, ROE, value and margin figures, a
 * liquidation/entry/price progress bar, order buttons, take-profit and stop-loss prices, and a
 * small close-price chart. onBindViewHolder fills a whole row in one pass, then calls
 * bindPositionDetails to draw the chart, which calls drawLimitLines to overlay order, entry, mark
 * and liquidation levels. Callers can refresh parts of a row that is already bound: bindPosition
 * redoes the order section and its lines, and bindPositionFooter redoes the figures and progress
 * bar from the mark price. Every click is passed to one shared Listener, and the item list is
 * replaced only through setPositions, which triggers the redraw.
 */
package app.balance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.core.AppSettings;
import app.core.UserPrefs;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

/**
 * Holds a raw ArrayList whose elements are cast to OpenPositionResponse when bound, so any other
 * element type fails with a ClassCastException at bind time. The reducedLayout and actionsEnabled
 * flags are fixed at construction and shape both the inflated row and which parts of it are filled
 * or wired.
 */
public class OpenPositionsAdapter3 extends AbstractOpenPositionAdapter {

    private Context context;
    /**
     * Owned copy of the caller's list, so changes to the caller's list after construction do not
     * reach the adapter. It is never null after the constructor runs.
     */
    private ArrayList items;
    /**
     * May be null; every click and checkbox handler checks it before calling, so rows bound
     * without a listener do nothing when touched.
     */
    private Listener listener;
    /**
     * When true, onCreateViewHolder inflates the reduced row, and binding skips the mark value,
     * hides the market tag and the order section, and shrinks the leverage text.
     */
    private boolean reducedLayout;
    /**
     * When false, the two close-options buttons are hidden instead of being given click handlers.
     */
    private boolean actionsEnabled;

    private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat shortTimestampFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

    /**
     * The US locale keeps the decimal separator a dot whatever the device locale is. The patterns
     * and rounding modes for these three formatters are set in the constructor.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    DecimalFormat quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

    /**
     * Looks up every row view once per inflated row so that binding does not repeat findViewById.
     * findViewById returns null for an id that is missing from the inflated layout. Binding
     * null-checks only the three close-related buttons, so every other view here has to exist in
     * both row layouts.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public TextView typeLabel;
        public TextView marketTitle, tradingMarketTitle;
        public ImageView marketIcon;
        public TextView marketTag;

        public View priceChartContainer;
        LineChart priceChart;
        public TextView chartLoadingText, sizeValue;

        public ViewGroup leverageView;
        public TextView leverageButton;

        public TextView roeValue, roeFiat;
        public TextView upnlValue;
        TextView autoMarginLabel;

        public AppCompatCheckBox autoMarginValue;

        public TextView positionMarginValue, positionMarginFiat;
        public TextView positionValueValue, positionValueFiat;

        public TextView pnlValue, pnlFiat;

        public TextView positionMarkValue;
        public TextView showAddMarginButton;

        public TextView progressStartTitle, progressStartValue;
        public ImageView progressStartColor, progressStartPoint;
        public TextView progressFloatTitle, progressFloatValue;
        public ImageView progressFloatColor, progressFloatPoint;
        public TextView progressEndTitle, progressEndValue;
        public ImageView progressEndColor, progressEndPoint;

        public View takeStopView;
        public TextView takeProfitPriceValue, stopLossPriceValue;
        public View floatingBackgroundLeft, floatingBackgroundAuxLeft, floatingBackgroundAuxRight;

        public RelativeLayout floatingPointView, floatingPointAuxView;

        public TextView showOrdersButton, noOrdersText;

        public TextView closeNowButton;
        public TextView closeOptionsButton, closeOptionsDetailButton, hideCloseOptionsButton, closeButton;

        /**
         * Resolves every child view from the inflated row. The same holder class serves both the
         * reduced and the full layout.
         */
        public PositionViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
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
            roeFiat = itemView.findViewById(R.id.roeFiat);

            upnlValue = itemView.findViewById(R.id.upnlValue);

            autoMarginLabel = itemView.findViewById(R.id.autoMarginLabel);
            autoMarginValue = itemView.findViewById(R.id.autoMarginValue);

            positionMarginValue = itemView.findViewById(R.id.positionMarginValue);
            positionMarginFiat = itemView.findViewById(R.id.positionMarginFiat);

            positionValueValue = itemView.findViewById(R.id.positionValueValue);
            positionValueFiat = itemView.findViewById(R.id.positionValueFiat);

            pnlValue = itemView.findViewById(R.id.pnlValue);
            pnlFiat = itemView.findViewById(R.id.pnlFiat);

            positionMarkValue = itemView.findViewById(R.id.positionMarkValue);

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

            takeStopView = itemView.findViewById(R.id.takeStopView);
            takeProfitPriceValue = itemView.findViewById(R.id.takeProfitPriceValue);
            stopLossPriceValue = itemView.findViewById(R.id.stopLossPriceValue);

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
        }
    }

    /**
     * Copies the given items into a new list, and a null list gives an empty adapter. The rest of
     * the constructor configures the shared formatters.
     */
    public OpenPositionsAdapter3(Context context, ArrayList items, boolean reducedLayout, boolean actionsEnabled) {
        this.context = context;
        this.items = new ArrayList();
        if (items != null) {
            this.items.addAll(items);
        }
        this.reducedLayout = reducedLayout;
        this.actionsEnabled = actionsEnabled;

        // HALF_DOWN with up to ten optional fraction digits and no grouping separators.
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");

        // DOWN truncates instead of rounding, and the pattern always shows two decimals, e.g.
        // 1.239 becomes "1.23" and 5 becomes "5.00".
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        // Truncates to at most two decimals and drops trailing zeros, e.g. 2.999 becomes "2.99"
        // and 3.0 becomes "3".
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        quantityFormat.applyPattern("0.##");
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void bindPosition(OpenPositionResponse entity, RecyclerView.ViewHolder holder) {
        if (entity == null) {
            return;
        }

        if (holder == null) {
            return;
        }

        PositionViewHolder positionHolder = (PositionViewHolder) holder;

        ArrayList openOrders = entity.getOpenOrders();
        if (openOrders != null) {
            if (!openOrders.isEmpty()) {
                positionHolder.noOrdersText.setVisibility(View.GONE);
                positionHolder.showOrdersButton.setVisibility(View.VISIBLE);
                // The count is appended in parentheses, e.g. three open orders give the see_orders
                // string followed by " (3)".
                String ordersMessage = context.getString(R.string.see_orders) + " (" + openOrders.size() + ")";
                positionHolder.showOrdersButton.setText(ordersMessage);
            }
            else {
                positionHolder.noOrdersText.setVisibility(View.VISIBLE);
                positionHolder.showOrdersButton.setVisibility(View.GONE);
            }
        }
        else {
            positionHolder.showOrdersButton.setVisibility(View.GONE);
            positionHolder.noOrdersText.setVisibility(View.GONE);
        }

        // Order, entry, mark and liquidation lines are redrawn because the order set or the prices
        // may have changed since the last bind.
        drawLimitLines(entity, positionHolder);
    }

    @Override
    public void bindPositionDetails(OpenPositionResponse entity, RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (entity == null) {
            return;
        }

        PositionViewHolder positionHolder = (PositionViewHolder) holder;

        ArrayList<ChartHistoryTickerItem> chartHistory = entity.getHistoryTicker();
        if (chartHistory == null) {
            positionHolder.priceChart.setVisibility(View.INVISIBLE);
            return;
        }

        LineChart chart = positionHolder.priceChart;

        ArrayList<Entry> values = new ArrayList<>();
        float min = 999999;
        float max = 0;

        int i = 0;
        // Each close becomes an Entry whose x is its index in the history, so the x-axis shows
        // order of samples, not time.
        for (ChartHistoryTickerItem historyItem : chartHistory) {
            float historyValue = (float) historyItem.getClose();
            values.add(new Entry(i, historyValue));

            i++;

            if (historyValue < min) {
                min = historyValue;
            }

            if (historyValue > max) {
                max = historyValue;
            }
        }

        // The loading text is hidden only once history is available.
        positionHolder.chartLoadingText.setVisibility(View.GONE);

        chart.setNoDataText("");

        LineDataSet set;

        // A recycled holder's chart already has a data set. Its values are replaced, and both the
        // data and the chart are notified so the axis ranges are computed again. On first use the
        // styling below runs once and a new LineData is attached.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        else {
            // The data set draws a thin filled line with no circles, values or icons.
            set = new LineDataSet(values, "");

            set.setDrawIcons(false);
            set.setLineWidth(1f);
            set.setDrawCircleHole(false);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setDrawFilled(true);

            // Zero viewport offsets let the line fill the whole view. Labels, legend, grid, axis
            // lines and all touch and zoom gestures are turned off, so the chart is display only.
            chart.setViewPortOffsets(0f, 0f, 0f, 0f);
            chart.setDescription(null);
            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisRight().setDrawLabels(false);
            chart.getXAxis().setDrawLabels(false);

            chart.getLegend().setEnabled(false);

            chart.setDrawGridBackground(false);
            chart.setTouchEnabled(false);

            chart.getAxisLeft().setEnabled(true);
            chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
            chart.getXAxis().setDrawAxisLine(false);

            chart.getAxisLeft().setDrawGridLines(false);
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);

            // setSpaceTop and setSpaceBottom add 30 percent of the axis range above and below the
            // data, so the highest and lowest closes do not touch the edges of the view.
            chart.getAxisLeft().setSpaceTop(30f);
            chart.getAxisLeft().setSpaceBottom(30f);

            chart.getAxisRight().setSpaceTop(30f);
            chart.getAxisRight().setSpaceBottom(30f);

            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            // LineData is given a one-element list, so later binds can reach the set with
            // getDataSetByIndex(0).
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            LineData data = new LineData(dataSets);
            chart.setData(data);
        }

        // Falling prices use the ask colors, otherwise the bid colors
        if (chartHistory.size() > 1 && chartHistory.get(chartHistory.size() - 1).getClose() < chartHistory.get(0).getClose()) {
            // This branch needs at least two closes with the last below the first, e.g. first 100
            // and last 98. A single close, or a flat or rising series, takes the bid branch
            // instead. Line and fill colors are set on every bind because a recycled set keeps its
            // previous colors.
            set.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
            // From API 18 the fill is a gradient drawable. Older devices get a solid fill in the
            // line color.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                set.setFillDrawable(drawable);
            }
            else {
                set.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
            }
        }
        else {
            set.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                set.setFillDrawable(drawable);
            }
            else {
                set.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            }
        }

        // Limit lines are drawn after the data is set, and drawLimitLines ends with invalidate, so
        // the chart redraws with both.
        drawLimitLines(entity, positionHolder);

        // Made visible again because an earlier bind of this recycled holder with null history may
        // have left it INVISIBLE.
        positionHolder.priceChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindPositionFooter(OpenPositionResponse entity, RecyclerView.ViewHolder holder) {
        if (holder == null) {
            return;
        }

        if (entity == null) {
            return;
        }

        PositionViewHolder positionHolder = (PositionViewHolder) holder;

        entity.getPricePrecision();
        ExchangeInfoItem exchangeInfo = entity.getExchangeInfo();

        // The app-wide currency symbol is appended to every converted amount.
        String currencySymbol = AppSettings.getInstance(context).getCurrencySymbol();

        double lastPrice = entity.getMarkPrice();

        entity.isCrossMargin();

        boolean isBuy = entity.isLong();

        if (exchangeInfo != null && exchangeInfo.getUnit() != null) {
            exchangeInfo.getUnit();
        }

        // The price currency gets a leading space when present, e.g. "USD" becomes " USD". It
        // stays empty when exchangeInfo or its price currency is missing, so prices then show
        // without a unit.
        String suffix = exchangeInfo != null && exchangeInfo.getPriceCurrency() != null ? exchangeInfo.getPriceCurrency() : "";
        if (suffix != null && !suffix.isEmpty()) {
            suffix = " " + suffix;
        }

        // Without exchangeInfo there is no conversion rate.
        String quoteCurrency = exchangeInfo != null ? exchangeInfo.getCurrency() : null;
        String baseCurrency = exchangeInfo != null ? exchangeInfo.getBaseCurrency() : null;
        boolean inverted = exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isQuanto());

        // Every converted field below checks for a rate above zero. A rate of zero, which is also
        // what a missing exchangeInfo gives, or a negative rate blanks those fields instead of
        // showing a converted amount.
        double conversionRate = exchangeInfo != null ? CurrenciesRepository.getOrCreateInstance(context).convertAmountWithOption(baseCurrency, quoteCurrency, inverted) : 0d;

        // A new formatter is made on each bind because its pattern depends on the position's
        // margin currency. DOWN truncates, so values are never rounded up.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        formatter.setRoundingMode(RoundingMode.DOWN);

        String marginCurrency = entity.getMarginCurrency();
        String unrealisedPnlCurrency = MarketFormatUtils.currencySymbolForCode(marginCurrency);

        // BTC keeps two to six decimals, ETH and BCH two to four, and any other code exactly two.
        // For example, 0.1234567 BTC shows as "0.123456". With a null margin currency the default
        // number-instance pattern stays.
        if (marginCurrency != null) {
            if (marginCurrency.equalsIgnoreCase("BTC")) {
                formatter.applyPattern("0.00####");
            }
            else if (marginCurrency.equalsIgnoreCase("ETH")) {
                formatter.applyPattern("0.00##");
            }
            else if (marginCurrency.equalsIgnoreCase("BCH")) {
                formatter.applyPattern("0.00##");
            }
            else {
                formatter.applyPattern("0.00");
            }
        }

        // The exchange's precision wins when exchangeInfo exists. Otherwise the entity's price
        // precision is used. It is passed as both the minimum and maximum digits for the mark
        // value and for all three progress-bar prices.
        int amountPrecision = exchangeInfo != null ? exchangeInfo.getPrecision() : entity.getPricePrecision();

        //
        // unrealized P&L
        //
        double unrealisedPnl = entity.getUnrealisedPnl();
        // The amount is labelled with the symbol for the margin currency, not with the converted
        // currency symbol.
        String pnlText = formatter.format(unrealisedPnl) + " " + unrealisedPnlCurrency;
        // Positive values are green, negative values are red, and zero takes the primary text
        // color. NaN fails both comparisons and also gets the primary color.
        if (unrealisedPnl > 0.0) {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (unrealisedPnl < 0.0) {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.upnlValue.setText(pnlText);

        // The converted unrealised P&L goes into the roeFiat view with two decimals. For example,
        // 0.01 at a rate of 30000 gives 300 followed by the currency symbol.
        if (conversionRate > 0d) {
            double fiatAmount = unrealisedPnl * conversionRate;
            pnlText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.roeFiat.setText(pnlText);
        }
        else {
            positionHolder.roeFiat.setText("");
        }

        //
        // ROE (%)
        //
        double roePercentage = entity.getRoePercentage();
        // Two decimals in the US locale followed by a percent sign, e.g. 5.5 becomes "5.50%". The
        // color follows the same sign rule as the P&L.
        String roeText = String.format(LocaleConstants.US_LOCALE,"%.2f", roePercentage) + "%";
        if (roePercentage > 0.0) {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (roePercentage < 0.0) {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.roeValue.setText(roeText);

        //
        // position value
        //
        double positionValue = entity.getPositionValue();
        // Position value, margin and realised P&L use the same truncating formatter and
        // margin-currency symbol, each with an optional converted line underneath.
        String positionValueText = formatter.format(positionValue) + " " + unrealisedPnlCurrency;
        positionHolder.positionValueValue.setText(positionValueText);

        if (conversionRate > 0d) {
            double fiatAmount = positionValue * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.positionValueFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.positionValueFiat.setText("");
        }

        //
        // margin
        //
        double marginValue = entity.getPositionMargin();
        String marginValueText = formatter.format(marginValue) + " " + unrealisedPnlCurrency;
        positionHolder.positionMarginValue.setText(marginValueText);

        if (conversionRate > 0d) {
            double fiatAmount = marginValue * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.positionMarginFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.positionMarginFiat.setText("");
        }

        //
        // realised pnl
        //
        double realisedPnl = entity.getRealisedPnl();
        String realisedPnlText = formatter.format(realisedPnl) + " " + unrealisedPnlCurrency;
        if (realisedPnl > 0.0) {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (realisedPnl < 0.0) {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.pnlValue.setText(realisedPnlText);

        if (conversionRate > 0d) {
            double fiatAmount = realisedPnl * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.pnlFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.pnlFiat.setText("");
        }

        // The reduced layout skips the mark value.
        if (!reducedLayout) {
            //
            // Mark value
            //
            String formattedMarkPrice = MarketFormatUtils.formatAmountFull(entity.getMarkValue(), true, false, amountPrecision, amountPrecision);
            String formattedMark = formattedMarkPrice + suffix;
            positionHolder.positionMarkValue.setText(formattedMark);
        }

        String leverageStr = entity.getLeverage();
        positionHolder.leverageButton.setText(leverageStr);

        // The progress bar places three prices on one line. For a long position, liquidation is on
        // the left and the higher of current and entry on the right, with the lower of the two as
        // the movable marker. For a short position, the lower of current and entry is on the left,
        // liquidation is on the right, and the higher of the two is the marker.
        double liquidationPrice = entity.getLiquidationPrice();
        double entryPrice = entity.getEntryPrice();

        int greenTextColorId = R.attr.positiveGreen;
        int redTextColorId = R.attr.negativeRed;
        int whiteTextColorId = R.attr.textPrimaryColor;

        int startImageId = R.drawable.position_progress_mark;
        int floatImageId = R.drawable.position_progress_entry;
        int endImageId;

        int startColorId;
        // This is set to the primary text color up front because the long branch with price at or
        // below entry never assigns it, so that marker value keeps this color.
        int floatColorId = whiteTextColorId;
        int endColorId;

        String startLabel;
        String startStr;
        String floatLabel;
        String floatStr;
        String endLabel;
        String endStr;

        double rangeStart;
        double rangeEnd;
        double floatPrice;

        if (isBuy) {
            // Long example: liquidation 80, entry 100 and price 110 give a range from 80 to 110
            // with the marker at 100, the entry.
            rangeEnd = Math.max(lastPrice, entryPrice);
            if (lastPrice > entryPrice) {
                floatPrice = entryPrice;
            } else {
                floatPrice = lastPrice;
            }
            rangeStart = liquidationPrice;

            //
            // left --> liq price
            //
            startLabel = context.getString(R.string.liq_minified_colon);
            startStr = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, amountPrecision, amountPrecision) + suffix;
            startImageId = R.drawable.position_progress_liquidation;
            startColorId = whiteTextColorId;

            // A long position above entry is in profit, so the entry value in the middle is green
            // and the current price sits at the right end.
            if (lastPrice > entryPrice) {
                // entry in the middle, last price at the end
                floatLabel = context.getString(R.string.entry_minified_colon);
                floatStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                endLabel = context.getString(R.string.last);
                endStr = MarketFormatUtils.formatAmountFull(lastPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatImageId = R.drawable.position_progress_entry;
                endImageId = R.drawable.position_progress_mark;
                floatColorId = greenTextColorId;
                endColorId = whiteTextColorId;
            } else {
                // last price in the middle, entry at the end
                floatLabel = context.getString(R.string.last);
                floatStr = MarketFormatUtils.formatAmountFull(lastPrice, true, false, amountPrecision, amountPrecision) + suffix;

                endLabel = context.getString(R.string.entry_minified_colon);
                endStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatImageId = R.drawable.position_progress_mark;
                endImageId = R.drawable.position_progress_entry;
                endColorId = redTextColorId;
            }
        } else {
            // Short example: entry 100, price 95 and liquidation 120 give a range from 95 to 120
            // with the marker at 100.
            rangeStart = Math.min(lastPrice, entryPrice);
            if (lastPrice > entryPrice) {
                floatPrice = lastPrice;
            } else {
                floatPrice = entryPrice;
            }

            // A short position with price above entry is losing, so the entry on the left is red
            // and the current price is the marker. Otherwise the current price is on the left and
            // the entry marker is green.
            if (lastPrice > entryPrice) {
                startLabel = context.getString(R.string.entry_minified_colon);
                startStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatLabel = context.getString(R.string.last);
                floatStr = MarketFormatUtils.formatAmountFull(lastPrice, true, false, amountPrecision, amountPrecision) + suffix;

                startColorId = redTextColorId;
                startImageId = R.drawable.position_progress_entry;
                floatImageId = R.drawable.position_progress_mark;
                floatColorId = whiteTextColorId;
            } else {
                startLabel = context.getString(R.string.last);
                startStr = MarketFormatUtils.formatAmountFull(lastPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatLabel = context.getString(R.string.entry_minified_colon);
                floatStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatColorId = greenTextColorId;
                startColorId = whiteTextColorId;
            }

            //
            // right --> liq price
            //
            endLabel = context.getString(R.string.liq_minified_colon);
            endStr = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, amountPrecision, amountPrecision) + suffix;
            endImageId = R.drawable.position_progress_liquidation;
            endColorId = whiteTextColorId;

            rangeEnd = liquidationPrice;
        }

        // Each end and the marker get a label, a formatted price, a text color and the same
        // drawable in both their color and point image views.
        positionHolder.progressStartTitle.setText(startLabel);
        positionHolder.progressStartValue.setText(startStr);
        positionHolder.progressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColorId));

        positionHolder.progressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startImageId));
        positionHolder.progressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startImageId));

        positionHolder.progressFloatTitle.setText(floatLabel);
        positionHolder.progressFloatValue.setText(floatStr);
        positionHolder.progressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColorId));

        positionHolder.progressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatImageId));
        positionHolder.progressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatImageId));

        positionHolder.progressEndTitle.setText(endLabel);
        positionHolder.progressEndValue.setText(endStr);
        positionHolder.progressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColorId));

        positionHolder.progressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endImageId));
        positionHolder.progressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endImageId));

        //
        // progress bar background colors
        //
        int markerLineColorId = R.attr.customBackground3;
        int backLineColorId = R.attr.customBackground3;

        if (isBuy) {
            if (lastPrice > entryPrice) {
                backLineColorId = R.attr.positiveGreen;
            } else {
                backLineColorId = R.attr.negativeRed;
            }
        }
        else {
            if (lastPrice > entryPrice) {
                markerLineColorId = R.attr.negativeRed;
            } else {
                markerLineColorId = R.attr.positiveGreen;
            }
        }

        positionHolder.floatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, markerLineColorId));
        positionHolder.floatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, markerLineColorId));
        positionHolder.floatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, backLineColorId));

        //
        // progress icon
        //

        int percent = (int) (1.1f * ((floatPrice - rangeStart) / (rangeEnd - rangeStart) * 100.0));

        // The marker's fraction across the range is scaled by 1.1 onto the same 0 to 110 scale as
        // the two weights. A zero result becomes 1 and anything over 104 is capped at 104. With
        // the long example, (100 − 80) / (110 − 80) × 100 × 1.1 truncates to 73. A zero-width
        // range gives NaN, which casts to 0 and so becomes 1.
        if (percent == 0) {
            percent = 1;
        } else if (percent > 104) {
            percent = 104;
        }

        // Both views must sit in a LinearLayout, or the cast throws. The marker view gets the
        // percent as its weight and the auxiliary view gets the remainder of 110, e.g. 73 and 37,
        // so they split the width in that ratio.
        LinearLayout.LayoutParams redLayoutParams = (LinearLayout.LayoutParams) positionHolder.floatingPointView.getLayoutParams();
        redLayoutParams.weight = percent;
        positionHolder.floatingPointView.setLayoutParams(redLayoutParams);

        LinearLayout.LayoutParams greenLayoutParams = (LinearLayout.LayoutParams) positionHolder.floatingPointAuxView.getLayoutParams();
        greenLayoutParams.weight = 110 - redLayoutParams.weight;
        positionHolder.floatingPointAuxView.setLayoutParams(greenLayoutParams);

    }

    @Override
    public void setPositions(ArrayList entitiesList) {
        if (items != null) {
            items.clear();
            if (entitiesList != null) {
                items.addAll(entitiesList);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        if (reducedLayout) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_reduced_rd_v9_row, parent, false);
        }
        else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_rd_v9_row, parent, false);
        }

        PositionViewHolder positionViewHolder = new PositionViewHolder(itemView);
        return positionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PositionViewHolder positionHolder = (PositionViewHolder) holder;

        OpenPositionResponse entity = (OpenPositionResponse) items.get(position);

        ExchangeInfoItem exchangeInfo = entity.getExchangeInfo();

        String currencySymbol = AppSettings.getInstance(context).getCurrencySymbol();

        double last = entity.getLastPrice();

        entity.isCrossMargin();
        entity.getPricePrecision();

        // The size is shown unsigned and the sign comes from the side instead. The pattern gives
        // up to ten decimals with a dot, e.g. a short of −0.5 shows as "-0.5" in red.
        double sizeValue = Math.abs(entity.getSize());

        DecimalFormat df = new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(LocaleConstants.US_LOCALE));
        String size = df.format(sizeValue);

        boolean isBuy = entity.isLong();
        if (isBuy) {
            positionHolder.typeLabel.setText(context.getString(R.string.long_title).toUpperCase());
            positionHolder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

            positionHolder.sizeValue.setText("+" + size);
            positionHolder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else {
            positionHolder.typeLabel.setText(context.getString(R.string.short_title).toUpperCase());
            positionHolder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

            positionHolder.sizeValue.setText("-" + size);
            positionHolder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        String leverageStr = entity.getLeverage();
        positionHolder.leverageButton.setText(leverageStr);

        // setTextSize takes scaled pixels and setPadding takes raw pixels, so the reduced row gets
        // 9 sp text and a top padding of 8 px.
        if (reducedLayout) {
            positionHolder.leverageButton.setTextSize(9);
            positionHolder.leverageButton.setPadding(positionHolder.leverageButton.getPaddingLeft(), 8, positionHolder.leverageButton.getPaddingRight(), positionHolder.leverageButton.getPaddingBottom());
        }

        // The previous listener is removed before the checked state is set, so a recycled holder's
        // old listener does not fire for the previous entity.
        positionHolder.autoMarginValue.setOnCheckedChangeListener(null);
        positionHolder.autoMarginValue.setChecked(entity.isAutoDepositMargin());
        // A toggle writes the new state into the entity before notifying the listener, so the
        // listener sees the updated flag. Without a listener the box still toggles on screen but
        // the entity is left unchanged.
        positionHolder.autoMarginValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    entity.setAutoDepositMargin(isChecked);
                    listener.onPositionDetailsClick(entity);
                }
            }
        });

        if (context instanceof MainRDActivity) {
            positionHolder.leverageView.setVisibility(View.VISIBLE);
        }
        else {
            positionHolder.leverageView.setVisibility(View.VISIBLE);
        }

        //
        // exchange icon and label
        //
        String marketIconName = "";

        if (exchangeInfo != null && exchangeInfo.getIconName() != null) {
            marketIconName = exchangeInfo.getIconName();
        }

        // In night mode the EUR and USD icon names switch to their "_w" variants. The match
        // ignores case.
        if (marketIconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            marketIconName = "eur_w";
        }
        else if (marketIconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            marketIconName = "usd_w";
        }

        // A null or empty path hides the icon. Otherwise Glide loads the icon into the view
        // without blocking the bind.
        String iconPath = MarketFormatUtils.buildCoinIconPath(marketIconName, context);
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(positionHolder.marketIcon);
            positionHolder.marketIcon.setVisibility(View.VISIBLE);
        }
        else {
            positionHolder.marketIcon.setVisibility(View.GONE);
        }

        entity.getOriginExchangeId();

        String quoteCurrency = "";
        String marketCurrency = "";
        String marketTag = "";

        // Titles come from exchangeInfo when it exists. Otherwise they come from the entity, whose
        // market currency is upper-cased and must not be null on that path.
        if (exchangeInfo != null) {
            quoteCurrency = exchangeInfo.getQuoteCurrency();
            marketCurrency = exchangeInfo.getMarketCurrency();
            marketTag = exchangeInfo.getMarketTag();
        }
        else {
            quoteCurrency = entity.getQuoteCurrency();
            marketCurrency = entity.getMarketCurrency().toUpperCase();
        }

        // A non-empty quote currency gets a leading slash, e.g. "USDT" becomes "/USDT", and
        // appears next to the market currency.
        if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
            quoteCurrency = "/" + quoteCurrency;
        }

        positionHolder.marketTitle.setText(marketCurrency);
        positionHolder.tradingMarketTitle.setText(quoteCurrency);

        // The tag is always hidden in the reduced layout. In the full layout it shows only when it
        // has text.
        if (reducedLayout) {
            positionHolder.marketTag.setVisibility(View.GONE);
        }
        else if (marketTag != null && !marketTag.isEmpty()) {
            positionHolder.marketTag.setText(marketTag);
            positionHolder.marketTag.setVisibility(View.VISIBLE);
        }
        else {
            positionHolder.marketTag.setVisibility(View.GONE);
        }

        if (exchangeInfo != null && exchangeInfo.getUnit() != null) {
            exchangeInfo.getUnit();
        }

        String suffix = exchangeInfo != null && exchangeInfo.getPriceCurrency() != null ? exchangeInfo.getPriceCurrency() : "";
        if (suffix != null && !suffix.isEmpty()) {
            suffix = " " + suffix;
        }

        //
        // conversion rate
        //
        String quoteCurrency1 = exchangeInfo != null ? exchangeInfo.getCurrency() : null;
        String baseCurrency = exchangeInfo != null ? exchangeInfo.getBaseCurrency() : null;
        boolean inverted = exchangeInfo != null && (exchangeInfo.isInverse() || exchangeInfo.isQuanto());

        // This is the same conversion as in bindPositionFooter: with no exchangeInfo the rate is
        // zero and every converted field is blanked.
        double conversionRate = exchangeInfo != null ? CurrenciesRepository.getOrCreateInstance(context).convertAmountWithOption(baseCurrency, quoteCurrency1, inverted) : 0d;

        //
        // unrealized P&L
        //
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        formatter.setRoundingMode(RoundingMode.DOWN);

        String marginCurrency = entity.getMarginCurrency();
        String unrealisedPnlCurrency = MarketFormatUtils.currencySymbolForCode(marginCurrency);

        // The formatter pattern follows the same margin-currency rules as in bindPositionFooter.
        if (marginCurrency != null) {
            if (marginCurrency.equalsIgnoreCase("BTC")) {
                formatter.applyPattern("0.00####");
            } else if (marginCurrency.equalsIgnoreCase("ETH")) {
                formatter.applyPattern("0.00##");
            } else if (marginCurrency.equalsIgnoreCase("BCH")) {
                formatter.applyPattern("0.00##");
            } else {
                formatter.applyPattern("0.00");
            }
        }

        int amountPrecision = exchangeInfo != null ? exchangeInfo.getPrecision() : entity.getPricePrecision();

        double unrealisedPnl = entity.getUnrealisedPnl();
        String pnlText = formatter.format(unrealisedPnl) + " " + unrealisedPnlCurrency;
        if (unrealisedPnl > 0.0) {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (unrealisedPnl < 0.0) {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.upnlValue.setText(pnlText);

        if (conversionRate > 0d) {
            double fiatAmount = unrealisedPnl * conversionRate;
            pnlText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.roeFiat.setText(pnlText);
        }
        else {
            positionHolder.roeFiat.setText("");
        }

        //
        // ROE (%)
        //
        double roePercentage = entity.getRoePercentage();
        String roeText = String.format(LocaleConstants.US_LOCALE,"%.2f", roePercentage) + "%";
        if (roePercentage > 0.0) {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (roePercentage < 0.0) {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.roeValue.setText(roeText);

        //
        // position value
        //
        double positionValue = entity.getPositionValue();
        String positionValueText = formatter.format(positionValue) + " " + unrealisedPnlCurrency;
        positionHolder.positionValueValue.setText(positionValueText);

        if (conversionRate > 0d) {
            double fiatAmount = positionValue * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.positionValueFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.positionValueFiat.setText("");
        }

        //
        // margin
        //
        double marginValue = entity.getPositionMargin();
        String marginValueText = formatter.format(marginValue) + " " + unrealisedPnlCurrency;
        positionHolder.positionMarginValue.setText(marginValueText);

        if (conversionRate > 0d) {
            double fiatAmount = marginValue * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.positionMarginFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.positionMarginFiat.setText("");
        }

        //
        // realised pnl
        //
        double realisedPnl = entity.getRealisedPnl();
        String realisedPnlText = formatter.format(realisedPnl) + " " + unrealisedPnlCurrency;
        if (realisedPnl > 0.0) {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        else if (realisedPnl < 0.0) {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }
        else {
            positionHolder.pnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        positionHolder.pnlValue.setText(realisedPnlText);

        if (conversionRate > 0d) {
            double fiatAmount = realisedPnl * conversionRate;
            String fiatAmountText = MarketFormatUtils.formatAmountRounded(fiatAmount, true, false, 2) + " " + currencySymbol;
            positionHolder.pnlFiat.setText(fiatAmountText);
        }
        else {
            positionHolder.pnlFiat.setText("");
        }

        // Every hyphen in the label string becomes a line break, so the label wraps at those
        // points.
        String marginText = context.getString(R.string.auto_deposit_margin).replace("-", "\n");

        positionHolder.autoMarginLabel.setText(marginText);
        positionHolder.showAddMarginButton.setVisibility(View.VISIBLE);

        // The add-margin button is always shown and forwards this row's entity to onCancelClick.
        positionHolder.showAddMarginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(entity);
                }
            }
        });

        if (!reducedLayout) {
            //
            // Mark value
            //
            String formattedMarkPrice = MarketFormatUtils.formatAmountFull(entity.getMarkValue(), true, false, amountPrecision, amountPrecision);
            String formattedMark = formattedMarkPrice + suffix;
            positionHolder.positionMarkValue.setText(formattedMark);
        }

        double liquidationPrice = entity.getLiquidationPrice();
        double entryPrice = entity.getEntryPrice();

        int greenTextColorId = R.attr.positiveGreen;
        int redTextColorId = R.attr.negativeRed;
        int whiteTextColorId = R.attr.textPrimaryColor;

        int startImageId = R.drawable.position_progress_mark;
        int floatImageId = R.drawable.position_progress_entry;
        int endImageId;

        int startColorId;
        int floatColorId;
        int endColorId;

        String startLabel;
        String startStr;
        String floatLabel;
        String floatStr;
        String endLabel;
        String endStr;

        double rangeStart;
        double rangeEnd;
        double floatPrice;

        // Same layout as the long case in bindPositionFooter, but the marker color is assigned in
        // both sub-cases here.
        if (isBuy) {
            rangeEnd = Math.max(last, entryPrice);
            floatPrice = last > entryPrice ? entryPrice : last;
            rangeStart = liquidationPrice;

            //
            // left --> liq price
            //
            startLabel = context.getString(R.string.liq_minified_colon);
            startStr = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, amountPrecision, amountPrecision) + suffix;
            startImageId = R.drawable.position_progress_liquidation;
            startColorId = whiteTextColorId;

            if (last > entryPrice) {
                // entry in the middle, last price at the end
                floatLabel = context.getString(R.string.entry_minified_colon);
                floatStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                endLabel = context.getString(R.string.last);
                endStr = MarketFormatUtils.formatAmountFull(last, true, false, amountPrecision, amountPrecision) + suffix;

                floatImageId = R.drawable.position_progress_entry;
                endImageId = R.drawable.position_progress_mark;
                floatColorId = greenTextColorId;
                endColorId = whiteTextColorId;
            } else {
                // last price in the middle, entry at the end
                floatLabel = context.getString(R.string.last);
                floatStr = MarketFormatUtils.formatAmountFull(last, true, false, amountPrecision, amountPrecision) + suffix;

                endLabel = context.getString(R.string.entry_minified_colon);
                endStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatImageId = R.drawable.position_progress_mark;
                endImageId = R.drawable.position_progress_entry;
                floatColorId = whiteTextColorId;
                endColorId = redTextColorId;
            }
        } else {
            // Same layout as the short case in bindPositionFooter, driven by the last price.
            rangeStart = Math.min(last, entryPrice);
            floatPrice = last > entryPrice ? last : entryPrice;

            if (last > entryPrice) {
                startLabel = context.getString(R.string.entry_minified_colon);
                startStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatLabel = context.getString(R.string.last);
                floatStr = MarketFormatUtils.formatAmountFull(last, true, false, amountPrecision, amountPrecision) + suffix;

                floatColorId = whiteTextColorId;
                startColorId = redTextColorId;
                startImageId = R.drawable.position_progress_entry;
                floatImageId = R.drawable.position_progress_mark;
            } else {
                startLabel = context.getString(R.string.last);
                startStr = MarketFormatUtils.formatAmountFull(last, true, false, amountPrecision, amountPrecision) + suffix;

                floatLabel = context.getString(R.string.entry_minified_colon);
                floatStr = MarketFormatUtils.formatAmountFull(entryPrice, true, false, amountPrecision, amountPrecision) + suffix;

                floatColorId = greenTextColorId;
                startColorId = whiteTextColorId;
            }

            //
            // right --> liq price
            //
            endLabel = context.getString(R.string.liq_minified_colon);
            endStr = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, amountPrecision, amountPrecision) + suffix;
            endImageId = R.drawable.position_progress_liquidation;
            endColorId = whiteTextColorId;

            rangeEnd = liquidationPrice;
        }

        positionHolder.progressStartTitle.setText(startLabel);
        positionHolder.progressStartValue.setText(startStr);
        positionHolder.progressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColorId));

        positionHolder.progressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startImageId));
        positionHolder.progressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startImageId));

        positionHolder.progressFloatTitle.setText(floatLabel);
        positionHolder.progressFloatValue.setText(floatStr);
        positionHolder.progressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColorId));

        positionHolder.progressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatImageId));
        positionHolder.progressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatImageId));

        positionHolder.progressEndTitle.setText(endLabel);
        positionHolder.progressEndValue.setText(endStr);
        positionHolder.progressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColorId));

        positionHolder.progressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endImageId));
        positionHolder.progressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endImageId));

        //
        // progress bar background colors
        //
        int markerLineColorId = R.attr.customBackground3;
        int backLineColorId = R.attr.customBackground3;

        if (isBuy) {
            if (last > entryPrice) {
                backLineColorId = R.attr.positiveGreen;
            } else {
                backLineColorId = R.attr.negativeRed;
            }
        } else {
            if (last > entryPrice) {
                markerLineColorId = R.attr.negativeRed;
            } else {
                markerLineColorId = R.attr.positiveGreen;
            }
        }

        positionHolder.floatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, markerLineColorId));
        positionHolder.floatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, markerLineColorId));
        positionHolder.floatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, backLineColorId));

        //
        // progress icon
        //

        int percent = (int) (1.1f * ((floatPrice - rangeStart) / (rangeEnd - rangeStart) * 100.0));

        if (percent == 0) {
            percent = 1;
        } else if (percent > 104) {
            percent = 104;
        }

        LinearLayout.LayoutParams redLayoutParams = (LinearLayout.LayoutParams) positionHolder.floatingPointView.getLayoutParams();
        redLayoutParams.weight = percent;
        positionHolder.floatingPointView.setLayoutParams(redLayoutParams);

        LinearLayout.LayoutParams greenLayoutParams = (LinearLayout.LayoutParams) positionHolder.floatingPointAuxView.getLayoutParams();
        greenLayoutParams.weight = 110 - redLayoutParams.weight;
        positionHolder.floatingPointAuxView.setLayoutParams(greenLayoutParams);


        // In the full layout, a non-empty order list also calls bindPosition, which sets the same
        // views and draws limit lines before the chart data is bound. bindPositionDetails draws
        // the lines again afterwards when history exists.
        if (!reducedLayout) {
            ArrayList openOrders = entity.getOpenOrders();
            if (openOrders != null) {
                if (!openOrders.isEmpty()) {
                    bindPosition(entity, positionHolder);
                    positionHolder.noOrdersText.setVisibility(View.GONE);
                    positionHolder.showOrdersButton.setVisibility(View.VISIBLE);
                    String ordersText = context.getString(R.string.see_orders) + " (" + openOrders.size() + ")";
                    positionHolder.showOrdersButton.setText(ordersText);
                } else {
                    positionHolder.noOrdersText.setVisibility(View.VISIBLE);
                    positionHolder.showOrdersButton.setVisibility(View.GONE);
                }
            } else {
                positionHolder.showOrdersButton.setVisibility(View.GONE);
                positionHolder.noOrdersText.setVisibility(View.GONE);
            }

            // The click handler is set whether or not the button is visible. It reports the
            // adapter position this row was bound at.
            positionHolder.showOrdersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(entity, position);
                    }
                }
            });
        }
        else {
            positionHolder.showOrdersButton.setVisibility(View.GONE);
            positionHolder.noOrdersText.setVisibility(View.GONE);
        }

        // The chart is bound after all the text fields. Binding it also redraws the limit lines.
        bindPositionDetails(entity, positionHolder);

        // A tap on the chart and a tap anywhere on the row both go to onPositionClick.
        positionHolder.priceChartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(entity);
                }
            }
        });

        positionHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(entity);
                }
            }
        });

        // The take-profit and stop-loss area goes to onFooterClick.
        positionHolder.takeStopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFooterClick(entity);
                }
            }
        });

        double takeProfitPrice = entity.getTakeProfitPrice();
        double stopLossPrice = entity.getStopLossPrice();

        // A price of exactly zero is taken as unset and shows "-". Any other value, including a
        // negative one, is formatted in full.
        if (takeProfitPrice == 0) {
            positionHolder.takeProfitPriceValue.setText("-");
        }
        else {
            positionHolder.takeProfitPriceValue.setText(MarketFormatUtils.formatFullAmount(takeProfitPrice));
        }

        if (stopLossPrice == 0) {
            positionHolder.stopLossPriceValue.setText("-");
        }
        else {
            positionHolder.stopLossPriceValue.setText(MarketFormatUtils.formatFullAmount(stopLossPrice));
        }

        // The close-related buttons are the only views null-checked, since a row layout may not
        // contain them.
        if (positionHolder.closeNowButton != null) {
            positionHolder.closeNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMarketCloseClick(entity, position);
                    }
                }
            });
        }

        if (positionHolder.closeOptionsButton != null) {
            // With actions enabled, the close-options button goes to onTrailEditClick. Otherwise
            // it is hidden.
            if (actionsEnabled) {
                positionHolder.closeOptionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTrailEditClick(entity, position);
                        }
                    }
                });
            }
            else {
                positionHolder.closeOptionsButton.setVisibility(View.GONE);
            }
        }

        if (positionHolder.closeOptionsDetailButton != null) {
            // With actions enabled, the detail button goes to onCloseClick. Otherwise it is
            // hidden.
            if (actionsEnabled) {
                positionHolder.closeOptionsDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCloseClick(entity, position);
                        }
                    }
                });
            }
            else {
                positionHolder.closeOptionsDetailButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws horizontal price lines on the chart's right axis. It first removes all existing lines,
     * then adds one dashed line per open order, then a solid entry line, a dashed mark line and a
     * solid liquidation line. It returns early on a null entity, holder or chart, and ends by
     * invalidating the chart so the lines appear.
     */
    private void drawLimitLines(OpenPositionResponse positionResponse, RecyclerView.ViewHolder holder) {
        if (positionResponse == null || holder == null) {
            return;
        }

        PositionViewHolder positionViewHolder = (PositionViewHolder) holder;
        LineChart chart = positionViewHolder.priceChart;

        if (chart == null) {
            return;
        }

        AxisBase rightAxis = chart.getAxisRight();

        // Removing the old lines first keeps them from piling up when a recycled chart is bound
        // again.
        rightAxis.removeAllLimitLines();

        ArrayList openOrders = positionResponse.getOpenOrders();

        if (openOrders != null) {
            for (int i = 0; i < openOrders.size(); i++) {
                // Any exception while reading or drawing one order, including a failed cast, is
                // swallowed, and that order's line is skipped.
                OpenOrderResponse openOrderResponse = (OpenOrderResponse) openOrders.get(i);

                try {
                    // A positive stop price takes priority over the limit price. For example, a
                    // limit of 95 with stop 0 draws at 95, and with stop 97 it draws at 97.
                    float orderPrice = (float) openOrderResponse.getLimit();
                    if (openOrderResponse.getStopPrice() > 0) {
                        orderPrice = (float) openOrderResponse.getStopPrice();
                    }

                    LimitLine ll = new LimitLine(orderPrice);

                    // Buy orders are drawn in green and sell orders in red.
                    if (openOrderResponse.isBuy()) {
                        ll.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    }
                    else {
                        ll.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }

                    // Each dash is 6 long with a 12-long gap, starting at phase 0. The mark line
                    // uses the same pattern.
                    float length = 6f;
                    float spacer = 12f;
                    float phase = 0f;

                    ll.enableDashedLine(length, spacer, phase);
                    ll.setLineWidth(1f);
                    rightAxis.addLimitLine(ll);
                }
                catch (Exception ex) {}
            }
        }

        // Entry price line
        LimitLine llEntry = new LimitLine((float) positionResponse.getEntryPrice());
        // Entry, mark and liquidation lines take their colors from theme attributes, so they
        // follow the night or day theme.
        llEntry.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressEntryColor));
        llEntry.setLineWidth(1f);
        rightAxis.addLimitLine(llEntry);

        // Mark price line
        double markPrice = positionResponse.getMarkPrice();

        LimitLine llMark = new LimitLine((float) markPrice);
        llMark.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
        llMark.setLineWidth(1f);
        llMark.enableDashedLine(6f, 12f, 0f);
        rightAxis.addLimitLine(llMark);

        // Liq price line
        LimitLine llLiq = new LimitLine((float) positionResponse.getLiquidationPrice());
        llLiq.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressLiqColor));
        llLiq.setLineWidth(1f);
        rightAxis.addLimitLine(llLiq);

        // Redraws the chart with the new set of lines.
        chart.invalidate();
    }

}
