package app.ralvovo.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects RalvoVoMyChannelsFragment, cast to it by HiltFragmentHost.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RalvoVoMyChannelsFragment.class)
public interface SettingsFragmentInjector {
    void inject(RalvoVoMyChannelsFragment fragment);
}
