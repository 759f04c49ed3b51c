package app.trading.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects TradingFragment2; HiltTradingFragment2
 * calls it on attach.
 */
@OriginatingElement(
    topLevelClass = TradingFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradingChartFragmentInjector {
  void inject(TradingFragment2 tradingFragment2);
}
