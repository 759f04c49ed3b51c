/*
 * Shows a ranked list of markets in a RecyclerView, with each row's base volume, last price and
 * percentage change. The list is supplied through setItems, and each rank is the row position plus
 * one, so the order of the given list is the ranking. Row clicks go to the listener set through
 * setListener. The coin icon, the separate symbol view and the BTC price view are hidden on every
 * bind.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class MarketRankingVolumeAdapter extends RecyclerView.Adapter {

    // Model objects
    private ArrayList items;
    private Context context;

    //listener
    private MarketRankingItemListener listener;
    /**
     * Number formats built in the constructor with US symbols and rounding toward zero.
     */
    private DecimalFormat volumeFormat, priceFormat;

    public MarketRankingVolumeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        // Keeps at least two and at most nine decimals, truncating the rest. For example,
        // 0.123456789123 becomes 0.123456789 and 5 becomes 5.00.
        this.priceFormat.applyPattern("0.00#######");

        this.volumeFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        this.volumeFormat.setRoundingMode(RoundingMode.DOWN);
        // Always three decimals, truncated. For example, 1.23456 becomes 1.234.
        this.volumeFormat.applyPattern("0.000");
    }

    public void bindItem(final MarketRankingViewHolder holder, final int position) {
        final MarketSummaryItem item = (MarketSummaryItem) this.items.get(position);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Ranks start at 1, so position 0 shows 1.
        holder.rankingOrderText.setText(String.valueOf(position + 1));

        if (item.getCurrency() != null) {
            String icon = item.getCurrency().toLowerCase();
            if (icon != null && !icon.isEmpty()) {
                if (Character.isDigit(icon.charAt(0))) {
                    icon = "_" + icon;
                }
            }
        }
        // The icon view is hidden on every bind, so no row in this list shows a coin icon.
        holder.currencyIconView.setVisibility(View.GONE);

        // Written as currency-market with a dash, for example ETH-BTC.
        holder.currencyText.setText(item.getCurrency() + "-" + item.getTradingMarket());

        holder.currencySymbolText.setVisibility(View.GONE);

        //volume
        if (holder.volumeText != null) {
            String volume = MarketFormatUtils.formatAmountNoGroup(item.getBaseVolume(), false);
            holder.volumeText.setText(volume);
        }

        // Set order price
        String amount = MarketFormatUtils.formatAmountNoGroup(item.getLast(), false) + " " + item.getTradingMarket();
        holder.priceText.setText(amount);
        holder.priceBtcText.setText("");
        holder.priceBtcText.setVisibility(View.GONE);

        // Formatting with the US locale always gives a dot as the decimal point. The value is
        // rounded to two decimals, so 1.234 becomes 1.23% and then +1.23% after the sign is added.
        String increment = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", Double.valueOf(item.getPriceIncrement())) + "%";

        if (item.getPriceIncrement() > 0) {
            increment = "+" + increment;
        }

        holder.priceIncrementText.setText(increment);

        // Fixed colour resources are used, not theme attributes: green above zero, red below zero,
        // black at zero.
        if (item.getPriceIncrement() > 0) {
            holder.priceIncrementText.setTextColor(ContextCompat.getColor(context, R.color.green_positive_increment));
        } else if (item.getPriceIncrement() < 0) {
            holder.priceIncrementText.setTextColor(ContextCompat.getColor(context, R.color.red_negative_increment));
        } else {
            holder.priceIncrementText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind an item
        MarketRankingViewHolder item = (MarketRankingViewHolder) holder;
        bindItem(item, position);
    }

    @Override
    public MarketRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.market_ranking_volume_item_row, null);
        return new MarketRankingViewHolder(itemView);
    }

    public void setListener(MarketRankingItemListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and rebinds all rows. The list's order decides the ranks
     * shown.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Callback for a click on a ranked row.
     */
    public interface MarketRankingItemListener {
        void onItemClick(MarketSummaryItem item);
    }

    public static class MarketRankingViewHolder extends RecyclerView.ViewHolder {
        public TextView rankingOrderText, currencyText, currencySymbolText, volumeText, priceText, priceBtcText, priceIncrementText;
        public ImageView currencyIconView;
        public View containerView;

        public MarketRankingViewHolder(View itemView) {
            super(itemView);

            // Bind views
            this.containerView = itemView.findViewById(R.id.containerView);
            this.rankingOrderText = itemView.findViewById(R.id.ranking_order);
            this.currencyIconView = itemView.findViewById(R.id.currency_icon);
            this.currencyText = itemView.findViewById(R.id.currency);
            this.currencySymbolText = itemView.findViewById(R.id.currencySymbol);
            this.volumeText = itemView.findViewById(R.id.volume);
            this.priceText = itemView.findViewById(R.id.price);
            this.priceBtcText = itemView.findViewById(R.id.priceBTC);
            this.priceIncrementText = itemView.findViewById(R.id.priceIncrement);
        }
    }
}
