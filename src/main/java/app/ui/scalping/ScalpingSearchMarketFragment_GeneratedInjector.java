/*
 * Entry point installed in the fragment component; Hilt_ScalpingSearchMarketFragment casts its
 * component to this interface and calls inject once to fill ScalpingSearchMarketFragment's
 * members.
 */
package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScalpingSearchMarketFragment.class
)
@GeneratedEntryPoint
public interface ScalpingSearchMarketFragment_GeneratedInjector {
  void inject(ScalpingSearchMarketFragment fragment);
}
