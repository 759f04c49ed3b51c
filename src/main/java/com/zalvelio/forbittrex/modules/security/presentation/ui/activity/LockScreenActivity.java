/*
 * Pattern unlock screen: the activity binds its views, builds a PatternVerifyPresenter, and then
 * acts as the presenter's SyncListener, so the presenter drives what the screen shows. Each
 * completed pattern goes to presenter.verify as a string. The presenter answers through onMessage
 * (rejection text), onClose (reset the pattern view), onFinish (no attempts left) and onPrepare
 * (confirm a reset). Activity lifecycle events are forwarded to presenter methods whose names do
 * not match them, and the code keeps that order.
 */
package com.zalvelio.forbittrex.modules.security.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base3.ThemedActivity;
import app.listeners.SyncListener;
import app.lock.PatternVerifyPresenter;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zalvelio.forbittrex.R;

import java.util.List;

public class LockScreenActivity extends ThemedActivity implements SyncListener {

    public PatternVerifyPresenter presenter;

    private Unbinder unbinder;
    /**
     * Holds this activity and is set in onCreate; dialogs and theme color lookups read it, so any
     * callback that uses it must come after onCreate.
     */
    private Context context;

    @BindView(R.id.pattern_lock_view)
    PatternLockView mPatternLockView;

    @BindView(R.id.patternText)
    TextView mPatternText;

    /**
     * Kept so setupPatternLock can detach the previous listener; without it, each call would add
     * one more listener, and every finished pattern would be verified once per listener.
     */
    private PatternLockViewListener mPatternListener;

    @Override
    public void onPrepare() {

        // Accepting this dialog is the only path here to presenter.resetAndClose().
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention),
                context.getString(R.string.unlock_reset_api_keys_message), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.resetAndClose();
                    }
                });
    }

    // Configures the pattern lock view and its listener
    public void setupPatternLock () {

        // Three dots per row and column, which gives a 3x3 grid.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_SQUARE);
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        // Normal and correct states share textPrimaryColor, so only WRONG mode looks different.
        mPatternLockView.setNormalStateColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        mPatternLockView.setCorrectStateColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        if (mPatternListener != null)
            mPatternLockView.removePatternLockListener(mPatternListener);
        mPatternLockView.addPatternLockListener(mPatternListener = new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {

                // The drawn dots become a string for the presenter, and the view is then cleared
                // so the next attempt starts empty.
                presenter.verify(PatternLockUtils.patternToString(mPatternLockView,pattern));
                mPatternLockView.clearPattern();
            }

            @Override
            public void onCleared() {
            }
        });
    }

    @Override
    public void onMessage(String message) {

        // WRONG mode colors the grid as rejected until setupPatternLock sets CORRECT again.
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
        mPatternText.setText(message);
    }

    @Override
    public void onClose() {

        // Calling setupPatternLock again resets the view mode and swaps in a fresh listener, so
        // the screen is ready for another attempt.
        setupPatternLock();
    }

    @Override
    public void onFinish() {

        // Confirming this dialog hands control back to presenter.onClose().
        DialogHelper3.showInfoDialog(context, context.getString(R.string.attention),
                context.getString(R.string.no_remaining_unlock_attempts), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.onClose();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_rd);
        unbinder = ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        // The presenter is built only after the views are bound and context is set, because the
        // callbacks it can trigger use both.
        presenter = new PatternVerifyPresenter(this, context, this);
        presenter.onCancel();
    }

    @Override
    public void onDestroy () {

        super.onDestroy();

        // The null check covers a destroy that comes before the presenter has been created.
        if (presenter != null)
            presenter.onResume();

        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.resetText)
    public void onResetButtonClicked() {

        presenter.showRecovery();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each resume of this activity calls the presenter's onPause.
        presenter.onPause();
    }

    @Override
    protected void onPause () {

        super.onPause();
    }
}
