/*
 * Binds wallet balances to RecyclerView rows, showing an icon, the pair label, one chosen amount,
 * its fiat value and price change, plus margin or futures details depending on each item's type.
 * setWalletType picks which amount of the item is shown (total, available, withdrawable, position
 * margin or unrealized PNL), and that same amount feeds the fiat conversion. The adapter holds its
 * own copy of the list, filled in the constructor and by setItems, and tapping a row passes the
 * item to WalletItemListener. The isFutures constructor flag picks one of two row layouts for all
 * holders.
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

public class WalletBalanceAdapter2 extends RecyclerView.Adapter {

    public interface WalletItemListener {

        public void onWalletItemSelected(CurrencyBalanceItem selectItem);
    }

    private Context context;

    private WalletItemListener listener;

    /**
     * Fixed at construction from isFutures and read only when choosing the row layout.
     */
    private boolean useTradeLayout;

    private ArrayList items;

    /**
     * Appended as a unit after the fiat balance and fiat price texts.
     */
    private String quoteCurrency;

    private DecimalFormat decimalFormat;
    /**
     * Defaults to the total balance until setWalletType is called.
     */
    private TradingConstants.WalletType walletType = TradingConstants.WalletType.BALANCE_WALLET;

    /**
     * The passed list is copied into a new one, so later changes to the caller's list do not reach
     * the adapter; items must not be null, since addAll is called on it.
     */
    public WalletBalanceAdapter2(Context context, ArrayList items, String quoteCurrency, boolean isFutures) {
        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(items);
        this.quoteCurrency = quoteCurrency;
        this.useTradeLayout = isFutures;
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern("0.00");
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * Sets every part of the holder on each call, because holders are recycled between items of
     * different types.
     */
    public void bindItem(WalletBalanceViewHolder holder, int position) {

        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onWalletItemSelected(item);
                }
            }
        });

        // The icon key is the lowercase code with an underscore prefix when it begins with a
        // digit, plus night-mode variants for EUR and USD.
        String currency = item.getCurrency().toUpperCase();
        String currencyLin = currency.toLowerCase();

        if (currencyLin != null && !currencyLin.isEmpty() && Character.isDigit(currencyLin.charAt(0))) {
            currencyLin = "_" + currencyLin;
        }

        if (currencyLin.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyLin = "eur_w";
        } else if (currencyLin.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyLin = "usd_w";
        }

        String imageURL = MarketFormatUtils.buildCoinIconPath(currencyLin, context);

        if (imageURL != null && !imageURL.isEmpty()) {
            Glide.with(context).load(imageURL).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String currValue = item.getCurrency().toUpperCase();

        // The label is CURRENCY/MARKET whenever the item's trading market flag is set, with no
        // check of the market string itself.
        String market = item.isWithTradingMarket() ? (currValue + "/" + item.getTradingMarket()) : currValue;

        holder.currencySymbolView.setText(market);
        holder.currencyName.setText(item.getCurrencyLong());

        // Two fresh formats per bind: balanceFormat gets a currency-specific pattern below and is
        // reused for the increment, while balanceFormat2 shows up to 8 decimals for the margin and
        // futures details.
        DecimalFormat balanceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        DecimalFormat balanceFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        balanceFormat2.setRoundingMode(RoundingMode.DOWN);
        balanceFormat2.applyPattern("0.00######");

        // Selects the amount for the current wallet type; a type matched by no branch leaves the
        // total balance.
        double balanceDouble = item.getBalance();
        if (walletType == TradingConstants.WalletType.BALANCE_WALLET) {
            balanceDouble = item.getBalance();
        } else if (walletType == TradingConstants.WalletType.AVAILABLE_WALLET) {
            balanceDouble = item.getAvailable();
        } else if (walletType == TradingConstants.WalletType.WITHDRAWABLE_WALLET) {
            balanceDouble = item.getAvailableWithdraw();
        } else if (walletType == TradingConstants.WalletType.TRADE_WALLET) {
            balanceDouble = item.getPositionMargin();
        } else if (walletType == TradingConstants.WalletType.UPNL_WALLET) {
            balanceDouble = item.getUnrealizedPNL();
        }

        String balance = "-";

        // new BigDecimal(double) throws for NaN or infinite values, which leaves the dash
        // placeholder.
        try {
            BigDecimal balanceBigDecimal = new BigDecimal(balanceDouble).setScale(10, RoundingMode.HALF_DOWN);

            balanceFormat.setRoundingMode(RoundingMode.DOWN);

            // BTC shows up to 6 decimals; ETH, BCH and other non-fiat coins up to 4; fiat exactly
            // 2; all truncated. For example, 1.23456789 ETH shows as 1.2345.
            if (currency.equalsIgnoreCase("BTC")) {

                balanceFormat.applyPattern("0.00####");
            } else if (currency.equalsIgnoreCase("ETH")) {

                balanceFormat.applyPattern("0.00##");
            } else if (currency.equalsIgnoreCase("BCH")) {

                balanceFormat.applyPattern("0.00##");
            } else if (MarketFormatUtils.isFiatCurrency(currency)) {

                balanceFormat.applyPattern("0.00");
            } else {

                balanceFormat.applyPattern("0.00##");
            }

            balance = balanceFormat.format(balanceBigDecimal);

        } catch (Exception e) {
            balance = "-";
        }

        String fiatBalance = "N/A";
        String fiatPrice = "N/A";

        try {

            // -1 marks a missing fiat value and forces N/A for both texts.
            if (item.getBalanceFiat() == -1) {

                fiatBalance = "N/A";
                fiatPrice = "N/A";
            } else {

                // With a positive rate, the fiat value is recomputed from the selected amount so
                // it follows the wallet type, e.g. 0.5 available at a rate of 40000 is multiplied
                // through multiplyRounded; otherwise the item's stored fiat balance is used.
                if (item.getFiatRate() > 0.0) {

                    fiatBalance = MarketFormatUtils.formatTwoDecimalsGrouped(MarketFormatUtils.multiplyRounded(balanceDouble, item.getFiatRate()));
                } else {

                    fiatBalance = MarketFormatUtils.formatTwoDecimalsGrouped(item.getBalanceFiat());
                }

                fiatPrice = MarketFormatUtils.formatTwoDecimalsGrouped(item.getFiatRate());
            }

        } catch (Exception e) {
            // A failure resets only the price text; the balance text keeps any value already
            // assigned.
            fiatPrice = "N/A";
        }

        // Only virtual balances show the change line: zero and gains get a plus sign, gains add an
        // up triangle and green, losses a down triangle and red, zero the primary color with no
        // arrow; e.g. -0.012345 ETH shows as -0.0123 with a down triangle.
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_VIRTUAL) {

            double increment = item.getBalanceIncrement();

            String value = "";
            String symbol = increment >= 0.0 ? "+" : "";

            String arrow = "";

            if (increment > 0.0) {
                arrow = "\u25B2";

                holder.balanceIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else if (increment < 0.0) {
                arrow = "\u25BC";

                holder.balanceIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else {

                holder.balanceIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }

            value = symbol + balanceFormat.format(new BigDecimal(increment).setScale(10, RoundingMode.HALF_DOWN)) + arrow;

            holder.balanceIncrementView.setText(value);
            holder.balanceIncrementView.setVisibility(View.VISIBLE);
        } else {

            holder.balanceIncrementView.setVisibility(View.GONE);
        }


        // Margin rows show available, net asset, borrowed and interest with up to 8 truncated
        // decimals, e.g. borrowed 0.000000129 shows as 0.00000012.
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_MARGIN) {

            BigDecimal availableBD = new BigDecimal(item.getAvailable()).setScale(10, RoundingMode.HALF_DOWN);
            holder.availableValueLabel.setText(balanceFormat2.format(availableBD));

            BigDecimal netAsset = new BigDecimal(item.getNetAsset()).setScale(10, RoundingMode.HALF_DOWN);
            holder.equityValueLabel.setText(balanceFormat2.format(netAsset));

            BigDecimal borrowed = new BigDecimal(item.getBorrowed()).setScale(10, RoundingMode.HALF_DOWN);
            holder.borrowedValueLabel.setText(balanceFormat2.format(borrowed));

            BigDecimal interest = new BigDecimal(item.getInterest()).setScale(10, RoundingMode.HALF_DOWN);
            holder.interestValueLabel.setText(balanceFormat2.format(interest));

            if (item.isExpanded()) {
                holder.expandMarginButton.setText(context.getString(R.string.see_less_info));

                holder.marginDetailView.setVisibility(View.VISIBLE);
            } else {
                holder.expandMarginButton.setText(context.getString(R.string.see_more_info));

                holder.marginDetailView.setVisibility(View.GONE);
            }

            // Labels are restored from the layout's saved texts because a recycled holder may
            // still show the labels set by the futures v2 branch below; the bottom row and expand
            // button are shown again for the same reason.
            holder.availableLabel.setText(holder.availableLabelText);
            holder.equityLabel.setText(holder.equityLabelText);
            holder.marginBottomView.setVisibility(View.VISIBLE);
            holder.expandMarginButton.setVisibility(View.VISIBLE);

            holder.marginView.setVisibility(View.VISIBLE);

            // The expanded flag lives on the item, not the holder, so it survives recycling;
            // notifyItemChanged rebinds this row with the new detail visibility.
            holder.expandMarginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean isExpanded = !item.isExpanded();

                    item.setExpanded(isExpanded);

                    notifyItemChanged(position);
                }
            });
        } else if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_FUTURE_V2) {

            // Futures v2 rows reuse the margin block with other labels: available under the equity
            // label and unrealized PNL under the second one, with the borrowing details and expand
            // button hidden.
            holder.availableLabel.setText(R.string.equity);

            BigDecimal availableBD = new BigDecimal(item.getAvailable()).setScale(10, RoundingMode.HALF_DOWN);
            holder.availableValueLabel.setText(balanceFormat2.format(availableBD));

            holder.equityLabel.setText(R.string.unrealized_pnl_short);

            BigDecimal netAsset = new BigDecimal(item.getUnrealizedPNL()).setScale(10, RoundingMode.HALF_DOWN);
            holder.equityValueLabel.setText(balanceFormat2.format(netAsset));

            holder.marginBottomView.setVisibility(View.GONE);

            holder.marginView.setVisibility(View.VISIBLE);

            holder.expandMarginButton.setVisibility(View.GONE);
        } else {

            // Every other type hides the whole margin block.
            holder.marginView.setVisibility(View.GONE);
        }


        // Both branches set the same texts; this one also forces the fiat balance and change views
        // visible, while the other leaves their visibility as the layout or an earlier bind set
        // it.
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_FUTURE) {

            holder.balanceFiatView.setVisibility(View.VISIBLE);
            holder.fiatIncrementView.setVisibility(View.VISIBLE);

            holder.balanceFiatView.setText("(~" + fiatBalance + " " + quoteCurrency + ")");
            holder.balanceView.setText(balance);
            holder.fiatPriceView.setText(fiatPrice + " " + quoteCurrency);

            // The plus sign is added only for a positive change; formatAmountRounded receives the
            // value with 2 as its last argument, followed by a percent sign and the arrow.
            String strValue = item.getPriceIncrement() > 0.0 ? "+" : "";
            String arrow = "";

            if (item.getPriceIncrement() > 0.0) {
                arrow = "\u25B2";

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else if (item.getPriceIncrement() < 0.0) {
                arrow = "\u25BC";

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else {

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));

            }

            String value = strValue + (MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2)) + "% " + arrow;

            holder.fiatIncrementView.setText(value);
        } else {

            holder.balanceFiatView.setText("(~" + fiatBalance + " " + quoteCurrency + ")");
            holder.balanceView.setText(balance);
            holder.fiatPriceView.setText(fiatPrice + " " + quoteCurrency);

            String strValue = item.getPriceIncrement() > 0.0 ? "+" : "";
            String arrow = "";

            if (item.getPriceIncrement() > 0.0) {
                arrow = "\u25B2";

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else if (item.getPriceIncrement() < 0.0) {
                arrow = "\u25BC";

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else {

                holder.fiatIncrementView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }

            String value = strValue + (MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false, 2)) + "% " + arrow;

            holder.fiatIncrementView.setText(value);
        }
    }

    public void setListener(WalletItemListener listener) {
        this.listener = listener;
    }

    /**
     * Copies into the adapter's own list and redraws every row.
     */
    public void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows; the new amount shows only once rows are rebound.
     */
    public void setWalletType(TradingConstants.WalletType walletType) {
        this.walletType = walletType;
    }


    @Override
    public int getItemCount() {
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((WalletBalanceViewHolder) holder, position);
    }

    @Override
    public WalletBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The futures flag picks the trade row layout; inflating with the parent and false gives
        // the row the RecyclerView's layout params without attaching it.
        View itemView = useTradeLayout ? LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_rd_tr2_row, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_rd_row, parent, false);


        WalletBalanceViewHolder viewHolder = new WalletBalanceViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Caches the row's views once per inflation; the two label views are null-checked before their
     * texts are saved.
     */
    public static class WalletBalanceViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public TextView currencySymbolView;
        public TextView currencyName;
        public TextView balanceView;
        public ImageView currencyIcon;
        public TextView balanceIncrementView;
        public TextView balanceFiatView;
        public TextView fiatPriceView;
        public TextView fiatIncrementView;

        public ViewGroup marginView;
        public ViewGroup titleView;
        public TextView expandMarginButton;
        public ViewGroup marginDetailView;

        public TextView availableLabel;
        public TextView availableValueLabel;

        public TextView equityLabel;
        public TextView equityValueLabel;

        public CharSequence availableLabelText;
        public CharSequence equityLabelText;

        public ViewGroup marginBottomView;
        public TextView borrowedValueLabel;
        public TextView interestValueLabel;

        public WalletBalanceViewHolder(View view) {
            super(view);

            titleView = (ViewGroup) view.findViewById(R.id.titleView);
            containerView = view.findViewById(R.id.containerView);

            currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            currencyName = (TextView) view.findViewById(R.id.currency);
            currencySymbolView = (TextView) view.findViewById(R.id.currencySymbol);
            balanceView = (TextView) view.findViewById(R.id.balance);
            balanceIncrementView = (TextView) view.findViewById(R.id.balanceIncrement);
            balanceFiatView = (TextView) view.findViewById(R.id.balanceFiat);
            fiatPriceView = (TextView) view.findViewById(R.id.fiatPrice);
            fiatIncrementView = (TextView) view.findViewById(R.id.fiatIncrement);


            marginView = (ViewGroup) view.findViewById(R.id.marginView);
            marginDetailView = (ViewGroup) view.findViewById(R.id.marginDetailView);
            expandMarginButton = (TextView) view.findViewById(R.id.expandMarginButton);

            availableLabel = (TextView) view.findViewById(R.id.availableLabel);
            availableValueLabel = (TextView) view.findViewById(R.id.availableValueLabel);

            equityLabel = (TextView) view.findViewById(R.id.equityLabel);
            equityValueLabel = (TextView) view.findViewById(R.id.equityValueLabel);

            // Saved once per holder so bindItem can put the layout's labels back after a futures
            // v2 bind has replaced them.
            availableLabelText = availableLabel != null ? availableLabel.getText() : null;
            equityLabelText = equityLabel != null ? equityLabel.getText() : null;

            marginBottomView = (ViewGroup) view.findViewById(R.id.marginBottomView);
            borrowedValueLabel = (TextView) view.findViewById(R.id.borrowedValueLabel);
            interestValueLabel = (TextView) view.findViewById(R.id.interestValueLabel);
        }
    }
}
