package app.trading.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * GENERATED.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TradingSearchMarketFragment.class
)
public interface TradingSearchMarketFragmentEntryPoint {
  /**
   * Same injection as TradingPanelFragmentInjector.inject, the interface the fragment component implements and
   * HiltTradingSearchMarketFragment calls on attach.
   */
  void injectTradingSearchMarketFragment(TradingSearchMarketFragment fragment);
}
