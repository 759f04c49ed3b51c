/*
 * Shows a TradingView chart for one market in a web view and lets the user manage chart
 * indicators. ChartIndicatorsPresenter drives the screen through the OrderListCallback methods:
 * loadChart, the spinner and list setup methods, and the show/hide toggles. onCreate reads three
 * intent extras, builds the presenter and starts it. Lifecycle events and button clicks are
 * forwarded to presenter methods. User choices go back to the presenter: spinner positions,
 * indicator edits, indicators swiped away, and indicators tapped in the add list. loadChart turns
 * the symbol, interval, style, theme, device time zone and selected indicators into widget HTML
 * and loads it Base64-encoded.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.jalnebex.domain.model.ChartIndicatorItem;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import java.util.ArrayList;
import java.util.Calendar;

import app.base3.ThemedActivity;
import app.chart.presenter2.ChartIndicatorsPresenter;
import app.charts.ui.ChartIndicatorAdapter;
import app.charts.ui.IndicatorSelectionAdapter;
import app.net.tls.SslWarningWebViewClient;
import app.util.MarketFormatUtils;
import app.view.OrderListCallback;

public class JalneBexDetailRDActivity extends ThemedActivity implements
OrderListCallback
{

	/**
	 * Created in onCreate. Only onDestroy and the swipe handler null-check it; every other
	 * callback assumes onCreate has already run.
	 */
	private ChartIndicatorsPresenter presenter;
	/**
	 * Set to the activity itself in onCreate. The adapters, theme colour lookups and the web view
	 * client use it.
	 */
	private Context context;
	private Unbinder unbinder;

	@BindView(R.id.tradingViewSymbolLabel)
	TextView mTradingViewSymbolLabel;
	@BindView(R.id.chartWebView)
	CustomWebView mChartWebView;
	@BindView(R.id.styleSpinner)
	AppCompatSpinner mStyleSpinner;
	@BindView(R.id.intervalSpinner)
	AppCompatSpinner mIntervalSpinner;
	@BindView(R.id.loadingView)
	View mLoadingView;
	@BindView(R.id.loadingImage)
	ImageView mLoadingImage;
	@BindView(R.id.indicatorsView)
	View mIndicatorsView;
	@BindView(R.id.indicatorsSelectorRecyclerView)
	RecyclerView mIndicatorsSelectorRecyclerView;
	@BindView(R.id.indicatorsSelectorEmptyView)
	View mIndicatorsSelectorEmptyView;
	@BindView(R.id.addIndicatorView)
	View mAddIndicatorView;
	@BindView(R.id.addIndicatorsRecyclerView)
	RecyclerView mAddIndicatorsRecyclerView;
	@BindView(R.id.addIndicatorButton)
	FloatingActionButton mAddIndicatorButton;

	private IndicatorSelectionAdapter indicatorsAdapter;
	private ChartIndicatorAdapter addIndicatorsAdapter;
	/**
	 * Built on the first loadChart call and reused by later calls, so the web view keeps a single
	 * client.
	 */
	private SslWarningWebViewClient chartWebViewClient;

	/**
	 * The null checks here and in the other show/hide methods matter because unbind in onDestroy
	 * sets the bound views back to null.
	 */
	@Override
	public void hideIndicatorsSelectorEmpty() {
		if (mIndicatorsSelectorEmptyView != null) {
			mIndicatorsSelectorEmptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showIndicatorsSelectorEmpty() {
		if (mIndicatorsSelectorEmptyView != null) {
			mIndicatorsSelectorEmptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The label puts currency2 before currency1. For example, currency1 "USDT" and currency2 "BTC"
	 * give "BTCUSDT Chart".
	 */
	@Override
	public void loadChart(String currency1, String currency2,
			String tradingViewSymbol, ArrayList indicators,
			String selectedPeriod, String selectedStyle, boolean isDarkTheme) {
		if (mTradingViewSymbolLabel != null) {
			String labelText = currency2 + currency1
					+ " Chart";
			mTradingViewSymbolLabel.setText(labelText);
		}

		if (chartWebViewClient == null) {
			chartWebViewClient = new SslWarningWebViewClient(context) {
				private boolean loaded = false;

				@Override
				public void onLoadResource(WebView view, String url) {
					super.onLoadResource(view, url);
					if (!loaded) {
						loaded = true;
					}
				}

				// These two overrides are empty and do not call super, so the superclass handling
				// of these events does not run for the chart page.
				@Override
				public void onPageFinished(WebView view, String url) {
				}

				@Override
				public void onReceivedError(WebView view,
						WebResourceRequest request, WebResourceError error) {
				}

				// Returning true cancels every navigation the page starts, so links inside the
				// chart do not open in this web view.
				@Override
				public boolean shouldOverrideUrlLoading(
						WebView view,
						String url) {
					return true;
				}
			};
			mChartWebView.setWebViewClient(chartWebViewClient);
		}

		// The background comes from the theme attribute customBackground, so the web view's own
		// backdrop follows the app theme.
		mChartWebView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.customBackground));

		// Passes the device's time zone ID, such as "Europe/Berlin", to the widget's timezone
		// setting.
		String defaultTimezone = Calendar.getInstance().getTimeZone()
				.getID();

		String theme = "Light";
		if (isDarkTheme) {
			theme = "Dark";
		}

		// Produces a comma-separated list of quoted base identifiers for selected items only.
		// Selected "RSI---1" and "MACD" give "RSI","MACD". A null list or no selected items leaves
		// the studies array empty.
		String indicatorsString = "";
		if (indicators != null) {

			// The raw list is cast without a check, so every element must be a ChartIndicatorItem
			// or the loop throws ClassCastException.
			for (ChartIndicatorItem indicator : (ArrayList<ChartIndicatorItem>) indicators) {
				if (indicator.isSelected()) {
					if (!indicatorsString.isEmpty()) {
						indicatorsString += ",";
					}

					indicatorsString += "\""
							+ indicator.getBaseIdentifier() + "\"";
				}
			}
		}

		// The symbol gets the "Bybit:" prefix. Interval, style, theme and time zone are inserted
		// inside double quotes exactly as passed. Base64 lets loadData accept markup with '#' and
		// '%' characters, such as the toolbar colour, without percent-escaping them.
		String htmlData = Base64.encodeToString(
				("<!-- TradingView Widget BEGIN -->\n"
						+ "<div class=\"tradingview-widget-container\">\n"
						+ "  <div id=\"tradingview_c3303\"></div>\n"
						+ "  <script type=\"text/javascript\" "
						+ "src=\""
						+ "https://s3.tradingview.com/tv.js\">"
						+ "</script>\n"
						+ "  <script type"
						+ "=\"text/javascript\">\n  new "
						+ "TradingView.widget(\n  {\n  \"autosize\":"
						+ " true,\n  \"symbol\": \"Bybit:"
						+ tradingViewSymbol
						+ "\",\n  "
						+ "\"interval\": \"" + selectedPeriod + "\",\n  "
						+ "\"timezone\": \"" + defaultTimezone
						+ "\",\n  \"theme\": \""
						+ theme
						+ "\",\n  \"style\": \""
						+ selectedStyle
						+ "\",\n  \"locale\": \"en\",\n  "
						+ "\"toolbar_bg\": \"#f1f3f6\",\n  "
						+ "\"enable_publishing\": true,"
						+ "\n  \"hide_top_toolbar\": true,\n"
						+ "  \"hide_side_toolbar\": false,\n  "
						+ "\"save_image\": true,\n  \"studies\": [\n"
						+ indicatorsString
						+ "  ],\n  \"container_id\": "
						+ "\"tradingview_c3303\"\n"
						+ "}\n  );\n  </script>\n</div>\n"
						+ "<!-- TradingView Widget END -->")
						.getBytes(),
				Base64.DEFAULT);

		// The "base64" encoding argument must match the Base64.encodeToString step above. The
		// charset in the MIME type decides how the decoded bytes are read.
		mChartWebView.loadData(
				htmlData,
				"text/html; charset=UTF-8",
				"base64");
	}

	@Override
	public void hideLoading() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Every call builds a new adapter over the given list. Toggling an indicator in a row reports
	 * the item to presenter.updateIndicator.
	 */
	@Override
	public void setupIndicatorsSelector(
			ArrayList indicatorsList) {
		indicatorsAdapter = new IndicatorSelectionAdapter(
				context,
				indicatorsList);
		indicatorsAdapter
				.setListener(new IndicatorSelectionAdapter.SelectionListener() {
					@Override
					public void onIndicatorChanged(
							ChartIndicatorItem item) {
						presenter.updateIndicator(item);
					}
				});

		RecyclerView.LayoutManager selectorLayoutManager = new LinearLayoutManager(
				this,
				RecyclerView.VERTICAL,
				false);

		mIndicatorsSelectorRecyclerView
				.setLayoutManager(selectorLayoutManager);

		mIndicatorsSelectorRecyclerView.setHasFixedSize(true);
		mIndicatorsSelectorRecyclerView.setAdapter(indicatorsAdapter);

		// Swiping an indicator to the left removes it
		ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(
				0,
				ItemTouchHelper.LEFT) {
			// The drag flags are 0, so drag moves are never started and this return value has no
			// effect.
			@Override
			public boolean onMove(RecyclerView recyclerView,
					RecyclerView.ViewHolder viewHolder,
					RecyclerView.ViewHolder target) {
				return true;
			}

			@Override
			public void onSwiped(
					RecyclerView.ViewHolder viewHolder,
					int direction) {
				// The item is read before removeItem so that the removed item, not the one that
				// shifts into its position, reaches the presenter.
				final int position = viewHolder
						.getAdapterPosition();
				ChartIndicatorItem removedItem = indicatorsAdapter
						.getItem(position);

				indicatorsAdapter.removeItem(position);

				// The adapter row is already gone at this point even when no presenter exists to
				// hear about it.
				if (JalneBexDetailRDActivity.this.presenter != null) {
					JalneBexDetailRDActivity.this.presenter
							.removeIndicator(
									removedItem);
				}
			}

			@Override
			public void onChildDraw(
					Canvas c,
					RecyclerView recyclerView,
					RecyclerView.ViewHolder
							viewHolder,
					float dX,
					float dY,
					int actionState,
					boolean isCurrentlyActive) {
				// Only the holder's container view is moved with the finger. Whatever else the row
				// draws stays in place during the swipe. The cast requires every holder to be a
				// SelectionViewHolder.
				View foregroundView = ((IndicatorSelectionAdapter.SelectionViewHolder) viewHolder).container;
				ItemTouchHelper.Callback.getDefaultUIUtil()
						.onDraw(c,
								recyclerView,
								foregroundView,
								dX, dY, actionState,
								isCurrentlyActive);
			}
		};

		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
				itemTouchCallback);
		itemTouchHelper
				.attachToRecyclerView(mIndicatorsSelectorRecyclerView);
	}

	@Override
	public void showIndicators() {
		if (mIndicatorsView != null) {
			mIndicatorsView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideIndicators() {
		if (mIndicatorsView != null) {
			mIndicatorsView.setVisibility(View.GONE);
		}
	}

	/**
	 * The presenter receives the spinner position, not the text, so the order of styles must match
	 * the presenter's own indexing. The same selection index is applied before and after the
	 * listener is attached.
	 */
	@Override
	public void setupStyleSpinner(ArrayList styles, int selection) {
		if (mStyleSpinner != null) {
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
					context,
					R.layout.spinner_generic_main_item,
					styles);
			spinnerAdapter
					.setDropDownViewResource(
							R.layout.spinner_generic_layout);
			mStyleSpinner.setAdapter(spinnerAdapter);
			mStyleSpinner.setSelection(selection);
			mStyleSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view,
								int position,
								long id) {
							presenter.setSelectedStyle(position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			mStyleSpinner.setSelection(selection);

			// Tints the dropdown popup with the theme's backgroundPrimaryColor. If any step
			// throws, the exception is ignored and the popup keeps its default background.
			try {
				Drawable drawable = getResources()
						.getDrawable(R.drawable.abc_popup_background_mtrl_mult);
				DrawableCompat.setTint(
						drawable,
						MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
				mStyleSpinner.setPopupBackgroundDrawable(drawable);
			}
			catch (Exception ignored) {
			}
		}
	}

	/**
	 * Works the same way as setupStyleSpinner, except that positions go to
	 * presenter.setSelectedPeriod.
	 */
	@Override
	public void setupIntervalSpinner(ArrayList intervals,
			int selection) {
		if (mIntervalSpinner != null) {
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
					context,
					R.layout.spinner_generic_main_item,
					intervals);
			spinnerAdapter
					.setDropDownViewResource(
							R.layout.spinner_generic_layout);
			mIntervalSpinner.setAdapter(spinnerAdapter);
			mIntervalSpinner.setSelection(selection);
			mIntervalSpinner
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view,
								int position,
								long id) {
							presenter.setSelectedPeriod(position);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			mIntervalSpinner.setSelection(selection);

			try {
				Drawable drawable = getResources()
						.getDrawable(R.drawable.abc_popup_background_mtrl_mult);
				DrawableCompat.setTint(
						drawable,
						MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
				mIntervalSpinner.setPopupBackgroundDrawable(drawable);
			}
			catch (Exception ignored) {
			}
		}
	}

	/**
	 * The add panel and the floating add button are shown in turn, never together. The button is
	 * touched only when the panel view is still bound.
	 */
	@Override
	public void hideAddIndicator() {
		if (mAddIndicatorView != null) {
			mAddIndicatorView.setVisibility(View.GONE);
			mAddIndicatorButton.show();
		}
	}

	@Override
	public void showAddIndicator() {
		if (mAddIndicatorView != null) {
			mAddIndicatorView.setVisibility(View.VISIBLE);
			mAddIndicatorButton.hide();
		}
	}

	/**
	 * Tapping a row in this list hands that item to presenter.addIndicator. Unlike the selector
	 * list, this list has no swipe handling.
	 */
	@Override
	public void setupAddIndicators(
			ArrayList indicatorsList) {

		addIndicatorsAdapter = new ChartIndicatorAdapter(
				context,
				indicatorsList);
		addIndicatorsAdapter
				.setListener(new ChartIndicatorAdapter.IndicatorClickListener() {
					@Override
					public void onIndicatorClick(
							ChartIndicatorItem item) {
						JalneBexDetailRDActivity.this.presenter
								.addIndicator(
										item);
					}
				});

		RecyclerView.LayoutManager selectorLayoutManager = new LinearLayoutManager(
				this,
				RecyclerView.VERTICAL,
				false);

		mAddIndicatorsRecyclerView
				.setLayoutManager(selectorLayoutManager);

		mAddIndicatorsRecyclerView.setHasFixedSize(true);
		mAddIndicatorsRecyclerView.setAdapter(addIndicatorsAdapter);
	}

	/**
	 * The layout must be set before ButterKnife.bind, which looks up the annotated views and click
	 * targets in it. The context field is assigned before the presenter is built and started,
	 * because the view callbacks use it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_charts_detail_rd);
		unbinder = ButterKnife.bind(this);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		context = this;

		// The empty strings remain only when the intent has no extras at all. If extras exist but
		// a key is missing, getStringExtra returns null, and that null is passed on to the
		// presenter.
		String currency1 = "";
		String currency2 = "";
		String tradingViewCurrency = "";
		if (getIntent().getExtras() != null) {
			currency1 = getIntent()
					.getStringExtra("CHART_TRADING_MARKET_EXTRA");
			currency2 = getIntent()
					.getStringExtra("CHART_MARKET_EXTRA");
			tradingViewCurrency = getIntent()
					.getStringExtra("SELECTED_TRADING_MODE_EXTRA");
		}

		presenter = new ChartIndicatorsPresenter(
				this,
				this,
				this,
				currency1,
				currency2,
				tradingViewCurrency);

		presenter.onStart();
	}

	/**
	 * Stops the presenter before unbinding the views, so the null checks in the view methods cover
	 * any later callback.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (presenter != null) {
			presenter.onStop();
		}

		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onReset();
	}

	@OnClick(R.id.addIndicatorButton)
	public void onAddIndicatorButtonClicked() {
		presenter.onResume();
	}

	@OnClick(R.id.closeAddIndicatorViewButton)
	public void onCloseAddIndicatorViewButtonClicked() {
		presenter.onPause();
	}

	@OnClick(R.id.closeIndicatorsButton)
	public void onCloseIndicatorsButtonClicked() {
		presenter.onDestroy();
	}

	@OnClick(R.id.indicatorsButton)
	public void onIndicatorsButtonClicked() {
		presenter.onBackPressed();
	}

	@OnClick(R.id.tradingViewSymbolButton)
	public void onTradingViewSymbolButtonClicked() {
		presenter.openChartOnTradingView();
	}
}
