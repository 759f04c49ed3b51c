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
    topLevelClass = TradingFragment2.class
)
public interface TradingFragment2EntryPoint {
  /**
   * Same injection as TradingChartFragmentInjector.inject, the interface the fragment component implements and
   * HiltTradingFragment2 calls on attach.
   */
  void injectTradingFragment2(TradingFragment2 fragment);
}
