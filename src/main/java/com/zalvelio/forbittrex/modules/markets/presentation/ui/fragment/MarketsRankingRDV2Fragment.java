/*
 * Fragment that shows a ranked list of market summaries, with sortable column headers, a search
 * box, swipe to refresh and two header buttons. Clicks, text changes and lifecycle events are
 * forwarded to a MarketListPresenter created in onActivityCreated. Results come back through the
 * overridden view callbacks such as showDetails, showLoading, onSearch and onItemSelected, and
 * these update the bound views and the adapter. A firstLoad flag controls whether onResume reloads
 * and whether the options menu is rebuilt. onDestroy marks the presenter disposed and then unbinds
 * the views.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

import app.ui.callbacks.MarketDetailListener;

import app.base4.InflatedFragment;

import app.presenter2.MarketListPresenter;

import adapter2.MarketRankingV2Adapter;

import app.util.DialogHelper3;
import app.util.MarketFormatUtils;

@SuppressWarnings("unused")
public class MarketsRankingRDV2Fragment extends InflatedFragment implements MarketDetailListener {

    /**
     * Null until onActivityCreated runs; only the two header button handlers and onDestroy check
     * for that case.
     */
    private MarketListPresenter presenter;
    private MarketRankingV2Adapter adapter;
    private ThemedActivity activity;

    private Unbinder unbinder;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.marketsRecyclerView) RecyclerView mMarketsRecyclerView;

    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;

    @BindView(R.id.emptyView) ViewGroup mEmptyView;
    @BindView(R.id.empty_text) TextView mEmptyText;

    @BindView(R.id.errorView) ViewGroup mErrorView;
    @BindView(R.id.error_text) TextView mErrorText;

    @BindView(R.id.coinTitle) TextView mCoinTitle;
    @BindView(R.id.priceTitle) TextView mPriceTitle;
    @BindView(R.id.volumeTitleView) ViewGroup mVolumeTitleView;
    @BindView(R.id.volumeTitle) TextView mVolumeTitle;
    @BindView(R.id.incrementTitle) TextView mIncrementTitle;

    @BindView(R.id.coinSortIcon) ImageView mCoinSortIcon;
    @BindView(R.id.volumeSortIcon) ImageView mVolumeSortIcon;
    @BindView(R.id.priceSortIcon) ImageView mPriceSortIcon;
    @BindView(R.id.incrementSortIcon) ImageView mIncrementSortIcon;

    @BindView(R.id.searchFilter) EditText mSearchFilter;

    @BindView(R.id.tradingModeValue) TextView mTradingModeValue;
    @BindView(R.id.tradingMarketButtonValue) TextView mTradingMarketButtonValue;

    private MenuItem priceAlertsItem;
    /**
     * True until the end of onActivityCreated and also settable through setFirstLoad; while it is
     * true, onResume skips the reload and onCreateOptionsMenu keeps the existing menu.
     */
    private boolean firstLoad = true;

    @OnClick(R.id.tradingModeValue)
    public void onTradingModeButtonPressed() {
        // The null check turns a click that arrives before the presenter exists into a no-op.
        if (presenter != null) {
            presenter.onMarketTypeClicked();
        }
    }

    @OnClick(R.id.tradingMarketButtonValue)
    public void onTradingMarketButtonPressed() {
        if (presenter != null) {
            presenter.onQuoteClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on every onCreateView call, and the stored unbinder is replaced each time.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_markets_ranking_v2_rd);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a ThemedActivity, or this cast throws ClassCastException.
        activity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // Passing the same color three times gives the refresh spinner a single color.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the presenter's refresh call does the
                // actual reload.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.refresh();
            }
        });

        // The presenter is created after the swipe listener is attached, but that listener only
        // reads the presenter later, when the user pulls to refresh.
        presenter = new MarketListPresenter(this, context, activity, this);
        presenter.onLoadingFinished();

        // Filtering runs after every edit and always uses the full current text, not just the
        // changed part.
        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.filterItems(mSearchFilter.getText().toString());
            }
        });
        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 6 is the IME "done" action
                if(actionId == 6){
                    hideSearchKeyboard();
                    // Returning true consumes the done action so its default handling is skipped;
                    // any other action returns false and is handled normally.
                    return true;
                }
                return false;
            }
        });

        // onActivityCreated runs before onResume, so the flag is already false at the first
        // onResume and reloadFromStart runs then as well, unless setFirstLoad(true) was called in
        // between.
        firstLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstLoad) {
            // Assumes the presenter exists, which holds once onActivityCreated has run.
            presenter.reloadFromStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // The menu is replaced only when all four conditions hold; otherwise it keeps whatever
        // items it already had.
        if (activity != null && menuInflater != null && !firstLoad && isVisible()) {
            menu.clear();
            menuInflater.inflate(R.menu.markets_ranking_fragment_menu, menu);
        }

        // May be null when the current menu has no price alerts item; onClearSearch checks for
        // that before using it.
        priceAlertsItem = menu.findItem(R.id.price_alerts);

        // Called on every menu creation and assumes the presenter is already set.
        presenter.onFilterClicked();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.price_alerts:
                presenter.onPriceAlertsClicked();
                return true;
            case R.id.btc_chart_markets:
                presenter.openBtcMarket();
                return true;
        }

        // Returning false for any other item lets the system keep dispatching it.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The presenter is notified on every pause.
        presenter.onPageShown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is marked disposed before the views are unbound; after that, the callbacks
        // that check a view for null quietly skip their work.
        if (presenter != null) {
            presenter.markDisposed();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.coinTitleView)
    public void onCoinTitleView() {
        // Each header click only reports which column was tapped; the presenter picks the
        // direction and reports it back through the sortType in showDetails.
        presenter.onNameSortClicked();
    }

    @OnClick(R.id.volumeTitleView)
    public void onVolumeTitleView() {
        presenter.onVolumeSortClicked();
    }

    @OnClick(R.id.priceTitleView)
    public void onPriceTitleView() {
        presenter.onPriceSortClicked();
    }

    @OnClick(R.id.incrementTitleView)
    public void onIncrementTitleView() {
        presenter.onIncrementSortClicked();
    }

    @OnClick(R.id.clearIcon)
    public void onClearIconButtonPressed() {
        // Setting the text also fires the text watcher, so the presenter receives the empty filter
        // twice, once from the watcher and once from the next line.
        mSearchFilter.setText("");
        presenter.filterItems("");
        hideSearchKeyboard();
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;

        // Passing false also triggers a refresh when the presenter exists; passing true only sets
        // the flag.
        if (!firstLoad) {
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    public void hideSearchKeyboard() {
        // The null check covers calls made after unbind has cleared the field.
        if (mSearchFilter != null) {
            mSearchFilter.clearFocus();
            MarketFormatUtils.hideKeyboard(getActivity(), mSearchFilter);
        }
    }

    @Override
    public void showError(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void setupMarketsList() {
        // Each call creates a new adapter, and item taps are sent to the presenter.
        adapter = new MarketRankingV2Adapter(getActivity());
        adapter.setListener(new MarketRankingV2Adapter.OnMarketItemClickListener() {
            @Override
            public void onItemClick(MarketSummaryItem item) {
                presenter.onMarketItemClick(item);
            }
        });

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mMarketsRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setItemPrefetchEnabled(true);
        // Tells the RecyclerView that content changes do not change its own size, which lets it
        // skip some layout passes.
        mMarketsRecyclerView.setHasFixedSize(true);
        mMarketsRecyclerView.setAdapter(adapter);

        // The increment column shows the downward icon until the first showDetails call sets all
        // four icons.
        mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        mVolumeTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showDetails(ArrayList marketsList, String sortType, String volumeFiat, String selectedCurrency) {
        // mCoinTitle is used as the sign that the views are still bound; the four sort icons and
        // the adapter are then used without further checks. For example, "price_down_top" sets the
        // price icon to sort_up and the other three to sort_off. A sortType that matches no branch
        // leaves the icons as they were but still updates the items, and a null sortType throws.
        if (mCoinTitle != null) {
            if (sortType.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("name_volume_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("name_volume_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("price_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("price_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortType.equalsIgnoreCase("increment_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
            } else if (sortType.equalsIgnoreCase("increment_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mVolumeSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
            }

            // The adapter must already exist, which requires setupMarketsList to have run first.
            adapter.updateItems(marketsList, volumeFiat, selectedCurrency);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmpty() {
        // Only the error view is hidden here; the empty view is left as it is.
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onSearch(String text) {
        // The given text is shown in the empty view, which is made visible.
        mEmptyText.setText(text);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClearSearch() {
        // Guards against a menu that has no price alerts item.
        if (priceAlertsItem != null) {
            priceAlertsItem.setVisible(true);
        }
    }

    @Override
    public void onItemSelected(String exchange) {
        // Shows the given text in the error view and makes it visible, but only while the views
        // are bound.
        if (mErrorText != null) {
            mErrorText.setText(exchange);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMarketSelected(String marketName) {
        // Both header buttons show text supplied by the presenter; neither setter checks for
        // unbound views.
        mTradingModeValue.setText(marketName);
    }

    @Override
    public void showLogin(String loginName) {
        mTradingMarketButtonValue.setText(loginName);
    }
}
