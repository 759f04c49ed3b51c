/*
 * Entry point installed in the fragment component; Hilt_ScalpingSessionListFragment casts its
 * component to this interface and calls inject once to fill ScalpingSessionListFragment's members.
 */
package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScalpingSessionListFragment.class
)
@GeneratedEntryPoint
public interface ScalpingSessionListFragment_GeneratedInjector {
  void inject(ScalpingSessionListFragment fragment);
}
