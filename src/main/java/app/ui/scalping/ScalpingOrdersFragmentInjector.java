package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects ScalpingSessionListFragment, as the scalping section's
 * fragment component base lists it.
 */
@OriginatingElement(
    topLevelClass = ScalpingSessionListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScalpingOrdersFragmentInjector {
  void inject(ScalpingSessionListFragment scalpingSessionListFragment);
}
