/*
 * Connects OrdersRDFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields and wires four clickable views to the fragment's handlers
 * through debouncing listeners. unbind reverses this once by nulling the fragment fields and
 * removing the listeners; a second call throws IllegalStateException.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class OrdersRDFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, so it also serves as the already-unbound
     * flag.
     */
    private OrdersRDFragment target;

    /**
     * Separate references to the clickable views, so unbind can still remove their listeners after
     * the fragment's fields are nulled.
     */
    private View selectMarketView;
    private View openOrdersButton;
    private View closedOrdersButton;
    private View positionsButton;

    @UiThread
    public OrdersRDFragment_ViewBinding(final OrdersRDFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and method that need this view and is used in the error
        // raised when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.selectMarketView, "field 'mSelectMarketView' and method 'onSelectMarketViewButtonClicked'");
        target.mSelectMarketView = Utils.castView(view, R.id.selectMarketView, "field 'mSelectMarketView'", ViewGroup.class);
        selectMarketView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectMarketViewButtonClicked();
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.mMarketTitle = Utils.findRequiredViewAsType(source, R.id.marketTitle, "field 'mMarketTitle'", TextView.class);
        target.mTradingMarketTitle = Utils.findRequiredViewAsType(source, R.id.tradingMarketTitle, "field 'mTradingMarketTitle'", TextView.class);
        target.mMarketTag = Utils.findRequiredViewAsType(source, R.id.marketTag, "field 'mMarketTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.openOrdersButton, "field 'mOpenOrdersButton' and method 'onOpenOrdersButtonPressed'");
        target.mOpenOrdersButton = Utils.castView(view, R.id.openOrdersButton, "field 'mOpenOrdersButton'", ViewGroup.class);
        openOrdersButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenOrdersButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.closedOrdersButton, "field 'mClosedOrdersButton' and method 'onClosedOrdersButtonPressed'");
        target.mClosedOrdersButton = Utils.castView(view, R.id.closedOrdersButton, "field 'mClosedOrdersButton'", ViewGroup.class);
        closedOrdersButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosedOrdersButtonPressed();
            }
        });
        target.mPositionsView = Utils.findRequiredViewAsType(source, R.id.positionsView, "field 'mPositionsView'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.positionsButton, "field 'mPositionsButton' and method 'onPositionsButtonPressed'");
        target.mPositionsButton = Utils.castView(view, R.id.positionsButton, "field 'mPositionsButton'", ViewGroup.class);
        positionsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositionsButtonPressed();
            }
        });
        target.mOrdersRootLayout = Utils.findRequiredViewAsType(source, R.id.ordersRootLayout, "field 'mOrdersRootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OrdersRDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails the check above.
        this.target = null;

        target.mSelectMarketView = null;
        target.mMarketTitle = null;
        target.mTradingMarketTitle = null;
        target.mMarketTag = null;
        target.mOpenOrdersButton = null;
        target.mClosedOrdersButton = null;
        target.mPositionsView = null;
        target.mPositionsButton = null;
        target.mOrdersRootLayout = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click classes.
        selectMarketView.setOnClickListener(null);
        selectMarketView = null;
        openOrdersButton.setOnClickListener(null);
        openOrdersButton = null;
        closedOrdersButton.setOnClickListener(null);
        closedOrdersButton = null;
        positionsButton.setOnClickListener(null);
        positionsButton = null;
    }
}
