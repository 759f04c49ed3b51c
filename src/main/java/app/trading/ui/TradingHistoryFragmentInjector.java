package app.trading.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects ClosedPositionsFragment; HiltClosedPositionsFragment
 * calls it on attach.
 */
@OriginatingElement(
    topLevelClass = ClosedPositionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradingHistoryFragmentInjector {
  void inject(ClosedPositionsFragment closedPositionsFragment);
}
