/*
 * Shows a survey page in a web view; the string passed to showMessageText is loaded as a URL, and
 * the loading view is hidden once the page finishes. A load that throws hides the loading view and
 * shows the empty view instead. The PromoPresenter is built in onActivityCreated, and
 * reloadSurveys asks it to retry. The hidden flag follows the visibility that the parent fragment
 * forwards, and decides whether this fragment adds its options menu.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callbacks.LifecycleView;
import app.presenter.PromoPresenter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import app.base4.InflatedFragment;

import app.net.tls.SslWarningWebViewClient;

public class SurveysRDFragment extends InflatedFragment implements LifecycleView {

    @BindView (R.id.emptyView) ViewGroup mEmptyView;

    @BindView (R.id.surveyWebView) CustomWebView mSurveyWebView;

    @BindView (R.id.loadingView) View mLoadingView;

    private MainRDActivity hostActivity;
    private PromoPresenter presenter;

    private Unbinder unbinder;

    /**
     * Set by onHiddenChanged and reset in onActivityCreated; read only by onCreateOptionsMenu.
     */
    private boolean hidden;

    @Override
    public void showMessageText(final String message) {
        try {
            // Returning false from shouldOverrideUrlLoading keeps link navigation inside this web
            // view.
            mSurveyWebView.setWebViewClient(new SslWarningWebViewClient(context) {

                @Override
                public void onPageFinished(WebView view, String url) {
                    SurveysRDFragment.this.hideLoading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    return false;
                }
            });
            mSurveyWebView.loadUrl(message);
        } catch (Exception e) {
            Log.e("SurveysRDFragment", "Could not load surveys page", e);
            hideLoading();
            // Checked because this can run after the views have been unbound.
            if (mEmptyView != null) {
                showEmptyView();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEmptyView() {
        // Unlike hideLoading, this method and showEmptyView need bound views.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hostActivity = (MainRDActivity) getActivity();
        presenter = new PromoPresenter(this, context, hostActivity, this);
        presenter.onStart();
        hidden = false;
        // The title is hidden each time the fragment is attached to an activity.
        hostActivity.hideTitle();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared and replaced only while this page is visible and attached, so a
        // hidden page does not override the visible page's menu.
        if (hostActivity != null && inflater != null && !hidden) {
            menu.clear();
            inflater.inflate(R.menu.other_apps_fragment_menu, menu);
        }
    }

    @Override public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_surveys);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onRefresh();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (!hidden) {
            if (presenter != null) {
                presenter.onDestroy();
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onDestroy();
    }

    public void reloadSurveys() {
        // Called by StoreRDFragment when this page is selected; does nothing before
        // onActivityCreated.
        if (presenter != null) {
            presenter.onRetry();
        }
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // Returning false leaves every menu item for other handlers.
        return false;
    }

}
