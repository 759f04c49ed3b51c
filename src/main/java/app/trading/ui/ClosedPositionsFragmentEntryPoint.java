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
   * Called by HiltClosedPositionsFragment on attach to fill fields from FragmentComponent
   * bindings.
   */
  void injectClosedPositionsFragment(ClosedPositionsFragment fragment);
}
