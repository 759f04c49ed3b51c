/*
 * Hosts three news tabs in one frame layout and switches between them as child fragments, while a
 * NewsTabsPresenter created in onActivityCreated drives the tab choice. Each tab switch selects
 * one of three buttons and replaces the child fragment. It passes the container's hidden flag to
 * the new child through its arguments and then reports the child to the presenter. Button presses
 * and lifecycle callbacks only forward to the presenter, and these forwards are skipped until the
 * presenter exists. setTabHidden can set visibility before creation, and that value then takes the
 * place of the default.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import app.util.MarketFormatUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.BlogsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.NewsFragment;
import com.zalvelio.forbittrex.modules.news.presentation.ui.fragment.VideosFragment;

import app.base3.ThemedActivity;

import app.base4.InflatedFragment;

import app.presenter2.NewsTabsPresenter;

import app.ui.callbacks.StartupListener;


public class NewsContainerFragment extends InflatedFragment
    implements StartupListener {

  private ThemedActivity activity;

  /**
   * Starts true. onActivityCreated resets it to false unless a value was given earlier through
   * setTabHidden, and an "isHidden" argument overrides either.
   */
  private boolean hidden = true;

  /**
   * Set once setTabHidden has run, so onActivityCreated keeps the requested value instead of
   * resetting hidden to false.
   */
  private boolean hiddenRequested;

  private Unbinder unbinder;
  @BindView(R.id.videosButton) ViewGroup mVideosButton;
  @BindView(R.id.newsButton) ViewGroup mNewsButton;
  @BindView(R.id.blogsButton) ViewGroup mBlogsButton;
  @BindView(R.id.newsRootLayout) FrameLayout mNewsRootLayout;

  private NewsTabsPresenter presenter;

  /**
   * Called when everything has been initialized and you can populate fields
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The host must be a ThemedActivity, and any other activity makes this cast fail.
    activity = (ThemedActivity) getActivity();
    MarketFormatUtils.applyAppLocale(activity.getBaseContext());
    // Worked order: a call to setTabHidden(true) before creation leaves hidden true here, and with
    // no such call hidden becomes false. An "isHidden" argument then overrides both.
    if (!hiddenRequested) hidden = false;
    Bundle args = getArguments();
    if (args != null && args.containsKey("isHidden")) {
      hidden = args.getBoolean("isHidden");
    }
    // The presenter is created here, after the activity is known. Until this line every
    // null-guarded presenter call in the class does nothing.
    presenter = new NewsTabsPresenter(this, context, activity, this);
    presenter.onEnter();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching, because the fragment manager adds the returned view to
    // container.
    View view = inflater.inflate(R.layout.fragment_news_container, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulled after unbinding so the check in onDestroy skips a second unbind, which would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) unbinder.unbind();
    if (presenter != null) presenter.markDisposed();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) presenter.onLeave();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume asks the presenter for the default tab again.
    if (presenter != null) presenter.showDefaultTab();
  }

  /**
   * Stores the visibility even before the presenter exists. Once the presenter exists, a reveal
   * first asks for the default tab and then reports the change, while hiding only reports it.
   */
  public void setTabHidden(boolean hidden) {
    this.hidden = hidden;
    hiddenRequested = true;
    if (presenter != null) {
      if (!hidden) presenter.showDefaultTab();
      presenter.onVisibilityChanged(hidden);
    }
  }

  /**
   * Shows the news tab: only the news button is selected, and a NewsFragment replaces whatever
   * child sits in newsRootLayout. Nothing happens when the layout is not bound, for example after
   * onDestroyView.
   */
  @Override
  public void onSplashDone() {
    if (mNewsRootLayout != null) {
      mBlogsButton.setSelected(false);
      mNewsButton.setSelected(true);
      mVideosButton.setSelected(false);
      Fragment newsFragment = new NewsFragment();
      Bundle args = new Bundle();
      // The child gets the flag under the same "isHidden" key, so it starts with the container's
      // current visibility.
      args.putBoolean("isHidden", hidden);
      newsFragment.setArguments(args);
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      // The class name serves as the tag, so a child of a given type can be looked up later by
      // that name.
      transaction.replace(R.id.newsRootLayout, newsFragment, NewsFragment.class.getName());
      transaction.commit();
      presenter.setCurrentFragment(newsFragment);
    }
  }

  /**
   * Same steps as onSplashDone, but selects the blogs button and shows a BlogsFragment.
   */
  @Override
  public void onLoginRequired() {
    if (mNewsRootLayout != null) {
      mBlogsButton.setSelected(true);
      mNewsButton.setSelected(false);
      mVideosButton.setSelected(false);
      Fragment newsFragment = new BlogsFragment();
      Bundle args = new Bundle();
      args.putBoolean("isHidden", hidden);
      newsFragment.setArguments(args);
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.replace(R.id.newsRootLayout, newsFragment, BlogsFragment.class.getName());
      transaction.commit();
      presenter.setCurrentFragment(newsFragment);
    }
  }

  /**
   * Same steps again, for the videos button and a VideosFragment.
   */
  @Override
  public void onNetworkReady() {
    if (mNewsRootLayout != null) {
      mBlogsButton.setSelected(false);
      mNewsButton.setSelected(false);
      mVideosButton.setSelected(true);
      Fragment newsFragment = new VideosFragment();
      Bundle args = new Bundle();
      args.putBoolean("isHidden", hidden);
      newsFragment.setArguments(args);
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.replace(R.id.newsRootLayout, newsFragment, VideosFragment.class.getName());
      transaction.commit();
      presenter.setCurrentFragment(newsFragment);
    }
  }

  /**
   * Tab buttons only forward to the presenter, which picks the tab. Presses before
   * onActivityCreated are ignored.
   */
  @OnClick(R.id.blogsButton) public void onBlogsButtonPressed() {
    if (presenter != null) presenter.showBlogsTab();
  }

  @OnClick(R.id.newsButton) public void onNewsButtonPressed() {
    if (presenter != null) presenter.showNewsTab();
  }

  @OnClick(R.id.videosButton) public void onVideosButtonPressed() {
    if (presenter != null) presenter.showVideosTab();
  }

}
