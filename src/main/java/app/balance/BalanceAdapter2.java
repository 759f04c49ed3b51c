/*
 * Shows a list of currency balances in a RecyclerView, one row per CurrencyBalanceItem, using one
 * of two row layouts for the whole adapter. The adapter keeps its own copy of the item list, which
 * setItems replaces and clearItems empties, each followed by a full redraw. bindItem fills a row
 * with the icon, symbol and name, a balance whose decimal count depends on the currency, the fiat
 * value and price, and a colored price change. The item's type then decides whether an increment
 * line or a margin/futures panel is shown. Row clicks go to an optional OnItemClickListener, and
 * margin rows toggle an expanded flag stored on the item itself.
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

/**
 * RecyclerView adapter for displaying balance items with icons, values, and optional margin/futures details.
 */
public class BalanceAdapter2 extends RecyclerView.Adapter {


    /**
     * Callback for a tap anywhere on a row's containerView; it receives the item bound to that row
     * at the time of its last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(CurrencyBalanceItem item);
    }

    /**
     * Looks up every child view once per inflated row so that bindItem, which runs on each
     * recycle, only sets values. Both row layouts are read through these same ids.
     */
    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup titleView;
        public View containerView;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView balance;
        public TextView balanceIncrement;
        public TextView balanceFiat;
        public TextView fiatPrice;
        public TextView fiatIncrement;

        /**
         * Views of the margin panel, used by BALANCE_MARGIN rows and, with relabeled captions, by
         * BALANCE_FUTURE_V2 rows; every other type hides marginView.
         */
        public ViewGroup marginView;
        public ViewGroup marginDetailView;
        public TextView expandMarginButton;
        public TextView availableLabel;
        public TextView availableValueLabel;
        public TextView equityLabel;
        public TextView equityValueLabel;
        public ViewGroup marginBottomView;
        public TextView borrowedValueLabel;
        public TextView interestValueLabel;


        public BalanceViewHolder(View container) {

            super(container);

            titleView = (ViewGroup) container.findViewById(R.id.titleView);
            containerView = container.findViewById(R.id.containerView);
            currencyIcon = (ImageView) container.findViewById(R.id.currency_icon);
            currency = (TextView) container.findViewById(R.id.currency);
            currencySymbol = (TextView) container.findViewById(R.id.currencySymbol);
            balance = (TextView) container.findViewById(R.id.balance);
            balanceIncrement = (TextView) container.findViewById(R.id.balanceIncrement);
            balanceFiat = (TextView) container.findViewById(R.id.balanceFiat);
            fiatPrice = (TextView) container.findViewById(R.id.fiatPrice);
            fiatIncrement = (TextView) container.findViewById(R.id.fiatIncrement);

            marginView = (ViewGroup) container.findViewById(R.id.marginView);
            marginDetailView = (ViewGroup) container.findViewById(R.id.marginDetailView);
            expandMarginButton = (TextView) container.findViewById(R.id.expandMarginButton);
            availableLabel = (TextView) container.findViewById(R.id.availableLabel);
            availableValueLabel = (TextView) container.findViewById(R.id.availableValueLabel);
            equityLabel = (TextView) container.findViewById(R.id.equityLabel);
            equityValueLabel = (TextView) container.findViewById(R.id.equityValueLabel);
            marginBottomView = (ViewGroup) container.findViewById(R.id.marginBottomView);
            borrowedValueLabel = (TextView) container.findViewById(R.id.borrowedValueLabel);
            interestValueLabel = (TextView) container.findViewById(R.id.interestValueLabel);

        }
    }


    /**
     * Owned copy of the caller's list, filled in the constructor and setItems. Only the list is
     * separate; the CurrencyBalanceItem objects are shared with the caller, so setExpanded on a
     * margin row changes the caller's item too.
     */
    private ArrayList items = null;

    private Context context = null;
    private String quoteCurrency = null;
    /**
     * Set once in the constructor; onCreateViewHolder ignores viewType and picks the layout from
     * this flag alone, so every row in one adapter has the same layout.
     */
    private boolean tradeRowLayout = false;
    private OnItemClickListener listener;


    /**
     * Built once for fiat prices: US locale, exactly two decimals, truncating, so a price of 1.239
     * shows as "1.23".
     */
    private DecimalFormat fiatFormat = null;

    /**
     * Constructor def.
     */
    public BalanceAdapter2(Context context, ArrayList items, String quoteCurrency) {
        // Defaults to the non-trade row layout.
        this(context, items, quoteCurrency, false);
    }

    /**
     * Constructor def.
     */
    public BalanceAdapter2(Context context, ArrayList items, String quoteCurrency, boolean tradeRowLayout) {

        this.context = context;

        // Copies the entries instead of keeping the caller's reference, so the caller changing its
        // own list does not alter what is shown until setItems is called.
        this.items = new ArrayList();
        this.items.addAll(items);

        this.quoteCurrency = quoteCurrency;

        this.tradeRowLayout = tradeRowLayout;

        fiatFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        fiatFormat.setRoundingMode(RoundingMode.DOWN);
        fiatFormat.applyPattern("0.00");

    }


    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (tradeRowLayout)
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.balance_item_rd_tr_row, parent, false);
        else
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.balance_item_rd_row, parent, false);

        return new BalanceAdapter2.BalanceViewHolder(view);
    }

    private OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents of the owned list rather than the list itself, then redraws all rows
     * because no per-item change is computed.
     */
    public void setItems(ArrayList items) {

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();

    }

    public void clearItems() {

        this.items.clear();
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BalanceAdapter2.BalanceViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // Returns 0 if the list is null; the constructors always create it, so in practice this is
        // its size.
        return (items != null) ? items.size() : 0;
    }



    /**
     * Bind data and behavior to each item row.
     */
    public void bindItem(BalanceAdapter2.BalanceViewHolder holder, final int position) {

        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);


        // Reattached on every bind so that a recycled row reports the item it now shows. The
        // listener is read at click time, so a setListener call made after binding still applies.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BalanceAdapter2.this.getListener() != null)
                    BalanceAdapter2.this.getListener().onItemClick(item);

            }
        });

        // Builds the icon name from the lowercased currency code. A name starting with a digit
        // gets a leading underscore, and in night mode EUR and USD switch to their "_w" icon
        // names.
        String currencyIcon = item.getCurrency().toLowerCase();

        if (currencyIcon != null && !currencyIcon.isEmpty()) {
            if (Character.isDigit(currencyIcon.charAt(0)))
                currencyIcon = "_" + currencyIcon;
        }

        if (currencyIcon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyIcon = "eur_w";
        else if (currencyIcon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled())
            currencyIcon = "usd_w";

        // An empty or null path hides the icon view instead of leaving the previous row's image in
        // a recycled holder.
        String curIconUri = MarketFormatUtils.buildCoinIconPath(currencyIcon, context);

        if (curIconUri == null || curIconUri.isEmpty()) {
            holder.currencyIcon.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .load(curIconUri)
                    .into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        }

        // The symbol is the uppercased currency code, with the trading market appended after a
        // slash when present; for example "btc" with market "USDT" gives "BTC/USDT".
        String currencySymbol = item.getCurrency().toUpperCase();

        if (item.isWithTradingMarket())
            currencySymbol += "/" + item.getTradingMarket();

        holder.currencySymbol.setText(currencySymbol);

        holder.currency.setText(item.getCurrencyLong());


        // Created on each bind because its pattern depends on the row's currency. The same pattern
        // is reused below for the BALANCE_VIRTUAL increment.
        DecimalFormat btcFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

        // Used for margin and futures amounts: at least two and at most eight decimals, truncated,
        // so 5 shows as "5.00" and 0.123456789 as "0.12345678".
        DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00######");


        BigDecimal balanceValueBD = null;
        // Stays "-" if reading or formatting the balance throws, because the catch below is empty.
        String balanceValue = "-";

        try {
            balanceValueBD = new BigDecimal(item.getBalance())
                    .setScale(10, RoundingMode.HALF_DOWN);

            btcFormat.setRoundingMode(RoundingMode.DOWN);

            // Decimals by currency, all truncating: BTC up to six (0.1234567 shows as "0.123456"),
            // ETH and BCH up to four, any other currency exactly two. The check uses the icon
            // name, so it compares the lowercased code.
            if (currencyIcon.equalsIgnoreCase("BTC")) {

                btcFormat.applyPattern("0.00####");
            }
            else if (currencyIcon.equalsIgnoreCase("ETH"))
                btcFormat.applyPattern("0.00##");
            else if (currencyIcon.equalsIgnoreCase("BCH"))
                btcFormat.applyPattern("0.00##");
            else
                btcFormat.applyPattern("0.00");

            balanceValue = btcFormat.format(balanceValueBD);

        } catch (Exception e) {
        }


        String balanceFiatValue = "N/A";
        String priceFiatValue = "N/A";

        try {

            // A fiat balance of -1 means no fiat data; then the balance and the price both stay
            // "N/A".
            if (item.getBalanceFiat() == -1) {
                // no fiat value available, keep "N/A"
            }
            else {
                // The fiat balance goes through String.format, which rounds half up, while the
                // price goes through fiatFormat, which truncates: 1.239 becomes "1.24" here but
                // "1.23" as a price.
                balanceFiatValue = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getBalanceFiat());

                priceFiatValue = fiatFormat.format(item.getPriceFiat());
            }

        } catch (Exception e) {
        }


        // Only BALANCE_VIRTUAL rows show the increment line. A zero increment gets a "+" sign,
        // neutral color and no arrow, while a negative one gets its "-" from the formatter, so
        // -0.5 with the default pattern reads "-0.50▼".
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_VIRTUAL) {

            double increment = item.getBalanceIncrement();
            String sign = increment >= 0 ? "+" : "";
            String arrow;

            if (increment > 0) {

                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.positiveGreen));
                arrow = "▲";
            }
            else if (increment < 0) {

                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.negativeRed));
                arrow = "▼";
            }
            else {
                holder.balanceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor));
                arrow = "";
            }

            // The double is first rounded to 10 decimals because new BigDecimal(double) keeps its
            // exact binary value; without this, 0.29 held as 0.28999... would truncate to "0.28".
            BigDecimal incVal = new BigDecimal(increment)
                    .setScale(10, RoundingMode.HALF_DOWN);

            String finalText = sign + btcFormat.format(incVal) + arrow;
            holder.balanceIncrement.setText(finalText);
            holder.balanceIncrement.setVisibility(View.VISIBLE);

        }
        else
            holder.balanceIncrement.setVisibility(View.GONE);

        // Margin rows fill all four values, and the expanded flag on the item decides the button
        // text and whether the detail view shows. Captions that a FUTURE_V2 bind replaced are
        // restored from the tags it saved, since holders are recycled across types.
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_MARGIN) {

            BigDecimal avValueBD = new BigDecimal(item.getAvailable())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.availableValueLabel.setText(amountFormat.format(avValueBD));

            BigDecimal eqValueBD = new BigDecimal(item.getNetAsset())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.equityValueLabel.setText(amountFormat.format(eqValueBD));

            BigDecimal borValueBD = new BigDecimal(item.getBorrowed())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.borrowedValueLabel.setText(amountFormat.format(borValueBD));


            BigDecimal intValueBD = new BigDecimal(item.getInterest())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.interestValueLabel.setText(amountFormat.format(intValueBD));

            if (item.isExpanded()) {
                holder.expandMarginButton.setText(context.getString(R.string.see_less_info));
                holder.marginDetailView.setVisibility(View.VISIBLE);
            } else {
                holder.expandMarginButton.setText(context.getString(R.string.see_more_info));
                holder.marginDetailView.setVisibility(View.GONE);
            }

            holder.marginView.setVisibility(View.VISIBLE);
            holder.marginBottomView.setVisibility(View.VISIBLE);
            holder.expandMarginButton.setVisibility(View.VISIBLE);
            if (holder.availableLabel.getTag() != null)
                holder.availableLabel.setText((CharSequence) holder.availableLabel.getTag());
            if (holder.equityLabel.getTag() != null)
                holder.equityLabel.setText((CharSequence) holder.equityLabel.getTag());

            // Flips the flag on the shared item and rebinds only this row, which re-runs this
            // branch with the new state. The position is the one captured at bind time.
            holder.expandMarginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean newState = !item.isExpanded();
                    item.setExpanded(newState);
                    notifyItemChanged(position); // force the row to redraw
                }
            });
        }
        else if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_FUTURE_V2) {

            // Before relabeling, the layout's original caption is stored in the tag, only once, so
            // that a later margin bind of this holder can put it back.
            if (holder.availableLabel.getTag() == null)
                holder.availableLabel.setTag(holder.availableLabel.getText());
            holder.availableLabel.setText(R.string.equity);

            BigDecimal availValueBD = new BigDecimal(item.getAvailable())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.availableValueLabel.setText(amountFormat.format(availValueBD));

            if (holder.equityLabel.getTag() == null)
                holder.equityLabel.setTag(holder.equityLabel.getText());
            holder.equityLabel.setText(R.string.unrealized_pnl_short);

            BigDecimal unpValueBD = new BigDecimal(item.getUnrealizedPNL())
                    .setScale(10, RoundingMode.HALF_DOWN);
            holder.equityValueLabel.setText(amountFormat.format(unpValueBD));

            // FUTURE_V2 rows show only the top pair of values (available as "equity", unrealized
            // PnL), without the borrowed/interest section or the expand button.
            holder.marginBottomView.setVisibility(View.GONE);

            holder.marginView.setVisibility(View.VISIBLE);

            holder.expandMarginButton.setVisibility(View.GONE);

        }
        else
            holder.marginView.setVisibility(View.GONE);


        // BALANCE_FUTURE rows hide the approximate fiat balance and show the price change. Unlike
        // the increment above, a zero change gets no "+" sign here.
        if (item.getType() == CurrencyBalanceItem.BalanceItemType.BALANCE_FUTURE) {
            holder.balanceFiat.setVisibility(View.GONE);
            holder.fiatIncrement.setVisibility(View.VISIBLE);
            holder.balance.setText(balanceValue);
            holder.fiatPrice.setText(priceFiatValue + " " + quoteCurrency);

            String sign = item.getPriceIncrement() > 0 ? "+" : "";
            String arrow;

            if (item.getPriceIncrement() > 0) {

                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.positiveGreen));
                arrow = "▲";
            }
            else if (item.getPriceIncrement() < 0) {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.negativeRed));
                arrow = "▼";
            }
            else {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor));
                arrow = "";
            }

            // The text is the sign, two-decimal percentage, "%" and arrow, e.g. a change of 3.456
            // would read "+3.46% ▲" if formatAmountRounded rounds to two places as its last
            // argument suggests.
            String finalText = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false,2) + "% " + arrow;
            holder.fiatIncrement.setText(finalText);

        }
        else {
            // All other types show the fiat balance in parentheses, e.g. "(~123.45 USD)" with
            // quote currency "USD", or "(~N/A USD)" when no fiat data exists.
            holder.balanceFiat.setText("(~" + balanceFiatValue + " " + quoteCurrency + ")");
            holder.balanceFiat.setVisibility(View.VISIBLE);
            holder.balance.setText(balanceValue);
            holder.fiatPrice.setText(priceFiatValue + " " + quoteCurrency);

            String sign = item.getPriceIncrement() > 0 ? "+" : "";
            String arrow;

            if (item.getPriceIncrement() > 0) {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.positiveGreen));
                arrow = "▲";
            }
            else if (item.getPriceIncrement() < 0) {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.negativeRed));
                arrow = "▼";
            }
            else {
                holder.fiatIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context,R.attr.textPrimaryColor));
                arrow = "";
            }

            String finalText = sign + MarketFormatUtils.formatAmountRounded(item.getPriceIncrement(), true, false,2) + "% " + arrow;
            holder.fiatIncrement.setText(finalText);
        }

    }


}
