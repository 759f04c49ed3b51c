/*
 * Shows a searchable, sortable list of market summaries above a horizontal row of tappable tags,
 * and acts as the view side of a MarketListPresenter. onActivityCreated builds the presenter from
 * the "currentTradingMarket" and "tradingMode" arguments and calls populateFilters. The presenter
 * then drives the screen through the WatchlistCallback methods: showMarkets builds the list and
 * tags, updateSortIcons sets header icons and items, selectMarket highlights a tag, and the
 * show/hide methods toggle views. Typing, row taps, tag taps and header taps are passed to the
 * presenter, and so is the host's MarketSelectionListener. Resume, pause, unhide and destroy are
 * relayed to the presenter, and onDestroy also releases the view bindings.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.charts.ui.MarketSearchAdapter;
import app.base4.InflatedFragment;
import app.chart.presenter2.MarketListPresenter;
import app.util.MarketFormatUtils;
import app.view.WatchlistCallback;

public class SearchMarketGenericRDFragment extends InflatedFragment implements WatchlistCallback {
    private Unbinder _unbinder;

    /**
     * Built anew on each showMarkets call; updateSortIcons is the only place that hands it items,
     * and onDestroy drops it.
     */
    private MarketSearchAdapter marketListAdapter;

    @BindView(R.id.chooseMarketTitle)
    TextView mChooseMarketTitle;
    @BindView(R.id.tradingMarketsContainer)
    ViewGroup mTradingMarketsContainer;
    @BindView(R.id.marketsRecyclerView)
    RecyclerView mMarketsRecyclerView;
    @BindView(R.id.searchFilter)
    EditText mSearchFilter;
    @BindView(R.id.coinTitle)
    TextView mCoinTitle;
    @BindView(R.id.coinSortIcon)
    ImageView mCoinSortIcon;
    @BindView(R.id.priceSortIcon)
    ImageView mPriceSortIcon;
    @BindView(R.id.incrementSortIcon)
    ImageView mIncrementSortIcon;
    @BindView(R.id.tradingMarketsScrollView)
    HorizontalScrollView mTradingMarketsScrollView;
    @BindView(R.id.emptyText)
    TextView mEmptyText;

    /**
     * Raw list of the clickable tag views made in showMarkets, each tagged with its String label;
     * selectMarket walks it to set which one is selected.
     */
    private ArrayList pickerViews;
    private Activity activity;
    /**
     * Holds a listener only when setMarketSelectionListener runs before the presenter exists;
     * onActivityCreated then hands it to the presenter.
     */
    private MarketSelectionListener marketSelectionListener;
    private MarketListPresenter presenter;

    /**
     * Supplied by the host through setMarketSelectionListener; this class never calls it itself
     * and only forwards it to the presenter.
     */
    public interface MarketSelectionListener {
        void onMarketSelected(MarketSummaryItem marketSummaryItem);

        void onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation here so the @BindView fields are filled before any
        // presenter callback touches them.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_select_market_rd);

        _unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached for use as the Context in showMarkets and hideKeyboard; showMarkets does nothing
        // while this is still null.
        activity = getActivity();
        Context ctx = activity.getBaseContext();
        MarketFormatUtils.applyAppLocale(ctx);

        // Empty strings are the defaults only when there are no arguments at all; if a bundle
        // exists but lacks a key, Bundle.getString returns null instead.
        String timePickerName = "";
        String timeSelected = "";
        final Bundle arguments = getArguments();

        if (arguments != null) {
            timePickerName = arguments.getString("currentTradingMarket");
            timeSelected = arguments.getString("tradingMode");

        }

        // The fragment passes itself as the callback and the activity for two parameters; the
        // presenter has to exist before populateFilters and before the listener is handed over.
        presenter = new MarketListPresenter(this, activity, activity, timePickerName, timeSelected);
        presenter.populateFilters();

        // Forwards a listener stored by an earlier setMarketSelectionListener call, now that a
        // presenter can take it.
        if (marketSelectionListener != null) {
            presenter.setSearchListener(marketSelectionListener);
        }

    }

    /**
     * Requires an activity; each item is cast to String and becomes one tag view. It also sets up
     * the adapter, the layout manager and both search-field listeners.
     */
    @Override
    public void showMarkets(ArrayList items, String timeSelected) {
        if (activity != null) {
            pickerViews = new ArrayList();

            // Starts the coin column in the sort_down state, the same icon updateSortIcons gives
            // for "name_top_down".
            mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.sort_down));

            // For example, with timeSelected "BTC" the title becomes "BTC " followed by the
            // markets string resource.
            String chooseMarketTitle = timeSelected + " " + activity.getString(R.string.markets);
            mChooseMarketTitle.setText(chooseMarketTitle);

            marketListAdapter = new MarketSearchAdapter(activity);
            marketListAdapter.setListener(new MarketSearchAdapter.OnMarketClickListener() {
                @Override
                public void onMarketClick(MarketSummaryItem marketSummaryItem) {
                    // The row's item goes to the presenter first, and then the keyboard is hidden;
                    // nothing happens once onDestroy has cleared the presenter.
                    if (presenter != null) {
                        presenter.onMarketSelected(marketSummaryItem);
                        MarketFormatUtils.hideKeyboard(activity, mSearchFilter);
                    }
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            mMarketsRecyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setItemPrefetchEnabled(true);
            // Declares that adapter changes do not alter the RecyclerView's own size, so item
            // updates need no full relayout.
            mMarketsRecyclerView.setHasFixedSize(true);
            mMarketsRecyclerView.setAdapter(marketListAdapter);

            mSearchFilter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (presenter != null) {
                        // Sends the whole current text on every edit, so the presenter filters on
                        // the full query each time and not on the change alone.
                        presenter.applySearchText(mSearchFilter.getText().toString());
                    }
                }
            });

            mSearchFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Only the Done action is consumed, by hiding the keyboard; returning false
                    // leaves every other action to default handling.
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard();
                        return true;
                    }

                    return false;
                }
            });

            for (Object item : items) {
                // Every item must be a String, or this cast throws ClassCastException.
                String pickerTag = (String) item;

                // Inflated with no parent and without attaching, then added to the container at
                // the end of the loop.
                View timePickerView = activity.getLayoutInflater().inflate(R.layout.time_picker_item_layout, null, false);
                View pickerView = timePickerView.findViewById(R.id.pickerView);
                TextView textView = timePickerView.findViewById(R.id.textPicker);
                textView.setText(pickerTag);
                pickerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenter != null) {
                            // The label is read from the clicked view's tag when the click
                            // happens, and that tag is set just below.
                            String tag = (String) view.getTag();
                            presenter.selectMarket(tag);
                        }
                    }
                });

                // The tag equals the shown label, and selectMarket matches against it ignoring
                // case.
                pickerView.setTag(pickerTag);
                pickerViews.add(pickerView);
                mTradingMarketsContainer.addView(timePickerView);
            }
        }
    }

    /**
     * Maps the sortPressed key, ignoring case, to the three header icons. The coin icon answers to
     * both the name_ and recent_ keys, and the two volume keys turn all three icons off. An
     * unknown key leaves the icons as they were but still passes the items on. For example,
     * "price_down_top" gives price sort_up and the other two sort_off. Nothing at all happens if
     * the key, context or any icon is null.
     */
    @Override
    public void updateSortIcons(ArrayList marketSummary, String sortPressed) {
        if (sortPressed != null && context != null && mCoinSortIcon != null && mPriceSortIcon != null && mIncrementSortIcon != null) {
            if (sortPressed.equalsIgnoreCase("name_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("name_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("name_volume_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("name_volume_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("price_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("price_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("increment_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
            } else if (sortPressed.equalsIgnoreCase("increment_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
            } else if (sortPressed.equalsIgnoreCase("recent_top_down")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_down));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            } else if (sortPressed.equalsIgnoreCase("recent_down_top")) {
                mCoinSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_up));
                mPriceSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
                mIncrementSortIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sort_off));
            }

            // The adapter gets the new list only when the guard above passes, whichever key was
            // given.
            marketListAdapter.setItems(marketSummary);
        }
    }

    /**
     * Selects every tag whose label equals the argument ignoring case and deselects the rest; for
     * example, "btc" matches a tag labelled "BTC". When several match, the last one found gets
     * focus. Does nothing before showMarkets has built the list or after onDestroy.
     */
    @Override
    public void selectMarket(String timeFrameSelected) {
        View theView = null;

        if (pickerViews != null) {
            for (Iterator iterator = pickerViews.iterator(); iterator.hasNext(); ) {
                View selectedView = (View) iterator.next();
                String selectedStr = (String) selectedView.getTag();
                if (selectedStr != null && selectedStr.equalsIgnoreCase(timeFrameSelected)) {
                    selectedView.setSelected(true);
                    theView = selectedView;
                } else {
                    selectedView.setSelected(false);
                }
            }

            if (theView != null) {
                // Passes a focus request to the tag's parent, which ViewGroup forwards upward, so
                // an enclosing scrolling parent can bring the chosen tag into view.
                theView.getParent().requestChildFocus(theView, theView);
            }
        }
    }

    /**
     * This and the following show/hide methods check their view for null, because the presenter
     * may call them after onDestroy has unbound the views.
     */
    @Override
    public void hideMarketsScroll() {
        if (mTradingMarketsScrollView != null) {
            mTradingMarketsScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMarketsScroll() {
        if (mTradingMarketsScrollView != null) {
            mTradingMarketsScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyText() {
        if (mEmptyText != null) {
            mEmptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyText() {
        if (mEmptyText != null) {
            mEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMarketsTitle() {
        if (mCoinTitle != null) {
            // The coin header label switches between the markets and recent strings, depending on
            // which method the presenter calls.
            mCoinTitle.setText(R.string.markets);
        }
    }

    @Override
    public void showRecentTitle() {
        if (mCoinTitle != null) {
            mCoinTitle.setText(R.string.recent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fragment lifecycle runs onActivityCreated before onResume, so the presenter has been
        // built by the time this runs.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again after being hidden, and not when
        // it is hidden.
        if (!hidden) {
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (_unbinder != null) {
            _unbinder.unbind();
        }

        if (presenter != null) {
            // Stopping and dropping the presenter makes the listeners and click handlers, which
            // all check presenter for null, do nothing afterwards.
            presenter.stop();
            presenter = null;
        }

        if (pickerViews != null) {
            pickerViews.clear();
        }

        marketListAdapter = null;

        pickerViews = null;
    }

    /**
     * If the presenter already exists the listener goes straight to it and the field is left
     * unchanged; otherwise it is stored until onActivityCreated.
     */
    public void setMarketSelectionListener(MarketSelectionListener marketSelectionListener) {
        if (presenter != null) {
            presenter.setSearchListener(marketSelectionListener);
        } else {
            this.marketSelectionListener = marketSelectionListener;
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonPressed() {
        if (presenter != null) {
            presenter.closeSearch();
        }
    }

    @OnClick(R.id.clearIcon)
    public void onClearIconPressed() {
        // Setting the text also fires the TextWatcher if showMarkets installed it, so the
        // presenter may also receive the empty query that way.
        mSearchFilter.setText("");

        if (presenter != null) {
            presenter.applySearchText("");
        }

        hideKeyboard();
    }

    @OnClick(R.id.coinTitleView)
    public void onCoinTitleButtonPressed() {
        if (presenter != null) {
            // The coin header toggles the recent sort, whose recent_ keys updateSortIcons shows on
            // the coin icon.
            presenter.toggleRecentSort();
        }
    }

    @OnClick(R.id.incrementTitleView)
    public void onIncrementTitleButtonPressed() {
        if (presenter != null) {
            presenter.toggleIncrementSort();
        }
    }

    private void hideKeyboard() {
        if (mSearchFilter != null) {
            // Focus is cleared before the keyboard is hidden so the field no longer holds input
            // focus; the null check covers calls after unbinding.
            mSearchFilter.clearFocus();
            MarketFormatUtils.hideKeyboard(activity, mSearchFilter);
        }
    }
}
