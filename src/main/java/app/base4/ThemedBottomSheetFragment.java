/*
 * Bottom sheet that picks a dark or light dialog style from the user's night mode setting and
 * caches one inflated root view, reused until onDestroy clears it.
 */
package app.base4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.UserPrefs;

import com.zalvelio.forbittrex.R;

public class ThemedBottomSheetFragment extends BaseBottomSheetFragment {

    private View rootView;

    public boolean inflated = false;

    public ThemedBottomSheetFragment() {

    }

    @Override
    public int getTheme() {
        // Reads the preference through the context captured by the base class, which is still null
        // before onActivityCreated.
        if (UserPrefs.getInstanceWithContext(this.context).isNightModeEnabled()) {
            return R.style.ModalBottomSheetDialog2;
        } else {
            return R.style.ModalBottomSheetDialog2Light;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rootView != null) {
            this.rootView = null;
        }
        this.inflated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Inflates the layout once without a parent. Later calls return the same view after removing
     * it from its old parent, because Android will not add a view that already has a parent.
     */
    public View getOrCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resourceId) {

        if (this.rootView == null) {
            this.rootView = inflater.inflate(resourceId, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }

        return this.rootView;
    }

}
