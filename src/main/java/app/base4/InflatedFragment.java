package app.base4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that inflates its view once and hands the same view back on later creations.
 */
public class InflatedFragment extends BaseFragment {

    private View rootView;

    public boolean inflated = false;

    public InflatedFragment() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rootView != null) {

            // Clearing the cache forces a fresh inflate after destruction.
            this.rootView = null;
        }
        this.inflated = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * A view can have only one parent, so a reused view is removed from its previous parent before
     * returning.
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
