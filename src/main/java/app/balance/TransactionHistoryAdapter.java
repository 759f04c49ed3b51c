/*
 * Shows a pageable transaction history list. Each row gives the date, the asset with its icon, the
 * income type, the symbol and the amount of a TransactionHistoryResponse. The list passed to the
 * constructor is the one the adapter changes: addItem and addAll append to it, and showLoading
 * appends a blank response as a placeholder while more data loads. The loadingShown flag ties that
 * placeholder to the last position, so getItemViewType reports the loading type there, and the
 * create and bind methods pick the matching holder. hideLoading must run before new transactions
 * are appended, since the placeholder is found only by being last.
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
import app.util.ExchangeFuturesList;
import app.util.TradingConstants;
import app.core.UserPrefs;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TransactionHistoryResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Gives day-month-two-digit-year followed by 24-hour time, in the device's default locale and
     * time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    DecimalFormat amountFormat;
    DecimalFormat rateFormat;

    private ArrayList items;

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView dateLabel;
        public TextView assetLabel;

        public TextView typeLabel;
        public TextView symbolLabel;
        public TextView amountLabel;

        public ImageView currencyIcon;


        public TransactionViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.containerView);
            dateLabel = v.findViewById(R.id.dateLabel);
            assetLabel = v.findViewById(R.id.assetLabel);
            typeLabel = v.findViewById(R.id.typeValueLabel);
            symbolLabel = v.findViewById(R.id.symbolValueLabel);
            amountLabel = v.findViewById(R.id.amountValueLabel);
            currencyIcon = v.findViewById(R.id.currency_icon);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView loadingImage;

        public LoadingViewHolder(View v) {
            super(v);

            container = v.findViewById(R.id.loadingView);
            loadingImage = v.findViewById(R.id.loadingImage);

        }
    }

    /**
     * True while the placeholder row sits at the end of items. It stops showLoading and
     * hideLoading from adding or removing the placeholder twice.
     */
    private boolean loadingShown = false;
    private boolean pagingEnabled = false;


    public TransactionHistoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

        // Both formats use US symbols and truncate: amounts keep exactly 2 decimals, and rates
        // keep up to 10 with no fixed minimum.
        amountFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        rateFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        rateFormat.setRoundingMode(RoundingMode.DOWN);
        rateFormat.applyPattern("########.##########");
    }

    /**
     * Appends to the caller's list and animates only the new last row instead of redrawing
     * everything.
     */
    public void addItem(TransactionHistoryResponse item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<TransactionHistoryResponse> transactions) {
        for (TransactionHistoryResponse result : transactions ) {
            addItem(result);
        }
    }

    /**
     * The placeholder is a blank response; its last position, not its content, marks it as the
     * loading row.
     */
    public void showLoading() {
        if ( !loadingShown ) {
            loadingShown = true;
            addItem(new TransactionHistoryResponse());
        }
    }

    public TransactionHistoryResponse getItem(int position) {
        return (TransactionHistoryResponse) items.get(position);
    }

    void bindTransaction(TransactionViewHolder holder, int position) {

        final TransactionHistoryResponse item = (TransactionHistoryResponse)items.get(position);

        if (item != null) {


            // The icon key starts from the asset, or from an empty string when the asset is null,
            // and removeCurrencyCodes runs only when EMPTY_LIST is non-empty.
            String symbol = item.getAsset() != null ? item.getAsset() : "";
            if (item.getAsset() != null && ExchangeFuturesList.EMPTY_LIST.length > 0) {
                symbol = MarketFormatUtils.removeCurrencyCodes(symbol);
            }


            // The replace runs before lowercasing, so only the uppercase form "XBT" is mapped; for
            // example, "XBT" ends up as "btc".
            symbol = symbol.replace("XBT", "BTC");
            symbol = symbol.toLowerCase();

            // A key starting with a digit gets an underscore prefix, so "1abc" becomes "_1abc". In
            // night mode, EUR and USD then switch to their "_w" icon variants.
            if ( symbol != null && !symbol.isEmpty() && Character.isDigit(symbol.charAt(0))) {
                symbol = "_" + symbol;
            }

            if ( symbol.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
                symbol = "eur_w";
            } else if ( symbol.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() ) {
                symbol = "usd_w";
            }

            // Check if symbol contains parentheses and remove them
            if (symbol.contains("(") && symbol.contains(")")) {
                symbol = MarketFormatUtils.stripParenthetical(symbol);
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







            // The label shows the raw asset, not the icon key built above.
            holder.assetLabel.setText(item.getAsset());
            // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other
            // type throws.
            holder.dateLabel.setText(dateFormat.format(item.getTime()));
            holder.typeLabel.setText(item.getIncomeType());
            holder.symbolLabel.setText(item.getSymbol());

            double amountVal = 0;
            try {
                // A null or non-numeric income leaves the amount at 0 instead of failing the bind.
                amountVal = Double.valueOf(item.getIncome());
            } catch (Exception e) {}

            String amountRoundedFormat =  MarketFormatUtils.formatFixedDigits(amountVal, 8, false);

            // Set amount
            holder.amountLabel.setText(amountRoundedFormat);

        }
    }

    void bindLoading(LoadingViewHolder holder, int position) {
        if (holder != null) {

            holder.container.setVisibility(View.VISIBLE);

            // The animated loading GIF is loaded again on each bind of the placeholder.
            Glide.with(context).asGif().load(R.raw.loading).into(holder.loadingImage);
        }
    }

    public void hideLoading() {
        if ( loadingShown ) {
            loadingShown = false;

            // Expects the placeholder to be the last item. The removal is skipped if that slot
            // holds null, but the flag is still cleared.
            int position = items.size() - 1;
            TransactionHistoryResponse item = getItem(position);
            if (item != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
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
    public int getItemViewType(int position) {
        // Returns type 1 (loading) only for the last position while the placeholder is shown;
        // every other row is type 0. For example, with 20 items and loading shown, position 19 is
        // the loading row.
        return (position == items.size() - 1 && loadingShown ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed here instead of being read from the holder, so it must agree with
        // the type used when the holder was created; the casts below depend on that.
        int holderType = getItemViewType(position);

        switch (holderType) {
            case 0:
                bindTransaction((TransactionViewHolder)holder, position);

                break;

            case 1:
                bindLoading((LoadingViewHolder)holder, position);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 inflates a transaction row and type 1 inflates the paged loading row; any other
        // type returns null.
        switch (viewType) {
            case 0:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_rd_row, null);
                viewHolder = new TransactionViewHolder(viewItem);
                break;
            case 1:


                View viewItemLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_loading_row, null);
                viewHolder = new LoadingViewHolder(viewItemLoading);
                break;
        }
        return viewHolder;
    }

}
