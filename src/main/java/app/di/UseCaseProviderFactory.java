/*
 * Builds the AffiliateUseCase on top of an AffiliateRepository via
 * RepositoryModule.INSTANCE.provideAffiliateService; checkNotNullFromProvides throws on null.
 */
package app.di;

import affiliate.AffiliateUseCase;
import affiliate2.AffiliateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UseCaseProviderFactory implements Factory<AffiliateUseCase> {
    public static AffiliateUseCase provideUseCase(AffiliateRepository repository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAffiliateService(repository));
    }

}
