/*
 * Lists closed orders in a RecyclerView, each row showing side, order kind, coin icon and symbol,
 * market, date, price, an optional stop price, market value and quantity. The adapter works on the
 * list passed to its constructor, so appends made through addOrder and addOrders also change the
 * caller's list. While loading, an empty OrderHistoryResponse placeholder is appended and
 * getItemViewType reports the last position as a progress row. hideLoading removes the placeholder
 * again, so showLoading and hideLoading bracket each page and new orders are added after
 * hideLoading.
 */
package app.rentenix.adapter;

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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderHistoryResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class ClosedOrdersAdapter extends RecyclerView.Adapter
{
    private Context context;
    /**
     * Not copied: this is the caller's list, and it must be non-null for the add and remove
     * methods.
     */
    private ArrayList orders;

    /**
     * Reads the API timestamp pattern, which has milliseconds and no zone, and the display format
     * rewrites it as day-month-year with seconds; both use the default time zone and locale.
     */
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * Set up in the constructor to round toward zero with exactly two decimals, so 1.239 formats
     * as "1.23".
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance((TradingConstants.LocaleConstants.US_LOCALE));
    /**
     * Read by getItemViewType; only showLoading and hideLoading change it.
     */
    private boolean isLoading = false;

    public ClosedOrdersAdapter(Context context, ArrayList orders)
    {
        this.context = context;
        this.orders = orders;
        this.priceFormat.setRoundingMode(RoundingMode.DOWN);
        this.priceFormat.applyPattern("0.00");
    }

    /**
     * Each append notifies one insertion at the new last index, for example index 3 when the list
     * grows to four items.
     */
    public void addOrder(OrderHistoryResponse order)
    {
        this.orders.add(order);
        this.notifyItemInserted(orders.size() - 1);
    }

    /**
     * Sends one notification per order rather than one range change; newOrders must not be null.
     */
    public void addOrders(List newOrders)
    {
        Iterator iterator = newOrders.iterator();

        while(iterator.hasNext())
        {
            OrderHistoryResponse order = (OrderHistoryResponse)iterator.next();
            this.addOrder(order);
        }

    }

    /**
     * The placeholder carries no data and is not bound as an order, because while the flag is set
     * getItemViewType makes the last position the progress row.
     */
    public void showLoading()
    {
        this.isLoading = true;
        this.addOrder(new OrderHistoryResponse());
    }

    public OrderHistoryResponse getOrder(int position)
    {
        return (OrderHistoryResponse)this.orders.get(position);
    }

    /**
     * Assumes the placeholder is still last: it removes whatever the last item is, and on an empty
     * list get(-1) throws.
     */
    public void hideLoading()
    {
        this.isLoading = false;
        int lastPosition = this.orders.size() - 1;
        OrderHistoryResponse lastOrder = this.getOrder(lastPosition);
        if (lastOrder != null)
        {
            this.orders.remove(lastPosition);
            this.notifyItemRemoved(lastPosition);
        }

    }

    public int getItemCount() {
        return this.orders != null ? this.orders.size() : 0;
    }

    // 0 = order row, 1 = loading row shown as the last item while loading
    public int getItemViewType(int position) {
        // With five items and loading on, position 4 is type 1 and positions 0 to 3 are type 0;
        // with loading off, every position is type 0.
        return position == this.orders.size() - 1 && this.isLoading ? 1 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Progress rows need no data, so only type 0 rows are filled.
        if (this.getItemViewType(position) == 0) {
            OrderViewHolder holder = (OrderViewHolder)viewHolder;
            OrderHistoryResponse order = (OrderHistoryResponse)this.orders.get(position);
            // The match ignores case, so "LIMIT_BUY" or "Bid" show BUY; any other type, including
            // null, shows SELL.
            if (order.getOrderType() != null && (order.getOrderType().toLowerCase().contains("buy") || order.getOrderType().toLowerCase().contains("bid")))
            {
                holder.typeLabel.setText("BUY");
                holder.typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_positive_button));
            } else {
                holder.typeLabel.setText("SELL");
                holder.typeLabel.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_negative_button));
            }

            // Icon keys are lower case; a key starting with a digit gets a leading underscore
            String iconKey = "";
            if (order.getExchange() != null)
            {
                iconKey = order.getExchange().toLowerCase();
                if (iconKey != null && !iconKey.isEmpty() && Character.isDigit(iconKey.charAt(0)))
                {
                    iconKey = "_" + iconKey;
                }
            }

            // In night mode the EUR and USD keys become "eur_w" and "usd_w"; all other keys are
            // left as they are.
            if (iconKey.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled())
            {
                iconKey = "eur_w";
            }
            else
                if (iconKey.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled())
            {
                iconKey = "usd_w";
            }

            // A null or empty path hides the icon, so a recycled row does not keep the previous
            // coin image.
            String iconPath = MarketFormatUtils.buildCoinIconPath(iconKey, this.context);
            if (iconPath != null && !iconPath.isEmpty()) {
                Glide.with(this.context).load(iconPath).into(holder.currencyIcon);
                holder.currencyIcon.setVisibility(View.VISIBLE);
            } else {
                holder.currencyIcon.setVisibility(View.GONE);
            }

            // Exchange "btc" shows as "BTC"; a null exchange shows an empty label.
            holder.currencySymbolLabel.setText(order.getExchange() != null ? order.getExchange().toUpperCase() : "");
            holder.marketLabel.setText(order.getTradingMarket());
            String dateText = "";

            Date date;
            // Any parse failure, including a null timestamp, leaves the date label empty; the
            // exception is only printed.
            try
            {
                date = this.apiDateFormat.parse(order.getTimeStamp());
                dateText = this.displayDateFormat.format(date);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            holder.dateLabel.setText(dateText);
            String orderType = order.getOrderType();
            // The equality checks ignore case but contains does not, and the checks run from most
            // to least specific: "LimitTPSL", then "Limit", then "Market", then exact "StopLoss"
            // and "TakeProfit". For example, "StopLimit" contains "Limit" and gets the limit
            // title, "LIMIT" equals "Limit" ignoring case, and "STOP_LOSS_LIMIT" matches nothing,
            // so the label is hidden and its text set to empty.
            if (orderType != null && !orderType.isEmpty())
            {
                holder.orderTypeLabel.setVisibility(View.VISIBLE);
                String orderTypeTitle = "";
                if (!orderType.equalsIgnoreCase("LimitTPSL") && !orderType.contains("LimitTPSL"))
                {
                    if (!orderType.equalsIgnoreCase("Limit") && !orderType.contains("Limit"))
                    {
                        if (!orderType.equalsIgnoreCase("Market") && !orderType.contains("Market"))
                        {
                            if (orderType.equalsIgnoreCase("StopLoss"))
                            {
                                orderTypeTitle = this.context.getString(R.string.order_type_stop_loss_title);
                            }
                            else if(orderType.equalsIgnoreCase("TakeProfit"))
                            {
                                orderTypeTitle = this.context.getString(R.string.order_type_take_profit_title);
                            }
                            else
                            {
                                holder.orderTypeLabel.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            orderTypeTitle = this.context.getString(R.string.order_type_market_title);
                        }
                    }
                    else
                    {
                        orderTypeTitle = this.context.getString(R.string.order_type_limit_title);
                    }
                }
                else
                {
                    orderTypeTitle = this.context.getString(R.string.order_type_limit_tpsl_title);
                }
                // Upper-cased before display, so a "Limit" title shows as "LIMIT".
                String upperOrderTypeTitle = orderTypeTitle.toUpperCase();
                holder.orderTypeLabel.setText(upperOrderTypeTitle.toUpperCase());
            }
            else
            {
                holder.orderTypeLabel.setVisibility(View.GONE);
                holder.orderTypeLabel.setText("");
            }

            // When orderType is null the stop row is hidden, so a recycled holder does not keep
            // the visibility from its previous bind.
            if (orderType != null)
            {
                // Only STOP_LOSS_LIMIT or TAKE_PROFIT_LIMIT, in any case, show the stop price row;
                // every other type hides it.
                if (!orderType.equalsIgnoreCase("STOP_LOSS_LIMIT"))
                {
                    if (!orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT"))
                    {
                        holder.stopView.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.stopView.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    holder.stopView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.stopView.setVisibility(View.GONE);
            }

            // The stop price is formatted even when its row is hidden.
            holder.priceValueLabel.setText(MarketFormatUtils.formatFullAmount(order.getPrice()));
            holder.stopValueLabel.setText(MarketFormatUtils.formatFullAmount(order.getStopPrice()));
            double price = order.getPrice();
            // Quantity 0.5 at price 200 gives a market value of 100, which is shown without
            // grouping separators.
            double marketValue = order.getQuantity() * price;
            // A null market shows as ":", like the market label above accepts null;
            // "btc_usdt" shows as "BTCUSDT:".
            holder.marketTitleLabel.setText((order.getTradingMarket() != null ? order.getTradingMarket().toUpperCase().replace("_", "") : "") + ":");
            holder.marketValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(marketValue, false));
            String quantityText = MarketFormatUtils.formatByMagnitude(order.getQuantity(), order.getPrice(), false, 6);
            holder.qtyValueLabel.setText(quantityText);
            // Closed orders have no options menu, so the icon is hidden on every bind.
            holder.optionsIcon.setVisibility(View.GONE);

            holder.container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Tapping a closed order has no action
                }
            });
        }
    }

    /**
     * Type 0 uses the order row, inflated without a parent. Type 1 inflates the progress layout
     * with the parent's layout params. Any other type returns null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View orderView = inflater.inflate(R.layout.grid_closed_order_rd_row, (ViewGroup)null);
        switch(viewType)
        {
            case 0:
                RecyclerView.ViewHolder orderHolder = new OrderViewHolder(orderView);
                return (orderHolder);
            case 1:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                RecyclerView.ViewHolder progressHolder = new ProgressViewHolder(progressView);
                return (progressHolder);
        }

        return null;
    }


    /**
     * Holds the views of one order row, looked up once when the row is inflated.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder
    {

        public TextView typeLabel;
        public TextView orderTypeLabel;
        public TextView dateLabel;
        public TextView currencySymbolLabel;
        public ImageView currencyIcon;
        public TextView marketLabel;

        public View stopView;
        public TextView stopValueLabel;

        public TextView priceValueLabel;
        public TextView marketTitleLabel;

        public TextView marketValueLabel;
        public TextView qtyValueLabel;
        public TextView optionsIcon;

        public View container;

        public OrderViewHolder(View itemView)
        {
            super(itemView);
            this.container = itemView.findViewById(R.id.containerView);
            this.typeLabel = (TextView)itemView.findViewById(R.id.typeLabel);
            this.orderTypeLabel = (TextView)itemView.findViewById(R.id.orderTypeLabel);
            this.dateLabel = (TextView)itemView.findViewById(R.id.orderDateLabel);
            this.currencySymbolLabel = (TextView)itemView.findViewById(R.id.currencySymbol);
            this.currencyIcon = (ImageView)itemView.findViewById(R.id.currency_icon);
            this.marketLabel = (TextView)itemView.findViewById(R.id.tradingMarket);

            this.stopView = itemView.findViewById(R.id.stopView);
            this.stopValueLabel = (TextView)itemView.findViewById(R.id.stopValueLabel);

            this.priceValueLabel = (TextView)itemView.findViewById(R.id.priceValueLabel);
            this.marketTitleLabel = (TextView)itemView.findViewById(R.id.tradingMarketLabel);
            this.marketValueLabel = (TextView)itemView.findViewById(R.id.tradingMarketValueLabel);
            this.qtyValueLabel = (TextView)itemView.findViewById(R.id.qtyValueLabel);

            this.optionsIcon = (TextView)itemView.findViewById(R.id.optionsIcon);
        }
    }

    /**
     * Wraps the progress row, which has no views to bind.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder
    {
        public ProgressViewHolder(View itemView)
        {
            super(itemView);
        }
    }


    public interface OrderListener {
    }
}
