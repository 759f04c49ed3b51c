/*
 * Android screen for entering or editing one holding: the user picks a market from a searchable,
 * sortable list, chooses a quote currency and a trade mode from spinners, and enters price, units
 * and a date. Decisions are made in HodlItemEditorPresenter, which onCreate builds with the
 * optional HODL_ITEM_ID extra. The activity drives the presenter through lifecycle calls (onResume
 * to onRefresh, onPause, onDestroy to cancel) and forwards user actions to it. The presenter
 * answers through the HodlScreenListener callbacks, which fill the list, the spinners and the
 * selected-coin panel. The market adapter exists only after onRefreshRequested has run, and the
 * three inputs gain touch focus one second after that.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import adapter2.MarketHodlAdapter;
import app.base3.ThemedActivity;
import app.ui.callbacks.HodlScreenListener;
import app.core.UserPrefs;
import app.presenter2.HodlItemEditorPresenter;
import app.util.DialogHelper3;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class AddHodlItemActivity extends ThemedActivity implements HodlScreenListener {
    /**
     * Picks the animation in showTradeSuccess: false cross-fades from the unselected placeholder
     * to the coin panel, true fades the already visible panel out and back in. Only
     * showHoldingItem sets it to true.
     */
    private boolean coinSelected = false;
    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;
    @BindView(R.id.coinTitle)
    TextView mCoinTitle;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.marketsRecyclerView)
    RecyclerView mMarketsRecyclerView;
    @BindView(R.id.priceSortIcon)
    ImageView mPriceSortIcon;
    @BindView(R.id.searchFilter)
    EditText mSearchFilter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;
    private Unbinder unbinder;
    /**
     * Holds the activity itself, assigned in onCreate before the presenter is built, so every
     * callback that uses it must run after onCreate.
     */
    private Context context;
    /**
     * Created anew on every onRefreshRequested call; showFilteredItems calls setItems on it
     * without a null check, so that call must come first.
     */
    private MarketHodlAdapter marketsAdapter;
    private HodlItemEditorPresenter presenter;
    @BindView(R.id.marketSpinner)
    AppCompatSpinner mMarketSpinner;
    @BindView(R.id.currency)
    TextView mCurrency;
    @BindView(R.id.currencySymbol)
    TextView mCurrencySymbol;
    @BindView(R.id.priceValue)
    EditText mPriceValue;
    @BindView(R.id.tradingModeSpinner)
    Spinner mTradingModeSpinner;
    @BindView(R.id.tradingModesToolbarView)
    ViewGroup mTradingModesToolbarView;
    @BindView(R.id.currency_icon)
    ImageView mCurrencyIcon;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.dateValue)
    TextView mDateValue;
    @BindView(R.id.priceTitle)
    TextView mPriceTitle;
    @BindView(R.id.selectedCoinView)
    View mSelectedCoinView;
    @BindView(R.id.unselectedCoinView)
    View mUnselectedCoinView;

    /**
     * Captured in onCreateOptionsMenu; until the menu is inflated it is null, and onLoadStarted
     * and onSwipeRefresh then skip the visibility change.
     */
    private MenuItem saveMenuItem;
    @BindView(R.id.unitsValue)
    EditText mUnitsValue;
    @BindView(R.id.unitsLabel)
    TextView mUnitsLabel;

    @Override
    public void onLoadStarted() {
        // Shows the save action; onSwipeRefresh is the call that hides it again.
        if (saveMenuItem != null)
        {
            saveMenuItem.setVisible(true);
        }
    }

    @Override
    public void showItems(ArrayList arrayList, int TradePosition) {

        // The null check skips the whole setup once the views are unbound.
        if (mTradingModesToolbarView != null) {

            mTradingModesToolbarView.setVisibility(View.VISIBLE);
            // The trade-mode spinner takes the toolbar title's place, so the plain title is
            // hidden.
            mToolbarTitle.setVisibility(View.GONE);

            // Initialize custom trade modes adapter and spinner

            ArrayAdapter tradeTypeAdapter = new ArrayAdapter<>(context, R.layout.spinner_trading_type_main_item, arrayList);
            tradeTypeAdapter.setDropDownViewResource(R.layout.spinner_trading_type_layout);

            mTradingModeSpinner.setAdapter(tradeTypeAdapter);
            // The listener is attached before setSelection below, so the initial position is
            // reported to presenter.selectTradeType like a user choice would be.
            mTradingModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.selectTradeType(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });
            mTradingModeSpinner.setSelection(TradePosition);

            // Tints the popup background with the theme's primary background colour; on any
            // failure the spinner keeps its default popup look.
            try {
                Drawable mDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(mDrawable, MarketFormatUtils.resolveThemeColor(context,R.attr.backgroundPrimaryColor));

                mTradingModeSpinner.setPopupBackgroundDrawable(mDrawable);
            } catch (Exception e) {
            }
        }


    }
    /**
     * Writes units as plain decimal text: the double becomes an exact BigDecimal, is rounded
     * half-down to 10 places, and is then formatted in the US locale so the separator is always a
     * dot. For example, 2.5 prints as 2.5 because the # pattern drops trailing zeros, and no
     * grouping separators are added. NaN or infinity makes the BigDecimal constructor throw, and
     * the field is then left as it was.
     */
    public void showUnits(double units){

        try {
            BigDecimal unitsDecimal = new BigDecimal(units);
            unitsDecimal = unitsDecimal.setScale(10, BigDecimal.ROUND_HALF_DOWN);
            DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            decimalFormat.applyPattern("#.##########");
            mUnitsValue.setText(decimalFormat.format(unitsDecimal));
        }catch (Exception e){

        }
    }

    @Override
    public void showTradeSuccess(String symbol,String currency,String currencySymbol,double price){





        // First selection: fill the panel, then fade the placeholder out and the panel in over 150
        // ms each.
        if (!coinSelected) {

            updateCurrencyDisplay(symbol,currency,currencySymbol,price);


            if (mUnselectedCoinView != null) {
                mUnselectedCoinView.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction(() -> {
                            // Checked again inside the end action because the views may have been
                            // unbound before the 150 ms animation finishes.
                            if (mUnselectedCoinView != null) {
                                mUnselectedCoinView.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }

            if (mSelectedCoinView != null) {
                mSelectedCoinView.setAlpha(0f);
                mSelectedCoinView.setVisibility(View.VISIBLE);
                mSelectedCoinView.animate()
                        .alpha(1f)
                        .setDuration(150)
                        .withEndAction(() -> {
                        })
                        .start();
            }

        } else {

            // Later selections fade the panel out, swap its contents while it is invisible, and
            // fade it back in, so the user never sees the old values change in place.
            if (mSelectedCoinView != null) {
                mSelectedCoinView.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .withEndAction(() -> {
                            updateCurrencyDisplay(symbol,currency,currencySymbol,price);
                            mSelectedCoinView.animate()
                                    .alpha(1f)
                                    .setDuration(150)
                                    .withEndAction(() -> {
                                    })
                                    .start();
                        })
                        .start();
            }
        }


    }

    @Override
    public void showHoldingItem(String currency, String symbol, String currencySymbol, double price, double units, String date) {
        // Restores a saved holding directly, without animation, and sets coinSelected so that a
        // later market pick takes the fade-out/in path.
        updateCurrencyDisplay(currency, symbol, currencySymbol, price);
        showUnits(units);
        mUnselectedCoinView.setVisibility(View.GONE);
        mSelectedCoinView.setVisibility(View.VISIBLE);
        coinSelected = true;
        mDateValue.setText(date);
    }

    /**
     * The second parameter only picks the icon, while the first parameter and currencySymbol are
     * shown as text. The symbol is normalised into an icon key step by step: a leading digit gets
     * an underscore prefix, a USD suffix is removed, parenthetical text is stripped, XBT maps to
     * BTC, and the result is lowercased. For example, XBTUSD becomes XBT, then BTC, then btc,
     * provided the currency-code step does not run.
     */
    public void updateCurrencyDisplay(String currency,String symbol,String currencySymbol,double price){


        String symbol_currency = symbol;
        // A null symbol is treated as empty; the normalisation steps are then skipped and the icon
        // lookup gets an empty key.
        if (symbol_currency == null )
        {
            symbol_currency="";
        }
        if (!symbol_currency.isEmpty()) {
            if (Character.isDigit(symbol_currency.charAt(0))) {
                symbol_currency = "_" + symbol_currency;
            }
            // The currency-code removal runs only when ExchangeFuturesList.EMPTY_LIST has entries.
            if (ExchangeFuturesList.EMPTY_LIST.length > 0)
            {
                symbol_currency = MarketFormatUtils.removeCurrencyCodes(symbol_currency);
            }
            if ( symbol_currency.endsWith("USD") && !symbol_currency.equalsIgnoreCase("USD"))
            {
                // replace removes every occurrence of USD, not only the trailing one; a symbol
                // that is exactly USD is kept so the fiat icon can still be found.
                symbol_currency=symbol_currency.replace("USD","");
            }
            if ( symbol_currency.contains("(" )&& symbol_currency.contains(")"))
            {
                symbol_currency=MarketFormatUtils.stripParenthetical(symbol_currency);
            }

            if ( symbol_currency.equalsIgnoreCase("XBT" ) )
            {
                symbol_currency="BTC";
            }
            symbol_currency = symbol_currency.toLowerCase();
        }


        // In night mode EUR and USD switch to their light variant keys, eur_w and usd_w.
        if (symbol_currency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            symbol_currency = "eur_w";
        } else if (symbol_currency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            symbol_currency = "usd_w";
        }
        String iconPath = MarketFormatUtils.buildCoinIconPath(symbol_currency, context);


        // With no icon path the ImageView is hidden rather than left showing the previous coin's
        // icon.
        if ((iconPath != null) && !iconPath.isEmpty()) {
            Glide.with(context)
                    .load(iconPath)
                    .into(mCurrencyIcon);
            mCurrencyIcon.setVisibility(View.VISIBLE);
        } else {
            mCurrencyIcon.setVisibility(View.GONE);
        }


        mCurrencySymbol.setText(currencySymbol);
        mCurrency.setText(currency);
        mPriceValue.setText(MarketFormatUtils.formatAmountNoGroup(price,true));


    }

    @Override
    public void onEmptyState() {

        // Shows a modal message built from the units-error strings; the false argument is passed
        // on to DialogHelper3 unchanged.
        DialogHelper3.showMessageDialog(context, getString(R.string.attention), getString(R.string.introduce_units_error), false);
    }


    @Override
    public void onRetry() {
        // Hides the loading overlay; onDismiss is the call that shows it.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);

            // Loads the animated GIF each time the overlay is shown.
            Glide.with(this)
                    .asGif()
                    .load(R.raw.loading)
                    .into(mLoadingImage);
        }
    }

    /**
     * Sets up the list screen: it builds the adapter, routes row taps to presenter.selectMarket,
     * attaches the adapter with a vertical layout, tints the currency spinner popup and wires the
     * date field. Each call replaces the adapter and posts another focus runnable.
     */
    @Override
    public void onRefreshRequested() {
        marketsAdapter = new MarketHodlAdapter(this);
        marketsAdapter.setListener(new MarketHodlAdapter.MarketHodlItemListener() {
            @Override
            public void onItemClick(MarketSummaryItem marketSummary) {
                presenter.selectMarket(marketSummary);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mMarketsRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setItemPrefetchEnabled(true);

        // Fixed size tells RecyclerView that content changes never resize the view itself, which
        // skips extra layout passes.
        mMarketsRecyclerView.setHasFixedSize(true);

        mMarketsRecyclerView.setAdapter(marketsAdapter);
        // The default sort indicator is name descending, matching the name_top_down icons in
        // showFilteredItems.
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        try {
            Drawable mDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
            DrawableCompat.setTint(mDrawable, MarketFormatUtils.resolveThemeColor(context,R.attr.backgroundPrimaryColor));

            mMarketSpinner.setPopupBackgroundDrawable(mDrawable);
        } catch (Exception e) {
        }
        // The inputs only become focusable by touch after a short delay
        Handler handler = new Handler(Looper.getMainLooper());
        // onCreate made these fields non-focusable; setFocusableInTouchMode(true) also restores
        // plain focusability, so without this runnable they could not be typed into. Each field is
        // null-checked because the activity may be destroyed within the second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchFilter != null) {
                    mSearchFilter.setFocusableInTouchMode(true);
                }
              if (mPriceValue != null) {
                  mPriceValue.setFocusableInTouchMode(true);
              }
                if (mUnitsValue != null) {
                    mUnitsValue.setFocusableInTouchMode(true);
                }

            }
        }, 1000);


        // Picking a date opens a time picker, and only the combined result goes to
        // presenter.setDate. The month comes from Calendar and DatePicker and is zero-based, so
        // January arrives as 0.
        mDateValue.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(AddHodlItemActivity.this,
                    (view1, selectedYear, selectedMonth, selectedDay) -> {
                        // Launch time picker after selecting date
                        TimePickerDialog timePickerDialog = new TimePickerDialog(AddHodlItemActivity.this,
                                (timeView, selectedHour, selectedMinute) -> {
                                   presenter.setDate(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);

                                },
                                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                                Calendar.getInstance().get(Calendar.MINUTE),
                                true);
                        timePickerDialog.show();

                    },
                    year, month, day);
            datePickerDialog.show();
        });

    }

    @Override
    public void showFilteredItems(ArrayList arrayList, String sort) {
        // mCoinTitle only serves as a bound-views check; the sort key sets one column's arrow
        // (sort_down or sort_up) and turns the other off. An unknown key leaves the icons
        // unchanged but still updates the list.
        if (mCoinTitle != null) {

            if (sort.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sort.equalsIgnoreCase("price_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
            } else if (sort.equalsIgnoreCase("price_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
            }

            marketsAdapter.setItems(arrayList);
        }
    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onSymbolSelected(String symbol) {
        if ( mErrorText != null)
        {
            // Puts the given text in the error panel and shows the panel; nothing in this class
            // hides it again.
            mErrorText.setText(symbol);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {

        // The trade-mode spinner becomes visible once loading ends.
        if (mTradingModeSpinner != null)
        {
            mTradingModeSpinner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the currency spinner, attaches the listener so that choices reach
     * presenter.selectCurrency, then applies the presenter's position.
     */
    @Override
    public void showSortedItems(ArrayList arrayList, int CurrencyPosition) {
        if (mMarketSpinner != null)
        {

            ArrayAdapter fiatAdapter = new ArrayAdapter<>(this,R.layout.spinner_fiat_main_item, arrayList);
            fiatAdapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
            mMarketSpinner.setAdapter(fiatAdapter);
            mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.selectCurrency(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            mMarketSpinner.setSelection(CurrencyPosition);
            // if 0 or 1 items, gray it and disable
            if ((arrayList == null) || arrayList.isEmpty() || (arrayList.size() == 1)) {
                mMarketSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
                mMarketSpinner.setEnabled(false);
            } else {
                mMarketSpinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                mMarketSpinner.setEnabled(true);
            }

        }

    }

    @Override
    public void onClearSelection() {

        // Alpha is reset because the cross-fade in showTradeSuccess left this view at 0.
        mUnselectedCoinView.setVisibility(View.VISIBLE);
        mUnselectedCoinView.setAlpha(1f);

        // INVISIBLE rather than GONE keeps the panel's space, so the layout does not jump when a
        // coin is chosen again.
        mSelectedCoinView.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.clearIconButton)
    public void onClearIconButtonPressed() {
        // Clearing the text also fires the TextWatcher, so the presenter gets filterBySearch("")
        // twice.
        mSearchFilter.setText("");
        presenter.filterBySearch("");

        clearSearchFocus();
    }

    @OnClick(R.id.coinTitle)
    public void onCoinTitleView() {
        presenter.toggleNameSort();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_hodl_item);

        // Binding must precede any use of the @BindView fields below.
        unbinder = ButterKnife.bind(this);

        // Keeps the screen awake while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);

        mToolbar.setTitle("");
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        mToolbarTitle.setText("");
        long id = 0;
        if (getIntent().getExtras() != null) {
            // Without the extra the id stays 0, which is passed to the presenter as is.
            id = getIntent().getLongExtra("HODL_ITEM_ID",0);
        }
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped at once; reloading is left to
                // presenter.onStart.
                mSwipeRefreshLayout.setRefreshing(false);

                presenter.onStart();
            }
        });

        // The presenter is built after context is set, since it receives the context here.
        presenter = new HodlItemEditorPresenter(this,context,this,id);
        presenter.save();
        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit re-filters the list with the whole current text.
                presenter.filterBySearch(mSearchFilter.getText().toString());
            }
        });
        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The Done key closes the keyboard and consumes the event; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    clearSearchFocus();
                    return true;
                }
                return false;
            }
        });

        // Blocks focus, and with it the soft keyboard, until the delayed runnable in
        // onRefreshRequested restores touch focus.
        mSearchFilter.setFocusable(false);
        mPriceValue.setFocusable(false);
        mUnitsValue.setFocusable(false);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_hodl_item_menu, menu);
        // Stored before presenter.updateDisplay so that callbacks which toggle the save action
        // during that call find the item.
        saveMenuItem = menu.findItem(R.id.save);
        if (presenter != null) {
            presenter.updateDisplay();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding nulls the view fields, which the null checks in the delayed runnable and
            // animation end actions rely on.
            unbinder.unbind();
        }
        if (presenter != null) {
            // Cancels the presenter's work.
            presenter.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.save:

                // Passes the raw text of both fields; any parsing or validation is up to
                // presenter.saveHolding.
                if ((presenter != null) && (mPriceValue != null)) {
                    String price = mPriceValue.getText().toString();
                    String units = mUnitsValue.getText().toString();

                    presenter.saveHolding(price,units);
                }

                return true;
            case android.R.id.home:

                // The toolbar's back arrow behaves like the system back button.
                onBackPressed();
                return true;


        }
        // Unhandled items return false, so other handlers may still process them.
        return false;
    }

    @Override
    public void onPause() {

        super.onPause();

        // presenter is assigned in onCreate, which always runs before onPause and onResume, so no
        // null check is needed here.
        presenter.onPause();
    }

    @OnClick(R.id.priceTitle)
    public void onPriceTitleView() {
        presenter.togglePriceSort();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the foreground asks the presenter to refresh the screen.
        presenter.onRefresh();
    }

    public void clearSearchFocus() {
        mSearchFilter.clearFocus();
        // Clearing focus alone does not close the soft keyboard, so it is hidden explicitly.
        MarketFormatUtils.hideKeyboard(this,mSearchFilter);
    }
    @Override
    public void showMessage(String msj) {

        // The text goes into the date field; null or empty text shows a dash placeholder.
        if ((msj != null) && !msj.isEmpty()) {
            mDateValue.setText(msj);

        } else {
            mDateValue.setText("-");

        }
    }
    /**
     * Same spinner fill as showSortedItems, but the adapter and listener are set before the null
     * check.
     */
    @Override
    public void updateItems(ArrayList arrayList, int currencyPosition) {



            ArrayAdapter fiatAdapter = new ArrayAdapter<>(this,R.layout.spinner_fiat_main_item, arrayList);
            fiatAdapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
            mMarketSpinner.setAdapter(fiatAdapter);

        mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.selectCurrency(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        if (mMarketSpinner != null) {
            mMarketSpinner.setSelection(currencyPosition);
            // if 0 or 1 items, gray it and disable
            if ((arrayList == null) || arrayList.isEmpty() || (arrayList.size() == 1)) {
                mMarketSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
                mMarketSpinner.setEnabled(false);
            } else {
                mMarketSpinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                mMarketSpinner.setEnabled(true);
            }
        }

    }

    @Override
    public void onSwipeRefresh() {
        if (saveMenuItem != null)
        {
            // Hides the save action; onLoadStarted shows it again.
            saveMenuItem.setVisible(false);
        }
    }
}
