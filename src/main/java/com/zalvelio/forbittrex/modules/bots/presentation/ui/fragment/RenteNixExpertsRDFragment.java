/*
 * Hosts three tab buttons and swaps one child list fragment into R.id.botsRankingRootLayout
 * according to which tab is active. Views are bound in onCreateView, and the presenter is created
 * in onActivityCreated and started with onPageShown. Later lifecycle events and button clicks are
 * forwarded to the presenter. The presenter calls back through LifecycleCallbacks, and each tab
 * callback marks one button as selected, logs an analytics event, replaces the child fragment and
 * reports it to the presenter. The hidden flag gates the options menu and presenter resumes, and
 * it is copied into each child's arguments.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.RenteNixExpertsPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import app.base4.InflatedFragment;

import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

import app.bots.view.LifecycleCallbacks;

public
class RenteNixExpertsRDFragment
    extends InflatedFragment
    implements LifecycleCallbacks
{
    /**
     * The host activity, cast in onActivityCreated. It is null before that, which
     * onCreateOptionsMenu checks for.
     */
    private MainRDActivity           activity;
    private RenteNixExpertsPresenter  presenter;
    /**
     * Whether the fragment is currently hidden. It is read from the arguments on creation, then
     * kept in step by onHiddenChanged.
     */
    private boolean                  hidden;

    @BindView(R.id.rankingUsersButton)
    ViewGroup                        mRankingUsersButton;

    @BindView(R.id.topProfitBotsButton)
    ViewGroup                        mTopProfitBotsButton;

    @BindView(R.id.topActiveBotsButton)
    ViewGroup                        mTopActiveBotsButton;

    private Unbinder                 unbinder;

    public
    RenteNixExpertsRDFragment()
    {
        // constructor
        super();
    }

    @Nullable @Override
    public
    View onCreateView(
        LayoutInflater  inflater,
        @Nullable ViewGroup   container,
        @Nullable Bundle      savedInstanceState)
    {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_trading_bot_experts_rd);
        // The returned Unbinder is kept so onDestroy can clear the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public
    void refresh()
    {
        presenter.onPause();
    }

    @Override
    public
    void onActivityCreated(
        Bundle  savedInstanceState)
    {
        // create presenter
        super.onActivityCreated(savedInstanceState);

        activity = (MainRDActivity)getActivity();

        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // Defaults to hidden when no arguments were passed. If arguments exist but lack
        // "isHidden", getBoolean returns false, so such a fragment starts visible.
        hidden = true;
        Bundle args = getArguments();

        if (args != null) {
            hidden = args.getBoolean("isHidden");
        }

        // Until this line runs, presenter is null, which the click handlers and onHiddenChanged
        // guard against.
        presenter = new RenteNixExpertsPresenter(this, context, activity, this);

        presenter.onPageShown();
    }

    @Override
    public
    void onCreate(
        @Nullable Bundle    savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public
    void onCreateOptionsMenu(
        Menu            menu,
        MenuInflater    inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is replaced only once the activity is known and the fragment is visible.
        // menu.clear drops any items already added before the experts menu is inflated.
        if (activity != null && inflater != null && !hidden) {
            menu.clear();
            inflater.inflate(R.menu.copy_experts_menu, menu);
        }
    }

    @Override
    public
    boolean onOptionsItemSelected(
        MenuItem    item)
    {
        int         id;

        id = item.getItemId();

        // Only the help item is handled here. Returning false for any other id leaves it to the
        // host activity or other fragments.
        switch (id) {
        case R.id.help:
            // help button
            presenter.onTabSelected();
            return true;
        }

        return false;
    }

    @Override
    public
    void onDestroy()
    {
        super.onDestroy();

        // unbinder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.setRefreshNeeded();
        }
    }

    @Override
    public
    void onPause()
    {
        super.onPause();

        presenter.onDestroyView();
    }

    @Override
    public
    void onResume()
    {
        super.onResume();

        // A hidden fragment does not resume its presenter here; onHiddenChanged resumes it later,
        // when the fragment is shown.
        if (!hidden) {
            presenter.onResume();
        }
    }

    @Override
    public
    void onHiddenChanged(
        boolean param)
    {
        super.onHiddenChanged(param);

        // Stored before the presenter is called, so any tab fragment created afterwards gets the
        // new value in its arguments.
        hidden = param;

        // onHiddenChanged can arrive before onActivityCreated has built the presenter.
        if (presenter != null) {
            if (!param) {
                presenter.onResume();
            }
            presenter.forwardHidden(param);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.rankingUsersButton)
    public
    void        onRankingBotsButtonPressed()
    {
        // Each click handler checks presenter because it does not exist until onActivityCreated.
        if (presenter != null) {
            presenter.showRankingTab();
        }
    }

    @OnClick(R.id.topProfitBotsButton)
    public
    void        onTopProfitBotsButtonPressed()
    {
        if (presenter != null) {
            presenter.showProfitTab();
        }
    }

    @OnClick(R.id.topActiveBotsButton)
    public
    void        onTopActiveBotsButtonPressed()
    {
        if (presenter != null) {
            presenter.showActiveTab();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    public
    void onAppear()
    {
        // ranking top bots
        mRankingUsersButton.setSelected(true);
        // Only the ranking button stays selected and the other two are cleared, so exactly one tab
        // looks active.
        mTopProfitBotsButton.setSelected(false);
        mTopActiveBotsButton.setSelected(false);

        AnalyticsEvents.logSimpleEvent(context, "top_users_tab");

        // create fragment
        Fragment    fragment_ = new RenteNixTopRankingRDFragment();
        Bundle      args = new Bundle();
        // The child receives the current hidden state under the same "isHidden" key this fragment
        // reads in onActivityCreated.
        args.putBoolean("isHidden", hidden);
        fragment_.setArguments(args);

        // create fragment (dynamically)
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container, so only one tab's list is shown
        // at a time. The class-name tag lets the child be found later by tag. commit is
        // asynchronous, so the child is not attached yet when the presenter is told about it.
        transaction.replace(R.id.botsRankingRootLayout, fragment_, RenteNixTopRankingRDFragment.class.getName());
        transaction.commit();

        presenter.setCurrentFragment(fragment_);
    }

    @Override
    public
    void onDisappear()
    {
        // top active bots
        mRankingUsersButton.setSelected(false);
        // Follows the same steps as the ranking case, but only the active button is selected and a
        // RenteNixTopActiveRDFragment is placed in the container.
        mTopProfitBotsButton.setSelected(false);
        mTopActiveBotsButton.setSelected(true);

        AnalyticsEvents.logSimpleEvent(context, "top_active_tab");

        // create fragment
        Fragment    fragment_ = new RenteNixTopActiveRDFragment();
        Bundle      args = new Bundle();
        args.putBoolean("isHidden", hidden);
        fragment_.setArguments(args);

        // create fragment (dynamically)
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.botsRankingRootLayout, fragment_, RenteNixTopActiveRDFragment.class.getName());
        transaction.commit();

        presenter.setCurrentFragment(fragment_);
    }

    /**
     * Shows the copy experts info text in a message dialog titled with the info string, passing
     * false through to DialogHelper3.
     */
    @Override
    public
    void showInfoDialog()
    {
        // help button pressed
        DialogHelper3.showMessageDialog(
            context,
            context.getString(R.string.info),
            context.getString(R.string.copy_experts_info_text),
            false);
    }

    @Override
    public
    void showTopProfitTab()
    {
        // top profit bots
        mRankingUsersButton.setSelected(false);
        // Follows the same steps again, with the profit button selected and a
        // RenteNixTopProfitRDFragment swapped in.
        mTopProfitBotsButton.setSelected(true);
        mTopActiveBotsButton.setSelected(false);

        AnalyticsEvents.logSimpleEvent(context, "top_profit_tab");

        // create fragment
        Fragment    fragment_ = new RenteNixTopProfitRDFragment();
        Bundle      args = new Bundle();
        args.putBoolean("isHidden", hidden);
        fragment_.setArguments(args);

        // create fragment (dynamically)
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.botsRankingRootLayout, fragment_, RenteNixTopProfitRDFragment.class.getName());
        transaction.commit();

        presenter.setCurrentFragment(fragment_);
    }
}
