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
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.core.UserPrefs;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Recycler adapter for currency balance rows. Each row shows an icon, the balance in a
 * per-currency number format, its fiat value and price, the price change, and a margin panel with
 * wallet, available, margin and profit-and-loss values. Items are copied into the adapter's own
 * list at construction and on updateItems. The expanded state of the margin panel is stored on
 * each item, so it survives rebinds. A tap on a row passes that row's item to the optional
 * listener.
 */
public class BalancesAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;
    private BalanceClickListener listener;
    /**
     * Fixed two-decimal format with rounding toward zero, used only for the fiat price;
     * bindBalanceRow declares a local of the same name for the other amounts.
     */
    private DecimalFormat priceFormat;
    private String fiatSymbol;

    //Events
    public interface BalanceClickListener {
        void onBalanceClick(CurrencyBalanceItem balance);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * updateItems is called.
     */
    public BalancesAdapter(final Context context, ArrayList list, String symbol) {
        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(list);
        this.fiatSymbol = symbol;

        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.applyPattern("0.00");
    }

    public void setListener(BalanceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents in place and rebinds every row.
     */
    public void updateItems(ArrayList list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    static public class BalanceViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup titleView;
        public View containerView;

        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView balance;
        public TextView balanceFiat;
        public TextView fiatPrice;
        public TextView fiatIncrement;

        public ViewGroup marginView;
        public ViewGroup marginDetailView;
        public TextView expandMarginButton;
        public TextView walletBalanceValue;
        public TextView availableBalanceValue;
        public TextView positionMarginValue;
        public TextView orderMarginValue;
        public TextView realizedPLValue;
        public TextView unrealizedPLValue;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleView);
            containerView = itemView.findViewById(R.id.containerView);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            currency = itemView.findViewById(R.id.currency);
            currencySymbol = itemView.findViewById(R.id.currencySymbol);
            balance = itemView.findViewById(R.id.balance);
            balanceFiat = itemView.findViewById(R.id.balanceFiat);
            fiatPrice = itemView.findViewById(R.id.fiatPrice);
            fiatIncrement = itemView.findViewById(R.id.fiatIncrement);

            marginView = itemView.findViewById(R.id.marginView);
            marginDetailView = itemView.findViewById(R.id.marginDetailView);
            expandMarginButton = itemView.findViewById(R.id.expandMarginButton);
            walletBalanceValue = itemView.findViewById(R.id.walletBalanceValueLabel);
            availableBalanceValue = itemView.findViewById(R.id.availableBalanceValueLabel);
            positionMarginValue = itemView.findViewById(R.id.positionMarginValueLabel);
            orderMarginValue = itemView.findViewById(R.id.orderMarginValueLabel);
            realizedPLValue = itemView.findViewById(R.id.realizedPLValueLabel);
            unrealizedPLValue = itemView.findViewById(R.id.unrealizedPLValueLabel);
        }
    }

    public void bindBalanceRow(final BalanceViewHolder holder, int position) {
        final CurrencyBalanceItem item=(CurrencyBalanceItem)items.get(position);
        holder.containerView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            if (listener!=null) {
                listener.onBalanceClick(item);
            }
        } });

        // Icon names are the lower-case currency code; a code starting with a digit, such as 2abc,
        // becomes _2abc.
        String iconName=(item.getCurrency()).toLowerCase(Locale.ROOT);

        if (iconName!=null && !iconName.isEmpty() && Character.isDigit(iconName.charAt(0))) {
            iconName = "_" + iconName;
        }

        // In night mode EUR and USD use their _w icon variants; every other currency keeps the
        // plain name.
        if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) iconName="eur_w";
        else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) iconName="usd_w";

        String coinURL= MarketFormatUtils.buildCoinIconPath(iconName,context);

        // A null or empty path hides the icon instead of loading it.
        if (coinURL!=null && !coinURL.isEmpty()) {
            Glide.with(context)
                    .load(coinURL)
                    .into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String currencySymbol = (item.getCurrency()).toUpperCase();
        holder.currencySymbol.setText(currencySymbol);
        holder.currency.setText(item.getCurrencyLong());
        final BigDecimal tempBalance = new BigDecimal(item.getBalance()).setScale(10, RoundingMode.HALF_DOWN);
        DecimalFormat defaultFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        defaultFormat.setRoundingMode(RoundingMode.DOWN);
        defaultFormat.applyPattern("0.0000##");

        // Local format that shadows the field; its pattern depends on the currency, it rounds
        // toward zero, and it formats the balance and every margin and profit-and-loss value.
        DecimalFormat priceFormat=(DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);

        // BTC shows 2 to 6 decimals, ETH and BCH 2 to 4, and any other currency exactly 2. A BTC
        // balance of 0.123456789 is shown as 0.123456 BTC, and 5.999 of another currency as 5.99.
        if (currencySymbol.equalsIgnoreCase("BTC")) {
            priceFormat.applyPattern("0.00####");
        } else if (currencySymbol.equalsIgnoreCase("ETH")) {
            priceFormat.applyPattern("0.00##");
        } else if (currencySymbol.equalsIgnoreCase("BCH")) {
            priceFormat.applyPattern("0.00##");
        } else priceFormat.applyPattern("0.00");

        String b = priceFormat.format(tempBalance) + " " + currencySymbol;
        holder.balance.setText(b);

        // String.format rounds to the nearest two decimals, unlike the truncation used elsewhere:
        // a fiat value of 12.346 shows as (~12.35 followed by the fiat symbol.
        String balanceFiat="(~"+String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getBalanceFiat())+" "+fiatSymbol+")";
        holder.balanceFiat.setText(balanceFiat);

        // The field format truncates the price, so 1234.567 becomes 1234.56.
        String price = this.priceFormat.format(item.getPriceFiat());
        holder.fiatPrice.setText(price + " " + fiatSymbol);

        String increment="";
        String arrow = "";

        // Only a positive change gets an explicit plus sign.
        if (item.getPriceIncrement()>0) {
            increment="+";
        }

        // Green with an up arrow above zero, red with a down arrow below zero, and the primary
        // text colour with no arrow at exactly zero.
        if (item.getPriceIncrement()>0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            arrow="▲";
        }
        else if (item.getPriceIncrement()<0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            arrow="▼";
        }
        else {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        // Sign, formatted change, percent sign and arrow are joined into one label; at zero the
        // arrow is empty, which leaves a trailing space.
        increment += MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2)+"% "+arrow;
        holder.fiatIncrement.setText(increment);

        // Each margin value is scaled to ten decimals, rounding half down, and then shown in the
        // currency's format, so a BTC wallet balance keeps up to six decimals.
        final BigDecimal walletBalance = new BigDecimal(item.getWalletBalance()).setScale(10, RoundingMode.HALF_DOWN);
        holder.walletBalanceValue.setText(priceFormat.format(walletBalance));

        final BigDecimal availableBalance = new BigDecimal(item.getAvailable()).setScale(10, RoundingMode.HALF_DOWN);
        holder.availableBalanceValue.setText(priceFormat.format(availableBalance));

        final BigDecimal positionMargin = new BigDecimal(item.getPositionMargin()).setScale(10, RoundingMode.HALF_DOWN);
        holder.positionMarginValue.setText(priceFormat.format(positionMargin));


        final BigDecimal orderMargin = new BigDecimal(item.getOrderMargin()).setScale(10, RoundingMode.HALF_DOWN);
        holder.orderMarginValue.setText(priceFormat.format(orderMargin));

        final BigDecimal realizedPL = new BigDecimal(item.getRealizedPNL()).setScale(10, RoundingMode.HALF_DOWN);
        holder.realizedPLValue.setText(priceFormat.format(realizedPL));

        // Realized and unrealized profit and loss use the same green, red and neutral colours by
        // sign as the price change.
        if (item.getRealizedPNL()>0) {
            holder.realizedPLValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getRealizedPNL()<0) {
            holder.realizedPLValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {

            int color = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);

            holder.realizedPLValue.setTextColor(color);

        }

        final BigDecimal unrealizedPL = new BigDecimal(item.getUnrealizedPNL()).setScale(10, RoundingMode.HALF_DOWN);
        holder.unrealizedPLValue.setText(priceFormat.format(unrealizedPL));

        if (item.getUnrealizedPNL()>0) {
            holder.unrealizedPLValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getUnrealizedPNL()<0) {
            holder.unrealizedPLValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {

            int color = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);

            holder.unrealizedPLValue.setTextColor(color);

        }

        // The panel state comes from the item, so a recycled holder shows whatever its newly bound
        // item last stored.
        if (item.isExpanded()) {
            holder.expandMarginButton.setText(context.getString(R.string.see_less_info));
            holder.marginDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.expandMarginButton.setText(context.getString(R.string.see_more_info));
            holder.marginDetailView.setVisibility(View.GONE);
        }

        // The margin container is always shown; only its detail part toggles.
        holder.marginView.setVisibility(View.VISIBLE);

        holder.expandMarginButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {

            // Flips the flag on the item and rebinds just this row, using the holder's current
            // adapter position rather than the position it was bound at.
            boolean expandState = !item.isExpanded();
            item.setExpanded(expandState);
            notifyItemChanged(holder.getAdapterPosition());

        } });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null.
        return (items!=null)?items.size():0;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same futures balance layout, whatever viewType is.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_futures_v6_row, null); return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindBalanceRow((BalanceViewHolder) holder, position);
    }
}
