/*
 * Lists currency balances, one row per CurrencyBalanceItem, with a coin icon, the currency (plus
 * its trading market when the item has one) and the available amount. In margin modes a row also
 * shows a second margin amount. The caller passes the list together with a mode string through
 * setItems, and that mode drives both formatting and click handling. A tap on a margin-mode row
 * that has a trading market opens an inline picker, whose two buttons report either the currency
 * or the trading market to the listener; other taps report at once. One DecimalFormat instance is
 * shared by all rows, and its pattern is reapplied on every bind.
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
import app.core.UserPrefs;
import app.util.TradingConstants;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class BalanceV2Adapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * bindItem overwrites its pattern for each row, so the constructor's pattern holds only until
     * the first bind.
     */
    DecimalFormat numberFormat;

    private ArrayList items;
    /**
     * The mode given with the list, compared case-insensitively against FUTURES, MARGIN and
     * MARGIN_ISO. It starts empty, which matches none of them. It is dereferenced on every bind
     * and every click, so setItems must not pass null.
     */
    private String marginType;

    public static class BalanceV2ViewHolder extends RecyclerView.ViewHolder {


        public View container;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;

        public TextView balance;
        public TextView balanceMarket;


        public TextView selectButton;


        /**
         * A hidden row holding the currency and trading-market buttons; it is shown only after a
         * margin-mode tap.
         */
        public ViewGroup selectMarketView;
        public TextView marketButton;
        public TextView tradingMarketButton;


        public BalanceV2ViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.containerView);
            currencyIcon = v.findViewById(R.id.currency_icon);
            currency = v.findViewById(R.id.currency);
            currencySymbol = v.findViewById(R.id.currencySymbol);
            balance = v.findViewById(R.id.balance);
            balanceMarket = v.findViewById(R.id.balanceMarket);

            selectButton = v.findViewById(R.id.selectButton);


            selectMarketView = v.findViewById(R.id.selectMarketView);
            marketButton = v.findViewById(R.id.marketButton);
            tradingMarketButton = v.findViewById(R.id.tradingMarketButton);
        }
    }


    private OnMarketActionListener listener;
    public interface OnMarketActionListener {
        /**
         * isMarket is true when the trading market was chosen and false for the currency. For taps
         * outside the picker it carries item.isInverse() instead.
         */
        void onItemAction(CurrencyBalanceItem item, boolean isMarket);
    }



    public BalanceV2Adapter(Context context) {
        this.context = context;

        items = new ArrayList();
        marginType = "";

        numberFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        numberFormat.applyPattern("#######0.00######");
        numberFormat.setGroupingUsed(false);
    }

    public void setListener(OnMarketActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and the mode together, then redraws every row, so the new mode
     * applies to all rows at once.
     */
    public void setItems(ArrayList items, String marginType) {
        this.items = items;
        this.marginType = marginType;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        bindItem((BalanceV2ViewHolder)holder, position);
    }

    public void bindItem(BalanceV2ViewHolder holder, int position) {

        final CurrencyBalanceItem item = (CurrencyBalanceItem)items.get(position);

        // Holders are recycled, so a picker opened on an earlier row is closed before this row is
        // bound.
        hideMarginRow(holder);



        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the row and its select button go through handleItemClick, which decides
                // between opening the picker and reporting directly.
                handleItemClick(item, holder);
            }
        });


        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(item, holder);
            }
        });



        String symbol = item.getCurrency() != null ? item.getCurrency().toLowerCase() : "";
        if ( symbol != null && !symbol.isEmpty() && Character.isDigit(symbol.charAt(0))) {
            symbol = "_" + symbol;
        }

        if ( symbol.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
            symbol = "eur_w";
        } else if ( symbol.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
            symbol = "usd_w";
        }

        String iconUrl = MarketFormatUtils.buildCoinIconPath(symbol, this.context);
        if ( iconUrl != null && !iconUrl.isEmpty() ) {

            // Now we fetch the image from the URL using Glide
            Glide.with(this.context)
                    .load(iconUrl)
                    .into(holder.currencyIcon);

            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {

            holder.currencyIcon.setVisibility(View.GONE);
        }


        // The symbol label is the uppercased currency, followed by "/" and the trading market only
        // when isWithTradingMarket is set and the market is non-empty. The market is not
        // uppercased. For example, currency "eth" with market "USDT" gives "ETH/USDT".
        String currencySymbol = item.getCurrency().toUpperCase();
        String tradingMarket = item.isWithTradingMarket() ? item.getTradingMarket() : "";
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            currencySymbol += "/" + tradingMarket;
        }

        holder.currencySymbol.setText(currencySymbol);
        holder.currency.setText(item.getCurrencyLong());



        // Sets the decimals allowed for the row's currency, all truncated: BTC gets 2 to 6, ETH
        // and BCH get 2 to 4, and any other currency gets exactly 2. For example, 0.12345678 BTC
        // shows as 0.123456, and 12.349 of another currency shows as 12.34.
        if (item.getCurrency().equalsIgnoreCase("BTC") ) {
            numberFormat.applyPattern("0.00####");
        } else if (item.getCurrency().equalsIgnoreCase("ETH") ) {
            numberFormat.applyPattern("0.00##");
        } else if (item.getCurrency().equalsIgnoreCase("BCH") ) {
            numberFormat.applyPattern("0.00##");
        } else {
            numberFormat.applyPattern("0.00");
        }

        String toSetMargin = "";
        // The default line is the available amount plus the uppercased currency code, for example
        // "0.50 ETH".
        String toSetFull = numberFormat.format(new BigDecimal(item.getAvailable()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + " " + item.getCurrency().toUpperCase();
        if ( marginType.equalsIgnoreCase("FUTURES") ) {
            // Inverse futures items keep the same amount and pattern but label the amount with the
            // trading market instead of the currency.
            if ( item.isInverse() ) {
                toSetFull = numberFormat.format(new BigDecimal(item.getAvailable()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + " " + item.getTradingMarket().toUpperCase();
            }



        } else if ( item.isWithTradingMarket() && (marginType.equalsIgnoreCase("MARGIN") || marginType.equalsIgnoreCase("MARGIN_ISO")) ) {

            // Margin rows switch the pattern to the trading market's precision before formatting
            // the margin amount. The main line above was already formatted with the currency's
            // pattern.
            if (item.getTradingMarket().equalsIgnoreCase("BTC") ) {
                numberFormat.applyPattern("0.00####");
            } else if (item.getTradingMarket().equalsIgnoreCase("ETH") ) {
                numberFormat.applyPattern("0.00##");
            }  else if (item.getTradingMarket().equalsIgnoreCase("BCH") ) {
                numberFormat.applyPattern("0.00##");
            } else {
                numberFormat.applyPattern("0.00");
            }

            toSetMargin = numberFormat.format(new BigDecimal(item.getAvailableMargin()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + " " + item.getTradingMarket().toUpperCase();
        }

        holder.balance.setText(toSetFull);

        // The second amount line appears only for margin-mode rows with a trading market. Every
        // other row hides it, so a recycled holder does not keep an old margin value.
        if ( !toSetMargin.isEmpty() ) {
            holder.balanceMarket.setVisibility(View.VISIBLE);
            holder.balanceMarket.setText(toSetMargin);
        } else {
            holder.balanceMarket.setVisibility(View.GONE);
        }


    }

    private void handleItemClick(CurrencyBalanceItem item, BalanceV2ViewHolder holder) {

        // Uses the same test as the margin branch in bindItem, so the picker opens on the rows
        // that show a margin amount.
        if (item.isWithTradingMarket() && (marginType.equalsIgnoreCase("MARGIN") || marginType.equalsIgnoreCase("MARGIN_ISO")) ) {
            bindMarginButtons(holder, item);

        } else {



            if (listener != null) {
                // Outside the picker, isMarket carries the item's inverse flag.
                boolean isInverse = item.isInverse();
                listener.onItemAction(item,isInverse);
            }
        }
    }

    private void hideMarginRow(BalanceV2ViewHolder holder) {
        holder.selectMarketView.setVisibility(View.GONE);
    }

    /**
     * The button labels use the raw currency and trading-market strings. Each button reports its
     * choice and then closes the picker. The handlers are set again each time the picker opens, so
     * they refer to the item that was tapped last.
     */
    private void bindMarginButtons(final BalanceV2ViewHolder holder, final CurrencyBalanceItem item) {

        holder.selectMarketView.setVisibility(View.VISIBLE);

        holder.marketButton.setText(item.getCurrency());
        holder.tradingMarketButton.setText(item.getTradingMarket());

        holder.marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemAction(item,false);
                }

                hideMarginRow(holder);
            }
        });

        holder.tradingMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemAction(item,true);
                }
                hideMarginRow(holder);
            }
        });

    }

    @Override
    public BalanceV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the transfer_balance_item_v2_row layout regardless of viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_v2_row, null);
        return new BalanceV2ViewHolder(view);
    }

}
