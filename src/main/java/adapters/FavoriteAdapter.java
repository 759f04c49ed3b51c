/*
 * Binds favorite markets into RecyclerView rows, each showing a pair label, coin icons, last
 * price, fiat price, a colored change line and a small filled price-history chart.
 * onCreateViewHolder inflates a row into a FavoriteViewHolder, and onBindViewHolder casts the item
 * at that position to FavoriteItem and hands it to bindFavoriteItem, which fills every view and
 * sets fresh click listeners on each bind. The adapter keeps its own copy of the list, so data
 * changes only through setItems, which also empties the position-to-holder map and redraws
 * everything. The listener field is read when a click happens; selectable is read both while
 * binding and when a click happens.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Receives row events, each with the FavoriteItem bound to that row: onFavoriteClick comes
     * from the chart icon, onFavoriteSelected from a tap on the row and onFavoriteLongClick from a
     * long press on the row.
     */
    public interface OnFavoriteActionListener {
        void onFavoriteClick(FavoriteItem item);
        void onFavoriteLongClick(FavoriteItem item);
        void onFavoriteSelected(FavoriteItem item);
    }

    private Context context;
    /**
     * Adapter-owned list of FavoriteItem rows; it is only cleared and refilled, never reassigned,
     * so it never shares the caller's list.
     */
    private ArrayList items;

    private OnFavoriteActionListener listener;
    private DecimalFormat priceFormat;
    /**
     * Fiat price formatter using US-locale digits; the constructor gives it pattern 0.00 with
     * rounding DOWN, so 12.349 is shown as 12.34.
     */
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * Maps each bound position to the holder most recently bound there; filled in onBindViewHolder
     * and emptied by setItems.
     */
    private HashMap holders;
    /**
     * When false, every bind clears the row's selected state and a tap does not toggle it.
     */
    private boolean selectable = false;

    /**
     * A null or empty list leaves the adapter empty; otherwise the elements are copied in, so
     * later changes to the caller's list are not seen here.
     */
    public FavoriteAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = new ArrayList();
        this.holders = new HashMap();

        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00#");

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(OnFavoriteActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows in place and drops every cached holder, because the old positions no
     * longer match the new rows; notifyDataSetChanged then rebinds all visible rows.
     */
    public void setItems(ArrayList items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.holders.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item_row_rd, parent, false);
        FavoriteAdapter.FavoriteViewHolder holder = new FavoriteAdapter.FavoriteViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        FavoriteAdapter.FavoriteViewHolder holder = (FavoriteAdapter.FavoriteViewHolder) h;
        // Every element must be a FavoriteItem for this cast; a null element is passed on, and
        // bindFavoriteItem returns without touching the row, so the row keeps its earlier content.
        final FavoriteItem item = (FavoriteItem) items.get(position);

        bindFavoriteItem(holder, item, position);

        if (holder != null) {
            // Overwrites any holder stored earlier for this position; a recycled holder can end up
            // stored under several positions.
            holders.put(position, holder);
        }
    }

    private void bindFavoriteItem(final FavoriteViewHolder holder, final FavoriteItem item, int position) {
        if (item == null) {
            return;
        }
        ExchangeInfoItem exchangeInfo = item.getInfoItem();
        String quote = item.getTradingMarket();
        String base = item.getMarket();

        // Label rules: with exchange info, the display name wins, otherwise the symbol plus " / "
        // and the quote symbol (BTC / USDT); without exchange info, the market and trading market
        // joined by "/" with no spaces (ETH/BTC), or the market alone when the trading market is
        // null or empty.
        String symbol = "";
        if (exchangeInfo != null) {
            if (exchangeInfo.hasDisplayName()) {
                symbol = exchangeInfo.getDisplayName();
            } else {
                symbol = exchangeInfo.getSymbol();
                String exchangeQuote = exchangeInfo.getQuoteSymbol();
                if (exchangeQuote != null && !exchangeQuote.isEmpty()) {
                    symbol = symbol + " / " + exchangeQuote;
                }
            }

            // The market tag is shown only on the exchange-info path, and only when the tag is
            // non-empty.
            String tag = exchangeInfo.getMarketTag();
            if (tag != null && !tag.isEmpty()) {
                holder.marketTagText.setText(tag);
                holder.marketTagText.setVisibility(View.VISIBLE);
            } else {
                holder.marketTagText.setVisibility(View.GONE);
            }
        } else {
            if (quote != null && !quote.isEmpty()) {
                symbol = base + "/" + quote;
            } else {
                symbol = base;
            }
            holder.marketTagText.setVisibility(View.GONE);
        }

        holder.symbolText.setText(symbol);

        // Settle coin icon
        if (exchangeInfo != null && exchangeInfo.hasSettleCoin()) {
            // The settle icon is hidden when there is no exchange info, no settle coin, or the
            // path builder returns null or empty; Glide loads the path into the view
            // asynchronously.
            String settleCoin = exchangeInfo.getSettleCoin();
            String settleIcon = MarketFormatUtils.buildCoinIconPath(settleCoin, context);
            if (settleIcon != null && !settleIcon.isEmpty()) {
                Glide.with(context).load(settleIcon).into(holder.settleIcon);
                holder.settleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }
        } else {
            holder.settleIcon.setVisibility(View.GONE);
        }

        // symbol is never null on the exchangeInfo branch unless getSymbol returns null.
        // getMarket() is dereferenced unconditionally.
        if (symbol != null) {
            // Icon name: the exchange info's icon name when there is one; otherwise the lowercased
            // market, with "_" prefixed when it starts with a digit ("1abc" becomes "_1abc") and
            // any parenthetical removed by stripParenthetical.
            String currencyImg = item.getMarket().toLowerCase();
            if (exchangeInfo != null && exchangeInfo.getIconName() != null) {
                currencyImg = exchangeInfo.getIconName();
            } else {
                if (currencyImg != null && !currencyImg.isEmpty() && Character.isDigit(currencyImg.charAt(0))) {
                    currencyImg = "_" + currencyImg;
                }
                if (currencyImg.contains("(") && currencyImg.contains(")")) {
                    currencyImg = MarketFormatUtils.stripParenthetical(currencyImg);
                }
            }
            // In night mode the EUR and USD icon names become eur_w and usd_w; the match ignores
            // case, so the lowercased "eur" from the market also matches.
            if (currencyImg.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                currencyImg = "eur_w";
            } else if (currencyImg.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                currencyImg = "usd_w";
            }
            String iconPath = MarketFormatUtils.buildCoinIconPath(currencyImg, context);
            if (iconPath != null && !iconPath.isEmpty()) {
                Glide.with(context).load(iconPath).into(holder.currencyIcon);
                holder.currencyIcon.setVisibility(View.VISIBLE);
            } else {
                holder.currencyIcon.setVisibility(View.GONE);
            }
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String currencyName = item.getNameLong();

        holder.currencyNameText.setText(currencyName);

        double price = item.getLast();
        holder.priceText.setText(MarketFormatUtils.formatAmountNoGroup(price, true));

        // Fiat price is shown only when it is above zero; zero or a negative value shows "-". The
        // double is first made into a BigDecimal at scale 10, then amountFormat truncates it to
        // two places, so 12.3456 is shown as "12.34" followed by a space and the fiat symbol.
        if (item.getPriceFiat() > 0) {
            String priceFiat = amountFormat.format(new BigDecimal(item.getPriceFiat()).setScale(10, RoundingMode.HALF_DOWN));
            priceFiat += " " + item.getFiatSymbol();
            holder.priceFiatText.setText(priceFiat);
        } else {
            holder.priceFiatText.setText("-");
        }

        // The text color follows the sign of the absolute change: green above zero, red below
        // zero, and the primary text color at exactly zero.
        double change = item.getIncrement();
        if (change > 0) {
            holder.changeText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (change < 0) {
            holder.changeText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.changeText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        double changePerc = item.getIncrementPerc();
        // Only a positive absolute change gets an explicit "+", and the same sign is put in front
        // of both the amount and the percentage. The percentage is computed from changePerc but
        // takes its sign from change, and formatAmountRounded is given 2 for it.
        String sign = change > 0 ? "+" : "";

        String changePercText = sign + MarketFormatUtils.formatAmountRounded(changePerc, true, false, 2) + "%";
        String changeText = sign + MarketFormatUtils.formatAmountNoGroup(change, true);
        changeText += " (" + changePercText + ")";
        holder.changeText.setText(changeText);

        final LineChart chart = holder.priceChart;
        // Each history value becomes a chart entry whose x is its index (0, 1, 2, ...) and whose y
        // is the value as a float.
        ArrayList<Entry> values = new ArrayList<Entry>();
        int index = 0;
        ArrayList<Double> items = item.getPriceValues();
        if (items != null) {
            for (Double d : items) {
                values.add(new Entry(index, d.floatValue()));
                index++;
            }
        }

        // A missing history list is treated like an empty one.
        if (items == null || items.isEmpty()) {
            holder.loadingText.setVisibility(View.VISIBLE);
        } else {
            holder.loadingText.setVisibility(View.GONE);
        }

        LineDataSet set1 = null;

        // A recycled holder's chart already has data from an earlier bind, so its first dataset is
        // reused with the new values, and both the data and the chart are told to recompute. Only
        // a chart with no data gets the one-time styling below and a new LineData.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);

            // Zero viewport offsets, together with hidden labels, legend, grid and axis lines, let
            // the line fill the whole view; touch, drag, scale and zoom are all turned off, so the
            // chart only displays.
            chart.setViewPortOffsets(0, 0, 0, 0);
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

            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);

            chart.setDoubleTapToZoomEnabled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }

        // Line color follows the percentage change, not the absolute change used for the text
        // color: above zero takes the bid colors, zero or below takes the ask colors. These colors
        // are set on every bind because a reused dataset keeps the colors of the previous row.
        if (changePerc > 0) {
            set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            if (Utils.getSDKInt() >= 18) {

                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            }
        } else {
            set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
            }
        }

        // Clears any selection left on a recycled row; when selectable is true the view keeps
        // whatever selected state it already had.
        if (!selectable) {
            holder.container.setSelected(false);
        }


        // Listeners are set again on each bind so they capture this bind's item and holder; they
        // read listener and selectable when clicked, so later setListener or setSelectable calls
        // take effect without a rebind.
        holder.chartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFavoriteClick(item);
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    // The toggle happens before the callback, so onFavoriteSelected runs after the
                    // new selected state is set; the callback fires whether or not the row is
                    // selectable.
                    boolean select = !holder.container.isSelected();
                    holder.container.setSelected(select);
                }
                if (listener != null) {
                    listener.onFavoriteSelected(item);
                }
            }
        });

        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onFavoriteLongClick(item);
                }
                // Long press marks the row selected even when selectable is false. Returning true
                // consumes the event, so no click follows.
                holder.container.setSelected(true);
                return true;
            }
        });
    }

    /**
     * Each field comes from one findViewById lookup in favorite_item_row_rd; an id missing from
     * that layout leaves its field null, and binding would then throw.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public View container;
        LineChart priceChart;
        public TextView loadingText;
        public TextView symbolText;
        public TextView marketTagText;
        public TextView currencyNameText;
        public ImageView settleIcon;
        public ImageView currencyIcon;
        public TextView priceText;
        public TextView priceFiatText;
        public TextView changeText;
        public ImageView chartIcon;

        public FavoriteViewHolder(final View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.containerView);
            priceChart = (LineChart) itemView.findViewById(R.id.priceChart);
            loadingText = itemView.findViewById(R.id.loadingText);
            symbolText = itemView.findViewById(R.id.symbol);
            marketTagText = itemView.findViewById(R.id.marketTag);
            currencyNameText = itemView.findViewById(R.id.currencyName);
            settleIcon = itemView.findViewById(R.id.currency_settle_icon);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            priceText = itemView.findViewById(R.id.price);
            priceFiatText = itemView.findViewById(R.id.priceFiat);
            changeText = itemView.findViewById(R.id.increment);
            chartIcon = itemView.findViewById(R.id.chartIcon);
        }
    }
}
