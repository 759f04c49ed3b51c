package di;

import app.di.RepositoryModule;

import ralvovo.data.RalvoVoPrcRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrcRepositoryFactory implements Factory<RalvoVoPrcRepository> {

    public static RalvoVoPrcRepository providePrcRepository() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtFactory());
    }
}
