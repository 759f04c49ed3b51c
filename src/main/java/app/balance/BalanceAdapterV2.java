/*
 * Binds margin currency balances to RecyclerView rows inflated from balance_item_mar_iso_v1_row2.
 * The constructor takes a copy of the items, and setItems replaces that copy and refreshes the
 * whole list. For each row, onBindViewHolder calls bindItem, which fills the cached views of
 * BalanceViewHolderV2 from one CurrencyBalanceItem: icon, pair label, balances, fiat price and
 * change, margin values and risk level. A row tap is passed to OnBalanceClickListenerV2 if one is
 * set. The expand button keeps its open or closed state on the item itself and rebinds only that
 * row.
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

public class BalanceAdapterV2 extends RecyclerView.Adapter {

    private Context context;
    /**
     * A private copy that only the constructor and setItems fill, so changes made outside reach it
     * only through setItems.
     */
    private ArrayList items;
    private String fiatCurrency;
    /**
     * Shared by all binds, so fiat prices are built with one formatter instead of a new one per
     * row.
     */
    private DecimalFormat fiatFormat;
    /**
     * Stays null until setListener is called; clicks before that are ignored.
     */
    private OnBalanceClickListenerV2 listener;

    public BalanceAdapterV2(Context context, ArrayList items, String fiatCurrency) {

        this.context = context;
        // A new list is made so that later changes to the constructor's argument are not seen
        // here.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.fiatCurrency = fiatCurrency;

        //config - fiat
        fiatFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // Rounds down to two decimals, so 3.999 shows as "3.99" and not "4.00".
        fiatFormat.setRoundingMode(RoundingMode.DOWN);
        fiatFormat.applyPattern("0.00");

    }

    /**
     * Sets every view in the holder from the item at position, including two click handlers that
     * capture the final holder and item.
     */
    public void bindItem(final BalanceViewHolderV2 holder, int position) {

        //items
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        //title
        holder.containerView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding is still called.
                if (listener != null){
                    listener.onItemClick(item);
                }
            }
        });

        //icon
        //if the currency code starts with a digit charater add at start "_"
        String iconSymbol = item.getCurrency().toLowerCase();
        // A leading digit gets an underscore added, for example "0x" becomes "_0x", before the
        // name is used to build the icon path.
        if(iconSymbol != null && !iconSymbol.isEmpty() && Character.isDigit(iconSymbol.charAt(0))){
            iconSymbol = "_" + iconSymbol;
        }
        //patch for eur / usd
        //fiat icons have a "w" version for the Dark mode cases
        if(iconSymbol.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            // The code was lower-cased above, and equalsIgnoreCase still matches it. In night mode
            // the "_w" icon name is used for EUR and USD.
            iconSymbol = "eur_w";
        } else if(iconSymbol.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            iconSymbol = "usd_w";
        }
        String finalPath = MarketFormatUtils.buildCoinIconPath(iconSymbol, context);
        // An empty or null path hides the icon instead of leaving a stale image from a recycled
        // row on screen.
        if(finalPath != null && !finalPath.isEmpty()) {
            Glide.with(context).load(finalPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        //currency symbol, to build correctly merged couples
        String currency = item.getCurrency().toUpperCase();
        String tradingMarket = item.getTradingMarket().toUpperCase();
        // For example, "eth" and "btc" give "ETH/BTC".
        String currencyCoupleLabel = currency + "/" + tradingMarket;

        holder.currencySymbol.setText(currencyCoupleLabel);
        holder.currency.setText(item.getCurrencyLong());

        //balance
        BigDecimal balance = new BigDecimal((item.getBalance()));
        // A BigDecimal built from a double has the double's full binary expansion. Scale 10 trims
        // it before the round-down display format is applied.
        balance = balance.setScale(10, RoundingMode.HALF_DOWN);

        BigDecimal balanceTradingMarket = new BigDecimal((item.getTradingMarketBalance()));
        balanceTradingMarket = balanceTradingMarket.setScale(10, RoundingMode.HALF_DOWN);

        //config - crypto
        DecimalFormat df = null;
        df = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);

        //first element of the couple
        if(currency.equalsIgnoreCase("BTC")) {
            // BTC: at least 2 and at most 6 decimals, so 0.5 shows "0.50" and 0.12345678 shows
            // "0.123456". ETH and BCH allow at most 4 decimals; any other code gets exactly 2.
            df.applyPattern("0.00####");
        } else if(currency.equalsIgnoreCase("ETH")) {
            df.applyPattern("0.00##");
        } else if(currency.equalsIgnoreCase("BCH")) {
            df.applyPattern("0.00##");
        } else {
            //standard 2 decimals for other coins
            df.applyPattern("0.00");
        }
        // Formatted now because df's pattern is replaced just below for the trading market.
        String balanceLabel = df.format(balance) + " " + currency;

        //second element of the couple
        if(tradingMarket.equalsIgnoreCase("BTC")) {
            // df is reused for the second code of the pair, so its pattern is chosen again from
            // the trading market.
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
        // Margin values use a fixed four decimals, rounded down, for example 0.98765 shows
        // "0.9876".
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
        // The "+" is added only for positive changes.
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
            // A zero change, or NaN since both tests fail for it, uses the primary text colour and
            // gets no arrow.
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        // The result is the sign, the change formatted to 2 decimals, "% " and the arrow, which is
        // empty when there is no change.
        String priceIncrementText = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2) + "% " + symbol;
        holder.fiatIncrement.setText(priceIncrementText);

        //margin data
        holder.marketSubviewLabel.setText(currency);
        BigDecimal currencyEqValue = new BigDecimal((item.getEquityValue()));
        currencyEqValue = currencyEqValue.setScale(10, RoundingMode.HALF_DOWN);
        // The equity and borrowed values of both the currency and the trading market go through
        // the same steps: scale 10, then "0.0000" rounded down.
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
        // Thresholds: below 1.3 is HIGH in red, below 1.5 is MEDIUM in the primary colour, and
        // anything else, including NaN, is LOW in green. For example, 1.3 shows MEDIUM.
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
        // NaN and infinity cannot become a BigDecimal (the constructor throws
        // NumberFormatException), so the double is formatted as it is.
        if (Double.isNaN(riskLevel) || Double.isInfinite(riskLevel)) {
            holder.riskValueLabel.setText(dfRisk.format(riskLevel));
        } else {
            BigDecimal riskValue = new BigDecimal((riskLevel));
            // For example, 1.50009 shows "1.5" followed by "000", that is "1.5000", since rounding
            // is down to at most 4 decimals.
            riskValue = riskValue.setScale(10, RoundingMode.HALF_DOWN);
            holder.riskValueLabel.setText(dfRisk.format(riskValue));
        }
        holder.riskStatusLabel.setText(riskStatus);

        //see more info button
        if(item.isExpanded()) {
            // The open or closed state is read from the item, so it follows the data and not the
            // recycled view.
            holder.expandMarginButton.setText(context.getString(R.string.see_less_info));
            holder.marginDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.expandMarginButton.setText(context.getString(R.string.see_more_info));
            holder.marginDetailView.setVisibility(View.GONE);
        }
        // The margin section is always visible; the expanded flag only controls marginDetailView.
        holder.marginView.setVisibility(View.VISIBLE);

        holder.expandMarginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpanded(!item.isExpanded());
                // Toggling the item first means the rebind from notifyItemChanged draws the new
                // state. The adapter position is read when the button is clicked.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public BalanceAdapterV2.BalanceViewHolderV2 onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // All rows share this one layout; viewType is not used.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_mar_iso_v1_row2, null);
        return new BalanceAdapterV2.BalanceViewHolderV2(v);
    }

    public void setListener(OnBalanceClickListenerV2 listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the existing list with the given elements, then refreshes every row.
     */
    public void setItems(ArrayList element) {
        items.clear();
        items.addAll(element);
        notifyDataSetChanged();
    }

    public int getItemCount()
    {
        // Gives the size of the adapter's list.
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder creates only BalanceViewHolderV2.
        bindItem((BalanceAdapterV2.BalanceViewHolderV2) holder, position);
    }

    /**
     * Keeps references to the row's views, found once in the constructor and reused each time the
     * row is bound.
     */
    public static class BalanceViewHolderV2 extends RecyclerView.ViewHolder {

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

        public BalanceViewHolderV2(View itemView)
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
     * Called with the item of the row whose container view was tapped.
     */
    public interface OnBalanceClickListenerV2 {
        void onItemClick(CurrencyBalanceItem item);
    }
}
