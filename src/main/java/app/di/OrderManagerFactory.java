/*
 * Builds a RalvoVoSync from a trading repository and a Firestore repository by delegating to
 * RepositoryModule.INSTANCE.provideCtSessionRepository. Dagger's checkNotNullFromProvides throws
 * if the module returns null.
 */
package app.di;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import ralvovo.data.RalvoVoFirestoreRepository;
import ralvovo.data.RalvoVoSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderManagerFactory implements Factory<RalvoVoSync> {

    public static RalvoVoSync provideOrderManager(TradingRepository apiRepository, RalvoVoFirestoreRepository databaseRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtSessionRepository(apiRepository, databaseRepository));
    }
}
