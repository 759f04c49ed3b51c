/*
 * Lists currencies with their balances so one can be picked, and passes the tapped
 * CurrencyBalanceItem to a listener. setItems swaps in a new list and refreshes every row.
 * bindTransfer derives the coin icon name by the same rules as the market list. It formats each
 * balance with one truncating formatter, which the constructor sets up once.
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

public class TransferBalanceAdapter extends RecyclerView.Adapter {
    private OnTransferSelectedListener listener;
    private Context context;
    private ArrayList items;
    /**
     * Shared by all rows and configured once, so each bind only calls format.
     */
    DecimalFormat amountFormat;

    public TransferBalanceAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();

        // The US locale fixes '.' as the decimal separator whatever the device language is.
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        // DOWN truncates instead of rounding, so a shown balance is never larger than the stored
        // one.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // At least one integer digit and two to eight decimals, with grouping off, so 1234.5
        // prints as "1234.50" with no separators.
        amountFormat.applyPattern("#######0.00######");
        amountFormat.setGroupingUsed(false);
    }

    public static class TransferViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView currencyIcon;
        public TextView currency;
        public TextView currencySymbol;
        public TextView balance;
        public TextView selectButton;

        public TransferViewHolder(final View view) {
            super(view);
            containerView = view.findViewById(R.id.containerView);
            currencyIcon = (ImageView)view.findViewById(R.id.currency_icon);
            currency = (TextView)view.findViewById(R.id.currency);
            currencySymbol = (TextView)view.findViewById(R.id.currencySymbol);
            balance = (TextView)view.findViewById(R.id.balance);
            selectButton = (TextView)view.findViewById(R.id.selectButton);
        }
    }

    public void bindTransfer(final TransferViewHolder holder, final int position) {
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onTransferSelected(item);
                }
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onTransferSelected(item);
                }
            }
        });

        // Icon name rules: lowercase, an underscore before a leading digit, and "_w" euro and
        // dollar icons in night mode; a null currency leaves the name empty.
        String currency = "";

        if(item.getCurrency() != null) {
            currency = item.getCurrency().toLowerCase();

            if(currency != null && !currency.isEmpty() && Character.isDigit(currency.charAt(0))) {
                currency = "_" + currency;
            }
        }

        if(currency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currency = "eur_w";
        } else if(currency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currency = "usd_w";
        }

        String iconPath = MarketFormatUtils.buildCoinIconPath(currency, context);
        // A missing path hides the icon view rather than leaving a recycled row's old image
        // visible.
        if(iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }


        holder.currencySymbol.setText(item.getCurrency());
        holder.currency.setText(item.getCurrencyLong());

        // The balance is first fixed at 10 decimal places, then the formatter truncates it to at
        // most 8. For example, 1.23456789129 becomes 1.2345678913 and shows as "1.23456789", while
        // 0.5 shows as "0.50".
        BigDecimal balance = new BigDecimal(item.getBalance()).setScale(10, RoundingMode.HALF_DOWN);
        String balanceStr = amountFormat.format(balance);

        holder.balance.setText(balanceStr);
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_row, null));
    }

    public void setListener(OnTransferSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList items) {
        // Stored without copying; null gives zero rows.
        this.items = items;

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindTransfer((TransferViewHolder) holder, position);
    }

    public interface OnTransferSelectedListener {
        public void onTransferSelected(CurrencyBalanceItem currencyBalanceItem);
    }

}
