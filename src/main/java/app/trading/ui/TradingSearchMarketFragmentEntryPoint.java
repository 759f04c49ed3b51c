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
   * Called by HiltTradingSearchMarketFragment on attach; installed in FragmentComponent, so
   * fragment-scoped bindings are available.
   */
  void injectTradingSearchMarketFragment(TradingSearchMarketFragment fragment);
}
