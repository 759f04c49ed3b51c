/*
 * Screen for picking a market to add to favourites: a searchable, sortable list of markets plus a
 * spinner whose selected index goes to the presenter. AddFavoritePresenter does the work and
 * reports back through the NewsCallbacks methods this activity implements. onRefresh4 builds the
 * list adapter and has to run before onFeedLoaded hands it a page; onPageLoaded fills the spinner,
 * and the other feed callbacks toggle the loading and error views. User actions (search text, sort
 * header, spinner, pull to refresh, item tap) go straight to the presenter. Views are bound in
 * onCreate and cleared in onDestroy, so callbacks that test a view for null skip their work after
 * unbinding.
 */
package com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;

import java.util.ArrayList;

import app.base3.ThemedActivity;
import app.favorites.AddFavoritePresenter;
import adapters.MarketAdapter;
import callbacks4.NewsCallbacks;
import app.util.MarketFormatUtils;

public class AddFavoriteItemActivity extends ThemedActivity implements NewsCallbacks {
    /**
     * Created in onCreate; the click, text and lifecycle handlers call it without a null check,
     * and only onDestroy tests it.
     */
    private AddFavoritePresenter presenter;
    private Context context;
    private Unbinder unbinder;
    /**
     * Null until onRefresh4 runs, while onFeedLoaded calls setItems on it without a check.
     */
    private MarketAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.marketsRecyclerView)
    RecyclerView mMarketsRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.coinTitle)
    TextView mCoinTitle;

    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;

    @BindView(R.id.searchFilter)
    EditText mSearchFilter;

    @BindView(R.id.marketSpinner)
    AppCompatSpinner mMarketSpinner;

    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {

        onBackPressed();

    }

    @OnClick(R.id.coinTitleView)
    public void onCoinTitleView() {

        presenter.toggleSortOrder();



    }

    @OnClick(R.id.clearIcon)
    public void onClearIconButtonPressed() {

        // Setting the text also fires the TextWatcher's afterTextChanged, so filterMarkets("")
        // reaches the presenter from that path as well as from the next line.
        mSearchFilter.setText("");
        presenter.filterMarkets(""); // Reset Market List

        hideKeyboard();


    }

    @Override
    protected void onCreate(Bundle _savedInstanceState) {

        super.onCreate(_savedInstanceState);

        setContentView(R.layout.activity_add_favorite_item);

        unbinder = ButterKnife.bind(this);

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorPrimary));

        //Pull to Refresh listener
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The pull indicator is stopped at once, before the reload is requested, so it
                // does not stay up while markets reload.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.refreshMarkets();
            }

        });

        // Stays "" when the intent has no extras; when extras exist without a TRADING_MODE key,
        // getStringExtra returns null instead.
        String tradingMode = "";
        if (getIntent().getExtras() != null) {
            tradingMode = getIntent().getStringExtra("TRADING_MODE");
        }

        presenter = new AddFavoritePresenter(this, context, this, tradingMode);

        presenter.onMarketTypeChanged();

        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, reading the field's current text rather than the Editable
                // passed in.
                presenter.filterMarkets(mSearchFilter.getText().toString());

            }
        });

        mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false for any other action leaves
                // its default handling in place.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();

                    handled = true;
                }
                return handled;
            }
        });

        // The search field cannot take focus until the delayed task posted in onRefresh4 makes it
        // focusable in touch mode 1000 ms later.
        mSearchFilter.setFocusable(false);



    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // unbind nulls every bound view field, which is why the feed callbacks check their views
        // for null.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.markDetached();


        }

    }

    @Override
    public void onFeedCleared() {

    }

    @Override
    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onFeedEmpty() {
        // Shows the loading view and plays the raw loading GIF in it; onLoading is the callback
        // that hides it again.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);

            Glide.with(this).asGif()
                    .load(R.raw.loading)
                    .into(mLoadingImage);
        }
    }

    @Override
    public void onFeedError(String _error) {

        // Only mErrorText is tested, since unbind nulls it together with mErrorView.
        if (mErrorText != null) {
            mErrorText.setText(_error);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFeedLoaded(ArrayList _page, String _sortOrder) {
        if (mCoinTitle != null) {
            // Compared ignoring case: "name_top_down" shows sort_down, "name_down_top" shows
            // sort_up, and any other value leaves the icon unchanged.
            if (_sortOrder.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
            }
            else if (_sortOrder.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
            }


            // Replaces the adapter's rows with the page; the adapter exists only once onRefresh4
            // has run, so this relies on that call order.
            adapter.setItems(_page);


        }

    }

    @Override
    public void onLoading() {
        if (mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);

    }

    @Override
    public void onRefresh4() {

        // Each call builds a new adapter and layout manager, so the list stays empty until the
        // next onFeedLoaded fills the new adapter.
        adapter = new MarketAdapter(AddFavoriteItemActivity.this);

        adapter.setListener(new MarketAdapter.OnMarketClickListener() {
            @Override
            public void onMarketClick(final MarketItem _marketItem) {
                presenter.addFavorite(_marketItem);


            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AddFavoriteItemActivity.this, LinearLayoutManager.VERTICAL, false);
        mMarketsRecyclerView.setLayoutManager(mLayoutManager);

        mLayoutManager.setItemPrefetchEnabled(true);

        mMarketsRecyclerView.setHasFixedSize(true);
        mMarketsRecyclerView.setAdapter(adapter);

        // Starts at the sort_down arrow, the same icon onFeedLoaded shows for "name_top_down".
        mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));

        // Tints the spinner popup background with the theme's backgroundPrimaryColor; if loading
        // or tinting throws, the exception is swallowed and the spinner keeps its default popup.
        try {
            Drawable popupDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);

            DrawableCompat.setTint(popupDrawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
            mMarketSpinner.setPopupBackgroundDrawable(popupDrawable);
        }
        catch (Exception e) {

        }


        // Runs on the main thread after 1000 ms; the null check covers the views having been
        // unbound in between.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSearchFilter != null)
                    mSearchFilter.setFocusableInTouchMode(true);
            }
        }, 1000);


    }

    @Override
    public void onPageLoaded(ArrayList _yearList, int _selectedMarket) {


        // Each entry of _yearList is shown in the spinner through its toString value.
        final ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_fiat_main_item, _yearList);
        adapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
        mMarketSpinner.setAdapter(adapter);
        // The listener is attached before setSelection, so the spinner's own selection events,
        // including the one for _selectedMarket, can reach presenter.selectMarket.
        mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int itemPosition, long itemId) {

                presenter.selectMarket(itemPosition);

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        if (mMarketSpinner != null) {
            mMarketSpinner.setSelection(_selectedMarket);


            // The spinner is tinted and enabled only with two or more entries; a null, empty or
            // single-entry list clears its background tint and disables it.
            if ((_yearList != null) && (!_yearList.isEmpty()) && (_yearList.size() != 1)) {
                mMarketSpinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                mMarketSpinner.setEnabled(true);
            }
            else {
                mMarketSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
                mMarketSpinner.setEnabled(false);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // onPause tells the presenter, and onResume resets the market each time the screen
        // returns.
        presenter.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        presenter.resetToDefaultMarket();

    }

    public void hideKeyboard() {

        // Focus is cleared first so the field is left unfocused once the keyboard is hidden.
        mSearchFilter.clearFocus();
        MarketFormatUtils.hideKeyboard(this, mSearchFilter);

    }
}
