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
   * Called by HiltTradingFragment2 on attach to fill fields from FragmentComponent bindings.
   */
  void injectTradingFragment2(TradingFragment2 fragment);
}
