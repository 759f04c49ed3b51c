/*
 * Lists CurrencyBalanceItem rows whose layout and tap behaviour depend on a market type passed to
 * setItems together with the list. bindItem fills each row with an icon, a symbol that may include
 * the trading market, and the available balance at a precision chosen by currency. For MARGIN and
 * MARGIN_ISO it adds a second balance in the trading market currency; for FUTURES inverse items it
 * labels the balance with the trading market. Taps go through onItemSelected, which in the margin
 * modes opens a pair of choice buttons on the row and otherwise calls the listener at once. The
 * shared amountFormat is re-patterned during each bind, so it keeps the pattern of the last row
 * bound.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants.LocaleConstants;

public class CurrencyBalanceV2Adapter extends RecyclerView.Adapter {
    private ArrayList items;
    /**
     * Compared against FUTURES, MARGIN and MARGIN_ISO ignoring case. It starts empty, so no mode
     * applies until setItems is called.
     */
    private String marketType;
    private OnBalanceActionListener listener;
    private Context context;
    /**
     * Shared by all rows. bindItem calls applyPattern before each format, so the constructor's
     * pattern is replaced at the first bind.
     */
    DecimalFormat amountFormat =
            (DecimalFormat) NumberFormat.getNumberInstance(LocaleConstants.US_LOCALE);

    public static class BalanceV2ViewHolder extends RecyclerView.ViewHolder {
        public ImageView currencyIconView;
        public TextView currencyView;
        public TextView symbolView;
        public TextView balanceView;
        public TextView marketBalanceView;
        public TextView selectButton;
        /**
         * Holds marketButton and tradingMarketButton. It is hidden on every bind and shown only by
         * showSelectButtons.
         */
        public ViewGroup selectMarketView;
        public TextView marketButton;
        public TextView tradingMarketButton;
        public View container;

        public BalanceV2ViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.containerView);
            currencyIconView = (ImageView) v.findViewById(R.id.currency_icon);
            currencyView = (TextView) v.findViewById(R.id.currency);
            symbolView = (TextView) v.findViewById(R.id.currencySymbol);
            balanceView = (TextView) v.findViewById(R.id.balance);
            marketBalanceView = (TextView) v.findViewById(R.id.balanceMarket);
            selectButton = (TextView) v.findViewById(R.id.selectButton);
            selectMarketView = v.findViewById(R.id.selectMarketView);
            marketButton = (TextView) v.findViewById(R.id.marketButton);
            tradingMarketButton = (TextView) v.findViewById(R.id.tradingMarketButton);
        }
    }

    public interface OnBalanceActionListener {
        /**
         * market is false for the item's own currency and true for its trading market. For a
         * direct tap it carries isInverse instead.
         */
        void onBalanceAction(CurrencyBalanceItem item, boolean market);
    }

    public CurrencyBalanceV2Adapter(Context context) {
        this.context = context;
        items = new ArrayList();
        marketType = "";
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("#######0.00######");
        amountFormat.setGroupingUsed(false);
    }

    public void bindItem(final BalanceV2ViewHolder holder, int position) {
        final CurrencyBalanceItem item = (CurrencyBalanceItem) items.get(position);
        // Holders are reused, so a choice panel left open for an earlier item is closed before
        // this item is shown.
        hideSelectButtons(holder);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(holder, item);
            }
        });

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(holder, item);
            }
        });

        // The icon key is the lowercased code, prefixed with an underscore when it starts with a
        // digit. In night mode EUR and USD switch to their own keys.
        String currencySymbol = "";
        if (item.getCurrency() != null) {
            currencySymbol = item.getCurrency().toLowerCase();
            if (currencySymbol != null && !currencySymbol.isEmpty() && Character.isDigit(currencySymbol.charAt(0))) {
                currencySymbol = "_" + currencySymbol;
            }
        }
        if (currencySymbol.equalsIgnoreCase("EUR") &&
                UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencySymbol = "eur_w";
        } else if (currencySymbol.equalsIgnoreCase("USD") &&
                UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            currencySymbol = "usd_w";
        }

        String symbolIconPath = MarketFormatUtils.buildCoinIconPath(currencySymbol, context);
        if (symbolIconPath != null && !symbolIconPath.isEmpty()) {
            Glide.with(context)
                    .load(symbolIconPath)
                    .into(holder.currencyIconView);
            holder.currencyIconView.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIconView.setVisibility(View.GONE);
        }

        // The label is the uppercased code, plus a slash and the trading market when the item has
        // a non-empty one, so ETH with BTC gives ETH/BTC.
        String symbol = item.getCurrency().toUpperCase();
        String tradingMarket = item.isWithTradingMarket() ? item.getTradingMarket() : "";
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            symbol = symbol + "/" + tradingMarket;
        }
        holder.symbolView.setText(symbol);

        holder.currencyView.setText(item.getCurrencyLong());

        // Precision depends on the currency: BTC keeps 2 to 6 fraction digits, ETH and BCH 2 to 4,
        // and anything else exactly 2. With DOWN, 0.1234567 BTC shows as 0.123456.
        if (item.getCurrency().equalsIgnoreCase("BTC")) {
            amountFormat.applyPattern("0.00####");
        } else if (item.getCurrency().equalsIgnoreCase("ETH")) {
            amountFormat.applyPattern("0.00##");
        } else if (item.getCurrency().equalsIgnoreCase("BCH")) {
            amountFormat.applyPattern("0.00##");
        } else {
            amountFormat.applyPattern("0.00");
        }

         // The default text is the available amount followed by the uppercased code, so 1.5 ETH
         // shows as 1.50 ETH.
         String balance = amountFormat.format(new BigDecimal(item.getAvailable())
                .setScale(10, RoundingMode.HALF_DOWN))
                 + " " + item.getCurrency().toUpperCase();

        String marketBalance = "";
        // Only one branch applies. FUTURES may relabel the main balance, the margin modes add a
        // second line, and any other market type keeps the default text with no second line.
        if (this.marketType.equalsIgnoreCase("FUTURES")) {
            // For an inverse item the amount keeps the precision picked for its own currency; only
            // the suffix changes to the trading market.
            if (item.isInverse()) {
                // inverse contracts show the available amount in the trading market's currency
                balance = amountFormat.format(new BigDecimal(item.getAvailable())
                        .setScale(10, RoundingMode.HALF_DOWN))
                        + " " + item.getTradingMarket().toUpperCase();
            }
        } else if (item.isWithTradingMarket() && (this.marketType.equalsIgnoreCase("MARGIN") ||
                this.marketType.equalsIgnoreCase("MARGIN_ISO"))) {
            // The pattern is chosen again from the trading market, so the second line follows that
            // currency's precision, and that pattern stays on amountFormat after this row.
            if (item.getTradingMarket().equalsIgnoreCase("BTC")) {
                amountFormat.applyPattern("0.00####");
            } else if (item.getTradingMarket().equalsIgnoreCase("ETH")) {
                amountFormat.applyPattern("0.00##");
            } else if (item.getTradingMarket().equalsIgnoreCase("BCH")) {
                amountFormat.applyPattern("0.00##");
            } else {
                amountFormat.applyPattern("0.00");
            }
            // The second line is the trading market's available amount with its uppercased code,
            // so 0.05 with BTC shows as 0.05 BTC.
            marketBalance = amountFormat.format(new BigDecimal(item.getTradingMarketAvailable())
                    .setScale(10, RoundingMode.HALF_DOWN)) + " " +
                            item.getTradingMarket().toUpperCase();
        }

        holder.balanceView.setText(balance);
        // The second line appears only when text was built, which happens only in the margin modes
        // for items with a trading market.
        if (!marketBalance.isEmpty()) {
            holder.marketBalanceView.setVisibility(View.VISIBLE);
            holder.marketBalanceView.setText(marketBalance);
        } else {
            holder.marketBalanceView.setVisibility(View.GONE);
        }
    }

    private void onItemSelected(BalanceV2ViewHolder holder, final CurrencyBalanceItem item) {
        // Margin rows with a trading market ask which side to use instead of reporting at once;
        // the answer comes from the buttons wired in showSelectButtons.
        if (item.isWithTradingMarket() && (this.marketType.equalsIgnoreCase("MARGIN") ||
                this.marketType.equalsIgnoreCase("MARGIN_ISO"))) {
            showSelectButtons(holder, item);
        } else if (listener != null) {
            // Outside the margin modes the flag is isInverse, so inverse items report true.
            boolean market = item.isInverse();
            listener.onBalanceAction(item, market);
        }
    }

    private void hideSelectButtons(BalanceV2ViewHolder holder) {
        holder.selectMarketView.setVisibility(View.GONE);
    }

    private void showSelectButtons(final BalanceV2ViewHolder holder, final CurrencyBalanceItem item) {
        holder.selectMarketView.setVisibility(View.VISIBLE);
        // Labels and listeners are set from this item on each opening, because the panel belongs
        // to a holder that may be reused.
        holder.marketButton.setText(item.getCurrency());
        holder.tradingMarketButton.setText(item.getTradingMarket());
        holder.marketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBalanceAction(item, false);
                }
                // The panel closes after either choice, even when no listener is set.
                hideSelectButtons(holder);
            }
        });
        holder.tradingMarketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBalanceAction(item, true);
                }
                hideSelectButtons(holder);
            }
        });
    }

    @Override
    public BalanceV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the row later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_balance_item_v2_row, null);
        BalanceV2ViewHolder holder = new BalanceV2ViewHolder(view);
        return holder;
    }

    public void setListener(OnBalanceActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list itself and the market type together and then redraws every row, since both
     * change how rows look and how taps behave.
     */
    public void setItems(ArrayList items, String marketType) {
        this.items = items;
        this.marketType = marketType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BalanceV2ViewHolder) holder, position);
    }
}
