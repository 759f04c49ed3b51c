/*
 * Produces a RalvoVoSGRepository by passing the trading repository, the Firestore repository and
 * the SG database repository to RepositoryModule.INSTANCE.provideCtSGRepository. A null from the
 * module makes checkNotNullFromProvides throw instead of being injected.
 */
package app.di;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import ralvovo.data.RalvoVoFirestoreRepository;
import ralvovo.data.RalvoVoSGDatabaseRepository;
import ralvovo.data.RalvoVoSGRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PositionManagerFactory implements Factory<RalvoVoSGRepository> {

    public static RalvoVoSGRepository providePositionManager(TradingRepository apiRepository, RalvoVoFirestoreRepository databaseRepository, RalvoVoSGDatabaseRepository sgRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtSGRepository(apiRepository, databaseRepository, sgRepository));
    }

}
