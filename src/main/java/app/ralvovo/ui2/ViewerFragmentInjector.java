package app.ralvovo.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point Hilt uses to inject RalvoVoFragment from the fragment component.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RalvoVoFragment.class)
public interface ViewerFragmentInjector {
    void inject(RalvoVoFragment fragment);
}
