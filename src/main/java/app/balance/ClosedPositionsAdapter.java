/*
 * Shows closed trading positions as RecyclerView rows with a single row type. The list given to
 * the constructor is held by reference and the adapter has no add or remove methods, so changing
 * it and notifying is left to the caller. Each bind sets side, icon, symbol, date, order type,
 * price, value, quantity, profit with its percentage of the value, and leverage, and a row tap
 * calls the PositionClickListener.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.PositionHistoryResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class ClosedPositionsAdapter extends RecyclerView.Adapter{
    /**
     * Caller's list held by reference; items are cast to PositionHistoryResponse on bind.
     */
    private ArrayList positions;
    private Context context;
    private PositionClickListener listener;

    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
    /**
     * Formats the profit percentage; the constructor makes it two decimals truncated toward zero.
     */
    DecimalFormat formatUS = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    public ClosedPositionsAdapter(Context context, ArrayList myDataset){
        this.context = context;
        this.positions = myDataset;
        // Rounding toward zero turns 12.3456 into "12.34" and -1.239 into "-1.23".
        formatUS.setRoundingMode(RoundingMode.DOWN);
        formatUS.applyPattern("0.00");
    }

    @Override
    public int getItemCount() {
        return positions != null ? positions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is a PositionViewHolder.
        bindPositionRow((PositionViewHolder) holder, position);
    }

    public void bindPositionRow(PositionViewHolder viewHolder, int position){
        final PositionViewHolder holder = viewHolder;

        final PositionHistoryResponse order = (PositionHistoryResponse) positions.get(position);

        // The order type must be non-null here; a type containing "buy" or "bid" in any case shows
        // as buy, anything else as sell.
        if (order.getOrderType().toLowerCase().contains("buy") || (order.getOrderType().toLowerCase().contains("bid"))){
            holder.typeLabel.setText(context.getString(R.string.buy).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
        }else {
            holder.typeLabel.setText(context.getString(R.string.sell).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
        }

        String icon = "";
        if (order.getExchange() != null){
            // The lowercased exchange is the icon name, with an underscore put in front when it
            // starts with a digit, so "1inch" becomes "_1inch".
            icon = order.getExchange().toLowerCase();
            if (icon != null && !icon.isEmpty() && Character.isDigit(icon.charAt(0))) {
                icon = "_" + icon;
            }
        }

        // Night mode swaps plain EUR and USD icons for their "_w" variants.
        if(icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            icon = "eur_w";
        }else if(icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            icon = "usd_w";
        }

        String newCoinUrl = MarketFormatUtils.buildCoinIconPath(icon, context);

        if (newCoinUrl != null && !newCoinUrl.isEmpty()){
            Glide.with(context).load(newCoinUrl).into(holder.currencyIcon);
            holder.currencyIcon.setVisibility(View.VISIBLE);
        }else {
            holder.currencyIcon.setVisibility(View.GONE);
        }
        // A null getExchange() leaves the symbol blank, as the icon code above allows for null.
        holder.currencySymbol.setText(order.getExchange() != null ? order.getExchange().toUpperCase() : "");
        holder.tradingMarket.setText(order.getTradingMarket());


        String orderDate = "";
        try{
            // Null or empty timestamps skip parsing; parse failures are caught, and both leave the
            // date blank.
            if(order.getTimeStamp() != null && !order.getTimeStamp().isEmpty()) {
                Date date = isoDateFormat.parse(order.getTimeStamp());
                orderDate = displayDateFormat.format(date);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        holder.orderDateLabel.setText(orderDate);


        // order type label
        String rawOrderType = order.getType();
        if (rawOrderType != null && !rawOrderType.isEmpty()){
            holder.orderTypeLabel.setVisibility(View.VISIBLE);

            String orderTypeText = "";
            // LimitTPSL is tested before Limit because it also contains "Limit"; the contains
            // tests are case-sensitive and run before the exact stop, take-profit and settle
            // checks.
            if(rawOrderType.equalsIgnoreCase("LimitTPSL") || (rawOrderType.contains("LimitTPSL"))){
                // TPSL
                orderTypeText = context.getString(R.string.order_type_limit_tpsl_title);
            }else if (rawOrderType.equalsIgnoreCase("Limit") || (rawOrderType.contains("Limit"))){
                // limit orders
                orderTypeText = context.getString(R.string.order_type_limit_title);
            }else if (rawOrderType.equalsIgnoreCase("Market") ||( rawOrderType.contains("Market"))){
                orderTypeText = context.getString(R.string.order_type_market_title);
            }else if (rawOrderType.equalsIgnoreCase("StopLoss")){
                // stop loss
                orderTypeText = context.getString(R.string.order_type_stop_market_title);
            }else if (rawOrderType.equalsIgnoreCase("TakeProfit")){
                // take profit
                orderTypeText = context.getString(R.string.order_type_take_profit_market_title);
            }else if (rawOrderType.equalsIgnoreCase("SETTLE-POSITION")){
                // settle position
                orderTypeText = context.getString(R.string.order_type_settle_position_title);
            }else{
                holder.orderTypeLabel.setVisibility(View.GONE);
                orderTypeText = "";
            }
            holder.orderTypeLabel.setText(orderTypeText.toUpperCase());
        }else{
            holder.orderTypeLabel.setVisibility(View.GONE);
            holder.orderTypeLabel.setText("");
        }

        // price
        holder.priceValue.setText(MarketFormatUtils.formatFullAmount(order.getLimit()));

        // sales value
        double partialPrice = order.getLimit() * order.getQuantity();
        // The trading market must be non-null; "btc_usd" is labelled "BTCUSD:".
        holder.tradingMarketLabel.setText(order.getTradingMarket().toUpperCase().replace("_", "")+":");
        holder.tradingMarketValue.setText(MarketFormatUtils.formatAmountNoGroup(partialPrice, false));

        // quantity
        String qtyValue = MarketFormatUtils.formatByMagnitude(order.getQuantity(), order.getLimit(), false, 6);
        holder.qtyValue.setText(qtyValue);

        // pl
        double profit = order.getProfit();
        String profitString = MarketFormatUtils.formatByMagnitude(order.getProfit(), order.getLimit(), false, 6);
        holder.profitLossValue.setText(profitString);

        // Profit as a percentage of limit × quantity: profit 1.5 on a value of 10 gives 15, shown
        // as "(15.00%)" after the profit; a value of zero or below leaves it at 0.00%.
        double profitPercentage = 0;
        if (partialPrice > 0){
            profitPercentage = (profit * 100) / partialPrice;
        }
        String profitPercentageValue = formatUS.format(profitPercentage)+"%";
        profitString = profitString + " (" + profitPercentageValue + ")";
        holder.profitLossValue.setText(profitString);

        // set Leverage
        String leverageString = order.getLeverage();
        // A null or empty leverage hides the leverage view.
        if (leverageString == null || leverageString.isEmpty()){
            holder.leverageView.setVisibility(View.GONE);
        }else{
            holder.leverageValue.setText(order.getLeverage());
            holder.leverageView.setVisibility(View.VISIBLE);
        }



        // general tap
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onPositionClick(order);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null disables row taps.
     */
    public void setListener(PositionClickListener listener){
        this.listener = listener;
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflating against the parent keeps the row's root layout params.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.closed_position_rd_row, parent, false);
        viewHolder = new PositionViewHolder(v1);

        return (PositionViewHolder) viewHolder;
    }

    /**
     * Looks up each row view once so bind can set them directly.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView typeLabel;
        public TextView orderTypeLabel;
        public TextView orderDateLabel;
        public TextView currencySymbol;
        public ImageView currencyIcon;

        public TextView tradingMarket;
        public TextView priceValue;
        public TextView tradingMarketLabel;
        public TextView tradingMarketValue;
        public TextView qtyValue;
        public TextView profitLossValue;
        public View leverageView;
        public TextView leverageValue;

        public PositionViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.containerView);
            typeLabel = (TextView) v.findViewById(R.id.typeLabel);
            orderTypeLabel = (TextView) v.findViewById(R.id.orderTypeLabel);
            orderDateLabel = (TextView) v.findViewById(R.id.orderDateLabel);
            currencySymbol = (TextView) v.findViewById(R.id.currencySymbol);
            currencyIcon = (ImageView) v.findViewById(R.id.currency_icon);

            tradingMarket = (TextView) v.findViewById(R.id.tradingMarket);
            priceValue = (TextView) v.findViewById(R.id.priceValueLabel);
            tradingMarketLabel = (TextView) v.findViewById(R.id.tradingMarketLabel);
            tradingMarketValue = (TextView) v.findViewById(R.id.tradingMarketValueLabel);
            qtyValue = (TextView) v.findViewById(R.id.qtyValueLabel);
            profitLossValue = (TextView) v.findViewById(R.id.profitLossValueLabel);
            leverageView = v.findViewById(R.id.leverageView);
            leverageValue = (TextView) v.findViewById(R.id.leverageValueLabel);
        }
    }


    /**
     * Receives the tapped position's record.
     */
    public interface PositionClickListener {
        void onPositionClick(PositionHistoryResponse order);
    }
}
