/*
 * A fragment for picking a currency from a list and entering an amount to borrow. It is a passive
 * view behind BorrowBalancePresenter: onCreateView binds the layout, and onActivityCreated builds
 * the presenter and wires the search field and pull-to-refresh. After that the presenter calls
 * back into the show/hide methods here, and taps, sort toggles, search text and confirmations go
 * back to it. Two flags carry state between callbacks: hidden gates refreshes on resume, and
 * coinSelected picks between the first reveal of the coin panel and a cross-fade that swaps its
 * contents.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.content.Context;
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

import app.balance.CurrencyBalanceAdapter;
import app.balance.TransferBalanceAdapter;
import app.base4.InflatedFragment;
import app.trading.presenter.BorrowBalancePresenter;
import app.core.UserPrefs;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.account.ui.PendingTransferCallback;

public class BorrowBalanceFragment extends InflatedFragment implements PendingTransferCallback {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy; after unbinding, the
     * bound view fields become null, which is why many methods null-check them.
     */
    private Unbinder unbinder;
    /**
     * The host activity, cast in onActivityCreated; hosting this fragment elsewhere makes that
     * cast throw ClassCastException.
     */
    private BorrowRepayBalanceActivity activity;
    /**
     * Created in onActivityCreated, so click and lifecycle handlers that run before then find it
     * null; several of them check for this.
     */
    private BorrowBalancePresenter presenter;

    /**
     * Becomes true only when the fade-out in the first selectCoin call finishes; until then,
     * further selectCoin calls repeat the first-time reveal path.
     */
    private boolean coinSelected=false;
    /**
     * Starts true so that onResume does no refresh before onActivityCreated has created the
     * presenter; onHiddenChanged keeps it in step with fragment visibility.
     */
    private boolean hidden=true;


    /**
     * Recreated on every showBalances call rather than reused.
     */
    private TransferBalanceAdapter balanceAdapter;
    /**
     * Recreated on every showBorrowList call; it shares the single RecyclerView with
     * balanceAdapter, and whichever show method ran last owns it.
     */
    private CurrencyBalanceAdapter borrowAdapter;

    @BindView(R.id.selectedCoinContainer)
    View mSelectedCoinContainer;

    @BindView(R.id.currency)
    TextView mCurrency;

    @BindView(R.id.coinTitle)
    TextView mCoinTitle;

    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;

    @BindView(R.id.balanceSortIcon)
    ImageView mBalanceSortIcon;

    @BindView(R.id.balancesRecyclerView)
    RecyclerView mBalancesRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.symbol)
    TextView mSymbol;

    @BindView(R.id.unitsValue)
    EditText mUnitsValue;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.currencySymbol)
    TextView mCurrencySymbol;

    @BindView(R.id.searchFilter)
    EditText mSearchFilter;

    @BindView(R.id.unselectedCoinView)
    View mUnselectedCoinView;

    @BindView(R.id.selectedCoinView)
    View mSelectedCoinView;

    @BindView(R.id.borrowedValue)
    TextView mBorrowedValue;

    @BindView(R.id.currency_icon)
    ImageView mCurrencyIcon;

    @BindView(R.id.maxBorrowedValue)
    TextView mMaxBorrowedValue;

    @Override
    public void clearUnitsValue() {
        // Guarded because the presenter may call this after onDestroy has unbound the views.
        if (mUnitsValue!=null)
            mUnitsValue.setText("");
    }

    @Override
    public void showBalances(ArrayList balanceList, String filter) {
        // The balance sort toggle is only offered in this list mode; showBorrowList hides it.
        mBalanceSortIcon.setVisibility(View.VISIBLE);
        // Each selection is forwarded with favClick fixed to false, because this adapter's
        // listener has no favourite flag.
        this.balanceAdapter = new TransferBalanceAdapter(activity);
        this.balanceAdapter.setListener(new TransferBalanceAdapter.OnTransferSelectedListener() {
            @Override
            public void onTransferSelected(CurrencyBalanceItem item) {
                presenter.applyItem(item, false);
            }
        });


        // A new layout manager and adapter replace whatever list was attached, so switching
        // between showBalances and showBorrowList needs no cleanup.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
        this.mBalancesRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(true);
        mBalancesRecyclerView.setHasFixedSize(true);
        mBalancesRecyclerView.setAdapter(this.balanceAdapter);

        // mCoinTitle acts as a check that the views are still bound; the adapter is attached
        // either way, but items are only loaded when this passes.
        if (mCoinTitle!=null) {
            // The filter key picks which sort icon shows a direction and turns the other off; an
            // unknown key leaves both icons as they were.
            if (filter.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("balance_down")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("balance_top")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }

            this.balanceAdapter.setItems(balanceList);
        }

    }

    @Override
    public void showAlert(String message) {
        // Displays exactly what showNotice displays; they differ only in name, so the presenter
        // can tell the two cases apart.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showNotice(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showUnitsValue(double units) {
        // NaN or infinite units make the BigDecimal constructor throw NumberFormatException, which
        // the empty catch absorbs, leaving the field's previous text in place.
        try{

            // new BigDecimal(double) keeps the exact binary value, e.g. 0.1 becomes
            // 0.1000000000000000055…, and rounding to 10 places turns that back into 0.1000000000.
            BigDecimal unitsBD = new BigDecimal(units).setScale(10,RoundingMode.HALF_DOWN);

            // The US locale fixes '.' as the decimal separator whatever the device language, so
            // the presenter can parse the text back. The pattern keeps at most 10 fraction digits
            // and drops trailing zeros, so 0.1000000000 shows as "0.1" and 2.0 as "2".
            DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            decimalFormat.applyPattern("#.##########");
            mUnitsValue.setText(decimalFormat.format(unitsBD));

        } catch (Exception e){

        }
    }

    @Override
    public void showIntroduceUnitsError() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention),context.getString(R.string.introduce_units_error),false);
    }

    @Override
    public void showMaxBorrowed(double units) {
        // Zero, negative and NaN values (NaN > 0 is false) all display "-" instead of a number.
        if (units>0) {
            // Uses the same rounding and 10-digit US pattern as showUnitsValue, so the maximum and
            // the entered amount line up digit for digit.
            BigDecimal unitsBD = new BigDecimal(units).setScale(10, RoundingMode.HALF_DOWN);
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            decimalFormat.applyPattern("#.##########");
            mMaxBorrowedValue.setText(decimalFormat.format(unitsBD));
        } else {
            mMaxBorrowedValue.setText("-");
        }
    }

    @Override
    public void showSymbol(String marketName) {
        if (mSymbol!=null) {
            mSymbol.setVisibility(View.VISIBLE);
            mSymbol.setText(marketName);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView!=null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView!=null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void focusInputsDelayed() {

        // The coin sort icon is reset to descending right away, and only making the inputs
        // focusable waits.
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        Handler handler = new Handler(Looper.getMainLooper());
        // After one second the search and amount fields become focusable again; the null checks
        // cover the fragment being destroyed during the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchFilter!=null)
                    mSearchFilter.setFocusableInTouchMode(true);
                if (mUnitsValue!=null)
                    mUnitsValue.setFocusableInTouchMode(true);
            }
        }, 1000);
    }

    @Override
    public void showInvalidAmountError() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention),context.getString(R.string.invalid_amount_error),false);
    }

    @Override
    public void hideEmptyView() {
        // Unlike most view methods here this has no null check, so it must not be called after
        // onDestroy.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showBorrowList(ArrayList borrowList, String filter) {
        // Borrow mode has no balance sort, so the icon is hidden. The filter branches below can
        // still change its drawable.
        mBalanceSortIcon.setVisibility(View.GONE);
        this.borrowAdapter = new CurrencyBalanceAdapter(activity);
        this.borrowAdapter.setMarketListener(new CurrencyBalanceAdapter.MarketSelectListener() {

            @Override
            public void onMarketSelected(CurrencyBalanceItem item, boolean favClick) {
                // The adapter's favClick flag is passed through unchanged, unlike the balance
                // list, which always sends false.
                presenter.applyItem(item,favClick);
            }
        });


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
        this.mBalancesRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(true);
        mBalancesRecyclerView.setHasFixedSize(true);
        mBalancesRecyclerView.setAdapter(this.borrowAdapter);

        if (mCoinTitle!=null) {
            if (filter.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("balance_down")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (filter.equalsIgnoreCase("balance_top")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }

            // Items are tagged with the fixed "MARGIN_ISO" mode string, which the adapter receives
            // with every load.
            this.borrowAdapter.setItems(borrowList, "MARGIN_ISO");
        }
    }

    @Override
    public void showError(String s) {
        // mErrorText stands in as the bound-views check for both error views.
        if (mErrorText!=null) {
            mErrorText.setText(s);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doNothing() {

    }

    @Override
    public void selectCoin(final String currency, final String symbol, final double borrowed) {

        // First selection: the details are filled in before any animation, the placeholder fades
        // out over 150 ms, and the details panel fades in from transparent at the same time.
        if (!coinSelected) {

            showCoinDetails(currency,symbol,borrowed);
            if (mUnselectedCoinView!=null) {
                mUnselectedCoinView.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (mUnselectedCoinView != null) {
                            mUnselectedCoinView.setVisibility(View.GONE);
                            // Set inside the end action, so a second selectCoin within the 150 ms
                            // fade still sees false and takes this branch again.
                            coinSelected=true;
                        }

                    }
                }).start();
            }

            if (mSelectedCoinView!=null) {
                // Only mSelectedCoinView is checked, but the container is dereferenced as well;
                // both are bound from the same layout.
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


            // Later selections fade the panel out, swap the text and icon while it is invisible,
            // and fade it back in, so the old coin never shows with the new numbers. The whole
            // swap takes 300 ms.
            if (mSelectedCoinView!=null) {
                mSelectedCoinView.animate().alpha(0.0f).setDuration(150).withEndAction(new Runnable() {
                    @Override
                    public void run() {

                        showCoinDetails(currency,symbol,borrowed);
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
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The activity is stored before the presenter is built because the presenter constructor
        // receives it.
        this.activity = (BorrowRepayBalanceActivity) getActivity();

        this.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,R.color.colorPrimary),ContextCompat.getColor(context,R.color.colorPrimary),ContextCompat.getColor(context,R.color.colorPrimary));
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and the presenter's onResume reloads the data;
                // its loading state uses mLoadingView instead.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onResume();
            }
        });

        // Built after the refresh listener is registered but before the text watcher, whose
        // callback calls the presenter on every edit.
        this.presenter = new BorrowBalancePresenter(this, context, this.activity);

        mSearchFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including programmatic setText calls, re-filters the list with the
                // full current text.
                presenter.filterItems(mSearchFilter.getText().toString());
            }
        });

        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other editor actions return false so the
                // system handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // From here on, onResume may refresh balances.
        hidden=false;
    }


    @OnClick(R.id.balanceSortIcon)
    public void onBalanceTitleView() {
        presenter.toggleBalanceSort();
    }

    @OnClick(R.id.borrowButton)
    public void onBorrowButtonPressed() {

        if (mUnitsValue!=null && presenter!=null) {
            // The raw text, unparsed and possibly empty, is passed on; the presenter's
            // onAmountChanged receives it as entered.
            String amount = mUnitsValue.getText().toString();
            presenter.onAmountChanged(amount);
        }
    }

    @OnClick(R.id.clearIconButton)
    public void onClearIconButtonPressed() {

        // setText fires the text watcher, so filterItems("") runs from the watcher and again from
        // the next line.
        mSearchFilter.setText("");
        presenter.filterItems("");
        hideKeyboard();
    }

    @OnClick(R.id.coinTitle)
    public void onCoinTitleView() {
        presenter.toggleNameSort();
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getOrCreateView may return an earlier view, and ButterKnife rebinds the fields to
        // whichever view comes back.
        View view = this.getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_borrow_balance);

        this.unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroy() {
        // Views are unbound first, and the presenter is marked destroyed before its onDestroy, so
        // late callbacks can find the fragment torn down.
        super.onDestroy();

        if (unbinder != null) {
            this.unbinder.unbind();
        }

        if (this.presenter != null) {
            this.presenter.markDestroyed();
            this.presenter.onDestroy();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Showing the fragment reloads data through the presenter; hiding it only records the
        // state, which onResume reads.
        this.hidden=hidden;
        if (!hidden && this.presenter != null) {
            this.presenter.onResume();
        }
    }

    @OnClick(R.id.maxButton)
    public void onMaxButtonPressed() {
        if (this.presenter != null) {
            this.presenter.onMaxClicked();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Home item is always consumed and sends the user back through the host
                // activity; other items return false so the activity or other fragments can handle
                // them.
                isDarkThemed();
                if (this.activity != null) {
                    this.activity.onBackPressed();
                }

                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check is needed, since onActivityCreated, which creates the presenter, runs
        // before the fragment can pause.
        this.presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment kept hidden in a transaction skips the balance reload; onHiddenChanged
        // reloads it once it is shown.
        if (!this.hidden) {
            this.presenter.onRefreshBalances();
        }
    }

    @Override
    public void showConfirm(String message) {
        // Only the accept button is given a callback, which hands the decision back to the
        // presenter.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention),message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.onConfirmClicked();
            }});
    }

    public void hideKeyboard() {
        // Clearing focus first stops the field from grabbing the keyboard again once it is hidden.
        mSearchFilter.clearFocus();
        MarketFormatUtils.hideKeyboard(context,mSearchFilter);
    }

    public void showCoinDetails(String currency, String symbol, double borrowed) {

        // A null symbol leaves an empty path, and the icon is then hidden only if
        // buildCoinIconPath returns null or empty.
        String iconPath = "";

        if (symbol!=null) {
            // Lowercased because icon names are lowercase, e.g. "BTC" becomes "btc" and "1INCH"
            // becomes "_1inch".
            iconPath = symbol.toLowerCase();
            // icon names starting with a digit are prefixed with an underscore
            if (iconPath != null && !iconPath.isEmpty() && Character.isDigit(iconPath.charAt(0))) {
                iconPath = "_" + iconPath;
            }
        }

        // In night mode EUR and USD switch to "_w" icon names; the check ignores case because the
        // path is already lowercase.
        if (iconPath.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconPath = "eur_w";
        } else if (iconPath.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconPath = "usd_w";
        }


        String icon = MarketFormatUtils.buildCoinIconPath(iconPath, context);
        // Glide loads the icon asynchronously, and the view is shown at once.
        if (icon != null && !icon.isEmpty()) {

            Glide.with(context).load(icon).into(mCurrencyIcon);
            mCurrencyIcon.setVisibility(View.VISIBLE);
        } else {
            mCurrencyIcon.setVisibility(View.GONE);
        }

        // The symbol text is set as given, even if null, while only the icon path was lowercased.
        mCurrencySymbol.setText(symbol);
        mCurrency.setText(currency);

        // The borrowed amount goes through the same 10-place rounding and US pattern as
        // showUnitsValue. There is no try/catch here, so NaN throws NumberFormatException.
        BigDecimal borrowedBD = new BigDecimal(borrowed).setScale(10,RoundingMode.HALF_DOWN);
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.applyPattern("#.##########");
        mBorrowedValue.setText(decimalFormat.format(borrowedBD));


    }




}
