/*
 * Pattern choosing screen: it binds a toolbar and a pattern view, builds a LockBasePresenter, and
 * serves as that presenter's DialogView. The presenter asks for the grid through onPatternSetup.
 * Each completed pattern goes to presenter.showMessage as a string, and the grid is then cleared.
 * A result from another screen with request code 100 and RESULT_OK closes this screen through the
 * presenter. As in the other lock screens, lifecycle events are forwarded to presenter methods
 * named differently.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.base3.ThemedActivity;
import app.listeners.DialogView;
import app.lock.LockBasePresenter;
import app.util.MarketFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zalvelio.forbittrex.R;

import java.util.List;

public class LockScreenChooseActivity extends ThemedActivity implements DialogView {

    public LockBasePresenter presenter;

    @BindView(R.id.pattern_lock_view)
    PatternLockView mPatternLockView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private Context context;
    private Unbinder unbinder;

    @Override
    public void onPatternSetup() {

        setupPatternLock();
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
        // Each call adds a new listener without removing an old one.
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {

                // The pattern string goes to showMessage, not to a verify call, and the grid is
                // cleared afterward.
                presenter.showMessage(PatternLockUtils.patternToString(mPatternLockView,pattern));
                mPatternLockView.clearPattern();
            }

            @Override
            public void onCleared() {
            }
        });
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        // Only request code 100 with RESULT_OK reaches closeScreen; any other result is ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                presenter.closeScreen();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_choose_rd_screen);
        unbinder = ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The context is set before the presenter is built, because setupPatternLock reads it for
        // theme colors.
        context = this;

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is cleared on both the action bar and the toolbar, so only the back arrow
        // shows.
        getSupportActionBar().setTitle(null);
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");

        presenter =  new LockBasePresenter(this, context, this);
        // Built after binding and the toolbar setup; onCancel is the first presenter call.
        presenter.onCancel();
    }

    @Override
    public void onDestroy () {

        super.onDestroy();

        // Destroy forwards to presenter.onResume, guarded against a presenter that was never
        // created.
        if (presenter != null)
            presenter.onResume();

        if (unbinder != null)
            unbinder.unbind();
    }

    // Maneja el estado del boton back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the system back button, and returning true
                // consumes the event.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each resume of the activity calls presenter.onPause.
        presenter.onPause();
    }

    @Override
    protected void onPause () {

        super.onPause();
    }
}
