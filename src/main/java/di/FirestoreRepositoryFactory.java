package di;

import app.di.RepositoryModule;

import ralvovo.data.RalvoVoFirestoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirestoreRepositoryFactory implements Factory<RalvoVoFirestoreRepository> {

    public static RalvoVoFirestoreRepository provideFirestoreRepository() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtDatabaseRepository());
    }
}
