/*
 * Renders coin balances as RecyclerView rows, one CurrencyBalanceItem per row, each with a header
 * (icon, symbol, name, balance, fiat value, price, percent change) and a margin section (balance,
 * unrealized profit and loss, available margin, available to withdraw). The adapter keeps its own
 * list, and setItems swaps its contents and redraws every row. For each row, bindItem formats
 * every value and wires two clicks. A row click goes to the optional CoinBalanceClickListener. The
 * expand button flips the item's expanded flag and rebinds that row. The flag lives on the item
 * rather than the holder, so it survives view recycling.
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

public class FuturesCoinBalanceAdapter extends RecyclerView.Adapter<FuturesCoinBalanceAdapter.FuturesCoinBalanceViewHolder> {
    private Context context;
    /**
     * Adapter-owned list: the references are copied, but the item objects are shared with the
     * caller, so expand toggles change the caller's items too.
     */
    private ArrayList<CurrencyBalanceItem> items;
    private String fiatSymbol;
    private CoinBalanceClickListener listener;
    /**
     * Built once and used only for the price. The US locale forces a '.' decimal separator, and
     * the pattern has no grouping: 1234.5 becomes "1234.50". DOWN truncates, so 12.349 becomes
     * "12.34".
     */
    private DecimalFormat fiatFormat;

    /**
     * coins must not be null, because ArrayList.addAll throws NullPointerException on a null
     * collection.
     */
    public FuturesCoinBalanceAdapter(Context context, ArrayList<CurrencyBalanceItem> coins, String fiatSymbol) {
        this.context = context;
        this.items = new ArrayList<>();
        this.items.addAll(coins);
        this.fiatSymbol = fiatSymbol;

        fiatFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        fiatFormat.setRoundingMode(RoundingMode.DOWN);
        fiatFormat.applyPattern("0.00");
    }

    @Override
    public FuturesCoinBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.balance_item_futures_coin_m_v1_row, null);

        return new FuturesCoinBalanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FuturesCoinBalanceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The field is read at click time, so a listener set after rows are bound still receives their
     * clicks. While it is null, row clicks do nothing.
     */
    public void setListener(CoinBalanceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents in place and rebinds every visible row. Without notifyDataSetChanged
     * the RecyclerView would keep showing stale rows.
     */
    public void setItems(ArrayList<CurrencyBalanceItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * index must be within items, or get throws. Every view is reset on each call because a
     * recycled holder still shows the values of its previous row.
     */
    public void bindItem(FuturesCoinBalanceViewHolder holder, int index) {
        CurrencyBalanceItem item = items.get(index);

        // A new listener is created for each bind and captures this item, so a recycled holder
        // reports the row it currently shows.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCoinClick(item);
                }
            }
        });

        String iconName = item.getCurrency().toLowerCase();

        // Préfixe "_" si le code commence par un chiffre
        if (iconName == null || iconName.isEmpty()) { iconName = "";
        } else {
            // A code starting with a digit gets a leading underscore, for example "1abc" becomes
            // "_1abc".
            char ch = iconName.charAt(0);
            if (Character.isDigit(ch)) {
                iconName = "_" + iconName;
            }
        }

        // Si EUR ou USD et night mode activé, on remplace par eur_w ou usd_w
        if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "eur_w";
        } else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "usd_w";
        }

        // Construire le chemin cible
        String iconPath = MarketFormatUtils.buildCoinIconPath(iconName, context);

        // Charger l'icône via Glide
        if (iconPath != null && !iconPath.isEmpty()) {
            // Glide loads the image asynchronously. Visibility is set again on every bind because
            // the holder may have been hidden for an earlier row.
            Glide.with(context)
                    .load(iconPath)
                    .into(holder.currencyIcon);

            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            // A null or empty path hides the icon completely.
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // The uppercase code drives the symbol label, the choice of balance pattern and every unit
        // suffix below.
        String currency = item.getCurrency().toUpperCase();
        holder.currencySymbol.setText(currency);
        holder.currency.setText(item.getCurrencyLong());
        // The balance is fixed at ten decimals with HALF_DOWN, so the formatters see at most ten
        // fraction digits.
        BigDecimal preciseBalance = (new BigDecimal(item.getBalance())).setScale(10, RoundingMode.HALF_DOWN);
        // Shows four to six decimals, truncated: 0.5 becomes "0.5000" and 0.12345678 becomes
        // "0.123456". It is shared by the four margin labels.
        DecimalFormat balanceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        balanceFormat.setRoundingMode(RoundingMode.DOWN);
        balanceFormat.applyPattern("0.0000##");
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);

        // Header precision depends on the currency: BTC gets 2–6 decimals (0.123456789 →
        // "0.123456"), ETH and BCH get 2–4 (1.23456 → "1.2345"), and everything else gets exactly
        // 2 (2.579 → "2.57"), always truncated.
        if (currency.equalsIgnoreCase("BTC")) {
            df.applyPattern("0.00####");
        } else if (currency.equalsIgnoreCase("ETH")) {
            df.applyPattern("0.00##");
        } else if (currency.equalsIgnoreCase("BCH")) {
            df.applyPattern("0.00##");
        } else {
            df.applyPattern("0.00");
        }

        String formattedBalance1 = df.format(preciseBalance);

        holder.balance.setText(formattedBalance1 + " " + currency);
        // %.2f rounds to the nearest value instead of truncating, so a fiat value of 12.349 shows
        // as "(~12.35 EUR)" when fiatSymbol is "EUR".
        holder.balanceFiat.setText("(~" + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getBalanceFiat()) + " " + fiatSymbol + ")");
        holder.fiatPrice.setText(fiatFormat.format(item.getPriceFiat()) + " " + fiatSymbol);

        String arrow = "";
        String sign = "";

        // Only a strictly positive change gets an explicit "+". Zero and negative values get none.
        if (item.getPriceIncrement() > 0) {
            sign = "+";
        }

        // The colour and arrow follow the sign: above zero is green with ▲, below zero is red with
        // ▼, and exactly zero uses the primary text colour with no arrow. Colours come from theme
        // attributes, so they follow the active theme.
        if (item.getPriceIncrement() > 0) {
            holder.fiatIncrement.setTextColor((MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)));
            arrow = "▲";
        } else if (item.getPriceIncrement() < 0) {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            arrow = "▼";
        } else {
            holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

        }

        // The number is formatted by formatAmountRounded with two decimals. With a zero change the
        // label ends in "% " followed by nothing.
        String incLabel = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2) + "% " + arrow;
        holder.fiatIncrement.setText(incLabel);

        // This is the same balance as the header, but here it always uses balanceFormat's 4–6
        // decimals, whatever the currency.
        BigDecimal balance = new BigDecimal(item.getBalance()).setScale(10, RoundingMode.HALF_DOWN);
        String balanceText = balanceFormat.format(balance);
        holder.balanceValueLabel.setText(balanceText);

        BigDecimal unrealizedPL = new BigDecimal(item.getUnrealizedPNL()).setScale(10, RoundingMode.HALF_DOWN);
        String unrealizedPLText = balanceFormat.format(unrealizedPL);
        holder.unrealizedPLValueLabel.setText(unrealizedPLText);

        BigDecimal availableMargin = new BigDecimal(item.getAvailableMargin()).setScale(10, RoundingMode.HALF_DOWN);
        String availableMarginText = balanceFormat.format(availableMargin);
        holder.availableMarginValueLabel.setText(availableMarginText);

        BigDecimal availableWithdraw = new BigDecimal(item.getAvailableWithdraw()).setScale(10, RoundingMode.HALF_DOWN);
        String availableWithdrawText = balanceFormat.format(availableWithdraw);
        holder.availableWithdrawValueLabel.setText(availableWithdrawText);

        // Combines the localized short label with the uppercase code, for example the label text
        // followed by " BTC".
        String awd = context.getString(R.string.available_withdraw_short) + " " + currency;

        holder.availableWithdrawLabel.setText(awd);

        // The state is read from the item on every bind, so a recycled holder shows this row's
        // state and not its previous one.
        if (item.isExpanded()) {
            holder.expandMarginButton.setText(context.getString(R.string.see_less_info));
            holder.marginDetailView.setVisibility(View.VISIBLE);
        } else {
            holder.expandMarginButton.setText(context.getString(R.string.see_more_info));
            holder.marginDetailView.setVisibility(View.GONE);
        }

        // The margin section is always shown. Only its detail part collapses.
        holder.marginView.setVisibility(View.VISIBLE);

        // Flips the flag on the item, then rebinds that row so the branch above updates the text
        // and visibility. The position is read at click time, not taken from the bound index,
        // because the row may have moved since binding.
        holder.expandMarginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = !item.isExpanded();
                item.setExpanded(isExpanded);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // items is assigned in the constructor and never set to null, so this check only guards
        // against that.
        return (items != null ? items.size() : 0);
    }

    /**
     * Receives the CurrencyBalanceItem of the row that was tapped.
     */
    public interface CoinBalanceClickListener {
        void onCoinClick(CurrencyBalanceItem item);
    }

    /**
     * Looks up each view once when the row is inflated, so bindItem does no tree searches. The
     * layout must contain every id that bindItem uses, otherwise findViewById returns null and the
     * bind throws.
     */
    public static class FuturesCoinBalanceViewHolder extends RecyclerView.ViewHolder {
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

        public TextView balanceValueLabel;
        public TextView unrealizedPLValueLabel;
        public ViewGroup marginBottomView;
        public TextView availableMarginValueLabel;
        public TextView availableWithdrawLabel;
        public TextView availableWithdrawValueLabel;

        public FuturesCoinBalanceViewHolder(View v) {
            super(v);
            titleView = (ViewGroup) v.findViewById(R.id.titleView);
            containerView = v.findViewById(R.id.containerView);
            currencyIcon = (ImageView) v.findViewById(R.id.currency_icon);

            currency = (TextView) v.findViewById(R.id.currency);
            currencySymbol = (TextView) v.findViewById(R.id.currencySymbol);
            balance = (TextView) v.findViewById(R.id.balance);
            balanceFiat = (TextView) v.findViewById(R.id.balanceFiat);
            fiatPrice = (TextView) v.findViewById(R.id.fiatPrice);
            fiatIncrement = (TextView) v.findViewById(R.id.fiatIncrement);
            marginView = (ViewGroup) v.findViewById(R.id.marginView);
            marginDetailView = (ViewGroup) v.findViewById(R.id.marginDetailView);
            expandMarginButton = (TextView) v.findViewById(R.id.expandMarginButton);

            balanceValueLabel = (TextView) v.findViewById(R.id.balanceValueLabel);
            unrealizedPLValueLabel = (TextView) v.findViewById(R.id.unrealizedPLValueLabel);
            marginBottomView = (ViewGroup) v.findViewById(R.id.marginBottomView);
            availableMarginValueLabel = (TextView) v.findViewById(R.id.availableMarginValueLabel);
            availableWithdrawLabel = (TextView) v.findViewById(R.id.availableWithdrawLabel);
            availableWithdrawValueLabel = (TextView) v.findViewById(R.id.availableWithdrawValueLabel);
        }
    }
}
