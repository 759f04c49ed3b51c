/*
 * Creates a PeriodicSyncController from the web socket repository, the trading repository and the
 * scalping database repository through RepositoryModule.INSTANCE.provideScRepository. The three
 * dependencies are passed in that order, and checkNotNullFromProvides throws if the module yields
 * null.
 */
package app.di;

import app.scalping.db.PeriodicSyncController;
import app.scalping.db.ScalpingDatabaseRepository;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketServiceFactory implements Factory<PeriodicSyncController> {

    public static PeriodicSyncController provideSocketService(WebSocketRepository socketRepository, TradingRepository apiRepository, ScalpingDatabaseRepository databaseRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideScRepository(socketRepository, apiRepository, databaseRepository));
    }
}
