package app.ralvovo.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects RalvoVoMySignalsFragment, cast to it by HiltFragmentHostCompat.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RalvoVoMySignalsFragment.class)
public interface SearchFragmentInjector {
    void inject(RalvoVoMySignalsFragment fragment);
}
