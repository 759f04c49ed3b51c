/*
 * Shows bot templates in two tabs, custom and suggested, with each tab a fragment placed in one
 * shared container. The tab buttons and the add-template menu item only forward to
 * BotTemplatesPresenter, which receives the activity as its RefreshActions. onRefresh shows the
 * suggested tab and onRetry shows the custom tab; each marks the matching button selected, swaps
 * the fragment in and reports the new fragment back to the presenter. onDismiss shows an info
 * dialog built from the max_templates_reached_error_text string. Lifecycle events and an OK result
 * for request code 104 are passed on to the presenter.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base3.ThemedActivity;
import app.bots.presenter.BotTemplatesPresenter;
import app.bots.view.RefreshActions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.CustomTemplatesRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.SuggestedTemplatesRDFragment;

import app.util.DialogHelper3;

public class BotTemplatesRDActivity extends ThemedActivity implements RefreshActions{

    private Context context;
    private Unbinder unbinder;
    private BotTemplatesPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.customTemplatesButton)
    ViewGroup mCustomTemplatesButton;
    @BindView(R.id.suggestedTemplatesButton)
    ViewGroup mSuggestedTemplatesButton;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    @Override
    public void onRefresh() {
        // The two selection flags are always set as a pair, so exactly one tab button shows as
        // selected.
        this.mCustomTemplatesButton.setSelected(false);
        this.mSuggestedTemplatesButton.setSelected(true);
        Fragment fragment = new SuggestedTemplatesRDFragment();
        Bundle bundle = new Bundle();
        // The suggested fragment gets isHidden true; onRetry gives the custom fragment false.
        bundle.putBoolean("isHidden", true);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both tabs replace into templatesRootLayout, so switching tabs discards the previous
        // fragment instead of stacking it.
        transaction.replace(R.id.templatesRootLayout, fragment, SuggestedTemplatesRDFragment.class.getName());
        transaction.commit();
        this.presenter.setFragment(fragment);
    }

    @Override
    public void onRetry() {
        this.mCustomTemplatesButton.setSelected(true);
        this.mSuggestedTemplatesButton.setSelected(false);
        Fragment fragment = new CustomTemplatesRDFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHidden", false);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.templatesRootLayout, fragment, CustomTemplatesRDFragment.class.getName());
        transaction.commit();
        this.presenter.setFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 104 reaches the presenter; other codes and cancelled
        // results are ignored.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            this.presenter.onHidden();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_templates_rd);
        // Binding must follow setContentView so the toolbar and tab buttons exist; it also
        // attaches the two tab click handlers.
        this.unbinder = ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;
        setSupportActionBar(mToolbar);
        // Works only after setSupportActionBar above; before that, getSupportActionBar returns
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");
        this.mToolbarTitle.setVisibility(View.VISIBLE);
        this.mToolbarTitle.setClickable(false);
        this.mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.mToolbarTitle.setText(this.getString(R.string.templates_activity_title));
        this.presenter = new BotTemplatesPresenter(this, this.context, this);
        // Runs once per creation, after the presenter exists and the views are bound.
        this.presenter.onHide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bot_templates_activity_menu, menu);
        return true;
    }

    @OnClick(R.id.customTemplatesButton)
    public void onCustomTemplatesButtonPressed() {
        // The presenter is null only if a click arrives before onCreate finishes building it.
        if(this.presenter != null) {
            this.presenter.ensureCustomTemplates();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.presenter != null) {
            this.presenter.flagReady();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.add_bot_template) {
            if(this.presenter != null) {
                // The activity does no template-limit check of its own; it only delegates to
                // checkLimitAndProceed.
                this.presenter.checkLimitAndProceed();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check here, unlike the click handlers; onPause relies on onCreate having set the
        // presenter.
        this.presenter.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one right after onCreate.
        this.presenter.loadTemplates();
    }

    @OnClick(R.id.suggestedTemplatesButton)
    public void onSuggestedTemplatesButtonPressed() {
        if(this.presenter != null) {
            this.presenter.ensureSuggestedTemplates();
        }
    }

    @Override
    public void onDismiss() {
        DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.info), this.context.getString(R.string.max_templates_reached_error_text), false);
    }
}
