/*
 * Shows the user's holdings in a RecyclerView using one of two row layouts, chosen by the compact
 * flag. The same flag changes how the percentage and fiat changes are written and what the options
 * icon does. bindItem works out an icon code for the coin, and when there is one, a
 * settle-currency icon, and loads both with Glide. It then formats the amount, the buy price, the
 * last price and the changes, and colours each change by its sign using theme attributes. Clicks
 * go to the listener set through setListener: the row reports onItemClick, and the options icon
 * either asks for details or opens an edit, sell and delete menu.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

public class HodlItemAdapter extends RecyclerView.Adapter {

    // Model objects
    private ArrayList items;
    /**
     * compact selects the row layout in onCreateViewHolder and the text format in bindItem.
     * allowSell decides whether the sell entry appears in the popup menu.
     */
    private boolean compact, allowSell;
    /**
     * Currency label written after the fiat change, or placed in its own view in compact mode.
     */
    private String quoteCurrency;

    //listener
    private HodlItemActionListener listener;

    // Context
    private Context context;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm");

    public HodlItemAdapter(Context context, ArrayList items, String currencyAlias, boolean allowSell) {
        // The four-argument form always uses the full, non-compact layout.
        this(context, items, currencyAlias, allowSell, false);
    }

    public HodlItemAdapter(Context context, ArrayList items, String currencyAlias, boolean allowSell, boolean compact) {
        this.context = context;

        this.items = new ArrayList();
        // The caller's list is kept by reference, so changes to it show on the next bind.
        // getItemCount copes with a null list.
        this.items = items;
        this.compact = compact;
        if(this.quoteCurrency == null){
            this.quoteCurrency = "";
        }
        this.quoteCurrency = currencyAlias;
        this.allowSell = allowSell;
    }

    public void bindItem(final HodlItemViewHolder holder, final int i) {
        final HodlItem item = (HodlItem) this.items.get(i);
        ExchangeInfoItem infoItem = item.getInfoItem();

        // The row is rebound with a new listener on each bind, so a recycled holder reports the
        // item it currently shows.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // The settle icon is shown only when the info item has a settle currency and an icon URL
        // can be built from it. In every other case the icon is hidden.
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

        // The icon code starts as the item's currency. An icon currency from the info item
        // replaces it and skips all the normalisation steps below.
        String iconCode = item.getCurrency();
        //currency symbol
        if (infoItem != null && infoItem.getIconCurrency() != null) {
            iconCode = infoItem.getIconCurrency();
        } else if (iconCode != null && !iconCode.isEmpty()) {
            // A code that starts with a digit gets an underscore prefix. For example, 1INCH
            // becomes _1INCH and, after lowercasing, _1inch.
            if (Character.isDigit(iconCode.charAt(0))) {
                iconCode = "_" + iconCode;
            }

            // Known currency codes are removed only while ExchangeFuturesList.EMPTY_LIST has
            // entries.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0) {
                iconCode = MarketFormatUtils.removeCurrencyCodes(iconCode);
            }

            //strip parenthesis
            if (iconCode.contains("(") && iconCode.contains(")")) {
                iconCode = MarketFormatUtils.stripParenthetical(iconCode);
            }

            //exceptions
            if (iconCode.equalsIgnoreCase("XBT")) {
                iconCode = "BTC";
            }

            // Lowercasing is the last normalisation step and is applied only on the
            // currency-derived path.
            iconCode = iconCode.toLowerCase();
        }

        // In night mode, EUR and USD switch to their alternate icon names. This check runs on both
        // paths, including the icon code taken from the info item.
        if (iconCode.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconCode = "eur_w";
        } else if (iconCode.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconCode = "usd_w";
        }

        // If no URL can be built, the icon view is hidden instead of showing a stale image from a
        // recycled row.
        String iconUrl = MarketFormatUtils.buildCoinIconPath(iconCode, context);
        if (iconUrl != null && !iconUrl.isEmpty()) {
            // Load the image using Glide
            Glide.with(context).load(iconUrl).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // The symbol is written as currency/market, for example ETH/BTC. The market part is left
        // out when it is null or empty.
        String displayCurrency = item.getTradingMarket();
        String displayAlias = item.getCurrency();
        if (displayCurrency != null && !displayCurrency.isEmpty()) {
            displayAlias += "/" + displayCurrency;
        }
        holder.symbolText.setText(displayAlias);

        //currency name
        String currencyName = item.getCurrencyLong();
        // The long name view is hidden when the name is missing, so it leaves no empty gap.
        if (currencyName != null && !currencyName.isEmpty()) {
            holder.currencyText.setText(currencyName);
            holder.currencyText.setVisibility(View.VISIBLE);
        } else {
            holder.currencyText.setVisibility(View.GONE);
        }

        // When there is no date the text is cleared, so a recycled row does not keep an old date.
        if (item.getDate() != null) {
            String date = dateFormat.format(item.getDate());
            holder.dateText.setText(date);
        } else {
            holder.dateText.setText("");
        }

        // The amount is formatted with 8 digits of precision.
        String amount = MarketFormatUtils.formatAmountWithPrecision(item.getAmount(), 8, false);
        holder.amountText.setText(amount);

        // Both prices use the item's own maximum number of decimals, so the buy price and the last
        // price line up.
        String buyPrice = MarketFormatUtils.formatAmountDecimals(item.getBuyPrice(), item.getPriceMaxDecimals());
        holder.buyPriceText.setText(buyPrice);

        String lastPrice = MarketFormatUtils.formatAmountDecimals(item.getLast(), item.getPriceMaxDecimals());
        holder.lastPriceText.setText(lastPrice);

        String increment = "";

        // A plus sign is added only for positive changes; zero gets none. In compact mode the
        // whole string is then wrapped in parentheses, for example (+3.50%) instead of +3.50%.
        if (item.getIncrement() > 0) {
            increment += "+";
        }

        increment += MarketFormatUtils.formatAmountWithPrecision(item.getIncrement(), 2, true) + "%";

        if (compact) {
            increment = "(" + increment + ")";
        }

        holder.incrementText.setText(increment);

        String incrementFiat = "";

        // In compact mode the currency label goes into its own view. Otherwise it is appended
        // after a space. In both branches the plus sign depends on the percentage change, while
        // the colours below depend on the fiat change.
        if (compact) {
            if (item.getIncrement() > 0) {
                incrementFiat += "+";
            }

            incrementFiat += MarketFormatUtils.formatAmountWithPrecision(item.getIncrementFiat(), 2, true);
            holder.incrementFiatSymbolText.setText(this.quoteCurrency);
        } else {
            if (item.getIncrement() > 0) {
                incrementFiat += "+";
            }

            incrementFiat += MarketFormatUtils.formatAmountWithPrecision(item.getIncrementFiat(), 2, true) + " " + this.quoteCurrency;
        }

        holder.incrementFiatText.setText(incrementFiat);

        // Green for a gain, red for a loss and the primary text colour for zero. The colours are
        // read from the current theme.
        if (item.getIncrement() > 0) {
            holder.incrementText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getIncrement() < 0) {
            holder.incrementText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.incrementText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        if (item.getIncrementFiat() > 0) {
            holder.incrementFiatText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (item.getIncrementFiat() < 0) {
            holder.incrementFiatText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.incrementFiatText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }


        // The symbol view may be missing from the inflated layout, hence the null check. When
        // present, it takes the same colour as the fiat change.
        if (holder.incrementFiatSymbolText != null) {
            if (item.getIncrementFiat() > 0) {
                holder.incrementFiatSymbolText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else if (item.getIncrementFiat() < 0) {
                holder.incrementFiatSymbolText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else {
                holder.incrementFiatSymbolText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }
        }

        holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // In compact mode the click asks for details. Otherwise a popup menu is built
                    // on every click, and nothing happens while no listener is set.
                    if (compact) {
                        listener.onDetails(item);
                    } else {
                        // Create a context with a custom theme for the PopupMenu
                        Context contextInflater = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
                        // Create the PopupMenu with the custom context
                        PopupMenu popup = new PopupMenu(contextInflater, holder.optionsIcon);
                        // Inflate the PopupMenu with the XML menu
                        popup.inflate(R.menu.hodl_item_menu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Each menu id goes to the matching callback. The listener is
                                // checked again because it may change between showing the menu and
                                // the click. Returning true consumes every menu click.
                                switch (menuItem.getItemId()) {
                                    case R.id.edit:
                                        if (listener != null) {
                                            listener.onEdit(item);
                                        }
                                        break;
                                    case R.id.sell:
                                        if (listener != null) {
                                            listener.onSell(item);
                                        }
                                        break;
                                    case R.id.delete:
                                        if (listener != null) {
                                            listener.onDelete(item);
                                        }
                                        break;
                                }
                                return true;
                            }
                        });

                        //check visibility sell button
                        if (!allowSell) {
                            Menu menu = popup.getMenu();
                            if (menu != null) {
                                MenuItem sell = menu.findItem(R.id.sell);
                                sell.setVisible(false);
                            }
                        }
                        popup.show();
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind an item
        HodlItemViewHolder item = (HodlItemViewHolder) holder;
        bindItem(item, position);
    }

    /**
     * Inflating with the parent but not attaching lets the row take its layout params from the
     * RecyclerView.
     */
    @Override
    public HodlItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (!compact) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hodl_item_rd_row, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hodl_item_rd_v2_row, parent, false);
        }
        return new HodlItemViewHolder(itemView);
    }

    public void setListener(HodlItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Callbacks for a row click, the three menu actions and the compact-mode details request.
     */
    public interface HodlItemActionListener {
        void onItemClick(HodlItem item);

        void onSell(HodlItem item);

        void onEdit(HodlItem item);

        void onDelete(HodlItem item);

        void onDetails(HodlItem item);
    }

    /**
     * Holds the views of either layout. A view that a layout lacks comes back as null from
     * findViewById.
     */
    public static class HodlItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, amountText, buyPriceText, lastPriceText, incrementText, incrementFiatText, incrementFiatSymbolText, symbolText, currencyText, optionsIcon;
        public View containerView;
        public ImageView settleIcon, currencyIcon;

        public HodlItemViewHolder(View itemView) {
            super(itemView);
            // Bind views
            this.containerView = itemView.findViewById(R.id.containerView);
            this.settleIcon = itemView.findViewById(R.id.currency_settle_icon);
            this.currencyIcon = itemView.findViewById(R.id.currency_icon);
            this.symbolText = itemView.findViewById(R.id.currencySymbol);
            this.currencyText = itemView.findViewById(R.id.currency);
            this.dateText = itemView.findViewById(github.nisrulz.qreader.R.id.date);
            this.amountText = itemView.findViewById(R.id.amount);
            this.buyPriceText = itemView.findViewById(R.id.buyPrice);
            this.lastPriceText = itemView.findViewById(R.id.lastPrice);
            this.incrementText = itemView.findViewById(R.id.increment);
            this.incrementFiatText = itemView.findViewById(R.id.incrementFiat);
            this.incrementFiatSymbolText = itemView.findViewById(R.id.incrementFiatSymbol);
            this.optionsIcon = itemView.findViewById(R.id.optionsIcon);
        }
    }
}
