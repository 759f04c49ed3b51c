/*
 * Supplies the pages and tab titles of a fragment pager with either six or four tabs, chosen by
 * the extendedTabs flag given to the constructor. getCount, getItem and getPageTitle all branch on
 * that one flag, so a position maps to the same page and title in all three. Page 0 is a store
 * list fragment, reduced or full according to reducedStoreList, and receives smallDevice in its
 * arguments; the six-tab layout inserts two pages at positions 1 and 2 that are told to hide their
 * header.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.AnnouncementsRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.NewReducedStoreListRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.OtherAppsRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.NewStoreListRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.SurveysRDFragment;

import affiliate.ui.AffiliateFragment;
import affiliate.ui.TradingPointsDialogFragment;

public class StorePagerAdapter2 extends FragmentStatePagerAdapter {

    /**
     * Used only to resolve tab title strings in getPageTitle.
     */
    private Context context ;
    /**
     * Selects the six-tab layout when true and the four-tab layout otherwise; nothing reassigns it
     * after construction.
     */
    private boolean extendedTabs ;
    /**
     * Chooses the reduced rather than the full store list fragment for page 0 in both layouts.
     */
    private boolean reducedStoreList ;
    /**
     * Only forwarded into the page 0 fragment's arguments.
     */
    private boolean smallDevice ;

    public StorePagerAdapter2(FragmentManager fm, Context context, boolean extendedTabs, boolean reducedStoreList, boolean smallDevice) {
        super(fm) ;

        this.context = context ;
        this.extendedTabs = extendedTabs ;
        this.reducedStoreList = reducedStoreList ;
        this.smallDevice = smallDevice ;
    }

    @Override
    public int getCount() {
        // Must agree with the positions handled by getItem and getPageTitle: 6 covers positions 0
        // to 5, and 4 covers 0 to 3.
        if (extendedTabs) return 6 ;
        else return 4 ;
    }

    @Override
    public Fragment getItem(int pos) {

        // Each call creates a new fragment and sets its arguments before returning it, so every
        // instance built for a position starts with the same flags.
        if (extendedTabs) {
            switch (pos) {

                case 0 : {
                    Fragment fragment ;
                    if (reducedStoreList) {
                        fragment = new NewReducedStoreListRDFragment() ;
                    } else {
                        fragment = new NewStoreListRDFragment() ;
                    }
                    Bundle args = new Bundle() ;
                    args.putBoolean("smallDevice", smallDevice);
                    fragment.setArguments(args);
                    return fragment ;
                }

                case 1 : {
                    Fragment fragment ;
                    fragment = new TradingPointsDialogFragment() ;
                    Bundle args = new Bundle() ;
                    // Both pages that exist only in the six-tab layout get HIDE_HEADER_EXTRA set
                    // to true.
                    args.putBoolean("HIDE_HEADER_EXTRA", true);
                    fragment.setArguments(args);
                    return fragment ;
                }

                case 2 :{
                    Fragment fragment ;
                    fragment = new AffiliateFragment() ;
                    Bundle args = new Bundle() ;
                    args.putBoolean("HIDE_HEADER_EXTRA", true);
                    fragment.setArguments(args);
                    return fragment ;
                }

                case 3 : return new OtherAppsRDFragment() ;

                case 4 : return new SurveysRDFragment() ;

                case 5 : return new AnnouncementsRDFragment() ;

                // Reached only for a position outside 0 to 5, which lies beyond what getCount
                // reports.
                default : return null ;
            }
        } else {
        // Without the two extra pages, apps, surveys and notices move from positions 3, 4 and 5 to
        // 1, 2 and 3.
        switch (pos) {
            case 0 : {
                Fragment fragment ;
                if (reducedStoreList) {
                    fragment = new NewReducedStoreListRDFragment() ;
                } else {
                    fragment = new NewStoreListRDFragment() ;
                }
                Bundle args = new Bundle() ;
                args.putBoolean("smallDevice", smallDevice);
                fragment.setArguments(args);
                return fragment ;
            }

            case 1 : return new OtherAppsRDFragment() ;

            case 2 : return new SurveysRDFragment() ;

            case 3 : return new AnnouncementsRDFragment() ;

            default : return null ;
        }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {


        // Titles follow the same position order as getItem in each layout.
        if (extendedTabs) {
            if (position == 0) {
                return context.getString(R.string.store_tab_title);
            } else if (position == 1) {
                return context.getString(R.string.trade_and_win_tab_title);
            } else if (position == 2){
                return context.getString(R.string.referral_tab_title) ;
            } else if (position == 3){
                return context.getString(R.string.apps_tab_title);
            } else if (position == 4){
                return context.getString(R.string.survey) ;
            } else {
                return context.getString(R.string.notices_tab_title);
            }
        } else {
            if (position == 0) {
                return context.getString(R.string.store_tab_title);
            } else if (position == 1) {
                return context.getString(R.string.apps_tab_title);
            } else if (position == 2){
                return context.getString(R.string.survey) ;
            } else {
                return context.getString(R.string.notices_tab_title);
            }
        }
    }
}
