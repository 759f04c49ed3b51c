/*
 * Base activity that picks the theme, limits the font scale and sets locale and task description
 * for each screen. attachBaseContext narrows the system font scale before the base context is
 * attached. onCreate then gives SplashActivity the dark theme. Every other activity gets the night
 * or light theme chosen from UserPrefs, plus the app locale. Both paths end by setting the task
 * description.
 */
package app.base3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.splash.presentation.ui.SplashActivity;

import app.core.UserPrefs;

import app.util.MarketFormatUtils;

public abstract class ThemedActivity extends AppCompatActivity {

    /**
     * Any failure while reading preferences or touching the window is swallowed, so the activity
     * still starts with its theme unchanged. The light branch also clears translucent status and
     * lets the window draw the status bar background in its own colour.
     */
    private void applyThemeStyle() {
        try {
            UserPrefs prefs = UserPrefs.getInstanceWithContext(this);
            if (prefs.isNightModeEnabled()) {
                setTheme(R.style.BaseTheme_Dark);
            } else {
                setTheme(R.style.BaseTheme_Light);
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent_dark_blue));
            }
        } catch (Exception ignored) {}
    }

    public void logScreen(String screen) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Keeps the system font scale within 0.95..1.05 so layouts stay stable
        try {
            // Works on a copy, so the incoming context's configuration stays untouched. A scale of
            // 1.3 becomes 1.05, while 1.0 leaves the range check false and applies no override.
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            float scale = config.fontScale;
            if (scale > 1.05f) {
                config.fontScale = 1.05f;
                applyOverrideConfiguration(config);
            } else if (scale < 0.95f) {
                config.fontScale = 0.95f;
                applyOverrideConfiguration(config);
            }
        } catch (Exception ignored) {}
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof SplashActivity) {
            setTheme(R.style.BaseTheme_Dark);
        } else {
            applyThemeStyle();
            MarketFormatUtils.applyAppLocale(getBaseContext());
        }
        MarketFormatUtils.setAppTaskDescription(this);
    }

    @Override
    protected void onDestroy() {
        // Any exception thrown during the framework's teardown is swallowed here.
        try {
            super.onDestroy();
        } catch (Exception ignored) {}
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
