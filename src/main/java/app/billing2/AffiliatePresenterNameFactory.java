/*
 * Provides AffiliatePresenterName's class name as an injected value, passed through Dagger's
 * non-null check for provider methods.
 */
package app.billing2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AffiliatePresenterNameFactory implements Factory {

    public static String providePresenterClassName() {
        return Preconditions.checkNotNullFromProvides(AffiliatePresenterName.getPresenterClassName());
    }
}
