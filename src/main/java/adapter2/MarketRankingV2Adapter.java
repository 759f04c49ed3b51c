/*
 * Binds a list of market summaries into ranking rows. onCreateViewHolder inflates a row, and its
 * holder looks up the child views once. onBindViewHolder then hands each recycled holder to
 * bindItem, which fills the icons, titles, tag, volume, prices and change percentage from the
 * MarketSummaryItem at that position. updateItems replaces the list and the currency label, then
 * redraws every row. setListener installs the callback that receives the bound item when a row is
 * tapped. Binding and taps read the shared list, label and listener at the moment they run, so
 * changes appear on the next bind or tap.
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

import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class MarketRankingV2Adapter extends RecyclerView.Adapter {
    private Context context;
    private OnMarketItemClickListener listener;
    /**
     * Raw list of MarketSummaryItem entries; bindItem casts each element, so any other type placed
     * here fails at bind time. updateItems may set it to null, and getItemCount treats that as an
     * empty list.
     */
    private ArrayList items;
    /**
     * Label placed beside the fiat price; it starts empty, so rows bound before updateItems show
     * no label.
     */
    private String currency;
    private String baseCurrency;

    public MarketRankingV2Adapter(Context context) {
        this.context = context;
        items = new ArrayList();
        currency = "";
    }

    /**
     * Every view of the row is written on each call, and each visibility is set in both its shown
     * and hidden branches, because a recycled holder still carries the icons, texts and visibility
     * of the item it showed before.
     */
    public void bindItem(MarketRankingV2ViewHolder holder, int position) {
        final MarketSummaryItem item = (MarketSummaryItem) items.get(position);
        ExchangeInfoItem infoItem = item.getInfoItem();

        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still receives taps; while it is null, taps do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Icono de settle
        if (infoItem != null && infoItem.hasCoin()) {
            // The settle icon shows only when the info item has a coin and the built icon path is
            // non-empty; otherwise it is removed from layout.
            String settleIconPath = MarketFormatUtils.buildCoinIconPath(infoItem.getCoinSymbol(), context);
            if (settleIconPath != null && !settleIconPath.isEmpty()) {
                Glide.with(context).load(settleIconPath).into(holder.settleIcon);
                holder.settleIcon.setVisibility(View.VISIBLE);
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }
        } else {
            holder.settleIcon.setVisibility(View.GONE);
        }

        // Icono de la moneda
        String effectiveCurrency;
        // A currency name is worked out only when the item has a non-empty currency: the info
        // item's currency code wins, otherwise the raw currency is normalised; an item without a
        // currency ends with an empty name.
        if (item.getCurrency() != null && !item.getCurrency().isEmpty()) {
            // Actualizar settle icon con hasCoin
            if (infoItem != null && infoItem.hasCoin()) {
                // For items with a currency, the settle icon step runs again with the coin symbol
                // lowercased, so the last load into settleIcon uses the lowercase symbol.
                String settleIconPath = MarketFormatUtils.buildCoinIconPath(infoItem.getCoinSymbol().toLowerCase(), context);
                if (settleIconPath != null && !settleIconPath.isEmpty()) {
                    Glide.with(context).load(settleIconPath).into(holder.settleIcon);
                    holder.settleIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.settleIcon.setVisibility(View.GONE);
                }
            } else {
                holder.settleIcon.setVisibility(View.GONE);
            }

            if (infoItem != null && infoItem.getCurrencyCode() != null) {
                effectiveCurrency = infoItem.getCurrencyCode();
            } else {
                String cur = item.getCurrency();
                // A name starting with a digit gets an underscore prefix, e.g. "1INCH" becomes
                // "_1INCH" and later "_1inch"; the isEmpty check above keeps charAt(0) from
                // running on an empty string.
                if (Character.isDigit(cur.charAt(0))) cur = "_" + cur;
                // The code-removal step runs only while ExchangeFuturesList.EMPTY_LIST has
                // entries.
                if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                    cur = MarketFormatUtils.removeCurrencyCodes(cur);
                }
                if (cur.contains("(") && cur.contains(")")) {
                    cur = MarketFormatUtils.stripParenthetical(cur);
                }
                // If cur reaches this point as "XBT" in any case, it becomes "BTC" and then "btc"
                // on the next line; icon names are looked up in lowercase.
                if (cur.equalsIgnoreCase("XBT")) cur = "BTC";
                effectiveCurrency = cur.toLowerCase();
            }
        } else {
            effectiveCurrency = "";
        }
        // In night mode the euro and dollar icons are swapped for the "eur_w" and "usd_w"
        // variants, and other names are kept. Because && short-circuits, UserPrefs is only fetched
        // when the name matches.
        if (effectiveCurrency.equalsIgnoreCase("EUR") && app.core.UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            effectiveCurrency = "eur_w";
        } else if (effectiveCurrency.equalsIgnoreCase("USD") && app.core.UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            effectiveCurrency = "usd_w";
        }
        String iconPath = MarketFormatUtils.buildCoinIconPath(effectiveCurrency, context);
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.marketIcon);
            holder.marketIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned with rows
            // that do have an icon.
            holder.marketIcon.setVisibility(View.INVISIBLE);
        }

        // A symbol title clears the trading title, removing any " / X" text left in this holder by
        // a previous item.
        if (item.isTitleIsSymbol() && item.getSymbol() != null) {
            holder.marketTitle.setText(item.getSymbol());
            holder.tradingMarketTitle.setText("");
        } else {
            String prettyMarket = item.getPrettyMarket();
            String prettyTradingMarket = item.getPrettyTradingMarket();
            // Both pretty names must be non-empty to be used; otherwise the raw names are shown,
            // e.g. currency "ETH" and trading market "BTC" give "ETH" and " / BTC".
            if (prettyMarket == null || prettyMarket.isEmpty() || prettyTradingMarket == null || prettyTradingMarket.isEmpty()) {
                holder.marketTitle.setText(item.getCurrency());
                holder.tradingMarketTitle.setText(" / " + item.getTradingMarket());
            } else {
                holder.marketTitle.setText(prettyMarket);
                holder.tradingMarketTitle.setText(" / " + prettyTradingMarket);
            }
        }

        // Tag del MarketSummaryItem
        String marketTag = item.getMarketTag();
        if (marketTag != null && !marketTag.isEmpty()) {
            holder.marketTag.setText(marketTag);
            holder.marketTag.setVisibility(View.VISIBLE);
        } else {
            holder.marketTag.setVisibility(View.GONE);
        }

        // volume comes from findViewById, which returns null when the row layout has no view with
        // that id, so the text is only set when the view exists.
        if (holder.volume != null) {
            String volumeStr = MarketFormatUtils.formatCompactTwoDecimals(item.getBaseVolume());
            holder.volume.setText(volumeStr);
        }

        // A fiat value of -1 hides both the price and its currency label.
        if (item.getFiatValue() != -1) {
            String formattedValue = MarketFormatUtils.formatAmountRounded(item.getFiatValue(), true, false, 2);
            holder.price.setText(formattedValue);
            holder.price.setVisibility(View.VISIBLE);
            holder.priceCurrency.setText(currency);
            holder.priceCurrency.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
            holder.priceCurrency.setVisibility(View.GONE);
        }

        // The last price is formatted with the item's own maximum number of decimals.
        String priceStr = MarketFormatUtils.formatAmountDecimals(item.getLast(), item.getPriceMaxDecimals());
        holder.priceBtc.setText(priceStr);

        String sign = "";
        // Only positive changes get an explicit "+"; negative values carry their own minus sign
        // from formatting.
        if (item.getPriceIncrement() > 0) {
            sign = "+";
        }

        // The US locale gives a dot decimal separator whatever the device locale: 3.456 becomes
        // "+3.46%", -1.2 becomes "-1.20%" and 0 becomes "0.00%".
        String increment = sign + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getPriceIncrement()) + "%";
        holder.priceIncrement.setText(increment);

        // The colour follows the unrounded value, not the text: 0.001 shows "+0.00%" in the
        // positive colour, and only exactly zero uses the primary text colour.
        if (item.getPriceIncrement() > 0) {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getPriceIncrement() < 0) {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
    }

    @Override
    public MarketRankingV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_ranking_volume_item_v2_row, parent, false);
        MarketRankingV2ViewHolder holder = new MarketRankingV2ViewHolder(view);
        return holder;
    }

    public void setListener(OnMarketItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list itself is kept, not a copy. notifyDataSetChanged then rebinds every
     * visible row, so rows and the currency label refresh together.
     */
    public void updateItems(ArrayList items, String currency, String baseCurrency) {
        this.items = items;
        if (this.currency == null) this.currency = "";
        this.currency = currency;
        if (this.baseCurrency == null) this.baseCurrency = "";
        this.baseCurrency = baseCurrency;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when updateItems has been given a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MarketRankingV2ViewHolder.
        bindItem((MarketRankingV2ViewHolder) holder, position);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById; priceBtc receives the last price and price the fiat value.
     */
    public static class MarketRankingV2ViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView settleIcon;
        public ImageView marketIcon;
        public TextView marketTitle;
        public TextView tradingMarketTitle;
        public TextView marketTag;
        public TextView volume;
        public TextView price;
        public TextView priceCurrency;
        public TextView priceBtc;
        public TextView priceIncrement;

        public MarketRankingV2ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.containerView);
            settleIcon = view.findViewById(R.id.currency_settle_icon);
            marketIcon = view.findViewById(R.id.marketIcon);
            marketTitle = view.findViewById(R.id.marketTitle);
            tradingMarketTitle = view.findViewById(R.id.tradingMarketTitle);
            marketTag = view.findViewById(R.id.marketTag);
            volume = view.findViewById(R.id.volume);
            priceBtc = view.findViewById(R.id.priceBTC);
            price = view.findViewById(R.id.price);
            priceCurrency = view.findViewById(R.id.priceCurrency);
            priceIncrement = view.findViewById(R.id.priceIncrement);
        }
    }

    /**
     * Receives the MarketSummaryItem of the tapped row.
     */
    public interface OnMarketItemClickListener {
        void onItemClick(MarketSummaryItem item);
    }
}
