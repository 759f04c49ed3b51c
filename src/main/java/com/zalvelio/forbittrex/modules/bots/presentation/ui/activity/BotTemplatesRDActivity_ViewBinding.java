/*
 * Binds BotTemplatesRDActivity's toolbar, title and two tab buttons for ButterKnife, and routes
 * clicks on the buttons to the activity's handlers. The constructor finds each required view in
 * the root and stores it in the activity's fields. It also keeps the two button views so unbind
 * can detach their click listeners later. unbind clears the activity fields and the kept views,
 * and throws if it is called a second time.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class BotTemplatesRDActivity_ViewBinding implements Unbinder {
    private BotTemplatesRDActivity target;
    private View customTemplatesButtonView;
    private View suggestedTemplatesButtonView;

    @UiThread
    public BotTemplatesRDActivity_ViewBinding(BotTemplatesRDActivity target, View view) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The view is found and cast in two separate steps so the raw View can also receive the
        // click listener; the error text names both the field and the handler method.
        View customTemplatesButton = Utils.findRequiredView(view, R.id.customTemplatesButton, "field 'mCustomTemplatesButton' and method 'onCustomTemplatesButtonPressed'");
        target.mCustomTemplatesButton = Utils.castView(customTemplatesButton, R.id.customTemplatesButton, "field 'mCustomTemplatesButton'", ViewGroup.class);
        customTemplatesButtonView = customTemplatesButton;
        // DebouncingOnClickListener keeps rapid repeated taps from all reaching the handler.
        customTemplatesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Captures the constructor's target parameter rather than this.target, so the
                // listener still reaches the activity until unbind removes it.
                target.onCustomTemplatesButtonPressed();
            }
        });
        View suggestedTemplatesButton = Utils.findRequiredView(view, R.id.suggestedTemplatesButton, "field 'mSuggestedTemplatesButton' and method 'onSuggestedTemplatesButtonPressed'");
        target.mSuggestedTemplatesButton = Utils.castView(suggestedTemplatesButton, R.id.suggestedTemplatesButton, "field 'mSuggestedTemplatesButton'", ViewGroup.class);
        suggestedTemplatesButtonView = suggestedTemplatesButton;
        suggestedTemplatesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSuggestedTemplatesButtonPressed();
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BotTemplatesRDActivity target = this.target;
        if (target == null) {
            // Prevents a second unbind from running, which would otherwise fail on the
            // already-nulled button views below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mCustomTemplatesButton = null;
        target.mSuggestedTemplatesButton = null;
        target.mToolbarTitle = null;
        // Detaching the listeners stops the buttons from keeping references back to the activity
        // after unbind.
        customTemplatesButtonView.setOnClickListener(null);
        customTemplatesButtonView = null;
        suggestedTemplatesButtonView.setOnClickListener(null);
        suggestedTemplatesButtonView = null;
    }
}
