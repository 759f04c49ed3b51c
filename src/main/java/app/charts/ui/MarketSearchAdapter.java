/*
 * Fills the rows of a market search list and reports taps on a row as its MarketSummaryItem.
 * setItems replaces the held list and redraws every row. RecyclerView then calls
 * onCreateViewHolder to inflate rows and onBindViewHolder, which hands off to bindItem. bindItem
 * takes a row's icon name from the item's exchange info, or else builds it from the currency code,
 * and Glide loads it from the path MarketFormatUtils returns. It also sets the title, an optional
 * tag, the last price and a colored percentage change.
 */
package app.charts.ui;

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
import app.util.TradingConstants.LocaleConstants;
import app.core.UserPrefs;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * has to cast it.
 */
public class MarketSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter owns this list: setItems copies element references into it instead of keeping
     * the caller's list, so the caller's later changes show up only after another setItems call.
     */
    private ArrayList items;
    /**
     * May be null; taps are then ignored.
     */
    private OnMarketClickListener listener;
    private String searchText;

    public MarketSearchAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList();
        this.searchText = "";
    }

    /**
     * For a non-null item, every path sets each view it touches to a value or a visibility.
     * Holders are recycled, so a row would otherwise keep text or icons from a previously bound
     * item.
     */
    public void bindItem(final MarketViewHolder viewHolder, int position) {

        // Get item data
        final MarketSummaryItem item = (MarketSummaryItem) this.items.get(position);

        // Item click
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener field is read when the tap happens, not at bind time, so a listener
                // set after binding still receives taps on rows already shown.
                if (listener != null) {
                    listener.onMarketClick(item);
                }
            }
        });

        // Everything below needs a non-null item; the click handler above is attached in either
        // case.
        if (item != null) {

            // Market icon name
            String marketIconName = "";
            // An empty or null currency skips icon name resolution, so marketIconName stays "" and
            // the settle icon stays hidden.
            viewHolder.settleIcon.setVisibility(View.GONE);
            if (item.getCurrency() != null && !item.getCurrency().isEmpty()) {

                // Get exchange info item
                final ExchangeInfoItem exchangeInfoItem = item.getInfoItem();

                // If there is a settle currency
                if (exchangeInfoItem != null && exchangeInfoItem.hasSettleCurrency()) {

                    // Path of the icon
                    String iconUrl = MarketFormatUtils.buildCoinIconPath(exchangeInfoItem.getSettleCurrency().toLowerCase(), this.context);
                    // A null or empty path leaves the settle icon hidden rather than asking Glide
                    // to load nothing.
                    if (iconUrl != null && !iconUrl.isEmpty()) {
                        Glide.with(this.context)
                                .load(iconUrl)
                                .into(viewHolder.settleIcon);

                        // Show the icon
                        viewHolder.settleIcon.setVisibility(View.VISIBLE);

                    } else {
                        viewHolder.settleIcon.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.settleIcon.setVisibility(View.GONE);
                }

                // Check exchange info item
                if (exchangeInfoItem != null && exchangeInfoItem.getIconName() != null) {
                    // A configured icon name is used exactly as given, skipping the normalization
                    // in the else branch (no digit prefix, no parenthesis stripping, no
                    // lower-casing).
                    marketIconName = exchangeInfoItem.getIconName();
                } else {
                    marketIconName = item.getCurrency();

                    // Some assets start with a numeric value
                    if (Character.isDigit(marketIconName.charAt(0))) {
                        // charAt(0) cannot fail because the currency was checked non-empty above;
                        // e.g. "1INCH" becomes "_1INCH", and "_1inch" after lower-casing if the
                        // later steps leave it unchanged.
                        marketIconName = "_" + marketIconName;
                    }

                    // Should we check if the asset string has the currency customized?
                    if (ExchangeFuturesList.EMPTY_LIST.length > 0) {

                        // Remove the currency codes
                        marketIconName = MarketFormatUtils.removeCurrencyCodes(marketIconName);
                    }

                    // Check for the ( and )
                    if (marketIconName.contains("(") && marketIconName.contains(")")) {

                        // Apply notations format
                        marketIconName = MarketFormatUtils.stripParenthetical(marketIconName);
                    }

                    // Are we dealing with BTC?
                    if (marketIconName.equalsIgnoreCase("XBT")) {
                        // Runs after the stripping steps and ignores case, so "xbt" or "XBT" maps
                        // to the BTC icon, which the lower-casing below turns into "btc".
                        marketIconName = "BTC";
                    }

                    // Lower case please
                    marketIconName = marketIconName.toLowerCase();
                }
            }

            // Handle Fiat coins for night mode (White custom icon)
            if (marketIconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {

                // Override the EUR icon
                marketIconName = "eur_w";

            } else if (marketIconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {

                // Override the USD icon
                marketIconName = "usd_w";
            }

            // Path of the icon
            String iconUrl = MarketFormatUtils.buildCoinIconPath(marketIconName, this.context);
            // On failure the market icon becomes INVISIBLE rather than GONE, so it keeps its space
            // in the row and the title text does not shift left.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                Glide.with(this.context)
                    .load(iconUrl)
                    .into(viewHolder.marketIcon);

                // Show the icon
                viewHolder.marketIcon.setVisibility(View.VISIBLE);

            } else {
                viewHolder.marketIcon.setVisibility(View.INVISIBLE);
            }

            // Ticker symbol or market title?
            if (item.isTitleIsSymbol() && item.getSymbol() != null) {
                // The trading-market label is cleared explicitly so that a recycled row does not
                // keep an earlier " / X" suffix.
                viewHolder.marketTitle.setText(item.getSymbol());
                viewHolder.tradingMarketTitle.setText("");
            } else {

                // Get pretty market name
                String prettyMarketName = item.getPrettyMarket();
                String prettyTradingMarketName = item.getPrettyTradingMarket();

                // Both pretty names must be non-empty; if either is missing, both labels fall back
                // to the raw codes, e.g. currency "ETH" and trading market "BTC" give "ETH" and "
                // / BTC".
                if (prettyMarketName == null || prettyMarketName.isEmpty() || prettyTradingMarketName == null || prettyTradingMarketName.isEmpty()) {

                    // Currency / market
                    viewHolder.marketTitle.setText(item.getCurrency());
                    viewHolder.tradingMarketTitle.setText(" / " + item.getTradingMarket());
                } else {

                    // Pretty market name
                    viewHolder.marketTitle.setText(prettyMarketName);
                    viewHolder.tradingMarketTitle.setText(" / " + prettyTradingMarketName);
                }
            }

            // Market tag
            String marketTag = item.getMarketTag();
            // A null or empty tag hides the tag view; any other value shows it.
            if (marketTag == null || marketTag.isEmpty()) {
                viewHolder.marketTag.setVisibility(View.GONE);
            } else {
                viewHolder.marketTag.setText(marketTag);
                viewHolder.marketTag.setVisibility(View.VISIBLE);
            }

            // Price
            viewHolder.price.setText(MarketFormatUtils.formatAmountDecimals(item.getLast(), item.getPriceMaxDecimals()));

            // Price increment value
            String prefix = "";
            // Only a strictly positive change gets "+"; a negative value already carries "-" from
            // formatting, and zero shows as "0.00%".
            prefix = item.getPriceIncrement() > 0 ? "+" : prefix;
            // The fixed locale constant keeps the decimal separator independent of the device
            // locale; e.g. 1.5 gives "+1.50%" and -0.234 gives "-0.23%".
            String readablePriceIncrendValue = String.format(LocaleConstants.US_LOCALE, "%.2f", item.getPriceIncrement());
            String priceIncValueFormatted = prefix + readablePriceIncrendValue + "%";
            viewHolder.priceIncrement.setText(priceIncValueFormatted);
            // The color follows the raw value, not the rounded text: -0.001 shows "-0.00%" in
            // negativeRed, and only exactly 0 uses textPrimaryColor.
            if (item.getPriceIncrement() > 0) {
                viewHolder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
            } else if (item.getPriceIncrement() < 0) {
                viewHolder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
            } else {
                viewHolder.priceIncrement.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
            }
        }
    }

    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row comes from the search_market_item_row layout and is wrapped in a holder that
        // looks up its child views once.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_market_item_row, null);
        MarketViewHolder viewHolder = new MarketViewHolder(view);
        return viewHolder;
    }

    public void setListener(OnMarketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null empties the list; any call redraws all rows through notifyDataSetChanged
     * instead of animating individual changes.
     */
    public void setItems(ArrayList items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items != null?this.items.size():0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MarketViewHolder instances.
        this.bindItem((MarketViewHolder) viewHolder, i);
    }

    public interface OnMarketClickListener {
        void onMarketClick(MarketSummaryItem marketSummaryItem);
    }

    /**
     * Caches a row's child views so that bindItem does not search the layout on every bind.
     */
    public static class MarketViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public ImageView settleIcon;
        public ImageView marketIcon;
        public TextView marketTitle;
        public TextView tradingMarketTitle;
        public TextView marketTag;
        public TextView price;
        public TextView priceIncrement;

        public MarketViewHolder(View view) {

            super(view);

            this.container = view.findViewById(R.id.containerView);
            this.settleIcon = view.findViewById(R.id.currency_settle_icon);
            this.marketIcon = view.findViewById(R.id.marketIcon);
            this.marketTitle = view.findViewById(R.id.marketTitle);
            this.tradingMarketTitle = view.findViewById(R.id.tradingMarketTitle);
            this.marketTag = view.findViewById(R.id.marketTag);
            this.price = view.findViewById(R.id.price);
            this.priceIncrement = view.findViewById(R.id.priceIncrement);
        }
    }
}
