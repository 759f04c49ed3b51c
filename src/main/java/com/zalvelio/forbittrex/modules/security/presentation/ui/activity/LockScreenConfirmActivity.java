/*
 * Pattern confirmation screen: it reads the pattern to match from the "lockPattern" intent extra
 * and hands it to a PinVerifyPresenter. It then serves as that presenter's SessionListener. The
 * presenter calls onClose to set up the grid and onRefresh to show a mismatch. Each completed
 * pattern goes to presenter.verify as a string, while lifecycle events are forwarded to presenter
 * methods named differently.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base3.ThemedActivity;
import app.listeners.SessionListener;
import app.lock.PinVerifyPresenter;
import app.util.MarketFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zalvelio.forbittrex.R;

import java.util.List;

public class LockScreenConfirmActivity extends ThemedActivity implements SessionListener {

    public PinVerifyPresenter presenter;

    private Unbinder unbinder;
    private Context context;

    // Views
    @BindView(R.id.pattern_lock_view)
    PatternLockView mPatternLockView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.patternText)
    TextView mPatternText;

    @Override
    public void onRefresh() {

        // A mismatch marks the grid WRONG and shows the fixed pattern_not_equal text, unlike the
        // message-driven unlock screen.
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
        mPatternText.setText(context.getString(R.string.pattern_not_equal));
    }

    // Configures the pattern lock view and its listener
    public void setupPatternLock () {

        mPatternLockView.setDotCount(3);
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_SQUARE);
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        mPatternLockView.setNormalStateColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        mPatternLockView.setCorrectStateColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // A new listener is added on every call to setupPatternLock.
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {

                // The drawn pattern is not cleared after verify, so it stays on screen.
                presenter.verify(PatternLockUtils.patternToString(mPatternLockView,pattern));
            }

            @Override
            public void onCleared() {
            }
        });
    }

    @Override
    public void onClose() {

        // The grid is configured only when the presenter calls onClose.
        setupPatternLock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_confirm_rd_screen);
        unbinder = ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);

        // The value is null if the extra is absent; it is passed to the presenter as given.
        String lockPattern = getIntent().getStringExtra("lockPattern");

        presenter =  new PinVerifyPresenter(this, context, this, lockPattern);
        // onCancel is the presenter's first call, made after the views, context and toolbar are
        // ready.
        presenter.onCancel();
    }

    @Override
    public void onDestroy () {

        super.onDestroy();

        // The null guard skips the presenter call if onCreate never reached its creation.
        if (presenter != null)
            presenter.onResume();

        if (unbinder != null)
            unbinder.unbind();
    }

    // Listener del boton back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like back, and returning true consumes the event.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Resume is forwarded to presenter.onPause.
        presenter.onPause();
    }

    @Override
    protected void onPause () {

        super.onPause();
    }
}
