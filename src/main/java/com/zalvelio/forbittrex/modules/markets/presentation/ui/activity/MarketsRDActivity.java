package com.zalvelio.forbittrex.modules.markets.presentation.ui.activity;

import android.os.Bundle;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRDFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Stand-alone markets screen (Navigator.openMarkets): hosts MarketsRDFragment, with its HODL,
 * markets and news pages, in marketsRootLayout. A Hilt entry point: the HODL page's market picker
 * (TradingSearchMarketFragment) is a Hilt fragment.
 */
@AndroidEntryPoint
public class MarketsRDActivity extends MarketsRDActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markets);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.marketsRootLayout, new MarketsRDFragment(), MarketsRDFragment.class.getName())
                    .commit();
        }
    }
}
