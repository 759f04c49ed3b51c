package di;

import app.di.RepositoryModule;
import app.scalping.db.ScalpingDatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScalpingDatabaseFactory implements Factory<ScalpingDatabaseRepository> {
    public static ScalpingDatabaseRepository provideScalpingDatabaseRepository() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideScDatabaseRepository());
    }
}
