/*
 * Connects the fragment's annotated view fields and click handlers to an inflated layout, and
 * later releases them. The constructor looks up each view by id, filling ten fields and giving
 * four click targets debouncing listeners that call the fragment's @OnClick methods. unbind
 * reverses all of this, nulling the fields and detaching the listeners, and can succeed only once
 * per binding.
 */
package com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class SearchMarketGenericRDFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means this binding has already been released, so a second
     * unbind throws.
     */
    private SearchMarketGenericRDFragment fragment;

    /**
     * The four click views are kept so unbind can detach their listeners, since the fragment has
     * no fields for them.
     */
    private View closeButtonView;
    private View clearIconView;
    private View coinTitleView;
    private View incrementTitleView;

    @UiThread
    public SearchMarketGenericRDFragment_ViewBinding(final SearchMarketGenericRDFragment fragment, View source) {
        this.fragment = fragment;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type; the description string names the field in that error.
        fragment.mChooseMarketTitle = Utils.findRequiredViewAsType(source, R.id.chooseMarketTitle, "field 'mChooseMarketTitle'", TextView.class);
        fragment.mTradingMarketsContainer = Utils.findRequiredViewAsType(source, R.id.tradingMarketsContainer, "field 'mTradingMarketsContainer'", ViewGroup.class);
        fragment.mMarketsRecyclerView = Utils.findRequiredViewAsType(source, R.id.marketsRecyclerView, "field 'mMarketsRecyclerView'", RecyclerView.class);
        fragment.mSearchFilter = Utils.findRequiredViewAsType(source, R.id.searchFilter, "field 'mSearchFilter'", EditText.class);
        fragment.mCoinTitle = Utils.findRequiredViewAsType(source, R.id.coinTitle, "field 'mCoinTitle'", TextView.class);
        fragment.mCoinSortIcon = Utils.findRequiredViewAsType(source, R.id.coinSortIcon, "field 'mCoinSortIcon'", ImageView.class);
        fragment.mPriceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'mPriceSortIcon'", ImageView.class);
        fragment.mIncrementSortIcon = Utils.findRequiredViewAsType(source, R.id.incrementSortIcon, "field 'mIncrementSortIcon'", ImageView.class);
        fragment.mTradingMarketsScrollView = Utils.findRequiredViewAsType(source, R.id.tradingMarketsScrollView, "field 'mTradingMarketsScrollView'", HorizontalScrollView.class);
        fragment.mEmptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'mEmptyText'", TextView.class);

        // The description names the handler method, so a missing view is reported against the
        // method that needed it.
        closeButtonView = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonPressed'");
        // ButterKnife's debouncing listener ignores rapid repeat clicks, then calls the fragment
        // handler; the anonymous class holds on to the fragment parameter.
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.onCloseButtonPressed();
            }
        });

        clearIconView = Utils.findRequiredView(source, R.id.clearIcon, "method 'onClearIconPressed'");
        clearIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.onClearIconPressed();
            }
        });

        coinTitleView = Utils.findRequiredView(source, R.id.coinTitleView, "method 'onCoinTitleButtonPressed'");
        coinTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.onCoinTitleButtonPressed();
            }
        });

        incrementTitleView = Utils.findRequiredView(source, R.id.incrementTitleView, "method 'onIncrementTitleButtonPressed'");
        incrementTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                fragment.onIncrementTitleButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before anything else, so any later call sees
        // null and throws.
        SearchMarketGenericRDFragment targetFragment = this.fragment;

        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        targetFragment.mChooseMarketTitle = null;
        targetFragment.mTradingMarketsContainer = null;
        targetFragment.mMarketsRecyclerView = null;
        targetFragment.mSearchFilter = null;
        targetFragment.mCoinTitle = null;
        targetFragment.mCoinSortIcon = null;
        targetFragment.mPriceSortIcon = null;
        targetFragment.mIncrementSortIcon = null;
        targetFragment.mTradingMarketsScrollView = null;
        targetFragment.mEmptyText = null;

        // Detaching each listener breaks the link from the view to the anonymous listener and
        // through it to the fragment; the field is then dropped as well.
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;

        this.clearIconView.setOnClickListener(null);
        this.clearIconView = null;

        this.coinTitleView.setOnClickListener(null);
        this.coinTitleView = null;

        this.incrementTitleView.setOnClickListener(null);
        this.incrementTitleView = null;
    }
}
