/*
 * Shows a list of market summaries in a RecyclerView, one row per market, with a pair label, an
 * optional market tag, a settle-currency icon, a coin icon, the long currency name and the last
 * price. setItems swaps in a new backing list and redraws every row. onCreateViewHolder inflates a
 * row, and onBindViewHolder casts the holder and hands it to bindItem, which reads the item at
 * that position. Taps on the row or on its select button go to the listener that is set at the
 * moment of the tap.
 */
package app.ui;

import android.content.Context;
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

import app.util.MarketFormatUtils;

public class MarketSummaryAdapter extends RecyclerView.Adapter {
    private Context context;
    private MarketSummaryAdapter.OnItemSelectedListener listener;
    /**
     * A raw list that holds MarketSummaryItem entries; bindItem casts each element it reads, so an
     * element of any other type throws ClassCastException when its row is bound.
     */
    private ArrayList items;

    public MarketSummaryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Sets every view of the holder from the item at position. Each visibility is set on every
     * branch because holders are recycled, and a tag or icon left visible by an earlier row would
     * otherwise stay on screen.
     */
    public void bindItem(MarketViewHolder holder, int position) {
        MarketSummaryItem item = (MarketSummaryItem) this.items.get(position);
        ExchangeInfoItem infoItem = item.getInfoItem();
        // The row and the select button both report the item captured here. The listener field is
        // read at tap time, so a listener set after binding still receives taps, and while it is
        // null taps do nothing.
        holder.container.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (MarketSummaryAdapter.this.listener != null) {
                    MarketSummaryAdapter.this.listener.onItemSelected(item);
                }
            }
        });
        holder.selectButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (MarketSummaryAdapter.this.listener != null) {
                    MarketSummaryAdapter.this.listener.onItemSelected(item);
                }
            }
        });
        String baseCurrency = item.getTradingMarket();
        String enabledMarket = item.getCurrency();
        String topLabel = null;
        // With exchange info, the label is either the symbol or "base / quote" with spaces.
        // Without it, the label is the currency, then "/", then the trading market: currency "BTC"
        // with market "USDT" gives "BTC/USDT", and an empty market leaves just "BTC".
        if (infoItem != null) {
            if (infoItem.isTitleIsSymbol()) {
                topLabel = infoItem.getSymbol();
            } else {
                String quoteSymbol = infoItem.getQuoteCurrency();
                topLabel = infoItem.getBaseCurrency() + " / " + quoteSymbol;
            }
            String tag = infoItem.getMarketTag();
            if (tag != null && !tag.isEmpty()) {
                holder.marketTag.setText(tag);
                holder.marketTag.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.marketTag.setVisibility(android.view.View.GONE);
            }
        } else {
            if (baseCurrency != null && !baseCurrency.isEmpty()) {
                topLabel = enabledMarket + "/" + baseCurrency;
            } else {
                topLabel = enabledMarket;
            }
            holder.marketTag.setVisibility(android.view.View.GONE);
        }
        holder.tradingMode.setText(topLabel);
        // The settle icon is visible only when the info reports a settle currency and
        // buildCoinIconPath returns a non-empty path for it. Otherwise the view is hidden.
        if (infoItem != null && infoItem.hasSettleCurrency()) {
            String iconUrl = MarketFormatUtils.buildCoinIconPath(infoItem.getSettleCurrency(), this.context);
            if (iconUrl != null && !iconUrl.isEmpty()) {
                Glide.with(this.context).load(iconUrl).into(holder.currencyView);
                holder.currencyView.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.currencyView.setVisibility(android.view.View.GONE);
            }
        } else {
            holder.currencyView.setVisibility(android.view.View.GONE);
        }
        // The icon name starts as the lowercased item name, and a non-null info icon name replaces
        // it. Only the fallback name gets an underscore when it begins with a digit, so "1inch"
        // becomes "_1inch".
        if (topLabel != null) {
            String imageUrl = item.getName().toLowerCase();
            if (infoItem != null && infoItem.getIconName() != null) {
                imageUrl = infoItem.getIconName();
            } else if (imageUrl != null && !imageUrl.isEmpty() && Character.isDigit(imageUrl.charAt(0))) {
                imageUrl = "_" + imageUrl;
            }
            // This check runs after the icon-name override. An icon name of "eur" or "usd", in any
            // case, therefore also switches to the "_w" variant when night mode is on.
            if (imageUrl.equalsIgnoreCase("EUR") && app.core.UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {
                imageUrl = "eur_w";
            } else if (imageUrl.equalsIgnoreCase("USD") && app.core.UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {
                imageUrl = "usd_w";
            }
            // A name must contain both "(" and ")" before it goes through stripParenthetical; a
            // name with only one of them is used as it is.
            if (imageUrl.contains("(") && imageUrl.contains(")")) {
                imageUrl = MarketFormatUtils.stripParenthetical(imageUrl);
            }
            // If no path can be built, the coin icon is hidden rather than left showing a recycled
            // image.
            String path = MarketFormatUtils.buildCoinIconPath(imageUrl, this.context);
            if (path != null && !path.isEmpty()) {
                Glide.with(this.context).load(path).into(holder.currencyIcon);
                holder.currencyIcon.setVisibility(android.view.View.VISIBLE);
            } else {
                holder.currencyIcon.setVisibility(android.view.View.GONE);
            }
        } else {
            holder.currencyIcon.setVisibility(android.view.View.GONE);
        }
        String fullName = item.getCurrencyLong();
        holder.date.setText(fullName);
        // The last price goes through formatAmountNoGroup with its flag set to true, so the shown
        // text depends on that helper alone.
        holder.price.setText(MarketFormatUtils.formatAmountNoGroup(item.getLast(), true));
    }

// --- Classes Internas ---

    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView tradingMode;
        public android.widget.ImageView currencyIcon;
        public TextView date;
        public ImageView currencyView;
        public TextView marketTag;
        public TextView price;
        public TextView selectButton;

        public MarketViewHolder(android.view.View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.containerView);
            this.tradingMode = itemView.findViewById(R.id.symbol);
            this.date = itemView.findViewById(R.id.currencyName);
            this.currencyView = itemView.findViewById(R.id.currencySettleIcon);
            this.currencyIcon = itemView.findViewById(R.id.currencyIcon);
            this.marketTag = itemView.findViewById(R.id.marketTag);
            this.price = itemView.findViewById(R.id.price);
            this.selectButton = itemView.findViewById(R.id.selectButton);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(MarketSummaryItem item);
    }

    /**
     * The row is inflated against parent with attachToRoot false. RecyclerView attaches the view
     * itself, and attaching here as well would add it twice.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.add_price_alert_item_row, parent, false);
        return new MarketViewHolder(view);
    }

// --- Data Management ---

    public void setListener(MarketSummaryAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the given list, not a copy, so later changes to it appear only after
     * another notify. A null list makes getItemCount return 0.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Every holder comes from onCreateViewHolder, so this cast always matches the holder type.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MarketViewHolder) holder, position);
    }
}
