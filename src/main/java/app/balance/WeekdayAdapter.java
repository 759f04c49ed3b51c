/*
 * Shows each string item as a single letter, its first character, in a TextView whose inflater
 * carries a given theme. Every item reports as disabled, so none can be selected.
 */
package app.balance;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.profittrading.forbybit.R;

import java.util.List;

public class WeekdayAdapter extends ArrayAdapter {

    LayoutInflater inflater;

    public WeekdayAdapter(Context context, int textViewResourceId,
                          List objects, final int themeId) {
        super(context, textViewResourceId, objects);
        inflater = createInflater(getContext(), themeId);
    }

    /**
     * Clones the system inflater into a theme wrapper, so inflated views take their styling from
     * themeId.
     */
    private LayoutInflater createInflater(Context c, final int themeId) {
        final Context inflaterContext = new ContextThemeWrapper(c, themeId);
        return ((LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .cloneInContext(inflaterContext);
    }

    /**
     * With isEnabled false for every position, no item is clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused. Each item must be a
        // non-empty String, e.g. "Monday" shows "M".
        TextView view = (TextView) inflater.inflate(R.layout.weekday_textview, null);
        view.setText(((String) this.getItem(position)).substring(0, 1));
        return view;
    }
}
