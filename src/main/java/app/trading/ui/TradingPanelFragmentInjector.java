package app.trading.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects TradingSearchMarketFragment; HiltTradingSearchMarketFragment
 * calls it on attach.
 */
@OriginatingElement(
    topLevelClass = TradingSearchMarketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradingPanelFragmentInjector {
  void inject(TradingSearchMarketFragment tradingSearchMarketFragment);
}
