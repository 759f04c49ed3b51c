/*
 * Shows an order book as rows pairing the i-th ask with the i-th bid, each side with units and
 * price. asks and bids are the caller's lists, taken by reference in the constructor or in
 * setItems, and clearItems empties those same lists in place before refreshing the whole view.
 * Prices use the decimals count given with the lists, and quantities are formatted through
 * MarketFormatUtils.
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderBookItem;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class OrderBookAdapter extends RecyclerView.Adapter{
	private ArrayList asks;
	private ArrayList bids;
	private int decimals;
	private Context context;

	public OrderBookAdapter(Context context, ArrayList asks, ArrayList bids, String marketType, String marketName, int decimals, int mode){
		this.context = context;
		this.asks = asks;
		this.bids = bids;
		this.decimals = decimals;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((OrderBookViewHolder)holder, position);
	}
	
	/*
	 * BEGIN INNER TYPES
	 */
	public static class OrderBookViewHolder extends RecyclerView.ViewHolder{
		public View container;
		public TextView askUnitsView;
		public TextView askPriceView;
		public TextView bidUnitsView;
		public TextView bidPriceView;
		
		public OrderBookViewHolder(View itemView){
			super(itemView);
			container = itemView.findViewById(R.id.containerView);
			askUnitsView = (TextView)itemView.findViewById(R.id.askUnits);
			askPriceView = (TextView)itemView.findViewById(R.id.askPrice);
			bidUnitsView = (TextView)itemView.findViewById(R.id.bidUnits);
			bidPriceView = (TextView)itemView.findViewById(R.id.bidPrice);
		}
	}
	/*
	 * END INNER TYPES
	 */
	
	public void clearItems(){
		// Clearing in place also empties the lists the caller holds, not just this adapter's view
		// of them.
		if (asks != null)
			asks.clear();
		if (bids != null)
			bids.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Swaps in new list references and decimals, then redraws every row; the market type, name and
	 * mode arguments are not kept.
	 */
	public void setItems(ArrayList asks, ArrayList bids, String marketType, String marketName, int decimals, int mode){
		this.asks = asks;
		this.bids = bids;
		this.decimals = decimals;
		notifyDataSetChanged();
	}

	/*
	 * BEGIN ORDER BOOK RECYCLERVIEW METHODS
	 */
	@Override
	public int getItemCount() {
		// The row count is the shorter of the two lists, so every row has both an ask and a bid.
		if (asks == null || bids == null)
			return 0;
		return Math.min(asks.size(), bids.size());
	}
	
	@Override
	public OrderBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderbook_order_item_row, null);
		return new OrderBookViewHolder(mView);
	}

	public void bindItem(final OrderBookViewHolder holder, final int position) {
		// Both lists are read at the same index, which getItemCount keeps in range for each of
		// them.
		OrderBookItem askOrder = (OrderBookItem)(asks.get(position));
		OrderBookItem bidOrder = (OrderBookItem)(bids.get(position));

		// Values from the bid order go to the views named ask, and values from the ask order go to
		// the views named bid.
		String bidFormatted = MarketFormatUtils.formatByMagnitude(bidOrder.getQuantity(), bidOrder.getPrice(), false, 5);
		holder.askUnitsView.setText(bidFormatted);

		String askFormatted = MarketFormatUtils.formatByMagnitude(askOrder.getQuantity(), askOrder.getPrice(), false, 5);
		holder.bidUnitsView.setText(askFormatted);

		holder.askPriceView.setText(MarketFormatUtils.formatAmountDecimals(bidOrder.getPrice(), decimals));
		holder.bidPriceView.setText(MarketFormatUtils.formatAmountDecimals(askOrder.getPrice(), decimals));

		// Even positions get the contrast background and odd positions a transparent one, both set
		// explicitly so recycled rows keep alternating.
		if(position % 2 == 0){
			holder.container.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.contrastColor));
		}else{
			holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.full_transparent));
		}
	}
	/*
	 * END ORDER BOOK RECYCLERVIEW METHODS
	 */
}
