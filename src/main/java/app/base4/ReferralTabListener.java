package app.base4;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalvelio.forbittrex.modules.main.presentation.Application;

/**
 * Bottom sheet base of the sheets opened over the main activity (orders, positions, markets search,
 * referral). Its context helpers fall back to the application context while detached.
 */
public class ReferralTabListener extends BottomSheetDialogFragment {

    public ReferralTabListener() {
    }

    public Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : Application.getStoredContext();
    }

    public Context getAppContext() {
        return getSafeContext();
    }

    public Context requireSafeContext() {
        return getSafeContext();
    }

    public Context requireFragmentContext() {
        return getSafeContext();
    }

    public Context hostContext() {
        return getSafeContext();
    }
}
