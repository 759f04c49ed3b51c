/*
 * Shows a web page in a tab of MainRDActivity, driven by AutoLoginPresenter through the
 * ConnectionListener callbacks. onActivityCreated applies the app locale, creates the presenter
 * and calls onPageShown. The web view is built in code by onRetry, not bound from the layout.
 * showConnectionError therefore needs onRetry to have run first; until then mWebView is null. Menu
 * items, visibility changes and lifecycle events are forwarded to the presenter. onDestroy tears
 * down the web view, the view bindings and the presenter.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import app.base4.InflatedFragment;
import app.net.tls.SslWarningWebViewClient;
import app.presenter2.AutoLoginPresenter;
import app.ui.callbacks.ConnectionListener;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

public class SignalsProvidersRDFragment extends InflatedFragment implements
ConnectionListener
{

	private MainRDActivity mainActivity;
	private Unbinder unbinder;
	private AutoLoginPresenter presenter;

	/**
	 * Not bound from the layout. onRetry creates it and replaces it, and onDestroy removes and
	 * destroys it.
	 */
	CustomWebView mWebView;

	@BindView(R.id.loadingView)
	View mLoadingView;
	@BindView(R.id.loadingImage)
	ImageView mLoadingImage;
	@BindView(R.id.emptyView)
	ViewGroup mEmptyView;
	@BindView(R.id.empty_text)
	TextView mEmptyText;
	@BindView(R.id.webViewContainer)
	ViewGroup mWebViewContainer;

	/**
	 * LOAD_NO_CACHE makes each load fetch from the network instead of the web view cache. The
	 * loading view is hidden only when a page finishes.
	 */
	@Override
	public void showConnectionError(final String url) {
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.setWebViewClient(new SslWarningWebViewClient(context) {
			@Override
			public void onPageFinished(WebView view, String url) {
				hideLoading();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// Own pages stay in the web view, other links go to the presenter
				if (url.contains("samplemarkets")) {
					return false;
				}

				presenter.openUrl(url);
				return true;
			}
		});

		mWebView.loadUrl(url);
	}

	@Override
	public void onConnected() {
		// The support address is substituted into the format placeholder of the
		// trading_groups_owners_message string resource.
		DialogHelper3.showMessageDialog(
				context,
				context.getString(R.string.info),
				String.format(
						context.getString(
								R.string.trading_groups_owners_message),
						"support@samplemarkets.example"), false);
	}

	@Override
	public void onDisconnected() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRetry() {
		// Each call removes and destroys the previous web view, then adds a new one to the
		// container.
		if (mWebView != null) {
			mWebViewContainer.removeView(mWebView);
			mWebView.destroy();
		}
		// The new view gets a transparent background and fills the container. mWebViewContainer is
		// used without a null check here, so the views must still be bound.
		mWebView = new CustomWebView(context);
		mWebView.setBackgroundColor(ContextCompat.getColor(context,
				R.color.full_transparent));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mWebView.setLayoutParams(params);
		mWebViewContainer.addView(mWebView);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Assumes the host is MainRDActivity; any other host makes this cast throw.
		mainActivity = (MainRDActivity) getActivity();
		MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
		presenter = new AutoLoginPresenter(this, context, mainActivity,
				this);
		presenter.onPageShown();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, the framework would not call onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears the existing menu items and inflates this fragment's menu in their place. This
		// happens only after onActivityCreated has set mainActivity.
		if (mainActivity != null && inflater != null) {
			menu.clear();
			inflater.inflate(R.menu.signal_groups_menu, menu);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.getOrCreateView(inflater, container,
				savedInstanceState,
				R.layout.fragment_signals_providers_rd);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The web view is detached from its container before it is destroyed, and this happens
		// before unbind clears the container field.
		if (mWebView != null) {
			if (mWebViewContainer != null) {
				mWebViewContainer.removeView(mWebView);
			}
			mWebView.destroy();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}

		if (presenter != null) {
			presenter.markDisposed();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment becomes visible again, auto-login restarts.
		if (!hidden && presenter != null) {
			presenter.startAutoLogin();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the two handled items. Returning false lets other menu handlers process
		// the item.
		switch (item.getItemId()) {
		case R.id.help:
			presenter.onHelpClicked();
			return true;

		case R.id.btc_chart_markets:
			presenter.openBtcMarket();
			return true;

		default:
			break;
		}

		return false;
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

	public void openHelp() {
		presenter.onHelpClicked();
	}

	public void hideLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}
}
