/*
 * Runs the screen for moving a coin balance from one wallet or sub-account to another, and acts as
 * the view half of a TransferPresenter. onCreate builds the presenter and hands it this activity,
 * then sends it lifecycle, search, sort, spinner and button events. The overridden show and hide
 * methods put lists, the selected coin, amounts, dialogs and loading, empty or error states on
 * screen. State lives in the presenter; this class keeps only the bound views, the balances
 * adapter and whether the selected-coin panel is showing.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.CurrencyBalanceItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.account.ui.HistoryListener;
import app.balance.CurrencyBalanceV2Adapter;
import app.base3.ThemedActivity;
import app.core.UserPrefs;
import app.trading.presenter.TransferPresenter;
import app.util.MarketFormatUtils;
import app.util.DialogHelper3;
import app.util.TradingConstants;

/**
 * The overridden methods that do not call super are the display callbacks; they guard against
 * views already nulled by unbinding, because some of them can run after onDestroy.
 */
public class TransferBalanceV2Activity extends ThemedActivity implements HistoryListener {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which sets the bound
     * view fields back to null.
     */
    private Unbinder unbinder;
    /**
     * Set in onCreate; several handlers dereference it without a null check, so they rely on
     * onCreate having finished.
     */
    private TransferPresenter presenter;
    /**
     * Created only in initBalancesList; updateSortIcons uses it without a check, so
     * initBalancesList must run before any sort update.
     */
    private CurrencyBalanceV2Adapter balancesAdapter;

    // UI
    @BindView(R.id.transferFromSpinner)
    AppCompatSpinner mTransferFromSpinner;
    @BindView(R.id.transferToSpinner)
    AppCompatSpinner mTransferToSpinner;
    @BindView(R.id.marketFromSpinner)
    AppCompatSpinner mMarketFromSpinner;
    @BindView(R.id.marketToSpinner)
    AppCompatSpinner mMarketToSpinner;
    @BindView(R.id.marketToView)
    View mMarketToView;
    @BindView(R.id.marketFromView)
    View mMarketFromView;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.currency)
    TextView mCurrency;
    @BindView(R.id.currency_icon)
    ImageView mCurrencyIcon;
    @BindView(R.id.currencySymbol)
    TextView mCurrencySymbol;
    @BindView(R.id.coinTitle)
    TextView mCoinTitle;
    @BindView(R.id.balanceValue)
    TextView mBalanceValue;
    @BindView(R.id.balancesRecyclerView)
    RecyclerView mBalancesRecyclerView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.empty_select_coin_text)
    TextView mEmptySelectCoinText;
    @BindView(R.id.searchFilter)
    EditText mSearchFilter;
    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;
    @BindView(R.id.balanceSortIcon)
    ImageView mBalanceSortIcon;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.unitsValue)
    EditText mUnitsValue;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.selectedCoinView)
    View mSelectedCoinView;
    @BindView(R.id.unselectedCoinView)
    View mUnselectedCoinView;
    @BindView(R.id.selectedCoinContainer)
    View mSelectedCoinContainer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The activity itself, kept for resource lookups, dialogs and Glide loads.
     */
    private Context context;
    /**
     * True only once the fade-out in selectCoin has finished, and false again after
     * hideSelectedCoin; selectCoin uses it to choose between the first-show path and the swap
     * path.
     */
    private boolean coinSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_balance_v2);
        unbinder = ButterKnife.bind(this);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        // All three progress colours are the primary colour, so the swipe spinner shows one steady
        // colour.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once rather than when the refresh completes,
                // so it gives no feedback about the refresh itself.
                mSwipeRefreshLayout.setRefreshing(false);
                getPresenter().refresh();
            }
        });

        // With no extras at all the mode is an empty string; if extras exist but lack this key,
        // getStringExtra returns null, and that null is passed to the presenter.
        String tradingMode; // extracted TRADING_MODE from intent extra
        if (getIntent().getExtras() != null) {
            tradingMode = getIntent().getStringExtra("TRADING_MODE");
        } else {
            tradingMode = "";
        }

        // The activity is passed twice, once as host and once as listener, together with the
        // context; initialize is called only after the field is set, so callbacks made during
        // initialize can already reach the presenter.
        this.presenter = new TransferPresenter(this, context, this, tradingMode);
        this.presenter.initialize();

        mSearchFilter.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, clearing included, and sends the whole current text rather
            // than the changed part.
            public void afterTextChanged(Editable s) {
                getPresenter().filterItems(mSearchFilter.getText().toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });

        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key is consumed, by closing the keyboard; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Both inputs start unfocusable so no keyboard opens on entry; initBalancesList turns
        // touch focus back on one second later.
        mSearchFilter.setFocusable(false);
        mUnitsValue.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) unbinder.unbind();
        // The presenter is told the view is gone after views are unbound, so later callbacks can
        // be dropped on its side.
        if (this.presenter != null) this.presenter.markDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded directly, assuming onCreate has set the presenter.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow acts as system back; the on-screen back button instead goes
            // through the presenter's goBack.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        if (getPresenter() != null) getPresenter().goBack();
    }

    @OnClick(R.id.clearIconButton)
    public void onClearIconButtonPressed() {
        // Setting empty text already fires the TextWatcher with "", so filterItems runs twice with
        // the empty filter.
        mSearchFilter.setText("");
        getPresenter().filterItems("");
        hideKeyboard();
    }

    @OnClick(R.id.coinTitle)
    public void onCoinTitleView() {
        // Tapping the coin header or the balance header only asks the presenter to change the
        // order; the icons change when updateSortIcons is called.
        getPresenter().toggleNameSort();
    }

    @OnClick(R.id.balanceTitle)
    public void onBalanceTitleView() {
        getPresenter().toggleBalanceSort();
    }

    @Override
    public void clearUnitsInput() {
        if (mUnitsValue != null) mUnitsValue.setText("");
    }

    @Override
    public void disableMarketFromSpinner() {
        // Disables the source sub-account choice; on API 23 and up the spinner is also tinted
        // fully transparent, while older devices get only the disabled state because View tint
        // lists need API 23.
        if (mMarketFromSpinner != null) {
            mMarketFromSpinner.setEnabled(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mMarketFromSpinner.setForegroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
                mMarketFromSpinner.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.full_transparent)));
            }
        }
    }

    @Override
    public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep the cursor.
        mSearchFilter.clearFocus();
        MarketFormatUtils.hideKeyboard(TransferBalanceV2Activity.this, mSearchFilter);
    }

    @Override
    public void hideSelectedCoin() {
        // Resets the panel at once without animation; the selected container is hidden as
        // INVISIBLE, so its space stays in the layout.
        coinSelected = false;
        if (mUnselectedCoinView != null) {
            mUnselectedCoinView.setVisibility(View.VISIBLE);
            mUnselectedCoinView.setAlpha(1);
            mSelectedCoinContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the selected-coin panel: icon name, symbol, name and a balance shown with up to ten
     * decimals.
     */
    public void showSelectedCoinInfo(String name, String symbol, double balance) {
        String iconName = "";
        if (symbol != null) {
            // A lower-cased symbol starting with a digit gets an underscore prefix, e.g. "1ST"
            // gives "_1st"; a null symbol leaves the icon name as "".
            iconName = symbol.toLowerCase();
            if (iconName != null && !iconName.isEmpty() && Character.isDigit(iconName.charAt(0))) {
                iconName = "_" + iconName;
            }
        }

        // In night mode the euro and dollar icons switch to their "_w" variants, e.g. "EUR" gives
        // "eur_w".
        if (iconName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) iconName = "eur_w";
        else if (iconName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) iconName = "usd_w";

        final String iconPath = MarketFormatUtils.buildCoinIconPath(iconName, context);
        // A null or empty path hides the icon instead of loading nothing into it.
        if (iconPath != null && !iconPath.isEmpty()) {
            Glide.with(context).load(iconPath).into(mCurrencyIcon);
            mCurrencyIcon.setVisibility(View.VISIBLE);
        } else {
            mCurrencyIcon.setVisibility(View.GONE);
        }
        mCurrencySymbol.setText(symbol);
        mCurrency.setText(name);
        // new BigDecimal(double) keeps the exact binary value, then HALF_DOWN rounds to 10 places,
        // e.g. 0.123456789012 becomes 0.1234567890 and shows as "0.123456789"; a value of
        // 0.00000000006 rounds up to "0.0000000001". The US locale fixes '.' as the decimal
        // separator, and the pattern drops trailing zeros.
        BigDecimal bd = new BigDecimal(balance);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);
        DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        df.setRoundingMode(RoundingMode.DOWN);
        df.applyPattern("#.##########");
        mBalanceValue.setText(df.format(bd));
    }

    @Override
    public void showAttention(final String msg) {
        // Attention and warning messages use the same non-cancellable dialog with the same title.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), msg, false);
    }

    @Override
    public void showInvalidAmountError() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.invalid_amount_error), false);
    }

    @Override
    public void showWarning(final String msg) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), msg, false);
    }

    @Override
    public void showIntroduceUnitsError() {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), context.getString(R.string.introduce_units_error), false);
    }

    @Override
    public void showConfirmDialog(String msg) {
        // Accepting calls confirmTransfer; this callback is the only place in the class that calls
        // it, and dismissing the dialog does nothing.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(final MaterialDialog dialog, final DialogAction which) {
                getPresenter().confirmTransfer();
            }
        });
    }

    @Override
    public void hideMarketFromView() {
        if (mMarketFromView != null) mMarketFromView.setVisibility(View.GONE);
    }

    @Override
    public void hideMarketToView() {
        if (mMarketToView != null) mMarketToView.setVisibility(View.GONE);
    }

    @Override
    public void showMarketToSpinner(final ArrayList l) {
        if (mMarketToView != null) {
            mMarketToView.setVisibility(View.VISIBLE);
            if (mMarketToSpinner != null) {
                // The old listener is removed before the adapter and selection change, so the
                // reset to position 0 is not reported through a listener bound to the previous
                // list.
                mMarketToSpinner.setOnItemSelectedListener(null);
                final ArrayAdapter<?> adapter = new ArrayAdapter(context, R.layout.spinner_transfer_balance_main_item, l);
                adapter.setDropDownViewResource(R.layout.spinner_transfer_balance_layout);
                mMarketToSpinner.setAdapter(adapter);
                mMarketToSpinner.setSelection(0);
                mMarketToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        getPresenter().selectTargetSubAccount(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                try {
                    // Tints the popup to the theme's primary background colour; any failure is
                    // swallowed and leaves the default popup look.
                    Drawable pd = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(pd, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mMarketToSpinner.setPopupBackgroundDrawable(pd);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void showMarketFromSpinner(final ArrayList l) {
        if (mMarketFromView != null) {
            mMarketFromView.setVisibility(View.VISIBLE);
            if (mMarketFromSpinner != null) {
                mMarketFromSpinner.setOnItemSelectedListener(null);
                final ArrayAdapter<?> adapter = new ArrayAdapter(context, R.layout.spinner_transfer_balance_main_item, l);
                adapter.setDropDownViewResource(R.layout.spinner_transfer_balance_layout);
                mMarketFromSpinner.setAdapter(adapter);
                mMarketFromSpinner.setSelection(0);
                mMarketFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        getPresenter().selectSourceSubAccount(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                try {
                    Drawable pd = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(pd, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mMarketFromSpinner.setPopupBackgroundDrawable(pd);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void showTransferFromSpinner(final ArrayList l, int selPos) {
        if (mTransferFromSpinner != null) {
            mTransferFromSpinner.setOnItemSelectedListener(null);
            final ArrayAdapter<?> adapter = new ArrayAdapter(context, R.layout.spinner_transfer_balance_main_item, l);
            adapter.setDropDownViewResource(R.layout.spinner_transfer_balance_layout);
            mTransferFromSpinner.setAdapter(adapter);
            mTransferFromSpinner.setSelection(selPos);
            mTransferFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    getPresenter().selectSourceWallet(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            try {
                Drawable pd = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(pd, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mTransferFromSpinner.setPopupBackgroundDrawable(pd);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showTransferToSpinner(final ArrayList l, int selPos) {
        if (mTransferToSpinner != null) {
            // The adapter is built before the listener is detached here; the order is harmless
            // because detaching still happens before setAdapter and setSelection.
            final ArrayAdapter<?> adapter = new ArrayAdapter(context, R.layout.spinner_transfer_balance_main_item, l);
            adapter.setDropDownViewResource(R.layout.spinner_transfer_balance_layout);
            mTransferToSpinner.setOnItemSelectedListener(null);
            mTransferToSpinner.setAdapter(adapter);
            mTransferToSpinner.setSelection(selPos);
            mTransferToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    getPresenter().selectTargetWallet(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            try {
                Drawable pd = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(pd, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mTransferToSpinner.setPopupBackgroundDrawable(pd);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLoading() {
        // Each call loads the GIF into the image again, even if the loading view is already
        // showing.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asGif()
                    .load(R.raw.loading)
                    .into(mLoadingImage);
        }
    }

    @Override
    public void showErrorText(String errorText) {
        // Only the text view is null-checked, and mErrorView is used on the same assumption.
        if (mErrorText != null) {
            mErrorText.setText(errorText);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selectCoin(final String coinName, final String coinSymbol, final double balance) {
        if (!coinSelected) {
            showSelectedCoinInfo(coinName, coinSymbol, balance);
            if (mUnselectedCoinView != null) {
                mUnselectedCoinView.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (mUnselectedCoinView != null) {
                                    mUnselectedCoinView.setVisibility(View.GONE);
                                    // Set only after the animation ends, and skipped if the views
                                    // were unbound meanwhile.
                                    coinSelected = true;
                                }
                            }
                        })
                        .start();
            }
            if (mSelectedCoinView != null) {
                // The container must be visible before the inner view's fade-in, or the fade would
                // happen unseen.
                mSelectedCoinContainer.setVisibility(View.VISIBLE);
                mSelectedCoinView.setAlpha(0f);
                mSelectedCoinView.setVisibility(View.VISIBLE);
                mSelectedCoinView.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .start();
            }
        } else {
            if (mSelectedCoinView != null) {
                mSelectedCoinView.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // Content is swapped while the panel is fully transparent, so old
                                // and new values never appear together.
                                showSelectedCoinInfo(coinName, coinSymbol, balance);
                                mSelectedCoinView.animate()
                                        .alpha(1f)
                                        .setDuration(150)
                                        .withEndAction(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        })
                                        .start();
                            }
                        })
                        .start();
            }
        }
    }

    @Override
    public void initBalancesList() {
        this.balancesAdapter = new CurrencyBalanceV2Adapter(this);
        // Each row action is sent to the presenter with its forAll flag unchanged.
        balancesAdapter.setListener(new CurrencyBalanceV2Adapter.OnBalanceActionListener() {
            @Override
            public void onBalanceAction(CurrencyBalanceItem item, boolean forAll) {
                getPresenter().onItemSelected(item, forAll);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBalancesRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setItemPrefetchEnabled(true);
        // Declares that content changes do not change the list's size, so RecyclerView can skip
        // some layout passes on updates.
        mBalancesRecyclerView.setHasFixedSize(true);
        mBalancesRecyclerView.setAdapter(balancesAdapter);
        // The starting icon matches the "name_top_down" case in updateSortIcons.
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        // One second after the list is built, on the main thread, the two inputs regain touch
        // focus; the null checks cover the activity having been destroyed and unbound in that
        // second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchFilter != null) mSearchFilter.setFocusableInTouchMode(true);
                if (mUnitsValue != null) mUnitsValue.setFocusableInTouchMode(true);
            }
        }, 1000);
    }

    @Override
    public void showEmptyText(final String emptyText) {
        mEmptyText.setText(emptyText);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMarketFromSelection(int sel) {
        try {
            // Any exception, for example from a spinner field nulled after unbinding, is ignored
            // and the selection is left as it was.
            mMarketFromSpinner.setSelection(sel);
        } catch (Exception e) {
        }
    }

    @Override
    public void setUnitsValue(double units) {
        try {
            // Same 10-decimal pattern as the balance, but cut rather than rounded, so the max
            // amount never exceeds the balance. Exceptions, including NaN or infinite input
            // rejected by BigDecimal, leave the field unchanged.
            BigDecimal bd = BigDecimal.valueOf(units);
            // BigDecimal.valueOf uses the double's shortest decimal string, so 1.23456789012345 is
            // cut to 1.2345678901 and shown as "1.2345678901".
            bd = bd.setScale(10, RoundingMode.DOWN);
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            df.setRoundingMode(RoundingMode.DOWN);
            df.applyPattern("#.##########");
            mUnitsValue.setText(df.format(bd));
        } catch (Exception e) {
        }
    }

    @Override
    public void updateSortIcons(ArrayList items, String order, String filter) {
        if (mCoinTitle != null) {
            if (order.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (order.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (order.equalsIgnoreCase("balance_down")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (order.equalsIgnoreCase("balance_top")) {
                mBalanceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }
            this.balancesAdapter.setItems(items, filter);
        }
    }

    @OnClick(R.id.switchIconButton)
    public void onSwitchIconButtonPressed() {
        // Swapping source and destination is left to the presenter, which redraws through the
        // spinner callbacks.
        getPresenter().swapWallets();
    }

    @OnClick(R.id.maxButton)
    public void onMaxButtonPressed() {
        if (getPresenter() != null) {
            // The presenter works out the maximum; setUnitsValue is the display callback that
            // writes an amount into the units field.
            getPresenter().setMaxAmount();
        }
    }

    @OnClick(R.id.transferButton)
    public void onTransferButtonPressed() {
        // The raw field text, empty or non-numeric included, goes to validateAmount; this method
        // does not parse it itself.
        if (mUnitsValue != null && presenter != null) {
            String mUnitsValueText = mUnitsValue.getText().toString();
            getPresenter().validateAmount(mUnitsValueText);
        }
    }

    /**
     * Returns the field unchanged, so it is null before onCreate assigns the presenter.
     */
    private TransferPresenter getPresenter() {
        return this.presenter;
    }

}
