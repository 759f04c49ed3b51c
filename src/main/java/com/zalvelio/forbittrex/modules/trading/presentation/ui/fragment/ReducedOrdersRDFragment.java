package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;

import app.base4.InflatedFragment;

/**
 * The compact orders panel: the open orders list in its reduced form, placed in
 * reducedOrdersRootLayout. Its own arguments ("isHidden", "tradingMarket", "market", ...) are
 * handed on to the list, with "isReduced" set.
 */
public class ReducedOrdersRDFragment extends InflatedFragment {

    @BindView(R.id.reducedOrdersRootLayout)
    FrameLayout mReducedOrdersRootLayout;

    private Unbinder unbinder;
    private OpenOrdersRDFragment ordersFragment;

    public ReducedOrdersRDFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reduced_orders_rd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Fragment existing = getChildFragmentManager().findFragmentByTag(OpenOrdersRDFragment.class.getName());
        if (existing instanceof OpenOrdersRDFragment) {
            ordersFragment = (OpenOrdersRDFragment) existing;
            return;
        }

        Bundle bundle = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        bundle.putBoolean("isReduced", true);
        ordersFragment = new OpenOrdersRDFragment();
        ordersFragment.setArguments(bundle);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.reducedOrdersRootLayout, ordersFragment, OpenOrdersRDFragment.class.getName());
        ft.commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (ordersFragment != null) {
            ordersFragment.onHiddenChanged(hidden);
        }
    }

    /** Reloads the orders list; dropped before the list exists. */
    public void refreshOrders() {
        if (ordersFragment != null) {
            ordersFragment.reloadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
