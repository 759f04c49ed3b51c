/*
 * Screen for repaying borrowed margin balances: a searchable, sortable list of coin balances, a
 * detail panel for the chosen coin, a units field and a repay button. Views are bound in
 * onCreateView, then onActivityCreated builds a MarginBalancePresenter with this fragment as its
 * view and wires the refresh, search and keyboard listeners to it. User actions go to the
 * presenter, and the presenter talks back through the overridden view methods, such as
 * setupBalanceList, updateBalanceList, showSelectedCoin and showConfirmationDialog. The repay path
 * is onRepayButtonPressed, then onRepayAmountEntered, then a confirmation dialog whose accept
 * button calls onRepayConfirmed. The hidden flag, set here and in onHiddenChanged, decides whether
 * onResume asks the presenter to retry.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import app.util.MarketFormatUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.balance.BalanceAdapter4;
import app.balance.BalanceV2Adapter;
import app.base4.InflatedFragment;
import app.core.UserPrefs;
import app.trading.presenter.MarginBalancePresenter;
import app.util.DialogHelper3;
import app.util.TradingConstants;
import app.account.ui.OrderUpdateListener;

public class RepayBalanceFragment extends InflatedFragment implements OrderUpdateListener {

    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.balancesRecyclerView)
    RecyclerView mBalancesRecyclerView;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.selectedCoinContainer)
    View mSelectedCoinContainer;
    @BindView(R.id.selectedCoinView)
    View mSelectedCoinView;
    @BindView(R.id.unselectedCoinView)
    View mUnselectedCoinView;
    @BindView(R.id.currency)
    TextView mCurrency;
    @BindView(R.id.currencySymbol)
    TextView mCurrencySymbol;
    @BindView(R.id.currency_icon)
    ImageView mCurrencyIcon;
    @BindView(R.id.availableValue)
    TextView mAvailableValue;
    @BindView(R.id.borrowedValue)
    TextView mBorrowedValue;
    @BindView(R.id.interestValue)
    TextView mInterestValue;
    @BindView(R.id.allBorrowedValue)
    TextView mAllBorrowedValue;
    @BindView(R.id.unitsValue)
    EditText mUnitsValue;
    @BindView(R.id.symbol)
    TextView mSymbol;

    @BindView(R.id.searchFilter)
    EditText mSearchFilter;

    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;
    @BindView(R.id.balanceSortIcon)
    ImageView mBalanceSortIcon;
    @BindView(R.id.coinTitle)
    TextView mCoinTitle;

    private Unbinder unbinder;

    private MarginBalancePresenter presenter;
    private BalanceV2Adapter marginAdapter;
    private BalanceAdapter4 balanceAdapter;

    /**
     * False until the first fade-out of the unselected placeholder finishes; it decides which
     * branch showSelectedCoin takes.
     */
    private boolean coinSelected = false;

    /**
     * Set by casting the host in onActivityCreated, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private BorrowRepayBalanceActivity activity;

    /**
     * Starts true and only becomes false at the end of onActivityCreated, once the presenter
     * exists; onResume checks it before calling onRetry.
     */
    private boolean hidden = true;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (BorrowRepayBalanceActivity) getActivity();

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        // The swipe spinner is switched off at once, and the reload itself is left to
        // presenter.onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        presenter.onRefresh();
                    }
                }
        );

        // Created here, after onCreateView has bound the views, so any view callback made during
        // initialize finds its fields set.
        presenter = new MarginBalancePresenter(this, context, activity);
        presenter.initialize();


        mSearchFilter.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit sends the whole current text, so deleting every character
                        // sends an empty filter.
                        presenter.applyFilter(mSearchFilter.getText().toString());
                    }
                }
        );

        mSearchFilter.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the Done action is consumed, by closing the keyboard; returning
                        // false for other actions leaves them to the default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            hideSearchKeyboard();
                            return true;
                        }
                        return false;
                    }
                }
        );

        hidden = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not receive the toolbar home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = getOrCreateView(inflater, parent, savedInstanceState, R.layout.fragment_repay_balance);
        // The Unbinder is kept so onDestroy can null the bound views; after that, callbacks that
        // guard a view against null simply skip their work.
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding runs before the presenter is marked destroyed, and both are null-checked
        // because onDestroy can run when onCreateView or onActivityCreated never did.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.markDestroyed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStart();
    }

    /**
     * The toolbar's up arrow leaves the borrow / repay screen like the back key.
     */
    private void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false hands every other menu item to other handlers; only home is consumed.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        goBack();
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Stored so a later onResume knows whether the fragment is on screen.
        this.hidden = hidden;

        // Showing the fragment again reloads its data; the presenter check covers onHiddenChanged
        // arriving before onActivityCreated.
        if (!hidden && presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment does not retry on resume; it reloads when onHiddenChanged shows it
        // instead.
        if (!hidden) {
            presenter.onRetry();
        }
    }

    public void hideSearchKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep a blinking
        // cursor.
        mSearchFilter.clearFocus();
        MarketFormatUtils.hideKeyboard(context, mSearchFilter);
    }

    @OnClick(R.id.coinTitle)
    public void onCoinTitleView() {
        presenter.toggleNameSort();
    }

    @OnClick(R.id.titleView)
    public void onBalanceTitleView() {
        presenter.toggleBalanceSort();
    }

    @OnClick(R.id.btnClearSearch)
    public void onClearIconButtonPressed() {
        mSearchFilter.setText("");
        presenter.applyFilter("");
        hideSearchKeyboard();
    }

    @OnClick(R.id.btnMax)
    public void onMaxButtonPressed() {
        if (null != presenter) {
            // The fragment only signals the request; setUnitsValue is the method that writes a
            // number into the units field.
            presenter.onShowTotal();
        }
    }

    @OnClick(R.id.btnRepay)
    public void onRepayButtonPressed() {
        if (null != mUnitsValue && null != presenter) {
            // The text goes to the presenter as typed, empty or not; this fragment does no
            // parsing.
            String amount = mUnitsValue.getText().toString();
            presenter.onRepayAmountEntered(amount);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showMissingUnitsMessage() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), "Please, introduce the coin units", false);
    }

    @Override
    public void showInvalidAmountMessage() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), "Invalid amount", false);
    }

    @Override
    public void updateBalanceList(ArrayList items, String sort) {
        if (mCoinTitle != null) {
            // Each known sort key lights one header's icon and turns the other off, for example
            // "balance_top" gives the balance icon sort_up and the coin icon sort_off. An unknown
            // key leaves both icons unchanged but still updates the list.
            if (sort.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("balance_down")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("balance_top")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }

            // balanceAdapter is only created by setupBalanceList, so that must have run before
            // this call.
            balanceAdapter.setItems(items);
        }
    }

    @Override
    public void showMarginBalanceList(ArrayList items, String sort) {
        // In the margin list the balance sort icon is hidden, so of the icon changes below only
        // the coin icon shows.
        mBalanceSortIcon.setVisibility(View.GONE);

        // Each call builds a fresh adapter and layout manager and replaces whatever the list
        // showed before, including a BalanceAdapter4 from setupBalanceList.
        marginAdapter = new BalanceV2Adapter(activity);
        marginAdapter.setListener(new BalanceV2Adapter.OnMarketActionListener() {
            @Override
            public void onItemAction(CurrencyBalanceItem item, boolean isSelected) {
                // Unlike the plain balance list, this listener forwards the adapter's selected
                // state rather than a fixed false.
                presenter.selectConvertedItem(item, isSelected);
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mBalancesRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setItemPrefetchEnabled(true);
        mBalancesRecyclerView.setHasFixedSize(true);

        mBalancesRecyclerView.setAdapter(marginAdapter);

        if (mCoinTitle != null) {
            if (sort.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("balance_down")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("balance_top")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }

            // The adapter receives the "MARGIN_ISO" string along with the items.
            marginAdapter.setItems(items, "MARGIN_ISO");
        }
    }

    @Override
    public void clearUnitsValue() {
        if (mUnitsValue != null) {
            mUnitsValue.setText("");
        }
    }

    @Override
    public void showError(String message) {
        // Only mErrorText is checked, as a sign that the views are still bound.
        if (mErrorText != null) {
            mErrorText.setText(message);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWarningMessage(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void setUnitsValue(double availableAmount) {
        try {
            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055511151231257827...; setScale(10, HALF_DOWN) cuts that to
            // 0.1000000000, and the pattern drops trailing zeros, showing "0.1". NaN or an
            // infinite value makes the constructor throw NumberFormatException, which the empty
            // catch swallows, leaving the field unchanged.
            BigDecimal bigDecimal = new BigDecimal(availableAmount).setScale(10, RoundingMode.HALF_DOWN);

            // The US locale fixes the decimal separator to a dot, and the pattern has no grouping,
            // so 1234.5 shows as "1234.5".
            DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            // The pattern allows ten fraction digits, matching the scale of 10, so this DOWN mode
            // never has digits left to drop.
            format.setRoundingMode(RoundingMode.DOWN);
            format.applyPattern("#.##########");


            mUnitsValue.setText(format.format(bigDecimal));
        } catch (final Exception e) {
        }
    }

    @Override
    public void showSelectedCoin(final String code, final String symbol, final double available, final double interest, final double borrowed, final double allBorrowed) {
        // The first selection fills the panel straight away and cross-fades the placeholder out
        // and the detail view in over 150 ms. coinSelected only flips in the fade-out's end
        // action, so a second call within those 150 ms takes this branch again.
        if (!coinSelected) {
            showCoinDetails(code, symbol, available, interest, borrowed, allBorrowed);

            if (mUnselectedCoinView != null) {
                mUnselectedCoinView.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (mUnselectedCoinView != null) {
                            mUnselectedCoinView.setVisibility(View.GONE);
                            coinSelected = true;
                        }
                    }
                }).start();
            }

            if (mSelectedCoinView != null) {
                // Alpha is set to 0 before the view becomes visible, so it fades in from fully
                // transparent instead of flashing at full opacity.
                mSelectedCoinContainer.setVisibility(View.VISIBLE);
                mSelectedCoinView.setAlpha(0.0f);
                mSelectedCoinView.setVisibility(View.VISIBLE);
                mSelectedCoinView.animate().alpha(1.0f).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {

                    }
                }).start();
            }
        } else {
            if (mSelectedCoinView != null) {
                // Later selections fade the detail view out, swap its values while it is
                // invisible, then fade it back in, 300 ms in all.
                mSelectedCoinView.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        showCoinDetails(code, symbol, available, interest, borrowed, allBorrowed);

                        mSelectedCoinView.animate().alpha(1.0f).setDuration(150).withEndAction(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).start();
                    }
                }).start();
            }
        }
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupBalanceList() {
        // This must run before updateBalanceList, which uses the adapter created here; a tap here
        // always passes false as the selected state.
        balanceAdapter = new BalanceAdapter4(activity);
        balanceAdapter.setListener(new BalanceAdapter4.OnBalanceClickListener() {
            @Override
            public void onItemSelected(CurrencyBalanceItem item) {
                presenter.selectConvertedItem(item, false);
            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mBalancesRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setItemPrefetchEnabled(true);
        mBalancesRecyclerView.setHasFixedSize(true);

        mBalancesRecyclerView.setAdapter(balanceAdapter);

        // This matches the "name_top_down" icon that updateBalanceList shows for a name sort.
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        // Input fields only become touch-focusable after a short delay
        Handler mHandler = new Handler(Looper.getMainLooper());
        // Both views are null-checked because onDestroy may unbind them during the one-second
        // delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchFilter != null) {
                    mSearchFilter.setFocusableInTouchMode(true);
                }

                if (mUnitsValue != null) {
                    mUnitsValue.setFocusableInTouchMode(true);
                }

            }
        }, 1000);
    }

    @Override
    public void showConfirmationDialog(String message) {
        // Accepting the dialog sends the repay the user confirmed.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.onRepayConfirmed();
            }
        });
    }

    public void showCoinDetails(String code, String series, double available, double interest, double borrowed, double allBorrowed) {
        // A null series gives an empty icon name, which skips the digit check; mCurrencySymbol is
        // still set from the raw series below.
        String iconName = series != null ? series.toLowerCase() : "";
        // Icon names cannot start with a digit
        if (!iconName.isEmpty() && Character.isDigit(iconName.charAt(0))) {
            // For example "1abc" becomes "_1abc".
            iconName = "_" + iconName;
        }

        // The name is already lowercased, so the case-insensitive match catches "eur" and "usd";
        // in night mode they switch to the "_w" icon variants.
        if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "eur_w";
        } else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconName = "usd_w";
        }

        String iconPath = MarketFormatUtils.buildCoinIconPath(iconName, context);

        // A null or empty path hides the icon view instead of leaving a previous coin's image in
        // it.
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context)
                    .load(iconPath).into(mCurrencyIcon);
            mCurrencyIcon.setVisibility(View.VISIBLE);
        } else {
            mCurrencyIcon.setVisibility(View.GONE);
        }

        mCurrencySymbol.setText(series);

        mCurrency.setText(code);

        // These four amounts use the same formatting as setUnitsValue: 2.5 shows "2.5", 0 shows
        // "0", and more than ten fraction digits are rounded at the tenth.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("#.##########");

        // There is no catch here, so a NaN or infinite amount throws NumberFormatException out of
        // this method and the values after it are not updated.
        BigDecimal availableBD = new BigDecimal(available).setScale(10, RoundingMode.HALF_DOWN);

        mAvailableValue.setText(format.format(availableBD));

        BigDecimal interestBD = new BigDecimal(interest).setScale(10, RoundingMode.HALF_DOWN);

        mInterestValue.setText(format.format(interestBD));

        BigDecimal borrowedBD = new BigDecimal(borrowed).setScale(10, RoundingMode.HALF_DOWN);

        mBorrowedValue.setText(format.format(borrowedBD));

        BigDecimal allBorrowedBD = new BigDecimal(allBorrowed).setScale(10, RoundingMode.HALF_DOWN);

        mAllBorrowedValue.setText(format.format(allBorrowedBD));
    }
}
