/*
 * Shows a paged list of TransactionHistoryResponse entries, with an optional loading row at the
 * end. Entries are appended one at a time through addTransaction, which announces a single
 * insertion. showLoadingRow appends an empty placeholder and sets loadingShown, and
 * removeLoadingRow takes the last entry away again. While loadingShown is set, getItemViewType
 * marks the last position as the loading row, and onCreateViewHolder and onBindViewHolder branch
 * on that type. A transaction row shows an icon, the asset, the time, the income type, the symbol
 * and the income amount.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TransactionHistoryResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class TransactionHistoryAdapter2 extends RecyclerView.Adapter {
    /**
     * The list handed to the constructor, used as is, so insertions and removals here also change
     * the caller's list.
     */
    private ArrayList transactions;
    private Context context;
    /**
     * True while the last entry is the loading placeholder; getItemViewType and removeLoadingRow
     * both depend on it.
     */
    private boolean loadingShown = false;
    /**
     * Day, month and two-digit year with a 24-hour clock, built with the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    private boolean busy = false;
    DecimalFormat amountFormat =
            (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);
    DecimalFormat fullPrecisionFormat =
            (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView assetView;
        public TextView typeView;
        public TextView symbolView;
        public TextView amountView;
        public ImageView currencyIconView;

        public View container;

        public TransactionViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.containerView);
            dateView = (TextView) v.findViewById(R.id.dateLabel);
            assetView = (TextView) v.findViewById(R.id.assetLabel);
            typeView = (TextView) v.findViewById(R.id.typeValueLabel);
            symbolView = (TextView) v.findViewById(R.id.symbolValueLabel);
            amountView = (TextView) v.findViewById(R.id.amountValueLabel);
            currencyIconView = (ImageView) v.findViewById(R.id.currency_icon);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ImageView loadingImageView;
        View container;

        public LoadingViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.loadingView);
            loadingImageView = (ImageView) v.findViewById(R.id.loadingImage);
        }
    }

    /**
     * Keeps the caller's list and sets both formats to truncate with DOWN before their patterns
     * are applied.
     */
    public TransactionHistoryAdapter2(Context context, ArrayList transactions) {
        this.context = context;
        this.transactions = transactions;
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");
        fullPrecisionFormat.setRoundingMode(RoundingMode.DOWN);
        fullPrecisionFormat.applyPattern("########.##########");
    }

    public void addTransaction(TransactionHistoryResponse item) {
        transactions.add(item);
        // Announces only the new last position, so rows already shown are not rebound.
        notifyItemInserted(transactions.size() -1);
    }

    /**
     * Each item goes through addTransaction, giving one insertion notice per item; an empty list
     * changes nothing.
     */
    public void addTransactions(List<TransactionHistoryResponse> items) {
        Iterator<TransactionHistoryResponse> itr = items.iterator();
        while (itr.hasNext()) {
            TransactionHistoryResponse item = itr.next();
            addTransaction(item);
        }
    }

    public void showLoadingRow() {
        if (!loadingShown) {
            loadingShown = true;
            // an empty item holds the place of the loading row at the end of the list
            addTransaction(new TransactionHistoryResponse());
        }
    }

    /**
     * Casts the entry at the position; an index outside the list throws IndexOutOfBoundsException.
     */
    public TransactionHistoryResponse getTransaction(int position) {
        TransactionHistoryResponse transaction = (TransactionHistoryResponse) transactions.get(position);
        return transaction;
    }

    void bindTransaction(final TransactionViewHolder holder, int position) {
        TransactionHistoryResponse transaction = (TransactionHistoryResponse) transactions.get(position);
        if (transaction != null) {
            String currencySymbol = "";
            if (transaction.getAsset() != null) {
                currencySymbol = transaction.getAsset();
                if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                    currencySymbol = MarketFormatUtils.removeCurrencyCodes(currencySymbol);
                }
                // The replacement runs before lowercasing, so it matches only an uppercase XBT,
                // which then ends up as btc.
                currencySymbol = currencySymbol.replace("XBT", "BTC");
                currencySymbol = currencySymbol.toLowerCase();
                // Keys that start with a digit get an underscore in front, so 1inch becomes
                // _1inch.
                if (currencySymbol != null && !currencySymbol.isEmpty() && Character.isDigit(currencySymbol.charAt(0)))
                    currencySymbol = "_" + currencySymbol;
            }

            if (currencySymbol.equalsIgnoreCase("EUR") &&
                    UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                currencySymbol = "eur_w";
            } else if (currencySymbol.equalsIgnoreCase("USD") &&
                    UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                currencySymbol = "usd_w";
            }

            // A key holding both parentheses is passed through stripParenthetical before the path
            // is built; any other key goes in unchanged.
            String symbolIconPath = MarketFormatUtils.buildCoinIconPath(currencySymbol.contains("(") && currencySymbol.contains(")")?
                    MarketFormatUtils.stripParenthetical(currencySymbol) :
                    currencySymbol, context);

            if (symbolIconPath != null && !symbolIconPath.isEmpty()) {
                Glide.with(context)
                        .load(symbolIconPath)
                        .into(holder.currencyIconView);
                holder.currencyIconView.setVisibility(View.VISIBLE);
            } else {
                holder.currencyIconView.setVisibility(View.GONE);
            }

            // The label shows the asset as received, not the icon key built above.
            String asset = transaction.getAsset();
            holder.assetView.setText(asset);

            String date = dateFormat.format(transaction.getTime());
            holder.dateView.setText(date);

            holder.typeView.setText(transaction.getIncomeType());

            holder.symbolView.setText(transaction.getSymbol());

            // Any exception while reading the income leaves the amount at 0, so the row shows a
            // formatted zero instead of failing the bind.
            double incomeAmount = 0d;
            try {
                incomeAmount = Double.valueOf(transaction.getIncome());
            } catch (Exception e) {
            }
            String incomeDisplay = MarketFormatUtils.formatFixedDigits(incomeAmount, 8, false);
            holder.amountView.setText(incomeDisplay);
        }
    }

    /**
     * Makes the container visible and loads the animated loading image each time the row is bound.
     */
    void bindLoadingRow(final LoadingViewHolder holder, int position) {
        if (holder != null) {
            holder.container.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asGif()
                    .load(R.raw.loading)
                    .into(holder.loadingImageView);
        }
    }

    /**
     * Treats the last entry as the placeholder. It removes that entry only when it is non-null,
     * and clears loadingShown in either case.
     */
    public void removeLoadingRow() {
        if (loadingShown) {
            loadingShown = false;
            int position = transactions.size() - 1;
            TransactionHistoryResponse transaction = getTransaction(position);
            if (transaction != null) {
                transactions.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position counts as loading, and only while loadingShown is set; with 21
        // entries and the flag on, position 20 is the loading row.
        if ((position == transactions.size() - 1) && loadingShown) {
            return ROW_TYPE_LOADING;
        } else {
            return ROW_TYPE_TRANSACTION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, giving the same value onCreateViewHolder
        // received for this holder, so each cast matches the holder's class.
        switch (getItemViewType(position)) {
            case ROW_TYPE_TRANSACTION:
                bindTransaction((TransactionViewHolder) holder, position);
                break;
            case ROW_TYPE_LOADING:
                bindLoadingRow((LoadingViewHolder) holder, position);
                break;
        }
    }

    /**
     * Values returned by getItemViewType. As compile-time constants they can serve as switch cases
     * even though they are declared below their use.
     */
    private static final int ROW_TYPE_TRANSACTION = 0;
    private static final int ROW_TYPE_LOADING = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case ROW_TYPE_TRANSACTION:
                // The row is inflated against the parent without attaching, so the root layout
                // params in the row XML are applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_v2_rd_row, parent, false);
                holder = new TransactionViewHolder(view);
                break;
            case ROW_TYPE_LOADING:
                // The loading row is inflated without a parent, unlike the transaction row.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_loading_row, null);
                holder = new LoadingViewHolder(view);
                break;
        }
        // Stays null for any view type other than the two that getItemViewType returns.
        return holder;
    }
}
