/*
 * Wraps an AffiliateDatabaseRepository into an AffiliateRepository through
 * RepositoryModule.INSTANCE.provideAffiliateRepository; checkNotNullFromProvides throws on a null
 * result.
 */
package app.di;

import affiliate2.AffiliateDatabaseRepository;
import affiliate2.AffiliateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProviderFactory implements Factory<AffiliateRepository> {

    public static AffiliateRepository provideRepository(AffiliateDatabaseRepository apiRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAffiliateRepository(apiRepository));
    }
}
