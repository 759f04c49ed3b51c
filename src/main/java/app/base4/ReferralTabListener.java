package app.base4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base of the sheets opened over the main activity (orders, positions, markets search,
 * referral). Its context helpers give the fragment's context under the names the sheets use;
 * the require forms throw while the sheet is detached.
 */
public class ReferralTabListener extends BottomSheetDialogFragment {

    public ReferralTabListener() {
    }

    public Context getSafeContext() {
        return getContext();
    }

    public Context getAppContext() {
        return getSafeContext();
    }

    public Context requireSafeContext() {
        return requireContext();
    }

    public Context requireFragmentContext() {
        return requireContext();
    }

    public Context hostContext() {
        return getSafeContext();
    }
}
