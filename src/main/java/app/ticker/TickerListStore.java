package app.ticker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvelio.forbittrex.modules.jalnebex.domain.model.ChartIndicatorItem;

import java.util.ArrayList;

import app.util.TradingConstants;

/**
 * Keeps the TradingView studies the user added to the web chart. getWatched lists every study
 * the chart offers (TradingConstants.ChartConstants.STUDY_*), getRecent the saved selection, and
 * setFavorites replaces the saved selection.
 */
public class TickerListStore {

    private static final String PREFS = "chart_tv_indicators";
    private static final String KEY_SELECTED = "selected_indicators";

    private static TickerListStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private TickerListStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TickerListStore getInstance(Context context) {
        if (instance == null) {
            instance = new TickerListStore(context);
        }
        return instance;
    }

    /** The saved studies, in the order they were added; empty when none. */
    public ArrayList<ChartIndicatorItem> getRecent() {
        String json = prefs.getString(KEY_SELECTED, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<ChartIndicatorItem> items = gson.fromJson(json, new TypeToken<ArrayList<ChartIndicatorItem>>() {}.getType());
            return items != null ? items : new ArrayList<ChartIndicatorItem>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Every study the chart offers, flagged selected when it is among the saved ones. */
    public ArrayList<ChartIndicatorItem> getWatched() {
        ArrayList<ChartIndicatorItem> saved = getRecent();
        ArrayList<ChartIndicatorItem> items = new ArrayList<>();
        String[] ids = TradingConstants.ChartConstants.STUDY_IDS;
        String[] names = TradingConstants.ChartConstants.STUDY_NAMES;
        String[] shortNames = TradingConstants.ChartConstants.STUDY_SHORT_NAMES;
        for (int i = 0; i < ids.length; i++) {
            ChartIndicatorItem item = new ChartIndicatorItem();
            item.setIdentifier(ids[i]);
            item.setName(i < names.length ? names[i] : ids[i]);
            item.setAcronym(i < shortNames.length ? shortNames[i] : "");
            boolean selected = false;
            for (ChartIndicatorItem s : saved) {
                if (ids[i].equalsIgnoreCase(s.getBaseIdentifier())) {
                    selected = true;
                    break;
                }
            }
            item.setSelected(selected);
            items.add(item);
        }
        return items;
    }

    /** Replaces the saved studies. */
    public void setFavorites(ArrayList items) {
        prefs.edit().putString(KEY_SELECTED, gson.toJson(items != null ? items : new ArrayList())).apply();
    }
}
