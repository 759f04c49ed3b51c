/*
 * Shows a technical-analysis chart for one market pair in a web view, with a symbol label, a
 * loading overlay and an info button. On activity creation it reads the market names from the
 * arguments and builds a TechnicalAnalysisPresenter. The presenter then drives the screen through
 * the MarketTabCallback methods: loadTradingViewChart fills the web view, and showLoading and
 * hideLoading toggle the overlay. Pause, resume, becoming visible and destroy are forwarded to the
 * presenter, which exists before onResume because onActivityCreated runs first in the fragment
 * lifecycle.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base4.InflatedFragment;
import app.view.MarketTabCallback;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;
import app.chart.presenter2.TechnicalAnalysisPresenter;
import app.util.MarketFormatUtils;
import app.net.tls.SslWarningWebViewClient;

public class AnalysisRDFragment extends InflatedFragment implements MarketTabCallback {
    private Activity activity;
    private Unbinder unbinder;
    /**
     * Filled from the "tradingMarket" argument; it keeps the empty default when there are no
     * arguments, but becomes null when a bundle exists without that key.
     */
    private String tradingMarket = "";
    private String market = "";


    /**
     * Mirrors the last onHiddenChanged value and is read only inside that method.
     */
    private boolean hidden;
    private TechnicalAnalysisPresenter presenter;
    /**
     * Created on the first chart load and then kept, so later loads reuse it together with its
     * one-shot loaded flag.
     */
    private SslWarningWebViewClient chartWebViewClient;

    @BindView(R.id.chartWebView)
    CustomWebView mChartWebView;

    @BindView(R.id.tradingViewSymbolLabel)
    TextView mTradingViewSymbolLabel;

    @BindView(R.id.infoView)
    View mInfoView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;




    @Override
    public void loadTradingViewChart(String mSelectedCurrency, String mSelectedBaseCurrency, boolean isDarkThemeActive) {
        // The label may be null once the bindings are cleared; this symbol keeps the caller's
        // case, so base "btc" and currency "usdt" show as "btcusdt".
        if (mTradingViewSymbolLabel != null) {
            String symbol = mSelectedBaseCurrency + mSelectedCurrency;
            String text = context.getString(R.string.technical_analysis_for) + " " + symbol;
            mTradingViewSymbolLabel.setText(text);
        }

        // The client is installed only once, so repeated calls only reload the page content.
        if (chartWebViewClient == null) {
            chartWebViewClient = new SslWarningWebViewClient(context) {
                // Set after the first fully loaded resource, so the presenter is notified at most
                // once for the life of this client, even across later reloads.
                private boolean loaded = false;

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true; // opening link inside a WebView is not allowed
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                    // getProgress runs from 0 to 100, and resources can keep loading after it
                    // reaches 100, hence the flag guard.
                    if (view.getProgress() == 100 && !loaded) {
                        loaded = true;
                        presenter.onBackPressed();
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Errors are ignored.
                }
            };

            mChartWebView.setWebViewClient(chartWebViewClient);
        }

        // Background follows the theme
        mChartWebView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.customBackground));
        // Upper-cased for the widget, so "btc" and "usdt" become "BTCUSDT", which is joined below
        // after a fixed upper-cased exchange prefix and a colon.
        String symbol = mSelectedBaseCurrency.toUpperCase() + mSelectedCurrency.toUpperCase();
        // The page is an embedded TradingView technical-analysis widget configured by the JSON
        // inside the script tag; colorTheme follows isDarkThemeActive and the interval starts at
        // 4h.
        String html = "<!-- TradingView Widget BEGIN -->\n" +
                "<div class=\"tradingview-widget-container\">\n" +
                "  <div class=\"tradingview-widget-container__widget\"></div>\n" +
                "  <script type=\"text/javascript\" src=\"https://s3.tradingview.com/external-embedding/embed-widget-technical-analysis.js\" async>\n" +
                "  {\n" +
                "  \"showIntervalTabs\": true,\n" +
                "  \"width\": \"100%\",\n" +
                "  \"colorTheme\": \"" + ((isDarkThemeActive) ?  "dark" : "light") + "\",\n" +
                "  \"isTransparent\": true,\n" +
                "  \"locale\": \"en\",\n" +
                "  \"symbol\": \"" + "Bybit".toUpperCase() + ":" + symbol + "\",\n" +
                "  \"interval\": \"4h\",\n" +
                "  \"height\": \"100%\",\n" +
                "  \"largeChartUrl\": \"\"\n" +
                "}\n" +
                "  </script>\n" +
                "</div>\n" +
                "<!-- TradingView Widget END -->";
        // Base64 keeps loadData from misreading characters such as '#' or '%' in the raw HTML; the
        // declared mime type tells the web view to decode the bytes as UTF-8.
        String base64 = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
        mChartWebView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

    @Override
    public void hideLoading() {
        // Null once the view bindings are cleared, so a late presenter call does nothing.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = getActivity();
        final Bundle bundle = getArguments();
        // Without arguments both market fields keep their empty defaults.
        if (bundle != null) {
            tradingMarket = bundle.getString("tradingMarket");
            market = bundle.getString("market");
        }

        // Built only after the arguments are read, because the presenter takes the market names at
        // construction.
        presenter = new TechnicalAnalysisPresenter(this, context, activity, tradingMarket, market);
        presenter.onStart();
        hidden = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_analysis_rd);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran.
        if(unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean dontReDrawChart) {
        super.onHiddenChanged(dontReDrawChart);
        // The parameter is the hidden flag itself, true when the fragment is being hidden.
        hidden = dontReDrawChart;

        // Only re-showing resumes the presenter; hiding does not pause it, which is left to
        // onPause.
        if (!hidden) {
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }

    @OnClick(R.id.infoView)
    public void onInfoViewButtonClicked() {
        // The info view itself is handed to the presenter.
        presenter.onInfoClicked(mInfoView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Not null-checked; the presenter exists because onActivityCreated always precedes onPause
        // and onResume.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tradingViewView)
    public void onTradingViewSymbolButtonClicked() {
        presenter.openTradingView();
    }


}
