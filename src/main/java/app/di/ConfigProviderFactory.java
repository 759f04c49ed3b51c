/*
 * Returns what RepositoryModule.INSTANCE.provideCtFactory() builds, with Dagger's
 * checkNotNullFromProvides throwing on a null result.
 */
package app.di;

import ralvovo.data.RalvoVoPrcRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProviderFactory implements Factory<RalvoVoPrcRepository> {

    public static RalvoVoPrcRepository provideConfig() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtFactory());
    }
}
