/*
 * Shows signal groups in a vertical list and forwards the user's choices to a
 * SignalGroupPresenter, which is created once the host activity exists. The list arrives through
 * showAccounts, and onRefresh and onAccountSelected switch between an empty message and a tip. The
 * fragment only builds views and passes clicks and menu picks back to the presenter. Lifecycle
 * hooks tell the presenter when the page is shown, hidden or needs a refresh.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import app.util.MarketFormatUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.domain.model.SignalGroup;

import java.util.ArrayList;

import app.base4.InflatedFragment;

import app.presenter2.SignalGroupPresenter;

import app.ui.callbacks.AccountListener;

import adapter2.SignalGroupAdapter;

import app.util.DialogHelper3;

public class SignalGroupsRDFragment extends InflatedFragment implements AccountListener {


  @BindView(R.id.groupsRecyclerView) RecyclerView mGroupsRecyclerView;
  @BindView(R.id.loadingView) View mLoadingView;
  @BindView(R.id.loadingImage) ImageView mLoadingImage;
  @BindView(R.id.emptyView) ViewGroup mEmptyView;
  @BindView(R.id.empty_text) TextView mEmptyText;
  @BindView(R.id.text_tip) TextView mTextTip;
  private MainRDActivity activity;
  private Unbinder unbinder;
  private SignalGroupAdapter adapter;
  private SignalGroupPresenter presenter;

  /**
   * Called when everything has been initialized and you can populate fields
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host must be a MainRDActivity, and any other activity makes this cast fail.
    activity = (MainRDActivity) getActivity();
    MarketFormatUtils.applyAppLocale(activity.getBaseContext());
    presenter = new SignalGroupPresenter(this, context, activity, this);
    // The presenter is created only here, so code that reaches it earlier finds null.
    presenter.onPageShown();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // activity is set only in onActivityCreated, so a menu request before then leaves the menu
    // untouched. After that, any items already present are cleared and replaced by this screen's
    // menu.
    if (activity != null && inflater != null) {
      menu.clear();
      inflater.inflate(R.menu.signal_groups_menu, menu);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root view comes from the base class helper using this screen's layout id, and the view
    // fields are bound right after.
    View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_signal_groups_rd);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) unbinder.unbind();
    if (presenter != null) presenter.markDisposed();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Becoming visible again triggers a refresh, and hiding does nothing here.
    if (!hidden && presenter != null) presenter.onRefreshRequested();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns true for the two items handled here and false for any other item, which leaves it to
    // other handlers.
    switch (item.getItemId()) {
      case R.id.btc_chart_markets:
        presenter.openBtcMarket();
        return true;
      case R.id.help:
        presenter.onHelpClicked();
        return true;
      default:
        return false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPageHidden();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onRefreshRequested();
  }

  @Override
  public void showAccounts(ArrayList accounts) {
    // A new adapter is built on every call, so each delivered list replaces the previous one in
    // full. Clicks on a group go back to the presenter.
    adapter = new SignalGroupAdapter(getActivity(), accounts);
    adapter.setListener(new SignalGroupAdapter.OnSignalGroupClickListener() {
      @Override public void onGroupClick(SignalGroup signalGroup) {
        presenter.openSignalGroup(signalGroup);
      }
    });
    LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    mGroupsRecyclerView.setLayoutManager(layoutManager);
    // Fixed size tells the RecyclerView that adapter content changes do not change its own bounds,
    // so it can skip a full relayout for them.
    mGroupsRecyclerView.setHasFixedSize(true);
    mGroupsRecyclerView.setAdapter(adapter);

  }

  /**
   * onRefresh and onAccountSelected are opposites. onRefresh hides the empty view and shows the
   * tip, and onAccountSelected shows the empty view and hides the tip.
   */
  @Override public void onRefresh() {
    mEmptyView.setVisibility(View.GONE);
    mTextTip.setVisibility(View.VISIBLE);
  }

  @Override public void onAccountSelected(String accountId) {
    mEmptyView.setVisibility(View.VISIBLE);
    mTextTip.setVisibility(View.GONE);
  }

  @Override public void onAccountLoaded() {
    // The owners message contains a format placeholder, which is filled with a contact string
    // before the info dialog is shown.
    DialogHelper3.showMessageDialog(context, context.getString(R.string.info), String.format(context.getString(R.string.trading_groups_owners_message), "support@mail.example"), false);
  }
}
