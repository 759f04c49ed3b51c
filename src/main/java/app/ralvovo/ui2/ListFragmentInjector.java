package app.ralvovo.ui2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects RalvoVoSGMarketplaceFragment, cast to it by HiltFragmentBase.
 */
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RalvoVoSGMarketplaceFragment.class)
public interface ListFragmentInjector {
    void inject(RalvoVoSGMarketplaceFragment fragment);
}
