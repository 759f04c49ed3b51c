/*
 * Supplies the fragments and titles for a tabbed store pager with four or five pages. With
 * hasReferralTab the order is store, referral, other apps, announcements, surveys. Without it the
 * referral page is dropped and later pages move down one index. getCount, getItem and getPageTitle
 * each branch on hasReferralTab, so their index orders must stay in step. The store page's
 * fragment class depends on useNewList, and it gets smallDevice as a Bundle argument.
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
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.ReferralRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.NewStoreListRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.SurveysRDFragment;

/**
 * Store and Referral view pager adapter
 *
 */
public class StorePagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Used only to resolve the tab title strings.
	 */
	private Context context;
	private boolean hasReferralTab;
	private boolean useNewList;
	private boolean smallDevice;

	public StorePagerAdapter(FragmentManager fm, Context context, boolean hasReferralTab, boolean useNewList, boolean smallDevice) {
		super(fm);
		
		this.context = context;
		this.hasReferralTab = hasReferralTab;
		this.useNewList = useNewList;
		this.smallDevice = smallDevice;
	}

	/**
	 * Must match the number of cases handled in getItem and getPageTitle for the same flag.
	 */
	@Override
	public int getCount() {
		if (hasReferralTab)
			return 5;
		else
			return 4;
	}

	@Override
	public Fragment getItem(int i) {

		// Remains null for any index that no case below handles.
		Fragment fragment = null;

		if (hasReferralTab) {

			switch (i) {
			case 0:
				// Show either NewReducedStoreListRDFragment or NewStoreListRDFragment
				// depending on useNewList.
				if (useNewList) { 
					fragment = new NewReducedStoreListRDFragment();
				} else { 
					fragment = new NewStoreListRDFragment();
				}
				
				// Arguments are attached before the fragment is returned, while it is still
				// unadded, under the key "smallDevice".
				Bundle args = new Bundle();
				args.putBoolean("smallDevice", this.smallDevice);
				fragment.setArguments(args);
				
				break;
			case 1:
				// Index 1 exists only in the five-tab layout; it shifts other apps, announcements
				// and surveys to indices 2, 3 and 4.
				fragment = new ReferralRDFragment();
				break;
			case 2:
				fragment = new OtherAppsRDFragment();
				break;

			case 3:
				fragment = new AnnouncementsRDFragment();
				break;

			case 4:
				fragment = new SurveysRDFragment();
				break;
			}
		} else {

			// Four-tab layout: the same pages as above minus referral, so index 1 is other apps.
			switch (i) {

			case 0:
				if (useNewList) { 
					fragment = new NewReducedStoreListRDFragment();
				} else {
					fragment = new NewStoreListRDFragment();
				}
				Bundle args = new Bundle();
				args.putBoolean("smallDevice", this.smallDevice);
				fragment.setArguments(args);
				
				break;
			case 1:
				fragment = new OtherAppsRDFragment();
				break;

			case 2:
				fragment = new AnnouncementsRDFragment();
				break;

			case 3:
				fragment = new SurveysRDFragment();
				break;
			}
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int i) {

		String title = "";

		if (hasReferralTab) {

			switch (i) {
			case 0:
				title = context.getString(R.string.store_tab_title);
				break;
			case 1:
				title = context.getString(R.string.referral_tab_title);
				break;

			case 2:
				title = context.getString(R.string.other_apps_tab_title);
				break;

			case 3:
				title = context.getString(R.string.announcements_tab_title);
				break;

			// Any index other than 0 to 3 falls here, so out-of-range positions also get the
			// surveys title.
			default:
				title = context.getString(R.string.surveys_tab_title);
				break;
			}

		} else {
			switch (i) {
			case 0:
				title = context.getString(R.string.store_tab_title);
				break;

			case 1:
				title = context.getString(R.string.other_apps_tab_title);
				break;

			case 2:
				title = context.getString(R.string.announcements_tab_title);
				break;

			// In the four-tab layout every index from 3 upward gets the surveys title.
			default:
				title = context.getString(R.string.surveys_tab_title);
				break;
			}
		}

		return title;
	}
}
