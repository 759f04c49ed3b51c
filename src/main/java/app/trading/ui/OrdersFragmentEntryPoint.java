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
    topLevelClass = OrdersFragment.class
)
public interface OrdersFragmentEntryPoint {
  /**
   * Same injection as TradingOrdersFragmentInjector.inject, the interface the fragment component implements and
   * HiltOrdersFragment calls on attach.
   */
  void injectOrdersFragment(OrdersFragment fragment);
}
