/*
 * Shows one row per margin currency balance in a RecyclerView. Each row has an icon, a currency
 * pair label, two balances, a fiat price with its change, and a margin panel that can be expanded.
 * The rows come from a private list that the constructor fills and setItems replaces.
 * onBindViewHolder passes each row to bindItem, which fills the views held by BalanceViewHolder
 * from one CurrencyBalanceItem. Row clicks go to the optional OnBalanceClickListener. The expand
 * button flips the item's expanded flag and asks for that row to be rebound, so the flag lives on
 * the item and not on the recycled view.
 */
package app.balance;

import app.util.MarketFormatUtils;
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
import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.TradingConstants;

public class BalanceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Belongs to the adapter: the constructor and setItems copy the elements into it, so later
     * changes to the caller's list only show up after setItems is called again.
     */
    private ArrayList items;
    private String fiatCurrency;
    /**
     * Built once in the constructor and shared by every bind, so each row's fiat price uses the
     * same two-decimal, round-down format.
     */
    private DecimalFormat fiatFormat;
    /**
     * May stay null; the row click handler checks it only at click time, so setListener also works
     * for rows that are already bound.
     */
    private OnBalanceClickListener listener;

    public BalanceAdapter(Context context, ArrayList items, String fiatCurrency) {

        this.context = context;
        // Copying into a new list keeps the adapter's contents separate from the list the caller
        // passed in.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.fiatCurrency = fiatCurrency;

        //config - fiat
        fiatFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // Rounding down means a price is never shown higher than it is, for example 12.349 shows
        // as "12.34".
        fiatFormat.setRoundingMode(RoundingMode.DOWN);
        fiatFormat.applyPattern("0.00");

    }

    /**
     * Fills every view of one row from the item at the given position, and sets up the click
     * handlers on the row and on the expand button. The item is final so both anonymous handlers
     * can capture it.
     */
    public void bindItem(final BalanceViewHolder holder, int position) {

        //items
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        //title
        holder.containerView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound.
                if (listener != null){
                    listener.onItemClick(item);
                }
            }
        });

        //icon
        //if the currency code starts with a digit charater add at start "_"
        String iconSymbol = item.getCurrency().toLowerCase();
        // Codes that start with a digit get an underscore in front, for example "1inch" becomes
        // "_1inch". The icon path is built from this name, so the underscore has to be added
        // before the path is made.
        if(iconSymbol != null && !iconSymbol.isEmpty() && Character.isDigit(iconSymbol.charAt(0))){
            iconSymbol = "_" + iconSymbol;
        }
        //patch for eur / usd
        //fiat icons have a "w" version for the Dark mode cases
        if(iconSymbol.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            // iconSymbol is lower case here, and equalsIgnoreCase still matches "eur". In night
            // mode the dark-theme fiat icon name replaces it.
            iconSymbol = "eur_w";
        } else if(iconSymbol.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            iconSymbol = "usd_w";
        }
        String finalPath = MarketFormatUtils.buildCoinIconPath(iconSymbol, context);
        // With no usable path the icon is hidden, so a recycled row does not keep showing the
        // previous currency's image.
        if(finalPath != null && !finalPath.isEmpty()) {
            Glide.with(context).load(finalPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        //currency symbol, to build correctly merged couples
        String currency = item.getCurrency().toUpperCase();
        String tradingMarket = item.getTradingMarket().toUpperCase();
        // For example, currency "btc" with trading market "usdt" gives the label "BTC/USDT".
        String currencyCoupleLabel = currency + "/" + tradingMarket;

        holder.currencySymbol.setText(currencyCoupleLabel);
        holder.currency.setText(item.getCurrencyLong());

        //balance
        BigDecimal balance = new BigDecimal((item.getBalance()));
        // new BigDecimal(double) keeps the double's exact binary expansion. Cutting it to 10
        // decimals first leaves a short value for the round-down formatting below.
        balance = balance.setScale(10, RoundingMode.HALF_DOWN);

        BigDecimal balanceTradingMarket = new BigDecimal((item.getTradingMarketBalance()));
        balanceTradingMarket = balanceTradingMarket.setScale(10, RoundingMode.HALF_DOWN);

        //config - crypto
        DecimalFormat df = null;
        df = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);

        //first element of the couple
        if(currency.equalsIgnoreCase("BTC")) {
            // BTC shows 2 to 6 decimals, for example 0.123456789 shows as "0.123456" and 1 shows
            // as "1.00". ETH and BCH allow up to 4 decimals, and every other code gets exactly 2.
            df.applyPattern("0.00####");
        } else if(currency.equalsIgnoreCase("ETH")) {
            df.applyPattern("0.00##");
        } else if(currency.equalsIgnoreCase("BCH")) {
            df.applyPattern("0.00##");
        } else {
            //standard 2 decimals for other coins
            df.applyPattern("0.00");
        }
        // The currency balance has to be formatted here, before the same df is given the trading
        // market's pattern below.
        String balanceLabel = df.format(balance) + " " + currency;

        //second element of the couple
        if(tradingMarket.equalsIgnoreCase("BTC")) {
            // The same df is given a new pattern for the second code of the pair, so the trading
            // market balance follows its own decimal rule.
            df.applyPattern("0.00####");
        } else if(tradingMarket.equalsIgnoreCase("ETH")) {
            df.applyPattern("0.00##");
        } else if(tradingMarket.equalsIgnoreCase("BCH")) {
            df.applyPattern("0.00##");
        } else {
            //standard 2 decimals for other coins
            df.applyPattern("0.00");
        }

        DecimalFormat dfStdPrice = null;
        dfStdPrice = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        dfStdPrice.setRoundingMode(RoundingMode.DOWN);
        // Margin equity and borrowed values always show four decimals, rounded down, for example
        // 1.23456 shows as "1.2345".
        dfStdPrice.applyPattern("0.0000");

        String balanceTradingMarketLabel = df.format(balanceTradingMarket) + " " + tradingMarket;

        holder.balance.setText(balanceLabel);
        holder.balanceTradingMarket.setText(balanceTradingMarketLabel);

        //config fiat price
        String fiatPriceText = fiatFormat.format(item.getPriceFiat());
        holder.fiatPrice.setText(fiatPriceText+ " " + fiatCurrency);

        //fiat increment
        String sign = "";
        String symbol = "";
        // Only positive changes get a "+" added in front of the formatted amount.
        if(item.getPriceIncrement() > 0){
            sign = "+";
        }

        if(item.getPriceIncrement() > 0.0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            symbol = "▲";

        } else if(item.getPriceIncrement() < 0.0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            symbol = "▼";
        } else {
            // Zero falls here with no arrow. So does NaN, because both comparisons above are false
            // for it.
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        // For a positive change the text is "+", then the amount formatted to 2 decimals, then "%
        // ▲".
        String priceIncrementText = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2) + "% " + symbol;
        holder.fiatIncrement.setText(priceIncrementText);

        //margin data
        holder.marketSubviewLabel.setText(currency);
        BigDecimal currencyEqValue = new BigDecimal((item.getEquityValue()));
        currencyEqValue = currencyEqValue.setScale(10, RoundingMode.HALF_DOWN);
        // Each margin value goes through the same steps: exact BigDecimal, scale 10, then the
        // four-decimal round-down format.
        holder.marketEqValueLabel.setText(dfStdPrice.format(currencyEqValue));

        BigDecimal currencyBorrowed = new BigDecimal((item.getBorrowed()));
        currencyBorrowed = currencyBorrowed.setScale(10, RoundingMode.HALF_DOWN);
        holder.marketBorrowedValueLabel.setText(dfStdPrice.format(currencyBorrowed));

        holder.tradingMarketSubviewLabel.setText(tradingMarket);
        BigDecimal tradingMarketEqValue = new BigDecimal((item.getTrMarketEquityValue()));
        tradingMarketEqValue = tradingMarketEqValue.setScale(10, RoundingMode.HALF_DOWN);
        holder.trMarketEqValueLabel.setText(dfStdPrice.format(tradingMarketEqValue));

        BigDecimal tradingMarketBorrowed = new BigDecimal((item.getTrMarketBorrowed()));
        tradingMarketBorrowed = tradingMarketBorrowed.setScale(10, RoundingMode.HALF_DOWN);
        holder.trMarketBorrowedValueLabel.setText(dfStdPrice.format(tradingMarketBorrowed));

        //riskLevel
        double riskLevel = item.getMarginLevel();
        String riskStatus = "";
        // For example, a margin level of 1.2 is HIGH (red), 1.4 is MEDIUM (primary colour) and 1.5
        // or more is LOW (green). NaN fails both comparisons and ends up LOW.
        if(riskLevel < 1.3){
            riskStatus = context.getString(R.string.high).toUpperCase();
            holder.riskValueLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            holder.riskStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else if (riskLevel < 1.5) {
            riskStatus = context.getString(R.string.medium).toUpperCase();
            holder.riskValueLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            holder.riskStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        } else {
            riskStatus = context.getString(R.string.low).toUpperCase();
            holder.riskValueLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            holder.riskStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }

        DecimalFormat dfRisk = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        dfRisk.setRoundingMode(RoundingMode.DOWN);
        dfRisk.applyPattern("0.00##");
        // new BigDecimal(double) throws NumberFormatException for NaN and infinity, so those
        // values are formatted directly as doubles.
        if (Double.isNaN(riskLevel) || Double.isInfinite(riskLevel)) {
            holder.riskValueLabel.setText(dfRisk.format(riskLevel));
        } else {
            BigDecimal riskValue = new BigDecimal((riskLevel));
            // For example, 1.23456 shows as "1.2345" and 2 shows as "2.00".
            riskValue = riskValue.setScale(10, RoundingMode.HALF_DOWN);
            holder.riskValueLabel.setText(dfRisk.format(riskValue));
        }
        holder.riskStatusLabel.setText(riskStatus);

        //see more info button
        if(item.isExpanded()) {
            holder.expandMarginButton.setText(context.getString(R.string.see_less_info));
            // The expanded flag comes from the item, so a recycled holder shows the state of the
            // item it now holds.
            holder.marginDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.expandMarginButton.setText(context.getString(R.string.see_more_info));
            holder.marginDetailView.setVisibility(View.GONE);
        }
        // The margin section is shown on every row; only its detail part depends on the expanded
        // flag.
        holder.marginView.setVisibility(View.VISIBLE);

        holder.expandMarginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                // The flag is flipped first so that the rebind triggered by notifyItemChanged
                // reads the new state. The position is read at click time because the row may have
                // moved since it was bound.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public BalanceAdapter.BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same layout, whatever the viewType.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_mar_iso_v1_row, null);
        return new BalanceAdapter.BalanceViewHolder(v);
    }

    public void setListener(OnBalanceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents in place, keeping the same list object, and copies the given elements.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setItems(ArrayList element) {
        items.clear();
        items.addAll(element);
        notifyDataSetChanged();
    }

    public int getItemCount()
    {
        // Returns the number of items in the adapter's own list.
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates BalanceViewHolder.
        bindItem((BalanceAdapter.BalanceViewHolder) holder, position);
    }

    /**
     * Looks up every row view once, when the holder is created, so bindItem can set them without
     * searching the layout again.
     */
    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup titleView;
        public View containerView;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;

        public TextView balance;
        public TextView balanceTradingMarket;

        public TextView fiatPrice;
        public TextView fiatIncrement;

        public ViewGroup marginView;
        public ViewGroup marginDetailView;
        public TextView expandMarginButton;
        public TextView marketSubviewLabel;
        public TextView marketEqValueLabel;
        public TextView marketBorrowedValueLabel;

        public ViewGroup marginBottomView;
        public TextView tradingMarketSubviewLabel;
        public TextView trMarketEqValueLabel;
        public TextView trMarketBorrowedValueLabel;
        public TextView riskValueLabel;
        public TextView riskStatusLabel;

        public BalanceViewHolder(View itemView)
        {
            super(itemView);
            titleView = (ViewGroup) itemView.findViewById(R.id.titleView);
            containerView = itemView.findViewById(R.id.containerView);
            currencyIcon = (ImageView) itemView.findViewById(R.id.currency_icon);
            currency = (TextView) itemView.findViewById(R.id.currency);
            currencySymbol = (TextView) itemView.findViewById(R.id.currencySymbol);

            balance = (TextView) itemView.findViewById(R.id.balance);
            balanceTradingMarket = (TextView) itemView.findViewById(R.id.balanceTradingMarket);

            fiatPrice = (TextView) itemView.findViewById(R.id.fiatPrice);
            fiatIncrement = (TextView) itemView.findViewById(R.id.fiatIncrement);

            marginView = (ViewGroup) itemView.findViewById(R.id.marginView);
            marginDetailView = (ViewGroup) itemView.findViewById(R.id.marginDetailView);
            expandMarginButton = (TextView) itemView.findViewById(R.id.expandMarginButton);
            marketSubviewLabel = (TextView) itemView.findViewById(R.id.marketSubviewLabel);
            marketEqValueLabel = (TextView) itemView.findViewById(R.id.marketEqValueLabel);
            marketBorrowedValueLabel = (TextView) itemView.findViewById(R.id.marketBorrowedValueLabel);

            marginBottomView = (ViewGroup) itemView.findViewById(R.id.marginBottomView);
            tradingMarketSubviewLabel = (TextView) itemView.findViewById(R.id.tradingMarketSubviewLabel);
            trMarketEqValueLabel = (TextView) itemView.findViewById(R.id.trMarketEqValueLabel);
            trMarketBorrowedValueLabel = (TextView) itemView.findViewById(R.id.trMarketBorrowedValueLabel);
            riskValueLabel = (TextView) itemView.findViewById(R.id.riskValueLabel);
            riskStatusLabel = (TextView) itemView.findViewById(R.id.riskStatusLabel);
        }
    }

    /**
     * Receives the CurrencyBalanceItem of the row whose container was clicked.
     */
    public interface OnBalanceClickListener {
        void onItemClick(CurrencyBalanceItem item);
    }
}
