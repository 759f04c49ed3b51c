package app.ui.scalping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component injects ScalpingFragment, as the scalping section's
 * fragment component base lists it; it is the injector the fragment's Hilt base casts its component to.
 */
@OriginatingElement(
    topLevelClass = ScalpingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScalpingFragmentInjector extends ScalpingFragment_GeneratedInjector {
  void inject(ScalpingFragment scalpingFragment);
}
