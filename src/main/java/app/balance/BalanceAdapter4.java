/*
 * Shows a list of currency balances in a RecyclerView, one row per CurrencyBalanceItem, with a
 * coin icon, the currency code and long name, and the balance. The caller passes the whole list
 * through setItems and may register a listener. A tap on either the row or its select button
 * passes that row's item to the listener. One DecimalFormat built in the constructor is reused for
 * every row, and icon paths are resolved through MarketFormatUtils before Glide loads them.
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

public class BalanceAdapter4 extends RecyclerView.Adapter{

    private Context context;
    /**
     * Shared by every bind. It formats with US symbols and no grouping, shows at least 2 and at
     * most 8 decimals, and cuts extra digits off instead of rounding them. For example, 1234567.5
     * becomes 1234567.50.
     */
    DecimalFormat numberFormat;

    private ArrayList items;

    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView balance;

        public TextView selectButton;

        public BalanceViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.containerView);
            currencyIcon = v.findViewById(R.id.currency_icon);
            currency = v.findViewById(R.id.currency);
            currencySymbol = v.findViewById(R.id.currencySymbol);
            balance = v.findViewById(R.id.balance);
            selectButton = v.findViewById(R.id.selectButton);
        }
    }


    private OnBalanceClickListener listener;
    /**
     * Both the row container and its select button report the tapped row's item through this
     * callback.
     */
    public interface OnBalanceClickListener {
        void onItemSelected(CurrencyBalanceItem transactionHistoryResponse);
    }



    public BalanceAdapter4(Context context) {
        this.context = context;

        items = new ArrayList();

        numberFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        numberFormat.applyPattern("#######0.00######");
        numberFormat.setGroupingUsed(false);
    }

    public void setListener(OnBalanceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference instead of copying it, then redraws every row; a null list
     * yields zero rows.
     */
    public void setItems(ArrayList items) {
        this.items = items;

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



        bindItem((BalanceViewHolder)holder, position);
    }

    public void bindItem(BalanceViewHolder holder, int position) {

        // The item is final so both click handlers below capture this row's item; a recycled
        // holder gets fresh handlers on each bind.
        final CurrencyBalanceItem item = (CurrencyBalanceItem)items.get(position);



        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps made before setListener, or while the listener is null, are ignored.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });


        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });



        // Builds the icon key from the lowercased currency code; a null code gives an empty key. A
        // key starting with a digit gets an underscore prefix, so "1abc" becomes "_1abc".
        String symbol = item.getCurrency() != null ? item.getCurrency().toLowerCase() : "";
        if ( symbol != null && !symbol.isEmpty() && Character.isDigit(symbol.charAt(0))) {
            symbol = "_" + symbol;
        }

        // In night mode the EUR and USD keys switch to their "_w" icon variants. The lowercased
        // key still matches because the comparison ignores case.
        if ( symbol.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
            symbol = "eur_w";
        } else if ( symbol.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
            symbol = "usd_w";
        }

        String iconUrl = MarketFormatUtils.buildCoinIconPath(symbol, this.context);
        // A null or empty path hides the icon view.
        if ( iconUrl != null && !iconUrl.isEmpty() ) {

            // Now we fetch the image from the URL using Glide
            Glide.with(this.context)
                    .load(iconUrl)
                    .into(holder.currencyIcon);

            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {

            holder.currencyIcon.setVisibility(View.GONE);
        }



        holder.currencySymbol.setText(item.getCurrency());
        holder.currency.setText(item.getCurrencyLong());


        // The balance is first set to 10 decimals with half-down rounding, and the shared format
        // then truncates it to at most 8. For example, 2.5 shows as 2.50 and 0.000000019 shows as
        // 0.00000001.
        BigDecimal bigGain = new BigDecimal(item.getBalance());
        bigGain = bigGain.setScale(10, BigDecimal.ROUND_HALF_DOWN);
        String formatGain = numberFormat.format(bigGain);

        holder.balance.setText(formatGain);

    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_row, null);
        return new BalanceViewHolder(view);
    }

}
