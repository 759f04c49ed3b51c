/*
 * Renders recent trades as rows of time, price and amount. Each bind formats the trade's time on a
 * 24-hour clock, its price with the decimals count given to the constructor and its quantity
 * through MarketFormatUtils, colors the price by trade side, and stripes rows by position. The
 * list is the caller's own, so new trades show only after the caller notifies the adapter.
 */
package app.charts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LastTradeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class LastTradeAdapter extends RecyclerView.Adapter{
    private ArrayList items;
    /**
     * A 24-hour pattern, so a trade at 2:05:09 pm shows as "14:05:09".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private int mode;
    /**
     * Number of decimals applied to every price in the list.
     */
    private int decimals;
    private Context context;

    public LastTradeAdapter(Context context, ArrayList items, String marketType, String marketName, int decimals, int mode){
        this.context = context;
        this.items = items;
        this.decimals = decimals;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LastTradeViewHolder)holder, position);
    }

    /*
     * BEGIN INNER TYPES
     */
    public static class LastTradeViewHolder extends RecyclerView.ViewHolder{
        public View container;
        public TextView timeView;
        public TextView priceView;
        public TextView amountView;

        public LastTradeViewHolder(View itemView){
            super(itemView);
            container = itemView.findViewById(R.id.containerView);
            timeView = (TextView)itemView.findViewById(butterknife.R.id.time);
            priceView = (TextView)itemView.findViewById(R.id.price);
            amountView = (TextView)itemView.findViewById(R.id.amount);
        }
    }
    /*
	 * END INNER TYPES
	 */

    /*
     * BEGIN LAST TRADES RECYCLERVIEW METHODS
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public LastTradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.last_trade_rd_item_row, null);
        return new LastTradeViewHolder(mView);
    }

    public void bindItem(final LastTradeViewHolder holder, final int position) {
        LastTradeItem item = (LastTradeItem)(items.get(position));
        holder.timeView.setText(timeFormat.format(item.getTime()));
        holder.priceView.setText(MarketFormatUtils.formatAmountDecimals(item.getPrice(), decimals));

        String formatted = MarketFormatUtils.formatByMagnitude(item.getQuantity(), item.getPrice(), false, 5);

        holder.amountView.setText(formatted);
        // Buys show in the theme's positive green and sells in its negative red; when the trade
        // carries no side, the primary text color is used so a recycled row loses any earlier
        // green or red.
        if(item.isBuySellAvailable()){
            if(item.isBuy())
                holder.priceView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            else
                holder.priceView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            holder.priceView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }

        // Even positions such as 0, 2 and 4 get the contrast background and odd ones a transparent
        // one; both branches set a color so recycled rows never keep the other stripe.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.contrastColor));
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.full_transparent));
        }
    }
    /*
	 * END LAST TRADES RECYCLERVIEW METHODS
	 */
}
