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
   * Called by HiltOrdersFragment on attach to fill fields from FragmentComponent bindings.
   */
  void injectOrdersFragment(OrdersFragment fragment);
}
