/*
 * Lists markets that can be added to favorites, one row per MarketItem, with a coin icon, an
 * optional settle-coin icon, symbol, name, pair label and market tag. onCreateViewHolder inflates
 * the row, onBindViewHolder delegates to bindMarketItem, and the row and its add button both
 * report the same market through OnMarketClickListener. Data enters only through setItems, which
 * copies into the adapter's own list.
 */
package adapters;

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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;

import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;

public class MarketAdapter extends RecyclerView.Adapter {
    public interface OnMarketClickListener {
        void onMarketClick(MarketItem market);
    }

    private Context context;
    private OnMarketClickListener listener;

    private ArrayList items;

    public MarketAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public void setListener(OnMarketClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument keeps the current rows, but notifyDataSetChanged still runs, so the list is
     * redrawn unchanged.
     */
    public void setItems(ArrayList items) {
        if (this.items != null && items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_favorite_item_row, null);
        MarketAdapter.MarketViewHolder holder = new MarketAdapter.MarketViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketAdapter.MarketViewHolder fh = (MarketAdapter.MarketViewHolder) holder;
        bindMarketItem(fh, position);
    }

    public void bindMarketItem(MarketAdapter.MarketViewHolder holder, int position) {
        // Elements must be MarketItem; the exchange info may be null, and then every icon and
        // label rule below falls back to the market's own fields.
        final MarketItem market = (MarketItem) items.get(position);

        ExchangeInfoItem item = market.getExchangeInfo();
        // The row tap and the add button both fire onMarketClick with the same market, so the
        // listener cannot tell them apart.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarketClick(market);
                }
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarketClick(market);
                }
            }
        });

        // Icon name: the exchange info's icon name when set; otherwise the lowercased currency
        // symbol with "_" prefixed when it starts with a digit; otherwise empty when there is no
        // symbol.
        String currencyImg = "";
        if (item != null && item.getIconName() != null) {
            currencyImg = item.getIconName();
        } else {
            if (market.getCurrencySymbol() != null) {
                currencyImg = market.getCurrencySymbol().toLowerCase();
                if (currencyImg != null && !currencyImg.isEmpty() && Character.isDigit(currencyImg.charAt(0))) {
                    currencyImg = "_" + currencyImg;
                }
            }
        }
        // Unlike FavoriteAdapter, the night-mode EUR/USD swap and the parenthetical strip exclude
        // each other, and the strip also applies to icon names that come from exchange info.
        if (currencyImg.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyImg = "eur_w";
        } else if (currencyImg.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencyImg = "usd_w";
        } else if (currencyImg.contains("(") && currencyImg.contains(")")) {
            currencyImg = MarketFormatUtils.stripParenthetical(currencyImg);
        }

        // Load settle coin icon
        if (item != null && item.hasSettleCoin()) {
            String settleIcon = MarketFormatUtils.buildCoinIconPath(item.getSettleCoin(), context);
            if (settleIcon != null && !settleIcon.isEmpty()) {
                Glide.with(context).load(settleIcon).into(holder.settleIcon);
                holder.settleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }
        } else {
            holder.settleIcon.setVisibility(View.GONE);
        }

        // Load main currency icon
        String iconPath = MarketFormatUtils.buildCoinIconPath(currencyImg, context);
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // Defaults come from the market. With exchange info, the symbol line switches to the
        // exchange symbol and the pair becomes the display name or "SYMBOL / QUOTE" with spaces.
        // Without it, the pair is "SYMBOL/QUOTE" with no spaces, or the symbol alone when the
        // quote is null or empty. The name line always comes from the market.
        String mainText = market.getCurrencySymbol();
        String subText = market.getCurrencyName();
        String secondaryPairText = market.getQuoteSymbol();
        String displayPair = market.getCurrencySymbol(); // fallback to symbol if item is null

        // Build display pair
        if (item != null) {
            if (item.hasDisplayName()) {
                displayPair = item.getDisplayName();
            } else {
                displayPair = item.getSymbol();
                String quote = item.getQuoteSymbol();
                if (quote != null && !quote.isEmpty()) {
                    displayPair = displayPair + " / " + quote;
                }
            }
            mainText = item.getSymbol();

            // Market tag
            String tag = item.getMarketTag();
            if (tag != null && !tag.isEmpty()) {
                holder.marketTagText.setText(tag);
                holder.marketTagText.setVisibility(View.VISIBLE);
            } else {
                holder.marketTagText.setVisibility(View.GONE);
            }
        } else {
            if (secondaryPairText != null && !secondaryPairText.isEmpty()) {
                displayPair = displayPair + "/" + secondaryPairText;
            }
            holder.marketTagText.setVisibility(View.GONE);
        }

        holder.currencySymbol.setText(mainText);
        holder.currencyText.setText(subText);
        holder.pairText.setText(displayPair);
    }

    public static class MarketViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView settleIcon;
        public ImageView currencyIcon;
        public TextView currencyText;
        public TextView currencySymbol;
        public TextView pairText;
        public TextView marketTagText;
        public TextView addButton;

        public MarketViewHolder(final View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.containerView);
            settleIcon = itemView.findViewById(R.id.currency_settle_icon);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            currencyText = itemView.findViewById(R.id.currency);
            currencySymbol = itemView.findViewById(R.id.currencySymbol);
            pairText = itemView.findViewById(R.id.pair);
            marketTagText = itemView.findViewById(R.id.marketTag);
            addButton = itemView.findViewById(R.id.addButton);
        }
    }
}
