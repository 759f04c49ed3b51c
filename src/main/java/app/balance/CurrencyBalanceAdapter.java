/*
 * Binds a list of currency balances to RecyclerView rows and reports the market the user picks
 * through MarketSelectListener. setItems replaces the list and a market type string, and that type
 * decides both how a row is labelled and what a tap does. For MARGIN and MARGIN_ISO rows that have
 * a trading market, a tap reveals two buttons, one per side of the pair, and the chosen side is
 * sent to the listener; otherwise a tap sends the item right away. One DecimalFormat is shared by
 * all rows, and its pattern is reset on every bind before each amount is formatted.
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
import app.util.TradingConstants;

public class CurrencyBalanceAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList items;
    private MarketSelectListener marketListener;
    /**
     * Compared case-insensitively with FUTURES, MARGIN and MARGIN_ISO; any other value, including
     * the initial empty string, gives the plain single-balance row.
     */
    private String marketType;

    /**
     * Shared across binds; it truncates rather than rounds (RoundingMode.DOWN) and uses the US
     * locale, so the decimal separator is a dot whatever the device locale.
     */
    DecimalFormat decimalFormat;

    public CurrencyBalanceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.marketType = "";
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern("#######0.00######");
        decimalFormat.setGroupingUsed(false);
    }

    public void setMarketListener(MarketSelectListener marketListener) {
        this.marketListener = marketListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notify call.
     */
    public void setItems(ArrayList items, String marketType) {
        this.items = items;
        this.marketType = marketType;
        notifyDataSetChanged();
    }

    /**
     * A margin pair needs the user to choose a side, so the buttons are shown instead; for all
     * other rows the item's inverse flag goes to the listener as the second argument.
     */
    private void onItemSelected(BalanceViewHolder holder, CurrencyBalanceItem item) {
        if (item.isWithTradingMarket() && (marketType.equalsIgnoreCase("MARGIN") || marketType.equalsIgnoreCase("MARGIN_ISO"))) {

            showSelectButtons(holder, item);

        } else {

            if (marketListener != null) {
                boolean inverse = item.isInverse();
                marketListener.onMarketSelected(item, inverse);
            }
        }
    }

    private void hideSelectButtons(BalanceViewHolder holder) {
        holder.selectMarketView.setVisibility(View.GONE);
    }

    /**
     * Listeners are reattached each time because the holder may now be bound to a different item;
     * each button hides the choice row after notifying.
     */
    private void showSelectButtons(BalanceViewHolder holder, CurrencyBalanceItem item) {
        holder.selectMarketView.setVisibility(View.VISIBLE);
        holder.marketButton.setText(item.getCurrency());
        holder.tradingMarketButton.setText(item.getTradingMarket());

        holder.marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marketListener != null) {
                    // false marks the base currency side; the button below passes true for the
                    // trading market side.
                    marketListener.onMarketSelected(item, false);
                }

                hideSelectButtons(holder);
            }
        });

        holder.tradingMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (marketListener != null) {
                    marketListener.onMarketSelected(item, true);
                }

                hideSelectButtons(holder);
            }
        });
    }

    public void bindItem(BalanceViewHolder holder, int position) {

        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        // Reset so a recycled holder never shows a choice row left open for another item.
        hideSelectButtons(holder);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemSelected(holder, item);
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onItemSelected(holder, item);
            }
        });

        String currencyLin = "";

        // The icon key is the lowercased code, prefixed with an underscore when it starts with a
        // digit, e.g. 3XYZ becomes _3xyz.
        if (item.getCurrency() != null) {
            currencyLin = item.getCurrency().toLowerCase();
            if (currencyLin != null && !currencyLin.isEmpty() && Character.isDigit(currencyLin.charAt(0))) {
                currencyLin = "_" + currencyLin;
            }
        }

        // In night mode EUR and USD switch to their eur_w and usd_w icon keys; other codes keep
        // one icon for both themes.
        if (currencyLin.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyLin = "eur_w";
        } else if (currencyLin.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyLin = "usd_w";
        }

        String imageURL = MarketFormatUtils.buildCoinIconPath(currencyLin, context);

        // When no path is built, the icon view is removed from the layout rather than left empty.
        if (imageURL != null && !imageURL.isEmpty()) {
            Glide.with(context).load(imageURL).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String curr = item.getCurrency().toUpperCase();

        // The label is CURRENCY/MARKET when a trading market is set and non-empty, e.g. ETH/BTC;
        // otherwise it is just the currency code.
        String tradingMarket = item.isWithTradingMarket() ? item.getTradingMarket() : "";
        String market = (tradingMarket != null && !tradingMarket.isEmpty()) ? (curr + "/" + tradingMarket) : curr;

        holder.currencySymbolName.setText(market);
        holder.currencyName.setText(item.getCurrencyLong());

        // Decimal places depend on the currency: BTC up to 6, ETH and BCH up to 4, everything else
        // exactly 2, with at least 2 always shown.
        if (item.getCurrency().equalsIgnoreCase("BTC")) {
            decimalFormat.applyPattern("0.00####");
        } else if (item.getCurrency().equalsIgnoreCase("ETH")) {
            decimalFormat.applyPattern("0.00##");
        } else if (item.getCurrency().equalsIgnoreCase("BCH")) {
            decimalFormat.applyPattern("0.00##");
        } else {
            decimalFormat.applyPattern("0.00");
        }
        // The double is first fixed at 10 decimals, then truncated by the pattern; e.g. an
        // available 0.123456789 BTC becomes 0.1234567890 and shows as 0.123456 BTC.
        String balanceValue = decimalFormat.format(new BigDecimal(item.getAvailable()).setScale(10, RoundingMode.HALF_DOWN)) + " " + item.getCurrency().toUpperCase();

        String balanceMarketValue = "";

        // Futures rows only change the unit: an inverse item's amount is labelled with the trading
        // market code instead of the currency, still using the currency's pattern.
        if (marketType.equalsIgnoreCase("FUTURES")) {
            if (item.isInverse()) {
                balanceValue = decimalFormat.format(new BigDecimal(item.getAvailable()).setScale(10, RoundingMode.HALF_DOWN)) + " " + item.getTradingMarket().toUpperCase();
            }
        } else if (item.isWithTradingMarket() && (marketType.equalsIgnoreCase("MARGIN") || marketType.equalsIgnoreCase("MARGIN_ISO"))) {
            // The second line formats the trading market's own available amount with that market's
            // pattern, e.g. 12.5 in a USDT market gives 12.50 USDT.
            if (item.getTradingMarket().equalsIgnoreCase("BTC")) {
                decimalFormat.applyPattern("0.00####");
            } else if (item.getTradingMarket().equalsIgnoreCase("ETH")) {
                decimalFormat.applyPattern("0.00##");
            } else if (item.getTradingMarket().equalsIgnoreCase("BCH")) {
                decimalFormat.applyPattern("0.00##");
            } else {
                decimalFormat.applyPattern("0.00");
            }

            balanceMarketValue = decimalFormat.format(new BigDecimal(item.getTradingMarketAvailable()).setScale(10, RoundingMode.HALF_DOWN)) + " " + item.getTradingMarket().toUpperCase();
        }

        holder.balanceView.setText(balanceValue);

        // The second line shows only for margin pairs; every other row hides it so a recycled view
        // drops an old value.
        if (!balanceMarketValue.isEmpty()) {
            holder.balanceMarketView.setVisibility(View.VISIBLE);
            holder.balanceMarketView.setText(balanceMarketValue);
        } else {
            holder.balanceMarketView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((BalanceViewHolder) holder, position);
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row kind, so viewType is not used.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_v2_row, null);

        BalanceViewHolder viewHolder = new BalanceViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Caches the row's views once per inflation so each bind avoids repeated findViewById lookups.
     */
    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        public TextView currencySymbolName;
        public TextView currencyName;
        public TextView balanceView;
        public TextView balanceMarketView;
        public TextView selectButton;
        public ViewGroup selectMarketView;
        public TextView marketButton;
        public TextView tradingMarketButton;
        public View containerView;
        public ImageView currencyIcon;

        public BalanceViewHolder(View view) {
            super(view);

            containerView = view.findViewById(R.id.containerView);

            currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            currencyName = (TextView) view.findViewById(R.id.currency);
            currencySymbolName = (TextView) view.findViewById(R.id.currencySymbol);
            balanceView = (TextView) view.findViewById(R.id.balance);
            balanceMarketView = (TextView) view.findViewById(R.id.balanceMarket);
            selectButton = (TextView) view.findViewById(R.id.selectButton);
            selectMarketView = (ViewGroup) view.findViewById(R.id.selectMarketView);
            marketButton = (TextView) view.findViewById(R.id.marketButton);
            tradingMarketButton = (TextView) view.findViewById(R.id.tradingMarketButton);
        }
    }

    /**
     * The second argument is true when the trading market button was chosen or, for a direct tap,
     * when the item is inverse.
     */
    public interface MarketSelectListener {

        public void onMarketSelected(CurrencyBalanceItem selectItem, boolean isSelected);
    }
}
