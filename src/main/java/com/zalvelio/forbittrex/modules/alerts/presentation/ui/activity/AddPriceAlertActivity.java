package com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.alerts.domain.model.PriceAlertItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;

import alerts.presenter.AddPriceAlertPresenter;
import app.base3.ThemedActivity;
import app.ui.MarketSummaryAdapter;
import app.ui.callbacks2.AlertsView;

/**
 * Adds a price alert, or edits the one whose key comes in "PRICE_ALERT_ID"
 * (Navigator.openAddPriceAlert): pick the market type, search and pick a market, then enter the
 * price, the side (above / below) and a note and save.
 */
public class AddPriceAlertActivity extends ThemedActivity implements AlertsView {

    private Context context;
    private AddPriceAlertPresenter presenter;
    private MarketSummaryAdapter marketsAdapter;

    private AppCompatSpinner mMarketSpinner;
    private EditText mSearchFilter;
    private EditText mPriceValue;
    private EditText mNoteValue;
    private SwitchCompat mSideSwitch;
    private TextView mCurrency;
    private TextView mCurrencySymbol;
    private TextView mEmptyText;
    private View mSelectedCoinView;
    private View mUnselectedCoinView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mFavoritesEmptyView;
    private TextView mFavoritesEmptyText;

    private boolean spinnerReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_price_alert);
        this.context = this;

        mMarketSpinner = findViewById(R.id.marketSpinner);
        mSearchFilter = findViewById(R.id.searchFilter);
        mPriceValue = findViewById(R.id.priceValue);
        mNoteValue = findViewById(R.id.noteValue);
        mSideSwitch = findViewById(R.id.sideSwitch);
        mCurrency = findViewById(R.id.currency);
        mCurrencySymbol = findViewById(R.id.currencySymbol);
        mEmptyText = findViewById(R.id.empty_text);
        mSelectedCoinView = findViewById(R.id.selectedCoinView);
        mUnselectedCoinView = findViewById(R.id.unselectedCoinView);
        mLoadingView = findViewById(R.id.loadingView);
        mEmptyView = findViewById(R.id.emptyView);
        mErrorView = findViewById(R.id.errorView);
        mFavoritesEmptyView = findViewById(R.id.favoritesEmptyView);
        mFavoritesEmptyText = findViewById(R.id.favorites_empty_text);

        RecyclerView marketsRecyclerView = findViewById(R.id.marketsRecyclerView);
        marketsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        marketsAdapter = new MarketSummaryAdapter(this);
        marketsAdapter.setListener(new MarketSummaryAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MarketSummaryItem item) {
                presenter.selectMarket(item);
            }
        });
        marketsRecyclerView.setAdapter(marketsAdapter);

        String alertKey = getIntent().getStringExtra("PRICE_ALERT_ID");
        presenter = new AddPriceAlertPresenter(this, context, this, alertKey);

        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.applyFilter(s.toString());
            }
        });
        setClick(R.id.clearIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchFilter.setText("");
            }
        });
        setClick(R.id.closeFavoritesButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.closeScreen();
            }
        });
        setClick(R.id.coinTitleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleNameSort();
            }
        });
        setClick(R.id.priceTitleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.togglePriceSort();
            }
        });
        setClick(R.id.priceLabel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        presenter.init();
        presenter.reload();
    }

    private void setClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    /** Saves the alert with the entered price, side and note. */
    private void submit() {
        String price = mPriceValue.getText() != null ? mPriceValue.getText().toString() : "";
        String note = mNoteValue.getText() != null ? mNoteValue.getText().toString() : "";
        presenter.submitPriceAlert(price, note, mSideSwitch.isChecked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onScreenResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.markCancelled();
    }

    @Override
    public void showLoading() {
        if (mSelectedCoinView != null) mSelectedCoinView.setVisibility(View.VISIBLE);
        if (mUnselectedCoinView != null) mUnselectedCoinView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (mFavoritesEmptyView != null) mFavoritesEmptyView.setVisibility(View.GONE);
    }

    /** Fills the market type picker. */
    @Override
    public void showPriceList(ArrayList items, int selected) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerReady = false;
        mMarketSpinner.setAdapter(adapter);
        if (selected >= 0 && selected < items.size()) mMarketSpinner.setSelection(selected);
        mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call comes from setting the adapter, not from the user.
                if (spinnerReady) presenter.selectMarketType(position);
                spinnerReady = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /** Fills the form with the alert being edited. */
    @Override
    public void showAlertDialog(PriceAlertItem alertItem, boolean isAbove, String note) {
        if (alertItem == null) return;
        mPriceValue.setText(String.valueOf(alertItem.getPrice()));
        mSideSwitch.setChecked(isAbove);
        mNoteValue.setText(note != null ? note : "");
        if (mCurrency != null) mCurrency.setText(alertItem.getMarket());
        if (mCurrencySymbol != null) mCurrencySymbol.setText(alertItem.getTradingMarket());
    }

    @Override
    public void showEmptyState() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showRetryMessage() {
        Toast.makeText(context, R.string.price, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearAlerts() {
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
    }

    /** Shows the chosen market in the form, with its last price as the starting price. */
    @Override
    public void showMarketSummary(MarketSummaryItem item) {
        if (item == null) return;
        if (mCurrency != null) mCurrency.setText(item.getCurrency());
        if (mCurrencySymbol != null) mCurrencySymbol.setText(item.getTradingMarket());
        if (mPriceValue.getText() == null || mPriceValue.getText().length() == 0) {
            mPriceValue.setText(String.valueOf(item.getLast()));
        }
    }

    @Override
    public void onAlertsLoaded() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAlertsCleared() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAlertsRefreshed() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    /** The markets that match the search, in the current sort order. */
    @Override
    public void showFilteredItems(ArrayList items, String sortOrder) {
        marketsAdapter.setItems(items);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** The list load ended (the presenter calls this after a good load too; errors come through showError). */
    @Override
    public void showNoConnection() {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = findViewById(R.id.swipe_refresh_layout);
        if (refresh != null) refresh.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        if (mErrorView != null) mErrorView.setVisibility(View.VISIBLE);
        TextView errorText = findViewById(R.id.error_text);
        if (errorText != null) errorText.setText(message);
    }

    @Override
    public void onAlertSaved() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showSortedItems(ArrayList items, int orderBy) {
        marketsAdapter.setItems(new ArrayList());
    }

    @Override
    public void showAlertItems(ArrayList favorites) {
        if (mFavoritesEmptyView != null) {
            mFavoritesEmptyView.setVisibility(favorites == null || favorites.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dismissDialog() {
        if (mSelectedCoinView != null) mSelectedCoinView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        if (mFavoritesEmptyText != null) mFavoritesEmptyText.setText(message);
        if (mFavoritesEmptyView != null) mFavoritesEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateItems(ArrayList items, int position) {
        if (mEmptyText != null && items != null && position >= 0 && position < items.size()) {
            mEmptyText.setText(String.valueOf(items.get(position)));
        }
    }

    @Override
    public void showRefreshing() {
        if (mUnselectedCoinView != null) mUnselectedCoinView.setVisibility(View.VISIBLE);
    }
}
