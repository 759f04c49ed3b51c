/*
 * Shows a paged, filterable transaction history as the view side of TransactionHistoryPresenter,
 * with rows drawn by TransactionHistoryAdapter2. The fragment creates the presenter once its
 * activity exists, and the presenter drives the screen through the BalanceListener callbacks:
 * setupList, the filter spinners, setTransactions, and the loading, empty and error panels.
 * Scrolling near the list end calls loadMore, which requests the next page. setTransactions
 * appends it and resets the loadingMore and hasMore flags the scroll listener reads. Spinner
 * picks, swipe-to-refresh, reappearing and resuming all go back to the presenter, and onDestroy
 * unbinds the views and cancels its requests.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;

import app.base3.ThemedActivity;

import app.base4.InflatedFragment;

import app.account.ui.BalanceListener;

import app.balance.TransactionHistoryAdapter2;

import app.trading.presenter.TransactionHistoryPresenter;

import app.util.MarketFormatUtils;

import app.net.tls.EndlessScrollListener;

public class TransactionsHistoryRDV2Fragment extends InflatedFragment implements BalanceListener {

    /**
     * Null until onActivityCreated builds it, so the menu, hidden-change and click handlers check
     * it first.
     */
    private TransactionHistoryPresenter presenter;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.transactionsHistoryRecyclerView)
    RecyclerView mTransactionsHistoryRecyclerView;

    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;

    @BindView(R.id.errorView) ViewGroup mErrorView;
    @BindView(R.id.error_text) TextView mErrorText;

    @BindView(R.id.emptyView) ViewGroup mEmptyView;
    @BindView(R.id.empty_text) TextView mEmptyText;

    @BindView(R.id.symbolFilterSpinner)
    AppCompatSpinner mSymbolFilterSpinner;
    @BindView(R.id.typeFilterSpinner)
    AppCompatSpinner mTypeFilterSpinner;

    private Unbinder unbinder;

    /**
     * The host activity cast to ThemedActivity; any other host type makes onActivityCreated throw
     * ClassCastException.
     */
    private ThemedActivity activity;

    /**
     * Starts from the "isHidden" argument and follows onHiddenChanged afterwards; it is exposed
     * through isFragmentHidden and suppresses the options menu.
     */
    private boolean hidden;
    private TransactionHistoryAdapter2 adapter;

    /**
     * True from the moment the scroll listener asks for another page until setTransactions
     * delivers it.
     */
    private boolean loadingMore = false;
    /**
     * Initialized by setupList from the starting page, then replaced by each setTransactions call.
     */
    private boolean hasMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The activity field is null until onActivityCreated, so early menu calls build nothing.
        if (activity == null || inflater == null) return;
        if(hidden) {
            return;
        }
        // Clearing first leaves only this fragment's items in the menu.
        menu.clear();
        inflater.inflate(R.menu.transactions_history_fragment_menu, menu);
        if(presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Returning false passes every item on to other handlers, such as the activity.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_transactions_history_v2_rd, container, false);
        // Stored so that onDestroy can unbind the views.
        unbinder = ButterKnife.bind(TransactionsHistoryRDV2Fragment.this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound view fields are already set.
        activity = (ThemedActivity) getActivity();
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        // The refresh indicator cycles through one color, given three times.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is cleared immediately instead of staying visible during the
                // refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onRefresh();
            }
        });
        hidden = false;
        // Missing arguments or a missing "isHidden" key leave hidden false, since getBoolean
        // defaults to false.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            hidden = bundle.getBoolean("isHidden");
        }
        // Created after hidden is read, so the presenter's view of isFragmentHidden matches the
        // arguments from the start.
        presenter = new TransactionHistoryPresenter(this, context, activity, this);
        presenter.resetTransactions();
    }

    @Override
    public void setupList(ArrayList options, int page, final int visibleThreshold) {
        adapter = new TransactionHistoryAdapter2(getActivity(), options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mTransactionsHistoryRecyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        mTransactionsHistoryRecyclerView.setHasFixedSize(true);
        mTransactionsHistoryRecyclerView.setAdapter(adapter);
        mTransactionsHistoryRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public int getVisibleThreshold() {
                    return visibleThreshold;
                }

                @Override
                public boolean isLoading() {
                    return hasMore;
                }

                @Override
                public boolean isLastPage() {
                    return loadingMore;
                }

                @Override
                protected void loadMore() {
                    // Set before asking the presenter, so that setTransactions can reset it once
                    // rows arrive.
                    loadingMore = true;
                    presenter.loadNextPage();
                }

        });
        // For example, page 2 shows the loading row and sets hasMore to false. Page 1, or 0,
        // removes the row and sets hasMore to true.
        if (page > 1) {
            adapter.showLoadingRow();
            hasMore = false;
        } else {
            adapter.removeLoadingRow();
            hasMore = true;
        }
    }

    @Override
    public void setSymbolOptions(ArrayList options, int selected) {
        if (mSymbolFilterSpinner != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_transactions_history_main_item, options);
            dataAdapter.setDropDownViewResource(R.layout.spinner_transactions_history_layout);
            mSymbolFilterSpinner.setAdapter(dataAdapter);
            mSymbolFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onAssetSelected(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent)  {
                }
            });
            // The listener is attached before this call, so the presenter may also receive this
            // starting position.
            mSymbolFilterSpinner.setSelection(selected);
            // Tints the popup background to the theme's backgroundPrimaryColor. On any exception
            // the spinner keeps its default popup background.
            try {
                Drawable drawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(drawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mSymbolFilterSpinner.setPopupBackgroundDrawable(drawable);
            } catch(Exception e) {

            }
        }
    }

    @Override
    public void setTypeOptions(ArrayList options, int selected) {
        if (mTypeFilterSpinner != null) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_transactions_history_main_item, options);
            dataAdapter.setDropDownViewResource(R.layout.spinner_transactions_history_layout);
            mTypeFilterSpinner.setAdapter(dataAdapter);
            mTypeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onTypeSelected(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent)  {
                }
            });
            mTypeFilterSpinner.setSelection(selected);
            try {
                Drawable drawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(drawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mTypeFilterSpinner.setPopupBackgroundDrawable(drawable);
            } catch(Exception e) {

            }
        }
    }

    @Override
    public void setTransactions(ArrayList transactions, boolean hasMore) {
        if (adapter != null) {
            adapter.removeLoadingRow();
            loadingMore = false;
            this.hasMore = hasMore;
            adapter.addTransactions(transactions);
            if (!hasMore) {
                adapter.showLoadingRow();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Bound views are null before onCreateView and after onDestroy, so every show and hide
        // method checks for null.
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        if (mEmptyView != null)
            mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        if (mErrorView != null) {
            // mErrorText shares mErrorView's binding lifetime, so the container check covers it.
            mErrorText.setText(error);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (mErrorView != null)
            mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String error) {
        if (mEmptyView != null) {
            mEmptyText.setText(error);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFragmentHidden() {
        return hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Safe to call without a null check, because onActivityCreated always precedes onPause.
        presenter.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Only becoming visible triggers a retry; hiding just updates the flag.
        if (!hidden) {
            if(presenter != null) {
                presenter.onRetry();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume retries, independently of the retry made when the fragment is shown again.
        presenter.onRetry();

    }

    @OnClick(R.id.symbolFilterView)
    public void onSymbolFilterViewButtonClicked() {
        if(presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // After unbind the bound fields are null, so late presenter callbacks fall through the
            // null checks.
            unbinder.unbind();
        }
        if(presenter != null) {
            // The presenter's requests are cancelled after the views are unbound.
            presenter.cancelRequests();
        }
    }
}
