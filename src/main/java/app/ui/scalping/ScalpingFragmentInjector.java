package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects ScalpingFragment, as the scalping section's
 * fragment component base lists it.
 */
@OriginatingElement(
    topLevelClass = ScalpingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScalpingFragmentInjector {
  void inject(ScalpingFragment scalpingFragment);
}
