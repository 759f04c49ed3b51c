/*
 * Shows a list of other apps supplied by a presenter, with pull-to-refresh, loading and empty
 * states. onCreateView inflates and binds the views. onActivityCreated then creates and starts the
 * SourcePresenter, which reports back through the ReferralsView methods such as showReferrals and
 * showEmpty. Item taps go from the adapter to the presenter's openSource. The hidden flag, updated
 * when the host shows or hides the fragment, decides whether this fragment installs its options
 * menu.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base4.InflatedFragment;
import app.callbacks.ReferralsView;
import app.presenter.SourcePresenter;

import adapter.OtherAppsAdapter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import java.util.ArrayList;

public class OtherAppsRDFragment extends InflatedFragment implements ReferralsView {

  /**
   * Created in onActivityCreated, so it is null before then. The null checks in onDestroy,
   * onHiddenChanged and reloadPresenter cover that window.
   */
  private SourcePresenter presenter;

  /**
   * Filled by ButterKnife in onCreateView and nulled by unbind in onDestroy.
   */
  @BindView(R.id.error_text) TextView mErrorText;
  @BindView(R.id.errorView) ViewGroup mErrorView;

  @BindView(R.id.emptyView) ViewGroup mEmptyView;

  @BindView(R.id.loadingView) View mLoadingView;
  @BindView(R.id.loadingImage) ImageView mLoadingImage;

  @BindView(R.id.otherAppsRecyclerView) RecyclerView mOtherAppsRecyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  private MainRDActivity mainActivity;
  private Unbinder unbinder;
  /**
   * True while the host keeps this fragment hidden. It is reset to false in onActivityCreated and
   * gates menu inflation.
   */
  private boolean hidden;
  private OtherAppsAdapter adapter;

  @Override
  public void showLoading() {
    if (null != mLoadingView) { mLoadingView.setVisibility(View.GONE); }
  }

  @Override
  public void hideLoading() {
    if (null != mLoadingView) { mLoadingView.setVisibility(View.VISIBLE); }
  }

  @Override
  public void onRetry() {
    mEmptyView.setVisibility(View.GONE);
  }

  @Override
  public void showReferrals(ArrayList releases) {
    // A new adapter is built on every call, so each result replaces the whole list rather than
    // merging into it. A tap passes the item string and its type straight to the presenter.
    adapter = new OtherAppsAdapter(getActivity(), releases);
    adapter.setListener(new OtherAppsAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(String item, String type) {
        presenter.openSource(item, type);
      }
    });
    LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    mOtherAppsRecyclerView.setLayoutManager(llm);
    // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
    // changes need no relayout of the list itself.
    mOtherAppsRecyclerView.setHasFixedSize(true);
    mOtherAppsRecyclerView.setAdapter(adapter);
  }

  @Override
  public void showEmpty() {
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Throws ClassCastException if any other activity hosts this fragment. The menu check and
    // hideTitle depend on this reference.
    mainActivity = (MainRDActivity) getActivity();

    mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary));
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The refresh spinner is stopped immediately; the reload itself is requested through the
        // presenter's onResume.
        mSwipeRefreshLayout.setRefreshing(false);
        presenter.onResume();
      }
    });

    // Built only here, after onCreateView has bound the views that the presenter's callbacks use.
    presenter = new SourcePresenter(this, context, mainActivity, this);
    presenter.onStart();

    hidden = false;

    mainActivity.hideTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu is never invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false leaves every menu item to the activity or other handlers.
    return false;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // After the host hides this fragment, hidden is true, so the menu stays as other code built
    // it. Once the fragment is shown again, clear followed by inflate replaces the menu with this
    // fragment's items.
    if ((null != mainActivity) && (null != inflater) && !hidden) {
      menu.clear();
      inflater.inflate(R.menu.other_apps_fragment_menu, menu);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_other_apps_rd);
    // ButterKnife finds OtherAppsRDFragment_ViewBinding for this class and returns it as the
    // unbinder.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both checks cover a fragment destroyed before onActivityCreated or onCreateView ran. unbind
    // is called only here, because a second call would throw.
    if(null != presenter) presenter.onStop();
    if(null != unbinder) unbinder.unbind();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    if (!hidden) {
      if (null != presenter) presenter.onPause();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    this.presenter.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onPause();
  }

  /**
   * Public hook for the host to request a reload. It does nothing until onActivityCreated has
   * created the presenter.
   */
  public void reloadPresenter() {
    if (null != presenter) {
      presenter.onRefresh();
    }
  }
}
