/*
 * Supplies the three pages of the markets pager (Hodl, markets ranking and news), creating a fresh
 * fragment each time the pager asks for a position and returning the matching tab title. The useV2
 * flag, set at construction, picks between two fragment variants for the first two pages.
 * newsHiddenPending is shared across calls, so only the first news fragment this adapter creates
 * gets the isHidden argument; news fragments from later getItem calls start without arguments.
 */
package adapter2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.HodlRDFragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.HodlRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRankingRDFragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRankingRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.NewsContainerFragment;

public class MarketsPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private boolean useV2;
    /** Asegura que isHidden=true se aplica solo al abrir la pestaña News por primera vez */
    private boolean newsHiddenPending = true;

    /**
     * Defaults to the non-V2 fragments; the third argument is only passed along.
     */
    public MarketsPagerAdapter(FragmentManager fm, Context context, boolean unusedFlag) {
        this(fm, context, unusedFlag, false);
    }

    public MarketsPagerAdapter(FragmentManager fm, Context context, boolean unusedFlag, boolean v2) {
        super(fm);
        this.context = context;
        this.useV2 = v2;
    }

    @Override
    public int getCount() {
        // Must match the switch cases in getItem and getPageTitle, which cover positions 0 to 2.
        return 3;
    }

    @Override
    public Fragment getItem(int homePosition) {
        Fragment fragment = null;
        switch (homePosition) {
            case 0:
                fragment = useV2
                    ? new HodlRDV2Fragment()
                    : new HodlRDFragment();
                break;
            case 1:
                fragment = useV2
                    ? new MarketsRankingRDV2Fragment()
                    : new MarketsRankingRDFragment();
                break;
            case 2:
                fragment = new NewsContainerFragment();
                // The flag is cleared right after use, so a second call for position 2 returns a
                // news fragment with no arguments.
                if (newsHiddenPending) {
                    Bundle newsArgs = new Bundle();
                    newsArgs.putBoolean("isHidden", true);
                    fragment.setArguments(newsArgs);
                    newsHiddenPending = false;
                }
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return context.getString(R.string.hodl_tab_title);
            case 1: return context.getString(R.string.markets_tab_title);
            case 2: return context.getString(R.string.news_section_title);
        }
        return "";
    }
}
