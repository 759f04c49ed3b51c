/*
 * Declares the Hilt entry point in the fragment component whose inject method supplies
 * AffiliateFragment with its dependencies.
 */
package affiliate.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AffiliateFragment.class)
public interface FragmentInjector {
    void inject(AffiliateFragment fragment);
}
