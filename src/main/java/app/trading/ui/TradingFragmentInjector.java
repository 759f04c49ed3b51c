package app.trading.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects TradingFragment; HiltTradingFragment
 * calls it on attach.
 */
@OriginatingElement(
    topLevelClass = TradingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradingFragmentInjector {
  void inject(TradingFragment tradingFragment);
}
