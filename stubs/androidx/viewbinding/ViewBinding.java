// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which the
// Maven registry here does not serve. Implemented by the generated *Binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
