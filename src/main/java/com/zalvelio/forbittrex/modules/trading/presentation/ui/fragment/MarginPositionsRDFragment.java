package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

/**
 * The "positions" page of the orders screen: the open positions list of the RDV5 fragment, with
 * the same "isHidden" and "isReduced" arguments. The orders tabs refresh it through refreshOrders.
 */
public class MarginPositionsRDFragment extends OpenPositionsRDV5Fragment {

    public MarginPositionsRDFragment() {
    }

    /** Reloads the positions; dropped while the presenter does not exist yet. */
    public void refreshOrders() {
        refreshPositions();
    }
}
