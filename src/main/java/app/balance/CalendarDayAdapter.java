/*
 * Renders each day cell of a Caldroid month grid, marking today, the user's selected date and days
 * that have wallet history entries. Each getView call rereads two values from the inherited
 * extraData map: a map from formatted date strings to lists of WalletHistoryItem, and the selected
 * date as a string. A cell's key comes from MarketFormatUtils.formatDate, so the map keys and the
 * selected value must be built with that same formatter to match. Styling is applied in a fixed
 * order so later rules win: default text color, out-of-month transparency, today's circle, event
 * marker, then the selected-date circle.
 */
package app.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.WalletHistoryItem;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.MarketFormatUtils;

public class CalendarDayAdapter extends CaldroidGridAdapter {

    /**
     * Keys into extraData under which the caller stores the event map and the selected date
     * string; getView casts their values to HashMap and String.
     */
    public static String MAP_DATES_EXTRA = "EXTRA_MAP_DATES_CALENDAR";
    public static String SELECTED_DATE_EXTRA = "SELECTED_USER_DATE";


    private HashMap eventsByDate;
    private String selectedDate = "";

    public CalendarDayAdapter(Context context, int month, int year,
                              HashMap<String, Object> caldroidData,
                              HashMap<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Read on every call so updated extraData shows on the next redraw; the event map must be
        // present, since containsKey is called on it for every cell.
        eventsByDate = (HashMap) extraData.get(MAP_DATES_EXTRA);
        selectedDate = (String) extraData.get(SELECTED_DATE_EXTRA);

        DayViewHolder holder = null;

        // Recycled cells reuse the holder kept in the tag, so the view lookups happen only when a
        // cell is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_day_calendar, null);
            holder = new DayViewHolder();

            holder.dayText = (TextView) convertView.findViewById(R.id.tv1);
            holder.dayMarker = (ImageView) convertView.findViewById(R.id.type1_circle);


            convertView.setTag(holder);
        } else {

            holder = (DayViewHolder) convertView.getTag();
        }

        // Padding is captured here and restored just before setCustomResources, so the cell keeps
        // the same padding after this pass.
        int topPadding = convertView.getPaddingTop();
        int leftPadding = convertView.getPaddingLeft();
        int bottomPadding = convertView.getPaddingBottom();
        int rightPadding = convertView.getPaddingRight();

        holder.dayText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));


        DateTime dateTime = this.datetimeList.get(position);

        context.getResources();

        // Days from adjacent months that fill the grid get transparent text, so only the displayed
        // month's numbers show.
        if (dateTime.getMonth() != month)
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.full_transparent));

        // Today gets the filled circle and white text only within the displayed month; every other
        // cell has its background cleared, since a recycled view may still carry a circle.
        if (dateTime.equals(getToday()) && dateTime.getMonth() == month) {

            holder.dayText.setBackgroundResource(R.drawable.circle_calendar_background_today);
            holder.dayText.setTextColor(context.getResources().getColor(R.color.white));
        } else {

            holder.dayText.setBackgroundResource(0);
        }

        holder.dayText.setText("" + dateTime.getDay());

        // The marker starts hidden, still taking layout space, and becomes visible only if the
        // date has a non-empty event list; one entry is enough.
        holder.dayMarker.setVisibility(View.GONE);
        holder.dayMarker.setVisibility(View.INVISIBLE);

        String paramsDate = MarketFormatUtils.formatDate(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());

        if (eventsByDate.containsKey(paramsDate) && dateTime.getMonth() == month) {

            ArrayList<WalletHistoryItem> eventsList = (ArrayList<WalletHistoryItem>) eventsByDate.get(paramsDate);

            for(WalletHistoryItem item : eventsList) {

                holder.dayMarker.setVisibility(View.VISIBLE);
            }
        }

        // Checked last so the selected circle overrides today's; a null or empty selection leaves
        // every cell unselected.
        if (selectedDate != null && !selectedDate.isEmpty() && dateTime.getMonth() == month && selectedDate.equals(paramsDate)) {

            holder.dayText.setBackgroundResource(R.drawable.circle_calendar_selected_date);
            holder.dayText.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }


        convertView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Lets the Caldroid base class apply its own per-date resources after this method's
        // styling.
        setCustomResources(dateTime, convertView, holder.dayText);
        return convertView;
    }

    static class DayViewHolder {

        TextView dayText;
        ImageView dayMarker;
    }
}
