/*
 * Lists market summaries in a RecyclerView so the user can pick one. The adapter starts empty and
 * is filled through setItems, which replaces the list and redraws every row. bindItem writes the
 * symbol as currency/market and loads a settle-currency icon and a coin icon with Glide. It also
 * shows the long name and the last price. The row and its select button both send the same
 * onItemClick to the listener.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

public class MarketHodlAdapter extends RecyclerView.Adapter {

    // Model objects
    private ArrayList items;

    //listener
    private MarketHodlItemListener listener;

    // Context
    private Context context;

    public MarketHodlAdapter(Context context) {
        this.context = context;

        // The list stays empty until setItems provides one.
        this.items = new ArrayList();

    }

    public void bindItem(final MarketHodlViewHolder holder, final int position) {
        final MarketSummaryItem item = (MarketSummaryItem) this.items.get(position);
        ExchangeInfoItem infoItem = item.getInfoItem();

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });


        // The select button sends exactly the same callback as a click on the row.
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        String tradingMarket = item.getTradingMarket();
        String currency = item.getCurrency();

        // The market is appended only when present, for example ETH/BTC. The combined string is
        // what the null check below tests.
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            currency += "/" + tradingMarket;
        }

        holder.symbolText.setText(currency);

        if (currency != null) {
            // The settle icon is shown only when the info item has a settle currency and a URL can
            // be built. Otherwise it is hidden.
            if (infoItem != null && infoItem.hasSettleCurrency() && holder.settleIcon != null) {
                String iconUrl = MarketFormatUtils.buildCoinIconPath(infoItem.getSettleCurrency(), context);
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    // Load the image using Glide
                    Glide.with(context).load(iconUrl).into(holder.settleIcon);
                    holder.settleIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.settleIcon.setVisibility(View.GONE);
                }
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }

            //apply currency icon
            String icon = item.getName().toLowerCase();
            if (icon != null && !icon.isEmpty()) {
                if (Character.isDigit(icon.charAt(0))) {
                    icon = "_" + icon;
                }
            }

            // The icon code is already lowercase, so these checks ignore case. In night mode they
            // switch EUR and USD to their alternate icons.
            if (icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                icon = "eur_w";
            } else if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                icon = "usd_w";
            }

            // The parenthetical is stripped after the night-mode mapping, and only when both
            // parentheses are present.
            if (icon.contains("(") && icon.contains(")")) {
                icon = MarketFormatUtils.stripParenthetical(icon);
            }
            String iconUrl = MarketFormatUtils.buildCoinIconPath(icon, context);

            // If no URL can be built, the coin icon is hidden so a recycled row does not keep an
            // old image.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                // Load the image using Glide
                Glide.with(context).load(iconUrl).into(holder.currencyIcon);
                holder.currencyIcon.setVisibility(View.VISIBLE);
            } else {
                holder.currencyIcon.setVisibility(View.GONE);
            }

        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        String currencyName = item.getCurrencyLong();

        holder.nameText.setText(currencyName);
        // The last price uses the item's own maximum number of decimals.
        holder.priceText.setText(MarketFormatUtils.formatAmountDecimals(item.getLast(), item.getPriceMaxDecimals()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind an item
        MarketHodlViewHolder item = (MarketHodlViewHolder) holder;
        bindItem(item, position);
    }

    @Override
    public MarketHodlAdapter.MarketHodlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Inflating against the parent, without attaching, gives the row the RecyclerView's layout
        // params.
        itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.market_hodl_item_row, parent, false);
        return new MarketHodlViewHolder(itemView);
    }

    public void setListener(MarketHodlItemListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied. notifyDataSetChanged rebinds every visible row.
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

    public interface MarketHodlItemListener {
        void onItemClick(MarketSummaryItem item);
    }

    public static class MarketHodlViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolText, nameText, priceText;
        public ImageView settleIcon, currencyIcon;
        public TextView selectButton;
        public View containerView;

        public MarketHodlViewHolder(View itemView) {
            super(itemView);

            // Bind views
            this.containerView = itemView.findViewById(R.id.containerView);
            this.symbolText = itemView.findViewById(R.id.symbol);
            this.nameText = itemView.findViewById(R.id.currencyName);
            this.settleIcon = itemView.findViewById(R.id.currency_settle_icon);
            this.currencyIcon = itemView.findViewById(R.id.currencyIcon);
            this.priceText = itemView.findViewById(R.id.price);
            this.selectButton = itemView.findViewById(R.id.selectButton);
        }
    }
}
