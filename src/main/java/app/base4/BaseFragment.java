/*
 * Fragment base with the same lifecycle rule as the bottom sheet base: context holds the activity
 * from onActivityCreated and is cleared in onDestroy, and isDarkThemed answers false unless a
 * subclass overrides it.
 */
package app.base4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected Context context;

    public BaseFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    public boolean isDarkThemed() {
        return false;
    }

}
