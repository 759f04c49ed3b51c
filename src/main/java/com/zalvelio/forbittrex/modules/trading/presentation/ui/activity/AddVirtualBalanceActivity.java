package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvelio.forbittrex.R;

import java.util.ArrayList;

import app.account.ui.BalanceCallback;
import app.balance.MarketBalanceAdapter;
import app.base3.ThemedActivity;
import app.trading.presenter.AddVirtualBalancePresenter;
import app.util.MarketFormatUtils;

/**
 * Sets the virtual (demo) balance of each coin: the coin list can be searched and sorted by name,
 * and a picked coin opens the edit panel where its amount is typed and saved. The screen returns
 * result 1001 when a balance was changed.
 */
public class AddVirtualBalanceActivity extends ThemedActivity implements BalanceCallback {

    private AddVirtualBalancePresenter presenter;
    private MarketBalanceAdapter adapter;

    View mLoadingView;
    View mErrorView;
    View mEmptyView;
    View mSelectedCoinViewContainer;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mMarketsRecyclerView;
    EditText mSearchFilter;
    ImageView mClearIcon;
    ImageView mCoinSortIcon;
    TextView mCurrency;
    TextView mCurrencySymbol;
    EditText mUnitsValue;
    TextView mBalanceValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_virtual_balance_item);

        mLoadingView = findViewById(R.id.loadingView);
        mErrorView = findViewById(R.id.errorView);
        mEmptyView = findViewById(R.id.emptyView);
        mSelectedCoinViewContainer = findViewById(R.id.selectedCoinViewContainer);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mMarketsRecyclerView = findViewById(R.id.marketsRecyclerView);
        mSearchFilter = findViewById(R.id.searchFilter);
        mClearIcon = findViewById(R.id.clearIcon);
        mCoinSortIcon = findViewById(R.id.coinSortIcon);
        mCurrency = findViewById(R.id.currency);
        mCurrencySymbol = findViewById(R.id.currencySymbol);
        mUnitsValue = findViewById(R.id.unitsValue);
        mBalanceValue = findViewById(R.id.balanceValue);

        adapter = new MarketBalanceAdapter(this);
        adapter.setListener(marketItem -> presenter.selectMarket(marketItem));
        mMarketsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMarketsRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.retry());
        mErrorView.setOnClickListener(v -> presenter.retry());
        findViewById(R.id.backButton).setOnClickListener(v -> presenter.back());
        findViewById(R.id.coinTitleView).setOnClickListener(v -> presenter.toggleNameSort());
        findViewById(R.id.addButton).setOnClickListener(v -> presenter.saveBalance(mUnitsValue.getText().toString()));
        findViewById(R.id.removeButton).setOnClickListener(v -> presenter.cancelEdit());
        mClearIcon.setOnClickListener(v -> mSearchFilter.setText(""));
        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                presenter.filterMarkets(s.toString());
            }
        });

        mSelectedCoinViewContainer.setVisibility(View.GONE);
        presenter = new AddVirtualBalancePresenter(this, this, this);
        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // An open edit panel closes first; otherwise the screen closes with its result.
        if (mSelectedCoinViewContainer.getVisibility() == View.VISIBLE) {
            presenter.cancelEdit();
        } else {
            presenter.back();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        mErrorView.setVisibility(View.VISIBLE);
        TextView errorText = mErrorView.findViewById(R.id.error_text);
        if (errorText != null) {
            errorText.setText(message);
        }
    }

    @Override
    public void showMarkets(ArrayList marketItems, String sortOrder) {
        adapter.setItems(marketItems);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(marketItems == null || marketItems.isEmpty() ? View.VISIBLE : View.GONE);
        // The sort arrow points down for A-Z and up for Z-A.
        mCoinSortIcon.setRotation("name_down_top".equalsIgnoreCase(sortOrder) ? 180f : 0f);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditDialog(String currencyName, String symbol, double currentValue) {
        mCurrency.setText(currencyName);
        mCurrencySymbol.setText(symbol);
        mUnitsValue.setText(currentValue > 0 ? MarketFormatUtils.formatAmountNoGroup(currentValue, false) : "");
        mUnitsValue.setError(null);
        mBalanceValue.setText(MarketFormatUtils.formatAmountNoGroup(currentValue, false));
        mSelectedCoinViewContainer.setVisibility(View.VISIBLE);
        mUnitsValue.requestFocus();
    }

    @Override
    public void hideEditDialog() {
        mSelectedCoinViewContainer.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mUnitsValue.getWindowToken(), 0);
        }
    }

    @Override
    public void showInvalidAmount() {
        mUnitsValue.setError(getString(R.string.invalid_amount_error));
    }

    @Override
    public void showAmountTooHigh() {
        mUnitsValue.setError(getString(R.string.invalid_balance_amount_error));
    }

    @Override
    public void showSavedBalance(double savedBalance) {
        mBalanceValue.setText(MarketFormatUtils.formatAmountNoGroup(savedBalance, false));
        Toast.makeText(this, mCurrencySymbol.getText() + " " + mBalanceValue.getText(), Toast.LENGTH_SHORT).show();
        hideEditDialog();
        adapter.notifyDataSetChanged();
    }
}
