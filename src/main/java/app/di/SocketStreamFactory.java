/*
 * Obtains a ScalpingManager from RepositoryModule.INSTANCE.provideTradingRepository, given the web
 * socket repository and the trading repository. Dagger's checkNotNullFromProvides throws if the
 * module returns null.
 */
package app.di;

import app.scalping.ScalpingManager;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketStreamFactory implements Factory<ScalpingManager> {

    public static ScalpingManager provideSocketStream(WebSocketRepository socketRepository, TradingRepository apiRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTradingRepository(socketRepository, apiRepository));
    }
}
