/*
 * Entry point installed in the fragment component; its inject method fills SessionFragment's
 * injected members when Hilt_SessionFragment casts its component to this interface.
 */
package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SessionFragment.class
)
@GeneratedEntryPoint
public interface SessionFragment_GeneratedInjector {
  void inject(SessionFragment fragment);
}
