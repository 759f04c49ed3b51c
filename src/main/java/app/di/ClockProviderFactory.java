/*
 * Returns RepositoryModule.INSTANCE.provideCtDatabaseRepository()'s result; Dagger's
 * checkNotNullFromProvides throws if that result is null.
 */
package app.di;

import ralvovo.data.RalvoVoFirestoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClockProviderFactory implements Factory<RalvoVoFirestoreRepository> {

    public static RalvoVoFirestoreRepository provideClock() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtDatabaseRepository());
    }


    }
