/*
 * Shows a list of CurrencyBalanceItem rows in a RecyclerView, each with a coin icon, the currency
 * code, its long name and a balance. setItems swaps in a new list and redraws every row.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands it to bindBalance, which fills the
 * views from the item at that position. A tap on the row or on its select button passes that item
 * to the listener given to setListener, if one is set. One amountFormat, configured once in the
 * constructor, serves all rows.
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
import app.util.TradingConstants.LocaleConstants;

public class CurrencyBalanceAdapter2 extends RecyclerView.Adapter {
    /**
     * Raw list of CurrencyBalanceItem objects. bindBalance casts each entry, so an entry of
     * another type throws ClassCastException when it is bound.
     */
    private ArrayList items;
    private OnBalanceSelectedListener listener;
    private Context context;
    /**
     * Built from LocaleConstants.US_LOCALE and shared by every row; the constructor sets its
     * rounding, pattern and grouping once.
     */
    DecimalFormat amountFormat
            = (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

    public static class BalanceViewHolder extends RecyclerView.ViewHolder {
        public ImageView currencyIconView;
        public TextView currencyView;
        public TextView symbolView;
        public TextView balanceView;
        public TextView selectButton;
        public View container;

        public BalanceViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.containerView);
            currencyIconView = (ImageView) v.findViewById(R.id.currency_icon);
            currencyView = (TextView) v.findViewById(R.id.currency);
            symbolView = (TextView) v.findViewById(R.id.currencySymbol);
            balanceView = (TextView) v.findViewById(R.id.balance);
            selectButton = (TextView) v.findViewById(R.id.selectButton);
        }
    }

    public interface OnBalanceSelectedListener {
        public void onBalanceSelected(CurrencyBalanceItem item);
    }

    public CurrencyBalanceAdapter2(Context context) {
        this.context = context;
        items = new ArrayList();
        // DOWN truncates toward zero instead of rounding, so with the pattern below 0.123456789
        // shows as 0.12345678.
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        // The pattern gives at least one integer digit and 2 to 8 fraction digits, so 5 shows as
        // 5.00 and 1.5 as 1.50.
        amountFormat.applyPattern("#######0.00######");
        amountFormat.setGroupingUsed(false);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so both click listeners are
     * replaced with ones that report this position's item.
     */
    public void bindBalance(final BalanceViewHolder holder, int position) {
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives taps, and taps are ignored while it is null.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBalanceSelected(item);
                }
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBalanceSelected(item);
                }
            }
        });

        // The icon key is the lowercased currency code, with an underscore in front when it starts
        // with a digit, so 1INCH becomes _1inch. A null currency leaves the key empty.
        String currencySymbol = "";
        if (item.getCurrency() != null) {
            currencySymbol = item.getCurrency().toLowerCase();
            if (currencySymbol != null && !currencySymbol.isEmpty() && Character.isDigit(currencySymbol.charAt(0))) {
                currencySymbol = "_" + currencySymbol;
            }
        }
        // In night mode EUR and USD use their own keys. The test ignores case because the key is
        // already lowercase.
        if (currencySymbol.equalsIgnoreCase("EUR") &&
                UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencySymbol = "eur_w";
        } else if (currencySymbol.equalsIgnoreCase("USD") &&
                UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencySymbol = "usd_w";
        }

        // A null or empty path hides the icon; Glide only loads when a path exists.
        String symbolIconPath = MarketFormatUtils.buildCoinIconPath(currencySymbol, context);
        if (symbolIconPath != null && !symbolIconPath.isEmpty()) {
            Glide.with(context)
                    .load(symbolIconPath)
                    .into(holder.currencyIconView);
            holder.currencyIconView.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIconView.setVisibility(View.GONE);
        }

        holder.symbolView.setText(item.getCurrency());
        holder.currencyView.setText(item.getCurrencyLong());
        // The balance is first set to 10 decimals with HALF_DOWN and then cut by the DOWN pattern,
        // so 2.123456789049 becomes 2.1234567890 and shows as 2.12345678.
        String balance = amountFormat.format(new BigDecimal(item.getBalance()).setScale(10, RoundingMode.HALF_DOWN));
        holder.balanceView.setText(balance);
    }


    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_row, null);
        BalanceViewHolder holder = new BalanceViewHolder(view);
        return holder;
    }

    public void setListener(OnBalanceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and redraws all rows. A null list gives a count of zero.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBalance((BalanceViewHolder) holder, position);
    }
}
