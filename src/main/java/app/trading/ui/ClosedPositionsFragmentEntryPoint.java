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
    topLevelClass = ClosedPositionsFragment.class
)
public interface ClosedPositionsFragmentEntryPoint {
  /**
   * Same injection as TradingHistoryFragmentInjector.inject, the interface the fragment component implements and
   * HiltClosedPositionsFragment calls on attach.
   */
  void injectClosedPositionsFragment(ClosedPositionsFragment fragment);
}
