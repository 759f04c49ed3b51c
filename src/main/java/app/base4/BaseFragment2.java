package app.base4;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the screens shown inside the main activity. Its context helpers give the
 * fragment's context under the names the screens use.
 */
public class BaseFragment2 extends Fragment {

    public BaseFragment2() {
    }

    public Context getAppContext() {
        return getContext();
    }

    public Context getSafeContext() {
        return getAppContext();
    }

    public void showText(String text) {
        Context context = getAppContext();
        if (context != null && text != null && !text.isEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isDarkThemed() {
        return false;
    }
}
