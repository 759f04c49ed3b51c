/*
 * Assembles a RalvoVoMERepository2 from the trading repository, the Firestore repository and a
 * RalvoVoMERepository by calling RepositoryModule.INSTANCE.provideCtRepository. Dagger's
 * checkNotNullFromProvides throws on a null result.
 */
package app.di;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import ralvovo.data.RalvoVoFirestoreRepository;
import ralvovo.data.RalvoVoMERepository;
import ralvovo.data.RalvoVoMERepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TradingServiceFactory implements Factory<RalvoVoMERepository2> {

    public static RalvoVoMERepository2 provideTradingService(TradingRepository apiRepository, RalvoVoFirestoreRepository databaseRepository, RalvoVoMERepository sessionRepository ) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCtRepository(apiRepository, databaseRepository, sessionRepository));
    }
}
