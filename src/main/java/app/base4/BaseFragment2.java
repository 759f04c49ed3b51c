package app.base4;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.main.presentation.Application;

/**
 * Fragment base of the screens shown inside the main activity. Its context helpers fall back to the
 * application context while the fragment is not attached, so late callbacks do not crash.
 */
public class BaseFragment2 extends Fragment {

    public BaseFragment2() {
    }

    public Context getAppContext() {
        Context context = getContext();
        return context != null ? context : Application.getStoredContext();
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
