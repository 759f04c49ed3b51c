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
    topLevelClass = TradingFragment.class
)
public interface TradingFragmentEntryPoint {
  /**
   * Same injection as TradingFragmentInjector.inject, the interface the fragment component implements and
   * HiltTradingFragment calls on attach.
   */
  void injectTradingFragment(TradingFragment fragment);
}
