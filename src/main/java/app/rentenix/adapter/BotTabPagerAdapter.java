/*
 * Builds the ordered tab list for a bot screen's pager from visibility flags and maps each pager
 * position to a new fragment and a localized title. The constructor fills tabs once. getCount,
 * getItem, getPageTitle and indexOfTab then all work from that list by position, so the count must
 * stay in step with what the constructor adds. Titles are resolved from string resources through
 * the stored Context.
 */
package app.rentenix.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.scalping.ScalpingFragment;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.GridBotRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.PumpRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixExpertsRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.SignalsProvidersRDFragment;

import java.util.ArrayList;

/**
 * Adapter for managing ViewPager and Fragments
 */
public class BotTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Ids for each kind of tab. As interface fields they are implicitly public static final, and
     * autoboxing gives small values like these shared Integer instances, which the reference
     * comparisons below rely on.
     */
    public interface TabId {
        Integer renteNix = 0;
        Integer renteNixExperts = 1;
        Integer scalping = 2;
        Integer gridBot = 3;
        Integer pump = 4;
        Integer signalGroups = 5;
    }

    private boolean showExperts;
    private boolean showSignalGroups;
    private boolean showGridBot;

    /**
     * Holds TabId values in display order. It is a raw list, so entries are cast back to Integer
     * when read.
     */
    private ArrayList tabs;

    private Context context;

    public BotTabPagerAdapter(FragmentManager fm, Context c, boolean showGroups, boolean showExperts, boolean showGridBot) {
        super(fm);
        context = c;
        this.showSignalGroups = showGroups;
        this.showExperts = showExperts;
        this.showGridBot = showGridBot;
        // Tab order is renteNix, then experts if shown, then pump, then signal groups if shown.
        // With both flags true the ids at positions 0 to 3 are 0, 1, 4 and 5.
        this.tabs = new ArrayList();
        this.tabs.add(TabId.renteNix);
        if (this.showExperts) {
            this.tabs.add(TabId.renteNixExperts);
        }
        this.tabs.add(TabId.pump);
        if (this.showSignalGroups) {
            this.tabs.add(TabId.signalGroups);
        }
    }

    /**
     * Maps a tab id to its pager position, or returns -1 when the constructor did not add that id.
     * For example, scalping (2) returns -1, and so does signalGroups (5) when showGroups was
     * false.
     */
    public int indexOfTab(Integer menuTabId) {
        if (this.tabs == null)
            return -1;
        for (Object s: this.tabs) {
            // Compares by reference. An id boxed from an int in the cached range is the same
            // instance as the TabId constant of equal value, so it matches.
            if ((Integer)s == menuTabId) {
                // Returns the position of the matching tab in tabs.
                return this.tabs.indexOf(s);
            }
        }
        return -1;
    }


    @Override
    public int getCount() {
        // Mirrors the constructor: renteNix and pump always count, plus one each for experts and
        // signal groups. That gives two to four pages, and with only experts shown it returns 3.
        int count = 1;
        if (showExperts) {
            count++;
        }
        count++;
        if (showSignalGroups) {
            count++;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the list size fall through to null, as does any id without a branch
        // below.
        if (position < tabs.size()) {
            Integer tabId = (Integer)tabs.get(position);
            if (tabId == TabId.renteNix) {
                return new RenteNixRDV2Fragment();
            }
            else if (tabId == TabId.renteNixExperts) {
                return new RenteNixExpertsRDFragment();
            }
            else if (tabId == TabId.scalping) {
                return new ScalpingFragment();
            }
            else if (tabId == TabId.gridBot) {
                return new GridBotRDFragment();
            }
            else if (tabId == TabId.pump) {
                return new PumpRDFragment();
            }
            else if (tabId == TabId.signalGroups) {
                return new SignalsProvidersRDFragment();
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Resolved the same way as getItem, and an unmatched position yields an empty title. With
        // experts shown, position 2 is pump and gets the signal bot title.
        if (position < tabs.size()) {
            Integer tabId = (Integer)tabs.get(position);
            if (tabId == TabId.renteNix) {
                return context.getString(R.string.trading_bot_tab_title);
            }
            else if (tabId == TabId.renteNixExperts) {
                return context.getString(R.string.trading_bot_experts_tab_title);
            }
            else if (tabId == TabId.scalping) {
                return context.getString(R.string.scalping_title);
            }
            else if (tabId == TabId.gridBot) {
                return context.getString(R.string.grid_bot_tab_title);
            }
            else if (tabId == TabId.pump) {
                return context.getString(R.string.signal_bot_tab_title);
            }
            else if (tabId == TabId.signalGroups) {
                return context.getString(R.string.signal_groups_tab_title);
            }
        }
        return "";
    }

}
