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
   * Called by HiltTradingFragment on attach to fill fields from FragmentComponent bindings.
   */
  void injectTradingFragment(TradingFragment fragment);
}
