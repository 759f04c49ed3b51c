/*
 * Declares the Hilt entry point in the fragment component whose inject method supplies
 * TradingPointsDialogFragment with its dependencies.
 */
package affiliate.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TradingPointsDialogFragment.class)
public interface VariantFragmentInjector {
    void inject(TradingPointsDialogFragment fragment);
}
