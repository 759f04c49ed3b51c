/*
 * Entry point installed in the fragment component; its inject method fills ScalpingFragment's
 * injected members when Hilt_ScalpingFragment casts its component to this interface.
 */
package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScalpingFragment.class
)
@GeneratedEntryPoint
public interface ScalpingFragment_GeneratedInjector {
  void inject(ScalpingFragment fragment);
}
