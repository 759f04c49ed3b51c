/*
 * Returns the ScalpingDatabaseRepository built by
 * RepositoryModule.INSTANCE.provideScDatabaseRepository(); Dagger's checkNotNullFromProvides
 * throws if it is null.
 */
package app.di;

import app.scalping.db.ScalpingDatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketConfigFactory implements Factory<ScalpingDatabaseRepository> {

    public static ScalpingDatabaseRepository provideSocketConfig() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideScDatabaseRepository());
    }
}
