/*
 * Lists chart indicators with an on/off switch and reports each switch the user flips. The adapter
 * works on the caller's list directly: removeItem deletes from it and animates the removal,
 * getItem reads from it, and a user toggle writes the new state into the ChartIndicatorItem before
 * passing that item to the listener.
 */
package app.charts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.domain.model.ChartIndicatorItem;

import java.util.ArrayList;

public class IndicatorSelectionAdapter  extends RecyclerView.Adapter{
	/**
	 * The caller's own list, not a copy, so removeItem also changes what the caller holds.
	 */
	private ArrayList items;
	private SelectionListener listener;
	private Context context;

	public IndicatorSelectionAdapter(Context context, ArrayList items){
		this.context = context;
		this.items = items;
	}
	
	public void setListener(SelectionListener listener){
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((SelectionViewHolder)holder, position);
	}
	
	/*
	 * BEGIN INNER TYPES
	 */
	public static interface SelectionListener{
		public void onIndicatorChanged(ChartIndicatorItem item);
	}
	
	public static class SelectionViewHolder extends RecyclerView.ViewHolder{
		public View container;
		public TextView titleView;
		public TextView descriptionView;
		public SwitchCompat enableSwitch;
		
		public SelectionViewHolder(View itemView){
			super(itemView);
			container = itemView.findViewById(R.id.mainContainer);
			titleView = (TextView)itemView.findViewById(R.id.indicatorsTitle);
			descriptionView = (TextView)itemView.findViewById(R.id.indicatorsDescription);
			enableSwitch = (SwitchCompat)itemView.findViewById(R.id.enableSwitch);
		}
	}
	/*
	 * END INNER TYPES
	 */
	
	/*
	 * BEGIN INDICATOR RECYCLERVIEW METHODS
	 */
	public void removeItem(int position){
		// Positions at or past the end are ignored; the list is changed before notifyItemRemoved
		// so the RecyclerView sees the new size when it animates.
		if(items != null && items.size() > position){
			items.remove(position);
			notifyItemRemoved(position);
		}
	}
	
	public ChartIndicatorItem getItem(int position){
		// Returns null for a position at or past the end, or when there is no list.
		if(items != null && items.size() > position){
			return (ChartIndicatorItem)items.get(position);
		}
		
		return null;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.charts_indicators_selection_item_row, null);
		return new SelectionViewHolder(mView);
	}

	public void bindItem(final SelectionViewHolder holder, final int position) {
		final ChartIndicatorItem item = (ChartIndicatorItem)(items.get(position));
		if (item != null) {
			String name = item.getName();
			holder.titleView.setText(name);
			// setChecked runs while the listener from an earlier bind may still be attached; the
			// isPressed check below keeps that programmatic change from being reported.
			holder.enableSwitch.setChecked(item.isSelected());
			holder.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				@Override
				public void onCheckedChanged(
						CompoundButton buttonView, boolean isChecked) {
					// Only react to changes made by the user
					if(buttonView.isPressed()){
						// With no listener set, a user toggle only moves the switch; the item's
						// selected state stays as it was.
						if(listener != null){
							item.setSelected(buttonView.isChecked());
							listener.onIndicatorChanged(item);
						}
					}
				}
			});
		}
	}
	/*
	 * END INDICATOR RECYCLERVIEW METHODS
	 */
}
