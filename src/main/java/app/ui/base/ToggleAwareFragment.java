/*
 * Fragment base that passes hidden-state changes to its parent class and offers empty onShownHook
 * and onHiddenHook methods that subclasses can override.
 */
package app.ui.base;

import app.base4.InflatedFragment;

public class ToggleAwareFragment extends InflatedFragment {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onShownHook() {
        // Not implemented
    } ;
    public void onHiddenHook() {
        // Not implemented
    } ;

}
