/*
 * Fills volume-ranking rows from a list of market summaries. onCreateViewHolder inflates a row
 * whose holder caches its views, and onBindViewHolder passes each recycled holder to bindItem.
 * bindItem writes the rank number, settle and currency icons, pair title, market tag, long name,
 * volume, fiat and last price, and the coloured change percentage. updateItems swaps the list and
 * the fiat currency label and redraws all rows, and setListener sets the callback that each row
 * tap reports its item to. Titles and tags come from the item's ExchangeInfoItem when one is
 * attached, and from the item itself otherwise.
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

public class MarketRankingVolumeAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private OnVolumeItemClickListener listener;
    /**
     * Holds MarketSummaryItem entries, cast at bind time; updateItems may set it to null, which
     * getItemCount counts as zero rows.
     */
    private ArrayList items;
    /**
     * Appended after the fiat price with a space; never null, because the constructor and
     * updateItems both store an empty string in place of null.
     */
    private String currency;
    private String baseCurrency;

    public MarketRankingVolumeAdapter2(Context context) {
        this.context = context;
        items = new ArrayList();
        currency = "";
    }

    /**
     * Every view is set in both its shown and hidden branch, because a recycled holder keeps
     * whatever the previous item left in it.
     */
    public void bindItem(VolumeViewHolder holder, final int position) {
        final MarketSummaryItem item = (MarketSummaryItem) items.get(position);
        ExchangeInfoItem infoItem = item.getInfoItem();

        // listener is read at tap time, so setting it after binding still takes effect; taps are
        // ignored while it is null.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // The rank is the one-based adapter position, e.g. position 0 shows "1", so the order of
        // the list is the ranking; updateItems rebinds all rows, so the numbers follow a new list.
        holder.rankingOrder.setText(String.valueOf(position + 1));

        // Icono de settle
        if (infoItem != null && infoItem.hasCoin()) {
            // The settle icon shows only when the info item has a coin and its icon path is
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
        String effectiveCurrency = "";
        // The info item's currency code is used whenever present, even when the item's own
        // currency is empty; otherwise the item's currency is normalised, and with neither the
        // name stays empty.
        if (infoItem != null && infoItem.getCurrencyCode() != null) {
            effectiveCurrency = infoItem.getCurrencyCode();
        } else if (item.getCurrency() != null && !item.getCurrency().isEmpty()) {
            String cur = item.getCurrency();
            // A leading digit gets an underscore, e.g. "1INCH" becomes "_1INCH" and then "_1inch";
            // the non-empty check above keeps charAt(0) in range.
            if (Character.isDigit(cur.charAt(0))) cur = "_" + cur;
            // The code-removal step runs only while ExchangeFuturesList.EMPTY_LIST has entries.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                cur = MarketFormatUtils.removeCurrencyCodes(cur);
            }
            if (cur.contains("(") && cur.contains(")")) {
                cur = MarketFormatUtils.stripParenthetical(cur);
            }
            // If cur reaches this point as "XBT" in any case, it becomes "BTC" and then "btc" on
            // the next line.
            if (cur.equalsIgnoreCase("XBT")) cur = "BTC";
            effectiveCurrency = cur.toLowerCase();
        }
        // Night mode swaps the euro and dollar icons for "eur_w" and "usd_w"; thanks to the
        // short-circuit &&, UserPrefs is only consulted when the name matches.
        if (effectiveCurrency.equalsIgnoreCase("EUR") && app.core.UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            effectiveCurrency = "eur_w";
        } else if (effectiveCurrency.equalsIgnoreCase("USD") && app.core.UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            effectiveCurrency = "usd_w";
        }
        String iconPath = MarketFormatUtils.buildCoinIconPath(effectiveCurrency, context);
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE drops the icon's space entirely when no icon path is available.
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // Without an info item, the title is the item's raw currency.
        String symbolText = item.getCurrency();
        if (infoItem != null) {
            // Futures rows show the contract symbol. Other rows show base and quote, e.g. "ETH"
            // and "USDT" give "ETH / USDT", or just "ETH" when the quote is null or empty.
            if (infoItem.isFutures()) {
                String sym = infoItem.getSymbol();
                symbolText = sym;
            } else {
                String baseName = infoItem.getBaseName();
                // Mostrar base / quote
                String quoteName = infoItem.getQuoteName();
                symbolText = baseName;
                if (quoteName != null && !quoteName.isEmpty()) {
                    symbolText += " / " + quoteName;
                }
            }

            // Tag del mercado desde ExchangeInfoItem
            String subtitle = infoItem.getSubtitle();
            // The tag comes from the info item's subtitle and is hidden when the subtitle is null
            // or empty, or when there is no info item.
            if (subtitle != null && !subtitle.isEmpty()) {
                holder.marketTag.setText(subtitle);
                holder.marketTag.setVisibility(View.VISIBLE);
            } else {
                holder.marketTag.setVisibility(View.GONE);
            }
        } else {
            holder.marketTag.setVisibility(View.GONE);
        }

        holder.currencySymbol.setText(symbolText);

        // The long currency name is hidden when missing, so its space in the row collapses.
        String currencyLong = item.getCurrencyLong();
        if (currencyLong != null && !currencyLong.isEmpty()) {
            holder.currency.setText(currencyLong);
            holder.currency.setVisibility(View.VISIBLE);
        } else {
            holder.currency.setVisibility(View.GONE);
        }

        // findViewById returns null when the layout lacks the volume id, so the text is set only
        // when the view exists.
        if (holder.volume != null) {
            String volumeStr = MarketFormatUtils.formatCompactTwoDecimals(item.getBaseVolume());
            holder.volume.setText(volumeStr);
        }

        // -1 hides the price; otherwise the label is appended, e.g. a formatted "12.34" with
        // currency "USD" gives "12.34 USD".
        if (item.getFiatValue() != -1) {
            String formattedValue = MarketFormatUtils.formatAmountRounded(item.getFiatValue(), true, false, 2);
            String priceText = formattedValue + " " + currency;
            holder.price.setText(priceText);
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
        }

        // The last price uses the item's own maximum number of decimals.
        String priceStr = MarketFormatUtils.formatAmountDecimals(item.getLast(), item.getPriceMaxDecimals());
        holder.priceBtc.setText(priceStr);

        String sign = "";
        if (item.getPriceIncrement() > 0) {
            sign = "+";
        }

        // The US locale keeps a dot separator: 3.456 gives "+3.46%", -1.2 gives "-1.20%" and 0
        // gives "0.00%".
        String increment = sign + String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", item.getPriceIncrement()) + "%";
        holder.priceIncrement.setText(increment);

        // The colour uses the unrounded value, so 0.001 shows "+0.00%" in the positive colour;
        // only exactly zero gets the primary text colour.
        if (item.getPriceIncrement() > 0) {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getPriceIncrement() < 0) {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
    }

    @Override
    public VolumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params of the row's root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_ranking_volume_item_row, parent, false);
        VolumeViewHolder holder = new VolumeViewHolder(view);
        return holder;
    }

    public void setListener(OnVolumeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every visible row through
     * notifyDataSetChanged, so ranks, prices and the currency label refresh together.
     */
    public void updateItems(ArrayList items, String currency, String baseCurrency) {
        this.items = items;
        // A null currency becomes empty, so the price text never ends in " null".
        if (currency == null) currency = "";
        this.currency = currency;
        if (this.baseCurrency == null) this.baseCurrency = "";
        this.baseCurrency = baseCurrency;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows when updateItems stored a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VolumeViewHolder.
        bindItem((VolumeViewHolder) holder, position);
    }

    /**
     * Caches the row's child views once per inflated row; priceBtc holds the last price and price
     * the fiat value with its label.
     */
    public static class VolumeViewHolder extends RecyclerView.ViewHolder {
        public TextView currency;
        public TextView currencySymbol;
        public View container;
        public ImageView currencyIcon;
        public TextView price;
        public TextView priceBtc;
        public TextView priceIncrement;
        public TextView rankingOrder;
        public ImageView settleIcon;
        public TextView volume;
        public TextView marketTag;

        public VolumeViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.containerView);
            rankingOrder = view.findViewById(R.id.ranking_order);
            settleIcon = view.findViewById(R.id.currency_settle_icon);
            currencyIcon = view.findViewById(R.id.currency_icon);
            currency = view.findViewById(R.id.currency);
            currencySymbol = view.findViewById(R.id.currencySymbol);
            marketTag = view.findViewById(R.id.marketTag);
            volume = view.findViewById(R.id.volume);
            price = view.findViewById(R.id.price);
            priceBtc = view.findViewById(R.id.priceBTC);
            priceIncrement = view.findViewById(R.id.priceIncrement);
        }
    }

    /**
     * Receives the MarketSummaryItem of the tapped row.
     */
    public interface OnVolumeItemClickListener {
        void onItemClick(MarketSummaryItem item);
    }
}
