/*
 * Renders a wallet's balance items: a coin icon, a symbol or trading pair, a crypto amount and a
 * fiat value or price. Virtual balances also show a colored balance change with an arrow. Future
 * balances show the fiat price's percentage change instead of the approximate fiat balance. Items
 * come from a WalletHistoryItem in the constructor or in updateItems, which refills the same list
 * and refreshes all rows. Crypto amounts use a formatter built on each bind, because the number of
 * decimals depends on the row's coin.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class WalletBalanceAdapter extends RecyclerView.Adapter {
    private OnBalanceItemClickListener listener;
    private Context context;
    /**
     * Never null here: filled from walletHistoryItem, and updateItems clears and refills this same
     * list.
     */
    private ArrayList items;
    /**
     * Appended to every fiat amount and price shown.
     */
    private String fiatCurrency;
    /**
     * Used only for the fiat price; crypto amounts are formatted by a local formatter in
     * bindBalance.
     */
    private DecimalFormat amountFormat;

    public WalletBalanceAdapter(Context context, WalletHistoryItem walletHistoryItem, String fiatCurrency) {
        this.context = context;

        this.items = new ArrayList();
        if(walletHistoryItem != null && walletHistoryItem.getBalanceItems() != null) {
            this.items.addAll(walletHistoryItem.getBalanceItems());
        }
        this.fiatCurrency = fiatCurrency;
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // Exactly two truncated decimals with no grouping, so 12345.678 prints as "12345.67".
        amountFormat.applyPattern("0.00");
    }

    public static class WalletBalanceViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView balance;
        public TextView balanceIncrement;
        public TextView balanceFiat;
        public TextView fiatPrice;
        public TextView fiatIncrement;
        public ViewGroup marginView;
        public ViewGroup titleView;
        public TextView availableLabel;
        public TextView availableValueLabel;
        public TextView equityLabel;
        public TextView equityValueLabel;
        public ViewGroup marginBottomView;
        public TextView borrowedValueLabel;
        public TextView interestValueLabel;

        public WalletBalanceViewHolder(final View view) {
            super(view);
            titleView = (ViewGroup)view.findViewById(R.id.titleView);
            containerView = view.findViewById(R.id.containerView);
            currencyIcon = (ImageView)view.findViewById(R.id.currency_icon);
            currency = (TextView)view.findViewById(R.id.currency);
            currencySymbol = (TextView)view.findViewById(R.id.currencySymbol);
            balance = (TextView)view.findViewById(R.id.balance);
            balanceIncrement = (TextView)view.findViewById(R.id.balanceIncrement);
            balanceFiat = (TextView)view.findViewById(R.id.balanceFiat);
            fiatPrice = (TextView)view.findViewById(R.id.fiatPrice);
            fiatIncrement = (TextView)view.findViewById(R.id.fiatIncrement);

            marginView = (ViewGroup) view.findViewById(R.id.marginView);
            availableLabel = (TextView)view.findViewById(R.id.availableLabel);
            availableValueLabel = (TextView)view.findViewById(R.id.availableValueLabel);
            equityLabel = (TextView)view.findViewById(R.id.equityLabel);
            equityValueLabel = (TextView)view.findViewById(R.id.equityValueLabel);
            marginBottomView = (ViewGroup)view.findViewById(R.id.marginBottomView);
            borrowedValueLabel = (TextView)view.findViewById(R.id.borrowedValueLabel);
            interestValueLabel = (TextView)view.findViewById(R.id.interestValueLabel);
        }
    }

    public void bindBalance(final WalletBalanceViewHolder holder, final int position) {
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onBalanceItemClick(item);
                }
            }
        });

        // getCurrency must not be null here, because it is lowercased before any check.
        String currency = item.getCurrency().toLowerCase();
        // A non-empty trading market marks the row as a trading pair; isEmpty is called on it
        // below, so it must not be null.
        String marketCurrency = item.getTradingMarket();

        // Icon resource names cannot start with a digit
        String iconName;
        // For example, "1abc" becomes "_1abc".
        if(currency != null && !currency.isEmpty() && Character.isDigit(currency.charAt(0))) {
            iconName = "_" + currency;
        } else {
            iconName = currency;
        }

        // Night mode uses the "_w" euro and dollar icons; the comparison ignores case, so the
        // lowercased name matches.
        if(iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "eur_w";
        } else if(iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "usd_w";
        }

        String iconPath = MarketFormatUtils.buildCoinIconPath(iconName, context);
        if(iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String currencySymbol;
        // For example, "btc" with market "usd" shows as "BTC/USD"; without a market the symbol is
        // the currency upper-cased.
        if(!marketCurrency.isEmpty()) {
            marketCurrency = marketCurrency.toUpperCase();
            currencySymbol = currency + "/" + marketCurrency;
        } else {
            currencySymbol = currency;
        }
        currencySymbol = currencySymbol.toUpperCase();

        holder.currencySymbol.setText(currencySymbol);

        holder.currency.setText(item.getCurrencyLong());

        BigDecimal balance = new BigDecimal(item.getBalance()).setScale(10, RoundingMode.HALF_DOWN);
        String balanceStr;

        // A new formatter is built on each bind so that applying a coin-specific pattern does not
        // change the field formatter used for fiat prices.
        DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);

        // An inverse pair picks its decimals and suffix from the market currency, and any other
        // pair from the base currency. BTC allows up to six decimals, ETH and BCH up to four, and
        // everything else exactly two, always truncated. For example, 0.123456789 BTC shows as
        // "0.123456" and 1.5 ETH as "1.50".
        if(!marketCurrency.isEmpty()) {
            if(item.isInverse()) {
                if (marketCurrency.equalsIgnoreCase("BTC")) {
                    amountFormat.applyPattern("0.00####");
                } else if (marketCurrency.equalsIgnoreCase("ETH")) {
                    amountFormat.applyPattern("0.00##");
                } else if (marketCurrency.equalsIgnoreCase("BCH")) {
                    amountFormat.applyPattern("0.00##");
                } else {
                    amountFormat.applyPattern("0.00");
                }

                balanceStr = amountFormat.format(balance);
                // For example, an inverse pair with market BTC and a balance of 0.5 shows "0.50
                // BTC".
                balanceStr = balanceStr + " " + marketCurrency.toUpperCase();
            } else {
                if (currency.equalsIgnoreCase("BTC")) {
                    amountFormat.applyPattern("0.00####");
                } else if (currency.equalsIgnoreCase("ETH")) {
                    amountFormat.applyPattern("0.00##");
                } else if (currency.equalsIgnoreCase("BCH")) {
                    amountFormat.applyPattern("0.00##");
                } else {
                    amountFormat.applyPattern("0.00");
                }

                balanceStr = amountFormat.format(balance);
                balanceStr = balanceStr + " " + currency.toUpperCase();
            }
        } else {
            // Rows that are not pairs add no suffix. An underscore-prefixed or "_w" name matches
            // none of these coins and gets two decimals.
            if (iconName.equalsIgnoreCase("BTC")) {
                amountFormat.applyPattern("0.00####");
            } else if (iconName.equalsIgnoreCase("ETH")) {
                amountFormat.applyPattern("0.00##");
            } else if (iconName.equalsIgnoreCase("BCH")) {
                amountFormat.applyPattern("0.00##");
            } else {
                amountFormat.applyPattern("0.00");
            }

            balanceStr = amountFormat.format(balance);
        }

        String balanceFiatStr = "N/A";
        String balanceFiatPriceStr = "N/A";

        // -1 marks a missing fiat value, in which case both fiat texts stay "N/A".
        if(item.getBalanceFiat() != -1) {
            // String.format rounds half-up to two decimals, unlike the truncating formatters, so
            // 1.236 shows as "1.24".
            balanceFiatStr = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getBalanceFiat());
            balanceFiatPriceStr = this.amountFormat.format(item.getPriceFiat());
        }

        // Only virtual balances show the balance change; other rows hide it.
        if(item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_VIRTUAL) {
            double balanceIncrementValue = item.getBalanceIncrement();

            String balanceIncrementStr = "";
            // Zero counts as non-negative, so an unchanged balance shows "+0.00". Negative values
            // get their minus sign from the formatter.
            if(balanceIncrementValue >= 0) {
                balanceIncrementStr = balanceIncrementStr + "+";
            }

            String balanceToStr = "";
            if(balanceIncrementValue > 0) {
                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                balanceToStr = "\u25B2";
            } else if(balanceIncrementValue < 0) {
                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                balanceToStr = "\u25BC";
            } else {
                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }

            // The change uses the row's coin pattern. For example, 0.00123456789 in a BTC row
            // becomes 0.0012345679 at 10 decimals and shows as "+0.001234" followed by the up
            // triangle.
            BigDecimal balanceIncrement = new BigDecimal(balanceIncrementValue).setScale(10, RoundingMode.HALF_DOWN);

            balanceIncrementStr = balanceIncrementStr + amountFormat.format(balanceIncrement);
            balanceIncrementStr = balanceIncrementStr + balanceToStr;

            holder.balanceIncrement.setText(balanceIncrementStr);
            holder.balanceIncrement.setVisibility(View.VISIBLE);
        } else {
            holder.balanceIncrement.setVisibility(View.GONE);
        }

        // This adapter always hides the margin section.
        holder.marginView.setVisibility(View.GONE);

        // Future rows hide the approximate fiat balance and show the percentage change of the fiat
        // price instead.
        if(item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_FUTURE) {
            holder.balanceFiat.setVisibility(View.GONE);
            holder.fiatIncrement.setVisibility(View.VISIBLE);

            String balanceToStr = "";

            holder.balance.setText(balanceStr);
            holder.fiatPrice.setText(balanceFiatPriceStr + " " + this.fiatCurrency);

            String priceIncrementStr = "";
            // Unlike the virtual case, zero gets no plus sign here.
            if(item.getPriceIncrement() > 0) {
                priceIncrementStr = priceIncrementStr + "+";
            }

            if(item.getPriceIncrement() > 0) {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                balanceToStr = "\u25B2";
            } else if(item.getPriceIncrement() < 0){
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                balanceToStr = "\u25BC";
            } else {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }

            // A positive increment shows "+", the rounded number, "% " and the up triangle; a
            // negative one gets the down triangle instead.
            priceIncrementStr = priceIncrementStr + MarketFormatUtils.formatAmountRounded(
                item.getPriceIncrement(), true, false, 2);

            priceIncrementStr = priceIncrementStr + "% ";

            priceIncrementStr = priceIncrementStr + balanceToStr;
            holder.fiatIncrement.setText(priceIncrementStr);
        } else {
            // For example, "(~123.45 USD)" when fiatCurrency is "USD".
            holder.balanceFiat.setText("(~" + balanceFiatStr + " " + this.fiatCurrency + ")");
            holder.balanceFiat.setVisibility(View.VISIBLE);

            holder.balance.setText(balanceStr);
            holder.fiatPrice.setText(balanceFiatPriceStr + " " + this.fiatCurrency);

            holder.fiatIncrement.setVisibility(View.GONE);
        }
    }

    @Override
    public WalletBalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletBalanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_item_rd_row, null));
    }

    public void setListener(OnBalanceItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(WalletHistoryItem walletHistoryItem) {
        // Clears the same list instead of replacing it; a null walletHistoryItem, or one with no
        // balance items, leaves no rows.
        this.items.clear();

        if(walletHistoryItem != null && walletHistoryItem.getBalanceItems() != null) {
            this.items.addAll(walletHistoryItem.getBalanceItems());
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindBalance((WalletBalanceViewHolder) holder, position);
    }

    public interface OnBalanceItemClickListener {
        public void onBalanceItemClick(CurrencyBalanceItem pCurrencyBalanceItem);
    }
}
