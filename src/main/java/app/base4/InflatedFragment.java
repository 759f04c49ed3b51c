package app.base4;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.view.OneShotPreDrawListener;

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

    /**
     * Brings a message just shown, and its parent's views down to bottom, into view. The field typed last gives up its
     * focus, so it no longer scrolls the page back to its cursor; after the next draw (the page laid out again with the
     * message) the page stops the scroll that the field had started.
     */
    protected static void bringIntoView(View message, View bottom) {
        View focused = message.getRootView().findFocus();
        if (focused instanceof EditText) focused.clearFocus();
        OneShotPreDrawListener.add(message, () -> message.post(() -> {
            for (ViewParent p = message.getParent(); p instanceof View; p = p.getParent()) if (p instanceof ScrollView) { ((ScrollView) p).smoothScrollBy(0, 0); break; }
            message.requestRectangleOnScreen(new Rect(0, 0, message.getWidth(), bottom.getBottom() - message.getTop()));
        }));
    }
}
