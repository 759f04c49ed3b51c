/*
 * Renders a RecyclerView list of trading bots. Each row shows the bot's market and account badges,
 * a profit or loss bar, a small price chart with lines at filled prices, one styled text row per
 * operation, and a summary of the result and of earlier runs. The adapter keeps its own list of
 * items, which setItems, updateItems and addItem change and report to the view. clearItems appends
 * an empty item that getItemViewType shows as a loading row at the end unless endReached is set,
 * and clearSelection removes that item again. onCreateViewHolder and onBindViewHolder switch on
 * that view type: bot rows go through bindItem, which calls bindChart at its end, and taps and
 * menu choices go to the RenteNixListener given through setListener.
 */
package app.rentenix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.markets.domain.model.LinkGroup;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

/**
 * Adapter for the bot list. Every list operation it overrides from RenteNixAdapter works on the
 * items field below, so counts, positions and view types all come from that one list.
 */
public class TradingBotsAdapter extends RenteNixAdapter {

    /**
     * Receiver of row taps and menu choices. It may be null, and every click handler checks it
     * before calling. The handlers read this field when the click happens, so a listener set after
     * binding still gets the events.
     */
    private RenteNixListener listener;
    /**
     * Raw list of RenteNixItem objects, including the empty placeholder item that clearItems
     * appends at the end. getItem and onBindViewHolder cast its elements without checking, so only
     * RenteNixItem instances may be stored here.
     */
    private ArrayList items;
    /**
     * Used for strings, colors, drawables, inflation and Glide requests during binding. It is kept
     * for the whole life of the adapter.
     */
    private Context context;
    /**
     * US-locale format that truncates and gives 2 to 8 decimals once the constructor applies its
     * pattern; for example 1.123456789 becomes "1.12345678".
     */
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    private DecimalFormat priceFormat;
    private DecimalFormat quantityFormat;
    /**
     * Two-digit day, month and year plus 24-hour time. It uses the default locale because no
     * locale is passed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");
    /**
     * Configured in the constructor to always print eight decimals and to truncate rather than
     * round.
     */
    private DecimalFormat btcFormat;
    private DecimalFormat twoDecimalFormat;
    private DecimalFormat fourDecimalFormat;
    /**
     * Set only by updateItems and cleared by setItems. While true, getItemViewType never returns
     * the loading type, so the last row binds as a bot row even if it is the placeholder.
     */
    private boolean endReached = false;
    /**
     * True while the placeholder appended by clearItems should be at the end of the list. It stops
     * clearItems from appending twice, and it tells clearSelection that the last element may be
     * removed.
     */
    private boolean loadingRowShown = false;
    private boolean ready = false;
    /**
     * When false, bindItem hides the section about earlier completed runs, whatever data the item
     * carries.
     */
    private boolean showAggregate;

    /**
     * Copies the given items into a new list and builds all the number formats once, so binding
     * does not create them per row. Each format uses the US locale, so the decimal separator is
     * always '.', and RoundingMode.DOWN, so values are truncated toward zero rather than rounded.
     */
    public TradingBotsAdapter(Context context, ArrayList items, boolean showAggregate) {

        this.context = context;
        this.items = new ArrayList();
        btcFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        btcFormat.setRoundingMode(RoundingMode.DOWN);
        // Exactly eight decimals: 0.123456789 becomes "0.12345678" and 2 becomes "2.00000000".
        btcFormat.applyPattern("0.00000000");

        twoDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        twoDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Exactly two decimals with truncation, so 1.999 becomes "1.99", not "2.00".
        twoDecimalFormat.applyPattern("0.00");

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        // Two required decimals and one optional decimal: 1.5 becomes "1.50" and 1.23456 becomes
        // "1.234".
        priceFormat.applyPattern("0.00#");

        fourDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        fourDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Two to six decimals. bindItem uses it for the filled size of an operation: 0.5 becomes
        // "0.50" and 0.123456789 becomes "0.123456".
        fourDecimalFormat.applyPattern("0.00####");

        quantityFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        quantityFormat.setRoundingMode(RoundingMode.DOWN);
        // Same pattern as fourDecimalFormat. It formats the units and totals shown in each
        // operation line.
        quantityFormat.applyPattern("0.00####");

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // The field initializer created the instance, so only its rounding and pattern are set
        // here.
        amountFormat.applyPattern("0.00######");

        // A null argument leaves the list empty. addAll copies only the references, so later
        // additions to or removals from the caller's list do not reach the adapter.
        if (items != null) {
            this.items.addAll(items);
        }

        this.showAggregate = showAggregate;
    }

    @Override
    public void clearSelection() {

        if (loadingRowShown) {
            loadingRowShown = false;
            int position = items.size() - 1;
            RenteNixItem item = getItem(position);
            if (item != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Returns true for the categories "FUTURES" and "FUT_COIN_M", ignoring case. A null category
     * returns false. Because of |=, a match on the first check cannot be undone by the second.
     */
    private boolean isFuturesType(String marketCategory) {

        boolean result = false;

        if (marketCategory != null) {

            result |= marketCategory.equalsIgnoreCase("FUTURES");
            result |= marketCategory.equalsIgnoreCase("FUT_COIN_M");
        }

        return result;
    }

    @Override
    public void setListener(RenteNixListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearItems() {

        if (!loadingRowShown) {

            loadingRowShown = true;

            addItem(new RenteNixItem());
        }
    }

    @Override
    public void removeItem(RenteNixItem item) {

        int position = 0;

        if (items != null) {

            for (Object current : items) {
                if (current == item) {
                    break;
                }
                position++;
            }
        }

        notifyItemChanged(position);
    }

    @Override
    public void setItems(ArrayList items) {

        if (this.items != null) {

            this.endReached = false;
            this.loadingRowShown = false;
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    @Override
    public void updateItems(ArrayList items, boolean endReached) {

        if (this.items != null) {

            this.endReached = endReached;
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    @Override
    public void addItems(List items) {

        for (RenteNixItem item : (List<RenteNixItem>) items) {
            addItem(item);
        }
    }

    @Override
    public int getItemCount() {

        int result = 0;

        if (items != null) {
            result = items.size();
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: loading row at the end of the list, 0: bot row
        return (position == items.size() - 1 && loadingRowShown && !endReached) ? 1 : 0;
    }

    /**
     * Appends at the end and reports the new last index, so the view inserts one row instead of
     * rebinding all of them.
     */
    public void addItem(RenteNixItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Direct indexed access with an unchecked cast; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public RenteNixItem getItem(int position) {
        return (RenteNixItem) this.items.get(position);
    }

    /**
     * Binding a loading row changes nothing; the row keeps whatever its inflated layout shows.
     */
    void bindLoadingRow(LoadingViewHolder holder, int position) {

    }

    /**
     * Draws a bot's close-price history into the row's LineChart. If the chart already holds a
     * data set from an earlier bind of this recycled holder, only that set's values are replaced;
     * otherwise the set and the chart styling are created once. The line and fill colors follow
     * the price direction, and each filled operation adds a horizontal limit line at its fill
     * price. Nothing happens for a null holder, a null item, or a holder of another type.
     */
    public void bindChart(RenteNixItem item, RecyclerView.ViewHolder viewHolder) {

        if (viewHolder != null && item != null && viewHolder instanceof RenteNixViewHolder) {

            RenteNixViewHolder holder = (RenteNixViewHolder) viewHolder;

            ArrayList<ChartHistoryTickerItem> chartValues = item.getChartHistory();

            // A null history hides the chart with INVISIBLE, which keeps its space in the layout
            // so the row height does not jump.
            if (chartValues != null) {

                LineChart priceGraph = holder.priceChart;

                ArrayList<Entry> values = new ArrayList<Entry>();

                float val;
                float min = 999999;
                float max = 0;
                int count = 0;

                // X values are the list indexes 0..n-1 and Y values are the close prices, so
                // points are spaced evenly whatever their timestamps.
                for (ChartHistoryTickerItem current : chartValues) {

                    val = (float) current.getClose();
                    values.add(new Entry(count++, val));

                    if (val < min) {
                        min = val;
                    }

                    if (val > max) {
                        max = val;
                    }
                }

                // Hides the placeholder text and sets an empty no-data text, so an empty history
                // draws a blank chart instead of the library's message.
                holder.chartLoadingText.setVisibility(View.GONE);
                priceGraph.setNoDataText("");

                LineDataSet lineDataSet;

                // Reuse path for recycled holders. Replacing the values in the existing set keeps
                // its styling, and both notify calls are needed so the data and the chart
                // recompute their ranges for the new points.
                if (priceGraph.getData() != null && priceGraph.getData().getDataSetCount() > 0) {

                    lineDataSet = (LineDataSet) priceGraph.getData().getDataSetByIndex(0);

                    lineDataSet.setValues(values);

                    priceGraph.getData().notifyDataChanged();
                    priceGraph.notifyDataSetChanged();

                } else {

                    // First bind of this chart: one data set with no circles, no values and a
                    // filled area under the line, in a chart with no labels, no grid, no legend
                    // and no touch handling, so it works as a static sparkline.
                    lineDataSet = new LineDataSet(values, "");

                    lineDataSet.setDrawIcons(false);
                    lineDataSet.setLineWidth(1.0f);
                    lineDataSet.setDrawCircleHole(false);

                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setDrawFilled(true);

                    // Zero viewport offsets let the line reach the view's edges, since no axis
                    // labels need room.
                    priceGraph.setViewPortOffsets(0, 0, 0, 0);
                    priceGraph.setDescription(null);
                    priceGraph.getAxisLeft().setDrawLabels(false);
                    priceGraph.getAxisRight().setDrawLabels(false);
                    priceGraph.getXAxis().setDrawLabels(false);
                    priceGraph.getLegend().setEnabled(false);
                    priceGraph.setDrawGridBackground(false);
                    priceGraph.setTouchEnabled(false);

                    priceGraph.getAxisLeft().setEnabled(true);
                    priceGraph.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                    priceGraph.getXAxis().setDrawAxisLine(false);

                    priceGraph.getAxisLeft().setDrawGridLines(false);
                    priceGraph.getXAxis().setDrawGridLines(false);
                    priceGraph.getAxisRight().setDrawGridLines(false);

                    priceGraph.setDragEnabled(false);
                    priceGraph.setScaleEnabled(false);
                    priceGraph.setPinchZoom(false);
                    priceGraph.setDoubleTapToZoomEnabled(false);

                    // set data
                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(lineDataSet);

                    priceGraph.setData(new LineData(dataSets));
                }

                // With two or more points, the direction comes from the first and last close:
                // first 100 and last 90 gives red, while first 100 and last 100 or higher gives
                // green. With zero or one point, green is used.
                if (chartValues.size() > 1) {

                    double first = chartValues.get(0).getClose();
                    double last = chartValues.get(chartValues.size() - 1).getClose();

                    if (last < first) { // RED

                        lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));

                        // On API 18 and above the area is filled with the fade drawable; older
                        // versions get a plain fill color in the same hue.
                        if (Utils.getSDKInt() >= 18) {
                            lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks));
                        } else {
                            lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                        }

                    } else { // GREEN

                        lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                        if (Utils.getSDKInt() >= 18) {
                            lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                        } else {
                            lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                        }
                    }
                } else { // GREEN

                    lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));

                    if (Utils.getSDKInt() >= 18) {
                        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                    } else {
                        lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                    }
                }

                YAxis leftAxis = priceGraph.getAxisLeft();

                YAxis rightAxis = priceGraph.getAxisRight();

                // remove all previous added lines
                rightAxis.removeAllLimitLines();

                // Lines from the previous bind were removed above so a recycled row never keeps
                // another bot's prices. Each operation with status "F" and a fill price above zero
                // adds a line at that price on the right axis: green when isBuySide is true, red
                // otherwise. Any exception while reading the operations stops further lines from
                // being added, but the chart is still redrawn below.
                try {

                    LimitLine price;

                    for (RenteNixOperationItem op : item.getOperationItems()) {

                        if (op.getStatus().equalsIgnoreCase("F")) {

                            float amount_f = (float) op.getFilledPrice();

                            if (amount_f > 0) {

                                price = new LimitLine(amount_f);

                                if (op.isBuySide()) {
                                    price.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                                } else {
                                    price.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                                }

                                price.setLineWidth(1.0f);

                                rightAxis.addLimitLine(price);
                            }
                        }
                    }

                } catch (Exception e) {
                }

                // Redraws with the new values, colors and limit lines. Without it, a reused chart
                // could keep showing the previous bitmap.
                priceGraph.invalidate();

                holder.priceChart.setVisibility(View.VISIBLE);

            } else {

                holder.priceChart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills one bot row from its item, top to bottom. First come the account and market badges,
     * the link icon, the account name, the profit bar, the coin icons, the symbol and the end
     * date. Then one inflated row is added per operation, with text built from span offsets. After
     * that come the final status and summed result, the click handlers, the earlier-run summary
     * and the broker section. Because holders are recycled, each section sets every view's
     * visibility in every branch so that no state from the previous item stays visible.
     */
    private void bindItem(final RenteNixViewHolder holder, final RenteNixItem item, int position) {

        if (item != null) {

            ExchangeInfoItem exchange = item.getExchangeInfo();

            // Labels are loaded and upper-cased once per bind and reused in every operation line.
            // Their lengths feed the span offsets below, so they must match exactly what gets
            // appended.
            final String IF = context.getString(R.string.if_label).toUpperCase();
            final String AT = context.getString(R.string.at).toUpperCase();
            final String BUY = context.getString(R.string.buy_price).toUpperCase();
            final String SELL = context.getString(R.string.sell_price).toUpperCase();
            final String STOP_PRICE = context.getString(R.string.stop_price).toUpperCase();
            final String PRICE = context.getString(R.string.price).toUpperCase();
            final String BID = context.getString(R.string.bid).toUpperCase();
            final String ASK = context.getString(R.string.ask).toUpperCase();
            final String UNITS = context.getString(R.string.units).toUpperCase();
            final String STOP = context.getString(R.string.stop).toUpperCase();
            final String PENDING = context.getString(R.string.pending).toUpperCase();
            final String TOTAL = context.getString(R.string.total_text).toUpperCase();
            final String TOP_BID = context.getString(R.string.top_bid);
            final String LOW_ASK = context.getString(R.string.low_ask);

            final int NEGATIVE = ContextCompat.getColor(context, R.color.negative_red);

            // Only bot status 4 colors the indicator green; every other status, including unknown
            // ones, colors it red.
            int color = item.getStatus() == 4 ? ContextCompat.getColor(context, R.color.positive_green) : NEGATIVE;

            holder.statusIndicator.setTextColor(color);

            // virtual
            if (item.isVirtual()) {

                holder.virtualView.setVisibility(View.VISIBLE);
            } else {

                holder.virtualView.setVisibility(View.GONE);
            }

            //cuenta
            if (item.getCategory() != null && ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {

                // The account badges are shown only when the category is non-null and
                // ExchangeFuturesList.ACCOUNT_TYPES has more than one entry. At most one of the
                // spot, margin and futures badges is visible. The margin and futures badges share
                // a view each and only swap their label text, for example margin against isolated
                // margin.
                if (item.getCategory().equalsIgnoreCase("EXCHANGE")) {

                    holder.spotView.setVisibility(View.VISIBLE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);

                } else if (item.getCategory().equalsIgnoreCase("MARGIN")) {

                    holder.spotView.setVisibility(View.GONE);

                    holder.marginView.setVisibility(View.VISIBLE);

                    holder.marginLabel.setText(context.getString(R.string.margin));

                    holder.futuresView.setVisibility(View.GONE);

                } else if (item.getCategory().equalsIgnoreCase("MARGIN_ISO")) {

                    holder.spotView.setVisibility(View.GONE);

                    holder.marginView.setVisibility(View.VISIBLE);

                    holder.marginLabel.setText(context.getString(R.string.margin_iso));

                    holder.futuresView.setVisibility(View.GONE);

                } else if (item.getCategory().equalsIgnoreCase("FUTURES")) {

                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);

                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures));

                } else if (item.getCategory().equalsIgnoreCase("FUT_COIN_M")) {

                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);

                    holder.futuresView.setVisibility(View.VISIBLE);
                    holder.futuresLabel.setText(context.getString(R.string.futures_coin_m_short));

                } else {

                    holder.spotView.setVisibility(View.GONE);
                    holder.marginView.setVisibility(View.GONE);
                    holder.futuresView.setVisibility(View.GONE);
                }

            } else {

                holder.spotView.setVisibility(View.GONE);
                holder.marginView.setVisibility(View.GONE);
                holder.futuresView.setVisibility(View.GONE);
            }

            // link
            final LinkGroup linkGroup = item.getLinkGroup();
            // Rows with a link group show its icon, and tapping the icon opens a popup that names
            // the group. Without a link group, the group view becomes INVISIBLE, so it keeps its
            // space, while the image is removed with GONE.
            if (linkGroup != null) {

                holder.linkGroupView.setVisibility(View.VISIBLE);
                holder.linkGroupImage.setVisibility(View.VISIBLE);

                // circleCropTransform makes the icon round whatever its source shape.
                Glide.with(context)
                        .load(linkGroup.getIcon())
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.linkGroupImage);

                // Each tap builds a new PopupWindow from popup_content and anchors it below the
                // icon. It is focusable and touchable outside, so a tap elsewhere closes it.
                holder.linkGroupImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        PopupWindow pw = new PopupWindow(context);

                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.popup_content, null);

                        pw.setContentView(popupView);
                        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

                        pw.setOutsideTouchable(true);
                        pw.setFocusable(true);

                        String name = linkGroup.getName();

                        // The group name is put into the localized template through String.format,
                        // so the template must contain exactly the placeholder that this one
                        // argument fills.
                        String infoText = String.format(context.getString(R.string.bot_signal_created_info_text), name);

                        TextView info = (TextView) popupView.findViewById(R.id.info);
                        info.setText(infoText);

                        // An empty BitmapDrawable gives the window a background, which the
                        // outside-touch dismissal set above relies on.
                        pw.setBackgroundDrawable(new BitmapDrawable());

                        pw.showAsDropDown(holder.linkGroupImage);
                    }
                });

            } else {

                holder.linkGroupView.setVisibility(View.INVISIBLE);
                holder.linkGroupImage.setVisibility(View.GONE);
            }

            // Account name
            String botName = item.getAccountName();

            // Names longer than 15 characters are cut to their first 14 characters plus ".", which
            // keeps them at 15: a 20-character name shows as 14 characters and a dot. An empty or
            // null name hides the account view.
            if (botName != null && !botName.isEmpty()) {

                if (botName.length() > 15) {
                    botName = botName.substring(0, 14) + ".";
                }

                holder.accountLabel.setText(botName);
                holder.accountView.setVisibility(View.VISIBLE);

            } else {
                holder.accountView.setVisibility(View.GONE);
            }

            // Progressbars:
            if (item.hasProfitTracking() && (item.getTakeProfit() > 0 || item.getStopLoss() > 0) && item.getRealizedProfit() == 0) {

                // The bar appears only when profit tracking is on, at least one of take-profit and
                // stop-loss is above zero, and the realized profit is exactly zero. Otherwise the
                // whole profit chart view is hidden.
                holder.profitChartView.setVisibility(View.VISIBLE);

                double profitBoost = item.getProfitPercent();

                double symbolRange = 10;

                // A 10% move fills the bar: 3.5% gives 35 and -7% gives 70. The next line clamps
                // the result to 5..100, so 0.2% still shows a sliver of 5, while 25% stops at 100.
                double percentageFill = (Math.abs(profitBoost) / symbolRange) * 100;

                percentageFill = Math.min(100, Math.max(percentageFill, 5));

                String progressTxt = "";
                String label = null;

                // Zero counts as profit. Only one of the two bar pairs is visible at a time, and
                // both bars of a pair get the same progress. The Aux bar also carries the
                // percentage text.
                if (profitBoost >= 0) { // Profit

                    holder.lossProgressBarAux.setVisibility(View.GONE);
                    holder.lossProgressBar.setVisibility(View.GONE);

                    holder.profitProgressBar.setVisibility(View.VISIBLE);
                    holder.profitProgressBarAux.setVisibility(View.VISIBLE);

                    label = context.getString(R.string.profit);

                    // Progress is set before the maximum below, so the fill ratio is progress
                    // divided by whichever maximum the next branch picks.
                    holder.profitProgressBar.setProgress((float) percentageFill);
                    holder.profitProgressBarAux.setProgress((float) percentageFill);

                    // A profit of 1000% or more sets the maximum to 190, one of 100% or more to 170.
                    if (profitBoost >= 1000) {
                        holder.profitProgressBar.setMax(190);
                        holder.profitProgressBarAux.setMax(190);
                    } else if (profitBoost >= 100) {
                        holder.profitProgressBar.setMax(170);
                        holder.profitProgressBarAux.setMax(170);
                    } else {
                        holder.profitProgressBar.setMax(180);
                        holder.profitProgressBarAux.setMax(180);
                    }

                    // Formatting in the US locale keeps a '.' decimal separator: 12.345 becomes
                    // "+12.35%", since %.2f rounds half up, unlike the DecimalFormats above.
                    progressTxt = "+" + String.format(LocaleConstants.US_LOCALE, "%.2f", profitBoost) + "%";
                    holder.profitProgressBarAux.setProgressText(progressTxt);

                } else {  // Loss

                    holder.lossProgressBarAux.setVisibility(View.VISIBLE);
                    holder.lossProgressBar.setVisibility(View.VISIBLE);

                    holder.profitProgressBar.setVisibility(View.GONE);
                    holder.profitProgressBarAux.setVisibility(View.GONE);

                    label = context.getString(R.string.loss);

                    holder.lossProgressBar.setProgress((float) percentageFill);
                    holder.lossProgressBarAux.setProgress((float) percentageFill);

                    if (profitBoost <= -100) {
                        holder.lossProgressBar.setMax(170);
                        holder.lossProgressBarAux.setMax(170);
                    } else if (profitBoost <= -1000) {
                        holder.lossProgressBar.setMax(190);
                        holder.lossProgressBarAux.setMax(190);
                    } else {
                        holder.lossProgressBar.setMax(180);
                        holder.lossProgressBarAux.setMax(180);
                    }

                    // No sign is added because the negative value already prints its own minus, so
                    // -3.456 becomes "-3.46%".
                    progressTxt = String.format(LocaleConstants.US_LOCALE, "%.2f", profitBoost) + "%";
                    holder.lossProgressBarAux.setProgressText(progressTxt);
                }

                holder.profitLossLabel.setText(label);

            } else {
                holder.profitChartView.setVisibility(View.GONE);
            }

            final String currency = item.getMarket();
            final String tradingMarket = item.getTradingMarket();

            // Icono Moneda Liquidacion
            String generateIconName = "";
            String generateIconPath = "";
            // The settle-currency icon is shown only when the exchange info has a settle currency
            // and the icon path built for it is non-empty. In every other case the icon is hidden.
            if (exchange != null && exchange.hasSettleCurrency()) {

                final String LIQ_CURR = exchange.getSettleCurrency();

                generateIconName = LIQ_CURR;
                generateIconPath = MarketFormatUtils.buildCoinIconPath(generateIconName, context);
                if (generateIconPath != null && !generateIconPath.isEmpty()) {
                    Glide.with(context)
                            .load(generateIconPath)
                            .into(holder.currencySettleIcon);

                    holder.currencySettleIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.currencySettleIcon.setVisibility(View.GONE);
                }

            } else {
                holder.currencySettleIcon.setVisibility(View.GONE);
            }


            // Icono Moneda Base
            String iconName = "";
            // Derives a lowercase icon name from the market string. Currency codes are removed
            // only when ExchangeFuturesList.EMPTY_LIST has entries. Then the trading-market suffix
            // is cut, for example "ETHBTC" with trading market "BTC" becomes "ETH", parentheses
            // are stripped, and "XBT" is replaced with "BTC". A null market leaves the name empty.
            if (item.getMarket() != null) {

                iconName = item.getMarket();

                if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                    iconName = MarketFormatUtils.removeCurrencyCodes(iconName);
                }

                if (iconName.endsWith(item.getTradingMarket())) {

                    iconName = iconName.substring(0, iconName.length() - item.getTradingMarket().length());
                }

                if (iconName.contains("(") && iconName.contains(")")) {

                    iconName = MarketFormatUtils.stripParenthetical(iconName);
                }

                iconName = iconName.replace("XBT", "BTC");

                iconName = iconName.toLowerCase();

                if (iconName != null && !iconName.isEmpty()) {

                    // Names starting with a digit get a "_" prefix, so "1inch" becomes "_1inch".
                    // The name is already lowercase at this point.
                    char c = iconName.charAt(0);

                    if (Character.isDigit(c)) {

                        iconName = "_" + iconName;
                    }
                }
            }

            // In night mode, EUR and USD switch to the "_w" variants of their icons.
            if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {

                iconName = "eur_w";

            } else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {

                iconName = "usd_w";
            }

            // The listener shows the icon when the image loads and hides it when loading fails, so
            // a recycled row never shows the previous coin. Both callbacks return false, so Glide
            // still does its normal handling of the result or error.
            generateIconPath = MarketFormatUtils.buildCoinIconPath(iconName, context);

            Glide.with(context)
                    .load(generateIconPath)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                            holder.currencyIcon.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            holder.currencyIcon.setVisibility(View.VISIBLE);

                            return false;
                        }
                    })
                    .into(holder.currencyIcon);

            // A custom symbol replaces the "market / trading market" pair: the second half is
            // emptied and the separator hidden. Without exchange info, or without a custom symbol,
            // both parts and the separator are shown.
            if (exchange != null) {

                if (exchange.hasCustomSymbol()) {

                    holder.currencySymbol.setText(exchange.getCustomSymbol());
                    holder.tradingMarket.setText("");
                    holder.currencySeparator.setVisibility(View.GONE);

                } else {

                    holder.currencySymbol.setText(currency);
                    holder.tradingMarket.setText(tradingMarket);
                    holder.currencySeparator.setVisibility(View.VISIBLE);
                }

            } else {

                holder.currencySymbol.setText(currency);
                holder.tradingMarket.setText(tradingMarket);
                holder.currencySeparator.setVisibility(View.VISIBLE);
            }

            //Date
            String finish = context.getString(R.string.end) + " ";

            double date = item.getFinishedDate();

            // The finished date is in seconds. The cast to long binds before the multiplication,
            // so any fraction of a second is dropped before the value is turned into milliseconds.
            // The label shows the time on one line and the day on the next, and is hidden when the
            // value is zero or below.
            if (date > 0) {
                Calendar stadar = Calendar.getInstance(Locale.ENGLISH);
                stadar.setTimeInMillis((long) date * 1000);
                finish = finish + DateFormat.format("HH:mm", stadar).toString();
                finish = finish + "\n";
                finish = finish + DateFormat.format("dd/MM/yy", stadar).toString();
                holder.dateLabel.setText(finish);
                holder.dateLabel.setVisibility(View.VISIBLE);
            } else {
                holder.dateLabel.setVisibility(View.GONE);
            }

            //Bind op list
            ArrayList<RenteNixOperationItem> operations = item.getOperationItems();

            int op_count = 0;

            // Operation rows from the previous bind of this holder are removed first, so the list
            // does not keep growing as holders are recycled.
            holder.opView.removeAllViews();

            String viewTitle;
            boolean isBuy = false;

            // For each operation a fresh row is inflated, given its title and styled details,
            // leverage, status texts, status icon, fill result and fill date, and then appended to
            // opView in list order.
            for (RenteNixOperationItem op : operations) {

                // A new view per operation, inflated without a parent. Visibility changes on it,
                // such as hiding the type label, therefore never carry over to another bind.
                final View opView = LayoutInflater.from(context).inflate(R.layout.trading_bot_item_new_row_op_v2_rd_layout, null);

                TextView opTitleIndex = (TextView) opView.findViewById(R.id.opTitleIndex);
                TextView opTitle = (TextView) opView.findViewById(R.id.opTitle);
                TextView opStatus = (TextView) opView.findViewById(R.id.opStatus);
                TextView trailingOpStatus = (TextView) opView.findViewById(R.id.trailingOpStatus);
                final View leverageView = opView.findViewById(R.id.leverageView);
                final TextView leverageValue = (TextView) opView.findViewById(R.id.leverageValue);
                final View finishedDateView = opView.findViewById(R.id.finishedDateView);
                final TextView finishedDate = (TextView) opView.findViewById(R.id.finishedDate);
                final ImageView statusIcon = (ImageView) opView.findViewById(R.id.statusIcon);
                TextView typeLabel = (TextView) opView.findViewById(R.id.typeLabel);
                View opResultContainerView = opView.findViewById(R.id.opResultContainer);
                TextView opResult = (TextView) opView.findViewById(R.id.opResult);
                TextView opError = (TextView) opView.findViewById(R.id.opError);

                // Types 0, 3 and 5 are buy-side. This picks the green title color, the ASK word in
                // the condition, and the bought title in the fill result; every other type takes
                // the sell-side choices and BID.
                isBuy = (op.getType() == 0 || op.getType() == 3 || op.getType() == 5) ? true : false;

                // Close
                final String close_short = op.isClose() ? " (" + context.getString(R.string.close_short).toUpperCase() + ")" : "";

                // Move
                final String move_short = op.isMove() ? " (" + context.getString(R.string.move_short).toUpperCase() + ")" : "";

                // The title is the per-type resource text plus the close marker. Types 2 and 3
                // also add the move marker, and the trailing types 4 and 5 add a concurrent marker
                // when the concurrent flag is "T" and put the trigger-price title on a second
                // line. Unknown types get an empty title.
                switch (op.getType()) {
                    case 0:

                        final String BUY_TITLE = context.getString(R.string.trading_bot_buy_title);

                        viewTitle = BUY_TITLE + close_short;
                        break;
                    case 1:

                        final String SELL_TITLE = context.getString(R.string.trading_bot_sell_title);

                        viewTitle = SELL_TITLE + close_short;
                        break;
                    case 2:

                        final String STOP_LOSS_TITLE = context.getString(R.string.trading_bot_stoploss_title);

                        viewTitle = STOP_LOSS_TITLE + close_short + move_short;
                        break;
                    case 3:

                        final String STOP_BUY_TITLE = context.getString(R.string.trading_bot_buystop_title);

                        viewTitle = STOP_BUY_TITLE + close_short + move_short;
                        break;
                    case 4:

                        final String TRAILING_SELL_SHORT_TITLE = context.getString(R.string.trading_bot_trailing_sell_short_title);
                        final String TRAILING_SELL_TITLE = context.getString(R.string.trading_bot_trailing_sell_title);

                        final String concurrent_short_title = "T".equalsIgnoreCase(op.getConcurrentFlag()) ? " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")" : "";

                        viewTitle = TRAILING_SELL_SHORT_TITLE + close_short + concurrent_short_title + "\n" + context.getString(R.string.trading_bot_trigger_price_title);

                        break;
                    case 5:

                        final String TRAILING_BUY_SHORT_TITLE = context.getString(R.string.trading_bot_trailing_buy_short_title);
                        final String TRAILING_BUY_TITLE = context.getString(R.string.trading_bot_trailing_buy_title);

                        final String concurrent_short_title_2 = "T".equalsIgnoreCase(op.getConcurrentFlag()) ? " (" + context.getString(R.string.trading_bot_concurrent_operation_short_title) + ")" : "";

                        viewTitle = TRAILING_BUY_SHORT_TITLE + close_short + concurrent_short_title_2 + "\n" + context.getString(R.string.trading_bot_trigger_price_title);
                        break;
                    default:
                        viewTitle = "";
                        break;
                }

                // OP type
                if (op.getType() == 0) {

                    // The one-letter badge uses the buy background for types 0, 3 and 5 and the
                    // sell background for types 1, 2 and 4. Any other type hides the badge.
                    typeLabel.setText(context.getString(R.string.buy_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));

                } else if (op.getType() == 3) {

                    typeLabel.setText(context.getString(R.string.buy_stop_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));

                } else if (op.getType() == 5) {

                    typeLabel.setText(context.getString(R.string.trailing_buy_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_buy_background));

                } else if (op.getType() == 1) {

                    typeLabel.setText(context.getString(R.string.sell_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));

                } else if (op.getType() == 2) {

                    typeLabel.setText(context.getString(R.string.stop_loss_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));

                } else if (op.getType() == 4) {

                    typeLabel.setText(context.getString(R.string.trailing_sell_title_initial));
                    typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_op_type_sell_background));

                } else {

                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }

                // Zero stored units fall back to the calculated units for display. The status
                // result further down still uses op.getUnits.
                double op_units = op.getUnits();
                if (op_units == 0) {

                    op_units = op.getCalculatedUnits();
                }

                double op_total = op.getTotal();

                // The double is first turned into an exact BigDecimal and set to 10 decimals,
                // which removes binary noise such as 0.1000000000000000055. quantityFormat then
                // truncates it to at most six decimals, giving "0.10".
                String formatted_op_units = quantityFormat.format(new BigDecimal(op_units).setScale(10, RoundingMode.HALF_DOWN));

                String formatted_total = quantityFormat.format(new BigDecimal(op_total).setScale(10, RoundingMode.HALF_DOWN));

                double op_price = op.getPrice();

                double op_trigger_price = op.getTriggerPrice();

                // With dynamic units, a fixed unit amount is shown when one is set. Otherwise a
                // share of an earlier operation is shown, numbered from one: percentage 25 with
                // dynamic index 1 gives "(25% OP2)". This happens before the type 2 and 3 rule, so
                // that rule does not apply to dynamic units.
                if (op.isDynamicUnits()) {

                    double op_units_amount_fixed = op.getUnits();

                    if (op_units_amount_fixed == 0) {

                        int dynamicOpNumber = op.getDynamicOpIndex() + 1;
                        formatted_op_units = "(" + op.getDynamicPercentage() + "% OP" + dynamicOpNumber + ")";

                    } else {

                        formatted_op_units = quantityFormat.format(new BigDecimal(op_units_amount_fixed).setScale(10, RoundingMode.HALF_DOWN));
                    }

                } else if (op.getType() == 2 || op.getType() == 3) {

                    formatted_op_units = quantityFormat.format(new BigDecimal(op.getUnits()).setScale(10, RoundingMode.HALF_DOWN));
                }

                // With dynamic prices, a known price is shown followed by its delta in parentheses
                // with the short reference text, for example "1.5 (+2%" plus the reference and
                // ")". A price of zero or below shows only the delta with the full reference text.
                String formatted_op_price = MarketFormatUtils.formatFullAmount(op_price);

                if (op.isDynamicPrices()) {

                    String REF_CURR = op.getReferenceText();
                    String price_prefix;

                    if (op_price > 0) {
                        price_prefix = formatted_op_price + " (";
                        REF_CURR = op.getReferenceTextShort();
                    } else {
                        price_prefix = "";
                    }

                    formatted_op_price = price_prefix + op.getPriceDeltaSign() + op.getPriceDeltaPercent() + "%" + REF_CURR;

                    if (op_price > 0) {
                        formatted_op_price = formatted_op_price + ")";
                    }
                }

                String formatted_op_trigger_price = MarketFormatUtils.formatFullAmount(op_trigger_price);

                // Same rule as the price above, applied to the trigger price with the trigger
                // delta sign and percent.
                if (op.isDynamicPrices()) {

                    String REF_CURR = op.getReferenceText();
                    String trigger_prefix;

                    if (op_trigger_price > 0) {
                        trigger_prefix = formatted_op_trigger_price + " (";
                        REF_CURR = op.getReferenceTextShort();
                    } else {
                        trigger_prefix = "";
                    }

                    formatted_op_trigger_price = trigger_prefix + op.getTriggerDeltaSign() + op.getTriggerDeltaPercent() + "%" + REF_CURR;

                    if (op_trigger_price > 0) {
                        formatted_op_trigger_price = formatted_op_trigger_price + ")";
                    }
                }

                op_count++;

                // op_count was just incremented, so rows are numbered from one: "1. ", "2. " and
                // so on. The status icon check below subtracts one to compare it with the
                // zero-based current operation index.
                opTitleIndex.setText(String.valueOf(op_count).toUpperCase() + ". ");

                String formatted_limit_price = MarketFormatUtils.formatFullAmount(op.getLimitPrice());
                String formatted_filled_price = MarketFormatUtils.formatFullAmount(op.getFilledPrice());
                // Buy-side operations are conditioned on the ASK and sell-side ones on the BID.
                String selling_mode = isBuy ? ASK : BID;

                SpannableStringBuilder builder = new SpannableStringBuilder("");

                // For a RANGE condition, the trigger price starts on a new line, and the upper
                // range price is appended after it below.
                if (op.getCondition().equalsIgnoreCase("RANGE")) {

                    formatted_op_trigger_price = "\n" + formatted_op_trigger_price;
                }

                // Base line: title, units, IF, side word, condition and trigger price, separated
                // by single spaces. Every span offset below is the length of the text in front of
                // a part, so any change to this concatenation must be matched in those offsets.
                builder.append(viewTitle + " " + formatted_op_units + " " + IF + " " + selling_mode + " " + op.getCondition() + " " + formatted_op_trigger_price);

                // Colors the whole title, markers included. The per-type branches later re-color
                // only the base title and paint the close marker in the primary color.
                if (isBuy) {

                    int buy_length = viewTitle.length();

                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, buy_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {

                    int sell_length = viewTitle.length();

                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, sell_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The units start after the title and one space: a title of 8 characters with
                // units "0.50" makes the bold span cover [9, 13).
                String units_top = new String(viewTitle + " " + "").toString();
                int units_top_length = units_top.length();
                int units_bot_length = formatted_op_units.length();
                int units_top_bot_length = units_top_length + units_bot_length;

                builder.setSpan(new StyleSpan(Typeface.BOLD), units_top_length, units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Colors the BID or ASK word, which starts after the title, the units, IF and the
                // spaces between them.
                String price_top = new String(viewTitle + " " + formatted_op_units + " " + IF + " ").toString();
                int price_top_length = price_top.length();
                int price_bot_length = selling_mode.length();
                int price_top_bot_length = price_top_length + price_bot_length;

                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), price_top_length, price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The trigger price is bold. Its length includes the leading newline added for
                // RANGE, so the span still ends at the end of the price.
                int trigger_price_mid = new String(viewTitle + " " + formatted_op_units + " " + IF + " " + selling_mode + " " + op.getCondition() + " ").length();
                int trigger_price_bot = formatted_op_trigger_price.length();
                int trigger_price_mid_bot_length = trigger_price_mid + trigger_price_bot;

                builder.setSpan(new StyleSpan(Typeface.BOLD), trigger_price_mid, trigger_price_mid_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //Change range
                if (op.getCondition().equalsIgnoreCase("RANGE")) {

                    // The range start is taken from the builder's current length before " - upper"
                    // is appended, so only that appended part becomes bold.
                    final String formatted_range = MarketFormatUtils.formatFullAmount(op.getRangeUpperPrice());

                    int range_top_length = builder.length();
                    int range_bot_length = new String(" - " + formatted_range).toString().length();

                    int range_top_bot_length = range_top_length + range_bot_length;

                    builder.append(" - " + formatted_range);

                    builder.setSpan(new StyleSpan(Typeface.BOLD), range_top_length, range_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //Check type and add limit price
                if (op.getType() == 0) { // Buy

                    // The span uses the plain buy title's length, not viewTitle's, so only the
                    // title word is green and bold. The close marker that follows it gets the
                    // primary color over its own length.
                    int viewTitle_mid_length = context.getString(R.string.trading_bot_buy_title).length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!close_short.isEmpty()) {

                        int close_short_mid_length = context.getString(R.string.trading_bot_buy_title).length();
                        int close_short_bot_length = close_short.length();
                        int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Buy price line. It is appended after all the spans above, so their offsets
                    // stay valid.
                    builder.append("\n" + BUY + ": " + formatted_op_price);

                } else if (op.getType() == 1) { // Sell

                    // Sell version of the buy branch: red title, primary-colored close marker and
                    // a sell price line.
                    int viewTitle_mid_length = context.getString(R.string.trading_bot_sell_title).length();
                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!close_short.isEmpty()) {

                        int close_short_mid_length = context.getString(R.string.trading_bot_sell_title).length();
                        int close_short_bot_length = close_short.length();
                        int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    builder.append("\n" + SELL + ": " + formatted_op_price);

                } else if (op.getType() == 2) { // Stoploss Sell

                    // Stop-loss with a limit price shows "PRICE: BID * multiplier = limit".
                    // Without a limit price, the "= limit" part is left out. In both cases the BID
                    // word is colored and the values are bold.
                    if (op.getLimitPrice() > 0) { // Limit Sell

                        int viewTitle_mid_length = context.getString(R.string.trading_bot_stoploss_title).length();
                        builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!close_short.isEmpty()) {

                            int close_short_mid_length = context.getString(R.string.trading_bot_stoploss_title).length();
                            int close_short_bot_length = close_short.length();
                            int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Offsets are taken before the append and point into the text appended
                        // next. Example: builder length 40 and "\nPRICE: " of 8 characters put BID
                        // at [48, 48 + BID length). The multiplier starts 3 characters later,
                        // after " * ", and the limit price 3 characters after the multiplier ends,
                        // after " = ".
                        int stop_loss_price_top = builder.length();
                        int stop_loss_price_mid_length = new String("\n" + PRICE + ": ").length();
                        int stop_loss_price_bot_length = new String(BID).length();
                        int stop_loss_price_top_bot_length = stop_loss_price_top + stop_loss_price_mid_length + stop_loss_price_bot_length;

                        builder.append("\n" + PRICE + ": " + BID + " * " + op.getMultiplier() + " = " + formatted_limit_price);

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), stop_loss_price_top + stop_loss_price_mid_length, stop_loss_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply formatted amount styles, offsets follow the appended text:

                        // 1st
                        int bid_units_top = stop_loss_price_top_bot_length + new String(" * ").length();
                        int bid_units_top_bot_length = bid_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_units_top, bid_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 2nd
                        int bid_mid_price_top = bid_units_top_bot_length + new String(" = ").length();
                        int bid_mid_price_top_bot_length = bid_mid_price_top + String.valueOf(formatted_limit_price).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_mid_price_top, bid_mid_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else { // Market Sell

                        // Market variant: the same title and BID offsets as the limit branch, but
                        // only the multiplier is made bold because no price is appended.
                        int viewTitle_mid_length = context.getString(R.string.trading_bot_stoploss_title).length();
                        builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!close_short.isEmpty()) {

                            int close_short_mid_length = context.getString(R.string.trading_bot_stoploss_title).length();
                            int close_short_bot_length = close_short.length();
                            int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int stop_loss_price_top = builder.length();
                        int stop_loss_price_mid_length = new String("\n" + PRICE + ": ").length();
                        int stop_loss_price_bot_length = new String(BID).length();
                        int stop_loss_price_top_bot_length = stop_loss_price_top + stop_loss_price_mid_length + stop_loss_price_bot_length;

                        builder.append("\n" + PRICE + ": " + BID + " * " + op.getMultiplier());

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), stop_loss_price_top + stop_loss_price_mid_length, stop_loss_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply formatted amount styles:

                        // 1st
                        int bid_units_top = stop_loss_price_top_bot_length + new String(" * ").length();
                        int bid_units_top_bot_length = bid_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_units_top, bid_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (op.getType() == 3) { // Buy Stop

                    // Buy-stop repeats the stop-loss layout with ASK instead of BID and a green
                    // title, with and without a limit price.
                    if (op.getLimitPrice() > 0) { // Limit Buy

                        int viewTitle_mid_length = context.getString(R.string.trading_bot_buystop_title).length();
                        builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!close_short.isEmpty()) {

                            int close_short_mid_length = context.getString(R.string.trading_bot_buystop_title).length();
                            int close_short_bot_length = close_short.length();
                            int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int buy_stop_price_top = builder.length();
                        int buy_stop_price_mid_length = new String("\n" + PRICE + ": ").length();
                        int buy_stop_price_bot_length = new String(ASK).length();
                        int buy_stop_price_top_bot_length = buy_stop_price_top + buy_stop_price_mid_length + buy_stop_price_bot_length;

                        builder.append("\n" + PRICE + ": " + ASK + " * " + op.getMultiplier() + " = " + formatted_limit_price);

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buy_stop_price_top + buy_stop_price_mid_length, buy_stop_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply formatted amount styles:

                        // 1st
                        int ask_units_top = buy_stop_price_top_bot_length + new String(" * ").length();
                        int ask_units_top_bot_length = ask_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), ask_units_top, ask_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 2nd
                        int ask_mid_price_top = ask_units_top_bot_length + new String(" = ").length();
                        int ask_mid_price_top_bot_length = ask_mid_price_top + String.valueOf(formatted_limit_price).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), ask_mid_price_top, ask_mid_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else { // Market Buy

                        int viewTitle_mid_length = context.getString(R.string.trading_bot_buystop_title).length();
                        builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!close_short.isEmpty()) {

                            int close_short_mid_length = context.getString(R.string.trading_bot_buystop_title).length();
                            int close_short_bot_length = close_short.length();
                            int close_short_top_bot_length = close_short_mid_length + close_short_bot_length;

                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), close_short_mid_length, close_short_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int buy_stop_price_top = builder.length();
                        int buy_stop_price_mid_length = new String("\n" + PRICE + ": ").length();
                        int buy_stop_price_bot_length = new String(ASK).length();
                        int buy_stop_price_top_bot_length = buy_stop_price_top + buy_stop_price_mid_length + buy_stop_price_bot_length;

                        builder.append("\n" + PRICE + ": " + ASK + " * " + op.getMultiplier());

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), buy_stop_price_top + buy_stop_price_mid_length, buy_stop_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Apply formatted amount styles:

                        // 1st
                        int ask_units_top = buy_stop_price_top_bot_length + new String(" * ").length();
                        int ask_units_top_bot_length = ask_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), ask_units_top, ask_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (op.getType() == 4) { // Trailing Sell

                    // Trailing sell drops the base line and restarts with only title, condition
                    // and trigger price. Spans set on the cleared text are removed along with it.
                    builder.clear();

                    builder.append(viewTitle + " " + op.getCondition() + " " + formatted_op_trigger_price);

                    int viewTitle_mid_length = context.getString(R.string.trading_bot_trailing_sell_short_title).length();

                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!close_short.isEmpty()) {

                        // Here the close marker span runs from the end of the short title over the
                        // marker's own length.
                        int close_short_mid_length = viewTitle_mid_length + close_short.length();

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), viewTitle_mid_length, close_short_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The trigger price starts after the title, the condition and two spaces.
                    String units_top_2 = new String(viewTitle + " " + op.getCondition() + " ").toString();
                    int units_top_length_2 = units_top_2.length();
                    int units_bot_length_2 = formatted_op_trigger_price.length();
                    int units_top_bot_length_2 = units_top_length_2 + units_bot_length_2;

                    builder.setSpan(new StyleSpan(Typeface.BOLD), units_top_length_2, units_top_bot_length_2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // With a limit price, the sell line includes "= limit". Both variants then add
                    // a line with a down triangle, the trailing percent and the units, with the
                    // percent and units in bold.
                    if (op.getLimitPrice() > 0) {

                        final String SELL_PRICE_TXT = SELL;

                        int stop_loss_price_top = builder.length();
                        int stop_loss_price_mid_length = new String("\n" + SELL_PRICE_TXT + ": ").length();
                        int stop_loss_price_bot_length = new String(BID).length();
                        int stop_loss_price_top_bot_length = stop_loss_price_top + stop_loss_price_mid_length + stop_loss_price_bot_length;

                        builder.append("\n" + SELL_PRICE_TXT + ": " + BID + " * " + op.getMultiplier() + " = " + formatted_limit_price);

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), stop_loss_price_top + stop_loss_price_mid_length, stop_loss_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 1st
                        int bid_units_top = stop_loss_price_top_bot_length + new String(" * ").length();
                        int bid_units_top_bot_length = bid_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_units_top, bid_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 2nd
                        int bid_mid_price_top = bid_units_top_bot_length + new String(" = ").length();
                        int bid_mid_price_top_bot_length = bid_mid_price_top + String.valueOf(formatted_limit_price).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_mid_price_top, bid_mid_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        final String stop_title = STOP + ": ";

                        int stop_price_top = builder.length();
                        int stop_mid_length = new String("\n" + "\u25BC" + stop_title).length();

                        // The percent is turned into text the same way it is appended,
                        // op.getTrailingPercent() + "", so the measured length matches the
                        // characters in the builder.
                        int stop_bot_length = new String((op.getTrailingPercent() + "") + "%").length();
                        int stop_top_bot_length = stop_price_top + stop_mid_length + stop_bot_length;

                        builder.append("\n" + "\u25BC" + stop_title + op.getTrailingPercent() + "% / " + UNITS + ": " + formatted_op_units);

                        builder.setSpan(new StyleSpan(Typeface.BOLD), stop_price_top + stop_mid_length, stop_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int price_per_units_top = stop_top_bot_length + new String(" / " + UNITS + ": ").length();
                        int price_per_units_top_bot_length = price_per_units_top + formatted_op_units.length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), price_per_units_top, price_per_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {

                        final String SELL_PRICE_TXT = SELL;
                        final String stop_title = STOP + ": ";

                        int stop_loss_price_top = builder.length();
                        int stop_loss_price_mid_length = new String("\n" + SELL_PRICE_TXT + ": ").length();
                        int stop_loss_price_bot_length = new String(BID).length();
                        int stop_loss_price_top_bot_length = stop_loss_price_top + stop_loss_price_mid_length + stop_loss_price_bot_length;

                        builder.append("\n" + SELL_PRICE_TXT + ": " + BID + " * " + op.getMultiplier());

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), stop_loss_price_top + stop_loss_price_mid_length, stop_loss_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 1st
                        int bid_units_top = stop_loss_price_top_bot_length + new String(" * ").length();
                        int bid_units_top_bot_length = bid_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_units_top, bid_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int stop_price_top = builder.length();
                        int stop_mid_length = new String("\n" + "\u25BC" + stop_title).length();

                        int stop_bot_length = new String((op.getTrailingPercent() + "") + "%").length();
                        int stop_top_bot_length = stop_price_top + stop_mid_length + stop_bot_length;

                        builder.append("\n" + "\u25BC" + stop_title + op.getTrailingPercent() + "% / " + UNITS + ": " + formatted_op_units);

                        builder.setSpan(new StyleSpan(Typeface.BOLD), stop_price_top + stop_mid_length, stop_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int price_per_units_top = stop_top_bot_length + new String(" / " + UNITS + ": ").length();
                        int price_per_units_top_bot_length = price_per_units_top + formatted_op_units.length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), price_per_units_top, price_per_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (op.getType() == 5) { // Trailing Buy

                    // Trailing buy mirrors trailing sell: green title, ASK instead of BID, an up
                    // triangle, and a choice between units and total at the end.
                    builder.clear();

                    builder.append(viewTitle + " " + op.getCondition() + " " + formatted_op_trigger_price);

                    int viewTitle_mid_length = context.getString(R.string.trading_bot_trailing_buy_short_title).length();

                    builder.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, viewTitle_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!close_short.isEmpty()) {

                        int close_short_mid_length = viewTitle_mid_length + close_short.length();

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), viewTitle_mid_length, close_short_mid_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    String units_top_2 = new String(viewTitle + " " + op.getCondition() + " ").toString();
                    int units_top_length_2 = units_top_2.length();
                    int units_bot_length_2 = formatted_op_trigger_price.length();
                    int units_top_bot_length_2 = units_top_length_2 + units_bot_length_2;

                    builder.setSpan(new StyleSpan(Typeface.BOLD), units_top_length_2, units_top_bot_length_2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    final String stop_title = STOP + ": ";

                    if (op.getLimitPrice() > 0) {

                        final String BUY_PRICE_TXT = BUY;

                        // Offsets follow the sell version above, with the buy label as prefix.
                        int stop_loss_price_top = builder.length();
                        // The span length is measured with ASK, the word that is appended.
                        int stop_loss_price_mid_length = new String("\n" + BUY_PRICE_TXT + ": ").length();
                        int stop_loss_price_bot_length = new String(ASK).length();
                        int stop_loss_price_top_bot_length = stop_loss_price_top + stop_loss_price_mid_length + stop_loss_price_bot_length;

                        builder.append("\n" + BUY_PRICE_TXT + ": " + ASK + " * " + op.getMultiplier() + " = " + formatted_limit_price);

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), stop_loss_price_top + stop_loss_price_mid_length, stop_loss_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 1st
                        int bid_units_top = stop_loss_price_top_bot_length + new String(" * ").length();
                        int bid_units_top_bot_length = bid_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_units_top, bid_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 2nd
                        int bid_mid_price_top = bid_units_top_bot_length + new String(" = ").length();
                        int bid_mid_price_top_bot_length = bid_mid_price_top + String.valueOf(formatted_limit_price).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), bid_mid_price_top, bid_mid_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {

                        final String BUY_PRICE_TXT = BUY;

                        int bid_price_top = builder.length();
                        // The measured prefix ends in ":\n" while the appended one ends in ": ".
                        // Both are two characters, so the ASK span still starts exactly at the
                        // appended word.
                        int bid_units_mid_length = new String("\n" + BUY_PRICE_TXT + ":\n").length();
                        int bid_units_bot_length = new String(ASK + "").length();
                        int bid_price_top_bot_length = bid_price_top + bid_units_mid_length + bid_units_bot_length;

                        builder.append("\n" + BUY_PRICE_TXT + ": " + ASK + " * " + op.getMultiplier());

                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), bid_price_top + bid_units_mid_length, bid_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 1st
                        int ask_units_top = bid_price_top_bot_length + new String(" * ").length();
                        int ask_units_top_bot_length = ask_units_top + String.valueOf(op.getMultiplier()).length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), ask_units_top, ask_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Funds mode "FT" ends the line with the total formatted by quantityFormat.
                    // Any other mode ends it with the units.
                    if (op.getFundsMode().equalsIgnoreCase("FT")) { // FUNDS TOTAL

                        int trailing_buy_price_top = builder.length();
                        int trailing_buy_price_mid_length = new String("\n" + "\u25B2" + stop_title).length();

                        int trailing_buy_price_bot_length = new String((op.getTrailingPercent() + "") + "%").length();
                        int trailing_buy_price_top_bot_length = trailing_buy_price_top + trailing_buy_price_mid_length + trailing_buy_price_bot_length;

                        builder.append("\n" + "\u25B2" + stop_title + op.getTrailingPercent() + "% / " + TOTAL + ": " + formatted_total);

                        builder.setSpan(new StyleSpan(Typeface.BOLD), trailing_buy_price_top + trailing_buy_price_mid_length, trailing_buy_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int price_per_units_top = trailing_buy_price_top_bot_length + new String(" / " + TOTAL + ": ").length();
                        int price_per_units_top_bot_length = price_per_units_top + formatted_total.length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), price_per_units_top, price_per_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {

                        int trailing_buy_price_top = builder.length();
                        int trailing_buy_price_mid_length = new String("\n" + "\u25B2" + stop_title).length();

                        int trailing_buy_price_bot_length = new String((op.getTrailingPercent() + "") + "%").length();
                        int trailing_buy_price_top_bot_length = trailing_buy_price_top + trailing_buy_price_mid_length + trailing_buy_price_bot_length;

                        builder.append("\n" + "\u25B2" + stop_title + op.getTrailingPercent() + "% / " + UNITS + ": " + formatted_op_units);

                        builder.setSpan(new StyleSpan(Typeface.BOLD), trailing_buy_price_top + trailing_buy_price_mid_length, trailing_buy_price_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int price_per_units_top = trailing_buy_price_top_bot_length + new String(" / " + UNITS + ": ").length();
                        int price_per_units_top_bot_length = price_per_units_top + formatted_op_units.length();

                        builder.setSpan(new StyleSpan(Typeface.BOLD), price_per_units_top, price_per_units_top_bot_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }

                // setText gets the builder with its spans, so colors and bold show as set.
                opTitle.setText(builder);

                // leverage
                if (leverageView != null) {

                    // Leverage is shown only when it parses as a number above zero. Empty, "0",
                    // negative or unparseable text hides the leverage view; a parse failure is
                    // caught here rather than thrown.
                    final String leverage = op.getLeverage();

                    if (leverage != null && !leverage.isEmpty() && !leverage.equalsIgnoreCase("0")) {

                        try {

                            double leverage_f = Double.valueOf(leverage);

                            if (leverage_f > 0) {

                                leverageView.setVisibility(View.VISIBLE);
                                leverageValue.setText(leverage);

                            } else {
                                leverageView.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            leverageView.setVisibility(View.GONE);
                        }

                    } else {
                        leverageView.setVisibility(View.GONE);
                    }
                }

                // A null status becomes "", which matches none of the status letters below. That
                // gives an empty status text, no icon unless this is the current operation, no
                // result and no error.
                String status = op.getStatus();

                if (status == null) {
                    status = "";
                }

                // Zero means the operation has no trailing value of its own, so the bot's value is
                // shown instead.
                double trailing_value = op.getTrailingValue();

                if (trailing_value == 0) {
                    trailing_value = item.getTrailingValue();
                }

                String txt = "";
                String trailing_status_txt = "";

                // Bot status -1 overrides every operation's status text with the initializing
                // text. The trailing line stays empty in that case.
                if (item.getStatus() == -1) {

                    txt = context.getString(R.string.trading_bot_status_initializing);

                } else if (status.equalsIgnoreCase("W")) {

                    txt = context.getString(R.string.trading_bot_status_waiting);

                } else if (status.equalsIgnoreCase("P")) {

                    if (op.getType() == 4) {

                        trailing_status_txt = TOP_BID + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        txt = context.getString(R.string.trading_bot_status_stop_sell_placed_not_filled);

                    } else if (op.getType() == 5) {

                        trailing_status_txt = LOW_ASK + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        txt = context.getString(R.string.trading_bot_status_stop_buy_placed_not_filled);

                    } else {

                        txt = context.getString(R.string.trading_bot_status_placed_not_filled);
                    }

                } else if (status.equalsIgnoreCase("F")) {

                    if (op.getType() == 4) {

                        trailing_status_txt = TOP_BID + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        txt = context.getString(R.string.trading_bot_status_filled);

                    } else if (op.getType() == 5) {

                        trailing_status_txt = LOW_ASK + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        txt = context.getString(R.string.trading_bot_status_filled);

                    } else {

                        txt = context.getString(R.string.trading_bot_status_filled);
                    }

                } else if (status.equalsIgnoreCase("T")) {

                    if (op.getType() == 4) {

                        trailing_status_txt = TOP_BID + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        double op_value = item.getCurrentBid();

                        // distance of the current bid below the trailing value
                        double percentage_diff_trailing = op_value < trailing_value && trailing_value > 0 && op_value > 0 ? -(1 - op_value / trailing_value) * 100 : 0;

                        // For trailing sell the distance is -(1 - bid / trailing) × 100. With bid
                        // 95 and trailing value 100 that is -5, and with the minus removed it
                        // prints "5.00". When the bid is not below the trailing value, or either
                        // value is zero or below, it prints "0.00".
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.00");

                        String percentage_diff_trailing_str = format.format(percentage_diff_trailing).replace("-", "");

                        trailing_status_txt = trailing_status_txt + " " + "\u25BC" + percentage_diff_trailing_str + "%";

                        txt = context.getString(R.string.trading_bot_status_trailing);

                    } else if (op.getType() == 5) {

                        trailing_status_txt = LOW_ASK + ": " + MarketFormatUtils.formatFullAmount(trailing_value);

                        double op_value = item.getCurrentAsk();

                        // distance of the current ask above the trailing value
                        double percentage_diff_trailing = op_value > trailing_value && trailing_value > 0 && op_value > 0 ? -(1 - op_value / trailing_value) * 100 : 0;

                        // For trailing buy, ask 105 against trailing value 100 gives -(1 - 1.05) ×
                        // 100 = 5, printed "5.00". replace("-", "") only matters for the sell
                        // case; here the condition lets through only asks above the trailing
                        // value, so the result is never negative.
                        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
                        format.setRoundingMode(RoundingMode.DOWN);
                        format.applyPattern("0.00");

                        String percentage_diff_trailing_str = format.format(percentage_diff_trailing).replace("-", "");

                        trailing_status_txt = trailing_status_txt + " " + "\u25B2" + percentage_diff_trailing_str + "%";

                        txt = context.getString(R.string.trading_bot_status_trailing);
                    }

                } else if (status.equalsIgnoreCase("D")) {

                    txt = context.getString(R.string.trading_bot_status_discarded);

                } else if (status.equalsIgnoreCase("E")) {

                    txt = context.getString(R.string.trading_bot_status_error);

                    // The error detail uses the bot's error message, not one from the operation,
                    // so every errored operation of a bot shows the same message.
                    String error_detail = context.getString(R.string.trading_bot_status_error) + ": " + item.getErrorMessage();

                    opError.setText(error_detail);

                } else if (status.equalsIgnoreCase("C")) {

                    txt = context.getString(R.string.trading_bot_status_canceled);
                }

                opStatus.setText(txt);

                // The trailing line is filled only for types 4 and 5 with status P, F or T. Every
                // other case hides it.
                if (trailing_status_txt != null && !trailing_status_txt.isEmpty()) {

                    trailingOpStatus.setText(trailing_status_txt);
                    trailingOpStatus.setVisibility(View.VISIBLE);

                } else {
                    trailingOpStatus.setVisibility(View.GONE);
                }

                // Filled operations get a green tick, and D, E and C a red cross. Otherwise the
                // operation whose zero-based index equals the bot's current operation index gets
                // an arrow, and the rest an invisible icon that still keeps the column aligned.
                if (status.equalsIgnoreCase("F")) {

                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.green_tick2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));

                    statusIcon.setVisibility(View.VISIBLE);

                } else if (status.equalsIgnoreCase("D") || status.equalsIgnoreCase("E") || status.equalsIgnoreCase("C")) {

                    // Cancelled
                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_cross2));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)));
                    statusIcon.setVisibility(View.VISIBLE);

                } else if (op_count - 1 == item.getCurrentOpIndex()) { // Current op

                    statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right_arrow));
                    ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor)));

                    statusIcon.setVisibility(View.VISIBLE);

                } else {

                    statusIcon.setVisibility(View.INVISIBLE);
                }

                if (status.equalsIgnoreCase("F")) {

                    // The size uses op.getUnits as stored, without the calculated-units fallback
                    // used in the title line.
                    final String FORMATTED_OP_SIZE = fourDecimalFormat.format(op.getUnits());

                    SpannableStringBuilder builderStatus = new SpannableStringBuilder("");

                    final String TITLE = isBuy ? context.getString(R.string.trading_bot_bought_title) : context.getString(R.string.trading_bot_sold_title);

                    builderStatus.append(TITLE + " " + FORMATTED_OP_SIZE + " " + AT + " " + formatted_filled_price);

                    if (isBuy) {

                        int buy_length = TITLE.length();

                        builderStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)), 0, buy_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {

                        int buy_length = TITLE.length();

                        builderStatus.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)), 0, buy_length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Bold spans cover the size, which starts after the title and a space, and the
                    // fill price, which starts after title, size, AT and three spaces. A title of
                    // 6 characters and size "1.25" put the size at [7, 11).
                    int units_top_pre = new String(TITLE + " ").length();
                    int units_bot_pre = FORMATTED_OP_SIZE.length();

                    int units_top_bot_pre = units_top_pre + units_bot_pre;

                    builderStatus.setSpan(new StyleSpan(Typeface.BOLD), units_top_pre, units_top_bot_pre, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int filled_price_top = new String(TITLE + " " + FORMATTED_OP_SIZE + " " + AT + " ").length();
                    int filled_price_bot = formatted_filled_price.length();

                    int filled_price_top_bot = filled_price_top + filled_price_bot;

                    builderStatus.setSpan(new StyleSpan(Typeface.BOLD), filled_price_top, filled_price_top_bot, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    opResult.setText(builderStatus);

                    opResultContainerView.setVisibility(View.VISIBLE);

                } else {
                    opResultContainerView.setVisibility(View.GONE);
                }

                if (status.equalsIgnoreCase("E")) {

                    opError.setVisibility(View.VISIBLE);

                } else {
                    opError.setVisibility(View.GONE);
                }

                // A fill date is shown only for status F with a date above zero. Seconds are
                // converted to milliseconds as with the bot's end date, and the result shows time
                // and day without a year.
                double op_finished_date = op.getFinishedDate();
                if (op_finished_date > 0 && status.equalsIgnoreCase("F")) {

                    Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                    cal.setTimeInMillis((long) op_finished_date * 1000);

                    String finishedDateText = DateFormat.format("HH:mm", cal).toString() + " " + DateFormat.format("dd/MM", cal).toString();

                    finishedDate.setText(finishedDateText);

                    finishedDateView.setVisibility(View.VISIBLE);

                } else {
                    finishedDateView.setVisibility(View.GONE);
                }

                // The row is added in loop order, so the numbering and the current-operation arrow
                // follow the item's list order.
                holder.opView.addView(opView);
            }

            // Final status description:
            int status_text_color_attr = R.attr.negativeRed;

            // Red is the default summary color. Statuses -1 and 0 and unknown statuses set it to
            // 0, which means no color span at all; status 4 switches to green.
            SpannableStringBuilder builderLeftColumn = new SpannableStringBuilder("");
            SpannableStringBuilder builderMiddleColumn = new SpannableStringBuilder("");

            // The summary counts operations from one: current operation index 2 reads as operation
            // 3.
            int leftColumnCount = item.getCurrentOpIndex() + 1;

            switch (item.getStatus()) {

                case -1: {
                    builderLeftColumn.append(context.getString(R.string.waiting_at_op) + " " + leftColumnCount);
                    status_text_color_attr = 0;
                    break;
                }

                case 0: {
                    builderLeftColumn.append(context.getString(R.string.waiting_at_op) + " " + leftColumnCount);
                    status_text_color_attr = 0;
                    break;
                }

                case 1: {
                    builderLeftColumn.append(context.getString(R.string.error_at_op) + " " + leftColumnCount);
                    break;
                }

                case 2: {
                    builderLeftColumn.append(context.getString(R.string.canceled_at_op) + " " + leftColumnCount);
                    break;
                }

                case 3: {
                    builderLeftColumn.append(context.getString(R.string.completed_with_stop_order));
                    break;
                }

                case 4: {
                    builderLeftColumn.append(context.getString(R.string.completed_successfully));
                    status_text_color_attr = R.attr.positiveGreen;
                    break;
                }

                case 5: {
                    builderLeftColumn.append(context.getString(R.string.finished_by_user));
                    break;
                }

                default: {
                    status_text_color_attr = 0;
                    break;
                }
            }

            // Only a color attribute above zero adds the span. An unknown status leaves the left
            // column empty with no color.
            if (status_text_color_attr > 0) {

                String status_str = builderLeftColumn.toString();
                int length = status_str.length();

                builderLeftColumn.setSpan(new ForegroundColorSpan(MarketFormatUtils.resolveThemeColor(context, status_text_color_attr)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            double ops_profit = 0.0;

            // Sum of filled operations: sells add, buys subtract
            for (RenteNixOperationItem op : operations) {

                // Operations that are not filled, or have a fill price of zero or below, add
                // nothing. Example: buying 2 at 100 gives -200 and selling 2 at 110 gives +220, so
                // the result shows 20.
                if ("F".equalsIgnoreCase(op.getStatus())) {

                    boolean isOpBuy = op.getType() == 0 || op.getType() == 3 || op.getType() == 5;

                    double price = op.getFilledPrice();
                    double amount = op.getUnits();

                    if (price > 0) {

                        double total = 0.0;

                        // Coin-margined futures count in the base coin: 100 units × contract size
                        // 10 / price 50000 = 0.02. A null category counts as not coin-margined.
                        if ("FUT_COIN_M".equalsIgnoreCase(item.getCategory())) {

                            total = (amount * item.getContractSize()) / price;

                        } else {

                            // Futures categories and all others both use units × fill price, so
                            // only the coin-margined case above counts differently.
                            final boolean cryptoRegularPair = isFuturesType(item.getCategory());

                            if (!cryptoRegularPair) {

                                total = amount * price;

                            } else {
                                total = amount * price;
                            }
                        }

                        // Buy-side operations are types 0, 3 and 5, the same rule as isBuy in the
                        // row loop.
                        if (isOpBuy) {

                            total *= -1;
                        }

                        ops_profit += total;
                    }
                }
            }

            String profitLossStr = "";

            // Coin-margined results are labeled with the market text with parentheses stripped.
            // Every other category is labeled with the trading market.
            if ("FUT_COIN_M".equalsIgnoreCase(item.getCategory())) {

                profitLossStr = MarketFormatUtils.formatAmountPadded(ops_profit, 2) + " " + MarketFormatUtils.stripParenthetical(currency);

            } else {

                final boolean isFuturesType = isFuturesType(item.getCategory());

                if (!isFuturesType) {

                    profitLossStr = MarketFormatUtils.formatAmountPadded(ops_profit, 2) + " " + tradingMarket;

                } else {
                    profitLossStr = MarketFormatUtils.formatAmountPadded(ops_profit, 2) + " " + tradingMarket;
                }
            }

            builderMiddleColumn.append(profitLossStr);

            int profitLossLength = profitLossStr.length();

            builderMiddleColumn.setSpan(new StyleSpan(Typeface.BOLD), 0, profitLossLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A paused bot replaces the whole left-column text with the paused text. clear also
            // removes any color span set above.
            if (item.isPaused()) {

                builderLeftColumn.clear();
                final String PAUSED_TXT = context.getString(R.string.paused_by_user);
                builderLeftColumn.append(PAUSED_TXT);
            }

            // profitLossStr always has a space between amount and label, so this check passes and
            // the result view is made visible here.
            if (!builderMiddleColumn.toString().isEmpty()) {

                holder.resultStatusText.setText(builderMiddleColumn);

                holder.resultStatusView.setVisibility(View.VISIBLE);

            } else {
                holder.resultStatusView.setVisibility(View.GONE);
            }

            holder.resumeStatusText.setText(builderLeftColumn);

            // Bot rows show only the last price; the ask and bid views are hidden on every bind.
            holder.askView.setVisibility(View.GONE);
            holder.bidView.setVisibility(View.GONE);

            holder.lastView.setVisibility(View.VISIBLE);

            // Bind chart
            bindChart(item, holder);

            // The chart is drawn through bindChart just above. The offset view is hidden on every
            // bind.
            holder.offsetView.setVisibility(View.GONE);

            // A last price of exactly zero shows "-" instead of a formatted zero.
            if (item.getLastPrice() != 0) {
                holder.lastValueLabel.setText(MarketFormatUtils.formatFullAmount(item.getLastPrice()));
            } else {

                holder.lastValueLabel.setText("-");
            }

            // Tapping the currency area or the whole container calls the same listener method with
            // this row's item. The handler holds the item, so it stays tied to the item it was
            // bound with.
            holder.currencyView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (listener != null) {

                        listener.onStop(item);
                    }
                }
            });

            holder.containerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (listener != null) {

                        listener.onStop(item);
                    }
                }
            });

            // The options menu is built on each tap with the popup menu style. Nothing opens when
            // no listener is set.
            holder.optionsIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (listener != null) {

                        // Show our own themes:
                        Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                        final PopupMenu popup = new PopupMenu(wrapper, holder.optionsIcon);

                        // Inflating the Popup using xml file
                        popup.inflate(R.menu.trading_bot_finished_item_menu);

                        // Each menu id is passed to one listener callback with the row's item.
                        // Returning true marks every click as handled.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                int itemId = menuItem.getItemId();

                                if (itemId == R.id.delete) {

                                    if (listener != null) {

                                        listener.onDuplicate(item);
                                    }

                                } else if (itemId == R.id.recreate) {

                                    if (listener != null) {

                                        listener.onDelete(item);
                                    }

                                } else if (itemId == R.id.restart && listener != null) {

                                    listener.onDetails(item);
                                }

                                return true;
                            }

                        });

                        final Menu menu = popup.getMenu();

                        if (null != menu) {

                            // Only pro items change the menu: the recreate entry shows only for
                            // broker bots, restart is hidden, and delete is shown. For other items
                            // the visibility defined in the menu resource stays as it is.
                            final boolean isPro = item.isPro();

                            if (isPro) {

                                if (item.isBroker()) {

                                    menu.findItem(R.id.recreate).setVisible(true);
                                } else {

                                    menu.findItem(R.id.recreate).setVisible(false);
                                }

                                menu.findItem(R.id.restart).setVisible(false);

                                menu.findItem(R.id.delete).setVisible(true);
                            }

                            //Show the menu
                            popup.show();
                        }
                    }
                }
            });

            // Repeat and notification icons are hidden on every bind, in both branches below.
            holder.repeatIcon.setVisibility(View.GONE);
            holder.notifIcon.setVisibility(View.GONE);

            if (showAggregate) {

                if (item.getAggregateIds() != null && !item.getAggregateIds().isEmpty()) {

                    // The number of earlier runs is the number of "#"-separated parts: "a#b#c"
                    // counts 3. split drops trailing empty parts, so "a#b#" counts 2.
                    String[] operations_aggregate = item.getAggregateIds().split("#");

                    int previously_completed_bots = operations_aggregate.length;

                    double previously_profit = item.getAggregateProfit();

                    final boolean isFuturesOp = MarketFormatUtils.isFuturesMarket(item.getCategory());

                    String formattedAmount = "";

                    if (isFuturesOp) {

                        formattedAmount = MarketFormatUtils.formatFullAmount(previously_profit);

                    } else {

                        formattedAmount = MarketFormatUtils.formatFullAmount(previously_profit);
                    }

                    holder.resumeAggregateView.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builderPreviouslyCompleted = new SpannableStringBuilder("");

                    builderPreviouslyCompleted.append(context.getString(R.string.previously_completed) + " " + previously_completed_bots + " " + context.getString(R.string.times).toLowerCase());

                    // The count is colored starting after the label and a space. With a
                    // 20-character label and 12 runs, the span covers [21, 23).
                    int text_start = new String(context.getString(R.string.previously_completed) + " ").length();
                    int num_end = new String("" + previously_completed_bots).length();

                    builderPreviouslyCompleted.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), text_start, text_start + num_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.aggregateCountText.setText(builderPreviouslyCompleted);

                    SpannableStringBuilder builderPreviouslyProfit = new SpannableStringBuilder("");

                    String profitPreviouslyText = formattedAmount + " " + tradingMarket;

                    builderPreviouslyProfit.append(context.getString(R.string.previously_total_profit) + " " + profitPreviouslyText);

                    // The earlier profit and its currency label are bold, starting after the
                    // profit label and a space.
                    int profit_text_start = new String(context.getString(R.string.previously_total_profit) + " ").length();
                    int profit_num_end = profitPreviouslyText.length();

                    builderPreviouslyProfit.setSpan(new StyleSpan(Typeface.BOLD), profit_text_start, profit_text_start + profit_num_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.aggregateProfitText.setText(builderPreviouslyProfit);

                    // The info icon passes this item to the listener.
                    holder.aggregateInfoIcon.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            if (listener != null) {

                                listener.onStart(item);
                            }
                        }
                    });

                } else {
                    holder.resumeAggregateView.setVisibility(View.GONE);
                }

            } else {

                holder.repeatIcon.setVisibility(View.GONE);
                holder.notifIcon.setVisibility(View.GONE);

                holder.resumeAggregateView.setVisibility(View.GONE);

            }

            // Broker bots show a section whose link calls the listener with this item. Other bots
            // hide the section.
            if (item.isBroker()) {

                holder.brokerView.setVisibility(View.VISIBLE);

                holder.seeBrokerBots.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (listener != null) {

                            listener.onEdit(item);
                        }
                    }
                });

            } else {
                holder.brokerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;

        switch (viewType) {

            case 0: {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_item_new_row_v2_rd, parent, false);

                vh = new RenteNixViewHolder(view);
                break;
            }

            case 1: {

                // Inflated without a parent, so the layout_ attributes of the root in the loading
                // layout are not applied.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_loading_row_v2, null);

                vh = new LoadingViewHolder(view);
                break;
            }
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {

            case 0: {

                // The item is taken straight from the list. A placeholder row bound as type 0
                // (after endReached) is an empty RenteNixItem.
                final RenteNixItem item = (RenteNixItem) items.get(position);
                bindItem((RenteNixViewHolder) holder, item, position);
                break;
            }

            case 1: {

                bindLoadingRow((LoadingViewHolder) holder, position);
                break;
            }
        }
    }

    /**
     * Caches every child view of a bot row once, at creation. bindItem reads these fields instead
     * of looking views up on every bind.
     */
    public static class RenteNixViewHolder extends RecyclerView.ViewHolder {

        public View containerView;

        public View colorView;
        public TextView statusIndicator;

        public View offsetView;
        public TextRoundCornerProgressBar lossProgressBarAux;
        public TextRoundCornerProgressBar lossProgressBar;
        public TextView profitLossLabel;
        public TextRoundCornerProgressBar profitProgressBar;
        public TextRoundCornerProgressBar profitProgressBarAux;

        public View currencyView;
        public ImageView currencySettleIcon;
        public ImageView currencyIcon;
        public TextView currencySymbol;
        public TextView currencySeparator;
        public TextView tradingMarket;
        public TextView dateLabel;

        public View accountView;
        public TextView accountLabel;

        public View spotView;

        public View marginView;
        public TextView marginLabel;

        public View futuresView;
        public TextView futuresLabel;

        public View virtualView;

        public View linkGroupView;
        public ImageView linkGroupImage;

        public View askView;
        public TextView askValueLabel;

        public View bidView;
        public TextView bidValueLabel;

        public View lastView;
        public TextView lastValueLabel;

        public View profitChartView;

        /**
         * Package-private, unlike its neighbors; bindChart reaches it through the holder from
         * inside this file.
         */
        LineChart priceChart;
        public TextView chartLoadingText;

        /**
         * These icons are hidden on every bind by bindItem; optionsIcon opens the menu.
         */
        public ImageView repeatIcon;       // Repeat
        public ImageView notifIcon;        // Notifications
        public TextView optionsIcon;       // Options menu

        // Ops

        public LinearLayout opView;

        public View resumeView;

        public TextView resumeStatusText;

        public View resultStatusView;
        public TextView resultStatusText;

        public View resumeAggregateView;
        public TextView aggregateCountText;
        public TextView aggregateProfitText;
        public ImageView aggregateInfoIcon;

        public ViewGroup brokerView;
        public TextView seeBrokerBots;

        /**
         * Each lookup returns null when the layout has no view with that id, and bindItem does not
         * check these fields for null, apart from the leverage view inside operation rows.
         */
        public RenteNixViewHolder(View view) {
            super(view);

            statusIndicator = (TextView) view.findViewById(R.id.statusIndicator);

            offsetView = view.findViewById(R.id.offsetView);

            accountView = view.findViewById(R.id.accountView);
            accountLabel = (TextView) view.findViewById(R.id.accountLabel);

            spotView = view.findViewById(R.id.spotView);

            marginView = view.findViewById(R.id.marginView);
            marginLabel = (TextView) view.findViewById(R.id.marginLabel);

            futuresView = view.findViewById(R.id.futuresView);
            futuresLabel = (TextView) view.findViewById(R.id.futuresLabel);

            virtualView = view.findViewById(R.id.virtualView);

            linkGroupView = view.findViewById(R.id.linkGroupView);
            linkGroupImage = (ImageView) view.findViewById(R.id.linkGroupImage);

            askView = view.findViewById(R.id.askView);
            askValueLabel = (TextView) view.findViewById(R.id.askValueLabel);

            bidView = view.findViewById(R.id.bidView);
            bidValueLabel = (TextView) view.findViewById(R.id.bidValueLabel);

            lastView = view.findViewById(R.id.lastView);

            lastValueLabel = (TextView) view.findViewById(R.id.lastValueLabel);

            priceChart = (LineChart) view.findViewById(R.id.priceChart);
            chartLoadingText = (TextView) view.findViewById(R.id.chartLoadingText);

            dateLabel = (TextView) view.findViewById(R.id.date);

            profitChartView = view.findViewById(R.id.profitChartView);

            lossProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBarAux);
            lossProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.lossProgressBar);
            profitLossLabel = (TextView) view.findViewById(R.id.profitLossLabel);

            profitProgressBar = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBar);
            profitProgressBarAux = (TextRoundCornerProgressBar) view.findViewById(R.id.profitProgressBarAux);

            containerView = view.findViewById(R.id.containerView);

            colorView = view.findViewById(R.id.colorView);

            currencyView = view.findViewById(R.id.currency_view);
            currencySettleIcon = (ImageView) view.findViewById(R.id.currency_settle_icon);
            currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);

            currencySymbol = (TextView) view.findViewById(R.id.currencySymbol);
            currencySeparator = (TextView) view.findViewById(R.id.currencySeparator);
            tradingMarket = (TextView) view.findViewById(R.id.tradingMarket);

            repeatIcon = (ImageView) view.findViewById(R.id.repeatIcon);
            notifIcon = (ImageView) view.findViewById(R.id.notifIcon);
            optionsIcon = (TextView) view.findViewById(R.id.optionsIcon);

            // Ops
            opView = (LinearLayout) view.findViewById(R.id.op_view);

            resumeView = view.findViewById(R.id.resumeView);

            resumeStatusText = (TextView) view.findViewById(R.id.resumeStatusText);

            resultStatusView = view.findViewById(R.id.resultStatusView);
            resultStatusText = (TextView) view.findViewById(R.id.resultStatusText);

            resumeAggregateView = view.findViewById(R.id.resumeAggregateView);

            aggregateCountText = (TextView) view.findViewById(R.id.aggregateCountText);
            aggregateProfitText = (TextView) view.findViewById(R.id.aggregateProfitText);
            aggregateInfoIcon = (ImageView) view.findViewById(R.id.aggregateInfoIcon);

            brokerView = (ViewGroup) view.findViewById(R.id.brokerView);
            seeBrokerBots = (TextView) view.findViewById(R.id.seeBrokerBots);
        }
    }

    /**
     * Holder for the loading row. It only keeps the progress bar found in the layout;
     * bindLoadingRow changes nothing on it.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {

            super(view);

            progressBar = (ProgressBar) view.findViewById(R.id.loadingView);
        }
    }
}
