package app.rentenix.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.BMRenteNixRDFragment;

/**
 * Adapter for managing ViewPager and Fragments
 */
public class BMRenteNixPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    /**
     * The context is kept but not read by this adapter.
     */
    public BMRenteNixPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        context = c;
    }

    public int findPosition(Integer menuTabId) {
        return 0;
    }


    @Override
    public int getCount() {
        // Always a single page, so every position gets a new BMRenteNixRDFragment and an empty
        // title.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        return new BMRenteNixRDFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return "";

    }

}
