/*
 * Shows chart indicators as tappable rows and reports which one was tapped. The adapter keeps the
 * caller's list itself, so changes show only after the caller notifies it; each bind puts the
 * entry's name in the title and wires a row click to the listener given through setListener.
 */
package app.charts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.domain.model.ChartIndicatorItem;

import java.util.ArrayList;

public class ChartIndicatorAdapter extends RecyclerView.Adapter {
	/**
	 * The caller's own list, not a copy; every non-null element must be a ChartIndicatorItem or
	 * bindItem throws a ClassCastException.
	 */
	private final ArrayList items;
	private IndicatorClickListener listener;
	private Context context;

	public ChartIndicatorAdapter(Context context, ArrayList items){
		this.context = context;
		this.items = items;
	}
	
	public void setListener(IndicatorClickListener listener){
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((IndicatorViewHolder)holder, position);
	}
	
	/*
	 * BEGIN INNER TYPES
	 */
	public static interface IndicatorClickListener{
		public void onIndicatorClick(ChartIndicatorItem item);
	}
	
	public static class IndicatorViewHolder extends RecyclerView.ViewHolder{
		public View container;
		public TextView titleView;
		
		public IndicatorViewHolder(View itemView){
			super(itemView);
			container = itemView.findViewById(R.id.mainContainer);
			titleView = (TextView)itemView.findViewById(R.id.indicatorsTitle);
		}
	}
	/*
	 * END INNER TYPES
	 */
	
	/*
	 * BEGIN INDICATOR RECYCLERVIEW METHODS
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent means the root's layout_ attributes from the row XML are
		// not applied.
		View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_chart_indicator_item_row, null);
		return new IndicatorViewHolder(mView);
	}

	public void bindItem(final IndicatorViewHolder holder, final int position) {
		final ChartIndicatorItem item = (ChartIndicatorItem)(items.get(position));
		// A null entry leaves the recycled holder's text and click handler as they were.
		if (item != null) {
			String name = item.getName();
			holder.titleView.setText(name);
			holder.container.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					// The listener field is read at click time, so setListener may be called after
					// rows are bound; with none set, taps do nothing.
					if(listener != null)
						listener.onIndicatorClick(item);
				}
				
			});
		}
	}
	/*
	 * END INDICATOR RECYCLERVIEW METHODS
	 */
}
