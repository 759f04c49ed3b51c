/*
 * Lets the user edit indicator settings row by row: enabled flag, a numeric value, line width and
 * line color. The constructor copies the given entries into its own list, but every edit is
 * written straight into the shared NewChartIndicatorItem objects through their setters, so the
 * caller sees results through its own references or through getItems. Each bind replaces the
 * listeners on the recycled views, because the closures capture that position's item and holder.
 * Width is chosen in a popup of three options and color in a color picker dialog.
 */
package app.charts.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class ConfigureIndicatorAdapter extends RecyclerView.Adapter {

	private ArrayList items;
	private Context context;

	public ConfigureIndicatorAdapter(Context context, ArrayList items){
		this.context = context;
		// Copying means later additions or removals on the caller's list do not change the rows; a
		// null argument gives an empty adapter.
		this.items = new ArrayList();
		if (items != null) {
			// Each element is cast to NewChartIndicatorItem, so a list holding any other type
			// fails here with a ClassCastException.
			for (NewChartIndicatorItem currentItem : (ArrayList<NewChartIndicatorItem>)items){
				this.items.add(currentItem);
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ConfigureViewHolder)holder, position);
	}
	
	/*
	 * BEGIN INNER TYPES
	 */
	public static class ConfigureViewHolder extends RecyclerView.ViewHolder{
		public View container;
		public AppCompatCheckBox enabledCheckBox;
		public TextView titleView;
		public EditText unitsValue;
		public ViewGroup widthContainer;
		public ImageView widthImage;
		public ViewGroup colorContainer;
		public View colorView;
		
		public ConfigureViewHolder(View itemView){
			super(itemView);
			container = itemView.findViewById(R.id.mainContainer);
			enabledCheckBox = (AppCompatCheckBox)itemView.findViewById(R.id.enabledCheckBox);
			titleView = (TextView)itemView.findViewById(butterknife.R.id.title);
			unitsValue = (EditText)itemView.findViewById(R.id.unitsValue);
			widthContainer = (ViewGroup)itemView.findViewById(R.id.widthContainer);
			widthImage = (ImageView)itemView.findViewById(R.id.widthImage);
			colorContainer = (ViewGroup)itemView.findViewById(R.id.colorContainer);
			colorView = itemView.findViewById(R.id.colorView);
		}
	}
	/*
	 * END INNER TYPES
	 */
	
	public ArrayList getItems(){
		// Returns a new list over the same item objects, so callers can reorder it freely while
		// edits to the items stay visible to both.
		return new ArrayList(items);
	}

	/*
	 * BEGIN INDICATOR RECYCLERVIEW METHODS
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public ConfigureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.configure_indicator_generic_value_item_row, null);
		return new ConfigureViewHolder(mView);
	}

	public void bindItem(final ConfigureViewHolder holder, final int position) {
		final NewChartIndicatorItem item = (NewChartIndicatorItem)(items.get(position));
		
		// The old listener is removed first; otherwise setChecked would fire the listener left
		// from a previous bind and write this item's state into the item that row showed before.
		holder.enabledCheckBox.setOnCheckedChangeListener(null);
		holder.enabledCheckBox.setChecked(item.isEnabled());
		holder.enabledCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				item.setEnabled(isChecked);
			}
			
		});
		

		String indicatorPosition = String.valueOf(position + 1);
		// The title is the indicator type followed by the 1-based row number, so position 0 gets
		// the suffix "1" and position 2 gets "3".
		String name = item.getIndicatorType() + indicatorPosition;
		holder.titleView.setText(name);
		
		// A value of 0 or less clears the field, so a recycled row does not show the previous
		// item's number.
		int value = item.getValue();
		if(value > 0)
			holder.unitsValue.setText(String.valueOf(value));
		else
			holder.unitsValue.setText("");
		holder.unitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        // Pressing Done clears focus, which fires the focus listener below and commits the
		        // typed value, then hides the keyboard.
		        if (actionId == EditorInfo.IME_ACTION_DONE) {
		        	holder.unitsValue.clearFocus();
					MarketFormatUtils.hideKeyboard(context, holder.unitsValue);
		            return true;
		        }
		        return false;
			}
		});
		holder.unitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			    // The value is committed only when the field loses focus; text typed while it
			    // still has focus is not yet in the item.
			    if (!hasFocus) {
			    	String value = holder.unitsValue.getText().toString();
			    	int unitsValue = 0;
			    	try{
			    		// Empty or non-numeric text, such as "" or "abc", leaves unitsValue at 0
			    		// and 0 is stored, so a later bind shows the field empty.
			    		unitsValue = Integer.valueOf(value);
			    	}catch(Exception e){}
			    	
			    	item.setValue(unitsValue);
			    }
			}
        });
		
		// WIDTH
		if(item.getChartColor() != null)
			ImageViewCompat.setImageTintList(holder.widthImage, ColorStateList.valueOf(Color.parseColor(item.getChartColor())));
		
		// Only widths 1, 2 and 3 have a drawable; any other width keeps whatever image the
		// recycled view already held.
		if(item.getWidth() == 1)
			holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
		else if(item.getWidth() == 2)
			holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
		else if(item.getWidth() == 3)
			holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
		
		holder.widthContainer.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// A new popup is built on every tap; being focusable and outside-touchable, it
				// closes when the user touches outside it.
				final PopupWindow window = new PopupWindow(context);
				View viewOverlays = LayoutInflater.from(context).inflate(R.layout.popup_content_choose_chart_width, null);
				window.setContentView(viewOverlays);
				window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
				window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
				window.setOutsideTouchable(true);
				window.setFocusable(true);
				
				ImageView smallImage = (ImageView)viewOverlays.findViewById(R.id.widthImageSmall);
				smallImage.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						item.setWidth(1);
						holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
						window.dismiss();
					}
					
				});
				
				ImageView mediumImage = (ImageView)viewOverlays.findViewById(R.id.widthImageMedium);
				mediumImage.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						item.setWidth(2);
						holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
						window.dismiss();
					}
					
				});
				
				ImageView largeImage = (ImageView)viewOverlays.findViewById(R.id.widthImageLarge);
				largeImage.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						item.setWidth(3);
						holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
						window.dismiss();
					}
					
				});
				
				window.setBackgroundDrawable(new BitmapDrawable());
				// Offsets are in pixels: x is -containerWidth + 57 and y is -containerHeight +
				// window.getHeight(), which returns the WRAP_CONTENT value (-2) set above; for a
				// 120 by 60 container that gives x = -63 and y = -62.
				window.showAsDropDown(holder.widthContainer, -holder.widthContainer.getWidth() + 57, -holder.widthContainer.getHeight() + window.getHeight());
				
				// After showing, the option matching the current width is tinted with colorPrimary
				// to mark it as chosen, and the row icon is set again to the same drawable.
				if(item.getWidth() == 1){
					ImageViewCompat.setImageTintList(smallImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
					holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_1));
				}else if(item.getWidth() == 2){
					ImageViewCompat.setImageTintList(mediumImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
					holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_2));
				} else if(item.getWidth() == 3){
					ImageViewCompat.setImageTintList(largeImage, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
					holder.widthImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chart_width_3));
				}
			}
		});
		
		// COLOR
		if(item.getChartColor() != null)
			holder.colorView.setBackgroundColor(Color.parseColor(item.getChartColor()));
		holder.colorContainer.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Parses the item's stored color string to give the picker its starting color.
				int originalColor = Color.parseColor(item.getChartColor());
				ColorPickerDialogBuilder
                .with(context, R.style.ColorPickerDialogTheme)
                .setTitle(context.getString(R.string.choose_color))
                .initialColor(originalColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .showAlphaSlider(false)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Moving the wheel changes nothing by itself; only the accept button writes a
                    // color.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    	
                    }
                })
                .setPositiveButton(context.getString(R.string.accept), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    	// toHexString gives 8 digits for an opaque color, for example 0xFF3366CC
                    	// becomes "#ff3366cc", which Color.parseColor reads as #AARRGGBB.
                    	String color = "#" + Integer.toHexString(selectedColor);
                    	holder.colorView.setBackgroundColor(Color.parseColor(color));
                    	// The new string is stored on the item and also retints the width icon, so
                    	// the swatch and the line preview show the same color.
                    	item.setChartColor(color);
                    	ImageViewCompat.setImageTintList(holder.widthImage, ColorStateList.valueOf(Color.parseColor(item.getChartColor())));
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel leaves the item's color unchanged.
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    }
                })
                .build()
                .show();
			}
		});
	}
}
