/*
 * Shows the bots of the user selected in the ranking as two tabs, active bots and profit bots,
 * swapping one fragment at a time into a single container. Tab button presses go to the presenter.
 * The presenter is built with this activity as its pager callbacks, and onPageNext and
 * onPagePrevious select a button and install the matching fragment. onCreate must run first: it
 * binds the views, sets the toolbar title from the selected ranking entry and creates the
 * presenter. onResume, onPause and onDestroy then forward lifecycle events to the presenter.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import app.bots.BotManager;
import app.bots.presenter.RankingUserBotsTabPresenter;
import app.bots.view.PagerCallbacks;
import app.base3.ThemedActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RankingUserActiveBotsRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RankingUserProfitBotsRDFragment;

public class RankingUserBotsRDActivity extends ThemedActivity implements PagerCallbacks {
    /**
     * Equals this once onCreate has run.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Created in onCreate. onPause and onResume use it without a null check, so they rely on
     * onCreate having completed.
     */
    private RankingUserBotsTabPresenter presenter;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled again by unbind in
     * onDestroy.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.runningBotsButton)
    ViewGroup mRunningBotsButton;
    @BindView(R.id.profitBotsButton)
    ViewGroup mProfitBotsButton;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    /**
     * Installs the active-bots tab with isHidden false and marks its button selected. The fragment
     * class name is its tag, so it can be found again by tag.
     */
    @Override
    public void onPageNext() {
        mRunningBotsButton.setSelected(true);
        mProfitBotsButton.setSelected(false);

        Fragment newFragment = new RankingUserActiveBotsRDFragment();
        Bundle args = new Bundle();
        args.putBoolean("isHidden", false);
        newFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment was in the container, so only one tab's fragment is
        // ever attached there.
        transaction.replace(R.id.userRankingBotsRootLayout, newFragment, RankingUserActiveBotsRDFragment.class.getName());
        transaction.commit();

        // commit is asynchronous, so the presenter receives the fragment before the transaction
        // has necessarily run.
        presenter.setFragment(newFragment);
    }

    /**
     * Mirror of onPageNext for the profit tab, with isHidden true and the selection flags
     * reversed.
     */
    @Override
    public void onPagePrevious() {
        mRunningBotsButton.setSelected(false);
        mProfitBotsButton.setSelected(true);

        Fragment newFragment = new RankingUserProfitBotsRDFragment();
        Bundle args = new Bundle();
        args.putBoolean("isHidden", true);
        newFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.userRankingBotsRootLayout, newFragment, RankingUserProfitBotsRDFragment.class.getName());
        transaction.commit();

        presenter.setFragment(newFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the view and bind butterknife
        setContentView(R.layout.activity_ranking_user_bots_rd);
        // Must follow setContentView, because the bindings look views up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;
        // Setup toolbar
        setSupportActionBar(mToolbar);
        // Non-null here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);
        // Clears any compound drawables so the title shows as plain text.
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // Stays empty, giving a blank title, when no ranking entry is selected or it has no user
        // id.
        String userName = "";
        UserRankingItem item = BotManager.getInstance(context).getSelectedRanking();

        if(item != null) {
            String id = item.getUserId();
            if(id != null) {
                // The id must have at least seven characters or substring throws. For example,
                // "a1b2c3d4e5" becomes "a1b2c3d", which is formatted into the user_id_bots string.
                userName = String.format(context.getString(R.string.user_id_bots), id.substring(0, 7));
            }
        }

        mToolbarTitle.setText(userName);

        // Create the presenter and attach it
        presenter = new RankingUserBotsTabPresenter(this, context, this);
        presenter.onAttachTab();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.markDirty();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onActivityEnter in onResume.
        presenter.onDetachTab();
    }

    @OnClick(R.id.profitBotsButton)
    public void onProfitBotsButtonPressed() {
        // Button handlers check the presenter for null, unlike the lifecycle methods.
        if (presenter != null) {
            presenter.showProfitTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onActivityEnter();
    }

    @OnClick(R.id.runningBotsButton)
    public void onRunningBotsButtonPressed() {
        if (presenter != null) {
            presenter.showActiveTab();
        }
    }
}
