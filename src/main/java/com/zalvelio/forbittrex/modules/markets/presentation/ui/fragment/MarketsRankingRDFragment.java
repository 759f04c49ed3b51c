/*
 * Shows a sortable, searchable list of market summaries, with one spinner for the symbol and one
 * for the quote, acting as the view for MarketsPresenter. onCreateView inflates and binds the
 * layout, and onActivityCreated then creates the presenter, initialises it and wires the refresh,
 * search and editor listeners. The presenter calls back into initViews, showMarkets,
 * showSortedMarkets, updateMarkets and the loading, empty and error toggles. User input goes the
 * other way: header taps, spinner picks, search text and menu items all call presenter methods,
 * and the presenter answers with fresh list data. The initializing flag holds back presenter
 * refreshes from onResume and menu inflation until setup has finished.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import app.util.MarketFormatUtils;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import app.base3.ThemedActivity;

import app.ui.callbacks.MarketListListener;

import app.base4.InflatedFragment;

import app.presenter2.MarketsPresenter;

import adapter2.MarketRankingVolumeAdapter2;

import app.util.DialogHelper3;

public class MarketsRankingRDFragment extends InflatedFragment implements MarketListListener {

  /**
   * Filled by showSortedMarkets; choosing a position calls selectSymbol with that index.
   */
  @BindView(R.id.fiatSpinner) Spinner mFiatSpinner;
  /**
   * Filled by updateMarkets; choosing a position calls selectQuote. The spinner is disabled when
   * there is at most one entry.
   */
  @BindView(R.id.marketSpinner) AppCompatSpinner mMarketSpinner;
  @BindView(R.id.marketsRecyclerView) RecyclerView mMarketsRecyclerView;
  @BindView(R.id.emptyView) ViewGroup mEmptyView;
  @BindView(R.id.errorView) ViewGroup mErrorView;
  @BindView(R.id.error_text) TextView mErrorText;
  @BindView(R.id.empty_text) TextView mEmptyText;
  @BindView(R.id.searchFilter) EditText mSearchFilter;
  @BindView(R.id.coinTitle) TextView mCoinTitle;
  @BindView(R.id.priceTitle) TextView mPriceTitle;
  @BindView(R.id.incrementTitle) TextView mIncrementTitle;
  @BindView(R.id.volumeTitle) TextView mVolumeTitle;
  @BindView(R.id.volumeTitleView) ViewGroup mVolumeTitleView;
  @BindView(R.id.coinSortIcon) ImageView mCoinSortIcon;
  @BindView(R.id.priceSortIcon) ImageView mPriceSortIcon;
  @BindView(R.id.incrementSortIcon) ImageView mIncrementSortIcon;
  @BindView(R.id.volumeSortIcon) ImageView mVolumeSortIcon;
  @BindView(R.id.loadingView) View mLoadingView;
  @BindView(R.id.loadingImage) ImageView mLoadingImage;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Comes from onCreateView and is released in onDestroy.
   */
  private Unbinder unbinder;
  /**
   * Set in onActivityCreated; until then onCreateOptionsMenu does not inflate its menu.
   */
  private ThemedActivity host;

  /**
   * Null until onCreateOptionsMenu finds the item, and showPriceAlertsItem does nothing while it
   * is null.
   */
  private MenuItem priceAlertsMenuItem;

  /**
   * Null until onActivityCreated. onDestroy, setInitializing and refreshMarkets check for null;
   * the other callers depend on running later in the lifecycle.
   */
  private MarketsPresenter presenter;
  /**
   * Starts true and is cleared at the end of onActivityCreated. setInitializing can also change it
   * from outside.
   */
  private boolean initializing = true;
  private MarketRankingVolumeAdapter2 adapter;

  // Gives the spinner listeners access to the presenter
  static MarketsPresenter presenterOf(MarketsRankingRDFragment fragment) {
    return fragment.presenter;
  }

  /**
   * Reports the error in a modal dialog titled with the attention string.
   */
  @Override public void showError(String error) {
    DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), error, false);
  }

  @Override
  public void showMarkets(ArrayList<MarketSummaryItem> markets, String type, String market, String quote) {
    if(mCoinTitle != null){
      if(type.equalsIgnoreCase("name_top_down")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("name_down_top")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("name_volume_down")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("name_volume_top")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("price_top_down")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("price_down_top")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
      }else if(type.equalsIgnoreCase("increment_top_down")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
      }else if(type.equalsIgnoreCase("increment_down_top")){
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
      }

      // Needs the adapter created in initViews. The selected market and quote go along with the
      // items.
      adapter.updateItems(markets, market, quote);
    }
  }

  @Override public void showSortedMarkets(final ArrayList<String> markets, final int selectedMarket) {
    // Each call builds a new adapter and attaches a new listener to the spinner.
    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.context, R.layout.spinner_fiat_main_item, markets);
    arrayAdapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
    mFiatSpinner.setAdapter(arrayAdapter);
    mFiatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed as an index into the markets list just shown.
        presenterOf(MarketsRankingRDFragment.this).selectSymbol(position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    if(mFiatSpinner != null){
      // The stored selection is applied only while it is a valid index. For example, with 3
      // entries, selectedMarket 3 is skipped.
      if (markets.size() > selectedMarket) {
        mFiatSpinner.setSelection(selectedMarket);
      }
    }
  }

  @Override public void hideLoading() {
    if(mLoadingView != null){
      mLoadingView.setVisibility(View.GONE);
    }
  }

  @Override public void showLoading() {
    if(mLoadingView != null){
      mLoadingView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds the adapter and list layout once. The click listener reads the presenter field at click
   * time, not at setup.
   */
  @Override public void initViews() {
    adapter =new MarketRankingVolumeAdapter2(getActivity());

    adapter.setListener(new MarketRankingVolumeAdapter2.OnVolumeItemClickListener() {
      @Override public void onItemClick(MarketSummaryItem volume) {
        presenter.onMarketClick(volume);
      }
    });
    LinearLayoutManager recylerViewLayoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    mMarketsRecyclerView.setLayoutManager(recylerViewLayoutManager);
    recylerViewLayoutManager.setItemPrefetchEnabled(true);
    // Tells the RecyclerView that its own size does not depend on how many items the adapter
    // holds.
    mMarketsRecyclerView.setHasFixedSize(true);
    mMarketsRecyclerView.setAdapter(adapter);
    // Before the first showMarkets, the increment column is shown as the active sort.
    mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
    mVolumeTitleView.setVisibility(View.VISIBLE);

    // Tints a library popup background with the theme's primary background colour. Any failure is
    // swallowed, and the spinner then keeps its default popup.
    try{
      Drawable popupBackground = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
      DrawableCompat.setTint(popupBackground, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
      mMarketSpinner.setPopupBackgroundDrawable(popupBackground);
    }catch (Exception e){

    }
  }

  @Override public void hideEmptyView() {
    mEmptyView.setVisibility(View.GONE);
  }

  /**
   * Guarded on the bound text view; hideErrorView below does no such check.
   */
  @Override public void showErrorView(String error) {
    if(mErrorText != null){
      mErrorText.setText(error);
      mErrorView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideErrorView() {
    mErrorView.setVisibility(View.GONE);
  }

  @Override public void showEmptyView(String message) {
    mEmptyText.setText(message);
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override public void showPriceAlertsItem() {
    if(priceAlertsMenuItem != null){
      priceAlertsMenuItem.setVisible(true);
    }
  }

  /**
   * setText("") also fires the search watcher, so the presenter sees the empty filter twice: once
   * here and once from afterTextChanged.
   */
  @OnClick(2131297140)
  public void onClearIconButtonPressed(){
    mSearchFilter.setText("");
    presenter.filterMarkets("");
    hideKeyboard();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The hosting activity must be a ThemedActivity, or this cast throws ClassCastException.
    host = (ThemedActivity) getActivity();
    MarketFormatUtils.applyAppLocale(host.getBaseContext());

    mSwipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorPrimary)
    );

    // The spinner indicator is dismissed at once, and refreshSettings does the actual reload.
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        presenter.refreshSettings();
      }
    });

    // Created after the refresh listener is set. That is fine because the listener reads the field
    // only when a refresh happens.
    presenter = new MarketsPresenter(this, context, host, this);
    presenter.init();

    // Filter the markets as the search text changes
    mSearchFilter.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each edit re-filters using the full current text of the search field.
        presenter.filterMarkets(mSearchFilter.getText().toString());
      }
    });

    // the done button in the keyboard
    mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action. Other actions return false, so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          hideKeyboard();
          return true;
        }
        else {
          return false;
        }
      }
    });
    // Cleared last, so only lifecycle calls after full setup trigger refreshes.
    initializing = false;
  }

  @OnClick(2131297299)
  public void onCoinTitleView(){
    presenter.toggleNameSort();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the framework never calls onCreateOptionsMenu for this fragment.
    setHasOptionsMenu(true);
  }

  /**
   * The menu is inflated only when the host is set, setup is done and the fragment is visible.
   * Otherwise the existing menu is left alone, and findItem may return null. The presenter is
   * notified in every case.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (host != null && inflater != null && !initializing && isVisible()) {
      menu.clear();
      inflater.inflate(R.menu.markets_ranking_fragment_menu, menu);
    }
    priceAlertsMenuItem = menu.findItem(R.id.price_alerts);
    presenter.onOptionsMenuCreated();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getOrCreateView comes from the base class, and the returned view is bound again on each
    // call.
    View v = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_markets_ranking_rd);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is shut down before the view fields are released.
    if(presenter != null)
      presenter.onDestroy();

    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @OnClick(2131298333)
  public void onIncrementTitleView(){
    presenter.toggleChangeSort();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The two handled ids return true. Anything else returns false, so other handlers can take it.
    switch (item.getItemId()) {
      case R.id.btc_chart_markets:
        presenter.openDefaultPair();
        return true;
      case R.id.price_alerts:
        presenter.openPriceAlerts();
        return true;
    }
    return false;
  }

  @Override public void onPause() {
    super.onPause();
    // Leaving the screen tells the presenter that any refresh in progress is done.
    presenter.onRefreshDone();
  }

  @OnClick(2131299756)
  public void onPriceTitleView(){
    presenter.togglePriceSort();
  }

  @Override public void onResume() {
    super.onResume();

    // On the first resume, setup has only just run, so the refresh is skipped.
    if (!initializing) {
      presenter.refreshSettings();
    }
  }

  @OnClick(2131301707)
  public void onVolumeTitleView(){
    presenter.toggleVolumeSort();
  }

  public void hideKeyboard() {
    // Focus is cleared first so the field does not take the keyboard back.
    mSearchFilter.clearFocus();
    MarketFormatUtils.hideKeyboard(getActivity(), mSearchFilter);
  }

  @Override public void updateMarkets(final ArrayList<String> markets, final int selectedMarket) {
    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this.context, R.layout.spinner_fiat_main_item, markets);
    arrayAdapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
    // Works like showSortedMarkets but for quotes, and applies the selection without a bounds
    // check.
    mMarketSpinner.setAdapter(arrayAdapter);
    mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenterOf(MarketsRankingRDFragment.this).selectQuote(position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    if(mMarketSpinner != null){

      mMarketSpinner.setSelection(selectedMarket);
      // With zero or one entry, the background is wiped with CLEAR and the spinner is disabled.
      // For example, ["BTC"] leaves a plain, inert label, while ["BTC","USDT"] is tinted with the
      // primary colour and enabled.
      if(markets == null || markets.isEmpty() || markets.size() == 1){
        mMarketSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
        mMarketSpinner.setEnabled(false);
      }else{
        mMarketSpinner.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mMarketSpinner.setEnabled(true);
      }
    }
  }

  /**
   * Passing false also triggers a presenter refresh if one exists. Passing true stops onResume
   * from refreshing.
   */
  public void setInitializing(boolean initializing) {
    this.initializing = initializing;

    if (!initializing) {
      if (presenter != null) {
        presenter.refreshSettings();
      }
    }
  }

  /**
   * Asks the presenter to reset the currency. This does nothing before onActivityCreated.
   */
  public void refreshMarkets() {
    if (presenter != null) {
      presenter.resetCurrency();
    }
  }
}
