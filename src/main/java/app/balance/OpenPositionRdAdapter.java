/*
 * Shows each OpenPositionResponse in a list as one open_position_rd_row: a buy or sell badge, the
 * exchange icon and symbol, the open time reformatted, an order-type label, price, market value,
 * quantity, profit with its percentage, and an optional leverage. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder, which casts the holder and passes it
 * with the index to bindPosition. bindPosition reads the list by index and sets or hides every
 * field, so a recycled row keeps nothing shown from its previous position. Row taps go to an
 * ItemListener that is looked up at click time, so a listener set after binding still receives
 * them.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class OpenPositionRdAdapter extends RecyclerView.Adapter {

    //region Local attributes
    private Context context;
    /**
     * The list is held by reference and cast element by element to OpenPositionResponse in
     * bindPosition; a null list gives zero rows.
     */
    private ArrayList positions;
    /**
     * May be null; row taps are then ignored.
     */
    private ItemListener listener;
    /**
     * US locale with pattern 0.00 and rounding toward zero, used for the profit percentage: 12.349
     * gives "12.34" and -3.457 gives "-3.45".
     */
    DecimalFormat priceFormat;
    /**
     * Parses the opened timestamp with milliseconds; DateFormat.parse(String) may stop before the
     * end of the text, so trailing characters after the milliseconds are ignored.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    /**
     * Both formats use the default time zone, so the clock digits carry over unchanged and only
     * the layout changes, with a two-digit year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    //endregion

    //region Nested classes

    public static class RdViewHolder extends RecyclerView.ViewHolder {

        public View containerView;

        public TextView typeLabel;
        public TextView orderTypeLabel;
        public TextView orderDateLabel;
        public TextView currencySymbol;
        public ImageView currencyIcon;
        public TextView tradingMarket;
        public TextView priceValueLabel;

        public TextView tradingMarketLabel;
        public TextView tradingMarketValueLabel;
        public TextView qtyValueLabel;

        public TextView profitLossValueLabel;

        public View leverageView;
        public TextView leverageValueLabel;

        /**
         * Looks each view up once so binding needs no further searches; an id missing from the
         * layout leaves its field null and bindPosition then throws.
         */
        public RdViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.containerView);

            typeLabel = itemView.findViewById(R.id.typeLabel);
            orderTypeLabel = itemView.findViewById(R.id.orderTypeLabel);
            orderDateLabel = itemView.findViewById(R.id.orderDateLabel);
            currencySymbol = itemView.findViewById(R.id.currencySymbol);
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            tradingMarket = itemView.findViewById(R.id.tradingMarket);
            priceValueLabel = itemView.findViewById(R.id.priceValueLabel);

            tradingMarketLabel = itemView.findViewById(R.id.tradingMarketLabel);
            tradingMarketValueLabel = itemView.findViewById(R.id.tradingMarketValueLabel);
            qtyValueLabel = itemView.findViewById(R.id.qtyValueLabel);

            profitLossValueLabel = itemView.findViewById(R.id.profitLossValueLabel);

            leverageView = itemView.findViewById(R.id.leverageView);
            leverageValueLabel = itemView.findViewById(R.id.leverageValueLabel);
        }
    }

    //endregion

    //region Constructor

    public OpenPositionRdAdapter(Context context, ArrayList positions) {
        // The cast relies on getNumberInstance returning a DecimalFormat, as the JDK does for
        // standard locales.
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

        this.context = context;
        this.positions = positions;

        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.applyPattern("0.00");
    }


    //endregion

    //region Binders
    public void bindPosition(RdViewHolder holder, int position) {

        // Throws ClassCastException if the list holds anything other than OpenPositionResponse.
        OpenPositionResponse openPosition = (OpenPositionResponse) positions.get(position);

        // A case-insensitive substring test: "LIMIT_BUY" or "bid" gives the green BUY badge, while
        // anything else, including a null order type, gives the red SELL badge.
        if (openPosition.getOrderType() != null && (openPosition.getOrderType().toLowerCase().contains("buy") || openPosition.getOrderType().toLowerCase().contains("bid")))
        {
            holder.typeLabel.setText(context.getString(R.string.buy).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        } else {
            holder.typeLabel.setText(context.getString(R.string.sell).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
        }

        // Currency icon
        String sCurrency = "";
        // Builds the icon key from the lower-cased exchange; a key that starts with a digit gets
        // an underscore prefix, so "7xyz" becomes "_7xyz". A null exchange leaves the key empty.
        if (openPosition.getExchange() != null) {
            sCurrency = openPosition.getExchange().toLowerCase();

            if (sCurrency != null && !sCurrency.isEmpty() && Character.isDigit(sCurrency.charAt(0))) {
                sCurrency = "_" + sCurrency;
            }
        }
        // In night mode EUR and USD switch to their "_w" icon keys; other keys are left as they
        // are.
        if (sCurrency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            sCurrency = "eur_w";
        }
        else if (sCurrency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            sCurrency = "usd_w";
        }
        String imagePath = MarketFormatUtils.buildCoinIconPath(sCurrency, context);
        // With no path the icon is hidden, so a recycled row does not show the icon from its
        // previous position.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(context).load(imagePath).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // Like the icon block above, a null exchange is guarded and shows an empty symbol.
        holder.currencySymbol.setText(openPosition.getExchange() != null ? openPosition.getExchange().toUpperCase() : "");
        holder.tradingMarket.setText(openPosition.getTradingMarket());

        // Order date
        String orderDate = "";
        // Only a non-empty string is parsed; any parse failure is printed and swallowed, and the
        // date label stays empty.
        try {
            if (openPosition.getOpened() != null && !openPosition.getOpened().isEmpty()) {
                Date date = isoDateFormat.parse(openPosition.getOpened());
                orderDate = dateFormat.format(date);
            }
        }
        catch(Exception e) { e.printStackTrace();}

        holder.orderDateLabel.setText(orderDate);

        // Order Type
        if (openPosition.getType() != null && !openPosition.getType().isEmpty()) {
            holder.orderTypeLabel.setVisibility(View.VISIBLE);
            String orderType = openPosition.getType();
            // The checks run in order and the substring tests are case-sensitive. LimitTPSL has to
            // come before Limit because "LimitTPSL" also contains "Limit". "StopLimit" maps to the
            // Limit title, while "stoplimit" matches nothing and the label is hidden.
            if (orderType.equalsIgnoreCase("LimitTPSL") || orderType.contains("LimitTPSL")) {
                orderType = context.getString(R.string.order_type_limit_tpsl_title);
            } else if (orderType.equalsIgnoreCase("Limit") || orderType.contains("Limit")) {
                orderType = context.getString(R.string.order_type_limit_title);
            } else if (orderType.equalsIgnoreCase("Market") || orderType.contains("Market")) {
                orderType = context.getString(R.string.order_type_market_title);
            } else if (orderType.equalsIgnoreCase("StopLoss")) {
                orderType = context.getString(R.string.order_type_stop_market_title);
            } else if (orderType.equalsIgnoreCase("TakeProfit")) {
                orderType = context.getString(R.string.order_type_take_profit_market_title);
            } else if (orderType.equalsIgnoreCase("SETTLE-POSITION")) {
                orderType = context.getString(R.string.order_type_settle_position_title);
            } else {
                orderType = "";
                holder.orderTypeLabel.setVisibility(View.GONE);
            }
            holder.orderTypeLabel.setText(orderType.toUpperCase());
        }
        else {
            holder.orderTypeLabel.setVisibility(View.GONE);
            holder.orderTypeLabel.setText("");
        }


        // Price
        holder.priceValueLabel.setText(MarketFormatUtils.formatFullAmount(openPosition.getLimit()));

        // Trading market value
        double tradingMarketValue = openPosition.getLimit() * openPosition.getQuantity();
        // getTradingMarket must be non-null here. Underscores are dropped and a colon added, so
        // "ab_c" shows as "ABC:".
        holder.tradingMarketLabel.setText(openPosition.getTradingMarket().toUpperCase().replace("_", "") + ":");
        holder.tradingMarketValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(tradingMarketValue, false));


        // Quantity
        String qty = MarketFormatUtils.formatByMagnitude(openPosition.getQuantity(), openPosition.getLimit(), false, 6);
        holder.qtyValueLabel.setText(qty);

        // Profit loss
        double totalProfit = openPosition.getProfit();
        String profit = MarketFormatUtils.formatByMagnitude(openPosition.getProfit(), openPosition.getLimit(), false, 6);
        holder.profitLossValueLabel.setText(profit);
        // Profit as a percentage of market value: a profit of 0.5 on a value of 10 gives 5.0,
        // shown as "5.00%". A value of zero or below gives 0, which avoids dividing by zero.
        double profitPercentage = tradingMarketValue > 0 ? (totalProfit * 100) / tradingMarketValue : 0.0;
        String profitPercentageStr = priceFormat.format(profitPercentage) + "%";
        holder.profitLossValueLabel.setText(profit + " (" + profitPercentageStr + ")");

        // Leverage
        String leverage = openPosition.getLeverage();
        // Leverage is shown only when it is a non-empty string; otherwise its whole view is
        // hidden.
        if (leverage != null && !leverage.isEmpty()) {
            holder.leverageValueLabel.setText(openPosition.getLeverage());
            holder.leverageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.leverageView.setVisibility(View.GONE);
        }

        // The handler captures the position bound now and replaces any handler from an earlier
        // bind of this holder.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(OpenPositionRdAdapter.this) != null) {
                    getListener(OpenPositionRdAdapter.this).onItemClick(openPosition);
                }
            }
        });
    }

    //endregion

    //region Implementations

    @Override
    public RdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root's layout params from the XML.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_rd_row, parent, false);
        RdViewHolder vh = new RdViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return (positions == null) ? 0 : positions.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only RdViewHolder.
        RdViewHolder rdViewHolder = (RdViewHolder) holder;
        bindPosition(rdViewHolder, position);
    }
    //endregion

    //region Setters / Getters

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the anonymous click handlers access to the current listener.
     */
    static ItemListener getListener(OpenPositionRdAdapter adapter) {
        return adapter.listener;
    }

    //endregion

    public interface ItemListener {
        /**
         * Receives the position whose row was tapped.
         */
        void onItemClick(OpenPositionResponse position);
    }

}
