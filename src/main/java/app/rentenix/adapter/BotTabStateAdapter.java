/*
 * Supplies the bot tabs to a ViewPager2 through FragmentStateAdapter, reusing the ids defined in
 * BotTabPagerAdapter.TabId. The constructor builds the ordered id list once from three flags, and
 * here that list can also include the grid bot tab. getItemCount, createFragment, getPageTitle and
 * indexOfTab then read that list by position. createFragment returns a fresh fragment for each
 * requested position, while getPageTitle is a plain method that callers use to label tabs.
 */
package app.rentenix.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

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
public class BotTabStateAdapter extends FragmentStateAdapter {

    private boolean showExperts;
    private boolean showSignalGroups;
    private boolean showGridBot;

    /**
     * Tab ids in position order. It is a raw type, so reads cast each entry to Integer.
     */
    private ArrayList tabs;

    private Context context;

    public BotTabStateAdapter(Fragment fragment, Context c, boolean showGroups, boolean showExperts, boolean showGridBot) {
        super(fragment);
        context = c;
        this.showSignalGroups = showGroups;
        this.showExperts = showExperts;
        this.showGridBot = showGridBot;
        this.tabs = new ArrayList();
        // Order is renteNix, optional experts, optional grid bot, pump, optional signal groups.
        // With no optional tabs, pump sits at position 1.
        this.tabs.add(BotTabPagerAdapter.TabId.renteNix);
        if (this.showExperts) {
            this.tabs.add(BotTabPagerAdapter.TabId.renteNixExperts);
        }
        if (this.showGridBot) {
            this.tabs.add(BotTabPagerAdapter.TabId.gridBot);
        }
        this.tabs.add(BotTabPagerAdapter.TabId.pump);
        if (this.showSignalGroups) {
            this.tabs.add(BotTabPagerAdapter.TabId.signalGroups);
        }
    }

    /**
     * Returns the position of an id in tabs, or -1 if the flags left it out. With only the grid
     * bot flag set, gridBot gives 1, pump gives 2 and renteNixExperts gives -1.
     */
    public int indexOfTab(Integer menuTabId) {
        if (this.tabs == null)
            return -1;
        for (Object s: this.tabs) {
            // Reference comparison. Autoboxed ids in the small cached range share instances with
            // the TabId constants, so equal values match.
            if ((Integer)s == menuTabId) {
                // Gives back the list index of the matching id.
                return this.tabs.indexOf(s);
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Counts the same entries the constructor adds: two fixed tabs plus one per true flag, so
        // two to five pages. With all three flags true it returns 5, which equals tabs.size().
        int count = 1;
        if (showExperts) {
            count++;
        }
        if (showGridBot) {
            count++;
        }
        count++;
        if (showSignalGroups) {
            count++;
        }
        return count;
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions outside the list and ids without a matching branch both return null.
        if (position < tabs.size()) {
            Integer tabId = (Integer)tabs.get(position);
            if (tabId == BotTabPagerAdapter.TabId.renteNix) {
                return new RenteNixRDV2Fragment();
            }
            else if (tabId == BotTabPagerAdapter.TabId.renteNixExperts) {
                return new RenteNixExpertsRDFragment();
            }
            else if (tabId == BotTabPagerAdapter.TabId.scalping) {
                return new ScalpingFragment();
            }
            else if (tabId == BotTabPagerAdapter.TabId.gridBot) {
                return new GridBotRDFragment();
            }
            else if (tabId == BotTabPagerAdapter.TabId.pump) {
                return new PumpRDFragment();
            }
            else if (tabId == BotTabPagerAdapter.TabId.signalGroups) {
                return new SignalsProvidersRDFragment();
            }
        }
        return null;
    }

    /**
     * Not an override of FragmentStateAdapter; it resolves titles from string resources through
     * the stored Context. Its branch order differs from createFragment, but each id still maps to
     * exactly one title. With all flags set, position 3 is pump and gets the signal bot title, and
     * unmatched positions get an empty string.
     */
    public CharSequence getPageTitle(int position) {
        if (position < tabs.size()) {
            Integer tabId = (Integer)tabs.get(position);
            if (tabId == BotTabPagerAdapter.TabId.renteNix) {
                return context.getString(R.string.trading_bot_tab_title);
            }
            else if (tabId == BotTabPagerAdapter.TabId.scalping) {
                return context.getString(R.string.scalping_title);
            }
            else if (tabId == BotTabPagerAdapter.TabId.renteNixExperts) {
                return context.getString(R.string.trading_bot_experts_tab_title);
            }
            else if (tabId == BotTabPagerAdapter.TabId.gridBot) {
                return context.getString(R.string.grid_bot_tab_title);
            }
            else if (tabId == BotTabPagerAdapter.TabId.pump) {
                return context.getString(R.string.signal_bot_tab_title);
            }
            else if (tabId == BotTabPagerAdapter.TabId.signalGroups) {
                return context.getString(R.string.signal_groups_tab_title);
            }
        }
        return "";
    }


}
