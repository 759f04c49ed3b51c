/*
 * Shows a list of currency balances in a RecyclerView, one row per CurrencyBalanceItem, with an
 * icon, the pair symbol, the long name, the amount in the currency and in its trading market, a
 * fiat price and a coloured percentage change. The adapter keeps its own list, and replaceItems
 * swaps that list's contents and rebinds every visible row. onCreateViewHolder inflates a row and
 * caches its views in BalanceViewHolder, and onBindViewHolder hands each row to bindItem. Taps on
 * a row go to the optional OnBalanceClickListener. The price format and fiat label are fixed in
 * the constructor.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class BalanceAdapter3 extends RecyclerView.Adapter {

    /**
     * The adapter's own list, filled from the constructor's list and later by replaceItems;
     * bindItem casts every element to CurrencyBalanceItem.
     */
    private ArrayList items;

    /**
     * May be null; row click handlers read it at tap time, so a listener set after binding still
     * receives taps.
     */
    private OnBalanceClickListener listener;
    private Context context;
    /**
     * US-locale pattern "0.00" with DOWN rounding, so the separator is always '.' and 12.349 shows
     * as "12.34".
     */
    private DecimalFormat priceFormat;
    private String fiatCurrency;

    /**
     * Fills one recycled holder from the item at position; every view is set on every call so
     * nothing from the previous item stays visible.
     */
    public void bindItem(BalanceViewHolder holder, int position) {
        final CurrencyBalanceItem item = (CurrencyBalanceItem)items.get(position);

        // A new listener is attached on each bind so the captured item matches the row now shown,
        // not the one the holder showed before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBalanceClick(item);
                }
            }
        });

        // The icon key is the lowercased currency code; a key starting with a digit gets "_" in
        // front, e.g. "1xyz" becomes "_1xyz".
        String icon = item.getCurrency().toLowerCase();

        if (icon != null && !icon.isEmpty() && Character.isDigit(icon.charAt(0))) {
            icon = "_" + icon;
        }
        // In night mode the EUR and USD keys switch to "eur_w" and "usd_w"; other keys are
        // unchanged.
        if (icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            icon = "eur_w";
        } else
        if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            icon = "usd_w";
        }

        String path = MarketFormatUtils.buildCoinIconPath(icon, context);
        // With no icon path the view is set to GONE, so it takes no space; otherwise Glide loads
        // it and visibility is set back to VISIBLE for recycled rows.
        if (path == null || path.isEmpty()) {
            holder.currencyIcon.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(path).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        }

        String currency = item.getCurrency().toUpperCase();
        String tradingMarket = item.getTradingMarket().toUpperCase();
        // For example, currency "eth" in market "btc" shows as "ETH/BTC".
        String currencySymbol = currency + "/" + tradingMarket;

        holder.currencySymbol.setText(currencySymbol);
        holder.currencyName.setText(item.getCurrencyLong());

        // The amount is built into a BigDecimal from its string form and rounded to 10 decimals
        // before formatting; a string that is not a plain number, such as "NaN", makes the
        // constructor throw NumberFormatException.
        String balance = String.valueOf(item.getBalance());
        BigDecimal balanceBD = new BigDecimal(balance);
        balanceBD = balanceBD.setScale(10, RoundingMode.HALF_DOWN);

        String balanceTradingMarket = String.valueOf(item.getTradingMarketBalance());
        BigDecimal balanceTradingMarketBD = new BigDecimal(balanceTradingMarket);
        balanceTradingMarketBD = balanceTradingMarketBD.setScale(10, RoundingMode.HALF_DOWN);

        // One formatter serves both amounts, so its pattern is reapplied before each use. DOWN
        // rounding truncates: BTC uses "0.00####" (2 to 6 decimals, 0.123456789 gives "0.123456"),
        // ETH and BCH use "0.00##" (2 to 4), every other code exactly 2 (5.999 gives "5.99").
        DecimalFormat dfAmount = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        dfAmount.setRoundingMode(RoundingMode.DOWN);

        String qty = "";
        if (currency.equalsIgnoreCase("BTC")) {
            dfAmount.applyPattern("0.00####");
        } else if (currency.equalsIgnoreCase("ETH")) {
            dfAmount.applyPattern("0.00##");
        } else if (currency.equalsIgnoreCase("BCH")) {
            dfAmount.applyPattern("0.00##");
        } else {
            dfAmount.applyPattern("0.00");
        }
        qty = dfAmount.format(balanceBD) + " " + currency;

        // The market amount follows the same precision rule, chosen by the trading market code
        // instead of the currency.
        String qtyTradingMarket = "";
        if (tradingMarket.equalsIgnoreCase("BTC")) {
            dfAmount.applyPattern("0.00####");
        } else if (tradingMarket.equalsIgnoreCase("ETH")) {
            dfAmount.applyPattern("0.00##");
        } else if (tradingMarket.equalsIgnoreCase("BCH")) {
            dfAmount.applyPattern("0.00##");
        } else {
            dfAmount.applyPattern("0.00");
        }
        qtyTradingMarket = dfAmount.format(balanceTradingMarketBD) + " " + tradingMarket;

        holder.balance.setText(qty);
        holder.tradingMarketBalance.setText(qtyTradingMarket);

        // Formatted with the shared "0.00" format and followed by the fiat code passed to the
        // constructor.
        String price = priceFormat.format(item.getPriceFiat());

        holder.fiatPrice.setText(price + " " + fiatCurrency);

        // Only a positive change gets an explicit "+"; zero gets neither sign nor arrow.
        String sign = "";
        if (item.getPriceIncrement() > 0) {
            sign = "+";
        }
        String arrow = "";

        // Text colour comes from the theme and is set in every branch, including zero, so a
        // recycled row never keeps the previous item's colour.
        if (item.getPriceIncrement() > 0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            arrow = "▲";
        } else if (item.getPriceIncrement() < 0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            arrow = "▼";
        } else {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        // The change is formatted to 2 decimals, followed by "%" and the arrow, e.g. a rise prints
        // "+", the value, then "% ▲".
        String increment = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2) + "%" + " " + arrow;

        holder.fiatIncrement.setText(increment);
    }

    /**
     * itemList must not be null, since its elements are copied into a new list with addAll.
     */
    public BalanceAdapter3(Context context, ArrayList itemList, String fiatCurrency) {
        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(itemList);
        this.fiatCurrency = fiatCurrency;
        priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params from the row's root
        // element are applied.
        View itemRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_rd_v2_row, parent, false);
        BalanceViewHolder viewHolder = new BalanceViewHolder(itemRow);
        return viewHolder;
    }

    /**
     * Replaces the click target for all rows; null makes taps do nothing.
     */
    public void setListener(OnBalanceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the CurrencyBalanceItem of the tapped row.
     */
    public static interface OnBalanceClickListener {
        void onBalanceClick(CurrencyBalanceItem item);
    }

    /**
     * Clears and refills the adapter's own list, then notifyDataSetChanged rebinds every visible
     * row; a null argument makes addAll throw.
     */
    public void replaceItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        BalanceAdapter3.this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BalanceViewHolder instances.
        bindItem((BalanceViewHolder) holder, position);
    }

    /**
     * The constructor always sets items, so the null branch returns 0 only as a guard.
     */
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Looks up each row view once when the row is inflated, so binding does no findViewById calls.
     */
    public static class BalanceViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView currencyIcon;
        public TextView currencyName;
        public TextView currencySymbol;
        public TextView balance;
        public TextView tradingMarketBalance;
        public ViewGroup titleView;
        public TextView fiatPrice;
        public TextView fiatIncrement;

        public BalanceViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleView);
            // container is the view that receives the row tap listener in bindItem.
            container = view.findViewById(R.id.containerView);
            currencyIcon = (ImageView)view.findViewById(R.id.currency_icon);
            currencyName = (TextView)view.findViewById(R.id.currency);
            currencySymbol = (TextView)view.findViewById(R.id.currencySymbol);
            balance = (TextView)view.findViewById(R.id.balance);
            tradingMarketBalance = (TextView)view.findViewById(R.id.balanceTradingMarket);
            fiatPrice = (TextView)view.findViewById(R.id.fiatPrice);
            fiatIncrement = (TextView)view.findViewById(R.id.fiatIncrement);
        }
    }
}
