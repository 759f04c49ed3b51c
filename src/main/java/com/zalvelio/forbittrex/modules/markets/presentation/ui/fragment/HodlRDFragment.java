package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

/**
 * HODL page of the first markets screen (MarketsRDFragment, MarketsPagerAdapter v1). It is the
 * HODL portfolio of HodlRDV2Fragment under the names the v1 host calls.
 */
public class HodlRDFragment extends HodlRDV2Fragment {

    public HodlRDFragment() {
    }

    /** Opens the backups of the portfolio. */
    public void requestBackups() {
        onBackupsRequested();
    }

    /** Reloads the holdings and their prices. */
    public void reload() {
        refreshHodl();
    }

    /** While suppressed (page hidden) the menu stays off; lifting it reloads the list. */
    public void setSuppressRefresh(boolean suppress) {
        setMenuSuppressed(suppress);
    }
}
