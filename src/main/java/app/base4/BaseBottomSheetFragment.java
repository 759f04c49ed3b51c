/*
 * Base bottom sheet that keeps its host activity as a Context from onActivityCreated until
 * onDestroy, so context is null outside that span; subclasses read it, and isDarkThemed answers
 * false unless overridden.
 */
package app.base4;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected Context context;

    public BaseBottomSheetFragment() {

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
